/*
 * Binds a swipe-menu user row to a WifiDeviceUser, writing only the nickname into tvName. The root
 * EasySwipeMenuLayout and tvName are bound views. content, ivHeader and right are located purely
 * by resource id through sViewsWithIds and exposed as public fields, but this class sets no data
 * on them. Bit 0x1 marks a new model and 0x2 a full refresh, and executeBindings rewrites the name
 * when either is set; the inflate and bind factories check the root's layout tag before
 * constructing.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.WifiDeviceUser;
import com.dorrador.health.widgets.image.SimpleImageView;

public class ItemWifiDeviceUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps resource ids to array slots 2–4, after the bound slots 0 (root) and 1 (tvName).
        // This lets mapBindings place views that have an id but no binding expression.
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.right, 4);
    }


    @NonNull
    public final LinearLayout content;
    @NonNull
    public final SimpleImageView ivHeader;
    @NonNull
    private final EasySwipeMenuLayout mboundView0;
    @NonNull
    public final Button right;
    @NonNull
    public final TextView tvName;
    @Nullable
    private WifiDeviceUser mModel;
    /**
     * -1 marks everything pending until invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;

    public ItemWifiDeviceUserBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The five slots are 0 for the root, 1 for tvName and 2–4 for the id-only views.
        final Object[] bindings = ItemWifiDeviceUserBinding.mapBindings(bindingComponent, root, 5, ItemWifiDeviceUserBinding.sIncludes, ItemWifiDeviceUserBinding.sViewsWithIds);
        this.content = (LinearLayout) bindings[2];
        // Views found only by id keep their own tags. Only slots 0 and 1, found by binding
        // markers, get their tags cleared.
        this.ivHeader = (SimpleImageView) bindings[3];
        this.mboundView0 = (EasySwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.right = (Button) bindings[4];
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit, covered by the 0x3 mask in executeBindings.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Only variable id 9, the model, is accepted. Every other id returns false.
        if (9 == variableId) {
            this.setModel((WifiDeviceUser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable final WifiDeviceUser Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 is the model bit, also covered by the 0x3 mask.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public WifiDeviceUser getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable slots were reserved, so there is nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String modelNickName = null;
        WifiDeviceUser Model = this.mModel;
        // With a null model, modelNickName stays null and tvName is cleared.
        if ((dirtyFlags & 0x3L) != 0x0L && Model != null) {
            modelNickName = Model.getNickName();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvName, modelNickName);
        }
    }

    @NonNull
    public static ItemWifiDeviceUserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWifiDeviceUserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates into the parent and attaches only if attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_wifi_device_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemWifiDeviceUserBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWifiDeviceUserBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind so the tag is still validated.
        return bind(inflater.inflate(R.layout.item_wifi_device_user, null, false), bindingComponent);
    }

    @NonNull
    public static ItemWifiDeviceUserBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWifiDeviceUserBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root whose tag differs, such as one from another layout, fails with a RuntimeException
        // showing the tag it had.
        if (!"layout/item_wifi_device_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWifiDeviceUserBinding(bindingComponent, view);
    }
}
