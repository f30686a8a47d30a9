/*
 * Drop-down popup offering two choices, recommended and my follows. It highlights the choice
 * matching status and reports a tap through viewOnclick, with true meaning recommended. Showing it
 * dims the host Activity window to 0.7 alpha and dismissing restores 1, so the context must be an
 * Activity. The click handlers call the listener without a null check, so call setViewOnclick
 * before the user can tap.
 */
package com.dorrador.health.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorrador.health.R;

public class BBSFollowPopupWindow extends PopupWindow {

    private Context context ;
    private viewOnclick viewOnclick ;
    private String status;//默认推荐关注（"0"）

    public BBSFollowPopupWindow(Context context, String status){
        super(context,null,0);
        this.context = context;
        this.status = status;
        setCustomPopupWindow();
    }

    //设置view
    private void setCustomPopupWindow(){
        View view = LayoutInflater.from(context).inflate(R.layout.popupwind_bbsfollow,null);
        TextView tvRecommend =(TextView)view.findViewById(R.id.tv_recommend);
        TextView myFollow = (TextView)view.findViewById(R.id.my_follow);
        // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
        this.setFocusable(true);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_dialog_bg));
        this.setOutsideTouchable(true); // 点击外部dismiss
        this.setContentView(view); // 设置view
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT); // 设置弹出窗口的宽
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);//设置弹出窗口的高
        // Any status other than "0", including null, highlights my follows.
        if ("0".equals(status)){
            tvRecommend.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }else {
            myFollow.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
        }
        tvRecommend.setOnClickListener(v->{
            viewOnclick.onclick(true);
            this.dismiss();
        });
        myFollow.setOnClickListener(v->{
            viewOnclick.onclick(false);
            this.dismiss();
        });

        // Restores full opacity however the popup closes, whether by an option tap or an outside
        // touch.
        this.setOnDismissListener(()->{
            setWindowAlpha(1);
        });
    }

    public void setViewOnclick(BBSFollowPopupWindow.viewOnclick viewOnclick){

        this.viewOnclick = viewOnclick;

    }

    @Override
    public void showAsDropDown(View parent) {
        // On API 24 only, the height becomes the space from the anchor's bottom to the screen
        // bottom. For example, a 1920-pixel screen and an anchor bottom at 300 give 1620.
        if (Build.VERSION.SDK_INT == 24) {
            Rect rect = new Rect();
            parent.getGlobalVisibleRect(rect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(parent);
        // Dimming happens after showing, and the dismiss listener undoes it.
        setWindowAlpha(0.7f);
    }
    /**
     * Rewrites the Activity window's attributes with the given alpha; 1 is fully opaque.
     */
    private void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    //点击事件回调
    public interface viewOnclick{

        void onclick(boolean isRecommend);// true 为推荐关注 false为我的关注
    }
}
