/*
 * Shows a bottom-anchored list of loan-type strings and reports the tapped one. It reuses the
 * pop_loan_type layout; the constructor finds the RecyclerView, then initView attaches a
 * LoanTypeAdapter over the caller's list. A tap closes the popup and posts a SelectLoanTypeEvent
 * with type 1 on the default EventBus, the same event class that the loan-time and repayment
 * popups post with types 2 and 3.
 */
package com.pelsavia.beiduoduob.globle.popupwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.LoanTypeAdapter;
import com.pelsavia.beiduoduob.globle.event.SelectLoanTypeEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Describe:选择贷款方式的Popwindow
 */
public class LoanTypePopWindow extends BasePopupWindow{

    private Context context;
    private LoanTypeAdapter popupAdapter;

    private List<String> loanBaseBeans;
    private RecyclerView recyclerView;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_loan_type);
    }

    public LoanTypePopWindow(Context context, List<String> loanBaseBeans) {
        super(context);
        this.context = context;

        this.loanBaseBeans = loanBaseBeans;

        // Looked up before initView, which would otherwise set the adapter on a null field.
        recyclerView = (RecyclerView) findViewById(R.id.recyerview);
        initView();

        setBackground(0);
        setAdjustInputMethod(true);

        setBackgroundColor(context.getResources().getColor(R.color.cor_20000000));
        setAllowDismissWhenTouchOutside(true);
        setPopupGravity(Gravity.BOTTOM);
    }

    private void initView() {
        popupAdapter = new LoanTypeAdapter(R.layout.item_loan_type, loanBaseBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(popupAdapter);
        popupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final String loanType = (String) adapter.getItem(position);
                // Dismisses before posting, so the popup is already closing when subscribers
                // handle the event; position 0 posts loanType "1".
                dismiss();
                EventBus.getDefault().post(new SelectLoanTypeEvent("" + (position + 1), 1,loanType));
            }
        });
    }
}
