/*
 * Binds one visitor row held in an EasySwipeMenuLayout: a content area with three text views for a
 * VisitorModel's abbreviated nickname, nickname and weight, and edit and delete buttons in the
 * swipe menu. The model and two listeners arrive through the setters or setVariable. Each setter
 * marks a bit in mDirtyFlags and requests a rebind, and executeBindings writes only the parts
 * whose bits are set. itemClick is placed on both the swipe container and the content area, and
 * childClick on both buttons, so that handler tells the buttons apart by the view it receives. An
 * empty weight is replaced by a fixed placeholder string and shown in the hint color; any other
 * weight is shown in the content color.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.VisitorModel;

public class ItemVisitorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.right to slot 7 so mapBindings also finds that view by id. It has no bound
        // values, so its tag is not cleared below.
        sViewsWithIds.put(R.id.right, 7);
    }

    @NonNull
    public final LinearLayout content;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final LinearLayout right;
    @NonNull
    public final Button rightDel;
    @NonNull
    public final Button rightEdit;
    @NonNull
    public final EasySwipeMenuLayout rootSub;
    private OnClickListenerImpl mChildClickListener;
    private OnClickListenerImpl1 mItemClickListener;
    @Nullable
    private View.OnClickListener mItemClick;
    @Nullable
    private VisitorModel mModel;
    @Nullable
    private View.OnClickListener mChildClick;

    /**
     * Same bit layout as the flag mapping at the end: one bit per variable plus 0x8 for a full
     * rebind, which the constructor's invalidateAll sets.
     */
    private long mDirtyFlags = -1L;

    public ItemVisitorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 the swipe root, 1 content, 2 to 4 the three text views, 5 edit, 6 delete,
        // 7 the menu container.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[1];
        this.content.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.right = (LinearLayout) bindings[7];
        this.rightDel = (Button) bindings[6];
        this.rightDel.setTag(null);
        this.rightEdit = (Button) bindings[5];
        this.rightEdit.setTag(null);
        this.rootSub = (EasySwipeMenuLayout) bindings[0];
        this.rootSub.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemVisitorBinding) DataBindingUtil.<ItemVisitorBinding>inflate(inflater, R.layout.item_visitor, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_visitor, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVisitorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVisitorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with a null tag, fails this check and throws before
        // any field is cast.
        if (!"layout/item_visitor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVisitorBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The BR constants below hold the same ids, 6, 9 and 2, that ItemUpgradeTeamTypeBinding
        // uses as literals.
        if (BR.itemClick == variableId) {
            setItemClick((View.OnClickListener) variable);
        } else if (BR.model == variableId) {
            setModel((VisitorModel) variable);
        } else if (BR.childClick == variableId) {
            setChildClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItemClick(@Nullable View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getItemClick() {
        return mItemClick;
    }

    public void setModel(@Nullable VisitorModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Set under the lock that executeBindings uses to take and clear the flags, so the
            // change cannot be lost to a pass already running.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public VisitorModel getModel() {
        return mModel;
    }

    public void setChildClick(@Nullable View.OnClickListener ChildClick) {
        this.mChildClick = ChildClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.childClick);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getChildClick() {
        return mChildClick;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear together; later setter calls set new bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelWeight = null;
        android.view.View.OnClickListener itemClickAndroidViewViewOnClickListener = null;
        java.lang.String modelNickName = null;
        com.dorrador.health.bean.response.VisitorModel model = mModel;
        java.lang.String modelAbbrNickName = null;
        boolean modelWeightEmptyJavaLangStringIs = false;
        java.lang.String modelWeightJavaLangString暂无数据 = null;
        android.view.View.OnClickListener itemClick = mItemClick;
        android.view.View.OnClickListener childClickAndroidViewViewOnClickListener = null;
        int modelWeightEmptyJavaLangStringTxtContentTxtHint = 0;
        android.view.View.OnClickListener childClick = mChildClick;

        // The inner 0x9 test decides whether the item listener is rebuilt. A model-only change
        // (0x2) passes the outer test but not the inner one.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemClick != null) {
                    // read itemClick::onClick
                    itemClickAndroidViewViewOnClickListener = ((mItemClickListener == null) ? (mItemClickListener = new OnClickListenerImpl1()) : mItemClickListener).setValue(itemClick);
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model all three strings stay null: the two name views get null text
                // and the weight falls to the placeholder branch.
                if (model != null) {
                    // read model.weight
                    modelWeight = model.getWeight();
                    // read model.nickName
                    modelNickName = model.getNickName();
                    // read model.abbrNickName
                    modelAbbrNickName = model.getAbbrNickName();
                }


            // TextUtils.isEmpty is true for both null and "", so a missing model and a blank
            // weight are handled alike.
            modelWeightEmptyJavaLangStringIs = android.text.TextUtils.isEmpty(modelWeight);

            // These extra bits are set only on the local copy and record which branch was taken in
            // this pass; mDirtyFlags is not touched.
            if ((dirtyFlags & 0xaL) != 0) {
                if(modelWeightEmptyJavaLangStringIs) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // Example: a weight of "" gives the placeholder in txt_hint; a weight of "65" is shown
            // as "65" in txt_content.
            if(modelWeightEmptyJavaLangStringIs) {
                modelWeightJavaLangString暂无数据 = "暂无数据";
            }
            else {
                modelWeightJavaLangString暂无数据 = modelWeight;
            }

            // Both colors are resolved through mboundView4, the same view that receives them
            // below.
            modelWeightEmptyJavaLangStringTxtContentTxtHint = modelWeightEmptyJavaLangStringIs ? getColorFromResource(mboundView4, R.color.txt_hint) : getColorFromResource(mboundView4, R.color.txt_content);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (childClick != null) {
                    // read childClick::onClick
                    childClickAndroidViewViewOnClickListener = ((mChildClickListener == null) ? (mChildClickListener = new OnClickListenerImpl()) : mChildClickListener).setValue(childClick);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelAbbrNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelWeightJavaLangString暂无数据);
            // Text and color are written in the same block, so the placeholder never appears in
            // the content color.
            this.mboundView4.setTextColor(modelWeightEmptyJavaLangStringTxtContentTxtHint);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both buttons share one listener; the callback gets the clicked button and must use
            // it to tell edit from delete.
            this.rightDel.setOnClickListener(childClickAndroidViewViewOnClickListener);
            this.rightEdit.setOnClickListener(childClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.content.setOnClickListener(itemClickAndroidViewViewOnClickListener);
            // Both the swipe root and the content area open the item, so a tap on either side of
            // the menu reaches the same listener.
            this.rootSub.setOnClickListener(itemClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the stored listener. setValue returns null for a null listener, so the
     * buttons end up with no listener at all instead of an empty wrapper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private View.OnClickListener value;
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Item-click counterpart of the wrapper above; one instance is created on first use and reused
     * on each rebind.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private View.OnClickListener value;
        public OnClickListenerImpl1 setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // Variable ids handled by setVariable
    private static  class BR {
        /**
         * The same ids are passed to notifyPropertyChanged, so a callback registered for a
         * property id is told when its setter runs.
         */
        public static final int childClick = 2;
        public static final int itemClick = 6;
        public static final int model = 9;
    }
    /* flag mapping
        flag 0 (0x1L): itemClick
        flag 1 (0x2L): model
        flag 2 (0x4L): childClick
        flag 3 (0x8L): null
    flag mapping end*/
}
