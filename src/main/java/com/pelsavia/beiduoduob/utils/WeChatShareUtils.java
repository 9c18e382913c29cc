/*
 * Downloads an image and builds a WeChat image message with a 150 px wide thumbnail. It sends the
 * message through App's shared API object and closes the popup once WeChat accepts the request.
 */
package com.pelsavia.beiduoduob.utils;

import android.graphics.Bitmap;

import com.pelsavia.beiduoduob.base.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import razerdp.basepopup.BasePopupWindow;

/**
 * 微信图片分享（WeChat OpenSDK）。
 */
public class WeChatShareUtils {

    private static final int THUMB_SIZE = 150;

    /**
     * 下载网络图片后分享到微信：scene 为 SendMessageToWX.Req.WXSceneSession(0) 发给好友，
     * WXSceneTimeline(1) 发到朋友圈。请求交给微信后关闭 popup；微信拒收（如未安装）时提示。
     */
    public static void shareNetImageToWeChat(String url, final int scene, final BasePopupWindow popup) {
        ImgUtils.decodeUriAsBitmapFromNet(url).subscribe(bitmap -> {
            WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
            // The thumbnail keeps its aspect ratio in integer math, e.g. 1080x1920 gives
            // 150*1920/1080 = 266. Math.max keeps very wide images at least 1 px tall.
            int thumbHeight = Math.max(1, THUMB_SIZE * bitmap.getHeight() / bitmap.getWidth());
            // true recycles only the scaled copy, while the original bitmap stays inside
            // WXImageObject.
            message.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, thumbHeight, true), true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "img" + System.currentTimeMillis();
            req.message = message;
            req.scene = scene;
            if (App.getWXApi().sendReq(req)) {
                popup.dismiss();
            } else {
                ToastUtil.show("分享失败，请确认已安装微信");
            }
        }, e -> ToastUtil.show("图片下载失败"));
    }
}
