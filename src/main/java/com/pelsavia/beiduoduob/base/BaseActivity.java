package com.pelsavia.beiduoduob.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelsavia.beiduoduob.R;

/**
 * Base of every screen: puts the screen's layoutRes() under a title bar (base_activity), binds the
 * views with ButterKnife, then runs initView() and initData(). The title bar stays hidden until
 * setToolBarTitle is called; its back button finishes the screen through onClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.base_title_bar)
    View titleBar;
    @BindView(R.id.base_title)
    TextView tvTitle;
    @BindView(R.id.base_right)
    TextView tvRight;
    @BindView(R.id.top_line)
    View topLine;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is drawn by base_activity, so the theme's action bar is dropped.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_activity);
        getLayoutInflater().inflate(layoutRes(), findViewById(R.id.base_content), true);
        unbinder = ButterKnife.bind(this);
        App.addActivity(this);
        initView();
        initData();
    }

    /**
     * 设置内容布局的资源id
     */
    protected abstract int layoutRes();

    /**
     * 处理业务逻辑; runs after the views are bound and initView().
     */
    protected abstract void initData();

    /**
     * 初始化视图; runs before initData().
     */
    protected void initView() {
    }

    /**
     * Shows the title bar with this title.
     */
    public void setToolBarTitle(String title) {
        titleBar.setVisibility(View.VISIBLE);
        topLine.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    /**
     * Text at the right end of the title bar; an empty text hides it.
     */
    public void setToolBarTitleByRight(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The title bar's back button finishes the screen. Subclasses that set themselves as a
     * listener call super.onClick first.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_base_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.removeActivity(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
