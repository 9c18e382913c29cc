/*
 * Shows a bottom-anchored list of loan-time strings and reports the tapped one. The constructor
 * looks up the RecyclerView, then initView builds the adapter on the caller's list and attaches
 * the click handler. A tap closes the popup and posts a SelectLoanTypeEvent with type 2 on the
 * default EventBus, so subscribers elsewhere receive the choice rather than the code that opened
 * the popup.
 */
package com.pelsavia.beiduoduob.globle.popupwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.LoanTimeAdapter;
import com.pelsavia.beiduoduob.globle.event.SelectLoanTypeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Describe:选择贷款时间的Popwindow
 */
public class LoanTimePopWindow extends BasePopupWindow{
    private Context context;
    private LoanTimeAdapter loanTimeAdapter;

    /**
     * The empty list is replaced by the constructor argument before initView reads it.
     */
    private List<String> loanTimeBean = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_loan_type);
    }
    public LoanTimePopWindow(Context context,List<String> loanTimeBean) {
        super(context);
        this.context = context;
        this.loanTimeBean = loanTimeBean;

        // Must run before initView, which sets the layout manager and adapter on this view.
        recyclerView = (RecyclerView) findViewById(R.id.recyerview);

        initView();

        setBackground(0);
        setAdjustInputMethod(true);

        setBackgroundColor(context.getResources().getColor(R.color.cor_20000000));
        setAllowDismissWhenTouchOutside(true);
        setPopupGravity(Gravity.BOTTOM);
    }


    private void initView() {
        loanTimeAdapter = new LoanTimeAdapter(R.layout.item_loan_time, loanTimeBean);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(loanTimeAdapter);
        loanTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String loanTime = (String) adapter.getItem(position);
                dismiss();
                // The row index is turned into a 1-based string: tapping the third row posts
                // loanType "3".
                EventBus.getDefault().post(new SelectLoanTypeEvent("" + (position + 1), 2, loanTime));
            }
        });
    }

}
