/*
 * Binds the fragment_new_share_style layout to a BodyMessageModel, to the current user's info and
 * to a nested content binding. setModel stores the model and sets dirty bit 0x2, invalidateAll
 * sets bit 0x4 and also invalidates the nested binding, and a reported change in the nested
 * binding sets bit 0x1. executeBindings tests these bits to decide which views to refresh. It
 * writes the model's name and date into two text views and the user's picture into the image view,
 * then runs the nested binding's own pass.
 */
package com.dorrador.health.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrador.health.R;

@SuppressWarnings("unchecked")
public class FragmentNewShareStyleBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        // The container in slot 1 includes layout_share_style_new_content, whose binding lands in
        // slot 5. The array is sized 10 to cover slots 0 to 9.
        sIncludes.setIncludes(1, new String[]{"layout_share_style_new_content"}, new int[]{5}, new int[]{R.layout.layout_share_style_new_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share_chart_v, 6);
        sViewsWithIds.put(R.id.tv_reduce_ago, 7);
        sViewsWithIds.put(R.id.tv_reduce_later, 8);
        sViewsWithIds.put(R.id.iv_bottom, 9);
    }

    // views
    @Nullable
    public final com.dorrador.health.databinding.LayoutShareStyleNewContentBinding content;
    @NonNull
    public final android.widget.ImageView ivBottom;
    // variables
    @Nullable
    private com.dorrador.health.bean.model.BodyMessageModel mModel;
    /**
     * Bit 0x1 means the nested content changed, 0x2 means the model was replaced and 0x4 means a
     * full refresh. Guarded by this object's lock; the starting value -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final android.widget.LinearLayout llContainer;
    @NonNull
    private final com.dorrador.health.widgets.image.SimpleImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final com.dorrador.health.module.share.style.ShareBarChartView shareChartV;
    @NonNull
    public final android.widget.ScrollView svBodyReport;
    @NonNull
    public final android.widget.TextView tvReduceAgo;
    @NonNull
    public final android.widget.TextView tvReduceLater;

    public FragmentNewShareStyleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the nested
        // content binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.content = (com.dorrador.health.databinding.LayoutShareStyleNewContentBinding) bindings[5];
        // Registers the nested binding as a child of this one.
        setContainedBinding(this.content);
        this.ivBottom = (android.widget.ImageView) bindings[9];
        this.llContainer = (android.widget.LinearLayout) bindings[1];
        // Clears the marker tags on the container, the image and the two text views, as is also
        // done for the scroll-view root below.
        this.llContainer.setTag(null);
        this.mboundView2 = (com.dorrador.health.widgets.image.SimpleImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.shareChartV = (com.dorrador.health.module.share.style.ShareBarChartView) bindings[6];
        this.svBodyReport = (android.widget.ScrollView) bindings[0];
        this.svBodyReport.setTag(null);
        this.tvReduceAgo = (android.widget.TextView) bindings[7];
        this.tvReduceLater = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4 alone. Both masks in executeBindings test that bit, so
     * every view here is refreshed, and the nested binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because executeBindings ends
        // by running that binding.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 is the model variable. A value that is not a BodyMessageModel makes the cast throw,
        // and any other id returns false.
        if (9 == variableId) {
            setModel((com.dorrador.health.bean.model.BodyMessageModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before the bit is set, so the pass that the bit triggers reads the new
     * model. notifyPropertyChanged(9) then reports the change, and a rebind is scheduled. A null
     * model leaves name and date null, and both text views are set to null.
     */
    public void setModel(@Nullable com.dorrador.health.bean.model.BodyMessageModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public com.dorrador.health.bean.model.BodyMessageModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the nested content, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeContent((com.dorrador.health.databinding.LayoutShareStyleNewContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeContent(com.dorrador.health.databinding.LayoutShareStyleNewContentBinding Content, int fieldId) {
        // Only field id 0 from the nested binding sets bit 0x1 and returns true; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDate = null;
        com.dorrador.health.bean.response.UserBean userUtilsUserInfo = null;
        java.lang.String userUtilsUserInfoPic = null;
        com.dorrador.health.bean.model.BodyMessageModel model = mModel;
        java.lang.String modelName = null;

        // Mask 0x6 is true for a new model (0x2) or a full refresh (0x4). For example, after
        // setModel alone the flags are 0x2: 0x2 & 0x6 = 0x2, so name and date are re-read, but 0x2
        // & 0x4 = 0, so the user picture is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


            if (model != null) {
                // read model.date
                modelDate = model.getDate();
                // read model.name
                modelName = model.getName();
            }
        }
        // User info is read from UserUtils.getUserInfo only on a full refresh. A later change
        // there shows only after invalidateAll runs again.
        if ((dirtyFlags & 0x4L) != 0) {

            userUtilsUserInfo = com.dorrador.health.util.UserUtils.getUserInfo();

            if (userUtilsUserInfo != null) {
                // read com.dorrador.health.util.UserUtils.getUserInfo().pic
                userUtilsUserInfoPic = userUtilsUserInfo.getPic();
            }
        }
        // setHeader receives null when there is no user info or no picture.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setHeader(userUtilsUserInfoPic);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelDate);
        }
        // Runs the nested binding's pass every time, including when only bit 0x1 was set and no
        // view here changed.
        executeBindingsOn(content);
    }

    @NonNull
    public static FragmentNewShareStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewShareStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentNewShareStyleBinding>inflate(inflater, R.layout.fragment_new_share_style, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentNewShareStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewShareStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_new_share_style, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentNewShareStyleBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentNewShareStyleBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker string fails with a RuntimeException
        // naming the tag found.
        if (!"layout/fragment_new_share_style_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }
        return new FragmentNewShareStyleBinding(bindingComponent, view);
    }

}
