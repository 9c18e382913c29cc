/*
 * Bottom popup with a title, a list of SortBean rows and cancel/confirm buttons, which leaves
 * every decision to a PopupViewListener. Cancel, confirm and row taps are forwarded to that
 * listener together with the popup itself; none of them dismisses the popup here. setSortBean
 * replaces the list and rebuilds the adapter, and setName sets the title text.
 */
package com.pelsavia.beiduoduob.globle.popupwindow;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.activity.adapter.SortPopupAdapter;
import com.pelsavia.beiduoduob.model.bean.SortBean;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Describe:带取消、确定按钮的排序列表PopupWindow
 */
public class SortListPopupWindow extends BasePopupWindow{

    private Context context;
    List<SortBean> sortList;
    private TextView nameView;
    private TextView cancel;
    private TextView confirm;
    private RecyclerView popList;//--列表
    private SortPopupAdapter popupAdapter;

    /**
     * Has no default and is called without null checks, so setPopupViewListener must run before
     * the user taps anything.
     */
    private PopupViewListener popupViewListener;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_list);
    }

    public void setPopupViewListener(PopupViewListener popupViewListener) {
        this.popupViewListener = popupViewListener;
    }

    public void setSortBean(List<SortBean> sortList) {
        this.sortList = sortList;
        // A new adapter is built each time rather than updating the old one.
        setPopupListAdapter();
    }

    public SortListPopupWindow(Context context) {
        super(context);
        this.context = context;

        setBackground(0);

        setBackgroundColor(context.getResources().getColor(R.color.cor_20000000));
        setAllowDismissWhenTouchOutside(true);
        setPopupGravity(Gravity.BOTTOM);
        setAdjustInputMethod(true);

        cancel = (TextView) findViewById(R.id.cancel);
        nameView = (TextView) findViewById(R.id.name);
        confirm = (TextView) findViewById(R.id.confirm);
        popList = (RecyclerView) findViewById(R.id.pop_list);

        // sortList has not been given yet, so this first adapter is built before any list exists,
        // until setSortBean rebuilds it.
        setPopupListAdapter();
        transferListener();
    }

    @Override
    public void showPopupWindow(View v) {
        super.showPopupWindow(v);

    }

    public void setName(String name) {
        nameView.setText(name);
    }

    private void transferListener() {
        // The popup is passed to the listener, which decides whether to dismiss it.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupViewListener.onCancelClick(SortListPopupWindow.this);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupViewListener.onConfirmClick(SortListPopupWindow.this);
            }
        });
    }

    public interface PopupViewListener {
        void onCancelClick(SortListPopupWindow popupWindow);

        void onConfirmClick(SortListPopupWindow popupWindow);

        /**
         * Receives the row index, the SortBean at that row and the popup.
         */
        void onListItemClick(int position, SortBean item, SortListPopupWindow popupWindow);
    }

    public void setPopupListAdapter(){
        popupAdapter = null;
        // Replaces any previous adapter and resets the layout manager, so old click handlers go
        // away with the old adapter.
        popupAdapter = new SortPopupAdapter(context, R.layout.item_popup_list,sortList);
        popList.setLayoutManager(new LinearLayoutManager(context));
        popList.setAdapter(popupAdapter);
        popupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SortBean sort = (SortBean) adapter.getItem(position);
                popupViewListener.onListItemClick(position, sort, SortListPopupWindow.this);
                // Redraws every row after the listener runs, so changes it made to the SortBean
                // items appear.
                popupAdapter.notifyDataSetChanged();
            }
        });
    }


}
