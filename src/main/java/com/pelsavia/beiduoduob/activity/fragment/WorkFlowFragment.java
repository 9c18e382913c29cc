package com.pelsavia.beiduoduob.activity.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseLazyFragment;

/**
 * 办理流程: the five steps of fragment_work_flow. Like its sibling tabs it receives no data, so the
 * steps keep their layout text.
 */
public class WorkFlowFragment extends BaseLazyFragment {

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;

    @Override
    protected int layoutRes() {
        return R.layout.fragment_work_flow;
    }

    @Override
    protected void lazyLoad() {

    }
}
