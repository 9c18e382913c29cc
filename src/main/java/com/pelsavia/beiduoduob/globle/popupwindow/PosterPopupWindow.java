/*
 * Bottom popup that previews a poster and lets the user share it to WeChat or save it. setBean
 * stores the poster and loads its image with Glide; the constructor only wires the buttons, so
 * setBean is needed for the preview. Each action button calls getShareOrDownImage with a code.
 * That method sends the poster id and the stored user name through NetWorkUtil.download. The
 * string in the reply is then passed on as the image address, either to WeChat sharing or to a
 * bitmap download that is saved to a local file.
 */
package com.pelsavia.beiduoduob.globle.popupwindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.PosterBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.FileUtils;
import com.pelsavia.beiduoduob.utils.ImgUtils;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.pelsavia.beiduoduob.utils.WeChatShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * Describe:海报分享到微信或下载到本地的PopupWindow
 */
public class PosterPopupWindow extends BasePopupWindow implements View.OnClickListener{

    ImageView popupPosterImage;
    TextView cancel;
    TextView circleFriends;
    TextView wechat;
    TextView downPoster;
    TextView phone;
    RelativeLayout image_view;

    /**
     * Poster whose id goes into every share or save request; replaced by setBean.
     */
    PosterBean.ListBean rowsBean;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.poster_popup);
    }
    public PosterPopupWindow(Context context, PosterBean.ListBean rowsBean) {
        super(context);
        this.rowsBean = rowsBean;
        this.context = context;
        setBackground(0);
        setBackgroundColor(context.getResources().getColor(R.color.cor_20000000));
        setAllowDismissWhenTouchOutside(true);

        setPopupGravity(Gravity.BOTTOM);
        setAdjustInputMethod(true);

        popupPosterImage = (ImageView) findViewById(R.id.popup_poster_image);

        cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        circleFriends = (TextView) findViewById(R.id.circle_friends);
        circleFriends.setOnClickListener(this);
        wechat = (TextView) findViewById(R.id.wechat);
        wechat.setOnClickListener(this);
        downPoster = (TextView) findViewById(R.id.down_poster);
        downPoster.setOnClickListener(this);
        phone = (TextView) findViewById(R.id.phone);
        // Shows the stored user name, the same value sent as "message" with each request.
        phone.setText( SPUtils.getString(UserConstant.userName));
        image_view = (RelativeLayout) findViewById(R.id.image_view);
        image_view.setOnClickListener(this);
    }

    /**
     * Assigned in the constructor; used for the progress subscriber, for Glide and for saving the
     * file.
     */
    private Context context;
    @Override
    public void onClick(View v) {
        // The three action buttons all go through getShareOrDownImage. Cancel and the outer
        // image_view area only dismiss.
        switch (v.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.circle_friends:

                getShareOrDownImage(1);


                break;
            case R.id.wechat:

                getShareOrDownImage(2);

                break;
            case R.id.down_poster:
                getShareOrDownImage(3);
                break;

            case R.id.image_view:

                dismiss();
                break;
        }
    }

    /**
     * 1：分享到朋友圈；2：分享给微信好友；3：下载海报到本地
     */
    private void getShareOrDownImage(final int action){
        // Holds two entries: the poster id, and the user name under "message".
        Map<String, Object> map = new HashMap<>(4);

        map.put("id",rowsBean.getId());
        map.put("message",SPUtils.getString(UserConstant.userName));


        SubscriberOnNextListener<BaseBean<String>> delayOnNext = new SubscriberOnNextListener<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> baseBean) {
                // Catches failures thrown while starting a share or the download; a failed save
                // inside the bitmap stream is reported by the error consumer instead.
                try {
                    switch (action) {
                        case 1:
                            // Code 1 targets the WeChat timeline and code 2 a single chat; both
                            // pass this popup along and do not dismiss it here.
                            WeChatShareUtils.shareNetImageToWeChat(baseBean.getData(), SendMessageToWX.Req.WXSceneTimeline, PosterPopupWindow.this);
                            break;
                        case 2:
                            WeChatShareUtils.shareNetImageToWeChat(baseBean.getData(), SendMessageToWX.Req.WXSceneSession, PosterPopupWindow.this);
                            break;
                        case 3:
                            // Code 3 loads the returned image as a Bitmap, writes it to the path
                            // from FileUtils.getImgUrl, and only then dismisses; on error it shows
                            // a toast and the popup stays open.
                            ImgUtils.decodeUriAsBitmapFromNet(baseBean.getData()).subscribe(new Consumer<Bitmap>() {
                                @Override
                                public void accept(Bitmap bitmap) throws Exception {
                                    FileUtils.saveBitmapToLocal(bitmap,FileUtils.getImgUrl(),context);
                                    dismiss();
                                }
                            }, throwable -> ToastUtil.show("图片保存失败"));

                            break;
                    }

                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.show("操作失败");
                }
            }

            @Override
            public void onError(String errorMsg) {
                // Only the parent handling runs; no toast or dismissal is added for a failed
                // request.
                super.onError(errorMsg);

            }
        };
        NetWorkUtil.getInstance().download(map,new ProgressSubscriber<>(delayOnNext,context,true));
    }

    /**
     * Must be called before showing for the preview to appear, since the constructor loads no
     * image.
     */
    public void setBean(PosterBean.ListBean rowsBean){
        this.rowsBean = rowsBean;

        Glide.with(context).load(rowsBean.getPImg()).into(popupPosterImage);
    }
}
