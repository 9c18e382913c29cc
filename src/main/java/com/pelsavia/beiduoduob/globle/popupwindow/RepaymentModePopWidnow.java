/*
 * Shows a bottom-anchored list of repayment-mode strings and reports the tapped one. Unlike the
 * loan-type and loan-time popups, it sets a full-width, content-height size before building the
 * list. initView wraps the caller's list in a RepaymentModeAdapter on the item_loan_type row
 * layout; a tap closes the popup and posts a SelectLoanTypeEvent with type 3 on the default
 * EventBus.
 */
package com.pelsavia.beiduoduob.globle.popupwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.RepaymentModeAdapter;
import com.pelsavia.beiduoduob.globle.event.SelectLoanTypeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Describe:选择还款方式的Popwindow
 */
public class RepaymentModePopWidnow extends BasePopupWindow{

    private Context context;
    private RepaymentModeAdapter popupAdapter;

    /**
     * The empty list is discarded when the constructor stores the caller's list, which initView
     * then uses.
     */
    private List<String> repaymentMethodBeans = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_loan_type);
    }
    public RepaymentModePopWidnow(Context context, List<String> repaymentMethodBeans) {
        super(context);
        this.context = context;
        this.repaymentMethodBeans = repaymentMethodBeans;
        // Found before initView, which needs it to attach the layout manager and adapter.
        recyclerView = (RecyclerView) findViewById(R.id.recyerview);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        initView();

        setBackground(0);
        setAdjustInputMethod(true);

        setBackgroundColor(context.getResources().getColor(R.color.cor_20000000));
        setAllowDismissWhenTouchOutside(true);
        setPopupGravity(Gravity.BOTTOM);
    }

    private void initView() {
        popupAdapter = new RepaymentModeAdapter(R.layout.item_loan_type, repaymentMethodBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(popupAdapter);
        popupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final String repaymentMode = (String) adapter.getItem(position);
                dismiss();
                // The second row posts loanType "2" with type 3 and the row's text as value; type
                // 3 is what separates this event from those of the other two pickers.
                EventBus.getDefault().post(new SelectLoanTypeEvent("" + (position + 1), 3, repaymentMode));
            }
        });
    }

}
