/*
 * Binds each salesman order row, with the tab fixed by the page value given at construction. Page
 * 0 shows a grab date, a blue call icon registered for clicks, a confirm button and the iv_
 * credential badges. Any other page shows a finish date, a grey non-clickable call icon and the
 * tv_ badges. Row and confirm taps pass the order id to an optional ItemListener. The call icon is
 * reported through the adapter's item-child click callback. After the tab-specific part, both tabs
 * fill the term, amount with its unit, city, occupation, phone and income.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.SalesmanOrderBean;
import com.pelsavia.beiduoduob.utils.Stringutil;
import com.pelsavia.beiduoduob.utils.TimeUtil;

import java.util.List;

/**
 * 接单订单适配器
 */
public class OrderAdapter extends BaseQuickAdapter<SalesmanOrderBean.ListBean, BaseViewHolder> {

    /**
     * Callbacks the hosting screen implements; each one receives the id of the order in the tapped
     * row.
     */
    public interface ItemListener{
        //确认接单接口
        void onConfirmClick(String id);
        /**
         * Fired when a tap lands anywhere on the row.
         */
        void onItemClick(String id);
    }

    /**
     * Null until setClickListener is called. Every click handler checks it at click time, so it
     * may be set or replaced after rows are bound.
     */
    private ItemListener listener;

    public void setClickListener(ItemListener listener){
        this.listener = listener;
    }

    /**
     * Set once at construction: 0 selects the grab-tab layout and any other value the finished
     * layout.
     */
    private int page;

    public OrderAdapter(int layoutResId, @Nullable List<SalesmanOrderBean.ListBean> data, int page) {
        super(layoutResId, data);
        this.page = page;
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesmanOrderBean.ListBean item) {
        // Any exception during binding is caught and printed. The row then keeps whatever was set
        // before the failure, instead of crashing the list.
        try {
            // 获取名字
            if (!TextUtils.isEmpty(item.getTrueName())) {
                helper.setText(R.id.txt_name, item.getTrueName()).setVisible(R.id.txt_name, true);
            } else {
                // A null or empty name hides the view, so a recycled row does not keep the
                // previous order's name.
                helper.setVisible(R.id.txt_name, false);
            }

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(item.getId());
                    }
                }
            });

            // The icon's image and clickability are set separately in each tab branch below.
            ImageView iv_callPhone = helper.getView(R.id.iv_call_phone);
            // 判断tab的状态
            if (page == 0) {
                // The confirm button is wired only on page 0.
                helper.getView(R.id.txt_dispose_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onConfirmClick(item.getId());
                        }
                    }
                });

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(item.getId());
                        }
                    }
                });
                // 获取抢单的时间
                if (!TextUtils.isEmpty(item.getUpdateTime())) {
                    // Set only when updateTime is non-empty; otherwise the view keeps its layout
                    // text or the text of a recycled row.
                    helper.setText(R.id.txt_grab_order_time, "抢单日期: " + TimeUtil.toTimestamp(item.getUpdateTime(), "yyyy-MM-dd"));
                }
                iv_callPhone.setImageResource(R.mipmap.iv_blue_phone);
                // Registers the call icon as a child click view, so its taps go to the adapter's
                // item-child click listener rather than to ItemListener.
                helper.addOnClickListener(R.id.iv_call_phone);
                // 展示证件
                if (item.getHousePropertyUnderName() == 1) {
                    // Each badge shows only when its flag is exactly 1. A 0 or any other value
                    // sets GONE, so the badge takes no space.
                    helper.getView(R.id.iv_house).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_house).setVisibility(View.GONE);
                }

                if (item.getVehiclesUnderName() == 1) {
                    helper.getView(R.id.iv_car).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_car).setVisibility(View.GONE);
                }

                if (item.getLocalSocialSecurity() == 1) {
                    helper.getView(R.id.iv_shebao).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_shebao).setVisibility(View.GONE);
                }

                if (item.getCreditCard() == 1) {
                    helper.getView(R.id.iv_credit_card).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_credit_card).setVisibility(View.GONE);
                }

                if (item.getInsurancePolicyUnderName() == 1) {
                    helper.getView(R.id.iv_baodan).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_baodan).setVisibility(View.GONE);
                }

                if (item.getLocalProvidentFund() == 1) {
                    helper.getView(R.id.iv_reserved_funds).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_reserved_funds).setVisibility(View.GONE);
                }

            } else {
                // The grey icon is made non-clickable and, unlike on page 0, is not registered as
                // a child click view.
                iv_callPhone.setImageResource(R.mipmap.iv_gray_phone);
                iv_callPhone.setClickable(false);

                if (!TextUtils.isEmpty(item.getUpdateTime())) {
                    helper.setText(R.id.txt_grab_order_time, "完结日期: " + TimeUtil.toTimestamp(item.getUpdateTime(), "yyyy-MM-dd"));
                }

                if (item.getHousePropertyUnderName() == 1) {
                    // Same rule as page 0 (visible only for flag 1), applied to the tv_ badge
                    // views of this layout.
                    helper.getView(R.id.tv_house).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_house).setVisibility(View.GONE);
                }

                if (item.getVehiclesUnderName() == 1) {
                    helper.getView(R.id.tv_car).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_car).setVisibility(View.GONE);
                }

                if (item.getLocalSocialSecurity() == 1) {
                    helper.getView(R.id.tv_shebao).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_shebao).setVisibility(View.GONE);
                }

                if (item.getCreditCard() == 1) {
                    helper.getView(R.id.tv_credit_card).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_credit_card).setVisibility(View.GONE);
                }

                if (item.getInsurancePolicyUnderName() == 1) {
                    helper.getView(R.id.tv_baodan).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_baodan).setVisibility(View.GONE);
                }

                if (item.getLocalProvidentFund() == 1) {
                    helper.getView(R.id.tv_reserved_funds).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_reserved_funds).setVisibility(View.GONE);
                }

            }

            helper.setText(R.id.txt_time, item.getLoanTerm() + "");
            // 判断单位
            if (item.getLoanAmount() >= 10000) {
                // Amounts of 10000 and up are formatted by Stringutil.yuanFormatYtoW and labelled
                // 万. For example, 9999 takes the else branch and shows "9999" with 元.
                helper.setText(R.id.txt_loan_money, Stringutil.yuanFormatYtoW(item.getLoanAmount()));
                helper.setText(R.id.txt_rmb, "万");
            } else {
                helper.setText(R.id.txt_loan_money, item.getLoanAmount() + "");
                helper.setText(R.id.txt_rmb, "元");
            }

            helper.setText(R.id.txt_address, item.getCity());
            // 判断职业
            String profession = "";
            // Codes 0, 1 and 2 map to office worker, business owner and freelancer; any other code
            // leaves the label empty.
            switch (item.getOccupation()) {
                case 0:
                    profession = "上班族";
                    break;

                case 1:
                    profession = "企业主";
                    break;

                case 2:
                    profession = "自由职业";
                    break;
            }

            helper.setText(R.id.txt_profession, profession);
            helper.setText(R.id.txt_phone, item.getUserName());
            // For example, an income of 8000 shows "月收入8000元".
            helper.setText(R.id.txt_income, "月收入" + item.getMonthlyIncome() + "元");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
