/*
 * Shows a paged, filterable list of financing offers under an auto-playing banner, with
 * pull-to-refresh, a city picker and a sign-in prompt. initData builds the tabs and listeners,
 * then requests banners and member info. A banner response, a tab change, a popup pick, a city
 * pick or an "UPDATE_All" event each reload page one through getRubberyList. That method builds
 * its request from shared state: the selected tab, the amount and term bounds, and the city stored
 * in SPUtils. The page counter and rubberyAdapter carry over from a first load to its load-more
 * calls.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.MainActivity;
import com.pelsavia.beiduoduob.activity.RubberyDetailActivity;
import com.pelsavia.beiduoduob.activity.adapter.CreditCardAdapter;
import com.pelsavia.beiduoduob.activity.adapter.RubberyAdapter;
import com.pelsavia.beiduoduob.base.BaseFragment;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.globle.dialog.SignInDialog;
import com.pelsavia.beiduoduob.globle.popupwindow.SortListPopupWindow;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.BannerBean;
import com.pelsavia.beiduoduob.model.bean.CityBean;
import com.pelsavia.beiduoduob.model.bean.MemberInfoBean;
import com.pelsavia.beiduoduob.model.bean.Rubbery;
import com.pelsavia.beiduoduob.model.bean.SortBean;
import com.pelsavia.beiduoduob.model.event.MessageEvent;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.CharacterParser;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.PhoneInfoUtil;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.view.GlideImageLoaderNoRadius;
import com.pelsavia.beiduoduob.view.WrapContentLinearLayoutManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 融资列表
 */
public class ManageRubberyFragment extends BaseFragment {

    /**
     * Controls bound by ButterKnife from the layout returned by layoutRes; the tab position
     * selects the request key and the app bar offset gates swipe refresh.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.null_view)
    ImageView nullView;
    @BindView(R.id.text_city)
    TextView textCity;
    @BindView(R.id.sort_limit)
    TextView sortLimit;
    @BindView(R.id.sort_amount)
    TextView sortAmount;
    @BindView(R.id.screening)
    LinearLayout screening;
    /**
     * Page number of the last requested list page: reset to 1 for a first load, raised before a
     * load-more request and lowered again if that request fails.
     */
    private int page = 1;
    private MainActivity activity;
    private RubberyAdapter rubberyAdapter;
    /**
     * City picker entries built once from the server list and reused on later taps of the city
     * label; null until the first successful fetch.
     */
    private List<City> mAllCities;
    private CreditCardAdapter creditCardAdapter;
    /**
     * Loan amount bounds are whole amounts (popup value times 10000) and term bounds are months;
     * -1, and also 0, mean no bound, because getRubberyList only sends values above zero.
     */
    private int LoanAmount_Min = -1;
    private int LoanAmount_Max = -1;
    private int LoanPeriod_Min = -1;
    private int LoanPeriod_Max = -1;
    /**
     * Row last chosen in each popup, or -1 before any choice; copied into every SortBean handed to
     * the popup.
     */
    private int monthClickPosition = -1;
    private int prizeClickPosition = -1;
    /**
     * Rows 0 to 5 of the amount popup, low and high in units of 10000; row 2 means 10 to 50 and
     * becomes 100000 to 500000, row 0 is no limit and row 5 has no upper bound.
     */
    private int[] prizeLowArray = {0, 5, 10, 50, 100, 200};
    private int[] prizeHighArray = {0, 10, 50, 100, 200, 0};
    private String[] prizeDescArray = {"不限", "万", "万", "万", "万", "万以上"};
    /**
     * Rows 0 to 5 of the term popup in months; the same index picks the matching amount and term
     * entries when the popup beans are built.
     */
    private int[] monthLowArray = {0, 0, 6, 12, 24, 36};
    private int[] monthHighArray = {0, 6, 12, 24, 36, 0};
    private String[] monthDescArray = {"不限", "个月", "个月", "个月", "个月", "个月以上"};
    /**
     * Request key per tab index, sent with value 0; the last tab (index 5) also adds the seventh
     * key, so it sends both localProvidentFund and localSocialSecurity.
     */
    private String[] request = {"", "vehiclesUnderName", "housePropertyUnderName", "insurancePolicyUnderName", "creditCard", "localProvidentFund", "localSocialSecurity"};//有车(1)  有房(2) 有保单(3)  有信用卡(4) 有社保 公积金(5,6)

    /**
     * Setup runs in this order: subscribe to events, build tabs, attach the refresh listener, then
     * start the banner and member requests; the list is loaded again once the banner response
     * arrives.
     */
    @Override
    public void initData() {
        // Paired with the unregister in onDestroyView, since EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        activity = (MainActivity) getActivity();
        initTab();
        initListener();
        // Swipe refresh is enabled only while the app bar is fully expanded (offset 0); any
        // collapse gives a negative offset and disables it.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset >= 0) {
                swipeLayout.setEnabled(true);
            } else {
                swipeLayout.setEnabled(false);
            }
        });
        textCity.setVisibility(View.VISIBLE);
        // Shows the saved city, or the nationwide label when nothing is stored.
        textCity.setText(Stringutil.isBlank(SPUtils.getString(UserConstant.city)) ? "全国" : SPUtils.getString(UserConstant.city));
        getBanners();
        getMember();
    }

    /**
     * Opens the city picker at once when a cached list exists; otherwise it fetches the level-2
     * city list first and opens the picker from the success callback.
     */
    private void getCityList() {
        if (mAllCities != null && mAllCities.size() > 0) {
            showCitySelectView();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("level", "2");
        ProgressSubscriber subscriber = new ProgressSubscriber<>(
                new SubscriberOnNextListener<BaseBean<List<CityBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<CityBean>> baseBean) {
                        List<CityBean> cityAllList = baseBean.getData();
                        // Orders cities by first code: equal codes tie, "@" goes before everything
                        // and "#" after everything, the rest compare as strings, so codes B, #, A,
                        // @ end up as @, A, B, #.
                        Collections.sort(cityAllList, new Comparator<CityBean>() {
                            @Override
                            public int compare(CityBean s1, CityBean s2) {
                                if (s1.getFirstCode().equals(s2.getFirstCode())) {
                                    return 0;
                                } else if (s1.getFirstCode().equals("@") || s2.getFirstCode().equals("#")) {
                                    return -1;
                                } else if (s1.getFirstCode().equals("#") || s2.getFirstCode().equals("@")) {
                                    return 1;
                                } else {
                                    return s1.getFirstCode().compareTo(s2.getFirstCode());
                                }
                            }
                        });
                        // Each server city becomes a picker City holding its short name, the
                        // pinyin of that name and its code; the new list replaces the cache.
                        mAllCities = new ArrayList<>();
                        for (CityBean cityBean : cityAllList) {
                            String pinyin = new CharacterParser().getSelling(cityBean.getShortName());
                            City city = new City(cityBean.getShortName(), "", pinyin, cityBean.getCode());
                            mAllCities.add(city);
                        }
                        showCitySelectView();
                    }

                    // A failed fetch leaves mAllCities as it was, so the next tap on the city
                    // label requests the list again.
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        swipeLayout.setRefreshing(false);
                    }
                }, getActivity(), false);
        NetWorkUtil.getInstance().selectCityByConditions(map, subscriber);
    }

    /**
     * Adds six tabs whose indices line up with the request array, then selects tab 0.
     */
    private void initTab() {
        //添加tab选项卡
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("有车"));
        tabLayout.addTab(tabLayout.newTab().setText("有房"));
        tabLayout.addTab(tabLayout.newTab().setText("有保单"));
        tabLayout.addTab(tabLayout.newTab().setText("有信用卡"));
        tabLayout.addTab(tabLayout.newTab().setText("有社保公积金"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Gives the selected tab a white 15sp text view and reloads page one for the new tab's
            // filter; onTabUnselected removes that view, so only the selected tab carries it.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tabOne = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tab_text, null);
                tabOne.setTextSize(15);
                tabOne.setTextColor(getResources().getColor(R.color.white));
                tabOne.setText(tab.getText());
                tab.setCustomView(tabOne);
                page = 1;
                getRubberyList(true, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.getTabAt(0).select();
    }

    /**
     * Handles the amount, term and city controls: rl_prize opens the amount popup (type 1) and
     * rl_limit the term popup (type 2). Rapid repeat taps are dropped by the double-click guard,
     * and exceptions are printed, not thrown.
     */
    @OnClick({R.id.rl_limit, R.id.rl_prize, R.id.text_city})
    public void onViewClicked(View view) {
        try {
            if (ClickEventUtils.isFastDoubleClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.rl_prize:
                    showListPopWindow(1);
                    break;
                case R.id.rl_limit:
                    showListPopWindow(2);
                    break;
                case R.id.text_city:
                    getCityList();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads one page of the list: isFirst resets to page 1 and rebuilds the adapter, otherwise the
     * next page is appended. isShowDialog is passed to ProgressSubscriber.
     */
    private void getRubberyList(boolean isFirst, boolean isShowDialog) {
        recyclerView.removeAllViews();
        if (isFirst) {
            page = 1;
        } else {
            page++;
        }
        // The tab index picks the request key; tab 2 sends housePropertyUnderName=0, and tab 5
        // sends localProvidentFund=0 plus localSocialSecurity=0.
        int position = tabLayout.getSelectedTabPosition();
        Map<String, Object> map = new HashMap<>();
        map.put("city", "全国".equals(SPUtils.getString(UserConstant.city)) ? "" : SPUtils.getString(UserConstant.city));
        map.put("pageNum", page);
        // Fixed page size of 10 items per request.
        map.put("pageSize", 10);
        map.put(request[tabLayout.getSelectedTabPosition()], 0);
        if (position == tabLayout.getTabCount() - 1) {
            map.put(request[request.length - 1], 0);
        }
        // Bounds go out only when above zero, so -1 and a lower term bound of 0 are both left out;
        // term row 1 sends only loanTermMax=6.
        if (LoanAmount_Max > 0) {
            map.put("loanAmountMax", LoanAmount_Max);    //贷款金额（最大值）
        }
        if (LoanAmount_Min > 0) {
            map.put("loanAmountMin", LoanAmount_Min);   //贷款金额（最小值）
        }
        if (LoanPeriod_Min > 0) {
            map.put("loanTermMin", LoanPeriod_Min);    //贷款期限（最小值）
        }
        if (LoanPeriod_Max > 0) {
            map.put("loanTermMax", LoanPeriod_Max);    //贷款期限（最大值）
        }
        map.put("city", "全国".equals(SPUtils.getString(UserConstant.city)) ? "" : SPUtils.getString(UserConstant.city));   //城市
        ProgressSubscriber subscriber = new ProgressSubscriber<>(
                new SubscriberOnNextListener<BaseBean<Rubbery>>() {
                    @Override
                    public void onNext(BaseBean<Rubbery> rubberyBaseBean) {
                        try {
                            swipeLayout.setRefreshing(false);
                            // An empty or missing first page shows the empty image and returns
                            // early, keeping the previous adapter reference.
                            if (isFirst) {
                                if (rubberyBaseBean == null || rubberyBaseBean.getData() == null || rubberyBaseBean.getData().getList().size() <= 0) {
                                    recyclerView.setVisibility(View.GONE);
                                    nullView.setVisibility(View.VISIBLE);
                                    return;
                                }
                                recyclerView.setVisibility(View.VISIBLE);
                                nullView.setVisibility(View.GONE);
                                // Layout manager and adapter are recreated for every non-empty
                                // first load, so the item-click and load-more listeners are
                                // attached anew each time.
                                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                                recyclerView.setLayoutManager(manager);
                                rubberyAdapter = new RubberyAdapter(R.layout.item_rubbery_new, rubberyBaseBean.getData().getList());
                                recyclerView.setAdapter(rubberyAdapter);
                                // Load-more is enabled only when the server reports more pages
                                // than the one just loaded; with lastPage 1 and page 1 the list
                                // never asks for more.
                                if (rubberyBaseBean.getData().getLastPage() > page) {
                                    rubberyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                        @Override
                                        public void onLoadMoreRequested() {
                                            getRubberyList(false, false);
                                        }
                                    }, recyclerView);
                                }
                                // A tapped item opens RubberyDetailActivity with its id passed as
                                // a string extra.
                                rubberyAdapter.setOnItemClickListener((adapter, view, position) -> {
                                    Rubbery.ListBean item = (Rubbery.ListBean) adapter.getItem(position);
                                    Intent intent = new Intent(getActivity(), RubberyDetailActivity.class);
                                    intent.putExtra("id", item.getId() + "");
                                    startActivity(intent);
                                });
                            } else {
                                // Later pages go to the adapter made by the last first load; if
                                // there is none, the response is dropped.
                                if (rubberyAdapter != null) {
                                    if (rubberyBaseBean == null || rubberyBaseBean.getData() == null ||
                                            rubberyBaseBean.getData().getLastPage() < page ||
                                            rubberyBaseBean.getData().getList().size() < 0) {
                                        // The adapter stops asking for more once a page past
                                        // lastPage comes back; lastPage itself is still added.
                                        rubberyAdapter.loadMoreEnd();
                                    } else {
                                        // Appends the page and marks this load finished, so the
                                        // adapter can ask for the following page.
                                        rubberyAdapter.addData(rubberyBaseBean.getData().getList());
                                        rubberyAdapter.loadMoreComplete();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // On failure the load-more spinner is released, and a failed later page rolls
                    // page back so the retry asks for the same page; page 3 fails, page returns to
                    // 2, and the next load-more requests 3 again.
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        if (rubberyAdapter != null && rubberyAdapter.isLoadMoreEnable()) {
                            rubberyAdapter.loadMoreComplete();
                        }
                        if (!isFirst) page--;
                        swipeLayout.setRefreshing(false);
                    }
                }, getActivity(), isShowDialog);
        NetWorkUtil.getInstance().displayOrder(map, subscriber);
    }


    /**
     * Fetches the banners and, on success, shows them and then reloads page one; pull-to-refresh
     * comes through here, so a banner failure only stops the spinner and leaves the list as it
     * was.
     */
    private void getBanners() {
        Map<String, Object> map = new HashMap<>();
        map.put("site", "1");
        ProgressSubscriber subscriber = new ProgressSubscriber<>(
                new SubscriberOnNextListener<BaseBean<List<BannerBean>>>() {
                    @Override
                    public void onNext(BaseBean<List<BannerBean>> bannerBeanList) {
                        try {
                            // The list reload is placed after setBanner, so it waits for the
                            // banner response; a null response throws before either call and is
                            // caught here.
                            setBanner(bannerBeanList.getData());
                            getRubberyList(true, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        swipeLayout.setRefreshing(false);
                    }
                }, getActivity(), false);
        NetWorkUtil.getInstance().getBanners(map, subscriber);
    }

    /**
     * Six popup rows, cleared and rebuilt each time a popup opens.
     */
    List<SortBean> sortBeanList = new ArrayList<>();

    /**
     * Opens the amount (type 1) or term (type 2) popup. Each of the six rows carries both amount
     * and term data plus both current selections, and the type decides in the click handler which
     * filter a pick updates.
     */
    private void showListPopWindow(int type) {
        sortBeanList.clear();
        for (int i = 0; i <= 5; i++) {
            SortBean sortBean = new SortBean();
            sortBean.setMonthDesc(monthDescArray[i]);
            sortBean.setMonthHigh(monthHighArray[i]);
            sortBean.setMonthLow(monthLowArray[i]);
            sortBean.setPrizeDesc(prizeDescArray[i]);
            sortBean.setPrizeHigh(prizeHighArray[i]);
            sortBean.setPrizeLow(prizeLowArray[i]);
            sortBean.setType(type);
            sortBean.setPrizePosition(prizeClickPosition);
            sortBean.setMonthPosition(monthClickPosition);
            sortBeanList.add(sortBean);
        }
        // 屏幕属性
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        SortListPopupWindow mListPopupWindow = new SortListPopupWindow(getActivity());
        mListPopupWindow.setPopupViewListener(new SortListPopupWindow.PopupViewListener() {
            @Override
            public void onListItemClick(int position, SortBean sortBean, SortListPopupWindow popupWindow) {
                popupWindow.dismiss();
                // Amount rows become whole amounts: row 5 gives a minimum of 200*10000 = 2000000
                // with no maximum, row 1 gives 50000 to 100000, and row 0 clears both.
                if (type == 1) {    //贷款额度
                    prizeClickPosition = position;
                    sortAmount.setText(sortBean.getResult());
                    if (position == 0) {
                        LoanAmount_Min = -1;
                        LoanAmount_Max = -1;
                    } else if (position == 5) {
                        LoanAmount_Min = sortBean.getPrizeLow() * 10000;
                        LoanAmount_Max = -1;
                    } else {
                        LoanAmount_Min = sortBean.getPrizeLow() * 10000;
                        LoanAmount_Max = sortBean.getPrizeHigh() * 10000;
                    }
                } else {
                    monthClickPosition = position;
                    sortLimit.setText(sortBean.getResult());
                    // Term rows copy months unchanged; row 5 yields a minimum of 36 and a maximum
                    // of 0, and the zero maximum is not sent, so the range stays open-ended.
                    if (position == 0) {
                        LoanPeriod_Min = -1;
                        LoanPeriod_Max = -1;
                    } else if (position == 5) {
                        LoanPeriod_Min = sortBean.getMonthLow();
                        LoanPeriod_Max = sortBean.getMonthHigh();
                    } else {
                        LoanPeriod_Min = sortBean.getMonthLow();
                        LoanPeriod_Max = sortBean.getMonthHigh();
                    }
                }
                // Any pick restarts the list at page one, using both filters as they now stand.
                getRubberyList(true, true);
            }

            // Cancel and confirm only dismiss the popup; filters change only through a row click.
            @Override
            public void onCancelClick(SortListPopupWindow popupWindow) {
                popupWindow.dismiss();
            }

            @Override
            public void onConfirmClick(SortListPopupWindow popupWindow) {
                popupWindow.dismiss();
            }
        });
        mListPopupWindow.setSortBean(sortBeanList);
        mListPopupWindow.showPopupWindow(0, 0);
    }

    /**
     * Shows the city picker over mAllCities with no hot cities, using the stored city and province
     * as the located entry.
     */
    private void showCitySelectView() {
        CityPicker.from(getActivity())
                .enableAnimation(false)
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setLocatedCity(new LocatedCity(SPUtils.getString(UserConstant.city), SPUtils.getString(UserConstant.province), ""))
                .setHotCities(null)
                .setAllCities(mAllCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // Saves the picked name and province so later requests read them from
                        // SPUtils, then reloads page one for that city.
                        textCity.setText(data.getName());
                        SPUtils.saveString(UserConstant.city, data.getName());
                        SPUtils.saveString(UserConstant.province, data.getProvince());
                        getRubberyList(true, true);
                    }

                    @SuppressLint({"CheckResult", "MissingPermission"})
                    @Override
                    public void onLocate() {
                        // Asks for coarse and fine location. When granted, the device area (or the
                        // nationwide label if blank) is reported to the picker as located, with
                        // the stored province; a refusal reports nothing.
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe(granted -> {
                                    try {
                                        if (granted) {
                                            String city = PhoneInfoUtil.fromLocalGetArea(getActivity());
                                            String province = SPUtils.getString(UserConstant.province);
                                            city = Stringutil.isBlank(city) ? "全国" : city;
                                            CityPicker.from(getActivity()).locateComplete(new LocatedCity(city, province, "100"), LocateState.SUCCESS);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                });
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    /**
     * Pull-to-refresh runs getBanners, which reloads the banner and then page one of the list.
     */
    public void initListener() {
        swipeLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.cor_0b72f2));
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBanners();
            }
        });

    }

    /**
     * Shows the banner image URLs in list order, auto-playing every 3000 ms; a null list throws
     * inside the try before any banner call, leaving the banner as it was.
     */
    private void setBanner(List<BannerBean> bannerList) {
        try {
            //设置图片集合
            List<String> urls = new ArrayList<>();
            for (BannerBean item : bannerList) {
                urls.add(item.getImageUrl());
            }

            //设置banner样式
            banner.setBannerStyle(1);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoaderNoRadius());
            banner.setImages(urls);
            banner.isAutoPlay(true);
            banner.setDelayTime(3000);
            //设置指示器位置
            banner.setIndicatorGravity(7);
            banner.start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Fetches the member profile and shows the sign-in dialog when it reports not signed in; a
     * missing data object throws and is caught.
     */
    private void getMember() {
        HashMap<String, Object> map = new HashMap<>();
        ProgressSubscriber subscriber = new ProgressSubscriber<>(
                new SubscriberOnNextListener<BaseBean<MemberInfoBean>>() {
                    @Override
                    public void onNext(BaseBean<MemberInfoBean> memberInfoBeanBaseBean) {
                        try {
                            if (!memberInfoBeanBaseBean.getData().getSignin()) {
                                new SignInDialog(getContext()).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        swipeLayout.setRefreshing(false);
                    }
                }, getActivity(), false);
        NetWorkUtil.getInstance().getPersonalDetail(map, subscriber);
    }

    /**
     * Delivered on the main thread because it touches views; the "UPDATE_All" flag reloads page
     * one without the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(MessageEvent messageEvent) {
        try {
            if ("UPDATE_All".equals(messageEvent.getFlag())) {
                getRubberyList(true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_manager_rubbery;
    }

    /**
     * Unregisters only if still registered, matching the registration in initData so a recreated
     * view can register again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
