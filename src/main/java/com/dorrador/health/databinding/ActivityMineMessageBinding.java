/*
 * Holds the views of the activity_mine_message layout and fills six of them from a UserBean.
 * setUserBean stores the bean, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets
 * bit 0x2. executeBindings copies and clears the flags under the lock, reads the bean's account,
 * birthday, height, pic, sex and nickname, and pushes them into the icon, the name field, the
 * phone row and three text views. The static inflate and bind methods check the root's layout tag
 * before constructing.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvavia.common.widget.TitleView;
import com.zenvavia.common.widget.tv.HorizontalTextTextView;
import com.dorrador.health.R;
import com.dorrador.health.bean.response.UserBean;
import com.dorrador.health.widgets.image.SimpleImageView;

public class ActivityMineMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only the views referenced by id, at slots 7 to 16; slots 1 to 6 hold the views the
     * bean feeds, and the constructor clears their tags once placed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_my_code, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.ll_icon, 9);
        sViewsWithIds.put(R.id.textView, 10);
        sViewsWithIds.put(R.id.ll_sex, 11);
        sViewsWithIds.put(R.id.ll_older, 12);
        sViewsWithIds.put(R.id.ll_height, 13);
        sViewsWithIds.put(R.id.ll_old_weight, 14);
        sViewsWithIds.put(R.id.tv_old_weight, 15);
        sViewsWithIds.put(R.id.tv_bind_wechat, 16);
    }

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final SimpleImageView civIcon;
    @Nullable
    public final View layoutMyCode;
    @NonNull
    public final LinearLayout llHeight;
    @NonNull
    public final LinearLayout llIcon;
    @NonNull
    public final LinearLayout llOldWeight;
    @NonNull
    public final LinearLayout llOlder;
    @NonNull
    public final LinearLayout llSex;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText name;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TitleView title;
    @NonNull
    public final HorizontalTextTextView tvBindPhone;
    @NonNull
    public final HorizontalTextTextView tvBindWechat;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvOldWeight;
    @NonNull
    public final TextView tvSex;

    public ActivityMineMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 slots: root at 0, the six bean-fed views at 1 to 6, the ten id-mapped views at 7 to
        // 16; every cast must match the view type at its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.civIcon = (SimpleImageView) bindings[1];
        // Views filled from the bean have their tags cleared after mapping; views reached only by
        // id keep theirs.
        this.civIcon.setTag(null);
        this.layoutMyCode = (View) bindings[7];
        this.llHeight = (LinearLayout) bindings[13];
        this.llIcon = (LinearLayout) bindings[9];
        this.llOldWeight = (LinearLayout) bindings[14];
        this.llOlder = (LinearLayout) bindings[12];
        this.llSex = (LinearLayout) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (EditText) bindings[2];
        this.name.setTag(null);
        this.textView = (TextView) bindings[10];
        this.title = (TitleView) bindings[8];
        this.tvBindPhone = (HorizontalTextTextView) bindings[6];
        this.tvBindPhone.setTag(null);
        this.tvBindWechat = (HorizontalTextTextView) bindings[16];
        this.tvBirthday = (TextView) bindings[4];
        this.tvBirthday.setTag(null);
        this.tvHeight = (TextView) bindings[5];
        this.tvHeight.setTag(null);
        this.tvOldWeight = (TextView) bindings[15];
        this.tvSex = (TextView) bindings[3];
        this.tvSex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 from setUserBean is replaced; 0x2 still
            // falls inside the 0x3 mask, so all six views are refreshed either way.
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
        // 15 is the generated binding id of the userBean variable
        if (15 == variableId) {
            setUserBean((UserBean) variable);
        }
        else {
            // Any other id is reported as not handled by returning false, and nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null; the next executeBindings then leaves all six values null.
     */
    public void setUserBean(@Nullable UserBean UserBean) {
        this.mUserBean = UserBean;
        synchronized(this) {
            // ORing in bit 0x1 keeps any pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells property callbacks on this binding that id 15 changed, then requestRebind
        // schedules executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Nullable
    public UserBean getUserBean() {
        return mUserBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int variableId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null, so with a null bean null is pushed to each of the six targets.
        java.lang.String userBeanAccount = null;
        java.lang.String userBeanBirthday = null;
        java.lang.String userBeanHeight = null;
        com.dorrador.health.bean.response.UserBean userBean = mUserBean;
        java.lang.String userBeanPic = null;
        java.lang.String userBeanSex = null;
        java.lang.String userBeanNickName = null;

        // 0x3 covers both the bean bit 0x1 and the full-refresh bit 0x2; for example flags 0x1
        // after setUserBean give 0x1 & 0x3 = 0x1, so the bean is read, while flags 0 skip the
        // whole pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean skips the getters, which would otherwise throw a
                // NullPointerException.
                if (userBean != null) {
                    // read userBean.account
                    userBeanAccount = userBean.getAccount();
                    // read userBean.birthday
                    userBeanBirthday = userBean.getBirthday();
                    // read userBean.height
                    userBeanHeight = userBean.getHeight();
                    // read userBean.pic
                    userBeanPic = userBean.getPic();
                    // read userBean.sex
                    userBeanSex = userBean.getSex();
                    // read userBean.nickName
                    userBeanNickName = userBean.getNickName();
                }
        }
        // Same mask as the read step, so the views are written only in a pass where the values
        // were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon and phone row take their values through their own setters; the text views
            // go through TextViewBindingAdapter.setText.
            this.civIcon.setHeader(userBeanPic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, userBeanNickName);
            this.tvBindPhone.setRightText(userBeanAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, userBeanBirthday);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeight, userBeanHeight);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSex, userBeanSex);
        }
    }
    /**
     * Written only by setUserBean, read by getUserBean and executeBindings.
     */
    @Nullable
    private  UserBean mUserBean;
    @NonNull
    public static ActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root,  attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMineMessageBinding) DataBindingUtil.<ActivityMineMessageBinding>inflate(inflater, R.layout.activity_mine_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and runs the result through bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.activity_mine_message, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMineMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without the tag of this layout, or with no tag at all, is rejected with a
        // RuntimeException.
        if (!"layout/activity_mine_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineMessageBinding(bindingComponent, view);
    }

}
