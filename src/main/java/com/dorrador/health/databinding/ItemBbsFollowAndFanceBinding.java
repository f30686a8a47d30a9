/*
 * Binds a BBSFollowAndFanceBean and two click listeners onto a row made of a RelativeLayout root,
 * a SimpleImageView showing the bean's pic, a TextView for its nickname, and a second
 * SimpleImageView whose resource comes from the bean. Each setter stores its value, sets one bit
 * in mDirtyFlags under the object's lock and requests a rebind. executeBindings later takes and
 * clears those flags, then rewrites only the views whose bit, or the full-invalidate bit, is set.
 * Listeners are attached through cached forwarding wrappers, so the same wrapper object stays on a
 * view while the listener inside it changes. Instances come from the static inflate and bind
 * methods, and bind first checks the root view's layout tag.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.BBSFollowAndFanceBean;
import com.dorrador.health.widgets.image.SimpleImageView;

public class ItemBbsFollowAndFanceBinding extends ViewDataBinding {
    /**
     * With no included layouts and no id-only views, mapBindings finds just the four views that
     * carry binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final SimpleImageView sivFollow;
    @NonNull
    public final SimpleImageView sivPic;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 1 is itemClick, 2 is model, 4 is childClick and 8 is rebind everything; it is only read
     * or written inside synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private View.OnClickListener mChildClick;
    @Nullable
    private View.OnClickListener mItemClick;
    /**
     * Wrapper for childClick, created on the first pass with a non-null childClick and reused
     * afterwards; it is what sivFollow holds as its listener.
     */
    private ItemBbsFollowAndFanceBinding.OnClickListenerImpl mChildClickOnClickAndroidViewViewOnClickListener;
    /**
     * Wrapper for itemClick, created and reused the same way; it is what the root RelativeLayout
     * holds as its listener.
     */
    private ItemBbsFollowAndFanceBinding.OnClickListenerImpl1 mItemClickOnClickAndroidViewViewOnClickListener;
    @NonNull
    public final TextView tvNickName;
    @Nullable
    private BBSFollowAndFanceBean mModel;

    /**
     * mapBindings fills a four-slot array indexed by binding tag: 0 root, 1 sivPic, 2 tvNickName,
     * 3 sivFollow. Each tag is cleared once the view is captured, and setRootTag links this
     * binding to root.
     */
    public ItemBbsFollowAndFanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.sivFollow = (SimpleImageView) bindings[3];
        this.sivFollow.setTag((Object) null);
        this.sivPic = (SimpleImageView) bindings[1];
        this.sivPic.setTag((Object) null);
        this.tvNickName = (TextView) bindings[2];
        this.tvNickName.setTag((Object) null);
        this.setRootTag(root);
        // Sets only bit 8, so the first executeBindings fills every view, since 8 & 9, 8 & 10 and
        // 8 & 12 are all non-zero.
        this.invalidateAll();
    }

    /**
     * Replaces the flags with 8 rather than ORing. Every mask in executeBindings includes 8, so
     * the next pass rewrites both listeners and all model views.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Routes a value by numeric id: 6 goes to itemClick, 9 to model, 2 to childClick. A value of
     * the wrong type fails at the cast with ClassCastException. An unknown id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setItemClick((View.OnClickListener) variable);
        } else if (9 == variableId) {
            this.setModel((BBSFollowAndFanceBean) variable);
        } else if (2 == variableId) {
            this.setChildClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Every setter uses the same order: store the field, OR its bit (1 here) into mDirtyFlags
     * under the lock, notify property 6, schedule a rebind. The field is written before the flag,
     * and executeBindings reads the fields after taking the flags, so it sees the new value.
     */
    public void setItemClick(@Nullable View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getItemClick() {
        return this.mItemClick;
    }

    /**
     * Bit 2. A null model is accepted and later blanks the nickname, picture and resource views.
     */
    public void setModel(@Nullable BBSFollowAndFanceBean Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public BBSFollowAndFanceBean getModel() {
        return this.mModel;
    }

    /**
     * Bit 4. It affects only the listener on sivFollow.
     */
    public void setChildClick(@Nullable View.OnClickListener childClick) {
        this.mChildClick = childClick;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getChildClick() {
        return this.mChildClick;
    }

    /**
     * super was given 0 observable locals, so nothing is watched and no change is ever reported.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags in one locked step, so a setter called during the pass sets a
     * fresh bit and causes another pass instead of being lost. Each mask pairs one variable bit
     * with 8: 9 for itemClick, 10 for model, 12 for childClick. For example, after only setModel
     * the flags are 2: 2 & 9 and 2 & 12 are 0, while 2 & 10 is 2, so only the three model views
     * are rewritten.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String modelNickName = null;
        String modelPic = null;
        int modelBtnRes = 0;
        View.OnClickListener itemClickOnClickAndroidViewViewOnClickListener = null;
        View.OnClickListener itemClick = this.mItemClick;
        View.OnClickListener childClickOnClickAndroidViewViewOnClickListener = null;
        BBSFollowAndFanceBean modelModel = this.mModel;
        View.OnClickListener childClick = this.mChildClick;
        ItemBbsFollowAndFanceBinding.OnClickListenerImpl modelChildClickOnClickAndroidViewViewOnClickListener;
        // A null itemClick skips the wrapper, and the local stays null, so the root's listener is
        // removed below.
        if ((dirtyFlags & 9L) != 0L && itemClick != null) {
            ItemBbsFollowAndFanceBinding.OnClickListenerImpl1 itemClickImpl;
            if (this.mItemClickOnClickAndroidViewViewOnClickListener == null) {
                itemClickImpl = new ItemBbsFollowAndFanceBinding.OnClickListenerImpl1();
                this.mItemClickOnClickAndroidViewViewOnClickListener = itemClickImpl;
            } else {
                itemClickImpl = this.mItemClickOnClickAndroidViewViewOnClickListener;
            }

            itemClickOnClickAndroidViewViewOnClickListener = itemClickImpl.setValue(itemClick);
        }

        // With a null model the defaults stay (null text, null pic, resource 0) and are still
        // pushed to the views, clearing them.
        if ((dirtyFlags & 10L) != 0L && modelModel != null) {
            modelNickName = modelModel.getNickName();
            modelPic = modelModel.getPic();
            modelBtnRes = modelModel.getBtnRes();
        }

        // The wrapper is built once and then re-pointed; setValue returns the wrapper itself for a
        // non-null listener.
        if ((dirtyFlags & 12L) != 0L && childClick != null) {
            if (this.mChildClickOnClickAndroidViewViewOnClickListener == null) {
                modelChildClickOnClickAndroidViewViewOnClickListener = new ItemBbsFollowAndFanceBinding.OnClickListenerImpl();
                this.mChildClickOnClickAndroidViewViewOnClickListener = modelChildClickOnClickAndroidViewViewOnClickListener;
            } else {
                modelChildClickOnClickAndroidViewViewOnClickListener = this.mChildClickOnClickAndroidViewViewOnClickListener;
            }

            childClickOnClickAndroidViewViewOnClickListener = modelChildClickOnClickAndroidViewViewOnClickListener.setValue(childClick);
        }

        if ((dirtyFlags & 9L) != 0L) {
            this.mboundView0.setOnClickListener(itemClickOnClickAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 12L) != 0L) {
            this.sivFollow.setOnClickListener(childClickOnClickAndroidViewViewOnClickListener);
        }

        // All three model views share mask 10, so they always change together.
        if ((dirtyFlags & 10L) != 0L) {
            this.sivFollow.setRes(modelBtnRes);
            this.sivPic.setHeader(modelPic);
            TextViewBindingAdapter.setText(this.tvNickName, modelNickName);
        }

    }

    /**
     * Overloads without a DataBindingComponent use DataBindingUtil's default component. Overloads
     * with a parent go through DataBindingUtil.inflate, which attaches to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ItemBbsFollowAndFanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBbsFollowAndFanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBbsFollowAndFanceBinding) DataBindingUtil.inflate(inflater, R.layout.item_bbs_follow_and_fance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBbsFollowAndFanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then binds the detached view.
     */
    @NonNull
    public static ItemBbsFollowAndFanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_bbs_follow_and_fance, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemBbsFollowAndFanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any view whose tag is not this layout's root marker, such as a view from another layout, is
     * rejected with a RuntimeException that shows the tag it found.
     */
    @NonNull
    public static ItemBbsFollowAndFanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_bbs_follow_and_fance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemBbsFollowAndFanceBinding(bindingComponent, view);
        }
    }

    /**
     * Forwards each click to the listener last given to setValue. setValue returns null for a null
     * listener, so a view never gets a wrapper that points at nothing.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private View.OnClickListener value;

        public ItemBbsFollowAndFanceBinding.OnClickListenerImpl1 setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private View.OnClickListener value;

        public ItemBbsFollowAndFanceBinding.OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
