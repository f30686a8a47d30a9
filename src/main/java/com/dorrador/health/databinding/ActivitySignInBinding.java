/*
 * Keeps a SignInModel and the sign-in form's views in two-way sync: five inputs (four text fields
 * and a checkbox) are written from the model and write back to it. setSignInModel or invalidateAll
 * marks dirty bits and schedules a rebind. executeBindings then copies the model's values into the
 * views, and on a full invalidation also attaches the listeners that push user edits back through
 * the model's setters. Views are located once in the constructor: slots 1 to 5 hold the bound
 * views and slots 6 to 19 the views exposed only by id. Changes made inside the model itself do
 * not refresh the views, since no field is observed.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.module.login.SignInModel;

public class ActivitySignInBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are taken by the bound views, which have no entry here, so the identified
        // views start at 6. With the root at 0, the array needs 20 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.rl_phone, 7);
        sViewsWithIds.put(R.id.tv_area_code, 8);
        sViewsWithIds.put(R.id.v_area_code, 9);
        sViewsWithIds.put(R.id.rl_password, 10);
        sViewsWithIds.put(R.id.ll_message, 11);
        sViewsWithIds.put(R.id.tv_get_code, 12);
        sViewsWithIds.put(R.id.rl_login_password, 13);
        sViewsWithIds.put(R.id.iv_lock, 14);
        sViewsWithIds.put(R.id.rl_re_login_password, 15);
        sViewsWithIds.put(R.id.iv_re_lock, 16);
        sViewsWithIds.put(R.id.btn_sign_in, 17);
        sViewsWithIds.put(R.id.tv_protocol, 18);
        sViewsWithIds.put(R.id.btn_back, 19);
    }

    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button btnSignIn;
    @NonNull
    public final EditText etLoginPhone;
    @NonNull
    public final EditText etReLoginPassword;
    @NonNull
    public final EditText etRegisteCode;
    @NonNull
    public final EditText etSignInPassword;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivReLock;
    @NonNull
    public final LinearLayout llMessage;
    @NonNull
    public final RelativeLayout rlLoginPassword;
    @NonNull
    public final RelativeLayout rlPassword;
    @NonNull
    public final LinearLayout rlPhone;
    @NonNull
    public final RelativeLayout rlReLoginPassword;
    @NonNull
    public final TextView tvAreaCode;
    @NonNull
    public final Button tvGetCode;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final View vAreaCode;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CheckBox mboundView5;
    /**
     * Null until setSignInModel is called. While it is null, user edits are discarded and
     * executeBindings writes empty values to the views.
     */
    @Nullable
    private SignInModel mSignInModel;
    /**
     * Runs on each text change in etLoginPhone, reading the current text and handing it to the
     * model. No rebind is requested, so the field is not rewritten from the model in response.
     */
    private InverseBindingListener etLoginPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signInModel.phoneNum
            //         is signInModel.setPhoneNum((java.lang.String) val)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etLoginPhone);
            SignInModel signInModel = mSignInModel;
            boolean signInModelJavaLangObjectNull = false;

            // The field is read once into a local, so the check and the setter call act on the
            // same model even if setSignInModel runs in between.
            signInModelJavaLangObjectNull = (signInModel) != (null);
            if (signInModelJavaLangObjectNull) {
                signInModel.setPhoneNum(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for etReLoginPassword, writing through setRePassword.
     */
    private InverseBindingListener etReLoginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signInModel.rePassword
            //         is signInModel.setRePassword((java.lang.String) val)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etReLoginPassword);
            boolean signInModelJavaLangObjectNull = false;
            SignInModel signInModel = mSignInModel;

            signInModelJavaLangObjectNull = (signInModel) != (null);
            if (signInModelJavaLangObjectNull) {
                signInModel.setRePassword(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for etRegisteCode, writing through setRegisteCode.
     */
    private InverseBindingListener etRegisteCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signInModel.registeCode
            //         is signInModel.setRegisteCode((java.lang.String) val)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRegisteCode);
            SignInModel signInModel = mSignInModel;
            boolean signInModelJavaLangObjectNull = false;

            signInModelJavaLangObjectNull = (signInModel) != (null);
            if (signInModelJavaLangObjectNull) {
                signInModel.setRegisteCode(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for etSignInPassword, writing through setPassword.
     */
    private InverseBindingListener etSignInPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signInModel.password
            //         is signInModel.setPassword((java.lang.String) val)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSignInPassword);
            SignInModel signInModel = mSignInModel;
            boolean signInModelJavaLangObjectNull = false;

            signInModelJavaLangObjectNull = (signInModel) != (null);
            if (signInModelJavaLangObjectNull) {
                signInModel.setPassword(callbackArg_0);
            }
        }
    };
    /**
     * Checkbox variant: reads isChecked on each checked-state change and passes the boolean to
     * setProtocolCheck. With no model, the new state stays only in the view.
     */
    private InverseBindingListener mboundView5androidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of signInModel.protocolCheck
            //         is signInModel.setProtocolCheck((boolean) val)
            boolean callbackArg_0 = mboundView5.isChecked();
            boolean signInModelJavaLangObjectNull = false;
            SignInModel signInModel = mSignInModel;

            signInModelJavaLangObjectNull = (signInModel) != (null);
            if (signInModelJavaLangObjectNull) {
                signInModel.setProtocolCheck(callbackArg_0);
            }
        }
    };
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation. Starting at -1L sets both, so the
     * first executeBindings writes values and attaches listeners.
     */
    private long mDirtyFlags = -1L;

    public ActivitySignInBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 20 is the highest slot, 19, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[19];
        this.btnSignIn = (Button) bindings[17];
        this.etLoginPhone = (EditText) bindings[1];
        // Each bound view's tag is cleared once it has been located, as is done for the root and
        // the checkbox. Views reached only by id keep their tags.
        this.etLoginPhone.setTag(null);
        this.etReLoginPassword = (EditText) bindings[4];
        this.etReLoginPassword.setTag(null);
        this.etRegisteCode = (EditText) bindings[2];
        this.etRegisteCode.setTag(null);
        this.etSignInPassword = (EditText) bindings[3];
        this.etSignInPassword.setTag(null);
        this.ivLock = (ImageView) bindings[14];
        this.ivLogo = (ImageView) bindings[6];
        this.ivReLock = (ImageView) bindings[16];
        this.llMessage = (LinearLayout) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.rlLoginPassword = (RelativeLayout) bindings[13];
        this.rlPassword = (RelativeLayout) bindings[10];
        this.rlPhone = (LinearLayout) bindings[7];
        this.rlReLoginPassword = (RelativeLayout) bindings[15];
        this.tvAreaCode = (TextView) bindings[8];
        this.tvGetCode = (Button) bindings[12];
        this.tvProtocol = (TextView) bindings[18];
        this.vAreaCode = (View) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set, yet both checks in executeBindings match it: 0x2 falls inside
            // the 0x3 mask, so values are rewritten and the listeners reattached.
            mDirtyFlags = 0x2L;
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
        // 14 is the only id handled here. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (14 == variableId) {
            setSignInModel((SignInModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSignInModel(@Nullable SignInModel SignInModel) {
        this.mSignInModel = SignInModel;
        synchronized (this) {
            // The bit is ORed in rather than assigned, so a pending full invalidation (0x2) is
            // kept. The new model then triggers value writes without dropping the listener setup.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that variable 14 changed, then schedules
        // the rebind that will read the new model.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public SignInModel getSignInModel() {
        return mSignInModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is never registered for observation, so changes made through its own setters
        // elsewhere do not mark anything dirty. Only setSignInModel or invalidateAll refresh the
        // views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change arriving during the view
            // updates below sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String signInModelPhoneNum = null;
        java.lang.String signInModelPassword = null;
        java.lang.String signInModelRePassword = null;
        boolean signInModelProtocolCheck = false;
        java.lang.String signInModelRegisteCode = null;
        com.dorrador.health.module.login.SignInModel signInModel = mSignInModel;

        // Either bit (a new model or a full invalidation) requires reading the model. With flags
        // 0x1 this block runs, but the 0x2 block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the locals keep their defaults, so the four text fields receive
            // null and the checkbox receives false.
            if (signInModel != null) {
                // read signInModel.phoneNum
                signInModelPhoneNum = signInModel.getPhoneNum();
                // read signInModel.password
                signInModelPassword = signInModel.getPassword();
                // read signInModel.rePassword
                signInModelRePassword = signInModel.getRePassword();
                // read signInModel.protocolCheck
                signInModelProtocolCheck = signInModel.isProtocolCheck();
                // read signInModel.registeCode
                signInModelRegisteCode = signInModel.getRegisteCode();
            }
        }
        // Uses the same mask as the read above, so values are written exactly when they were read.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginPhone, signInModelPhoneNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etReLoginPassword, signInModelRePassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etRegisteCode, signInModelRegisteCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSignInPassword, signInModelPassword);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, signInModelProtocolCheck);
        }
        // Listeners are attached only on a full invalidation, not on each model swap. They read
        // mSignInModel when they fire, so they follow a later model without being reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etReLoginPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etReLoginPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegisteCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegisteCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSignInPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSignInPasswordandroidTextAttrChanged);
            // Passing null for the plain checked-change callback leaves only the inverse listener,
            // which forwards the state to the model.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (CompoundButton.OnCheckedChangeListener)null, mboundView5androidCheckedAttrChanged);
        }
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySignInBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sign_in, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the result through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_sign_in, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySignInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignInBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout with a RuntimeException before construction.
        // For example, a root from the shopping cart layout carries a different tag.
        if (!"layout/activity_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignInBinding(bindingComponent, view);
    }
}
