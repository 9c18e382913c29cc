/*
 * Runs a city-partner application form. initData fetches any existing application and, if one
 * comes back, fills the fields and locks them. The submit button checks the four inputs, posts
 * them, and then locks the form the same way. Tapping the city field fetches level-2 city records
 * once, sorts them by first code and turns each into a picker entry with a spelling from
 * CharacterParser. It caches them in mAllCities, so later taps open the picker directly. A picked
 * city goes into the field and preferences, and a locate request is answered after a delay.
 */
package com.pelsavia.beiduoduob.activity;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity;
import com.pelsavia.beiduoduob.globle.UserConstant;
import com.pelsavia.beiduoduob.model.BaseBean;
import com.pelsavia.beiduoduob.model.bean.CityBean;
import com.pelsavia.beiduoduob.model.bean.PartnerForCityBean;
import com.pelsavia.beiduoduob.network.NetWorkUtil;
import com.pelsavia.beiduoduob.network.ProgressSubscriber;
import com.pelsavia.beiduoduob.network.SubscriberOnNextListener;
import com.pelsavia.beiduoduob.utils.CharacterParser;
import com.pelsavia.beiduoduob.utils.PhoneInfoUtil;
import com.pelsavia.beiduoduob.utils.SPUtils;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.ToastUtil;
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

public class CityPartnerActivity extends BaseActivity {


    @BindView(R.id.nam_p)
    EditText nameP;
    @BindView(R.id.phone_p)
    EditText phoneP;
    @BindView(R.id.city_p)
    TextView cityP;
    @BindView(R.id.email_p)
    EditText emailP;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Null until the first city fetch succeeds; an empty result is fetched again on the next tap,
     * because the cache check also needs size above zero.
     */
    private List<City> mAllCities;

    @Override
    protected int layoutRes() {
        return R.layout.activity_city_partner;
    }

    @Override
    protected void initData() {
        // Sends an empty parameter map; a null data payload leaves the form editable.
        HashMap<String, Object> map = new HashMap<>();
        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<BaseBean<PartnerForCityBean>>() {
            @Override
            public void onNext(BaseBean<PartnerForCityBean> data) {
                try {
                    PartnerForCityBean partner = data.getData();
                    if (partner != null) {
                        nameP.setText(partner.getPartnerName());
                        // Turning off focus makes each filled text box read-only, and the city
                        // field and submit button stop reacting to taps.
                        nameP.setFocusable(false);
                        phoneP.setText(partner.getMobile());
                        phoneP.setFocusable(false);
                        emailP.setText(partner.getEmail());
                        emailP.setFocusable(false);
                        cityP.setText(partner.getCity());
                        cityP.setClickable(false);
                        submit.setText("您已提交");
                        submit.setClickable(false);
                        submit.setBackground(getResources().getDrawable(R.drawable.go_top_up_gone));
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        }, CityPartnerActivity.this, false);
        NetWorkUtil.getInstance().getUserPartner(map, subscriber);
    }

    @OnClick({R.id.city_p, R.id.submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.city_p:
                getCityList();//省市区选择器
                break;
            case R.id.submit:
                // Each check returns at the first blank field, in the order name, phone, city,
                // email, showing one prompt; the values are then sent as typed, without trimming.
                if (Stringutil.isBlank(nameP.getText().toString())) {
                    ToastUtil.show("请填写姓名");
                    return;
                }
                if (Stringutil.isBlank(phoneP.getText().toString())) {
                    ToastUtil.show("请填写联系方式");
                    return;
                }
                if (Stringutil.isBlank(cityP.getText().toString())) {
                    ToastUtil.show("请选择城市所在地");
                    return;
                }
                if (Stringutil.isBlank(emailP.getText().toString())) {
                    ToastUtil.show("请填写邮箱地址");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("city", cityP.getText().toString());
                map.put("email", emailP.getText().toString());
                map.put("mobile", phoneP.getText().toString());
                map.put("partnerName", nameP.getText().toString());
                ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<BaseBean<Object>>() {

                    @Override
                    public void onNext(BaseBean<Object> data) {
                        try {
                            // On success the server's message is shown and the form is locked
                            // exactly as when initData finds an existing application.
                            ToastUtil.show(data.getMsg());
                            nameP.setFocusable(false);
                            phoneP.setFocusable(false);
                            emailP.setFocusable(false);
                            submit.setClickable(false);
                            cityP.setClickable(false);
                            submit.setText("您已提交");
                            submit.setBackground(getResources().getDrawable(R.drawable.go_top_up_gone));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }, CityPartnerActivity.this, false);
                NetWorkUtil.getInstance().saveUserPartner(map, subscriber);


                break;
        }
    }

    //获取城市列表
    private void getCityList() {

        // Reuses the cached list when it holds at least one city, skipping the network call.
        if (mAllCities != null && mAllCities.size() > 0) {
            showCitySelectView();
            return;
        }

        Map<String, String> map = new HashMap<>();
        // The level is sent as the string "2", and every returned record becomes part of the
        // picker's full list.
        map.put("level", "2");
        ProgressSubscriber subscriber = new ProgressSubscriber(new SubscriberOnNextListener<BaseBean<List<CityBean>>>() {
            @Override
            public void onNext(BaseBean<List<CityBean>> data) {

                List<CityBean> cityBeanList = data.getData();
                // Equal first codes tie; otherwise '@' sorts before everything and '#' after
                // everything, and other codes compare as strings, so codes B, @, #, A sort to @,
                // A, B, #.
                Collections.sort(cityBeanList, new Comparator<CityBean>() {
                    @Override
                    public int compare(CityBean cityBean1, CityBean cityBean2) {
                        if (cityBean1.getFirstCode().equals(cityBean2.getFirstCode())) {
                            return 0;
                        } else if (cityBean1.getFirstCode().equals("@") || cityBean2.getFirstCode().equals("#")) {
                            return -1;
                        } else if (cityBean1.getFirstCode().equals("#") || cityBean2.getFirstCode().equals("@")) {
                            return 1;
                        } else {
                            return cityBean1.getFirstCode().compareTo(cityBean2.getFirstCode());
                        }
                    }
                });

                // The cache is replaced only when a response reaches onNext, so the list is built
                // from scratch each time data arrives.
                mAllCities = new ArrayList<>();

                for (CityBean item : cityBeanList) {
                    CharacterParser characterParser = new CharacterParser();
                    String selling = characterParser.getSelling(item.getShortName());
                    // Each entry takes the short name as its name, an empty province, the spelling
                    // from getSelling and the record code, so a later pick from this list saves an
                    // empty province.
                    City city = new City(item.getShortName(), "", selling, item.getCode());
                    mAllCities.add(city);
                }
                showCitySelectView();
            }
        }, CityPartnerActivity.this, false);
        NetWorkUtil.getInstance().selectCityByConditions(map, subscriber);
    }

    private void showCitySelectView() {
        // Animation is off and no located or hot cities are supplied, so the picker is filled from
        // the cached list.
        CityPicker.from(CityPartnerActivity.this)
                .enableAnimation(false)
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setLocatedCity(null)
                .setHotCities(null)
                .setAllCities(mAllCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        cityP.setText(data.getName());
                        // Both city and province go to preferences; onLocate later reads the
                        // province back from there.
                        SPUtils.saveString(UserConstant.city, data.getName());
                        SPUtils.saveString(UserConstant.province, data.getProvince());
                    }

                    @Override
                    public void onLocate() {
                        // Waits 2000 ms, then reads the area from PhoneInfoUtil, falls back to 全国
                        // when it is blank, and always reports LocateState.SUCCESS with the saved
                        // province.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                String area = PhoneInfoUtil.fromLocalGetArea(CityPartnerActivity.this);
                                String province = SPUtils.getString(UserConstant.province);
                                area = Stringutil.isBlank(area) ? "全国" : area;

                                CityPicker.from(CityPartnerActivity.this).locateComplete(new LocatedCity(area, province, ""), LocateState.SUCCESS);
                            }
                        }, 2000);
                    }

                    // Cancelling the picker does nothing, and the field keeps its previous text.
                    @Override
                    public void onCancel() {

                    }
                }).show();
    }
}
