/*
 * Binds InformationDetailsActivity's frame_layout to its frameLayout field and clears it on
 * unbind; the webView field is not bound here, because the activity creates that view in code.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class InformationDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private InformationDetailsActivity target;


    @UiThread
    public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
        // Lookups default to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target, View source) {
        super(target, source);
        this.target = target;
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    }
    @Override
    public void unbind() {
        InformationDetailsActivity target = this.target;
        // A null target means unbind has already run, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.frameLayout = null;
        super.unbind();
    }
}
