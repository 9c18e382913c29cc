/*
 * Shows the HTML passed in the "content" intent extra in a WebView that is created in code, added
 * to frame_layout, and destroyed when the activity is destroyed.
 */
package com.pelsavia.beiduoduob.activity;

import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.utils.NullUtils;

public class InformationDetailsActivity extends BaseActivity {

    WebView webView;
    private String content;

    @BindView(R.id.frame_layout)
    FrameLayout frameLayout;


    @Override
    public void initData() {
        try {
            setToolBarTitle("资讯详情");
            content = getIntent().getStringExtra("content");
            setData();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void setData() {
        try {
            // Built with the application context rather than the activity, and added to the layout
            // before its settings and content are applied.
            webView = new WebView(getApplicationContext());
            frameLayout.addView(webView);

            webView.getSettings().setUseWideViewPort(true);//允许显示全屏
            webView.getSettings().setLoadWithOverviewMode(true);

            webView.getSettings().setDisplayZoomControls(false);//是否隐藏浏览器自带的放大缩小按钮

            // The content goes through NullUtils.handleString first and is loaded as UTF-8 HTML
            // with no base URL.
            webView.loadData(NullUtils.handleString(content), "text/html; charset=UTF-8", null);

            webView.getSettings().setSupportZoom(true);    // 支持缩放
            // 250 shows text at two and a half times its normal size.
            webView.getSettings().setTextZoom(250);     // 文字放大的百分比
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_information_details;
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy and then nulled, so the field never points at a
        // destroyed view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();

    }
}
