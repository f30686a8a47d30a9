/*
 * Binds a TeamAgency model and an outside click listener to one row. Four TextViews get the name,
 * team, formatted phone and formatted superior name; a SimpleImageView gets the avatar through
 * setHeader; and the root LinearLayout forwards taps to the listener. setItemClick sets dirty bit
 * 0x1, setModel sets 0x2, and invalidateAll sets 0x4; each then asks for a rebind. executeBindings
 * applies the listener under mask 0x5 and the texts and avatar under mask 0x6, so changing only
 * the listener leaves the texts alone, and changing only the model leaves the listener alone.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

public class ItemTeamAgencyBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mNameView;
    @NonNull
    private final android.widget.TextView mTeamView;
    @NonNull
    private final android.widget.TextView mPhoneView;
    @NonNull
    private final android.widget.TextView mSuperiorView;
    @NonNull
    private final com.zenvavia.common.image.SimpleImageView mAvatarView;
    /**
     * The wrapper set on the root layout. It is created on the first non-null item click and
     * reused after that, with setValue swapping the listener it forwards to.
     */
    private OnClickListenerImpl mItemClickListener;
    @Nullable
    private android.view.View.OnClickListener mItemClick;
    @Nullable
    private com.dorrador.health.bean.model.TeamAgency mModel;

    public ItemTeamAgencyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are filled: 0 is the root, 1 the name, 2 the team, 3 the phone, 4 the superior
        // and 5 the avatar. All are found by layout tag, so both lookup tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mNameView = (android.widget.TextView) bindings[1];
        this.mNameView.setTag(null);
        this.mTeamView = (android.widget.TextView) bindings[2];
        this.mTeamView.setTag(null);
        this.mPhoneView = (android.widget.TextView) bindings[3];
        this.mPhoneView.setTag(null);
        this.mSuperiorView = (android.widget.TextView) bindings[4];
        this.mSuperiorView.setTag(null);
        this.mAvatarView = (com.zenvavia.common.image.SimpleImageView) bindings[5];
        this.mAvatarView.setTag(null);
        // setRootTag lets the binding be found again from its root view, and invalidateAll then
        // makes the first pass fill every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 6 and 9 go to setItemClick and setModel; any other id returns false without touching
        // the binding.
        if (6 == variableId) {
            setItemClick((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setModel((com.dorrador.health.bean.model.TeamAgency) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemClick(@Nullable android.view.View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getItemClick() {
        return mItemClick;
    }

    public void setModel(@Nullable com.dorrador.health.bean.model.TeamAgency Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.dorrador.health.bean.model.TeamAgency getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor reserved 0 observable slots, so no field callback has anything to
        // mark dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets setters called during this pass
            // queue bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFormatSuperIorName = null;
        java.lang.String modelFormatPhone = null;
        java.lang.String modelAvator = null;
        android.view.View.OnClickListener itemClick = mItemClick;
        java.lang.String modelName = null;
        android.view.View.OnClickListener itemClickMRootLayoutAndroidDatabindingViewBindingAdapterOnClickItemClickListener = null;
        com.dorrador.health.bean.model.TeamAgency model = mModel;
        java.lang.String modelTeam = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null itemClick the wrapper is left untouched and a null listener is set
                // below, which removes any earlier click handler from the root.
                if (itemClick != null) {
                    // read (itemClick)::setValue(arg0)
                    if (mItemClickListener == null) {
                        mItemClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null target, setValue returns the wrapper itself, so the root
                    // keeps the same listener object across rebinds.
                    itemClickMRootLayoutAndroidDatabindingViewBindingAdapterOnClickItemClickListener = mItemClickListener.setValue(itemClick);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // All five values come from the same model in one pass. A null model leaves every
                // one of them null, which empties the four texts and passes null to setHeader.
                if (model != null) {
                    // read model.formatSuperIorName
                    modelFormatSuperIorName = model.getFormatSuperIorName();
                    // read model.avator
                    modelAvator = model.getAvator();
                    // read model.team
                    modelTeam = model.getTeam();
                    // read model.formatPhone
                    modelFormatPhone = model.getFormatPhone();
                    // read model.name
                    modelName = model.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Only the root layout receives a click listener; the child views are bound for
            // content only.
            this.mRootLayout.setOnClickListener(itemClickMRootLayoutAndroidDatabindingViewBindingAdapterOnClickItemClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNameView, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTeamView, modelTeam);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPhoneView, modelFormatPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mSuperiorView, modelFormatSuperIorName);
            // Example: after setModel alone the flags are 0x2, so this block runs while the
            // listener block above (mask 0x5) is skipped.
            this.mAvatarView.setHeader(modelAvator);
        }
    }

    @NonNull
    public static ItemTeamAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTeamAgencyBinding>inflate(inflater, R.layout.item_team_agency, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTeamAgencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_team_agency, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTeamAgencyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeamAgencyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root view whose tag is not this row layout's tag, reporting the tag that was
        // found.
        if (!"layout/item_team_agency_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTeamAgencyBinding(bindingComponent, view);
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped root view straight to the wrapped listener, which setValue
            // guarantees is non-null while the wrapper is attached.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
