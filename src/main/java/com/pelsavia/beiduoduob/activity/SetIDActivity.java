/*
 * Runs the real-name step: photos of the ID card front, back and a hand-held shot are each
 * uploaded, and the uploaded front image goes to OCR, which fills the name and number fields.
 * Tapping a photo slot stores its number in clickTag and opens a bottom popup. The camera or album
 * result returns through onActivityResult to uploadImg, whose callback reads clickTag to pick the
 * URL field and preview to update. The next button submits both text fields, then stores the
 * status locally, posts refresh events and either returns to the caller or shows the success
 * panel.
 */
package com.pelsavia.beiduoduob.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.ProgressHUD;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.OcrDistinguishBean;
import com.pelsavia.beiduoduob.model.bean.UploadFileBean;
import com.pelsavia.beiduoduob.model.event.MessageEvent;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.NullUtils;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.TakePhotoUtils;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wildma.idcardcamera.camera.IDCardCamera;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置身份证信息
 */
public class SetIDActivity extends BaseActivity {

    /**
     * Panel shown in place of the form once saving succeeds, unless the screen was opened with
     * page extra 1.
     */
    @BindView(R.id.ll_success) LinearLayout llSuccess;
    @BindView(R.id.lay_main)
    LinearLayout lay_main;              // 主布局
    private PopupWindow popupWindow; // 弹出式选项栏
    @BindView(R.id.iv_id_positive) ImageView ivIdCardPositive;
    @BindView(R.id.iv_id_side)
    ImageView            ivIdCardSide;
    @BindView(R.id.iv_hand_idcard)
    ImageView            ivIdCardHand;
    /*  正面、背面、手持照片是否已上传  */
    private boolean                          front;
    private boolean                          side;
    private boolean                          whole;
    /**
     * Window attributes are captured once in initData. popup and dismiss change its alpha and
     * reapply it to dim or restore the screen.
     */
    private WindowManager.LayoutParams       params; // 顶层布局
    /**
     * True while the popup is on screen. It stops popup from showing the popup twice and lets
     * dismiss skip undimming when nothing is shown.
     */
    private boolean                          mIsShowing  = false;
    /**
     * Slot of the last tapped photo: 1 front, 2 back, 3 hand-held, 0 before any tap. Upload
     * callbacks read its value at the time they arrive.
     */
    private int                              clickTag    = 0;
    /**
     * URLs returned by the upload service for the front, back and hand-held photos, one per slot.
     */
    private String                           FrontPhoto;
    private String                           BackPhoto;
    private String                           MemberPhoto;
    @BindView(R.id.iv_add_positive)ImageView ivAddPositive;
    @BindView(R.id.iv_add_side) ImageView    ivAddSide;
    @BindView(R.id.iv_add_hand)ImageView ivAddHand;
    @BindView(R.id.btn_next)
    Button  btn_next;
    @BindView(R.id.rl_id_card) RelativeLayout rlRealIdCard;
    @BindView(R.id.rl_idcard_img)
    RelativeLayout                            rlIdCardImg;
    @BindView(R.id.edt_card)
    EditText                                 edt_card;
    @BindView(R.id.edt_name)
    EditText                                  edt_name;
    @BindView(R.id.rl_real_name) RelativeLayout rlRealName;
    /**
     * Latest OCR response. saveOcState stores its ocr fields only when both it and its ocr part
     * are present.
     */
    private OcrDistinguishBean                 distinguishBean;
    private ProgressHUD                        mProgressHUD;
    @BindView(R.id.btn_sure)
    Button                                          btnSure;
    
    
    @Override
    protected int layoutRes() {
        return R.layout.activity_set_id;
    }
    
    @Override
    public void initData() {
        setToolBarTitle(getString(R.string.my_binding_ID));
    
        // Kept so the popup can dim the window through alpha and restore it later.
        params = getWindow().getAttributes();
        new TakePhotoUtils().applyPermission(this);
    }
    
    
    @OnClick({R.id.iv_id_positive, R.id.iv_id_side, R.id.iv_hand_idcard, R.id.btn_next, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Every button here is ignored when ClickEventUtils reports a fast double click, so a
        // quick second tap does not start another save or reopen the popup.
        if (!ClickEventUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.btn_sure:
                    // This screen stays open; the next step is started on top of it.
                    startActivity(new Intent(this, WorkAuthenticationActivity.class));
                    break;
                case R.id.btn_next:
                    saveOcState();
                    
                    
                    break;
                case R.id.iv_id_positive:
                    // clickTag is set after popup() returns. That is early enough, because the
                    // slot is only read once the user picks camera or album and the photo comes
                    // back.
                    popup();
                    clickTag = 1;
                    break;
                case R.id.iv_id_side:
                    popup();
                    clickTag = 2;
                    break;
                case R.id.iv_hand_idcard:
                    popup();
                    clickTag = 3;
                    break;
                default:
                    break;
            }
        }
    }
    
    
    //显示弹出菜单以及背景变暗
    public void popup() {
        if (popupWindow == null) {
            initPopup();
        }
        // Skips when already showing, so repeated taps do not dim again or show a second popup.
        if (!mIsShowing) {
            // Alpha 0.3 dims the whole activity window behind the popup; dismiss sets it back to
            // 1.0.
            params.alpha = 0.3f;
            getWindow().setAttributes(params);
            popupWindow.showAtLocation(lay_main, Gravity.BOTTOM, 0, 0);
            mIsShowing = true;
        }
    }
    
    
    //取消弹出菜单和背景变亮
    public void dismiss() {
        // When the popup was never created or is already hidden, this does nothing.
        if (popupWindow != null && mIsShowing) {
            popupWindow.dismiss();
            mIsShowing = false;
            params.alpha = 1.0f;
            getWindow().setAttributes(params);
        }
    }
    
    
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        // Results from the ID card camera are recognized by its own result code, whatever the
        // request code. The request code is still passed on so uploadImg can tell front from back.
        if (resultCode == IDCardCamera.RESULT_CODE) {
            //获取图片路径并上传
            final String path = IDCardCamera.getImagePath(data);
            // With an empty path nothing is uploaded.
            if (!TextUtils.isEmpty(path)) {
                uploadImg(requestCode, resultCode, path);
            }
        } else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String           url        = "";
            // Only the last item's compressed path survives the loop, so with several selections
            // the last one is uploaded.
            for (int i = 0; i < selectList.size(); i++) {
                url = selectList.get(i).getCompressPath();
            }
            uploadImg(requestCode, resultCode, url);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    
    //加载弹出菜单的布局文件，并设置属性
    private void initPopup() {
        View popView = View.inflate(this, R.layout.activity_edit_head_pop, null);
        // Full-window size, so the popup covers the whole screen.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Back or a touch outside closes it too: undim and let the next tap show it again.
        popupWindow.setOnDismissListener(this::dismiss);
        // A background is set because older Android versions need one for outside touches and the
        // back key to dismiss a PopupWindow.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mIsShowing = false;
        TextView txtCancel   = popView.findViewById(R.id.txt_cancel);
        TextView txtCamera   = popView.findViewById(R.id.txt_photo_graph);
        TextView txtAlbum    = popView.findViewById(R.id.txt_album);
        txtCamera.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // The camera option closes the popup before asking for permission. The album
                     // option below closes it only after permission is granted, so a refusal there
                     // leaves the menu open.
                     dismiss();
                     RxPermissions rxPermissions = new RxPermissions(SetIDActivity.this); // where this is an Activity instance
                     // RxPermissions emits one Boolean that is true only if every requested
                     // permission is granted; on refusal nothing opens.
                     rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                                  .subscribe(new Consumer<Boolean>() {
                                      @Override
                                      public void accept(Boolean granted) throws Exception {
                                          if (granted) {
                                              // Front (1) and back (2) use the ID card camera with
                                              // clickTag passed as its type. The hand-held slot
                                              // (3) uses the general photo helper instead.
                                              if (clickTag<3) {
                                                  IDCardCamera.create(SetIDActivity.this).openCamera(clickTag);
                                              }else {
                                                  new TakePhotoUtils().photograph(SetIDActivity.this,false);
                                              }
                                          }
                                      }
                                  });
                 }
             });
        
        txtAlbum.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     RxPermissions rxPermissions = new RxPermissions(SetIDActivity.this); // where this is an Activity instance
                     rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                  .subscribe(new Consumer<Boolean>() {
                                      @Override
                                      public void accept(Boolean granted) throws Exception {
                                          if (granted) {
                                              new TakePhotoUtils().takePhoto(SetIDActivity.this,false);
                                              dismiss();
                                          }
                                      }
                                  });
                 }
             });
        
        txtCancel.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     dismiss();
                     
                 }
             });
    }
    
    
    /**
     * 文件上传
     */
    private void uploadImg(final int requestCode, int resultCode, String path) {
        // The callback runs when the upload response arrives and uses clickTag at that moment to
        // choose the slot.
        ProgressSubscriber<BaseBean<UploadFileBean>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<UploadFileBean>>() {
            @Override
            public void onNext(BaseBean<UploadFileBean> bean) {
                String url;
                if (bean != null) {
                    UploadFileBean uploadBean = bean.getData();
                    url = uploadBean.getFileUrl();
                    // A non-empty URL marks the slot as uploaded and stores it; only the front
                    // image goes on to OCR.
                    if (!TextUtils.isEmpty(url)){
                        if (clickTag == 1) {
                            front = true;
                            FrontPhoto = url;
                            ocrDistinguish(url);
                        } else if (clickTag == 2) {
                            
                            BackPhoto = url;
                            side = true;

                        }else if(clickTag ==3){
                            whole = true;
                            MemberPhoto = url;
                        }
                    }

                    
                    // How the photo arrived decides which preview is updated. Camera results use
                    // the request code, compared with the library's front and back types; album
                    // results use clickTag. A hand-held photo is shown only when it comes back
                    // through the picture selector branch.
                    if (resultCode == IDCardCamera.RESULT_CODE) {
                        if (requestCode == IDCardCamera.TYPE_IDCARD_FRONT) {
                            ivAddPositive.setVisibility(View.GONE);
                            Glide.with(SetIDActivity.this)
                                 .load(url)
                                 .into(ivIdCardPositive);

                        } else if (requestCode == IDCardCamera.TYPE_IDCARD_BACK) {
                            ivAddSide.setVisibility(View.GONE);
                            Glide.with(SetIDActivity.this)
                                 .load(url)
                                 .into(ivIdCardSide);
    
                        }
                    } else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
                        if (clickTag == 3) {
                            ivAddHand.setVisibility(View.GONE);
                            Glide.with(SetIDActivity.this)
                                 .load(url)
                                 .into(ivIdCardHand);
                            
                        }
                        if (clickTag == 2) {
                            ivAddSide.setVisibility(View.GONE);
                            Glide.with(SetIDActivity.this)
                                 .load(url)
                                 .into(ivIdCardSide);
                           
                        }
                        if (clickTag == 1) {
                            ivAddPositive.setVisibility(View.GONE);
                            Glide.with(SetIDActivity.this)
                                 .load(url)
                                 .into(ivIdCardPositive);
    
                        }
                    }
                }
                // The server message is toasted after every response, whether or not a URL came
                // back.
                ToastUtil.show(bean.getMsg());
            }
        },this,true);
        // The file is sent as a multipart part named "file" with type image/jpg, alongside a
        // separate text part.
        File        file             = new File(path);
        RequestBody requestFile      = RequestBody.create(MediaType.parse("image/jpg"), file);
        RequestBody description   = RequestBody.create(MediaType.parse("multipart/form-data"), "实名认证");
        MultipartBody.Part   imagePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        
        NetWorkUtil.getInstance().uploadForApp(description,imagePart, subscriber);
    }
    
  
    
    /**
     * 身份证识别
     */
    private void ocrDistinguish(String url) {
        // The uploaded URL, not the local file, is sent for recognition under the key "image".
        Map param = new HashMap(8);
        param.put("image", url);
        
        ProgressSubscriber<BaseBean<OcrDistinguishBean>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<OcrDistinguishBean>>() {
            @Override
            public void onNext(BaseBean<OcrDistinguishBean> bean) {
                if (bean != null) {
                try {
                    distinguishBean = bean.getData();
                    // Only code "01" fills the name and number fields. Any other code leaves them
                    // as they are and just shows the message.
                    if(distinguishBean.getCode().equals("01")){
                        edt_name.setText(NullUtils.handleString(distinguishBean.getCert().getName()));
                        edt_card.setText(NullUtils.handleString(distinguishBean.getCert().getIdCard()));

                    }
                    ToastUtil.show(distinguishBean.getMsg());
                  } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("身份证识别失败 请重试");
                }
            }
        }

    },this,true);

        NetWorkUtil.getInstance().ocrIdCard(param, subscriber);

    }
    
    /**
     * 实名认证保存
     */
    private void saveOcState() {
        try {
            // The request takes whatever is in the two edit fields, OCR-filled or typed by hand,
            // and sends isAuth as 2.
            Map param = new HashMap(16);
            param.put("idCard", edt_card.getText().toString());
            param.put("trueName", edt_name.getText().toString());
            param.put("isAuth", 2);

            ProgressSubscriber<BaseBean<Object>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Object>>() {
                @Override
                public void onNext(BaseBean<Object> bean) {
                    ToastUtil.show(bean.getMsg());

                    // The stored name, address, number and sex come from the OCR result, not from
                    // the edit fields, and only when the front photo was read: a form filled by
                    // hand stores none of them.
                    SPUtils.saveInt(UserConstant.isAuth, 2);
                    if (distinguishBean != null && distinguishBean.getOcr() != null) {
                        SPUtils.saveString(UserConstant.trueName, distinguishBean.getOcr().getName());
                        SPUtils.saveString(UserConstant.idCardAddress, distinguishBean.getOcr().getAddress());
                        SPUtils.saveString(UserConstant.idCard, distinguishBean.getOcr().getIdCard());
                        SPUtils.saveString(UserConstant.sex, distinguishBean.getOcr().getSex());
                    }
                    // Both a plain string event and a MessageEvent are posted, so subscribers to
                    // either event type hear about the change.
                    EventBus.getDefault().post("refresh_certification");
                    EventBus.getDefault().post(new MessageEvent("UPDATE_All", ""));
                    // A caller that opened this screen with extra page = 1 gets RESULT_OK and the
                    // screen closes. Without the extra, the default of 0 keeps the screen open and
                    // swaps the form for the success panel.
                    if (getIntent().getIntExtra("page", 0) == 1) {

                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        rlIdCardImg.setVisibility(View.GONE);
                        rlRealIdCard.setVisibility(View.GONE);
                        rlRealName.setVisibility(View.GONE);
                        btn_next.setVisibility(View.GONE);
                        llSuccess.setVisibility(View.VISIBLE);

                    }
                }

            }, this, true);
            NetWorkUtil.getInstance()
                    .saveNameAuthentication(param, subscriber);
        } catch (Exception e) {
            // Errors while building the request are only printed; the user sees nothing.
            e.printStackTrace();
        }
    }
    
    private void dismissProgressDialog() {

        // The reference is dropped after dismissing, so a later call does nothing.
        if (null != mProgressHUD && mProgressHUD.isShowing()) {//判断当前对话框是否显示
            mProgressHUD.dismiss();
            mProgressHUD = null;
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The progress dialog is closed when the activity is destroyed, so its window does not
        // outlive the activity.
        dismissProgressDialog();
    }
}
