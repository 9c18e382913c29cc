/*
 * Binds GuideActivity's view_pager_guide and indicator views to its viewPager and layout_indicator
 * fields, and clears them on unbind.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class GuideActivity_ViewBinding extends BaseActivity_ViewBinding {

    private GuideActivity target;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        // With no source given, the lookups search the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        super(target, source);
        this.target = target;
        // Each lookup throws if the id is missing or the view has a different type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_guide, "field 'viewPager'", ViewPager.class);
        target.layout_indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'layout_indicator'", LinearLayout.class);
    }
    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.viewPager = null;
        target.layout_indicator = null;

        super.unbind();
    }
}
