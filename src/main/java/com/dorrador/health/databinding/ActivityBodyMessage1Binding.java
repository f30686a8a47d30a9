/*
 * Binds the activity_body_message1 layout to Java fields and uses two variables to drive two
 * ViewStubs. The constructor maps the inflated tree into a slot array, wraps the stubs at slots 1
 * and 2 in ViewStubProxy objects and schedules a first pass with invalidateAll. setUserOrVistor
 * and setModel, or setVariable with ids 16 and 9, store a value, set a dirty bit and request a
 * rebind. executeBindings later reads and clears the bits under the instance lock and applies only
 * the parts those bits mark. The static inflate and bind helpers are the entry points that produce
 * an instance.
 */
package com.dorrador.health.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorrador.health.bean.model.BodyMessageModel;

public class ActivityBodyMessage1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each entry maps a view id to its slot in the array that mapBindings returns; slot 0 is
        // kept for the root, so these five ids take slots 1 to 5.
        sViewsWithIds.put(com.dorrador.health.R.id.vs_user, 1);
        sViewsWithIds.put(com.dorrador.health.R.id.vs_vistor, 2);
        sViewsWithIds.put(com.dorrador.health.R.id.titleView, 3);
        sViewsWithIds.put(com.dorrador.health.R.id.sv_body_msg, 4);
        sViewsWithIds.put(com.dorrador.health.R.id.ll_body_msg, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llBodyMsg;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ScrollView svBodyMsg;
    @NonNull
    public final com.zenvavia.common.widget.TitleView titleView;
    @NonNull
    public final android.databinding.ViewStubProxy vsUser;
    @NonNull
    public final android.databinding.ViewStubProxy vsVistor;
    // variables
    @Nullable
    private Integer mUserOrVistor;
    @Nullable
    private BodyMessageModel mModel;

    public ActivityBodyMessage1Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count: the root plus the five ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llBodyMsg = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // bind has already checked the root's layout tag, so the tag is cleared here before
        // setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.svBodyMsg = (android.widget.ScrollView) bindings[4];
        this.titleView = (com.zenvavia.common.widget.TitleView) bindings[3];
        this.vsUser = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[1]);
        // Registers this binding as the container of whatever the stub inflates.
        this.vsUser.setContainingBinding(this);
        this.vsVistor = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        this.vsVistor.setContainingBinding(this);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pass applies both the stub
        // visibilities and the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 on its own matches both the 0x5 and the 0x6 masks
                // in executeBindings, so every binding is reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 16 and 9 return false and store nothing; a value of the wrong type throws
        // ClassCastException at the cast.
        if (16 == variableId) {
            setUserOrVistor((Integer) variable);
        }
        else if (9 == variableId) {
            setModel((BodyMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserOrVistor(@Nullable Integer UserOrVistor) {
        this.mUserOrVistor = UserOrVistor;
        // Bit 0x1 is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a pass is kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public Integer getUserOrVistor() {
        return mUserOrVistor;
    }
    public void setModel(@Nullable BodyMessageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 only triggers the model push to inflated stubs, not a visibility change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public BodyMessageModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a field change never schedules a rebind on its own; only the setters
        // and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step; bits set after this point wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer userOrVistor = mUserOrVistor;
        int userOrVistorInt0ViewVISIBLEViewGONE = 0;
        com.dorrador.health.bean.model.BodyMessageModel model = mModel;
        int userOrVistorInt1ViewVISIBLEViewGONE = 0;

        // Mask 0x5 covers bit 0x1 (userOrVistor) and bit 0x4 (invalidate all). Example:
        // userOrVistor = 1 gives vsUser GONE and vsVistor VISIBLE; null unboxes to 0 and gives the
        // reverse.
        if ((dirtyFlags & 0x5L) != 0) {
            // read safeUnbox(userOrVistor)
            int androidDatabindingViewDataBindingSafeUnboxUserOrVistor = android.databinding.ViewDataBinding.safeUnbox(userOrVistor);


            // read safeUnbox(userOrVistor) == 0
            boolean userOrVistorInt0 = (androidDatabindingViewDataBindingSafeUnboxUserOrVistor) == (0);
            // read safeUnbox(userOrVistor) == 1
            boolean userOrVistorInt1 = (androidDatabindingViewDataBindingSafeUnboxUserOrVistor) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(userOrVistorInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(userOrVistorInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(userOrVistor) == 0 ? View.VISIBLE : View.GONE
                userOrVistorInt0ViewVISIBLEViewGONE = ((userOrVistorInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(userOrVistor) == 1 ? View.VISIBLE : View.GONE
                userOrVistorInt1ViewVISIBLEViewGONE = ((userOrVistorInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility is written only while a stub is still uninflated; once it has inflated,
            // later userOrVistor changes do not reach it from here.
            if (!vsUser.isInflated()) {
                vsUser.getViewStub().setVisibility(userOrVistorInt0ViewVISIBLEViewGONE);
            }
            if (!vsVistor.isInflated()) {
                vsVistor.getViewStub().setVisibility(userOrVistorInt1ViewVISIBLEViewGONE);
            }
        }
        // Mask 0x6 covers the model bit and invalidate all; a stub that has not inflated yet gets
        // no model in this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            if (this.vsUser.isInflated()) {
                this.vsUser.getBinding().setVariable(9, model);
            }
            if (this.vsVistor.isInflated()) {
                this.vsVistor.getBinding().setVariable(9, model);
            }
        }
        // Runs each stub binding's pending work in this same pass whenever that binding exists,
        // even when no flag here is set.
        if(this.vsUser.getBinding() != null) {
            executeBindingsOn(this.vsUser.getBinding());
        }
        if(this.vsVistor.getBinding() != null) {
            executeBindingsOn(this.vsVistor.getBinding());
        }
    }
    // dirty flag: 0x1 userOrVistor, 0x2 model, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityBodyMessage1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller passes none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBodyMessage1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach choice and builds
        // this binding from the inflated root.
        return (ActivityBodyMessage1Binding)android.databinding.DataBindingUtil.<ActivityBodyMessage1Binding>inflate(inflater, com.dorrador.health.R.layout.activity_body_message1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBodyMessage1Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBodyMessage1Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the root through the tag check in
        // bind.
        return bind(inflater.inflate(com.dorrador.health.R.layout.activity_body_message1, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBodyMessage1Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBodyMessage1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag and puts the tag it found in the
        // message; a null tag also fails here.
        if (!"layout/activity_body_message1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBodyMessage1Binding(bindingComponent, view);
    }
}
