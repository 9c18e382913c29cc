/*
 * Lets the user create a loan product or edit an existing one, choosing between the two from the
 * "behavior" intent extra compared with MyProductActivity.IS_ADD. In edit mode, editLoanInfo
 * fetches the product by its "id" extra and fills the form: the stored limit is shown in units of
 * ten thousand, and comma-separated lists are shown one item per line. The type, term and
 * repayment pickers open popups, and onMessageEvent takes SelectLoanTypeEvent updates whose type
 * numbers 1 to 3 match those passed to showPop. It keeps the shown text and the code fields that
 * submit sends. The logo comes back through onActivityResult and is uploaded, and its URL is
 * stored in fileUrl. Cities are fetched once and cached in mAllCities.
 */
package com.pelsavia.beiduoduob.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.pelsavia.beiduoduob.globle.event.SelectLoanTypeEvent;
import com.pelsavia.beiduoduob.globle.popupwindow.LoanTimePopWindow;
import com.pelsavia.beiduoduob.globle.popupwindow.LoanTypePopWindow;
import com.pelsavia.beiduoduob.globle.popupwindow.RepaymentModePopWidnow;
import com.pelsavia.beiduoduob.globle.popupwindow.SelectPicPop;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.CityBean;
import com.pelsavia.beiduoduob.model.bean.LoanInfoDetailBean;
import com.pelsavia.beiduoduob.model.bean.UploadFileBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.AppUtils;
import com.pelsavia.beiduoduob.utils.CharacterParser;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.LogUtil;
import com.pelsavia.beiduoduob.utils.PhoneInfoUtil;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditLoanActivity extends BaseActivity {

    /**
     * The bound views below are the form's inputs: the TextViews are filled by pickers and show
     * the placeholder "请选择" until then, and the EditTexts are typed by the user.
     */
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_select_img)
    TextView tvSelectImg;
    @BindView(R.id.relase_city_name)
    TextView releaseCityName;
    @BindView(R.id.ed_product_name)
    EditText edProductName;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_loan_termselect)
    TextView tvLoanTermselect;
    @BindView(R.id.edit_interest)
    EditText editInterest;
    @BindView(R.id.edit_loan_quota)
    EditText editLoanQuota;
    @BindView(R.id.edit_loan_time)
    EditText editLoanTime;
    @BindView(R.id.tv_select_repayment_mode)
    TextView tvSelectRepaymentMode;
    @BindView(R.id.edit_incoming_parts)
    EditText editIncomingParts;
    @BindView(R.id.edit_material_science)
    EditText editMaterialScience;
    @BindView(R.id.edit_additional_material_science)
    EditText editAdditionalMaterialScience;
    @BindView(R.id.edit_day_time)
    EditText editDayTime;
    @BindView(R.id.edit_face_day_time)
    EditText editFaceDayTime;
    @BindView(R.id.edit_approval_time)
    EditText editApprovalTime;
    @BindView(R.id.edit_mortgage_time)
    EditText editMortgageTime;
    @BindView(R.id.edit_certificates_time)
    EditText editCertificatesTime;
    /**
     * Kept as a field so onActivityResult can dismiss the popup that selectPhotoPopwindow opened
     * most recently.
     */
    private SelectPicPop selectPicPop;
    /**
     * Null until the first city fetch succeeds; getCityList reuses it whenever it is non-empty
     * instead of requesting again.
     */
    private List<City> mAllCities;
    private LoanTypePopWindow popWindow;
    private LoanTimePopWindow timePopWindow;
    private RepaymentModePopWidnow repaymentModePopWidnow;
    /**
     * These hold the 1-based codes that submit sends for type and repayment; they are set by
     * onMessageEvent or by editLoanInfo, and stay null in add mode until a choice event arrives.
     */
    private String productTypeCode, paymentMethodCode;

    private ProgressHUD mProgressHUD;

    /**
     * 类型
     */
    private String[] productTypes = {
            "房易贷", "车易贷", "工薪贷", "公积金贷", "社保贷", "保单贷", "月供贷", "法人贷",
    };
    /**
     * 还款方式
     */
    private String[] paymentMethods = {
            "等本等息", "先息后本", "等额本息",
    };
    /**
     * 贷款期限
     */
    private String[] loanPeriods = {
            "3", "6", "9", "12", "24", "36", "60",
    };
    /**
     * Uploaded logo URL, set by uploadImg or from the loaded product; submit refuses to send while
     * it is empty.
     */
    private String fileUrl;
    /**
     * Defaults to 0 when the extra is absent, and that value is then compared with IS_ADD like any
     * other.
     */
    private int behavior;
    /**
     * Only assigned in edit mode, where submit sends it back so the server updates the same
     * product.
     */
    private String id;

    @Override
    protected int layoutRes() {
        return R.layout.activity_edit_loan;
    }

    @Override
    public void initData() {
        try {
            // The mode is read before registering with EventBus, so an exception here skips
            // registration; onDestroy's isRegistered check covers that case.
            behavior = getIntent().getIntExtra("behavior", 0);
            if (MyProductActivity.IS_ADD == behavior) {
                tvSelectImg.setVisibility(View.VISIBLE);
                setToolBarTitle("添加贷款产品");
            } else {
                // Only starts an asynchronous request; the form fields are filled later in the
                // subscriber's onNext.
                editLoanInfo();
                setToolBarTitle("编辑贷款产品");
            }
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化编辑页面数据
     */
    private void editLoanInfo() {
        try {
            // If the extra is missing, id is null and is sent as null both here and later in
            // submit.
            id = getIntent().getStringExtra("id");
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);

            ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<BaseBean<LoanInfoDetailBean>>() {
                @Override
                public void onNext(BaseBean<LoanInfoDetailBean> baseBean) {
                    LoanInfoDetailBean bean = baseBean.getData();
                    // A loaded product already has a logo, so the select-image prompt is hidden
                    // and fileUrl is set, which lets submit pass its logo check without a new
                    // upload.
                    tvSelectImg.setVisibility(View.GONE);
                    fileUrl = bean.getImgUrl();
                    AppUtils.loadRadiusImage(EditLoanActivity.this, ivLogo, bean.getImgUrl(), 5);
                    releaseCityName.setText(bean.getCity());
                    edProductName.setText(bean.getProductName());
                    tvSelect.setText(bean.getProductType());
                    // The codes submit sends are the 1-based positions of the loaded names.
                    productTypeCode = String.valueOf(Arrays.asList(productTypes).indexOf(bean.getProductType()) + 1);
                    // The term is shown with the 个月 suffix, and submit strips the suffix again, so
                    // 12 becomes "12个月" and is sent back as "12".
                    tvLoanTermselect.setText(bean.getLoanPeriod() + "个月");
                    editInterest.setText(bean.getMonthRate());
                    // The server value is divided by 10000 for display: 500000 shows as "50.0",
                    // and submit multiplies the typed value back by 10000.
                    editLoanQuota.setText(String.valueOf(bean.getLoanLimit() / 10000.0));
                    tvSelectRepaymentMode.setText(bean.getPaymentMethod());
                    // Same 1-based lookup against paymentMethods: "先息后本" at index 1 gives code
                    // "2".
                    paymentMethodCode = String.valueOf(Arrays.asList(paymentMethods).indexOf(bean.getPaymentMethod()) + 1);
                    editLoanTime.setText(bean.getMakeLoansDay());
                    // ASCII commas are replaced first; if that result still holds a full-width
                    // comma, the text is rebuilt from the original, replacing only full-width
                    // commas. So "a,b，c" ends as "a,b" and "c" on two lines, keeping the ASCII
                    // comma.
                    String temp = bean.getAllowCondition().replace(",", "\n");
                    String text = temp;
                    if (temp.contains("，")) {
                        text = bean.getAllowCondition().replace("，", "\n");
                    }
                    editIncomingParts.setText(text);

                    // Same two-step comma-to-newline conversion as for allowCondition, applied to
                    // the required materials.
                    temp = bean.getRequirementMaterials().replace(",", "\n");
                    text = temp;
                    if (temp.contains("，")) {
                        text = bean.getRequirementMaterials().replace("，", "\n");
                    }
                    editMaterialScience.setText(text);


                    // Same conversion again, for the additional materials.
                    temp = bean.getAdditionalMaterials().replace(",", "\n");
                    text = temp;
                    if (temp.contains("，")) {
                        text = bean.getAdditionalMaterials().replace("，", "\n");
                    }
                    editAdditionalMaterialScience.setText(text);

                    // The day fields are copied as received, with no unit conversion.
                    editDayTime.setText(bean.getMaterialPretrialDays());
                    editFaceDayTime.setText(bean.getInterviewDays());
                    editApprovalTime.setText(bean.getPendingApprovalDays());
                    editMortgageTime.setText(bean.getPledgeForDays());
                    editCertificatesTime.setText(bean.getHecardLendingDays());
                }
            }, this, true);
            NetWorkUtil.getInstance().getBeiLoanProductDetail(map, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.relase_city_name, R.id.tv_select, R.id.tv_loan_termselect, R.id.tv_select_repayment_mode, R.id.btn_submit, R.id.log_layout, R.id.tv_select_img})
    public void onClickView(View view) {
        // A click is ignored completely when ClickEventUtils.isFastDoubleClick returns true.
        if (!ClickEventUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.btn_submit:
                    submit();
                    break;
                case R.id.log_layout:
                // Both the logo area and the select-image prompt open the same picture popup.
                case R.id.tv_select_img:
                    selectPhotoPopwindow();
                    break;
                case R.id.relase_city_name:
                    getCityList();
                    break;
                case R.id.tv_loan_termselect:
                    // The numbers follow showPop's convention: 1 type, 2 term, 3 repayment.
                    showPop(2);
                    break;
                case R.id.tv_select:
                    showPop(1);
                    break;
                case R.id.tv_select_repayment_mode:
                    showPop(3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Only NumberFormatException is caught. A rate or quota such as "." or "1.2.3" fails
        // parseDouble and ends here, so nothing is sent and no toast is shown.
        try {
            // Fields are checked in form order, and the first failure shows its toast and returns,
            // so the request is sent only when every check passes.
            Map<String, Object> map = new HashMap<>();

            //产品logo
            if (TextUtils.isEmpty(fileUrl)) {
                ToastUtil.show("请设置产品logo");
                return;
            }
            map.put("imgUrl", fileUrl);
            //发布城市
            if (TextUtils.isEmpty(releaseCityName.getText().toString()) || "请选择".equals(releaseCityName.getText().toString())) {
                ToastUtil.show("请选择发布城市");
                return;
            }
            map.put("city", releaseCityName.getText().toString());
            //产品名称
            if (TextUtils.isEmpty(edProductName.getText().toString())) {
                ToastUtil.show("请输入产品名称");
                return;
            }
            map.put("productName", edProductName.getText().toString());
            //产品种类
            if (TextUtils.isEmpty(tvSelect.getText().toString()) || "请选择".equals(tvSelect.getText().toString())) {
                ToastUtil.show("请输入产品种类");
                return;
            }
            // The value sent is the type code of the last selection event, or of the loaded
            // product when editing, not the text shown.
            map.put("productType", productTypeCode);
            //贷款期限
            if (TextUtils.isEmpty(tvLoanTermselect.getText().toString()) || "请选择".equals(tvLoanTermselect.getText().toString())) {
                ToastUtil.show("请选择贷款期限");
                return;
            }
            map.put("loanPeriod", tvLoanTermselect.getText().toString().replace("个月", ""));
            //参考月利率
            if (TextUtils.isEmpty(editInterest.getText().toString())) {
                ToastUtil.show("请输入参考月利率");
                return;
            }
            // The rate must be strictly positive: "0" and "-0.5" are both rejected.
            if (Double.parseDouble(editInterest.getText().toString()) <= 0) {
                ToastUtil.show("月利率不能小于0");
                return;
            }
            map.put("monthRate", editInterest.getText().toString());
            //可贷额度  单位需要为元不是万元
            if (TextUtils.isEmpty(editLoanQuota.getText().toString())) {
                ToastUtil.show("请输入可贷额度");
                return;
            }
            // The quota is typed in ten-thousands and checked in yuan: "0.05" gives 500, which is
            // rejected, and "0.5" gives 5000, which passes.
            if (Double.parseDouble(editLoanQuota.getText().toString()) * 10000 <= 1000) {
                ToastUtil.show("可贷额度不能小于1000");
                return;
            }
            // Sent as a Double in yuan, so "50" becomes 500000.0.
            map.put("loanLimit", Double.parseDouble(editLoanQuota.getText().toString()) * 10000);
            //还款方式
            if (TextUtils.isEmpty(tvSelectRepaymentMode.getText().toString()) || "请选择".equals(tvSelectRepaymentMode.getText().toString())) {
                ToastUtil.show("请选择还款方式");
                return;
            }
            // As with productType, the code is sent, not the displayed text.
            map.put("paymentMethod", paymentMethodCode);
            //最快放款时间
            if (TextUtils.isEmpty(editLoanTime.getText().toString())) {
                ToastUtil.show("请输入放款时间");
                return;
            }
            map.put("makeLoansDay", editLoanTime.getText().toString());
            //准入条件
            if (TextUtils.isEmpty(editIncomingParts.getText().toString())) {
                ToastUtil.show("请输入进件要求");
                return;
            }
            // The list fields are sent as typed, newlines included; nothing here turns the lines
            // back into commas.
            map.put("allowCondition", editIncomingParts.getText().toString());
            //必要材料
            if (TextUtils.isEmpty(editMaterialScience.getText().toString())) {
                ToastUtil.show("请输入必要材料");
                return;
            }
            map.put("requirementMaterials", editMaterialScience.getText().toString());
            //附加材料
            if (TextUtils.isEmpty(editAdditionalMaterialScience.getText().toString())) {
                ToastUtil.show("请输入附加材料");
                return;
            }
            map.put("additionalMaterials", editAdditionalMaterialScience.getText().toString());
            //材料评估预审时间
            if (TextUtils.isEmpty(editDayTime.getText().toString())) {
                ToastUtil.show("请输入材料评估预审时间");
                return;
            }
            map.put("materialPretrialDays", editDayTime.getText().toString());
            //面签时间
            if (TextUtils.isEmpty(editFaceDayTime.getText().toString())) {
                ToastUtil.show("请输入面签时间");
                return;
            }
            map.put("interviewDays", editFaceDayTime.getText().toString());
            //等待审批时间
            if (TextUtils.isEmpty(editApprovalTime.getText().toString())) {
                ToastUtil.show("请输入等待审批时间");
                return;
            }
            map.put("pendingApprovalDays", editApprovalTime.getText().toString());
            //抵押时间
            if (TextUtils.isEmpty(editMortgageTime.getText().toString())) {
                ToastUtil.show("请输入抵押时间");
                return;
            }
            map.put("pledgeForDays", editMortgageTime.getText().toString());
            //他证放款时间
            if (TextUtils.isEmpty(editCertificatesTime.getText().toString())) {
                ToastUtil.show("请输入他证放款时间");
                return;
            }
            map.put("hecardLendingDays", editCertificatesTime.getText().toString());

            // On success the server's message is shown and the activity closes; the caller gets no
            // result data.
            ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<BaseBean<Object>>() {
                @Override
                public void onNext(BaseBean<Object> baseBean) {
                    ToastUtil.show(baseBean.getMsg());
                    EditLoanActivity.this.finish();
                }
            }, this, true);
            // Adding sends no id; editing adds the id taken from the intent in editLoanInfo.
            if (MyProductActivity.IS_ADD == behavior) {
                NetWorkUtil.getInstance().insertBeiLoanProduct(map, subscriber);
            } else {
                map.put("id", id);
                NetWorkUtil.getInstance().editBeiLoanProduct(map, subscriber);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectLoanTypeEvent event) {
        try {
            // Each branch applies only when loanType is non-empty. Type 2 changes just the text,
            // because submit reads the term back from that text, while types 1 and 3 also store
            // the code that submit sends.
            if (event.type == 1) {
                if (!TextUtils.isEmpty(event.loanType)) {
                    tvSelect.setText(event.value);
                    // Switches the text to the cor_333333 colour once a real value replaces the
                    // placeholder.
                    tvSelect.setTextColor(getResources().getColor(R.color.cor_333333));
                    productTypeCode = event.loanType;
                }
            } else if (event.type == 2) {
                if (!TextUtils.isEmpty(event.loanType)) {
                    tvLoanTermselect.setText(event.value + "个月");
                    tvLoanTermselect.setTextColor(getResources().getColor(R.color.cor_333333));
                }
            } else if (event.type == 3) {
                if (!TextUtils.isEmpty(event.loanType)) {
                    tvSelectRepaymentMode.setText(event.value);
                    tvSelectRepaymentMode.setTextColor(getResources().getColor(R.color.cor_333333));
                    paymentMethodCode = event.loanType;
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results of the PictureSelector choose request are handled; cancelled
        // picks leave the popup and the logo as they were.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //获取图片选择
            selectPicPop.dismiss();
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // img ends as the path of the last item that was cut or compressed; within one item
            // the compressed path wins over the cut path. If no item qualifies, img stays empty.
            String img = "";
            for (LocalMedia media : localMedias) {
                if (media.isCut()) {
                    img = media.getCutPath();
                }
                if (media.isCompressed()) {
                    img = media.getCompressPath();
                }
            }
            // The upload starts here, but the prompt is hidden at once, before the server has
            // returned a URL.
            uploadImg(img);
            tvSelectImg.setVisibility(View.GONE);
        }
    }

    private void uploadImg(String img) {
        try {
            ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<BaseBean<UploadFileBean>>() {
                @Override
                public void onNext(BaseBean<UploadFileBean> baseBean) {
                    try {
                        // fileUrl changes only when the upload succeeds, so after a failure submit
                        // still sees the earlier value, or an empty one.
                        fileUrl = baseBean.getData().getFileUrl();
                        AppUtils.loadRadiusImage(EditLoanActivity.this, ivLogo, fileUrl, 10);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, this, true);
            File file = new File(img); /*创建文件对象*/

            // The multipart part is named "file" and carries the file name with type image/jpg;
            // uploadForApp receives it together with a separate description body.
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
            MultipartBody.Part partBody = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
            RequestBody description = RequestBody.create(MediaType.parse("multipart/form-data"), "实名认证");
            NetWorkUtil.getInstance().uploadForApp(description, partBody, subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 选择图片弹框
     */
    private void selectPhotoPopwindow() {
        // A new popup is built on each call and replaces the field, so onActivityResult dismisses
        // the latest one.
        selectPicPop = new SelectPicPop(this);
        selectPicPop.showPopupWindow();
    }

    /**
     * 选择弹框
     *
     * @param type 1 产品种类，2 贷款期限，3 还款方式
     */

    private void showPop(int type) {
        try {
            if (type == 1) {
                // Each popup is created again and fed the same arrays that editLoanInfo uses to
                // derive codes, so list positions and codes stay aligned.
                popWindow = new LoanTypePopWindow(this, Arrays.asList(productTypes));
                popWindow.showPopupWindow();
            } else if (type == 2) {
                timePopWindow = new LoanTimePopWindow(this, Arrays.asList(loanPeriods));
                timePopWindow.showPopupWindow();
            } else if (type == 3) {
                repaymentModePopWidnow = new RepaymentModePopWidnow(this, Arrays.asList(paymentMethods));
                repaymentModePopWidnow.showPopupWindow();
            }
        } catch (Exception e) {
            // Any failure to build or show a popup is only logged, and the click has no visible
            // effect.
            LogUtil.d("tag", e.toString());
        }
    }

    private void dismissProgressDialog() {
        // Dismisses only a dialog that exists and is still showing, then drops the reference.
        if (mProgressHUD != null && mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
            mProgressHUD = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // Unregisters only when registration actually happened, since initData can fail before
        // reaching register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 省市区查询
     */
    private void getCityList() {
        // A cached non-empty list opens the picker right away; otherwise level "2" cities are
        // fetched first, and the picker opens from onNext.
        if (null != mAllCities && mAllCities.size() > 0) {
            showCitySelectView();
        } else {
            //获取参数
            Map<String, String> map = new HashMap<String, String>();
            map.put("level", "2");
            ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<BaseBean<List<CityBean>>>() {
                @Override
                public void onNext(BaseBean<List<CityBean>> baseBean) {
                    List<CityBean> list = baseBean.getData();
                    // Sorts by first code: equal codes compare as 0, "@" goes before everything
                    // and "#" after everything, and other codes compare as strings. For example,
                    // "#" against "A" returns 1, and "A" against "#" returns -1.
                    Collections.sort(list, new Comparator<CityBean>() {
                        @Override
                        public int compare(CityBean o1, CityBean o2) {
                            if (o1.getFirstCode().equals(o2.getFirstCode())) {
                                return 0;
                            } else if (o1.getFirstCode().equals("@") || o2.getFirstCode().equals("#")) {
                                return -1;
                            } else if (o1.getFirstCode().equals("#") || o2.getFirstCode().equals("@")) {
                                return 1;
                            } else {
                                return o1.getFirstCode().compareTo(o2.getFirstCode());
                            }
                        }
                    });
                    // The cache is rebuilt from the sorted list, with the pinyin from
                    // CharacterParser for each short name, an empty province, and the server code.
                    mAllCities = new ArrayList<>();
                    for (CityBean item : list) { //获取简拼
                        String simple = new CharacterParser().getSelling(item.getShortName());
                        mAllCities.add(new City(item.getShortName(), "", simple, item.getCode()));

                    }
                    showCitySelectView();
                }
            }, this, false);
            NetWorkUtil.getInstance().selectCityByConditions(map, subscriber);
        }
    }

    private void showCitySelectView() {
        // The picker shows only mAllCities, with no located city and no hot cities set up front.
        CityPicker.from(EditLoanActivity.this) //activity或者fragment
                .enableAnimation(false)    //启用动画效果，默认无
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)    //自定义动画
                .setLocatedCity(null)  //APP自身已定位的城市，默认为null
                .setHotCities(null)    //指定热门城市

                .setAllCities(mAllCities)    //指定城市数据，默认加载assets文件中的数据
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // The picked name is shown and saved with its province; because the cities
                        // are built with an empty province, that saved province is the empty
                        // string.
                        releaseCityName.setText(data.getName());
                        SPUtils.saveString(UserConstant.city, data.getName());
                        SPUtils.saveString(UserConstant.province, data.getProvince());
                    }

                    @Override
                    public void onLocate() {
                        //开始定位，这里模拟一下定位
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After a 2000 ms delay, the area comes from PhoneInfoUtil,
                                // falling back to "全国" when it is blank; it is reported as a
                                // successful location together with the saved province.
                                String locationCity = PhoneInfoUtil.fromLocalGetArea(EditLoanActivity.this);
                                String province = SPUtils.getString(UserConstant.province);
                                if (Stringutil.isBlank(locationCity)) {
                                    locationCity = "全国";
                                }
                                CityPicker.from(EditLoanActivity.this).locateComplete(new LocatedCity(locationCity, province, ""),
                                        LocateState.SUCCESS);
                            }
                        }, 2000);

                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }
}
