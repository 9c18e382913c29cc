/*
 * Shows the recharge screen: the user's name and masked phone from SPUtils, the platform balance
 * fetched from the server, and a vertical list of recharge amounts read from the recharge_num
 * string array. Tapping an amount opens RechargeMsgActivity with the tapped position and the whole
 * amount list, so that screen looks the amount up itself. Whenever eventBus receives a
 * MessageEvent flagged "UPDATE_All" on the main thread, the balance is fetched again. On destroy
 * the activity unregisters from RxBus.
 */
package com.pelsavia.beiduoduob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonSyntaxException;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.RechargeAdapter;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.MemberInfoBean;
import com.pelsavia.beiduoduob.model.event.MessageEvent;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.top_line)
    View viewLine;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_recharge_balance)
    TextView tv_bei_balance;

    /**
     * Created on the first setData call; later calls reuse it and only replace its data.
     */
    private RechargeAdapter adapter;
    @Override
    protected int layoutRes() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        setToolBarTitle("充值");
        viewLine.setVisibility(View.GONE);
        // All three steps share one try, so an exception in setUserInfo skips setData and
        // getChargeBalance, and the exception is only printed.
        try {
            setUserInfo();
            setData();
            getChargeBalance();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * eventbus订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(MessageEvent messageEvent){
        try {
            // The flag match is exact and case-sensitive; every other flag is ignored.
            if ("UPDATE_All".equals(messageEvent.getFlag())) {
                getChargeBalance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取充值余额
     */
    private void getChargeBalance() {
        // The map stays empty, so the personal-detail request goes out with no parameters.
        HashMap<String, Object> params = new HashMap<>();
        ProgressSubscriber subscriber= new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<MemberInfoBean>>() {
            @Override
            public void onNext(BaseBean<MemberInfoBean> baseBean) {
                try {
                    // The balance is shown as the raw String.valueOf of getPlatformBalance, with
                    // no rounding, and the total bonus is cached in SPUtils under
                    // UserConstant.totalBonus for later reads; only JsonSyntaxException is caught
                    // here.
                    tv_bei_balance.setText(String.valueOf(baseBean.getData().getPlatformBalance()));
                    SPUtils.saveDouble(UserConstant.totalBonus, baseBean.getData().getTotalBonus());
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

        },this,true);
        NetWorkUtil.getInstance().getPersonalDetail(params,subscriber);
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo() {
        String phone = SPUtils.getString(UserConstant.userName);
        String userName = SPUtils.getString(UserConstant.trueName);
        // The name is set even when the stored value is empty.
        tvUserName.setText(userName);
        // Keeps the first three characters and everything from index 7 on, e.g. "13812345678"
        // becomes "138****5678" and a 7-character value "1234567" becomes "123****". Values of six
        // characters or fewer, or empty ones, are never written, so tvPhone keeps its layout text.
        if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
            phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            tvPhone.setText(phone);
        }

    }

    /**
     * 设置数据
     */
    private void setData() {
        String[] numbers = getResources().getStringArray(R.array.recharge_num);
        // Arrays.asList gives a fixed-size view of the array for the adapter; arrayList is a
        // separate ArrayList copy because putStringArrayListExtra needs that type.
        List nums = Arrays.asList(numbers);
        final ArrayList<String> arrayList = new ArrayList<>(nums);

        if (adapter==null) {
            adapter = new RechargeAdapter(R.layout.item_recharge, nums);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(RechargeActivity.this, RechargeMsgActivity.class);
                    // The adapter position indexes arrayList directly, since both come from the
                    // same string array.
                    intent.putExtra("position", position);
                    intent.putStringArrayListExtra("recharge_list", arrayList);
                    startActivity(intent);
                }
            });
        } else {
            adapter.setNewData(nums);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base class teardown and releases any RxBus subscription held under this
        // activity.
        RxBus.getDefault().unregister(this);
    }
}
