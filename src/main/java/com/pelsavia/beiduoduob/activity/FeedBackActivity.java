/*
 * Feedback form limited to 100 characters. A text watcher shows how many characters remain and
 * warns once the limit is passed. The submit button is routed through the activity's own onClick,
 * which checks the trimmed text before sending it to saveMyFeedback. On success a fixed toast is
 * shown and the screen closes.
 */
package com.pelsavia.beiduoduob.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.edt_feed)
    EditText edt_feed;
    @BindView(R.id.btn_submit_feedback)
    Button btn_submit_feedback;
    @BindView(R.id.txt_size)
    TextView txt_size;

    @Override
    public void initData() {
        setToolBarTitle("意见反馈");
        initListener();
    }

    public void initListener() {
        // The activity itself is the listener, so clicks arrive in the onClick override below.
        btn_submit_feedback.setOnClickListener(this);

        edt_feed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Example: 37 characters shows 剩余63字; 101 shows the limit toast and 剩余0字. Input is
                // not cut off, so the text can stay above 100.
                if (editable.length() <= 100) {
                    txt_size.setText("剩余" + (100 - editable.length()) + "字");
                } else {
                    ToastUtil.show(getResources().getString(R.string.tip_content_limit));
                    txt_size.setText("剩余0字");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, for every view.
        super.onClick(v);
        if (v.getId() == R.id.btn_submit_feedback) {
            // The counter uses the untrimmed length, so it can show the limit as exceeded while
            // the trimmed text still passes the checks below.
            String feed = edt_feed.getText().toString().trim();
            if (TextUtils.isEmpty(feed)) {
                ToastUtil.show(getResources().getString(R.string.tip_content_null));
            } else if (feed.length() > 100) {
                ToastUtil.show(getResources().getString(R.string.tip_content_limit));
            } else {
                submitFeed(feed);
            }
        }
    }

    private void submitFeed(String feed) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", feed);
        ProgressSubscriber<BaseBean<Object>> subscriber = new ProgressSubscriber<BaseBean<Object>>(new SubscriberOnNextListener<BaseBean<Object>>() {
            @Override
            public void onNext(BaseBean<Object> t) {
                // The server's message is not used; a fixed text is shown instead.
                ToastUtil.show("反馈成功");
                finish();
            }
        }, this, true);
        NetWorkUtil.getInstance().saveMyFeedback(map, subscriber);
    }


    @Override
    protected int layoutRes() {
        return R.layout.activity_feed_back;
    }
}
