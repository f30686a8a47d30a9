/*
 * Connects one notice list row's views to a NoticeBean and an optional click listener, copying the
 * bean's thumbnail, remark, date and title into the row. Setters store a value, set its bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the flags under the
 * same lock and refreshes only the views whose source bits are set. The static inflate and bind
 * factories all end in the constructor, which maps the five views, clears their tags and marks
 * everything dirty so the first pass fills the whole row.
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
import com.dorrador.health.bean.response.NoticeBean;
import com.dorrador.health.widgets.image.SimpleImageView;

public class ItemNoticeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * A single wrapper reused as the root view's click handler; it is created on the first pass
     * that has a non-null listener and is only retargeted after that.
     */
    private OnClickListenerImpl mItemClickOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks the click listener, bit 2 the model and bit 4 a full invalidation; starting at
     * -1L sets every bit until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final SimpleImageView itemIv;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    private View.OnClickListener mItemClick;
    @Nullable
    private NoticeBean mModel;

    public ItemNoticeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects five views by bind index (0 root, 1 image, 2 title, 3 remark, 4 date); the
        // casts below depend on that order.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemIv = (SimpleImageView) bindings[1];
        this.itemIv.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks all views dirty so the first executeBindings copies both the listener and the
        // model.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the value 4 alone passes both the 0x5 and the 0x6 masks in
            // executeBindings, so every view is refreshed.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 routes to setItemClick and id 9 to setModel, and any other id returns false. An
        // object of the wrong type for a known id fails the cast with ClassCastException.
        if (6 == variableId) {
            this.setItemClick((View.OnClickListener) variable);
        } else if (9 == variableId) {
            this.setModel((com.dorrador.health.bean.response.NoticeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemClick(@Nullable View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized (this) {
            // Bit 1 is seen only by mask 0x5, so a new listener resets the root's click handler
            // without touching the texts or the image.
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getItemClick() {
        return this.mItemClick;
    }

    public void setModel(@Nullable NoticeBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 2 is seen only by mask 0x6. For example, with flags 2, 2 & 5 is 0 and 2 & 6 is
            // 2, so the texts and image are refreshed and the click handler is left alone.
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public NoticeBean getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that races with this pass sets its
        // bit again and gets another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String modelRemark = null;
        java.lang.String modelDate = null;
        java.lang.String modelTitle = null;
        android.view.View.OnClickListener itemClick = this.mItemClick;
        com.dorrador.health.bean.response.NoticeBean model = this.mModel;
        android.view.View.OnClickListener itemClickOnClickAndroidViewViewOnClickListener = null;
        java.lang.String modelThumbnail = null;

        if ((dirtyFlags & 0x5L) != 0) {


                // With a null listener the local stays null, and the root's click handler is
                // removed below.
                if (itemClick != null) {
                    // read itemClick::onClick
                    if (this.mItemClickOnClickAndroidViewViewOnClickListener == null) {
                        this.mItemClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    itemClickOnClickAndroidViewViewOnClickListener = this.mItemClickOnClickAndroidViewViewOnClickListener.setValue(itemClick);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // A null model leaves all four values null, so the image and the three texts are
                // cleared rather than keeping old content. remark is read as a field and the
                // others through getters.
                if (model != null) {
                    // read model.remark
                    modelRemark = model.remark;
                    // read model.date
                    modelDate = model.getDate();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.thumbnail
                    modelThumbnail = model.getThumbnail();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemIv.setUrl(modelThumbnail);
            TextViewBindingAdapter.setText(this.mboundView3, modelRemark);
            TextViewBindingAdapter.setText(this.mboundView4, modelDate);
            TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives the shared wrapper or null; the wrapper forwards clicks to the current
            // listener.
            this.mboundView0.setOnClickListener(itemClickOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemNoticeBinding>inflate(inflater, R.layout.item_notice, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root-tag check applies here
        // as well.
        return bind(inflater.inflate(R.layout.item_notice, null, false), bindingComponent);
    }

    @NonNull
    public static ItemNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNoticeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_notice carries this root tag. Any other view, including
        // one with no tag, gets a RuntimeException that names the tag it has.
        if (!"layout/item_notice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemNoticeBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null listener so the caller installs no handler; otherwise it
            // returns itself, now pointing at the new target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls through to the listener stored last; executeBindings attaches this wrapper
            // only after storing a non-null one.
            this.value.onClick(arg0);
        }
    }

    }
