/*
 * Binds SystemNewActivity's list, empty-data image and refresh layout by id from the window. No
 * click handlers are attached, so unbind only clears the three fields before the base binding.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class SystemNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SystemNewActivity target;

    @UiThread
    public SystemNewActivity_ViewBinding(SystemNewActivity target) {
        // The window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemNewActivity_ViewBinding(SystemNewActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or has another type, so a layout without these
        // views fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivDataNull = Utils.findRequiredViewAsType(source, R.id.iv_data_null, "field 'ivDataNull'", ImageView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SystemNewActivity target = this.target;
        // unbind may run only once; a second call finds target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivDataNull = null;
        target.smartRefresh = null;

        super.unbind();
    }
}
