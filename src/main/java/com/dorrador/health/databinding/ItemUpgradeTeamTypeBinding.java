/*
 * Binds one list row: a LinearLayout root, a TextView that shows an UpgradeTeamType's name, and a
 * CheckBox. Callers get an instance through inflate or bind, then supply the model and two click
 * listeners through the setters or setVariable. Each setter stores its value, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and writes only the changed values to the views: the item listener to the root, the name to
 * the text view and the child listener to the checkbox. Each listener is wrapped in a forwarding
 * object that the binding reuses, so a view keeps the same listener instance across rebinds.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.bean.model.UpgradeTeamType;

public class ItemUpgradeTeamTypeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final CheckBox mboundView2;
    private OnClickListenerImpl mChildClickListener;
    private OnClickListenerImpl1 mItemClickListener;
    @Nullable
    private View.OnClickListener mItemClick;
    @Nullable
    private UpgradeTeamType mModel;
    @Nullable
    private View.OnClickListener mChildClick;

    /**
     * Bits: 0x1 itemClick, 0x2 model, 0x4 childClick, 0x8 full invalidation. All bits start set,
     * and the constructor's invalidateAll then narrows them to 0x8, which every mask in
     * executeBindings includes, so the first pass binds all three views.
     */
    private long mDirtyFlags = -1L;

    public ItemUpgradeTeamTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 0 is the root, 1 the text view, 2 the checkbox. No view is located by
        // id alone, because sViewsWithIds is null.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags used to locate the bound views are cleared once the views are mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; nothing is drawn from the variables until executeBindings
        // runs.
        invalidateAll();
    }

    @NonNull
    public static ItemUpgradeTeamTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUpgradeTeamTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemUpgradeTeamTypeBinding) DataBindingUtil.<ItemUpgradeTeamTypeBinding>inflate(inflater, R.layout.item_upgrade_team_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUpgradeTeamTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUpgradeTeamTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root's
        // layout tag is still checked.
        return bind(inflater.inflate(R.layout.item_upgrade_team_type, null, false), bindingComponent);
    }

    @NonNull
    public static ItemUpgradeTeamTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUpgradeTeamTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, for example a view inflated from
        // another layout, by throwing RuntimeException. A null tag also fails, because equals is
        // called on the literal.
        if (!"layout/item_upgrade_team_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUpgradeTeamTypeBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than OR-ing into them; 0x8 alone is enough because
            // every block in executeBindings tests a mask that contains it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings; this layout has no child bindings to
            // ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6, 9 and 2 select itemClick, model and childClick. Any other id returns false, so
        // the caller knows the variable was not taken.
        if (6 == variableId) {
            setItemClick((View.OnClickListener) variable);
        } else if (9 == variableId) {
            setModel((UpgradeTeamType) variable);
        } else if (2 == variableId) {
            setChildClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so a change made inside the model after setModel
        // is not shown until setModel is called again.
        return false;
    }

    public void setItemClick(@Nullable View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so the change cannot be lost between those two steps.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getItemClick() {
        return mItemClick;
    }

    public void setModel(@Nullable UpgradeTeamType Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public UpgradeTeamType getModel() {
        return mModel;
    }

    public void setChildClick(@Nullable View.OnClickListener ChildClick) {
        this.mChildClick = ChildClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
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
            // Snapshot and clear happen together. A setter that runs after this point sets a fresh
            // bit and causes another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        android.view.View.OnClickListener itemClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener childClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener itemClick = mItemClick;
        com.dorrador.health.bean.model.UpgradeTeamType model = mModel;
        android.view.View.OnClickListener childClick = mChildClick;

        // 0x9 is the itemClick bit or the invalidate bit. After only setModel, dirtyFlags is 0x2,
        // so only the 0xa blocks run: the name is rewritten and both listeners are left alone.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null itemClick the local stays null, and the root's listener is cleared
                // further down.
                if (itemClick != null) {
                    // read itemClick::onClick
                    itemClickAndroidViewViewOnClickListener = ((mItemClickListener == null) ? (mItemClickListener = new OnClickListenerImpl1()) : mItemClickListener).setValue(itemClick);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // A null model leaves the name null, which is then written to the text view.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                if (childClick != null) {
                    // read childClick::onClick
                    childClickAndroidViewViewOnClickListener = ((mChildClickListener == null) ? (mChildClickListener = new OnClickListenerImpl()) : mChildClickListener).setValue(childClick);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(itemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setOnClickListener(childClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the stored listener. setValue returns null when given null, so the view
     * is left with no listener instead of a wrapper with nothing to call. The binding keeps one
     * wrapper per listener and reuses it on each rebind.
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
    /* flag mapping
        flag 0 (0x1L): itemClick
        flag 1 (0x2L): model
        flag 2 (0x4L): childClick
        flag 3 (0x8L): null
    flag mapping end*/
}
