/*
 * Binds the register layout to a RegisterModel in both directions. executeBindings copies the
 * model's account, password, repeated password and protocol-check flag into three ClearEditText
 * fields and a CheckBox. Four InverseBindingListener objects copy user edits back into the model.
 * A bit mask in mDirtyFlags, guarded by synchronized(this), records pending work: bit 1 marks a
 * new model and bit 2 a full invalidation. setModel and invalidateAll set bits and request a
 * rebind, while executeBindings reads and clears the mask and acts on the bits it found.
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvavia.common.widget.et.ClearEditText;
import com.dorrador.health.R;
import com.dorrador.health.module.login.RegisterModel;

public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps layout ids to slots 5–14 of the array from mapBindings; slots 0–4 are not listed here,
     * and those are the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final Button btnSignIn;
    @NonNull
    public final ClearEditText etReLoginPassword;
    @NonNull
    public final ClearEditText etSignInAccount;
    @NonNull
    public final ClearEditText etSignInPassword;
    @NonNull
    public final ImageView ivLock;
    @NonNull
    public final ImageView ivLock1;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivReLock;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CheckBox protocolCheckBox;
    @NonNull
    public final RelativeLayout rlLoginAccount;
    @NonNull
    public final RelativeLayout rlLoginPassword;
    @NonNull
    public final RelativeLayout rlReLoginPassword;
    @NonNull
    public final TextView tvProtocol;
    /**
     * Read by all four inverse listeners and by executeBindings; while it is null, user edits are
     * not stored anywhere and the views receive null text and an unchecked box.
     */
    @Nullable
    private RegisterModel mModel;
    private InverseBindingListener reLoginPasswordListener;
    private InverseBindingListener accountListener;
    private InverseBindingListener passwordListener;
    private InverseBindingListener protocolCheckListener;
    /**
     * Bit 1 means the model reference changed, bit 2 means everything must be rebound including
     * the text watchers, and 0 means nothing is pending.
     */
    private long mDirtyFlags;

    public ActivityRegisterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Runs when the repeated-password field's text changes, once executeBindings has installed
        // it as a text watcher; it reads the current text as a String and stores it with
        // setRePassword, dropping the edit if mModel is null.
        this.reLoginPasswordListener = new InverseBindingListener() {
            public void onChange() {
                String reLoginPasswordCallbackVal = TextViewBindingAdapter.getTextString(ActivityRegisterBinding.this.etReLoginPassword);
                RegisterModel model = ActivityRegisterBinding.this.mModel;
                boolean modelJavaLangObjectNull = model != null;
                if (modelJavaLangObjectNull) {
                    model.setRePassword(reLoginPasswordCallbackVal);
                }

            }
        };
        // Same pattern for the account field, stored with setAccount.
        this.accountListener = new InverseBindingListener() {
            public void onChange() {
                String accountCallbackVal = TextViewBindingAdapter.getTextString(ActivityRegisterBinding.this.etSignInAccount);
                RegisterModel model = ActivityRegisterBinding.this.mModel;
                boolean modelJavaLangObjectNull = model != null;
                if (modelJavaLangObjectNull) {
                    model.setAccount(accountCallbackVal);
                }

            }
        };
        // Same pattern for the password field, stored with setPassword.
        this.passwordListener = new InverseBindingListener() {
            public void onChange() {
                String passwordCallbackVal = TextViewBindingAdapter.getTextString(ActivityRegisterBinding.this.etSignInPassword);
                RegisterModel model = ActivityRegisterBinding.this.mModel;
                boolean modelJavaLangObjectNull = model != null;
                if (modelJavaLangObjectNull) {
                    model.setPassword(passwordCallbackVal);
                }

            }
        };
        // Checkbox variant: reads isChecked() when the checked state changes and stores it with
        // setProtocolCheck.
        this.protocolCheckListener = new InverseBindingListener() {
            public void onChange() {
                boolean protocolCheckCallbackVal = ActivityRegisterBinding.this.protocolCheckBox.isChecked();
                RegisterModel model = ActivityRegisterBinding.this.mModel;
                boolean modelJavaLangObjectNull = model != null;
                if (modelJavaLangObjectNull) {
                    model.setProtocolCheck(protocolCheckCallbackVal);
                }

            }
        };
        // -1 marks every bit dirty until invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1L;
        // 15 slots: 0 is the root, 1–3 the edit fields, 4 the checkbox and 5–14 come from
        // viewsWithIds; each cast below throws ClassCastException if the widget at that slot has
        // another type.
        Object[] bindings = mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds);
        this.btnBack = (ImageButton)bindings[14];
        this.btnSignIn = (Button)bindings[12];
        this.etReLoginPassword = (ClearEditText)bindings[3];
        // Only the slots 0–4 views have their tags cleared once located; the id-mapped views keep
        // theirs.
        this.etReLoginPassword.setTag((Object)null);
        this.etSignInAccount = (ClearEditText)bindings[1];
        this.etSignInAccount.setTag((Object)null);
        this.etSignInPassword = (ClearEditText)bindings[2];
        this.etSignInPassword.setTag((Object)null);
        this.ivLock = (ImageView)bindings[9];
        this.ivLock1 = (ImageView)bindings[7];
        this.ivLogo = (ImageView)bindings[5];
        this.ivReLock = (ImageView)bindings[11];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.protocolCheckBox = (CheckBox)bindings[4];
        this.protocolCheckBox.setTag((Object)null);
        this.rlLoginAccount = (RelativeLayout)bindings[6];
        this.rlLoginPassword = (RelativeLayout)bindings[8];
        this.rlReLoginPassword = (RelativeLayout)bindings[10];
        this.tvProtocol = (TextView)bindings[13];
        // Stores this binding on the root view so it can later be looked up from that view.
        this.setRootTag(root);
        // Schedules the first executeBindings pass, which both pushes model values and installs
        // the listeners.
        this.invalidateAll();
    }

    public void invalidateAll() {
        // Assigns rather than ORs: bit 2 alone is enough, because executeBindings tests for model
        // values through the 3L mask, which bit 2 also satisfies.
        synchronized(this){this.mDirtyFlags = 2L;}
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this){return this.mDirtyFlags != 0L;}
    }

    /**
     * Only variable id 9 is accepted and is cast to RegisterModel, so a different object type
     * under that id throws ClassCastException; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            this.setModel((RegisterModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable RegisterModel Model) {
        this.mModel = Model;
        // Sets bit 1 only, so the next pass refreshes the four view values but does not reinstall
        // the watchers, which stay attached from the first pass.
        synchronized(this){mDirtyFlags |= 1L;}
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public RegisterModel getModel() {
        return this.mModel;
    }

    /**
     * No observable fields are registered, since the constructor passes 0 to super, so there is
     * never a field change to report.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock: a setModel that arrives after this point sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean modelIsProtocolCheck = false;
        String modelPassword = null;
        RegisterModel model = this.mModel;
        String modelAccount = null;
        String modelRePassword = null;
        // Example: flags 1 after setModel gives 1 & 3 = 1, and flags 2 after invalidateAll gives 2
        // & 3 = 2, so the getters run in both cases; with a null model the null and false defaults
        // remain.
        if ((dirtyFlags & 3L) != 0L && model != null) {
            modelIsProtocolCheck = model.isProtocolCheck();
            modelPassword = model.getPassword();
            modelAccount = model.getAccount();
            modelRePassword = model.getRePassword();
        }

        // Pushes the values into the views; with a null model the fields get null text and the box
        // is unchecked.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.etReLoginPassword, modelRePassword);
            TextViewBindingAdapter.setText(this.etSignInAccount, modelAccount);
            TextViewBindingAdapter.setText(this.etSignInPassword, modelPassword);
            CompoundButtonBindingAdapter.setChecked(this.protocolCheckBox, modelIsProtocolCheck);
        }

        // Watchers are attached only on a full invalidation: flags 2 gives 2 & 2 = 2 and installs
        // them, while flags 1 gives 1 & 2 = 0 and skips them. Because this runs after the setText
        // calls above, the first push of model values happens before any watcher exists, so it
        // cannot echo back through the listeners.
        if ((dirtyFlags & 2L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etReLoginPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.reLoginPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.etSignInAccount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.accountListener);
            TextViewBindingAdapter.setTextWatcher(this.etSignInPassword, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.passwordListener);
            CompoundButtonBindingAdapter.setListeners(this.protocolCheckBox, (CompoundButton.OnCheckedChangeListener)null, this.protocolCheckListener);
        }

    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding)DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so parent layout params are not applied, then checks the root tag
     * and builds the binding through bind.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_register, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any view whose tag differs from the layout's root tag, including a null tag, gets a
     * RuntimeException naming the tag found.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
    }

    static {
        // Filled once when the class loads, before any constructor passes it to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_logo, 5);
        viewsWithIds.put(R.id.rl_login_account, 6);
        viewsWithIds.put(R.id.iv_lock1, 7);
        viewsWithIds.put(R.id.rl_login_password, 8);
        viewsWithIds.put(R.id.iv_lock, 9);
        viewsWithIds.put(R.id.rl_re_login_password, 10);
        viewsWithIds.put(R.id.iv_re_lock, 11);
        viewsWithIds.put(R.id.btn_sign_in, 12);
        viewsWithIds.put(R.id.tv_protocol, 13);
        viewsWithIds.put(R.id.btn_back, 14);
    }
}
