/*
 * Shows a product's details as four tabbed fragments below a header of views. initData takes the
 * "name" extra as the toolbar title, hides the contact button when that title equals "产品详情", reads
 * the "id" extra, builds the pager and then runs the page-data and check helpers. The fragments
 * and the titles from R.array.transfaction are matched by position. The contact button runs
 * checkIfPayed only while hadPay is false.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.ViewPagerAdapter;
import com.pelsavia.beiduoduob.activity.fragment.MaterialRequestFragment;
import com.pelsavia.beiduoduob.activity.fragment.ProduceParameterFragment;
import com.pelsavia.beiduoduob.activity.fragment.StockRequestFragment;
import com.pelsavia.beiduoduob.activity.fragment.WorkFlowFragment;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.model.bean.ProductDetailBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoanDetailsNewActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_apply_success)
    TextView tvApplySuccess;
    @BindView(R.id.rating)
    RatingBar rating;
    @BindView(R.id.btn_contact)
    Button btnContact;
    @BindView(R.id.tv_apply_num)
    TextView tvApplyNum;
    @BindView(R.id.tv_loan_time)
    TextView tvLoanTime;
    @BindView(R.id.tv_apply_rate)
    TextView tvApplyRate;
    private ProductDetailBean bean;
    private String title;
    /**
     * List order sets tab order; initViewPage appends to this list, so running it twice on one
     * instance would repeat the tabs.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ProduceParameterFragment produceParameterFragment;
    private StockRequestFragment stockRequestFragment;
    private MaterialRequestFragment materialRequestFragment;
    private WorkFlowFragment workFlowFragment;
    /**
     * Product id from the "id" extra, placed in request maps under "productId".
     */
    private String id;
    /**
     * Gates the contact button; starts false.
     */
    private boolean hadPay = false;
    @Override
    protected int layoutRes() {
        return R.layout.activity_loan_detail_new;
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("name");
        setToolBarTitle(title);
        // The "name" extra must be present, since equals is called on it directly.
        if (title.equals("产品详情")) {
            btnContact.setVisibility(View.GONE);
        }
        id = getIntent().getStringExtra("id");
        // The pager is built before the data helpers run.
        initViewPage();
        initPageData();
        getCheckInfo();
    }

    private void getCheckInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("productId", id);
    }

    private void initViewPage() {
        produceParameterFragment = new ProduceParameterFragment();
        stockRequestFragment = new StockRequestFragment();
        materialRequestFragment = new MaterialRequestFragment();
        workFlowFragment = new WorkFlowFragment();
        fragments.add(produceParameterFragment);
        fragments.add(stockRequestFragment);
        fragments.add(materialRequestFragment);
        fragments.add(workFlowFragment);
        // Titles pair with fragments by index: the first title labels ProduceParameterFragment,
        // the fourth labels WorkFlowFragment.
        String[] titles = getResources().getStringArray(R.array.transfaction);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        viewPager.setAdapter(adapter);
        // A limit equal to the fragment count (4) keeps every page alive, so switching tabs does
        // not recreate fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Called after setAdapter so the tabs can take their labels from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.btn_contact)
    public void onViewClicked() {
        // Once hadPay is true, a tap does nothing.
        if (!hadPay) {
            checkIfPayed();
        }
    }


    private void getConfigInfo() {
        Map<String, Object> map = new HashMap<>(1);
    }

    private void initPageData() {
        Map<String, Object> map = new HashMap<>();
    }

    private void checkIfPayed() {
        Map<String, String> map = new HashMap<>();
        map.put("productId", id);
    }

    private void deleteChargeMoney() {
    }
}
