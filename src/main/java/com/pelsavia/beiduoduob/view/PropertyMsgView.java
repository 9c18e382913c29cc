/*
 * Shows eight rows about a person's credit and assets, filled from an OrderDetailBean or a
 * CreditCardDetailBean. init inflates view_property_msg, ButterKnife binds the MyTextView fields,
 * and the tree is added as the only child. The order overload fills all eight rows. The credit
 * card overload hides the first two rows and fills the other six.
 */
package com.pelsavia.beiduoduob.view;

import android.content.Context;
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

public class PropertyMsgView extends FrameLayout {
    @BindView(R.id.txt_sesame)
    MyTextView txt_sesame;
    @BindView(R.id.txt_weilidai)
    MyTextView txt_weilidai;
    @BindView(R.id.txt_credit_card)
    MyTextView txt_credit_card;
    @BindView(R.id.txt_shebao)
    MyTextView txt_shebao;
    @BindView(R.id.txt_ggj)
    MyTextView txt_ggj;
    @BindView(R.id.txt_car)
    MyTextView txt_car;
    @BindView(R.id.txt_house)
    MyTextView txt_house;
    @BindView(R.id.txt_baodan)
    MyTextView txt_baodan;

    public PropertyMsgView(@NonNull Context context) {
        super(context);
        init();
    }

    public PropertyMsgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PropertyMsgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PropertyMsgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // With a null parent, the root's layout_ attributes are ignored, and this FrameLayout's
        // default parameters apply on addView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_property_msg, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public void setData(OrderDetailBean bean) {
        try {
            // Concatenating an empty string turns the value into text before the check, so 650
            // becomes "650".
            txt_sesame.setRightText(NullUtils.checkPropertyString(bean.getSesameSeed()+""));
            // This row skips NullUtils: the loan value goes through String.valueOf into the
            // money_n_s format string.
            txt_weilidai.setRightText(String.format(getResources().getString(R.string.money_n_s), String.valueOf(bean.getParticulateLoan())));
            txt_credit_card.setRightText(NullUtils.checkPropertyString(bean.getCreditCardMeaning()));
            txt_shebao.setRightText(NullUtils.checkPropertyString(bean.getLocalSocialSecurityMeaning()));
            txt_ggj.setRightText(NullUtils.checkPropertyString(bean.getLocalProvidentFundMeaning()));
            txt_car.setRightText(NullUtils.checkPropertyString(bean.getVehiclesUnderNameMeaning()));
            txt_house.setRightText(NullUtils.checkPropertyString(bean.getHousePropertyUnderNameMeaning()));
            txt_baodan.setRightText(NullUtils.checkPropertyString(bean.getInsurancePolicyUnderNameMeaning()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void setData(CreditCardDetailBean bean) {
        try {
            // GONE removes both rows from layout. Nothing in this class makes them visible again,
            // so they stay hidden if the order overload is called later on the same view.
            txt_sesame.setVisibility(GONE);
            txt_weilidai.setVisibility(GONE);
            txt_credit_card.setRightText(NullUtils.checkPropertyString(bean.getCreditCardMeaning()));
            txt_shebao.setRightText(NullUtils.checkPropertyString(bean.getLocalSocialSecurityMeaning()));
            txt_ggj.setRightText(NullUtils.checkPropertyString(bean.getLocalProvidentFundMeaning()));
            txt_car.setRightText(NullUtils.checkPropertyString(bean.getVehiclesUnderNameMeaning()));
            txt_house.setRightText(NullUtils.checkPropertyString(bean.getHousePropertyUnderNameMeaning()));
            txt_baodan.setRightText(NullUtils.checkPropertyString(bean.getInsurancePolicyUnderNameMeaning()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
