/*
 * Binds credit-card order rows with a name, an address, a phone number and a Glide-loaded bank
 * image. The pageType fixed at construction picks one of two layouts. In the active layout, taps
 * on the phone icon and the dispose button are reported through the adapter's child-click
 * listener. In the passive layout, the phone icon is grey and unclickable and a status flag is
 * shown. Any exception while binding is logged.
 */
package com.pelsavia.beiduoduob.activity.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.model.bean.CreditCardOrderItemBean;

import java.util.List;

public class CreditCardOrderAdapter extends BaseQuickAdapter<CreditCardOrderItemBean.ListBean, BaseViewHolder> {

    /**
     * 0 selects the active layout; any other value selects the passive one.
     */
    int pageType;
    public CreditCardOrderAdapter(int layoutResId, @Nullable List<CreditCardOrderItemBean.ListBean> data,int pageType) {
        super(layoutResId, data);
        this.pageType=pageType;
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditCardOrderItemBean.ListBean item) {
        try {
            helper.setText(R.id.txt_name,item.getName())
                    .setText(R.id.txt_address,item.getAddress())
                    .setText(R.id.txt_phone,item.getPhone());
            ImageView img = helper.getView(R.id.iv_car);
            Glide.with(mContext).load(item.getBankUrl())
                    .into(img);
            ImageView call_phone=helper.getView(R.id.iv_call_phone);
            if(pageType==0){
                call_phone.setImageResource(R.mipmap.iv_blue_phone);
                // addOnClickListener routes taps on these child views to the item-child-click
                // listener that the caller sets on the adapter.
                helper.addOnClickListener(R.id.iv_call_phone);
                helper.addOnClickListener(R.id.txt_dispose_order);
            }else{
                call_phone.setImageResource(R.mipmap.iv_gray_phone);
                call_phone.setClickable(false);

                ImageView img_flag = helper.getView(R.id.flag_image);
                // Status 1 and status 2 pick the two flag images; any other status leaves the flag
                // image as it was.
                if(item.getStatus()==1){
                    img_flag.setImageResource(R.mipmap.f_card);
                }else if(item.getStatus()==2){
                    img_flag.setImageResource(R.mipmap.g_card);
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
