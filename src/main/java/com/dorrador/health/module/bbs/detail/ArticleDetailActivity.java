/*
 * Shows one article in a WebView. A caller uses start to pack the article id, title, thumbnail,
 * type, an optional direct url and a share flag into the intent. initView reads them back under
 * the same keys, sets the title bar and wires its left menu to share a link built from the id.
 * initData then loads either the direct url or a page address built from the id, type and user
 * token, and a progress bar follows the page load.
 */
package com.dorrador.health.module.bbs.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenvavia.common.widget.TitleView;
import com.dorrador.health.R;
import com.dorrador.health.base.MyBaseActivity;
import com.dorrador.health.bean.response.DetailsArticleBean;
import com.dorrador.health.databinding.ActivityArticleDetailsBinding;
import com.dorrador.health.module.share.ShareModule;
import com.dorrador.health.util.UserUtils;

/**
 * 文章详情
 */
public class ArticleDetailActivity extends MyBaseActivity<ActivityArticleDetailsBinding> {

    /**
     * Read from the extras in initView, then used both for the share link and for the page address
     * built in initData.
     */
    public String id;
    private String type;
    private String title, thumbnail, url;
    private boolean isNeedShare = true;
    private WebSettings webSettings;
    private DetailsArticleBean model;

    /**
     * Shorter form that passes a null url, so initData builds the page address itself instead of
     * loading a direct link.
     */
    public static void start(Context context, boolean isNeedShare, String Id, String title, String image,String type) {
        start(context, isNeedShare, Id, title, image,null,type);
    }
    public static void start(Context context,boolean isNeedShare, String Id, String title, String image,String url,String type) {
        Intent starter = new Intent();
        Bundle bundle = new Bundle();
        // These keys ("Id", "ti", "thum", "type", "url", "isNeedShare") must match the ones
        // initView reads. A renamed key reads back as null, or as false for the flag.
        bundle.putString("Id", Id);
        bundle.putString("ti", title);
        bundle.putString("thum", image);
        bundle.putString("type",type);
        bundle.putString("url",url);
        bundle.putBoolean("isNeedShare",isNeedShare);
        starter.putExtras(bundle);
        starter.setClass(context, ArticleDetailActivity.class);
        context.startActivity(starter);
    }
      @Override
      protected int getContentViewLayoutID() {
        return R.layout.activity_article_details;
       }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("Id");
        title = bundle.getString("ti");
        thumbnail=bundle.getString("thum");
        type=bundle.getString("type");
        url=bundle.getString("url");
        isNeedShare=bundle.getBoolean("isNeedShare");
        // An empty or missing title leaves the title the layout already shows.
        if (!TextUtils.isEmpty(title)){
            mBinding.title.setTittle(title);
        }
        // The left menu is the share button. With the flag false it is set to GONE, so its click
        // listener can never fire.
        mBinding.title.getBinding().tvMenuLeft.setVisibility(isNeedShare?View.VISIBLE:View.GONE);

        mBinding.title.setOnTittleMenuClickListener(new TitleView.OnTittleMenuClickListener() {
            @Override
            public void onMenuLeftClick(View view) {
                // The shared link carries only the article id, not the type or the token.
                String sharulr ="http://article.example/index.html?articleId="+id;
                  new ShareModule<>(ArticleDetailActivity.this, sharulr, title, thumbnail)
                        .startShare();
            }

            @Override
            public void onMenuRightClick(View view) {

            }
        });
    }



    @Override
    protected void initData() {
        super.initData();
        String tokenid =UserUtils.getToken();
        // Worked example: id 12, type 3 and token abc give "...?articleId=12&type=3&token=abc". A
        // null token is appended as the text "null" by Java string concatenation.
        String ulr = "https://article.example/index.html?articleId="+id+"&type="+type+"&token="+tokenid;
        // A non-empty url passed to start replaces the built address.
        if(!TextUtils.isEmpty(url)){
            ulr=url;
        }

        mBinding.wv.getSettings().setJavaScriptEnabled(true);
        // The progress bar is shown when a page starts and hidden when it finishes. Every page
        // loaded in this view repeats that cycle, including followed links.
        mBinding.wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mBinding.hpb.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mBinding.hpb.setVisibility(View.VISIBLE);
            }
        });
        mBinding.wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 and is passed straight to the bar.
                mBinding.hpb.setProgress(newProgress);
            }
        });
        mBinding.wv.loadUrl(ulr);

    }
}
