// Stand-in for CityPicker (com.zaaach.citypicker): a small working replacement of the members this app
// calls. show() opens a full-screen DialogFragment: "取消", the located-city row and the cities (hot ones
// first, then all, ordered by pinyin; a few big cities when the app gives none). A tap on a city reports it
// through OnPickListener.onPick. With no located city it asks the app (onLocate) and shows what
// locateComplete later sends; a tap on a row that is not located asks again.
package com.zaaach.citypicker;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CityPicker {

    private static final String TAG = "CityPicker";
    private static final List<City> DEFAULT_CITIES = Arrays.asList(
            new City("北京", "北京", "beijing", "110100"), new City("上海", "上海", "shanghai", "310100"),
            new City("广州", "广东", "guangzhou", "440100"), new City("深圳", "广东", "shenzhen", "440300"),
            new City("杭州", "浙江", "hangzhou", "330100"), new City("成都", "四川", "chengdu", "510100"),
            new City("武汉", "湖北", "wuhan", "420100"), new City("重庆", "重庆", "chongqing", "500100"));

    private final FragmentActivity activity;
    private boolean enableAnimation;
    private int animationStyle;
    private LocatedCity locatedCity;
    private List<? extends City> hotCities;
    private List<City> allCities;
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnimation = enable;
        return this;
    }

    /** Window animation of the picker, used when enableAnimation(true). */
    public CityPicker setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        this.locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<? extends City> cities) {
        this.hotCities = cities;
        return this;
    }

    public CityPicker setAllCities(List<City> cities) {
        this.allCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        PickerFragment fragment = new PickerFragment();
        fragment.picker = this;
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }

    /** Sends the located city to the picker that is showing (if any). */
    public void locateComplete(LocatedCity city, int state) {
        PickerFragment fragment = (PickerFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment != null) {
            fragment.located(city, state);
        }
    }

    public static class PickerFragment extends DialogFragment {
        CityPicker picker;
        private TextView locatedRow;
        private LocatedCity located;
        private int state;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setStyle(STYLE_NO_TITLE, 0);
            if (picker == null) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (picker == null) {
                return root;
            }
            TextView cancel = row("取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    picker.listener.onCancel();
                }
            });
            root.addView(cancel);
            locatedRow = row("");
            locatedRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (located != null && state == LocateState.SUCCESS) {
                        pick(0, located);
                    } else {
                        locate();
                    }
                }
            });
            root.addView(locatedRow);

            final List<City> cities = new ArrayList<>();
            if (picker.hotCities != null) {
                cities.addAll(picker.hotCities);
            }
            // The library lists cities from its bundled database, with a search box and a letter
            // index, and shows hot cities as a separate grid. This stub makes one plain list: any
            // hot cities come first, then the app's cities, or only the eight DEFAULT_CITIES when
            // the app gives none.
            List<City> all = new ArrayList<>(picker.allCities != null ? picker.allCities : DEFAULT_CITIES);
            Collections.sort(all, new Comparator<City>() {
                @Override
                public int compare(City a, City b) {
                    return a.getPinyin().compareToIgnoreCase(b.getPinyin());
                }
            });
            cities.addAll(all);
            List<String> names = new ArrayList<>();
            for (City city : cities) {
                names.add(city.getName());
            }
            ListView list = new ListView(getContext());
            list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    pick(position + 1, cities.get(position));
                }
            });
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

            if (picker.locatedCity != null) {
                located(picker.locatedCity, LocateState.SUCCESS);
            } else {
                located(null, LocateState.LOCATING);
                root.post(new Runnable() {
                    @Override
                    public void run() {
                        picker.listener.onLocate();
                    }
                });
            }
            return root;
        }

        @Override
        public void onStart() {
            super.onStart();
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (picker != null && picker.enableAnimation) {
                    getDialog().getWindow().setWindowAnimations(picker.animationStyle);
                }
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (picker != null) {
                picker.listener.onCancel();
            }
        }

        void located(LocatedCity city, int state) {
            this.located = city;
            this.state = state;
            if (locatedRow != null) {
                locatedRow.setText(state == LocateState.SUCCESS && city != null ? "当前定位：" + city.getName()
                        : state == LocateState.LOCATING ? "正在定位…" : "定位失败，点击重新定位");
            }
        }

        private void locate() {
            located(null, LocateState.LOCATING);
            picker.listener.onLocate();
        }

        private void pick(int position, City city) {
            dismiss();
            picker.listener.onPick(position, city);
        }

        private TextView row(String text) {
            TextView view = new TextView(getContext());
            view.setText(text);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setTextColor(Color.DKGRAY);
            view.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (14 * getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            return view;
        }
    }
}
