/*
 * Builds one shared Retrofit client and exposes each backend call as a method that starts the call
 * in the background and reports through a ProgressSubscriber. getInstance creates the singleton on
 * first use. The constructor sets up an OkHttpClient with a header-logging interceptor and a
 * second interceptor that adds deviceId, token and programId from SPUtils to every request, then
 * creates the AppInterface proxy. Every public call method asks appInterface for a cold Observable
 * and passes it to toSubscribe, which runs the request on the io scheduler and delivers results on
 * the Android main thread. Callers get nothing back; outcomes arrive only through the subscriber's
 * listener.
 */
package com.pelsavia.beiduoduob.network;

import com.pelsavia.beiduoduob.globle.UserConstant;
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
import com.pelsavia.beiduoduob.utils.LogUtil;
import com.pelsavia.beiduoduob.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The constructor is private, so getInstance is the only way in, and every call method shares the
 * one appInterface built there.
 */
public class NetWorkUtil {
    /**
     * volatile makes sure that a thread seeing a non-null instance in the unlocked first check of
     * getInstance also sees the fields the constructor wrote.
     */
    private static volatile NetWorkUtil instance;
    /**
     * Retrofit proxy that every public method calls; it is assigned once, at the end of the
     * constructor, after the client it depends on exists.
     */
    private AppInterface appInterface;
    /**
     * The client and the Retrofit instance are built together in the constructor; appInterface is
     * created from retrofit, which sends every request through httpClient.
     */
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    /**
     * In seconds, used for both the connect and the read timeout. A server that is silent for
     * longer than this fails the call with SocketTimeoutException, which ProgressSubscriber
     * reports as a request timeout.
     */
    private static final int DEFAULT_TIMEOUT = 15;

    private NetWorkUtil() {

        if (appInterface == null) {
            //创建OkHttpClient实例
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(message -> LogUtil.i("RetrofitLog", "retrofitBack = " + message));
            // HEADERS logs lines and headers but no bodies, which carry credentials and the token.
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

            // Application interceptors run in the order they are added. The logging interceptor
            // therefore sees each request before the next interceptor adds deviceId and token. For
            // that reason the header interceptor logs its own, masked copy of the final headers.
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(new Interceptor() {
                        // The values are read from SPUtils on every request, so a token saved
                        // after login is sent from the next call on without rebuilding the client.
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request oldRequest = chain.request();
                            Request.Builder builder = oldRequest.newBuilder();
                            // header() replaces any header of the same name already on the
                            // request, so these three values always take precedence. The method
                            // and body are copied over unchanged, so POST bodies and multipart
                            // uploads keep their payload.
                            builder.header("deviceId", SPUtils.getString(UserConstant.deviceId))
                                    .header("token", SPUtils.getString(UserConstant.token))
                                    .header("programId", "app")
                                    .method(oldRequest.method(), oldRequest.body());
                            // newBuilder copies the original request, so the request the caller's
                            // interceptors received is left as it was.
                            Request newRequest = builder.build();
                            // token 不写入日志
                            LogUtil.d("RetrofitLog", "| RequestHeaders :" + newRequest.headers().newBuilder().set("token", "***").build().toString());
                            // The response travels back up through the logging interceptor, which
                            // logs its headers on the way out.
                            return chain.proceed(newRequest);
                        }
                    })
                    .retryOnConnectionFailure(true)
                    .build();
            //创建Retrofit实例，加入OkHttpClient和CallAdapter.Factory
            retrofit = new Retrofit.Builder()
                    .client(httpClient)
                    .baseUrl(System.getProperty("server.url", "https://api.app-server.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            // Relative paths in AppInterface resolve against the base URL from the server.url
            // system property, or the default when it is unset; Retrofit rejects a base URL whose
            // path does not end in a slash. The call adapter is created without a scheduler, so
            // each HTTP call runs on whichever thread subscribes, and toSubscribe sets that thread
            // to io.
            appInterface = retrofit.create(AppInterface.class);
        }
    }

    /**
     * The first null check skips locking once the instance exists. The second, inside the lock,
     * stops two threads that both saw null from each building its own client.
     */
    public static NetWorkUtil getInstance() {
        if (instance == null) {
            synchronized (NetWorkUtil.class) {
                if (instance == null) {
                    instance = new NetWorkUtil();
                }
            }
        }

        return instance;
    }

    /**
     * subscribeOn(io) runs the HTTP call off the main thread. observeOn(mainThread) delivers
     * onNext, onError and onComplete on the main thread, where ProgressSubscriber shows toasts and
     * dismisses its dialog. onSubscribe still reaches the subscriber synchronously on the calling
     * thread, so the progress dialog is shown from whichever thread calls the public method.
     * unsubscribeOn(io) moves disposal, which cancels the HTTP call, onto io as well.
     */
    private <T> void toSubscribe(Observable<T> o, ProgressSubscriber<T> s) {
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    public void userLogin(UserLoginInfo userLoginInfo, ProgressSubscriber<BaseBean<LoginBean>> subscriber) {
        // Unlike most calls here, the login data is a UserLoginInfo object rather than a map. The
        // LoginBean reaches the listener only when the response code is 0.
        Observable<BaseBean<LoginBean>> observable = appInterface.userLogin(userLoginInfo);
        toSubscribe(observable, subscriber);
    }

    //判断用户是否为新用户
    public void checkUser(Map<String, Object> map, ProgressSubscriber<BaseBean<Integer>> subscriber) {
        // The Integer answer sits in the data of the BaseBean the listener receives for code 0;
        // other codes never reach listener.onNext.
        Observable<BaseBean<Integer>> observable = appInterface.checkUser(map);
        toSubscribe(observable, subscriber);
    }

    //获取验证码
    public void sendUserLoginMsg(Map<String, String> map, ProgressSubscriber<BaseBean> subscriber) {
        // Raw BaseBean, so no typed data comes back. Success shows only as the listener's onNext
        // being called, which happens for code 0.
        Observable<BaseBean> observable = appInterface.sendUserLoginMsg(map);
        toSubscribe(observable, subscriber);
    }

    //轮播图
    public void getBanners(Map<String, Object> map, ProgressSubscriber<BaseBean<List<BannerBean>>> subscriber) {
        // The banner list arrives as the data of a code-0 response; a 400 response only produces a
        // toast of its msg.
        Observable<BaseBean<List<BannerBean>>> observable = appInterface.getBanners(map);
        toSubscribe(observable, subscriber);
    }

    //抢单列表
    public void displayOrder(Map<String, Object> map, ProgressSubscriber<BaseBean<Rubbery>> subscriber) {
        // Paging or filter keys go in the map as given; nothing is added here besides the headers
        // from the interceptor.
        Observable<BaseBean<Rubbery>> observable = appInterface.displayOrder(map);
        toSubscribe(observable, subscriber);
    }

    //信用卡列表
    public void getCreditCards(Map<String, Object> map, ProgressSubscriber<BaseBean<CreditCardsBean>> subscriber) {
        Observable<BaseBean<CreditCardsBean>> observable = appInterface.getCreditCards(map);
        toSubscribe(observable, subscriber);
    }

    // 根据条件查询城市
    public void selectCityByConditions(Map<String, String> map, ProgressSubscriber<BaseBean<List<CityBean>>> subscriber) {
        // Takes Map<String, String>, unlike most calls, which take Map<String, Object>.
        Observable<BaseBean<List<CityBean>>> observable = appInterface.selectCityByConditions(map);
        toSubscribe(observable, subscriber);
    }

    //信用卡抢单
    public void grabSingles(Map<String, Object> map, ProgressSubscriber<BaseBean<SalesmanOrderBean>> subscriber) {
        Observable<BaseBean<SalesmanOrderBean>> observable = appInterface.grabSingles(map);
        toSubscribe(observable, subscriber);
    }

    //我的信用卡订单
    public void getMyCreditCardOrder(Map<String, Object> map, ProgressSubscriber<BaseBean<CreditCardOrderItemBean>> subscriber) {
        Observable<BaseBean<CreditCardOrderItemBean>> observable = appInterface.getMyCreditCardOrder(map);
        toSubscribe(observable, subscriber);
    }

    //查看惊喜列表
    public void selectInformation(Map map, ProgressSubscriber<BaseBean<InformationBean>> subscriber) {
        // Raw Map, so keys and values are not type-checked at compile time.
        Observable<BaseBean<InformationBean>> observable = appInterface.selectInformation(map);
        toSubscribe(observable, subscriber);
    }

    //检查是否抢单 判断用户是否已抢过信用卡单子
    public void checkIsRubbery(Map<String, Object> map, ProgressSubscriber<BaseBean<OrderDetailBean>> subscriber) {
        // The OrderDetailBean comes back as the data of a code-0 response.
        Observable<BaseBean<OrderDetailBean>> observable = appInterface.checkIsRubbery(map);
        toSubscribe(observable, subscriber);
    }

    //信用卡产品详情
    public void getCreditCardsInfo(Map<String, Object> map, ProgressSubscriber<BaseBean<CreditCardDetailBean>> subscriber) {
        Observable<BaseBean<CreditCardDetailBean>> observable = appInterface.getCreditCardsInfo(map);
        toSubscribe(observable, subscriber);
    }

    //惊喜详情下面抢单按钮
    public void pay(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        // The data is typed Object, so Gson decodes it into generic maps, lists, strings and
        // Doubles; for example, a JSON number 1 arrives as 1.0.
        Observable<BaseBean<Object>> observable = appInterface.pay(map);
        toSubscribe(observable, subscriber);
    }

    //信用卡抢单
    public void grabCreditCardOrder(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        Observable<BaseBean<Object>> observable = appInterface.grabCreditCardOrder(map);
        toSubscribe(observable, subscriber);
    }

    // 图片上传
    public void uploadForApp(RequestBody partName, MultipartBody.Part imageFile, ProgressSubscriber<BaseBean<UploadFileBean>> subscriber) {
        // The text part and the file part are passed separately to the multipart request. The
        // header interceptor keeps this body because it copies the original method and body.
        Observable<BaseBean<UploadFileBean>> observable = appInterface.uploadForApp(partName,imageFile);
        toSubscribe(observable, subscriber);
    }

    // 加载惊喜列表检查是否可以抢单
    public void checkOrder(Map<String, Object> map, ProgressSubscriber<BaseBean<Integer>> subscriber) {
        // The data is typed Integer; if the server sends a JSON number with a fraction, Gson fails
        // the parse and the call ends in onError with the generic data-error message.
        Observable<BaseBean<Integer>> observable = appInterface.checkOrder(map);
        toSubscribe(observable, subscriber);
    }

    // 加载信用卡列表检查通用抢单规则
    public void checkCreditCard(Map<String, Object> map, ProgressSubscriber<BaseBean<Integer>> subscriber) {
        Observable<BaseBean<Integer>> observable = appInterface.checkCreditCard(map);
        toSubscribe(observable, subscriber);
    }

    //模板背景图
    public void selectPoster(Map<String, Object> map, ProgressSubscriber<BaseBean<PosterBean>> subscriber) {
        // The PosterBean arrives only for code 0; other codes go to a toast or to onAbnormal as
        // ProgressSubscriber decides.
        Observable<BaseBean<PosterBean>> observable = appInterface.selectPoster(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 我的分期贷款列表
     */
    public void getMyBeiLoanProducts(Map<String, Object> map, ProgressSubscriber<BaseBean<MyProductListBean>> subscriber) {
        // Result type MyProductListBean, delivered through the listener for code 0.
        Observable<BaseBean<MyProductListBean>> observable = appInterface.getMyBeiLoanProducts(map);
        toSubscribe(observable, subscriber);

    }

    /**
     * 个人信息
     */
    public void getPersonalDetail(HashMap<String, Object> map, ProgressSubscriber<BaseBean<MemberInfoBean>> subscriber) {
        // Requires a HashMap rather than any Map.
        Observable<BaseBean<MemberInfoBean>> observable = appInterface.getPersonalDetail(map);
        toSubscribe(observable, subscriber);

    }

    /**
     * 获取身份证信息
     */
    public void ocrIdCard(Map<String, Object> map, ProgressSubscriber<BaseBean<OcrDistinguishBean>> subscriber) {
        Observable<BaseBean<OcrDistinguishBean>> observable = appInterface.ocrIdCard(map);
        // When this call returns code 1 with OcrDistinguishBean data, ProgressSubscriber shows an
        // ID-card recognition message instead of the generic failure. With code 1 and null data,
        // the generic message is shown.
        toSubscribe(observable, subscriber);
    }

    /**
     * 姓名认证
     */
    public void saveNameAuthentication(Map map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        // Raw Map parameter, as with selectInformation.
        Observable<BaseBean<Object>> observable = appInterface.saveNameAuthentication(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 保存头像
     */
    public void saveAvatar(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        Observable<BaseBean<Object>> observable = appInterface.saveAvatar(map);
        toSubscribe(observable, subscriber);

    }

    public void hasMessages(Map<String, Object> map, ProgressSubscriber<BaseBean<SystemMessageBean>> subscriber) {
        // SystemMessageBean data reaches the listener only for code 0.
        Observable<BaseBean<SystemMessageBean>> observable = appInterface.hasMessages(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 取消单子
     */
    public void updateSalesmenOrder(String orderId, int status, ProgressSubscriber<BaseBean<Object>> subscriber) {
        // The order id and target status are passed as two arguments instead of a map.
        Observable<BaseBean<Object>> observable = appInterface.updateSalesmenOrder(orderId, status);
        toSubscribe(observable, subscriber);
    }

    /**
     * 提交信用卡资料
     */
    public void operateCreditCard(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        // The data is typed Object, so the listener only learns that the call succeeded.
        Observable<BaseBean<Object>> observable = appInterface.operateCreditCard(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 反馈接口
     */
    public void saveMyFeedback(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        Observable<BaseBean<Object>> observable = appInterface.saveMyFeedback(map);
        toSubscribe(observable, subscriber);
    }

    //我的优惠券
    public void getCouponList(HashMap map, ProgressSubscriber<BaseBean<CouponListBean>> subscriber) {
        // Takes a raw HashMap.
        Observable<BaseBean<CouponListBean>> observable = appInterface.getCouponList(map);
        toSubscribe(observable, subscriber);
    }

    //申请提额
    public void recharge(Map<String, Object> map, ProgressSubscriber<BaseBean<String>> subscriber) {
        // The method is named recharge but calls appInterface.rechargeRate.
        Observable<BaseBean<String>> observable = appInterface.rechargeRate(map);
        toSubscribe(observable, subscriber);
    }

    // 获取各合同地址
    public void getBeiAgreement(String productId, String type, ProgressSubscriber<BaseBean<List<String>>> subscriber) {
        // The product id and agreement type are passed as two arguments; the data is a list of
        // strings.
        Observable<BaseBean<List<String>>> observable = appInterface.getBeiAgreement(productId, type);
        toSubscribe(observable, subscriber);
    }

    //支付宝充值
    public void aliPay(Map<String, Object> map, ProgressSubscriber<BaseBean<String>> subscriber) {
        // The data is a single String, unlike wxPay, whose data is a typed WeChatCallInfoBean.
        Observable<BaseBean<String>> observable = appInterface.aliPay(map);
        toSubscribe(observable, subscriber);
    }

    //微信充值
    public void wxPay(Map<String, Object> map, ProgressSubscriber<BaseBean<WeChatCallInfoBean>> subscriber) {
        // The WeChatCallInfoBean reaches the listener only for code 0.
        Observable<BaseBean<WeChatCallInfoBean>> observable = appInterface.wxPay(map);
        toSubscribe(observable, subscriber);
    }

    //我的积分排名
    public void myIntegralRanking(Map<String, Object> map, ProgressSubscriber<BaseBean<IntegralRankingBean>> subscriber) {
        // IntegralRankingBean data reaches the listener only for code 0.
        Observable<BaseBean<IntegralRankingBean>> observable = appInterface.myIntegralRanking(map);
        toSubscribe(observable, subscriber);
    }

    //积分获取详情
    public void getIntegralDetails(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        // The data is typed Object and arrives as Gson's generic structures.
        Observable<BaseBean<Object>> observable = appInterface.getIntegralDetails(map);
        toSubscribe(observable, subscriber);
    }

    //积分兑换详情
    public void getMallDetails(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        Observable<BaseBean<Object>> observable = appInterface.getMallDetails(map);
        toSubscribe(observable, subscriber);
    }

    //积分排行榜
    public void integralRanking(Map<String, Object> map, ProgressSubscriber<BaseBean<List<IntegralListBean>>> subscriber) {
        // The data is a list of IntegralListBean; an empty JSON array gives an empty list.
        Observable<BaseBean<List<IntegralListBean>>> observable = appInterface.integralRanking(map);
        toSubscribe(observable, subscriber);
    }

    //合伙人分成
    public void hasBountyDetails(Map<String, Object> map, ProgressSubscriber<BaseBean<ProfitBean>> subscriber) {
        // ProfitBean data reaches the listener only for code 0.
        Observable<BaseBean<ProfitBean>> observable = appInterface.hasBountyDetails(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 获取银行卡
     */
    public void getBankCardList(Map<String, Object> map, ProgressSubscriber<BaseBean<List<BankCardBean>>> subscriber) {
        // The data is a list of BankCardBean.
        Observable<BaseBean<List<BankCardBean>>> observable = appInterface.getBankCardList(map);
        toSubscribe(observable, subscriber);
    }

    //将全部消息改变为已读状态
    public void setNewsIsRead(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        // No typed data; success is the listener's onNext for code 0.
        Observable<BaseBean<Object>> observable = appInterface.setNewsIsRead(map);
        toSubscribe(observable, subscriber);
    }

    //我的人脉
    public void getMyPeopleBase(HashMap<String, Object> map, ProgressSubscriber<BaseBean<MyConnectionBean>> subscriber) {
        // Takes a HashMap rather than any Map.
        Observable<BaseBean<MyConnectionBean>> observable = appInterface.getMyPeopleBase(map);
        toSubscribe(observable, subscriber);
    }

    public void saveBankCard(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        // The data is typed Object; the listener only learns whether the save succeeded.
        Observable<BaseBean<Object>> observable = appInterface.saveBankCard(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 保存工作证明
     */
    public void saveWorkCertificate(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        // The data is typed Object.
        Observable<BaseBean<Object>> observable = appInterface.saveWorkCertificate(map);
        toSubscribe(observable, subscriber);

    }

    /**
     * 新增贝多多产品
     */
    public void insertBeiLoanProduct(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        // The data is typed Object.
        Observable<BaseBean<Object>> observable = appInterface.insertBeiLoanProduct(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 编辑贝多多产品
     */
    public void editBeiLoanProduct(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        // The data is typed Object.
        Observable<BaseBean<Object>> observable = appInterface.editBeiLoanProduct(map);
        toSubscribe(observable, subscriber);

    }

    /**
     * 获得贝多多产品详情
     */
    public void getBeiLoanProductDetail(Map<String, Object> map, ProgressSubscriber<BaseBean<LoanInfoDetailBean>> subscriber) {
        // LoanInfoDetailBean data reaches the listener only for code 0.
        Observable<BaseBean<LoanInfoDetailBean>> observable = appInterface.getBeiLoanProductDetail(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 需求发布——贷款保证金申请提交信息
     */
    public void sendDepositMsg(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        // The data is typed Object.
        Observable<BaseBean<Object>> observable = appInterface.sendDepositMsg(map);
        toSubscribe(observable, subscriber);
    }

    /**
     * 提交提现信息
     */
    public void bonusWithdrawal(Map<String, Object> map, ProgressSubscriber<BaseBean> subscriber) {
        // Raw BaseBean, so the data is untyped.
        Observable<BaseBean> observable = appInterface.bonusWithdrawal(map);
        toSubscribe(observable, subscriber);
    }

    public void selectInformationById(Map<String, Object> map, ProgressSubscriber<BaseBean<InformationDetailBean>> subscriber) {
        // InformationDetailBean data reaches the listener only for code 0.
        Observable<BaseBean<InformationDetailBean>> observable = appInterface.selectInformationById(map);
        toSubscribe(observable, subscriber);

    }

    public void saveUserPartner(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        // The data is typed Object.
        Observable<BaseBean<Object>> observable = appInterface.saveUserPartner(map);
        toSubscribe(observable, subscriber);

    }

    public void getUserPartner(Map<String, Object> map, ProgressSubscriber<BaseBean<PartnerForCityBean>> subscriber) {
        // PartnerForCityBean data reaches the listener only for code 0.
        Observable<BaseBean<PartnerForCityBean>> observable = appInterface.getUserPartner(map);
        toSubscribe(observable, subscriber);
    }

    public void signIn(Map<String, Object> map, ProgressSubscriber<BaseBean<Integer>> subscriber) {
        // The data is typed Integer.
        Observable<BaseBean<Integer>> observable = appInterface.signIn(map);
        toSubscribe(observable, subscriber);
    }


    /**
     * 二维码
     */
    public void download(Map<String, Object> map, ProgressSubscriber<BaseBean<String>> subscriber) {
        // The data is a single String.
        Observable<BaseBean<String>> observable = appInterface.download(map);
        toSubscribe(observable, subscriber);
    }

    public void versionInfo(String value, Map<String, String> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        // The value argument is passed separately from the map, whose values must all be strings.
        Observable<BaseBean<Object>> observable = appInterface.versionInfo(value, map);
        toSubscribe(observable, subscriber);
    }


    public void deleteProduct(String id, ProgressSubscriber<BaseBean> subscriber) {
        // Only the id is sent, and the response is a raw BaseBean.
        Observable<BaseBean> observable = appInterface.deleteProduct(id);
        toSubscribe(observable, subscriber);
    }

    public void editNickName(Map<String, Object> map, ProgressSubscriber<BaseBean<Object>> subscriber) {
        // The data is typed Object.
        Observable<BaseBean<Object>> observable = appInterface.editNickName(map);
        toSubscribe(observable, subscriber);
    }
}
