/*
 * Keeps the phone and password EditTexts of activity_login in step with a LoginModel in both
 * directions. setLoginModel stores the model, sets dirty bit 0x1 and schedules a rebind;
 * executeBindings then reads phoneNum and loginPass and writes them into the fields. The first
 * pass after construction, flagged by bit 0x2, also attaches text watchers. The inverse listeners
 * on those watchers copy each edit back through setPhoneNum or setLoginPass. The other views are
 * only exposed as typed fields for the activity to wire up.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrador.health.R;
import com.dorrador.health.module.login.LoginModel;

/**
 * Two-way binding between a LoginModel and the phone and password fields of activity_login.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views listed here are found by id and fill slots 3 to 8; the two EditTexts are absent,
        // so they take slots 1 and 2 from their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.tv_area_code, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.tv_sign_in, 6);
        sViewsWithIds.put(R.id.tv_set_pwd, 7);
        sViewsWithIds.put(R.id.tv_wechat, 8);
    }

    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etLoginPassword;
    @NonNull
    public final EditText etLoginPhone;
    @NonNull
    public final TextView tvAreaCode;
    @NonNull
    public final TextView tvSetPwd;
    @NonNull
    public final TextView tvSignIn;
    @NonNull
    public final TextView tvWechat;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Null until setLoginModel runs; both directions of the binding skip the model while it is
     * null.
     */
    @Nullable
    private LoginModel mLoginModel;
    /**
     * Runs on each text change of the phone field; with no model set, the typed text is dropped
     * instead of stored.
     */
    private InverseBindingListener etLoginPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginModel.phoneNum
            //         is loginModel.setPhoneNum((java.lang.String) val)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etLoginPhone);
            // Reads the field once into a local, so the null check and the setter call act on the
            // same model even if setLoginModel runs in between.
            LoginModel loginModel = mLoginModel;
            boolean loginModelJavaLangObjectNull = false;

            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {
                loginModel.setPhoneNum(callbackArg_0);
            }
        }
    };
    /**
     * Mirrors the phone listener but feeds the password field into setLoginPass.
     */
    private InverseBindingListener etLoginPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginModel.loginPass
            //         is loginModel.setLoginPass((java.lang.String) val)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etLoginPassword);
            LoginModel loginModel = mLoginModel;
            boolean loginModelJavaLangObjectNull = false;

            loginModelJavaLangObjectNull = (loginModel) != (null);
            if (loginModelJavaLangObjectNull) {
                loginModel.setLoginPass(callbackArg_0);
            }
        }
    };
    /**
     * Bit 0x1 marks a changed model and bit 0x2 a full invalidation; -1 sets both until the
     * constructor's invalidateAll leaves just 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 9: root in slot 0, the two bound EditTexts in slots 1 and 2, the id-mapped views in
        // slots 3 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnBack = (ImageButton) bindings[3];
        this.btnLogin = (Button) bindings[5];
        this.etLoginPhone = (EditText) bindings[1];
        // Clears the binding tag only on views that carry a binding expression, plus the root
        // below.
        this.etLoginPhone.setTag(null);
        this.etLoginPassword = (EditText) bindings[2];
        this.etLoginPassword.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAreaCode = (TextView) bindings[4];
        this.tvSignIn = (TextView) bindings[6];
        this.tvSetPwd = (TextView) bindings[7];
        this.tvWechat = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x2, which still refreshes the text because
            // executeBindings tests the mask 0x3.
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
        // Id 8 is the only variable this layout takes; any other id returns false, so the caller
        // knows it was not stored.
        if (8 == variableId) {
            setLoginModel((LoginModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed: the next pass writes null into both fields, and the inverse listeners stop
     * forwarding edits.
     */
    public void setLoginModel(@Nullable LoginModel LoginModel) {
        this.mLoginModel = LoginModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 8 changed, then schedules the view update.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public LoginModel getLoginModel() {
        return mLoginModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginModelPhoneNum = null;
        java.lang.String loginModelLoginPass = null;
        com.dorrador.health.module.login.LoginModel loginModel = mLoginModel;

        // Runs on a model change or a full invalidation; after setLoginModel the flags are 0x1,
        // and 0x1 & 0x3 is nonzero, so both strings are read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (loginModel != null) {
                // read loginModel.phoneNum
                loginModelPhoneNum = loginModel.getPhoneNum();
                // read loginModel.loginPass
                loginModelLoginPass = loginModel.getLoginPass();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so a
            // model update fed by the watcher does not echo back into the field in a loop.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginPhone, loginModelPhoneNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etLoginPassword, loginModelLoginPass);
        }
        // Watchers are attached only on a full invalidation, which the constructor always
        // triggers, so setLoginModel alone (flags 0x1) leaves them in place.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLoginPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLoginPasswordandroidTextAttrChanged);
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout lacks this root tag and fails with a RuntimeException
        // showing the tag it had.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
