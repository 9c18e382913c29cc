/*
 * Shows a block of eight label/value rows with a person's basic details. Each constructor calls
 * init, which inflates view_base_info, lets ButterKnife fill the annotated MyTextView fields from
 * that tree, and adds the tree as the only child. A caller then passes either an OrderDetailBean
 * or a CreditCardDetailBean to setData. Each overload writes the bean's values into the right-hand
 * text of the matching rows. The two overloads fill the same rows and differ only in which getters
 * supply place and age.
 */
package com.pelsavia.beiduoduob.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.CreditCardDetailBean;
import com.pelsavia.beiduoduob.model.bean.OrderDetailBean;
import com.pelsavia.beiduoduob.utils.NullUtils;

import java.text.DecimalFormat;

public class BaseInfoView extends FrameLayout {
    @BindView(R.id.base_place)
    MyTextView basePlace;
    @BindView(R.id.base_age)
    MyTextView baseAge;
    @BindView(R.id.base_status)
    MyTextView baseStatus;
    @BindView(R.id.base_income)
    MyTextView baseIncome;
    @BindView(R.id.base_census_register)
    MyTextView baseCensusRegister;
    @BindView(R.id.base_send_income)
    MyTextView baseSendIncome;
    @BindView(R.id.base_education)
    MyTextView baseEducation;
    @BindView(R.id.base_marriage)
    MyTextView baseMarriage;


    public BaseInfoView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflating with a null parent means layout_ attributes on the layout's root are not
        // applied, so the view gets this FrameLayout's default layout parameters when addView runs
        // below. Binding before addView works because the lookup searches the inflated tree, not
        // the window.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_base_info, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setData(OrderDetailBean bean) {

        try {
            baseCensusRegister.setRightText(NullUtils.checkPropertyString(bean.getCity()));
            baseSendIncome.setRightText(NullUtils.checkPropertyString(bean.getIncomeTypeMeaning()));
            baseEducation.setRightText(NullUtils.checkPropertyString(bean.getEducationMeaning()));
            baseMarriage.setRightText(NullUtils.checkPropertyString(bean.getMarriageMeaning()));
            basePlace.setRightText(NullUtils.checkPropertyString(bean.getDomicile()));
            // The unit suffix is appended before the check, so an age of 25 reaches it as "25岁".
            baseAge.setRightText(NullUtils.checkPropertyString(bean.getAge() + "岁"));
            baseStatus.setRightText(NullUtils.checkPropertyString(bean.getOccupationMeaning()));
            // The pattern groups digits by three and keeps no fractional digits, so 1234567
            // becomes "1,234,567" and 3500.6 rounds to "3,501". The grouping symbol follows the
            // default locale, and the result is placed into the money_s_2 string.
            DecimalFormat df = new DecimalFormat("###,###,###,###,###");
            baseIncome.setRightText(String.format(getContext().getResources().getString(R.string.money_s_2), df.format(bean.getMonthlyIncome())));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }

    public void setData(CreditCardDetailBean bean) {

        try {
            baseCensusRegister.setRightText(NullUtils.checkPropertyString(bean.getCity()));
            baseSendIncome.setRightText(NullUtils.checkPropertyString(bean.getIncomeTypeMeaning()));
            baseEducation.setRightText(NullUtils.checkPropertyString(bean.getEducationMeaning()));
            baseMarriage.setRightText(NullUtils.checkPropertyString(bean.getMarriageMeaning()));
            // These are the same rows as in the order overload, but place comes from getAddress
            // and age from getUserAge.
            basePlace.setRightText(NullUtils.checkPropertyString(bean.getAddress()));
            baseAge.setRightText(NullUtils.checkPropertyString(bean.getUserAge() + "岁"));
            baseStatus.setRightText(NullUtils.checkPropertyString(bean.getOccupationMeaning()));
            DecimalFormat df = new DecimalFormat("###,###,###,###,###");
            baseIncome.setRightText(String.format(getContext().getResources().getString(R.string.money_s_2), df.format(bean.getMonthlyIncome())));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }
}
