/*
 * Shows the user's invite code and a QR code for an invite link built from it. A share button
 * opens a popup for that link, and a long press on the code saves its image. initData builds url,
 * then getQrCode decodes the logo on a background thread and posts it to handler. On the main
 * thread, handler draws the QR code from url and the logo and stores it in codeBitmap, which the
 * long-press listener reads.
 */
package com.pelsavia.beiduoduob.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.popupwindow.SharePopupWindow;
import com.pelsavia.beiduoduob.model.bean.ShareBean;
import com.pelsavia.beiduoduob.utils.FileUtils;
import com.pelsavia.beiduoduob.utils.ImgUtils;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class MyShareActivity extends BaseActivity {

    /**
     * Built in initData before getQrCode starts, and read later by the handler and by
     * getShareData.
     */
    private String url;
    private String userId;
    /**
     * Stays null until the handler runs, so an early long press shows the download-failed toast.
     */
    private Bitmap codeBitmap;
    private Bitmap logo;
    private ShareBean shareVo;
    @BindView(R.id.tv_share_code)
    TextView tvShareCode;
    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.img_code)
    ImageView img_code;
    @BindView(R.id.rel_main)
    RelativeLayout rel_main;

    @Override
    public void initView() {
        super.initView();
        // Routes share taps to this activity's onClick override.
        btn_share.setOnClickListener(this);
        img_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (codeBitmap != null) {
                    FileUtils.saveBitmapToLocal(codeBitmap, FileUtils.getImgUrl(), MyShareActivity.this);
                } else {
                    ToastUtil.show(getString(R.string.tip_img_down_fail));
                }
                // Returns false, so the long press is not reported as consumed.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        setToolBarTitle("邀请好友");
        userId=SPUtils.getString(UserConstant.id);
        String inviteCode = SPUtils.getString(UserConstant.inviteCode);
        // With no stored invite code, the label keeps its layout text.
        if(!TextUtils.isEmpty(inviteCode)){
            tvShareCode.setText("我的邀请码:"+inviteCode);
        }
        url="http://203.0.113.10/register.html?inviteCode="+inviteCode+"&userType=1";
        getQrCode();
    }

    // 获取二维码
    private void getQrCode() {
        // Decodes the logo off the main thread; only the Message crosses back to the handler.
        new Thread() {
            @Override
            public void run() {
                super.run();
                logo = ImgUtils.decodeResourceAsBitmap(MyShareActivity.this, R.mipmap.iv_logo_xx);
                Message message = new Message();
                message.obj = logo;
                handler.sendMessage(message);
            }
        }.start();
    }


    /**
     * Created during activity construction, so it handles messages on the main thread, where
     * setting the image is allowed. The QR code is 400 by 400 with the logo passed in msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            codeBitmap = CodeUtils.createImage(url, 400, 400, (Bitmap) msg.obj);
            img_code.setImageBitmap(codeBitmap);
        }
    };


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_share:
                getShareData();
                break;
        }
    }


    /**
     * Builds a new ShareBean on each tap and anchors the popup on rel_main.
     */
    private void getShareData() {
        shareVo = new ShareBean();
        shareVo.setShareUrl(url);
        shareVo.setShareTitle("贝多多，财富倍增");
        shareVo.setShareDes("安全，诚信，专业，便捷！提供资金双向业务办理，您需要的就是我们正在做的");
        new SharePopupWindow(this, rel_main, shareVo).showPopupWindow();
    }


    @Override
    protected int layoutRes() {
        return R.layout.activity_my_share;
    }
}
