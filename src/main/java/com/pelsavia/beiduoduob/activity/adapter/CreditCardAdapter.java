/*
 * Binds credit-card application rows: convert styles an inert status button from the status code,
 * and shows the start-end period, the city, the name and the age. It then works out how long ago
 * the application was created. The create date is parsed as "yyyy-MM-dd HH:mm:ss" and compared in
 * seconds with the system clock, using the three threshold fields. A date that fails to parse is
 * caught and logged, and the age label is then left unset.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.CreditCardsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class CreditCardAdapter extends BaseQuickAdapter<CreditCardsBean.ListBean, BaseViewHolder> {
    //时间差分界（秒）
    private long recentLimit = 600;
    private long hourLimit = 3600;
    /**
     * Derived as 24 × 3600 = 86400 seconds.
     */
    private long dayLimit = 24 * hourLimit;

    public CreditCardAdapter(int layoutResId, @Nullable List<CreditCardsBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CreditCardsBean.ListBean item) {
        try {
            Button btn = helper.getView(R.id.tv_to_rubbery);
            // The button only displays status; setClickable(false) stops it from taking taps of
            // its own.
            btn.setClickable(false);

            // Status 2 or 3 gets the "can" half background; every other status gets the "not" one.
            if (item.getStatus() == 2 || item.getStatus() == 3) {
                btn.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_half_can));
            } else {
                btn.setBackground(mContext.getResources().getDrawable(R.mipmap.iv_half_not));
            }
            btn.setText(item.getGrabStatus());

            helper.getView(R.id.time_s_e).setVisibility(View.VISIBLE);
            helper.getView(R.id.useLess1).setVisibility(View.GONE);
            helper.getView(R.id.mouth).setVisibility(View.GONE);
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
            //信用卡时间
            TextView timeText = helper.getView(R.id.time_s_e);

            timeText.setText(item.getStartTime() + " - " + item.getEndTime());


            helper.setText(R.id.tv_address, item.getCity())
                    .setText(R.id.tv_name, item.getUserName())
                    .setText(R.id.tv_work, item.getAge() + "岁");
            //系统当前时间
            long now = System.currentTimeMillis() / 1000;
            //信用卡申请时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String createDateText = item.getCreateDate();
            // getTime returns milliseconds, so both the create time and now are divided by 1000 to
            // compare whole seconds.
            long createDate = formatter.parse(createDateText).getTime() / 1000;

            long timer = now - createDate;
            //系统时间和信用卡申请时间差，小于十分钟显示刚刚
            if (timer < recentLimit) {
                // A negative difference, which comes from a create date later than the clock, also
                // lands here.
                helper.setText(R.id.tv_time, "刚刚");
            } else if (recentLimit <= timer && timer <= hourLimit) {
                // Integer division floors the result: 1500 s gives 1500/60 = 25, shown as "25分钟前".
                // Exactly 3600 s still lands here and shows "60分钟前".
                helper.setText(R.id.tv_time, Math.round(timer) / 60 + "分钟前");
            } else if (hourLimit < timer && timer <= dayLimit) {
                // 7300 s gives 7300/60 = 121, then 121/60 = 2, shown as "2小时前".
                helper.setText(R.id.tv_time, Math.round(timer) / 60 / 60 + "小时前");
            } else if (timer > dayLimit) {
                // Past a day, characters 5 to 9 of the create text are shown, which under the
                // yyyy-MM-dd pattern is the month and day.
                helper.setText(R.id.tv_time, createDateText.substring(5, 10));
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }
}
