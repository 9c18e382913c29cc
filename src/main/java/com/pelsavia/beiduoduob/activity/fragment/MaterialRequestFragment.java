/*
 * Fragment that inflates the material-request layout with two text views bound by Butter Knife;
 * the lazy base fragment gets the layout from layoutRes and calls lazyLoad.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseLazyFragment;
import com.pelsavia.beiduoduob.model.bean.ProductDetailBean;

public class MaterialRequestFragment extends BaseLazyFragment {

    @BindView(R.id.tv_must)
    TextView tvMust;
    @BindView(R.id.tv_other)
    TextView tvOther;

    @Override
    protected int layoutRes() {
        return R.layout.fragment_material_request;
    }

    @Override
    protected void lazyLoad() {

    }

    public void setData(ProductDetailBean productDetailBean) {

    }
}
