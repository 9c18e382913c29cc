/*
 * Binds coupon rows: convert fills in the face value, the validity range, the threshold and the
 * status of each coupon, and the from tag given to the constructor decides whether a selection
 * checkbox shows. The status branch runs after the checkbox step, so used and expired coupons hide
 * the checkbox even when they are opened from the recharge-rate screen. A missing resource is
 * caught and logged, which leaves that row partly filled.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.CouponListBean;
import com.pelsavia.beiduoduob.utils.NullUtils;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponListBean.ListBean, BaseViewHolder> {

    /**
     * Caller tag. Only the value "rechargeRate" shows the checkbox; any other value, an empty
     * string or null hides it.
     */
    private String from;

    public CouponListAdapter(int layoutResId, @Nullable List<CouponListBean.ListBean> data, String from) {
        super(layoutResId, data);
        this.from = from;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.ListBean item) {
        try {
            //面值
            if (item.getAmount() > 0) {
                // Only a positive amount is shown, as its String.valueOf text; zero or a negative
                // amount hides the view instead.
                helper.setText(R.id.tv_coupon_money, String.valueOf(item.getAmount())).setVisible(R.id.tv_coupon_money, true);
            } else {
                helper.setVisible(R.id.tv_coupon_money, false);
            }
            //有效期
            helper.setText(R.id.tv_coupon_effective_time, NullUtils.handleString(item.getBeginTime()) + " 至\n"
                    + NullUtils.handleString(item.getExpireDate()));
            // TextUtils.isEmpty guards the equals call, so a null from never reaches from.equals.
            if (!TextUtils.isEmpty(from)) {
                //费率充值跳转-优惠券可选择
                if (from.equals("rechargeRate")) {
                    helper.setVisible(R.id.checkbox, true);
                } else {
                    helper.setVisible(R.id.checkbox, false);
                }
            } else {
                helper.setVisible(R.id.checkbox, false);
            }

            //使用门槛，未设置时显示50
            double threshold = 50;
            if (item.getThreshold() > 0) {
                threshold = item.getThreshold();
            }
            // threshold is a double, so the concatenation prints a decimal: the default shows
            // "50.0元", and a threshold of 100 shows "100.0元".
            helper.setText(R.id.tv_coupon_use_threshold, threshold + "元");
            //status(1:可使用，3:已使用，4:已过期)
            if (item.getStatus() == 1) {
                // A usable coupon keeps the checkbox set above; used (3) and expired (4) ones hide it.
                helper.setText(R.id.tv_coupon_status, "可使用").setTextColor(R.id.tv_coupon_status, mContext.getResources().getColor(R.color.cor_037EFF));
            } else if (item.getStatus() == 3) {
                // Used coupons grey out the currency sign, the amount and the status text, and
                // hide the checkbox.
                helper.setTextColor(R.id.tv_rmb, mContext.getResources().getColor(R.color.cor_999999))
                        .setTextColor(R.id.tv_coupon_money, mContext.getResources().getColor(R.color.cor_999999))
                        .setText(R.id.tv_coupon_status, "已使用").setVisible(R.id.checkbox, false).setTextColor(R.id.tv_coupon_status, mContext.getResources().getColor(R.color.cor_999999));
            } else if (item.getStatus() == 4) {
                helper.setTextColor(R.id.tv_rmb, mContext.getResources().getColor(R.color.cor_999999))
                        .setTextColor(R.id.tv_coupon_money, mContext.getResources().getColor(R.color.cor_999999))
                        .setText(R.id.tv_coupon_status, "已过期").setVisible(R.id.checkbox, false).setTextColor(R.id.tv_coupon_status, mContext.getResources().getColor(R.color.cor_999999));
            }


        } catch (Resources.NotFoundException e) {
            // Only Resources.NotFoundException is caught here. Setters that already ran keep their
            // effect, and the setters after the failing one are skipped.
            e.printStackTrace();
        }
    }
}
