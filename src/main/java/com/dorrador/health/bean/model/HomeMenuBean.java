/*
 * Home-screen menu tile holding an icon resource, a label and a target class, and onDo picks how
 * to open that target. A web page goes through DataHolder and CommonWebViewActivity. ScaleFragment
 * and BBSFragment send index 1 or 2 to the ChannelManager channel keyed by MainActivity.
 * BBSActivity uses its own start method, and a null class shows a toast.
 */
package com.dorrador.health.bean.model;

import android.content.Intent;
import android.view.View;

import com.quavovex.channel.ChannelManager;
import com.zenvavia.common.utils.ToastUtil;
import com.dorrador.health.R;
import com.dorrador.health.module.bbs.BBSActivity;
import com.dorrador.health.module.bbs.old.BBSFragment;
import com.dorrador.health.module.common.CommonWebViewActivity;
import com.dorrador.health.module.main.MainActivity;
import com.dorrador.health.module.scale.ScaleFragment;
import com.dorrador.health.util.UserUtils;
import com.dorrador.health.widgets.recyclerview.BaseBindModel;

public class HomeMenuBean implements BaseBindModel {
    //图标,文字,url
    public int res;
    public String text;
    public Class clazz;

    /**
     * Set only by the four-argument constructor. The CommonWebViewActivity tile needs it, since
     * onDo appends the user id to it.
     */
    public String url;

    public HomeMenuBean(int res, String text, Class clazz) {
        this.res = res;
        this.text = text;
        this.clazz = clazz;
    }

    public HomeMenuBean(int res, String text, Class clazz, String url) {
        this.res = res;
        this.text = text;
        this.clazz = clazz;
        this.url = url;
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_home_menu;
    }

    @Override
    public void onDo(View view) {
        if (clazz != null) {
            if (clazz == CommonWebViewActivity.class) {
                // The page address travels in DataHolder under the key url, not in the intent, and
                // replaces whatever DataHolder held before.
                DataHolder.getInstance().save("url", url + UserUtils.getUserId());
                CommonWebViewActivity.startAct(view.getContext(), 1, "会员管理");
            } else if (clazz == ScaleFragment.class) {
                ChannelManager.key(MainActivity.class).onDo(1);
            } else if (clazz == BBSFragment.class) {
                ChannelManager.key(MainActivity.class).onDo(2);
            } else if (clazz == BBSActivity.class) {
                BBSActivity.start(view.getContext());
            } else {
                // Any other class must be an Activity, because it is started with an explicit
                // intent.
                Intent intent = new Intent(view.getContext(), clazz);
                view.getContext().startActivity(intent);
            }

        } else {
            ToastUtil.toast("暂未开放");
        }

    }
}
