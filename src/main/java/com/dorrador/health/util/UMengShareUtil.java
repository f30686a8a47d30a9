/*
 * Shares content to social platforms. Single images and web links go through the UMeng ShareAction
 * builder, which reports the outcome to the caller's UMShareListener. Multiple images instead use
 * an ACTION_SEND_MULTIPLE intent, aimed at a platform activity chosen by getComponentName.
 */
package com.dorrador.health.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;

public class UMengShareUtil {
    /**
     * 单独的一张图片分享
     *
     * @param context
     * @param snsPlatform
     * @param filePath
     */
    public static void shareImage(Activity context, SHARE_MEDIA snsPlatform, String filePath, UMShareListener shareListener) {
        // The image is built straight from the path; the callback receives the share outcome.
        File file = new File(filePath);
        UMImage image = new UMImage(context, file);//传入二进制文件,可以用bitmap去转化
        new ShareAction(context).setPlatform(snsPlatform).withMedia(image).setCallback(shareListener).share();
    }


    public static void shareUrl(Activity context, SHARE_MEDIA snsPlatform, String url, String title, String imgUrl, UMShareListener shareListener) {
        // imgUrl becomes the thumbnail, and title is used for both the link title and its
        // description.
        UMImage image = new UMImage(context, imgUrl);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(title);//描述
        new ShareAction(context).setPlatform(snsPlatform).withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 批量图片分享
     *
     * @param context
     * @param snsPlatform
     * @param filePaths
     */
    public static void shareMultiImage(Context context, SHARE_MEDIA snsPlatform, ArrayList<String> filePaths) {
        Intent shareIntent = new Intent();
        ComponentName comp = getComponentName(snsPlatform);
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        // NEW_TASK is needed because the caller may pass a non-Activity Context.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/*");
        ArrayList<Uri> imageUris = new ArrayList<Uri>();
        Uri uri = null;
        for (String filePath : filePaths) {
            // One content URI per path, kept in the given order; the receiving app is granted read.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));
            imageUris.add(uri);
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        Intent li = Intent.createChooser(shareIntent, "分享图片");
        context.startActivity(li);
    }

    /**
     * Only WEIXIN, WEIXIN_CIRCLE and QQ map to explicit share activities; every other platform
     * returns null.
     */
    private static ComponentName getComponentName(SHARE_MEDIA snsPlatform) {
        ComponentName comp = null;
        if (snsPlatform == SHARE_MEDIA.WEIXIN) {//分享到微信好友
            comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        } else if (snsPlatform == SHARE_MEDIA.WEIXIN_CIRCLE) {//分享到微信朋友圈
            comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        } else if (snsPlatform == SHARE_MEDIA.QQ) {
            comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        }

        return comp;
    }


}
