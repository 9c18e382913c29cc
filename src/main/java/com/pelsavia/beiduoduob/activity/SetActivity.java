/*
 * Builds the settings screen: a vertical list filled from the set_data string array, plus a logout
 * button. Each list position does one of three things: it opens another screen, fetches the
 * service agreement into a dialog, or runs a manual update check. The update row also counts rapid
 * taps, and after enough of them it opens the interface debugging page. Logout clears stored
 * preferences and the activity stack before showing the login screen.
 */
package com.pelsavia.beiduoduob.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.SetAdapter;
import com.pelsavia.beiduoduob.base.App;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.dialog.PrivacyPolicDialog;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.version.VersionManager;

import java.util.Arrays;
import java.util.List;

public class SetActivity extends BaseActivity {

    @BindView(R.id.btn_exit_login)
    Button btn_exit_login;
    @BindView(R.id.lv_set)
    RecyclerView lv_set;
    /**
     * Time of the first tap in the current burst on the update row. It only moves when a tap comes
     * more than 1000 ms after it.
     */
    private long      lastTime;
    /**
     * Taps counted within that burst. It is reset to 0 by a slow tap and after the debug page
     * opens.
     */
    private int       clickCount;

    @Override
    protected int layoutRes() {
        return R.layout.activity_set;
    }

    public void initListener() {
        btn_exit_login.setOnClickListener(this);
    }

    @Override
    public void initData() {
        initListener();
        setToolBarTitle("设置");
        setSetData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_exit_login:// 退出登录
                // Preferences are wiped before LoginActivity starts, so the login screen opens
                // with none of the stored values.
                SPUtils.clearSharePreferences();
                App.cleanActivities();
                startActivity(new Intent(SetActivity.this, LoginActivity.class));
                finish();
                break;
        }
    }

    private void setSetData() {
        String[]        list    = this.getResources().getStringArray(R.array.set_data);
        SetAdapter      adapter = new SetAdapter(R.layout.fragment_me_set_lv_item, Arrays.asList(list));
        lv_set.setLayoutManager(new LinearLayoutManager(this));
        lv_set.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order of the entries in the set_data array. Any position
                // beyond 3 falls through and does nothing.
                switch (position) {
                    case 0://意见反馈
                        startActivity(new Intent(SetActivity.this, FeedBackActivity.class));
                        break;
                    case 1://关于我们
                        startActivity(new Intent(SetActivity.this, AboutActivity.class));
                        break;
                    case 2://服务协议
                        ProgressSubscriber<BaseBean<List<String>>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<List<String>>>() {
                            @Override
                            public void onNext(BaseBean<List<String>> bean) {
                                // Only the first string of the response is used as the agreement
                                // text, and an empty one shows no dialog.
                                if (!TextUtils.isEmpty(bean.getData().get(0))) {
                                    new PrivacyPolicDialog(SetActivity.this, bean.getData().get(0)).show();
                                }
                            }
                        }, SetActivity.this, true);
                        NetWorkUtil.getInstance().getBeiAgreement("1", "1", subscriber);
                        break;
                    case 3: // 版本手动更新
                        // Every tap on this row starts an update check and also advances the
                        // hidden tap counter.
                        VersionManager.checkUpdate(SetActivity.this, true);
                        openSetAppInfoPage();
                        break;
                }
            }
        });
    }

    /**
     * Trace: a slow tap sets lastTime and leaves the count at 0. Four more taps, each within 1000
     * ms of that first one, raise clickCount to 4. The next tap, at any later time, opens
     * SetAppInfoActivity and sets the count back to 0. A pause longer than a second while the
     * count is below 4 restarts the burst.
     */
    private void openSetAppInfoPage() {
        //连续快速点击后打开调试配置页
        if (clickCount < 4) {
            if (System.currentTimeMillis() - lastTime > 1000) {
                lastTime = System.currentTimeMillis();
                clickCount = 0;
            } else {
                clickCount++;
            }
        } else {
            startActivity(new Intent(SetActivity.this, SetAppInfoActivity.class));
            clickCount = 0;
        }
    }
}
