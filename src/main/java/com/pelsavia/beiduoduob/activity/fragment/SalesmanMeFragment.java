/*
 * Shows the salesman's personal-center screen. On initData it fetches the member profile and the
 * system-message list. The profile fills the header, score, earnings, balance and authentication
 * badge, and the message list decides the red dot. The last profile is kept in data, and click
 * handlers hand it, or its score or bonus, to other screens; the two auth ints go to the product
 * screen. The city-partner entry is gated on auth flags read from SPUtils, not on these fields.
 * The fragment registers with EventBus in initData, unregisters in onDestroyView, and reloads the
 * avatar or the whole profile when MessageEvent flags arrive.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.CityPartnerActivity;
import com.pelsavia.beiduoduob.activity.EditInfoActivity;
import com.pelsavia.beiduoduob.activity.IntegralActivityNew;
import com.pelsavia.beiduoduob.activity.MyConnectionActivity;
import com.pelsavia.beiduoduob.activity.MyCouponListActivity;
import com.pelsavia.beiduoduob.activity.MyProductActivity;
import com.pelsavia.beiduoduob.activity.MyProfitActivity;
import com.pelsavia.beiduoduob.activity.MyShareActivity;
import com.pelsavia.beiduoduob.activity.RechargeActivity;
import com.pelsavia.beiduoduob.activity.SetActivity;
import com.pelsavia.beiduoduob.activity.SetIDActivity;
import com.pelsavia.beiduoduob.activity.SystemNewActivity;
import com.pelsavia.beiduoduob.activity.WebActivity;
import com.pelsavia.beiduoduob.activity.WorkAuthenticationActivity;
import com.pelsavia.beiduoduob.base.BaseFragment;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.CommonDialog;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.MemberInfoBean;
import com.pelsavia.beiduoduob.model.bean.SystemMessageBean;
import com.pelsavia.beiduoduob.model.event.MessageEvent;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.AppUtils;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.PhoneInfoUtil;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.pelsavia.beiduoduob.utils.UserInfoSaveToSpUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心   业务员
 */

public class SalesmanMeFragment extends BaseFragment {
    /**
     * Pull-to-refresh container: its spinner is turned on in initData and turned off only by
     * getMember's reply or error, never by the message request.
     */
    @BindView(R.id.srl)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.bei_dd)
    TextView beiDd;
    @BindView(R.id.tv_bei_balance)
    TextView tvBeiBalance;
    @BindView(R.id.txt_integral)
    TextView txt_integral;
    @BindView(R.id.txt_earnings)
    TextView txt_earnings;
    @BindView(R.id.iv_authentication_state)
    ImageView iv_authentication_state;
    /**
     * Red dot shown when getSysInfoAllRead finds a list item whose isRead is "1", hidden
     * otherwise.
     */
    @BindView(R.id.iv_dot)
    ImageView iv_dot;
    /**
     * Its vertical offset enables or disables refreshLayout, so a pull gesture only refreshes when
     * the content is scrolled to the top.
     */
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    //签到
    private String url = "https://signin.example/index.html?token=";

    /**
     * Result of the last message check, sent to SystemNewActivity as "readAll"; it stays false
     * until the first reply arrives.
     */
    private boolean isReadAll = false;

    @Override
    protected int layoutRes() {
        return R.layout.fragment_my_salesman;
    }

    /**
     * ButterKnife routes all thirteen listed ids here, and the switch on view.getId() picks the
     * screen to open. Any exception thrown inside a branch is caught and printed, so the click
     * then ends without opening anything.
     */
    @OnClick({R.id.my_info, R.id.rl_setting, R.id.iv_indetity, R.id.sign_in, R.id.my_product, R.id.customer_service_phone,
            R.id.my_integral, R.id.my_relationship, R.id.my_earnings, R.id.iv_ring_layout, R.id.city_partne, R.id.invitation_friend,
            R.id.my_coupon})
    public void onClickView(View view){
        try {
            // Clicks that ClickEventUtils reports as too fast are dropped entirely, on top of
            // ButterKnife's own debouncing.
            if (!ClickEventUtils.isFastDoubleClick()) {
                // Shared Intent, filled in by the my_info, my_product and my_earnings branches;
                // the other branches build their own.
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.my_info:
                        // data stays null until the first successful getMember reply, so the
                        // editor is never opened without a profile to pass.
                        if(data == null){
                            ToastUtil.show("获取用户信息失败");
                            return;
                        }
                        intent.setClass(getActivity(),EditInfoActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole MemberInfoBean travels as a Serializable extra under the key
                        // "member".
                        bundle.putSerializable("member",data);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.rl_setting:
                        startActivity(new Intent(getActivity(), SetActivity.class));
                        break;
                    case R.id.iv_indetity:
                        startActivity(new Intent(getActivity(), RechargeActivity.class));
                        break;
                    case R.id.city_partne:

                        // Gate reads the flags stored in SPUtils. isAuth 0 prompts for real-name
                        // auth. workAttestation 0 or 4 prompts for work auth, and 1 shows an
                        // under-review toast. Any other value falls through to
                        // CityPartnerActivity; for example, isAuth 1 with workAttestation 2 opens
                        // it.
                        if(SPUtils.getInt(UserConstant.isAuth) == 0){
                            new CommonDialog(getActivity(), "提示", "您还未实名认证", "", "去认证", new CommonDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                    startActivity(new Intent(getActivity(), SetIDActivity.class));
                                }
                            }).show();
                            return;
                        } else {
                            //查询是否工作认证
                            if(SPUtils.getInt(UserConstant.workAttestation) == 0 || SPUtils.getInt(UserConstant.workAttestation) == 4){
                                // 0 gives the "not yet certified" text and 4 the "failed, please
                                // re-certify" text, while the dialog's button opens
                                // WorkAuthenticationActivity in both cases.
                                String message = SPUtils.getInt(UserConstant.workAttestation) == 0 ? "您还未工作认证" : "工作认证失败,请重新认证";
                                new CommonDialog(getActivity(), "提示", message, "", "去认证", new CommonDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        dialog.dismiss();
                                        startActivity(new Intent(getActivity(), WorkAuthenticationActivity.class));
                                    }
                                }).show();
                                return;
                            } else if(SPUtils.getInt(UserConstant.workAttestation) == 1) { //认证审核中
                                ToastUtil.show("工作认证审核中,通过后可抢单");
                                return;
                            }
                        }

                        startActivity(new Intent(getActivity(), CityPartnerActivity.class));
                        break;
                    case R.id.my_product:   //我的产品
                        intent.setClass(getActivity(), MyProductActivity.class);
                        // Both ints come from the last getMember reply and are 0, their field
                        // default, before any reply.
                        intent.putExtra("realNameAuthentication",realNameAuthentication);
                        intent.putExtra("workAuthentication",workAuthentication);
                        startActivity(intent);
                        break;
                    case R.id.customer_service_phone: //客服热线
                        new AlertDialog.Builder(getContext()).setIcon(R.mipmap.jinggao).setTitle("提示")
                                .setMessage("客服电话 ：400-000-0000")
                                .setPositiveButton("呼叫客服", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface di, int which) {
                                        di.dismiss();
                                        PhoneInfoUtil.callPhone("400-000-0000",getActivity());
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface di, int which) {
                                        di.dismiss();
                                    }
                                }).create().show();
                        break;
                    case R.id.my_integral:  //我的积分
                        // Replaces the shared Intent with a fresh one and passes the profile's
                        // aggregate score as "score".
                        intent = new Intent(getActivity(), IntegralActivityNew.class);
                        intent.putExtra("score",data.getAggregateScore());
                        startActivity(intent);
                        break;
                    case R.id.my_relationship:  //我的人脉
                        startActivity(new Intent(getActivity(), MyConnectionActivity.class));
                        break;
                    case R.id.my_earnings:  //我的收益
                        intent.setClass(getActivity(), MyProfitActivity.class);
                        // Passes the profile's total bonus as "income"; this dereferences data, so
                        // a click before the first reply ends in the catch below.
                        intent.putExtra("income",data.getTotalBonus());
                        startActivity(intent);
                        break;
                    case R.id.iv_ring_layout:
                        // Forwards the latest read-all state so the message screen gets the same
                        // result the dot shows.
                        startActivity(new Intent(getActivity(), SystemNewActivity.class).putExtra("readAll", isReadAll));
                        break;
                    case R.id.invitation_friend:  //邀请好友
                        startActivity(new Intent(getActivity(), MyShareActivity.class));
                        break;
                    case R.id.sign_in:
                        Intent signInIntent = new Intent(getActivity(), WebActivity.class);
                        // The stored token is appended to the sign-in page address, and
                        // WebActivity receives it as "DATA" with its title as "DATA_STRING".
                        signInIntent.putExtra("DATA", url + SPUtils.getString(UserConstant.token));
                        signInIntent.putExtra("DATA_STRING", "签到");
                        getActivity().startActivity(signInIntent);
                        break;
                    case R.id.my_coupon:
                        startActivity(new Intent(getActivity(), MyCouponListActivity.class));
                        break;

                }
            }
        } catch(Exception e){
        e.printStackTrace();
    }
    }

    @Override
    protected void initData() {
        // Shows the spinner before the first load. The EventBus registration made here is paired
        // with the guarded unregister in onDestroyView.
        refreshLayout.setRefreshing(true);
        EventBus.getDefault().register(this);
        //刷新
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMember();
                getSysInfoAllRead();
            }
        });
        // Runs on every scroll change. Refresh is enabled only at the top: scrollY 0 enables it,
        // and scrollY 120 disables it so the pull gesture scrolls the content instead.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                //根据ScrollView的getScrollY来决定是否禁用/启用下拉刷新
                refreshLayout.setEnabled(scrollView.getScrollY() == 0);
            }
        });
        // First load; the spinner set above stays on until getMember answers.
        getMember();
        getSysInfoAllRead();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Asks hasMessages with an empty parameter map. onNext scans every item, and any item with
     * isRead "1" sets unread. For example, items "0", "1", "0" show the dot and make isReadAll
     * false. A null page or list hides the dot and sets isReadAll true. No onError is overridden
     * here, so a failed request leaves the dot and flag unchanged.
     */
    private void getSysInfoAllRead() {
        HashMap<String, Object> map = new HashMap<>();
        ProgressSubscriber<BaseBean<SystemMessageBean>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<SystemMessageBean>>() {
            @Override
            public void onNext(BaseBean<SystemMessageBean> systemMessageBeanBaseBean) {
                boolean unread = false;
                SystemMessageBean page = systemMessageBeanBaseBean.getData();
                if (page != null && page.getList() != null) {
                    for (SystemMessageBean.ListBean item : page.getList()) {
                        if ("1".equals(item.getIsRead())) unread = true;
                    }
                }
                iv_dot.setVisibility(unread ? View.VISIBLE : View.GONE);
                isReadAll = !unread;
            }
        }, getActivity(), false);
        NetWorkUtil.getInstance().hasMessages(map, subscriber);
    }

    /**
     * Last fetched profile, replaced on every successful getMember reply and read by the click
     * handlers.
     */
    private MemberInfoBean data;
    /**
     * Copied from the profile's isAuth and workAttestation; both default to 0 until a reply
     * arrives.
     */
    private int realNameAuthentication; //实名认证
    private int workAuthentication; //工作认证
    /**
     * onNext turns off the spinner, stores the profile, fills the views, picks the badge and saves
     * the profile to SharedPreferences, in that order. The whole body sits in one try, so an
     * exception part-way skips every later step, including the save. onError also turns off the
     * spinner.
     */
    private void getMember() {
        HashMap<String, Object> map = new HashMap<>();
        ProgressSubscriber<BaseBean<MemberInfoBean>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<MemberInfoBean>>() {
            @Override
            public void onNext(BaseBean<MemberInfoBean> data) {
              try{
                  refreshLayout.setRefreshing(false);
                  // The callback parameter is also named data, so the field must be reached
                  // through SalesmanMeFragment.this.
                  SalesmanMeFragment.this.data = data.getData();
                  AppUtils.loadSalesmanCircleImage(getActivity(), ivHead, SalesmanMeFragment.this.data.getAvatar());
                  // A blank nickname shows a placeholder text instead of an empty name.
                  if (Stringutil.isBlank(SalesmanMeFragment.this.data.getNickName())) {
                      txtName.setText("未设置昵称");
                  } else {
                      txtName.setText(SalesmanMeFragment.this.data.getNickName());
                  }
                  if(!TextUtils.isEmpty(""+data.getData().getAggregateScore()))  txt_integral.setText(String.valueOf(data.getData().getAggregateScore()));
                  if(!TextUtils.isEmpty(""+data.getData().getTotalBonus()))         txt_earnings.setText(String.valueOf(data.getData().getTotalBonus()));
                  tvBeiBalance.setText(String.valueOf(data.getData().getPlatformBalance()));

                  // Badge mapping: isAuth 0 gives the unrenz icon. With isAuth 1, work 0 gives
                  // not-authenticated, 2 gives authenticated and 3 gives failed. Otherwise work 1
                  // gives the under-review icon. For example, isAuth 1 with work 1 reaches the
                  // last branch. Any other combination, such as isAuth 1 with work 4, leaves the
                  // previous icon.
                  workAuthentication = data.getData().getWorkAttestation();
                  realNameAuthentication = data.getData().getIsAuth();
                  if (realNameAuthentication == 0) {
                      iv_authentication_state.setImageResource(R.mipmap.unrenz);
                  } else if (realNameAuthentication == 1 && workAuthentication == 0) {
                      iv_authentication_state.setImageResource(R.mipmap.iv_no_authentication);
                  } else if (realNameAuthentication == 1 && workAuthentication == 2) {
                      iv_authentication_state.setImageResource(R.mipmap.iv_yes_authentication);
                  } else if (realNameAuthentication == 1 && workAuthentication == 3) {
                      iv_authentication_state.setImageResource(R.mipmap.iv_authentication_fail);
                  } else if(realNameAuthentication == 0 || workAuthentication == 1)
                  {
                      iv_authentication_state.setImageResource(R.mipmap.iv_authentication_check_in);
                  }
                  // Hands the profile to UserInfoSaveToSpUtil.saveUser as the last step, so it
                  // runs only when every view update above succeeded.
                  UserInfoSaveToSpUtil.saveUser(data.getData()); //数据保存到sp
              }   catch (Exception e) {
                  e.printStackTrace();
              }
            }

            // Stops the spinner after the base error handling, so a failed pull or initial load
            // does not keep spinning.
            @Override
            public void onError(String message) {
                super.onError(message);
                refreshLayout.setRefreshing(false);
            }
        }, getActivity(), false);
        NetWorkUtil.getInstance().getPersonalDetail(map, subscriber);
    }

    /**
     * Delivered on the main thread because both branches touch views. UPDATE_HEAD loads the event
     * content as the avatar, and UPDATE_All reloads only the profile, not the message state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(MessageEvent event) {
        try {
            if ("UPDATE_HEAD".equals(event.getFlag())) {
                AppUtils.loadSalesmanCircleImage(getActivity(), ivHead, event.getContent());
            }
            if ("UPDATE_All".equals(event.getFlag())) {
                getMember();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters once the views are gone, so later events no longer reach views that ButterKnife
     * has cleared; the isRegistered check limits the call to a registered subscriber.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
