/*
 * Shows one FollowBean on a CoordinatorLayout screen built from an app bar, a collapsing toolbar,
 * a swipe-refresh list and a follow button. The constructor collects 17 view slots. setInfo (or
 * setVariable with id 5) stores the bean, marks bit 0x1 and schedules a rebind. executeBindings
 * then reads the bean's picture, nickname and three counts into two header images, a name text and
 * three VerticalTextTextViews. invalidateAll marks bit 0x2 to push the same values again. The
 * flags are shared between setInfo callers and the binding pass, and every access is guarded by
 * synchronized(this).
 */
package com.dorrador.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrador.health.R;
import com.dorrador.health.bean.response.FollowBean;

public class FragmentBbsMeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These ids take slots 7 to 16. Slots 1 to 6 belong to the views that receive bound
        // values; mapBindings locates those through the tags they carry in the layout, not through
        // this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.action_bar_root, 10);
        sViewsWithIds.put(R.id.v_status_bar, 11);
        sViewsWithIds.put(R.id.btn_back, 12);
        sViewsWithIds.put(R.id.iv_toolbar_more, 13);
        sViewsWithIds.put(R.id.srl, 14);
        sViewsWithIds.put(R.id.rv, 15);
        sViewsWithIds.put(R.id.btn_follow, 16);
    }

    // views
    @NonNull
    public final LinearLayout actionBarRoot;
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.support.v7.widget.AppCompatImageButton btnBack;
    @NonNull
    public final android.widget.Button btnFollow;
    @NonNull
    public final com.zenvavia.common.image.SimpleImageView ivHeader;
    @NonNull
    public final com.zenvavia.common.image.SimpleImageView ivToolbarHeader;
    @NonNull
    public final android.widget.ImageView ivToolbarMore;
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srl;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final android.widget.TextView tvUserName;
    @NonNull
    public final android.view.View vStatusBar;
    @NonNull
    public final com.zenvavia.common.widget.tv.VerticalTextTextView vtvDynamic;
    @NonNull
    public final com.zenvavia.common.widget.tv.VerticalTextTextView vtvFans;
    @NonNull
    public final com.zenvavia.common.widget.tv.VerticalTextTextView vtvFollow;
    // variables
    @Nullable
    private FollowBean mInfo;
    /**
     * Bit 0x1 means info changed, and bit 0x2 means a full refresh was requested. The initial -1
     * has both set.
     */
    private long mDirtyFlags = -1;

    public FragmentBbsMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 slots: the root, six bound views and ten id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.actionBarRoot = (LinearLayout) bindings[10];
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[7];
        this.btnBack = (android.support.v7.widget.AppCompatImageButton) bindings[12];
        this.btnFollow = (android.widget.Button) bindings[16];
        this.ivHeader = (com.zenvavia.common.image.SimpleImageView) bindings[1];
        // Views found through their binding tags get those tags cleared once stored, here and for
        // the other five bound views below.
        this.ivHeader.setTag(null);
        this.ivToolbarHeader = (com.zenvavia.common.image.SimpleImageView) bindings[6];
        this.ivToolbarHeader.setTag(null);
        this.ivToolbarMore = (android.widget.ImageView) bindings[13];
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rv = (android.support.v7.widget.RecyclerView) bindings[15];
        this.srl = (android.support.v4.widget.SwipeRefreshLayout) bindings[14];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[9];
        this.toolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[8];
        this.tvUserName = (android.widget.TextView) bindings[2];
        this.tvUserName.setTag(null);
        this.vStatusBar = (android.view.View) bindings[11];
        this.vtvDynamic = (com.zenvavia.common.widget.tv.VerticalTextTextView) bindings[5];
        this.vtvDynamic.setTag(null);
        this.vtvFans = (com.zenvavia.common.widget.tv.VerticalTextTextView) bindings[4];
        this.vtvFans.setTag(null);
        this.vtvFollow = (com.zenvavia.common.widget.tv.VerticalTextTextView) bindings[3];
        this.vtvFollow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, not 0x1, which setInfo owns. executeBindings tests both bits with mask
            // 0x3, so either one causes the full update.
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
        // Only id 5 is handled. A non-null value that is not a FollowBean throws
        // ClassCastException at this cast, while null passes and clears the bean. Any other id
        // returns false.
        if (5 == variableId) {
            setInfo((FollowBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInfo(@Nullable FollowBean Info) {
        // The reference is stored before the flag is raised, so the pass that the flag triggers
        // reads this bean.
        this.mInfo = Info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 5, the id setVariable accepts, then schedules the pass
        // that calls executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public FollowBean getInfo() {
        return mInfo;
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
        java.lang.String infoDynamicNum = null;
        java.lang.String infoAttentionNum = null;
        java.lang.String infoFocusNum = null;
        java.lang.String infoPic = null;
        // Reads mInfo once, so all five values come from the same bean even if setInfo runs during
        // the pass.
        com.dorrador.health.bean.response.FollowBean info = mInfo;
        java.lang.String infoNickName = null;

        // Example: after setInfo the flags are 0x1, and 0x1 & 0x3 = 1, so the values are read;
        // after invalidateAll 0x2 & 0x3 = 2 does the same. With both bits clear nothing changes.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean, all five strings stay null, and the views below still receive
            // those nulls.
            if (info != null) {
                // read info.dynamicNum
                infoDynamicNum = info.getDynamicNum();
                // read info.attentionNum
                infoAttentionNum = info.getAttentionNum();
                // read info.focusNum
                infoFocusNum = info.getFocusNum();
                // read info.pic
                infoPic = info.getPic();
                // read info.nickName
                infoNickName = info.getNickName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both header images get the same picture value. The text values then go to their
            // views as they are, without any formatting.
            this.ivHeader.setHeader(infoPic);
            this.ivToolbarHeader.setHeader(infoPic);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, infoNickName);
            // vtvDynamic takes dynamicNum, vtvFans takes focusNum and vtvFollow takes
            // attentionNum, in that pairing.
            this.vtvDynamic.setTopText(infoDynamicNum);
            this.vtvFans.setTopText(infoFocusNum);
            this.vtvFollow.setTopText(infoAttentionNum);
        }
    }

    @NonNull
    public static FragmentBbsMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBbsMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable DataBindingComponent bindingComponent) {
        // Inflates with an optional parent. Passing null for bindingComponent is allowed by the
        // annotation.
        return android.databinding.DataBindingUtil.<FragmentBbsMeBinding>inflate(inflater, com.dorrador.health.R.layout.fragment_bbs_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBbsMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBbsMeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dorrador.health.R.layout.fragment_bbs_me, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBbsMeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBbsMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the plain tag equals this layout's tag, so a view from
        // another layout cannot be bound here.
        if (!"layout/fragment_bbs_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBbsMeBinding(bindingComponent, view);
    }
}
