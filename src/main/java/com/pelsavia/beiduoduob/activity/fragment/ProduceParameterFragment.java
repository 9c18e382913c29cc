/*
 * Holds six MyTextView fields that ProduceParameterFragment_ViewBinding fills by id from the view.
 * layoutRes gives the fragment_produce_pararmeter layout to BaseLazyFragment.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseLazyFragment;
import com.pelsavia.beiduoduob.model.bean.ProductDetailBean;
import com.pelsavia.beiduoduob.view.MyTextView;

public class ProduceParameterFragment extends BaseLazyFragment {
    /**
     * Each bound field is null before binding and again after unbind.
     */
    @BindView(R.id.scope)
    MyTextView scope;
    @BindView(R.id.back_type)
    MyTextView backType;
    @BindView(R.id.fy_type)
    MyTextView fyType;
    @BindView(R.id.out_time)
    MyTextView outTime;
    @BindView(R.id.company_count)
    MyTextView companyCount;
    @BindView(R.id.service_count)
    MyTextView serviceCount;

    public void setData(ProductDetailBean productDetailBean) {


    }

    @Override
    protected int layoutRes() {
        return R.layout.fragment_produce_pararmeter;
    }

    @Override
    protected void lazyLoad() {

    }


}
