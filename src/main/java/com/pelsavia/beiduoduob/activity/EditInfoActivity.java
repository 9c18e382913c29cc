/*
 * Shows the profile passed in the launching intent and lets the user change the avatar, open
 * nickname editing, or continue identity and work verification. Tapping the avatar dims the window
 * and slides up a camera, album and cancel popup. The chosen picture comes back through
 * onActivityResult and is uploaded as a multipart file. The returned file URL is then saved as the
 * avatar in a second request, after which the view updates and an UPDATE_HEAD event is posted. The
 * EventBus registration in initData is paired with unregistration in onDestroy, and while
 * registered a nickname event or a "refresh_certification" string updates what is shown.
 */
package com.pelsavia.beiduoduob.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.ProgressHUD;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.MemberInfoBean;
import com.pelsavia.beiduoduob.model.bean.UploadFileBean;
import com.pelsavia.beiduoduob.model.event.MessageEvent;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.ImgUtils;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.TakePhotoUtils;
import com.pelsavia.beiduoduob.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */
public class EditInfoActivity extends BaseActivity {
    public static final String UPDATE_All = "UPDATE_All";
    /**
     * Flags carried by MessageEvent: UPDATE_NICK_NAME is matched in eventBus to replace the shown
     * nickname, and UPDATE_HEAD is posted with the new avatar URL once it has been saved.
     */
    public static final String UPDATE_HEAD = "UPDATE_HEAD";
    public static final String UPDATE_NICK_NAME = "UPDATE_NICK_NAME";

    @BindView(R.id.lay_main)
    LinearLayout lay_main;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.edit_name)
    TextView edit_name;
    @BindView(R.id.txt_tel)
    TextView txt_tel;
    @BindView(R.id.iv_arrow_right)
    ImageView iv_arrow_right;
    @BindView(R.id.rl_authentication)
    RelativeLayout rlAuthentication;
    @BindView(R.id.tv_user_authentication)
    TextView tvAuthentication;

    /**
     * Window attributes read once in initData; popup and dismiss change only alpha (0.3 while the
     * popup shows, 1 afterwards) and write them back.
     */
    private WindowManager.LayoutParams params;
    /**
     * Guards popup and dismiss so dimming and undimming happen once per showing; dismiss resets it
     * so the next tap can show the popup again.
     */
    private boolean mIsShowing = false;
    private PopupWindow popupWindow;
    private String bitmapString = "";//头像
    /**
     * Profile taken from the "member" extra; setInfo leaves the views unfilled when it is null.
     */
    private MemberInfoBean bean;
    /**
     * Path of the last cropped or compressed picture, set in onActivityResult and handed to
     * uploadImg.
     */
    private String imgPath;
    private ProgressHUD mProgressHUD;

    @Override
    public void initData() {
        try{
            // Registered here and unregistered in onDestroy, so eventBus only receives events
            // during that span.
            EventBus.getDefault().register(this);
            params = getWindow().getAttributes();
            bean = (MemberInfoBean) getIntent().getSerializableExtra("member");
            TakePhotoUtils takePhotoUtils = new TakePhotoUtils();
            takePhotoUtils.applyPermission(this);
            setToolBarTitle(getString(R.string.my_info));
            setInfo();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on the main thread because it touches views. A "refresh_certification" string reloads
     * the real-name flag from SPUtils into bean and redraws everything; an UPDATE_NICK_NAME
     * MessageEvent replaces only the visible nickname, leaving bean's nickname unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Object event){
        if(event instanceof String){
            if("refresh_certification".equals(event)){
                bean.setIsAuth(SPUtils.getInt(UserConstant.isAuth));
                setInfo();
            }
        }
        if(event instanceof MessageEvent){
            MessageEvent e = (MessageEvent) event;
            if(UPDATE_NICK_NAME.equals(e.getFlag())) {
                edit_name.setText(e.getContent());
            }
        }
    }

    /**
     * 设置信息
     */
    private void setInfo() {
        // Maps the two status codes to the authentication row: it stays clickable only where the
        // user can act (no real-name check, work not submitted, work rejected), while under review
        // or fully verified disables it, and only full verification hides the arrow. For example,
        // isAuth=1 and work=1 shows 审核中 and disables the row. Combinations outside these branches
        // leave the row as it was.
        try{
            if(bean != null){
                edit_name.setText(bean.getNickName());
                txt_tel.setText(bean.getUserName());
                int work = bean.getWorkAttestation();   //用户工作认证状态  0:未认证   1:审核中 2.审核通过   3.未通过
                int isAuth = bean.getIsAuth();     //0 未实名认证  1已实名认证
                if(isAuth == 1 && work == 2) {  //2.审核通过
                    tvAuthentication.setText("已认证");
                    rlAuthentication.setEnabled(false);
                    iv_arrow_right.setVisibility(View.INVISIBLE);
                    tvAuthentication.setTextColor(getResources().getColor(R.color.cor_black));
                }else if(isAuth == 0) {     //未实名认证
                    tvAuthentication.setText("未实名认证");
                    rlAuthentication.setEnabled(true);
                }else if(isAuth == 1 && work == 1) {    //1:审核中
                    tvAuthentication.setText("审核中");
                    rlAuthentication.setEnabled(false);
                }else if(isAuth == 1 && work == 3) {    //3.未通过
                    tvAuthentication.setText("认证未通过");
                    rlAuthentication.setEnabled(true);
                }else if(isAuth == 1 && work == 0) {    //0:未认证
                    tvAuthentication.setText("未工作认证");
                    rlAuthentication.setEnabled(true);
                }
                ImgUtils.setCircleImg(this, bean.getAvatar(), iv_head);
            }
        }catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_authentication, R.id.iv_head, R.id.rl_edit_nick_name})
    public void onViewClicked(View view) {
        // Quick repeated taps are dropped here as well as by the debouncing listeners that call
        // this method.
        if(ClickEventUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_head:  //编辑头像
                popup();
                break;
            case R.id.rl_edit_nick_name:    //修改昵称
                // The current nickname goes along as "nickName"; a changed name is shown when an
                // UPDATE_NICK_NAME MessageEvent reaches eventBus.
                Intent intent = new Intent(this, EditNickNameActivity.class);
                intent.putExtra("nickName", bean.getNickName());
                startActivity(intent);
                break;
            case R.id.rl_authentication:
                // Real-name verification comes first. Once it is done, work verification opens
                // only for states 0 (not submitted) or 3 (rejected), so states 1 and 2 do nothing,
                // matching the row being disabled in setInfo.
                if(bean.getIsAuth() == 0) {
                    startActivity(new Intent(this, SetIDActivity.class));
                }else {
                    if(bean.getWorkAttestation() == 0 || bean.getWorkAttestation() == 3) {
                        startActivity(new Intent(this, WorkAuthenticationActivity.class));
                    }
                }
                break;
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_edit_info;
    }

    /**
     * 编辑头像
     */
    public void popup() {
        // The popup is built on the first tap and reused afterwards.
        if (popupWindow == null) {
            initPopup();
        }
        if (!mIsShowing) {
            // Dimming lowers the whole activity window's alpha; dismiss restores it to 1.
            params.alpha = 0.3f;
            getWindow().setAttributes(params);
            this.popupWindow.showAtLocation(lay_main, Gravity.BOTTOM, 0, 0);
            mIsShowing = true;
        }
    }

    /**
     * Acts only while the popup exists and is marked showing, clearing the flag and restoring full
     * window alpha.
     */
    public void dismiss() {
        if (this.popupWindow != null && mIsShowing) {
            this.popupWindow.dismiss();
            mIsShowing = false;
            params.alpha = 1f;
            getWindow().setAttributes(params);
        }
    }

    /**
     * 初始化编辑头像视图
     */
    private void initPopup() {
        //加载布局
        View popupView = View.inflate(this, R.layout.activity_edit_head_pop, null);
        this.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);//动画效果
        this.popupWindow.setTouchable(true);//设置PopupWindow可触摸
        this.popupWindow.setOutsideTouchable(true);//设置非PopupWindow区域可触摸
        // Back or a touch outside closes it too: undim and let the next tap show it again.
        this.popupWindow.setOnDismissListener(this::dismiss);
        // Giving the popup a background drawable, here one with no bitmap to draw, is what lets
        // PopupWindow react to outside touches and the back key on older Android versions.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mIsShowing = false;
        TextView cancelTv = popupView.findViewById(R.id.txt_cancel);
        final TextView cameraTv = popupView.findViewById(R.id.txt_photo_graph);
        TextView picTv = popupView.findViewById(R.id.txt_album);

        cameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//照相
                // Each option first closes the popup and undims, then hands off to TakePhotoUtils;
                // the picture returns in onActivityResult.
                dismiss();
                TakePhotoUtils takePhotoUtils = new TakePhotoUtils();
                takePhotoUtils.photograph(EditInfoActivity.this,true);
            }
        });
        picTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//相册
                dismiss();
                TakePhotoUtils photo = new TakePhotoUtils();
                photo.takePhoto(EditInfoActivity.this,true);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled pick leaves imgPath and the avatar
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    try{
                        // 图片选择结果回调
                        List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                        // With several items the last one wins, and within an item a compressed
                        // path overrides a cropped one; for example, an item both cropped and
                        // compressed ends with getCompressPath. If neither flag is set, imgPath
                        // keeps its earlier value.
                        for (LocalMedia localMedia : localMedias) {
                            if(localMedia.isCut()){
                                imgPath = localMedia.getCutPath();
                            }
                            if (localMedia.isCompressed()) {
                                imgPath = localMedia.getCompressPath();
                            }
                        }
                        Bitmap bitmap = ImgUtils.decodeUriAsBitmap(imgPath);
                        bitmapString = ImgUtils.bitmapToString(bitmap);
                        uploadImg(bitmapString, imgPath);   //上传头像
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * 上传
     */
    private void uploadImg(String bitmapStr, String imgPath) {
        // First of two requests: the file at imgPath is sent as multipart part "file" with a text
        // description. On success the returned URL goes to submitInfo, while a null response or
        // empty URL ends the chain with the avatar unchanged.
        try{
            ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<BaseBean<UploadFileBean>>() {
                @Override
                public void onNext(BaseBean<UploadFileBean> baseBean) {
                    if(baseBean == null) {
                        return;
                    }
                    try{
                        String url = baseBean.getData().getFileUrl();
                        if(!TextUtils.isEmpty(url)) {
                            submitInfo(url);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, this, true);
            // A null imgPath makes new File throw; the catch below swallows it and nothing is
            // sent.
            File file = new File(imgPath);
            //创建 RequestBody，用于封装构建RequestBody
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            //MultipartBody.Part，这里的partName是用file
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            RequestBody describe = RequestBody.create(MediaType.parse("multipart/form-data"), "实名认证/修改头像");
            NetWorkUtil.getInstance().uploadForApp(describe, part, subscriber);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 提交头像信息
     * @param url
     */
    private void submitInfo(final String url) {
        // Second request: saves the uploaded URL under "avatar". Only after the server answers is
        // iv_head redrawn from that URL and UPDATE_HEAD posted for other subscribers.
        try{
            Map<String,Object> map = new HashMap<>();
            map.put("avatar", url);
            ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<BaseBean<Object>>() {
                @Override
                public void onNext(BaseBean<Object> baseBean) {
                    try{
                        ImgUtils.setCircleImg(EditInfoActivity.this, url, iv_head);
                        ToastUtil.show(baseBean.getMsg());
                        EventBus.getDefault().post(new MessageEvent(UPDATE_HEAD, url));
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, this, true);
            NetWorkUtil.getInstance().saveAvatar(map, subscriber);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dismiss progress dialog
     */
    private void dismissProgressDialog() {
        // Clearing the reference after dismissing makes a second call do nothing.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
            mProgressHUD = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // The isRegistered check keeps unregister from running for an instance that never
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
