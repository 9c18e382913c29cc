/*
 * Bottom popup that shares a web page link to WeChat, either to a chat or to the timeline. The two
 * layouts' click handlers call shareToWX with the matching scene and then dismiss. shareToWX fills
 * a WXWebpageObject and a WXMediaMessage from the ShareBean, attaches the app logo as thumbnail
 * bytes, and sends the request through the app-wide WeChat API from App.getWXApi.
 */
package com.pelsavia.beiduoduob.globle.popupwindow;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.App;
import com.pelsavia.beiduoduob.model.bean.ShareBean;
import com.pelsavia.beiduoduob.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import razerdp.basepopup.BasePopupWindow;

/**
 * Describe: 分享的PopupWindow
 */
public class SharePopupWindow extends BasePopupWindow {

    private Activity activity;
    private View view;

    private ShareBean shareBean;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.activity_my_share_pop);
    }

    public SharePopupWindow(Activity activity, View view, ShareBean shareBean) {
        super(activity);
        // Kept because shareToWX needs its resources to decode the logo, and initPopup reads its
        // window attributes.
        this.activity = activity;
        this.view = view;
        this.shareBean = shareBean;
        initPopup();
    }

    private WindowManager.LayoutParams params;
    private void initPopup() {
        params = activity.getWindow().getAttributes();

        setBackground(0);

        setBackgroundColor(activity.getResources().getColor(R.color.cor_20000000));
        setAllowDismissWhenTouchOutside(true);
        setPopupGravity(Gravity.BOTTOM);
        setAdjustInputMethod(true);

        LinearLayout lay_share_friends = (LinearLayout) findViewById(R.id.lay_share_friends);
        LinearLayout lay_share_circle = (LinearLayout) findViewById(R.id.lay_share_circle);
        lay_share_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares before dismissing; the popup closes whether or not a request was sent.
                shareToWX(SendMessageToWX.Req.WXSceneSession);
                dismiss();
            }
        });
        lay_share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareToWX(SendMessageToWX.Req.WXSceneTimeline);
                dismiss();
            }
        });
    }

    private void shareToWX(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareBean.getShareUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = shareBean.getShareTitle();
        message.description = shareBean.getShareDes();
        // The logo is decoded from resources on every share; if decoding returns null, no request
        // is sent at all.
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.iv_logo_xx);
        if (bmp != null) {
           message.thumbData = Util.bmpToByteArray(bmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is "webpage" followed by the current milliseconds, giving each
            // request a distinct tag.
            req.transaction = buildTransaction("webpage");
            req.message = message;
            // The scene is chosen by the caller: WXSceneSession for a friend, WXSceneTimeline for
            // the timeline.
            req.scene = scene;
            App.getWXApi().sendReq(req);
        }
    }

    private String buildTransaction(final String type) {
        // A null type yields just the millisecond count as a string; otherwise the type is put in
        // front of it.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
