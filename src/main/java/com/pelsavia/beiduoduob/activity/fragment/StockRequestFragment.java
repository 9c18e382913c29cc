/*
 * Stock-request fragment built on BaseLazyFragment; it supplies fragment_stock_request as its
 * layout and binds one TextView, tv.
 */
package com.pelsavia.beiduoduob.activity.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseLazyFragment;
import com.pelsavia.beiduoduob.model.bean.ProductDetailBean;

/**
 * 备货申请
 */

public class StockRequestFragment extends BaseLazyFragment {

  @BindView(R.id.tv) TextView tv;



  @Override
  protected int layoutRes() {
    return R.layout.fragment_stock_request;
  }

  @Override
  protected void lazyLoad() {

  }

  public void setData(ProductDetailBean data) {
  }
}
