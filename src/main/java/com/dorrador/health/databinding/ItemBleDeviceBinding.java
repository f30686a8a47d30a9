/*
 * Binds one row of the item_ble_device layout to a BleDeviceModel and a click listener. The image,
 * name, formatted id and the visibility of the set-default button come from the model, and the
 * listener is attached to the unbind button. Each setter stores a value, raises its bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock and updates only the views whose bits are set. The static inflate and bind methods
 * build an instance, and the constructor marks everything dirty so the first pass fills every
 * bound view.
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
import com.dorrador.health.bean.model.BleDeviceModel;
import com.dorrador.health.widgets.image.SimpleImageView;

public class ItemBleDeviceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views listed here are found by their resource id rather than by tag, and the value is
        // the slot they take in the bindings array, so content lands at index 6 and right at index
        // 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.right, 7);
    }

    @NonNull
    public final Button btnSetDefault;
    @NonNull
    public final LinearLayout content;
    @Nullable
    private View.OnClickListener mChildClick;
    private OnClickListenerImpl mChildClickListener;
    @Nullable
    private View.OnClickListener mItemClick;
    @Nullable
    private BleDeviceModel mModel;
    /**
     * Bit flags for pending work: 0x2 means the model changed, 0x4 means the child listener
     * changed and 0x8 means a full refresh. Starting at -1 sets every bit until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final SimpleImageView mImage;
    @NonNull
    private final TextView mDeviceName;
    @NonNull
    private final TextView mFormatDeviceId;
    @NonNull
    public final LinearLayout right;
    @NonNull
    public final Button rightUnbind;
    @NonNull
    public final EasySwipeMenuLayout rootSub;

    public ItemBleDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills an array of 8 slots, and the indices used below must match those slot
        // numbers, with the root swipe layout at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSetDefault = (Button) bindings[4];
        // Views reached by tag have their tag reset to null once captured, while content and right
        // come from sViewsWithIds and keep theirs.
        this.btnSetDefault.setTag(null);
        this.content = (LinearLayout) bindings[6];
        this.mImage = (SimpleImageView) bindings[1];
        this.mImage.setTag(null);
        this.mDeviceName = (TextView) bindings[2];
        this.mDeviceName.setTag(null);
        this.mFormatDeviceId = (TextView) bindings[3];
        this.mFormatDeviceId.setTag(null);
        this.right = (LinearLayout) bindings[7];
        this.rightUnbind = (Button) bindings[5];
        this.rightUnbind.setTag(null);
        this.rootSub = (EasySwipeMenuLayout) bindings[0];
        this.rootSub.setTag(null);
        setRootTag(root);
        // Ending with a full invalidate means the first executeBindings pass sets every bound view
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x8 alone passes both the 0xa and 0xc masks in
            // executeBindings, so every bound view is refreshed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial full-refresh bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id: 6 goes to setItemClick, 9 to setModel and 2 to setChildClick.
        // Any other id returns false, and a value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (6 == variableId) {
            setItemClick((View.OnClickListener) variable);
        } else if (9 == variableId) {
            setModel((BleDeviceModel) variable);
        } else if (2 == variableId) {
            setChildClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemClick(@Nullable View.OnClickListener ItemClick) {
        this.mItemClick = ItemClick;
    }

    @Nullable
    public View.OnClickListener getItemClick() {
        return mItemClick;
    }

    public void setModel(@Nullable BleDeviceModel Model) {
        this.mModel = Model;
        // The update is locked because executeBindings reads and clears the same flags under this
        // object's lock. notifyPropertyChanged(9) then reports the model change to this binding's
        // listeners.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public BleDeviceModel getModel() {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass raises its bit again for the next rebind instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelImage = 0;
        int modelDefaultVisible = 0;
        java.lang.String modelDeviceName = null;
        android.view.View.OnClickListener childClickAndroidViewViewOnClickListener = null;
        com.dorrador.health.bean.model.BleDeviceModel model = mModel;
        java.lang.String modelFormatDeviceId = null;
        android.view.View.OnClickListener childClick = mChildClick;

        // 0xa is the model bit 0x2 plus the full-refresh bit 0x8. With a null model the defaults
        // stay: 0 for image and visibility, and null for both texts.
        if ((dirtyFlags & 0xaL) != 0) {


            if (model != null) {
                // read model.image
                modelImage = model.getImage();
                // read model.defaultVisible
                modelDefaultVisible = model.getDefaultVisible();
                // read model.deviceName
                modelDeviceName = model.getDeviceName();
                // read model.formatDeviceId
                modelFormatDeviceId = model.getFormatDeviceId();
            }
        }
        // 0xc is the child-listener bit 0x4 plus 0x8. One OnClickListenerImpl is made lazily and
        // then reused, and setValue swaps in the current listener. A null childClick leaves the
        // local null, which clears the unbind button's listener below.
        if ((dirtyFlags & 0xcL) != 0) {


            if (childClick != null) {
                // read childClick::onClick
                if (mChildClickListener == null) {
                    mChildClickListener = new OnClickListenerImpl();
                }
                childClickAndroidViewViewOnClickListener = mChildClickListener.setValue(
                        childClick);
            }
        }
        // Example: after only setModel, dirtyFlags is 0x2. 0x2 & 0xa is non-zero, so these four
        // views update, while 0x2 & 0xc is 0, so the unbind listener is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {

            // A null model yields 0 here, which is View.VISIBLE, so the set-default button is
            // shown.
            this.btnSetDefault.setVisibility(modelDefaultVisible);
            this.mImage.setRes(modelImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mDeviceName, modelDeviceName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mFormatDeviceId, modelFormatDeviceId);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.rightUnbind.setOnClickListener(childClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent, and attachToRoot decides whether
        // the row is added to it.
        return DataBindingUtil.<ItemBleDeviceBinding>inflate(inflater, R.layout.item_ble_device, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result goes through bind and its layout tag check.
        return bind(inflater.inflate(R.layout.item_ble_device, null, false), bindingComponent);
    }

    @NonNull
    public static ItemBleDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBleDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout. A view from another layout, or one with no tag,
        // throws RuntimeException before any binding is built.
        if (!"layout/item_ble_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBleDeviceBinding(bindingComponent, view);
    }

    /**
     * Wraps the current listener so one object can stay attached to the button while the listener
     * it forwards to is replaced on later passes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the listener last passed to setValue.
            this.value.onClick(arg0);
        }
    }
}
