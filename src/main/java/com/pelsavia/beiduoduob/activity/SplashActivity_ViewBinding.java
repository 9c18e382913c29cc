/*
 * Binds SplashActivity's countdown label and routes clicks on the skip view to viewClick; unbind,
 * allowed once, clears both and then the base binding.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SplashActivity target;
    /**
     * Kept only so unbind can remove its listener; the view has no field on the activity.
     */
    private View jumpPageView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        super(target, source);

        this.target = target;

        target.downS = Utils.findRequiredViewAsType(source, R.id.down_s, "field 'downS'", TextView.class);

        // Found without a cast, because only its click is bound, not a field.
        jumpPageView = Utils.findRequiredView(source, R.id.jump_page, "method 'viewClick'");
        jumpPageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.downS = null;

        jumpPageView.setOnClickListener(null);
        jumpPageView = null;

        super.unbind();
    }
}
