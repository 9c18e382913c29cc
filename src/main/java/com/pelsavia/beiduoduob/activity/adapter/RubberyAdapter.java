/*
 * Binds each order row. The button's background shows whether the order is fully shared and its
 * text shows the grab status. The amount in ten-thousands, term, city, occupation, income, name
 * and six credential badges follow. Finally the row's age is worked out from createTime against
 * the current clock and shown as "just now", minutes, hours or a month-day string.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.Rubbery;
import com.pelsavia.beiduoduob.utils.Stringutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 捞单适配器
 */
public class RubberyAdapter extends BaseQuickAdapter<Rubbery.ListBean, BaseViewHolder> {

    public static final int NO_RELEASE = 1;  // 没有过发布记录
    public static final int IS_RELEASE = 1;  // 有过发布记录

    /**
     * Indexed directly by getOccupation, so codes must be 0, 1 or 2. Any other code throws
     * ArrayIndexOutOfBoundsException, which the ParseException handler below does not catch.
     */
    private String[] occupations = {"上班族", "企业主", "自由职业"};


    public RubberyAdapter(int layoutResId, @Nullable List<Rubbery.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Rubbery.ListBean item) {
        try {
            Button btn = helper.getView(R.id.tv_to_rubbery);
            // The button is made non-clickable and serves only to display the share and grab
            // status.
            btn.setClickable(false);
            //item.getIsShare() 为2时全部共享，不可用
            if (item.getIsShare() != 2) {
                btn.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_half_can));
            } else {
                btn.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_half_not));
            }
            btn.setText(item.getGrabOrderStatus());
            // Divided as a double, so 25000 shows "2.5" and 10000 shows "1.0".
            double num = Double.parseDouble(item.getLoanAmount() + "");
            helper.setText(R.id.tv_num, num / 10000 + "")
                    .setText(R.id.tv_period, item.getLoanTerm() + "")
                    .setText(R.id.tv_address, item.getCity())
                    .setText(R.id.tv_work, occupations[item.getOccupation()])
                    .setText(R.id.tv_salary, Stringutil.monthlyIncomeFormat(item.getMonthlyIncome()))
                    .setText(R.id.tv_name, item.getTrueName())
                    .setGone(R.id.iv_house, false)
                    .setGone(R.id.iv_car, false)
                    .setGone(R.id.iv_sb, false)
                    .setGone(R.id.iv_gjj, false)
                    .setGone(R.id.iv_bd, false)
                    .setGone(R.id.iv_xyk, false);
            // Every badge is first made visible, then each one whose flag is exactly 0 is hidden,
            // so any non-zero flag keeps its badge shown.
            if (item.getHousePropertyUnderName() == 0) {
                helper.setGone(R.id.iv_house, true);
            }
            if (item.getVehiclesUnderName() == 0) {
                helper.setGone(R.id.iv_car, true);
            }
            if (item.getLocalSocialSecurity() == 0) {
                helper.setGone(R.id.iv_sb, true);
            }
            if (item.getCreditCard() == 0) {
                helper.setGone(R.id.iv_xyk, true);
            }
            if (item.getInsurancePolicyUnderName() == 0) {
                helper.setGone(R.id.iv_bd, true);
            }
            if (item.getLocalProvidentFund() == 0) {
                helper.setGone(R.id.iv_gjj, true);
            }
            // Both times are in whole seconds. The pattern has no time part, so createTime is read
            // as local midnight of its date and any text after the date is ignored; the age
            // therefore counts from the start of that day.
            long now = System.currentTimeMillis() / 1000;
            //格式化
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String createTime = item.getCreateTime();
            //转换为时间戳
            long time = sdf.parse(createTime).getTime() / 1000;
            long second = now - time;
            // Under 600 s, negative values included, shows 刚刚. From 600 to 3600 s shows whole
            // minutes, e.g. 3599 gives 59分钟前 and exactly 3600 gives 60分钟前. Up to 86400 s shows
            // whole hours, e.g. 7300 gives 2小时前. Beyond that it shows characters 5 to 9 of
            // createTime, the MM-dd part.
            if (second < recentLimit) {
                helper.setText(R.id.tv_time, "刚刚");
            } else if (recentLimit <= second && second <= hourLimit) {
                helper.setText(R.id.tv_time, Math.round(second) / 60 + "分钟前");
            } else if (hourLimit < second && second <= dayLimit) {
                helper.setText(R.id.tv_time, Math.round(second) / 60 / 60 + "小时前");
            } else if (second > dayLimit) {
                helper.setText(R.id.tv_time, createTime.substring(5, 10));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Thresholds in seconds. As instance fields they are set at construction, so they hold their
     * values before any convert call even though they are declared after it.
     */
    private long recentLimit = 10 * 60;  //十分钟内
    private long hourLimit = 60 * 60;     // 一小时内
    private long dayLimit = 60 * 60 * 24;// 一天内
}
