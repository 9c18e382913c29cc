/*
 * Binds SystemNewsDetailActivity's content text view from the window's decor view. A single
 * allowed unbind nulls it before the base binding clears its own views.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class SystemNewsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SystemNewsDetailActivity target;

    @UiThread
    public SystemNewsDetailActivity_ViewBinding(SystemNewsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemNewsDetailActivity_ViewBinding(SystemNewsDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout lacks tv_content or that view is not a TextView.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        SystemNewsDetailActivity target = this.target;
        // Once target is cleared below, any further unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;

        super.unbind();
    }
}
