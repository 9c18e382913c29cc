/*
 * Lets the user change their nickname. initData sets the title and pre-fills the edit box from the
 * "nickName" intent extra. The next button sends the text as typed to editNickName. On success the
 * new name is posted on the default EventBus as UPDATE_NICK_NAME and saved through SPUtils under
 * UserConstant.nickName. The server's message is then shown and the screen closes.
 */
package com.pelsavia.beiduoduob.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.event.MessageEvent;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.ToastUtil;
import com.pelsavia.beiduoduob.view.ClearEditText;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditNickNameActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    ClearEditText editName;

    private String nickName = "";

    @Override
    public void initData () {
        setToolBarTitle("修改昵称");
        // getStringExtra returns null when the extra is absent, which replaces the empty default;
        // the isEmpty check covers both cases.
        nickName = getIntent().getStringExtra("nickName");
        if (!TextUtils.isEmpty(nickName)) {
            editName.setText(nickName);
        }
    }

    @OnClick(R.id.btn_next)
    public void onClickView (View view) {
        // Fast repeated taps are ignored before the id is even checked.
        if(ClickEventUtils.isFastDoubleClick()) return;
        if (view.getId() == R.id.btn_next) {
            String name = editName.getText().toString();
            // The text is not trimmed, so only a truly empty field is rejected here.
            if (!TextUtils.isEmpty(name)) {
                submitInfo(name);
            } else {
                ToastUtil.show(getString(R.string.nickname_null));
            }
        }
    }

    private void submitInfo (String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("nickName", name);
        ProgressSubscriber<BaseBean<Object>> subscriber = new ProgressSubscriber<>(new SubscriberOnNextListener<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> t) {
                // Listeners are notified and the stored name is updated before finish, so both
                // hold the new value once this screen is gone.
                EventBus.getDefault().post(new MessageEvent("UPDATE_NICK_NAME", name));
                SPUtils.saveString(UserConstant.nickName, name);
                ToastUtil.show(t.getMsg());
                finish();
            }
        }, this, true);
        NetWorkUtil.getInstance().editNickName(map, subscriber);
    }

    @Override
    protected int layoutRes () {
        return R.layout.activity_edit_nick_name;
    }
}
