/*
 * Runs a work-verification form: the user fills in company name, a city picked from a city list, a
 * detailed address and an optional branch, and attaches at least one proof photo before
 * submitting. Tapping one of the four photo slots records the slot in clickTag and opens a bottom
 * popup for camera or album. The picked image comes back in onActivityResult. That slot becomes
 * the only image: the other three are reset, and the image is uploaded so the returned URL lands
 * in the matching field. On submit, the URLs and text fields go to the verification endpoint; on
 * success a local flag is saved, refresh events are posted and the screen closes.
 */
package com.pelsavia.beiduoduob.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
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
import com.pelsavia.beiduoduob.model.bean.UploadFileBean;
import com.pelsavia.beiduoduob.model.event.MessageEvent;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.PhoneInfoUtil;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.TakePhotoUtils;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class WorkAuthenticationActivity extends BaseActivity {
    @BindView(R.id.lay_main)
    ScrollView lay_main;
    @BindView(R.id.iv_work_card)
    ImageView ivWorkCard;
    @BindView(R.id.iv_business_card)
    ImageView ivBusinessCard;
    @BindView(R.id.iv_user_company)
    ImageView ivUserCompany;
    @BindView(R.id.iv_company_contract)
    ImageView ivCompanyContract;
    /**
     * Server URLs of the uploaded proof images, one per slot; each is null until an upload
     * succeeds and is set to "" when another slot takes over, so TextUtils.isEmpty treats both
     * states as missing.
     */
    private String workCardImage,businessCard,companyImageWithSelf,companyContractImage;
    @BindView(R.id.edit_company_name)
    EditText edit_company_name;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.edit_branch_company_name)
    EditText editBranchCompanyName;
    @BindView(R.id.edit_company_detailed_address)
    EditText editCompanyAddress;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.iv_add_work_card)
    ImageView ivAddWorkCard;
    @BindView(R.id.iv_add_business_card)
    ImageView ivAddBusinessCard;
    @BindView(R.id.iv_add_user_card)
    ImageView ivAddUserCard;
    @BindView(R.id.iv_add_contract)
    ImageView ivAddContract;
    /**
     * The window's own attributes object, changed in place to dim the screen behind the popup and
     * restore it afterwards.
     */
    private WindowManager.LayoutParams params;
    private PopupWindow popupWindow;
    /**
     * Tracks whether the popup is on screen, so popup() never shows it twice and dismiss() only
     * restores the dim state once.
     */
    private boolean mIsShowing = false;
    /**
     * Which photo slot was tapped last: 1 work card, 2 business card, 3 user with company, 4
     * contract; 0 until any slot is tapped. Both the pick result and the upload response read it.
     */
    private int clickTag = 0;
    /**
     * Province of the last city chosen in the picker; sent along with the displayed city name on
     * submit.
     */
    private String province;
    private ProgressHUD mProgressHUD;//对话框
    @Override
    protected int layoutRes() {
        return R.layout.activity_work_authentication;
    }

    @Override
    public void initData() {
        setToolBarTitle("工作认证");
        params = getWindow().getAttributes();
        // Requests the camera and storage permissions up front, before any slot can launch the
        // camera or album.
        new TakePhotoUtils().applyPermission(this);
    }

    @OnClick({R.id.iv_work_card,R.id.iv_business_card,R.id.iv_user_company,R.id.iv_company_contract,R.id.btn_sure,R.id.tv_company_address})
    public void onViewClicked(View view) {
        // Drops a second tap that arrives too soon, on top of the click debouncing the view
        // binding already does.
        if (ClickEventUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_work_card://工作证
                popup();
                clickTag = 1;
                break;
            case R.id.iv_business_card://名片
                popup();
                clickTag = 2;
                break;
            case R.id.iv_user_company://用户和公司
                popup();
                clickTag = 3;
                break;
            case R.id.iv_company_contract://服务合同
                popup();
                clickTag = 4;
                break;
            case R.id.btn_sure://确定
                String companyInput = edit_company_name.getText().toString().trim();
                String companyAddress = editCompanyAddress.getText().toString().trim();
                String branchCompany = editBranchCompanyName.getText().toString().trim();
                // Checks run in order, and only the first failure is shown: name, then picked
                // city, then detailed address, then photos. The branch name is optional and never
                // checked.
                if (TextUtils.isEmpty(companyInput)){
                    ToastUtil.show("请输入公司全称");
                }else if (TextUtils.isEmpty(tvCompanyAddress.getText())){
                    ToastUtil.show("请选择公司所在地");
                }else if (TextUtils.isEmpty(companyAddress)){
                    ToastUtil.show("请输入公司详细地址");
                }
                else if (TextUtils.isEmpty(workCardImage) && TextUtils.isEmpty(businessCard) && TextUtils.isEmpty(companyImageWithSelf) && TextUtils.isEmpty(companyContractImage)){
                    ToastUtil.show("认证照片四选一");
                }
                else{
                    // The area argument is always empty; the city argument is the text shown in
                    // the address view.
                    workAuthentication(companyInput,province,tvCompanyAddress.getText().toString(),"",companyAddress,branchCompany,workCardImage,businessCard,
                            companyImageWithSelf,companyContractImage);
                }
                break;
            case R.id.tv_company_address:
                getCity();
                break;
        }
    }

    /**
     * 工作认证接口
     */
    private void workAuthentication(String company, String province, String city, String area, String companyAddress,
                                    String branchOffice, String workCardImage, String businessCardImage, String photoWithCompanyImage, String serviceContractImage) {
        try {
            Map<String, Object> queryMap = new HashMap<>(16);
            queryMap.put("company",company);
            queryMap.put("provice",province);
            queryMap.put("city",city);
            queryMap.put("area",area);
            queryMap.put("companyAddress",companyAddress);
            queryMap.put("branchOffice",branchOffice);
            queryMap.put("workCardImage",workCardImage);
            queryMap.put("businessCardImage",businessCardImage);
            queryMap.put("photoWithCompanyImage",photoWithCompanyImage);
            queryMap.put("serviceContractImage",serviceContractImage);

            //创建progressSubscriber 即 subscriber
            ProgressSubscriber progressSubscriber =
                    new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Object>>() {
                        @Override
                        public void onNext(BaseBean<Object> objectBaseBean) {
                            // Runs only on a successful response. It marks work verification as
                            // submitted in preferences and tells listeners through two EventBus
                            // posts before closing the screen.
                            SPUtils.saveInt(UserConstant.workAttestation,1);
                            EventBus.getDefault().post("refresh_certification");
                            EventBus.getDefault().post(new MessageEvent("UPDATE_All", ""));
                            ToastUtil.show("你的申请已提交，正在审核，请耐心等待！");
                            finish();
                        }
                    }, this, true);
            NetWorkUtil.getInstance().saveWorkCertificate(queryMap, progressSubscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 图片上传
     */
    private void uploadImg(String path) {
        try {
            //创建progressSubscriber 即 subscriber
            ProgressSubscriber progressSubscriber =
                    new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<UploadFileBean>>() {
                        @Override
                        public void onNext(BaseBean<UploadFileBean> uploadFileBeanBaseBean) {
                            try {
                                // The URL is written to a field only if the server returned one;
                                // the response message is shown as a toast either way.
                                if (!TextUtils.isEmpty(uploadFileBeanBaseBean.getData().getFileUrl())){
                                    // The slot is read from clickTag when the response arrives,
                                    // not when the upload started.
                                    if (clickTag==1){
                                        workCardImage = uploadFileBeanBaseBean.getData().getFileUrl();
                                    }
                                    else if (clickTag==2){
                                        businessCard = uploadFileBeanBaseBean.getData().getFileUrl();
                                    }
                                    else if (clickTag==3){
                                        companyImageWithSelf = uploadFileBeanBaseBean.getData().getFileUrl();
                                    }
                                    else if (clickTag==4){
                                        companyContractImage = uploadFileBeanBaseBean.getData().getFileUrl();
                                    }
                                }
                                ToastUtil.show(uploadFileBeanBaseBean.getMsg());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, this, true);
            //图片
            File file = new File(path);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            // Sends the compressed image as form part "file" with its own file name and a JPEG
            // media type.
            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            //文件类型
            RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), "实名认证");
            NetWorkUtil.getInstance().uploadForApp(fileType, imagePart, progressSubscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 可选可换
     * */
    private void setImg(int slot) {
        // Makes the chosen slot the only image. For slot 2, for example, the work card,
        // user-with-company and contract URLs are cleared and their views go back to placeholders,
        // while slot 2's own URL is left for the upload to fill. Any other value does nothing.
        if (slot==1){
            businessCard = "";
            companyImageWithSelf = "";
            companyContractImage = "";
            ivBusinessCard.setImageResource(R.mipmap.iv_business_card);
            ivUserCompany.setImageResource(R.mipmap.iv_reception);
            ivCompanyContract.setImageResource(R.mipmap.iv_contract);
        }
        else if (slot==2){
            workCardImage = "";
            companyImageWithSelf = "";
            companyContractImage = "";
            ivWorkCard.setImageResource(R.mipmap.iv_work_card);
            ivUserCompany.setImageResource(R.mipmap.iv_reception);
            ivCompanyContract.setImageResource(R.mipmap.iv_contract);
        }
        else if (slot==3){
            workCardImage = "";
            businessCard = "";
            companyContractImage = "";
            ivWorkCard.setImageResource(R.mipmap.iv_work_card);
            ivBusinessCard.setImageResource(R.mipmap.iv_business_card);
            ivCompanyContract.setImageResource(R.mipmap.iv_contract);
        }
        else if (slot==4){
            workCardImage = "";
            businessCard = "";
            companyImageWithSelf = "";
            ivWorkCard.setImageResource(R.mipmap.iv_work_card);
            ivBusinessCard.setImageResource(R.mipmap.iv_business_card);
            ivUserCompany.setImageResource(R.mipmap.iv_reception);
        }
    }

    /**
     * 选择城市
     */
    private void getCity() {
        CityPicker.from(WorkAuthenticationActivity.this)//activity或者fragment
                .enableAnimation(false)		//启用动画效果
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)	//设置动画效果
                .setLocatedCity(null)
                .setHotCities(null)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        tvCompanyAddress.setText(data.getName());
                        // The picked city's name and province are shown, kept for submit, and
                        // saved to preferences, where onLocate reads the province back.
                        province = data.getProvince();
                        SPUtils.saveString(UserConstant.city,data.getName());
                        SPUtils.saveString(UserConstant.province,data.getProvince());
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onLocate() {
                        //开始定位，这里模拟一下定位
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String city = PhoneInfoUtil.fromLocalGetArea(WorkAuthenticationActivity.this);
                                String locatedProvince = SPUtils.getString(UserConstant.province);
                                // A blank area falls back to a fixed nationwide label, so the
                                // picker always gets a name.
                                if (Stringutil.isBlank(city)) {
                                    city = "全国";
                                }
                                // Always reported as a success, even when the fallback name was
                                // used.
                                CityPicker.from(WorkAuthenticationActivity.this).locateComplete(new LocatedCity(city, locatedProvince, ""), LocateState.SUCCESS);
                            }
                        }, 2000);

                    }
                })
                .show();
    }

    public void popup() {
        // The popup is built lazily on the first slot tap and reused after that.
        if (popupWindow == null) {
            initPopup();
        }
        if (!mIsShowing) {
            // Dims the activity window to 30% while the popup is open; dismiss() brings it back to
            // full opacity.
            params.alpha = 0.3f;
            getWindow().setAttributes(params);
            popupWindow.showAtLocation(lay_main, Gravity.BOTTOM, 0, 0);
            mIsShowing = true;
        }
    }

    public void dismiss() {
        // Does nothing if the popup was never built or is already hidden, so dismiss can be called
        // again, from the cancel button or from the dismiss listener.
        if (popupWindow != null&&mIsShowing) {
            popupWindow.dismiss();
            mIsShowing = false;
            params.alpha = 1.0f;
            getWindow().setAttributes(params);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only a successful album or camera pick is handled here; other codes and cancelled
            // results go straight to super.
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        // 图片选择结果回调
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        String zipPath = "";
                        // Only the last selected item's compressed path is kept; if the list is
                        // empty, zipPath stays "".
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia media = selectList.get(i);
                            zipPath = media.getCompressPath();//压缩后的路径
                        }
                        // For the slot in clickTag: hide its add icon, clear the other slots,
                        // start the upload, then show the local file at once without waiting for
                        // the server.
                        if (clickTag==1){
                            ivAddWorkCard.setVisibility(View.GONE);
                            // Runs before the upload starts, so the other URLs are cleared first
                            // and the new URL, when it arrives, is the only one set.
                            setImg(clickTag);
                            uploadImg(zipPath);
                            Glide.with(this).load(zipPath).into(ivWorkCard);
                        }
                        else if (clickTag==2){
                            ivAddBusinessCard.setVisibility(View.GONE);
                            setImg(clickTag);
                            uploadImg(zipPath);
                            Glide.with(this).load(zipPath).into(ivBusinessCard);
                        }
                        else if (clickTag==3){
                            ivAddUserCard.setVisibility(View.GONE);
                            setImg(clickTag);
                            uploadImg(zipPath);
                            Glide.with(this).load(zipPath).into(ivUserCompany);
                        }
                        else if (clickTag==4){
                            ivAddContract.setVisibility(View.GONE);
                            setImg(clickTag);
                            uploadImg(zipPath);
                            Glide.with(this).load(zipPath).into(ivCompanyContract);
                        }
                        break;
                }
            }
            // Called for every result, including handled picks, after this class's own handling.
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPopup() {
        View contentView = View.inflate(this, R.layout.activity_edit_head_pop, null);
        // Fills the whole window; with the transparent background below, the popup can react to
        // back and outside touches.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Back or a touch outside closes it too: undim and let the next tap show it again.
        popupWindow.setOnDismissListener(this::dismiss);
        // A drawable with no bitmap: it gives the popup a background without drawing anything
        // visible.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mIsShowing = false;

        TextView txtCancel = contentView.findViewById(R.id.txt_cancel);
        TextView txtPhotoGraph = contentView.findViewById(R.id.txt_photo_graph);
        final TextView txtAlbum = contentView.findViewById(R.id.txt_album);
        // The camera and album actions close the popup first, then start TakePhotoUtils; its
        // result comes back through onActivityResult.
        txtPhotoGraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                TakePhotoUtils takePhotoUtils = new TakePhotoUtils();
                takePhotoUtils.photograph(WorkAuthenticationActivity.this,false);
            }
        });
        txtAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                TakePhotoUtils takePhotoUtils = new TakePhotoUtils();
                takePhotoUtils.takePhoto(WorkAuthenticationActivity.this,false);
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
     * 销毁对话框
     */
    private void dismissProgressDialog() {
        // Dismisses the HUD only if it exists and is showing, then drops the reference; onDestroy
        // calls this after super.onDestroy.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
            mProgressHUD = null;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }
}
