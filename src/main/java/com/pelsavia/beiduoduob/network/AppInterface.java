package com.pelsavia.beiduoduob.network;

import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.BankCardBean;
import com.pelsavia.beiduoduob.model.bean.BannerBean;
import com.pelsavia.beiduoduob.model.bean.CityBean;
import com.pelsavia.beiduoduob.model.bean.CouponListBean;
import com.pelsavia.beiduoduob.model.bean.CreditCardDetailBean;
import com.pelsavia.beiduoduob.model.bean.CreditCardOrderItemBean;
import com.pelsavia.beiduoduob.model.bean.CreditCardsBean;
import com.pelsavia.beiduoduob.model.bean.InformationBean;
import com.pelsavia.beiduoduob.model.bean.InformationDetailBean;
import com.pelsavia.beiduoduob.model.bean.IntegralListBean;
import com.pelsavia.beiduoduob.model.bean.IntegralRankingBean;
import com.pelsavia.beiduoduob.model.bean.LoanInfoDetailBean;
import com.pelsavia.beiduoduob.model.bean.LoginBean;
import com.pelsavia.beiduoduob.model.bean.MemberInfoBean;
import com.pelsavia.beiduoduob.model.bean.MyConnectionBean;
import com.pelsavia.beiduoduob.model.bean.MyProductListBean;
import com.pelsavia.beiduoduob.model.bean.OcrDistinguishBean;
import com.pelsavia.beiduoduob.model.bean.OrderDetailBean;
import com.pelsavia.beiduoduob.model.bean.PartnerForCityBean;
import com.pelsavia.beiduoduob.model.bean.PosterBean;
import com.pelsavia.beiduoduob.model.bean.ProfitBean;
import com.pelsavia.beiduoduob.model.bean.Rubbery;
import com.pelsavia.beiduoduob.model.bean.SalesmanOrderBean;
import com.pelsavia.beiduoduob.model.bean.SystemMessageBean;
import com.pelsavia.beiduoduob.model.bean.UploadFileBean;
import com.pelsavia.beiduoduob.model.bean.WeChatCallInfoBean;
import com.pelsavia.beiduoduob.model.requestbean.UserLoginInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit endpoint declarations, each returning a cold RxJava Observable. A request is sent only
 * on subscribe, and every new subscription sends it again.
 */
@SuppressWarnings("all")
public interface AppInterface {

    /**
     * 统一支付接口
     * @param body
     * @return
     */
    @POST("/pay/pay")
    Observable<BaseBean<Object>> pay(@Body Map<String, Object> body);

    /**
     * APP微信支付
     * @param map
     * @return
     */
    @GET("/WeiXinPay/AppPay")
    Observable<BaseBean<WeChatCallInfoBean>> wxPay(@QueryMap Map<String, Object> map);

    /**
     * APP支付宝支付
     */
    @GET("/AliPay/AppPay")
    Observable<BaseBean<String>> aliPay(@QueryMap Map<String, Object> map);


    /**
     * POST
     * @param body
     * @return
     */
    @POST("/consumer/user/saveNameAuthentication")
    Observable<BaseBean<Object>> saveNameAuthentication(@Body Map<String, Object> body);

    /**
     * consumer/user/checkUser
     * 检查商家
     * @return
     */
    @GET("consumer/user/checkUser")
    Observable<BaseBean<Integer>> checkUser(@QueryMap Map<String, Object> map);


    /**
     * POST
     * imgUrl 身份证正面
     * obverseOCR 0识别解析失败 1识别成功
     * obversesSign 公安局名
     * validDate 有效期
     * obverseName 身份证名
     * imgUrl1 身份证反面
     * reverseOCR 0识别解析失败  1识别成功
     * reverseName 身份证姓名
     * sBirthday 出生日期
     * reversePeople 民族
     * idcardNo 身份证号
     * @return
     */

    @POST("/orc/ocrIdCard")
    Observable<BaseBean<OcrDistinguishBean>> ocrIdCard(@Body Map<String, Object> body);


    /**
     * 轮播
     * @return
     */
    @GET("/consumer/banner/getBanners")
    Observable<BaseBean<List<BannerBean>>> getBanners(@QueryMap Map<String, Object> map);

    /**
     * logerId
     * phone
     * name
     * parCity
     * parProv
     * code
     * @param body
     * @return
     */
    @POST("/consumer/user/saveUserPartner")
    Observable<BaseBean<Object>> saveUserPartner(@Body Map<String, Object> body);


    /**
     * consumer/notify/hasMessages
     * 消息列表
     * @return
     */
    @GET("/consumer/notify/hasMessages")
    Observable<BaseBean<SystemMessageBean>> hasMessages(@QueryMap Map<String, Object> map);

    /**
     * consumer/notify/messageIsRead
     *  消息标记状态为已读
     * @param map
     * @return
     */
    @GET("/consumer/notify/messageIsRead")
    Observable<BaseBean<Object>> setNewsIsRead(@QueryMap Map<String, Object> map);


    /**
     * consumer/order/grabSingles
     *抢单列表
     * @param body
     * @return
     */
    @POST("/consumer/order/grabSingles")
    Observable<BaseBean<SalesmanOrderBean>> grabSingles(@Body Map<String, Object> body);

    /**
     *  updateSalesmenOrder
     *  修改抢单状态
     * @param id
     * @param state
     * @return
     */
    @GET("/consumer/order/disposeGrabSingle/{id}/{status}")
    Observable<BaseBean<Object>> updateSalesmenOrder(@Path("id") String id, @Path("status") int state);

    /**
     *  code         後台錯誤碼(0發送成功,-1發送失敗,-2當日發送達上限,-3為權限不足,-4發送參數錯誤,-5短信渠道異常)
     *  vcode         驗證碼
     *  refCode   参照码
     * @param map
     * @return
     */
    @GET("/consumer/user/sendUserLoginMsg")
    Observable<BaseBean> sendUserLoginMsg(@QueryMap Map<String, String> map);

    /**
     * id1 int 主键ID
     * ruleId int 城市ID
     * categoryId int
     * minAmount common 最小额度
     * maxAmount float 最大额度
     * minLoanAmount float 最小贷款额度
     * maxLoanAmount float 最大贷款额度
     * instructionDoc String 产品说明文档
     * loanPeriodNum String 借款期限（选项1，2，3）
     * loanPeriodUnit String 借款期限单位（默认月）
     * bonusSalesmanRich int 士 （1:开启 2：未开启）
     * bonusSalesmanNormal int 职员
     * bonusSalesmanSeniors int 高级业务员
     * bonusSalesmanPartner int 合伙人
     * @return
     */
    @GET("/consumer/product/getBeiLoanProductDetail")
    Observable<BaseBean<LoanInfoDetailBean>> getBeiLoanProductDetail(@QueryMap Map<String, Object> map);

    /**
     * 筛选城市
     * @return
     */
    @POST("/consumer/city/selectCityByConditions")
    Observable<BaseBean<List<CityBean>>> selectCityByConditions(@Body Map<String, String> map);


    /**
     * 新增产品
     * @param body
     * @return
     */
    @POST("/consumer/product/insertBeiLoanProduct")
    Observable<BaseBean<Object>> insertBeiLoanProduct(@Body Map<String, Object> body);




    /**
     * 删除产品
     * @param productId
     * @return
     */
    @GET("/consumer/product/delBeiLoanProduct/{id}")
    Observable<BaseBean> deleteProduct(@Path("id") String productId);


    /**
     * 上传单张
     * description String 描述
     * id String
     */
    @Multipart
    @POST("/file/uploadForApp")
    Observable<BaseBean<UploadFileBean>> uploadForApp(@Part("description") RequestBody requestBody, @Part MultipartBody.Part file);


    /**
     * 用户登录
     * userTel userTel：手机号 validCode：验证码
     * @return
     */
    @POST("/consumer/user/userLogin")
    Observable<BaseBean<LoginBean>> userLogin(@Body UserLoginInfo body);


    /**
     * 抢单订单列表
     * @param body
     * @return
     */
    @POST("/grabOrder/displayOrder")
    Observable<BaseBean<Rubbery>> displayOrder(@Body Map<String, Object> body);

    /**
     * 订单详情
     * @param map
     * @return
     */
    @GET("/grabOrder/displayOrderInfo")
    Observable<BaseBean<OrderDetailBean>> checkIsRubbery(@QueryMap Map<String, Object> map);


    /**
     *
     * 判断抢单是否完成
     */
    @POST
    Observable<BaseBean<Object>> endOrder(@Url String url, @Body JSONObject body);


    /**
     *  consumer/user/getPersonalDetail
     * 个人信息
     */
    @GET("/consumer/user/getPersonalDetail")
    Observable<BaseBean<MemberInfoBean>> getPersonalDetail(@QueryMap Map<String, Object> map);

    /**
     * name
     * @param map
     * @return
     */
    @GET("/consumer/user/editNickName")
    Observable<BaseBean<Object>> editNickName(@QueryMap Map<String, Object> map);

    /**
     * consumer/user/saveAvatar
     * 修改头像
     * @param map
     * @return
     */
    @GET("/consumer/user/saveAvatar")
    Observable<BaseBean<Object>> saveAvatar(@QueryMap Map<String, Object> map);


    /**
     *  consumer/user/sendDpositMsg
     * 首页弹框
     * @return
     */
    @GET("/consumer/user/sendDpositMsg")
    Observable<BaseBean<Object>> sendDepositMsg(@QueryMap Map<String, Object> map);

    /**
     * 会员接口
     * @param map
     * @return
     */
    @GET("/")
    Observable<BaseBean<Object>> getMallDetails(@QueryMap Map<String, Object> map);

    /**
     * 会员积分
     * consumer/user/getIntegralDetails
     * @param map
     * @return
     */
    @GET("/consumer/user/getIntegralDetails")
    Observable<BaseBean<Object>> getIntegralDetails(@QueryMap Map<String, Object> map);

    /**
     * consumer/user/myIntegralRanking
     * @param map
     * @return
     */
    @GET("/consumer/user/myIntegralRanking")
    Observable<BaseBean<IntegralRankingBean>> myIntegralRanking(@QueryMap Map<String, Object> map);

    /**
     *  consumer/user/IntegralRanking
     * @param map
     * @return
     */
    @GET("/consumer/user/IntegralRanking")
    Observable<BaseBean<List<IntegralListBean>>> integralRanking(@QueryMap Map<String, Object> map);

    /**
     * 协议
     * @param type
     * @param version
     * @return
     */
    @GET("/consumer/agreement/getBeiAgreement/{type}/{version}")
    Observable<BaseBean<List<String>>> getBeiAgreement(@Path("type") String type,
                                                       @Path("version") String version);

    /**
     * 保存意见反馈
     * @param parameter
     * @return
     */
    @GET("/consumer/user/saveMyFeedback")
    Observable<BaseBean<Object>> saveMyFeedback(@QueryMap Map<String, Object> parameter);

    /**
     *  consumer/user/saveWorkCertificate
     * @param requestBody
     * @return
     */
    @POST("/consumer/user/saveWorkCertificate")
    Observable<BaseBean<Object>> saveWorkCertificate(@Body Map<String, Object> requestBody);


    /**
     * consumer/user/bonusWithdrawal
     * @param body
     * @return
     */
    @POST("/consumer/user/bonusWithdrawal")
    Observable<BaseBean> bonusWithdrawal(@Body Map<String, Object> body);


    /**
     * bankNo 银行卡号
     * phone
     * pickPhone      // 合伙人预留手机号
     * userName
     *     cardType      //  银行卡类型（借记卡01，贷记卡03）
     *     province      省
     *     city      市
     *     accountName     //银行开户名
     *     accountProvince  是 // 银行开户所在省
     *     accountCity  是 // 银行开户所在市
     *     accountBank  是 // 开户行号
     *     es 银行英文名
     * @param map
     * @return
     */
    @POST("/consumer/bankCard/bindBankCard")
    Observable<BaseBean<Object>> saveBankCard(@Body Map<String, Object> map);


    /**
     *  consumer/user/getUserPartner
     * @param map
     * @return
     */
    @GET("/consumer/user/getUserPartner")
    Observable<BaseBean<PartnerForCityBean>> getUserPartner(@QueryMap Map<String, Object> map);


    /**
     *  获取银行卡列表
     *  consumer/bankCard/getBankCards
     * @param map
     * @return
     */
    @GET("/consumer/bankCard/getBankCards")
    Observable<BaseBean<List<BankCardBean>>> getBankCardList(@QueryMap Map<String, Object> map);

    /**
     * userId
     * @param map
     * @return
     */
    @GET("/consumer/signIn/signIn")
    Observable<BaseBean<Integer>> signIn(@QueryMap Map<String, Object> map);

    /**
     * phone
     * @param map
     * @return
     */
    @GET("/poster/selectPoster")
    Observable<BaseBean<PosterBean>> selectPoster(@QueryMap Map<String, Object> map);

    /**
     * /consumer/user/rechargeRate
     * @param map
     * @return
     */
    @POST("/consumer/user/rechargeRate")
    Observable<BaseBean<String>> rechargeRate(@Body Map<String, Object> map);

    /**
     * foreignKey 订单id
     * operationType 类型
     * @param map
     * @return
     */
    @GET("/consumer/CreditCard/operateCreditCard")
    Observable<BaseBean<Object>> operateCreditCard(@QueryMap Map<String, Object> map);


    /**
     * imgBack1
     * imgBack2
     * imgFront
     * repayment
     * creditAmount
     * @param map
     * @return
     */
    @POST("/consumer/CreditCard/grabCreditCardOrder")
    Observable<BaseBean<Object>> grabCreditCardOrder(@Body Map<String, Object> map);

    /**
     * consumer/CreditCard/getMyCreditCardOrder
     * 订单列表
     * @param map
     * @return
     */
    @POST("/consumer/CreditCard/getMyCreditCardOrder")
    Observable<BaseBean<CreditCardOrderItemBean>> getMyCreditCardOrder(@Body Map<String, Object> map);

    /**
     *  资讯列表
     * @param map
     * @return
     */
    @POST("/Information/selectInformation")
    Observable<BaseBean<InformationBean>> selectInformation(@Body Map<String, Object> map);

    /**
     * 资讯详情
     * @param map
     * @return
     */
    @GET("/Information/selectInformationById")
    Observable<BaseBean<InformationDetailBean>> selectInformationById(@QueryMap Map<String, Object> map);

    /**
     *  consumer/user/getMyPeopleBase
     * 我的联系人
     * @param map
     * @return
     */
    @POST("/consumer/user/getMyPeopleBase")
    Observable<BaseBean<MyConnectionBean>> getMyPeopleBase(@Body Map<String, Object> map);

    /**
     * 检查订单
     * @param parameter
     * @return
     */
    @GET("/grabOrder/checkOrder")
    Observable<BaseBean<Integer>> checkOrder(@QueryMap Map<String, Object> parameter);


    /**
     * length 分页page
     * 每页条
     * page 当前页
     * @param map
     * @return
     */
    @POST("/consumer/product/getMyBeiLoanProducts")
    Observable<BaseBean<MyProductListBean>> getMyBeiLoanProducts(@Body Map<String, Object> map);

    /**
     *  editBeiLoanProduct
     * 编辑产品
     * @param map
     * @return
     */
    @POST("/consumer/product/editBeiLoanProduct")
    Observable<BaseBean<Object>> editBeiLoanProduct(@Body Map<String, Object> map);


    /**
     * consumer/coupon/hasMyCoupons
     * @param map
     * @return
     */
    @POST("/consumer/coupon/hasMyCoupons")
    Observable<BaseBean<CouponListBean>> getCouponList(@Body Map<String, Object> map);


    /**
     *  赏金明细
     * @param map
     * @return
     */
    @GET("/consumer/user/hasBountyDetails")
    Observable<BaseBean<ProfitBean>> hasBountyDetails(@QueryMap Map<String, Object> map);


    /**
     * consumer/CreditCard/getCreditCards
     * @param map
     * @return
     */
    @POST("/consumer/CreditCard/getCreditCards")
    Observable<BaseBean<CreditCardsBean>> getCreditCards(@Body Map<String, Object> map);


    /**
     * Cardnum
     * 卡号
     * consumer/CreditCard/getCreditCardsInfo
     * @param map
     * @return
     */
    @GET("/consumer/CreditCard/getCreditCardsInfo")
    Observable<BaseBean<CreditCardDetailBean>> getCreditCardsInfo(@QueryMap Map<String, Object> map);


    /**
     * consumer/CreditCard/checkCreditCard
     * creditAmount 额度
     * @param map
     * @return
     */
    @GET("/consumer/CreditCard/checkCreditCard")
    Observable<BaseBean<Integer>> checkCreditCard(@QueryMap Map<String, Object> map);


    /**
     * /poster/download
     * @param map
     * @return
     */
    @GET("/poster/download")
    Observable<BaseBean<String>> download(@QueryMap Map<String, Object> map);


    /**
     * 版本信息
     * @param url
     * @param map
     * @return
     */
    @POST
    Observable<BaseBean<Object>> versionInfo(@Url String url, @Body Map<String, String> map);


}
