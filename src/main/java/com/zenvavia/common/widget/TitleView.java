/*
 * A title bar laid out as a RelativeLayout and built from XML. The constructor reads styled
 * attributes into fields, inflates the data-bound title_view layout into itself, then runs every
 * field through its public setter, so XML values and later runtime calls take the same path. Each
 * setter stores the value and updates one bound child view. The back icon finishes the host
 * Activity, the left and right menu texts forward clicks to an optional listener, and an optional
 * strip stands in for the system status bar, sized to its height and optionally tinted through
 * ImmersionBar.
 */
package com.zenvavia.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gyf.barlibrary.ImmersionBar;
import com.zenvavia.common.R;
import com.zenvavia.common.databinding.TitleViewBinding;
import com.zenvavia.common.utils.ScreenUtils;

public class TitleView extends RelativeLayout {

    private String TAG = getClass().getSimpleName();
    private Context mContext;
    private TitleViewBinding mBinding;
    private OnTittleMenuClickListener onTittleMenuClickListener;

    //标题相关
    private String tittle;
    /**
     * These initial values are all replaced in parseAttr, which the constructor calls before any
     * setter; changing one here alone does not change the XML default.
     */
    private int titleTextColor=Color.WHITE;
    private int backButtonVisibility = View.VISIBLE;
    private int backButtonRes=R.mipmap.icon_back_white;

    //左侧菜单相关
    private String menuLeftText;
    private int menuLeftTextColor=Color.WHITE;
    private int menuLeftImg;

    //右侧菜单相关
    private String menuRightText;
    private int menuRightTextColor=Color.WHITE;
    private int menuRightImg;

    //状态栏背景色
    private int statusBarBackgroundColor=getResources().getColor(R.color.colorPrimary);
    //状态栏显示状态
    private int statusBarVisibility = View.GONE;
    private boolean fitStatusBarTextColor = false;

    //titleView背景色
    private int toolbarBackgroundColor = getResources().getColor(R.color.colorPrimary);

    private int dividerColor = getResources().getColor(R.color.colorPrimary);

    private int dividerVisibility = View.GONE;


    /**
     * The only constructor takes an AttributeSet, so the view is meant to be inflated from XML.
     * parseAttr must run first because initView pushes the parsed fields into the views.
     */
    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        parseAttr(attrs);
        initView();
    }

    private void parseAttr(AttributeSet attrs) {
        Resources.Theme theme = mContext.getTheme();

        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.TitleView, 0, 0);

        tittle = typedArray.getString(R.styleable.TitleView_title);
        titleTextColor = typedArray.getColor(R.styleable.TitleView_titleTextColor, Color.WHITE);
        backButtonRes = typedArray.getResourceId(R.styleable.TitleView_backButtonRes, R.mipmap.icon_back_white);
        // Visibility attributes are read as raw ints and passed straight to setVisibility, so
        // their values must equal View.VISIBLE (0), INVISIBLE (4) or GONE (8).
        backButtonVisibility = typedArray.getInt(R.styleable.TitleView_backButtonVisibility, VISIBLE);

        menuLeftText = typedArray.getString(R.styleable.TitleView_menuLeftText);
        menuLeftTextColor = typedArray.getColor(R.styleable.TitleView_menuLeftTextColor, Color.WHITE);
        menuLeftImg = typedArray.getResourceId(R.styleable.TitleView_menuLeftImg, 0);

        menuRightText = typedArray.getString(R.styleable.TitleView_menuRightText);
        menuRightTextColor = typedArray.getColor(R.styleable.TitleView_menuRightTextColor, Color.WHITE);
        menuRightImg = typedArray.getResourceId(R.styleable.TitleView_menuRightImg, 0);

        // The fallback here is colorPrimaryDark, not the colorPrimary of the field initializer;
        // this value is the one that counts, because it overwrites the initializer.
        statusBarBackgroundColor=typedArray.getColor(R.styleable.TitleView_statusBarBackgroundColor,getResources().getColor(R.color.colorPrimaryDark));
        statusBarVisibility=typedArray.getInt(R.styleable.TitleView_statusBarVisibility,View.GONE);
        fitStatusBarTextColor=typedArray.getBoolean(R.styleable.TitleView_fitStatusBarTextColor,false);

        toolbarBackgroundColor=typedArray.getColor(R.styleable.TitleView_toolbarBackgroundColor,getResources().getColor(R.color.colorPrimary));

        dividerColor=typedArray.getColor(R.styleable.TitleView_dividerColor,getResources().getColor(R.color.colorPrimary));
        dividerVisibility=typedArray.getInt(R.styleable.TitleView_dividerVisibility,View.GONE);

        typedArray.recycle();
    }

    private void initView() {
        // Passing this with attachToParent true adds the layout's root as a child of this view.
        // mBinding must be set before any setter runs, since every setter dereferences it.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.title_view, this, true);

        setTittle(tittle);
        setTitleTextColor(titleTextColor);
        setBackButtonVisibility(backButtonVisibility);
        setBackButtonRes(backButtonRes);
        setMenuLeftText(menuLeftText);
        setMenuLeftTextColor(menuLeftTextColor);
        setMenuLeftImg(menuLeftImg);
        setMenuRightText(menuRightText);
        setMenuRightTextColor(menuRightTextColor);
        setMenuRightImg(menuRightImg);

        // setFitStatusBarTextColor reads the statusBarBackgroundColor field, so it has to come
        // after setStatusBarBackgroundColor for the system bar to get the parsed color.
        setStatusBarVisibility(statusBarVisibility);
        setStatusBarBackgroundColor(statusBarBackgroundColor);
        setFitStatusBarTextColor(fitStatusBarTextColor);

        setToolbarBackgroundColor(toolbarBackgroundColor);

        setDividerColor(dividerColor);
        setDividerVisibility(dividerVisibility);

        // Only an Activity context is finished; with any other Context, such as a wrapper around
        // an Activity, the click does nothing.
        mBinding.ivBack.setOnClickListener((v) -> {
            if (mContext instanceof Activity)
                ((Activity) mContext).finish();
        });

        // Clicks before a listener is set, or after it is set to null, are ignored.
        mBinding.tvMenuLeft.setOnClickListener((v) -> {
            if (onTittleMenuClickListener != null)
                onTittleMenuClickListener.onMenuLeftClick(v);
        });

        mBinding.tvMenuRight.setOnClickListener((v) -> {
            if (onTittleMenuClickListener != null)
                onTittleMenuClickListener.onMenuRightClick(v);
        });
    }

    public void setOnTittleMenuClickListener(OnTittleMenuClickListener l) {
        onTittleMenuClickListener = l;
    }


    //标题
    public void setTittle(String tittle) {
        this.tittle = tittle;
        mBinding.tvTitle.setText(tittle);
    }

    public void setTitleTextSize(float size) {
        // TextView.setTextSize(float) reads the value as scaled pixels (sp); the size is not kept
        // in a field and has no XML attribute here.
        mBinding.tvTitle.setTextSize(size);
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        mBinding.tvTitle.setTextColor(titleTextColor);
    }

    public void setBackButtonVisibility(int backButtonVisibility) {
        this.backButtonVisibility = backButtonVisibility;
        mBinding.ivBack.setVisibility(backButtonVisibility);
    }

    public void setBackButtonRes(int backButtonRes) {
        this.backButtonRes = backButtonRes;
        mBinding.ivBack.setImageResource(backButtonRes);
    }




    //左侧菜单
    public void setMenuLeftText(String menuLeftText) {
        this.menuLeftText = menuLeftText;
        mBinding.tvMenuLeft.setText(menuLeftText);
    }

    public void setMenuLeftTextColor(int menuLeftTextColor) {
        this.menuLeftTextColor = menuLeftTextColor;
        mBinding.tvMenuLeft.setTextColor(menuLeftTextColor);
    }

    public void setMenuLeftImg(int menuLeftImg) {
        this.menuLeftImg = menuLeftImg;
        // The icon goes on the left of the text and resource id 0 clears it; the right menu does
        // the same, so its icon also sits left of its text.
        mBinding.tvMenuLeft.setCompoundDrawablesWithIntrinsicBounds(menuLeftImg, 0, 0, 0);
    }



    //右侧菜单
    public void setMenuRightText(String menuRightText) {
        this.menuRightText = menuRightText;
        mBinding.tvMenuRight.setText(menuRightText);
    }

    public void setMenuRightTextColor(int menuRightTextColor) {
        this.menuRightTextColor = menuRightTextColor;
        mBinding.tvMenuRight.setTextColor(menuRightTextColor);
    }

    public String getMenuRightText(){
        // Reads the TextView rather than the menuRightText field, so text set directly through
        // getBinding() is returned too.
        return mBinding.tvMenuRight.getText().toString();
    }

    public void setMenuRightImg(int menuRightImg) {
        this.menuRightImg = menuRightImg;
        mBinding.tvMenuRight.setCompoundDrawablesWithIntrinsicBounds(menuRightImg, 0, 0, 0);
    }



    //状态栏
    public void setStatusBarBackgroundColor(int statusBarBackgroundColor) {
        this.statusBarBackgroundColor = statusBarBackgroundColor;
        mBinding.statusBar.setBackgroundColor(statusBarBackgroundColor);
    }

    public void setStatusBarVisibility(int statusBarVisibility) {
        this.statusBarVisibility = statusBarVisibility;
        mBinding.statusBar.setVisibility(statusBarVisibility);
        // The height is set to the status bar height for VISIBLE and also INVISIBLE, because an
        // invisible view still takes its space; GONE leaves the existing layout params.
        if(statusBarVisibility==VISIBLE||statusBarVisibility==INVISIBLE)
            mBinding.statusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(mContext)));
    }

    public void setFitStatusBarTextColor(boolean fitStatusBarTextColor) {
        this.fitStatusBarTextColor = fitStatusBarTextColor;

        // Acts only when the flag is true and the context is an Activity; passing false later does
        // not undo an earlier ImmersionBar setup. It uses the current statusBarBackgroundColor, so
        // a later setStatusBarBackgroundColor recolors only the strip view, not the system bar.
        if(fitStatusBarTextColor&&mContext instanceof Activity){
            ImmersionBar.with((Activity)mContext)
                    .statusBarColorInt(statusBarBackgroundColor)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    //toolbar背景色
    public void setToolbarBackgroundColor(int toolbarBackgroundColor) {
        this.toolbarBackgroundColor = toolbarBackgroundColor;
        mBinding.toolbar.setBackgroundColor(toolbarBackgroundColor);
    }

    //分割线
    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        mBinding.divider.setBackgroundColor(dividerColor);
    }

    public void setDividerVisibility(int dividerVisibility) {
        this.dividerVisibility = dividerVisibility;
        mBinding.divider.setVisibility(dividerVisibility);
    }

    public TitleViewBinding getBinding(){
        return mBinding;
    }

    /**
     * 点击事件监听器
     */
    public interface OnTittleMenuClickListener {
        void onMenuLeftClick(View v);

        void onMenuRightClick(View v);
    }
}
