/*
 * Runs a one-time guide made of four full-screen image pages in a ViewPager, with a row of dots
 * below that follows the current page. initData inflates every page and dot first and then calls
 * initListener, which attaches the adapter and the page listener, so all views exist before the
 * pager asks for them. Leaving the last page, by its button or by dragging past it, stores
 * enter_splash as true. It then opens LoginActivity (with isFirst) when no token is stored, or
 * MainActivity otherwise, and finishes.
 */
package com.pelsavia.beiduoduob.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.StatusBarUtil;
import com.pelsavia.beiduoduob.utils.Stringutil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {


    @BindView(R.id.view_pager_guide)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    LinearLayout layout_indicator;

    /**
     * This order is the page order, and its length sets both the page count and the dot count.
     */
    private int[] imgResArr = new int[]{R.mipmap.iv_guide_01, R.mipmap.iv_guide_02, R.mipmap.iv_guide_03, R.mipmap.iv_guide_04};


    /**
     * Parallel to viewList: dot i belongs to page i.
     */
    private ImageView[] indicatorImgs;
    private List<View> viewList;  //将要分页显示的view装入数组中

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {
        StatusBarUtil.fullScreen(this);
        int imgCount = imgResArr.length;
        indicatorImgs = new ImageView[imgCount];
        viewList = new ArrayList<View>(imgCount);

        // Each pass builds page i and dot i together, so the two arrays stay aligned by index.
        for (int i = 0; i < imgCount; i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.activity_guide_item, null);
            v.setBackgroundResource(R.color.cor_white);
            View imgView = v.findViewById(R.id.guide_image);
            imgView.setBackgroundResource(imgResArr[i]);
            ImageView fab = v.findViewById(R.id.iv_goto);
            // Only the last page (index 3 with four images) shows the go-to button; the others use
            // GONE, so the button takes no space there.
            if (i == imgCount - 1) {
                fab.setVisibility(View.VISIBLE);
                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SPUtils.saveBoolean(UserConstant.enter_splash, true);
                        // A blank stored token routes to login, and any non-blank token goes
                        // straight to the main screen; finish() then removes the guide from the
                        // back stack.
                        if (Stringutil.isBlank(SPUtils.getString(UserConstant.token))) {
                            startActivity(new Intent(GuideActivity.this, LoginActivity.class).putExtra("isFirst",true));
                        } else {
                            startActivity(new Intent(GuideActivity.this, MainActivity.class));
                        }

                        finish();
                    }
                });
            } else {
                fab.setVisibility(View.GONE);
            }
            viewList.add(v);


            //设置指示图片选中状态
            indicatorImgs[i] = new ImageView(GuideActivity.this);
            // The first dot starts highlighted because the pager opens on page 0. Later dots get a
            // 20-pixel left margin (setMargins takes pixels) to space them out, which the first
            // dot does not need.
            if (i == 0) {
                //高亮
                indicatorImgs[i].setBackgroundResource(R.mipmap.iv_circle_light);
            } else {
                //非高亮
                indicatorImgs[i].setBackgroundResource(R.mipmap.iv_circle_gray);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(20, 0, 0, 0);
                indicatorImgs[i].setLayoutParams(params);
            }
            //将小圆点添加到线性布局中
            layout_indicator.addView(indicatorImgs[i]);
        }

        // Must run after viewList is filled, because the adapter's getCount reads its size.
        initListener();
    }

    public void initListener() {
        PagerAdapter pagerAdapter = new PagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 是否在拖动后进入了自动滑动状态
            private boolean flag = false;

            // flag turns false when a drag starts and true once the pager settles. Reaching IDLE
            // with flag still false means the drag ended with no settle, as when the user pulls
            // past the end. Example with four pages: on page 3, DRAGGING sets false, no page
            // follows and IDLE arrives, so the guide exits. Coming to page 3 from page 2 goes
            // DRAGGING, SETTLING (true), IDLE, so it does not exit.
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // 在最后一页继续拖动却没有翻页时进入下一步
                    if ((viewPager.getCurrentItem() == pagerAdapter
                            .getCount() - 1)
                            && !flag) {
                        SPUtils.saveBoolean(UserConstant.enter_splash, true);
                        if (Stringutil.isBlank(SPUtils.getString(UserConstant.token))) {
                            startActivity(new Intent(GuideActivity.this, LoginActivity.class).putExtra("isFirst",true));
                        } else {
                            startActivity(new Intent(GuideActivity.this, MainActivity.class));
                        }
                        finish();
                    }
                    // Set after every IDLE so that a later IDLE without a fresh drag cannot
                    // trigger the exit.
                    flag = true;
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    flag = false;
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    flag = true;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setIndicator(position);
            }
        });
    }


    /**
     * 设置指示器的状态
     *
     * @param index 当前选中的页
     */
    public void setIndicator(int index) {

        // Each dot is first set light, then every dot except index is reset to gray, so only the
        // dot at index ends light. An index outside 0..length-1 leaves them all gray.
        for (int i = 0; i < indicatorImgs.length; i++) {
            indicatorImgs[i].setBackgroundResource(R.mipmap.iv_circle_light);
            if (index != i) {
                indicatorImgs[i].setBackgroundResource(R.mipmap.iv_circle_gray);
            }
        }
    }

    /**
     * Serves the views already built in viewList instead of creating new ones. instantiateItem
     * adds the view and returns the view itself as the page key, so isViewFromObject compares by
     * identity and destroyItem removes that same view.
     */
    class PagerAdapter extends android.support.v4.view.PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_guide;
    }
}
