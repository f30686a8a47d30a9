/*
 * Binds one swipeable row of the item_body_history_sub layout. A BodyMessageHistorySubBean
 * supplies the date and formatted weight texts, and an item click listener is attached to both the
 * content area and the swipe root. Each setter stores its value, raises its own bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears those bits under the object's lock, so
 * it touches only the listener views, the text views, or both. The static inflate and bind methods
 * create instances, and bind checks the root tag first.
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
import com.dorrador.health.bean.response.BodyMessageHistorySubBean;

public class ItemBodyHistorySubBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The right button is found by id into slot 4, and no binding writes to it.
        sViewsWithIds.put(R.id.right, 4);
    }


    @Nullable
    private View.OnClickListener mItemClick;
    private OnClickListenerImpl mItemClickListener;
    @Nullable
    private BodyMessageHistorySubBean mModel;
    /**
     * Bits: 0x1 means the item listener changed, 0x2 means the model changed and 0x4 means a full
     * refresh. The initial -1 marks everything until the constructor's invalidateAll sets exactly
     * 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final Button right;
    @NonNull
    public final EasySwipeMenuLayout rootSub;
    @NonNull
    public final TextView tvItemBodyMsgHistoryDate;
    @NonNull
    public final TextView tvItemBodyMsgHistoryWeight;

    public ItemBodyHistorySubBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: swipe root at 0, content at 1, date at 2, weight at 3 and the right button
        // at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.content = (LinearLayout) bindings[1];
        this.content.setTag(null);
        this.right = (Button) bindings[4];
        this.rootSub = (EasySwipeMenuLayout) bindings[0];
        this.rootSub.setTag(null);
        this.tvItemBodyMsgHistoryDate = (TextView) bindings[2];
        this.tvItemBodyMsgHistoryDate.setTag(null);
        this.tvItemBodyMsgHistoryWeight = (TextView) bindings[3];
        this.tvItemBodyMsgHistoryWeight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x6 masks in executeBindings, so a full refresh
                // rewrites the listeners and the texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 selects the item listener and id 9 the model. Other ids return false, and a value
        // of the wrong type throws ClassCastException at the cast.
        if (6 == variableId) {
            setItemClick((View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setModel((BodyMessageHistorySubBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemClick(@Nullable View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        // The update is locked because executeBindings reads and clears the same flags.
        // notifyPropertyChanged(6) reports the variable change to this binding's listeners.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getItemClick() {
        return mItemClick;
    }

    public void setModel(@Nullable BodyMessageHistorySubBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public BodyMessageHistorySubBean getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together, so a setter that runs during this pass raises
            // its bit again for a later rebind instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDate = null;
        android.view.View.OnClickListener itemClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener itemClick = mItemClick;
        com.dorrador.health.bean.response.BodyMessageHistorySubBean model = mModel;
        java.lang.String modelFormatWeight = null;

        // 0x5 is the listener bit 0x1 plus 0x4. The single OnClickListenerImpl is made once and
        // reused. With a null itemClick the local stays null, so both views lose their click
        // listener below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemClick != null) {
                    // read itemClick::onClick
                    if (mItemClickListener == null) {
                        mItemClickListener = new OnClickListenerImpl();
                    }
                    itemClickAndroidViewViewOnClickListener = mItemClickListener.setValue(itemClick);
                }
        }
        // 0x6 is the model bit 0x2 plus 0x4, and a null model leaves both texts null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.date
                    modelDate = model.getDate();
                    // read model.formatWeight
                    modelFormatWeight = model.getFormatWeight();
                }
        }
        // Example: after only setItemClick, dirtyFlags is 0x1. 0x1 & 0x5 is non-zero, so both
        // listeners are replaced, while 0x1 & 0x6 is 0, so the texts are not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            this.content.setOnClickListener(itemClickAndroidViewViewOnClickListener);
            // The same wrapper is set on both the content layout and the swipe root, so a click on
            // either reaches the one item listener.
            this.rootSub.setOnClickListener(itemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemBodyMsgHistoryDate, modelDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemBodyMsgHistoryWeight, modelFormatWeight);
        }
    }
    @NonNull
    public static ItemBodyHistorySubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBodyHistorySubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBodyHistorySubBinding>inflate(inflater, R.layout.item_body_history_sub, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBodyHistorySubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBodyHistorySubBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_body_history_sub, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBodyHistorySubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBodyHistorySubBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root tag does not name this layout, including when the
        // view has no tag.
        if (!"layout/item_body_history_sub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBodyHistorySubBinding(bindingComponent, view);
    }
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the views' listener directly.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the listener last given to setValue.
            this.value.onClick(arg0);
        }
    }
}
