/*
 * Connects SetIDActivity's view fields to the views in its layout and wires five of those views to
 * the activity's single onViewClicked handler. The constructor looks up each view by id and casts
 * it to the field's type. For each clickable view it also keeps the found view in a field of this
 * class, so unbind can later detach the listener. unbind may run only once: it clears the target,
 * nulls every activity field, removes the five listeners and finally lets the base binding release
 * its own views.
 */
package com.pelsavia.beiduoduob.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.base.BaseActivity_ViewBinding;

public class SetIDActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind; a null here is how a second unbind call is detected.
     */
    private SetIDActivity target;

    /**
     * Held only so unbind can remove the click listener; the activity's typed fields are nulled
     * separately.
     */
    private View btnNextView;
    private View ivIdCardPositiveView;
    private View ivIdCardSideView;
    private View ivIdCardHandView;
    private View btnSureView;

    @UiThread
    public SetIDActivity_ViewBinding(SetIDActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetIDActivity_ViewBinding(final SetIDActivity target, View source) {
        // The base binding runs first, so its views are bound before this subclass adds its own.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
        target.edt_card = Utils.findRequiredViewAsType(source, R.id.edt_card, "field 'edt_card'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        btnNextView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks. All five clickable views
        // forward to the same onViewClicked and pass the clicked view, so the handler can tell
        // them apart by it.
        btnNextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lay_main = Utils.findRequiredViewAsType(source, R.id.lay_main, "field 'lay_main'", LinearLayout.class);
        // Looked up once with findRequiredView and then cast, because the same view serves both as
        // a field and as a click source.
        view = Utils.findRequiredView(source, R.id.iv_id_positive, "field 'ivIdCardPositive' and method 'onViewClicked'");
        target.ivIdCardPositive = Utils.castView(view, R.id.iv_id_positive, "field 'ivIdCardPositive'", ImageView.class);
        ivIdCardPositiveView = view;
        ivIdCardPositiveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_id_side, "field 'ivIdCardSide' and method 'onViewClicked'");
        target.ivIdCardSide = Utils.castView(view, R.id.iv_id_side, "field 'ivIdCardSide'", ImageView.class);
        ivIdCardSideView = view;
        ivIdCardSideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_hand_idcard, "field 'ivIdCardHand' and method 'onViewClicked'");
        target.ivIdCardHand = Utils.castView(view, R.id.iv_hand_idcard, "field 'ivIdCardHand'", ImageView.class);
        ivIdCardHandView = view;
        ivIdCardHandView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.ivAddPositive = Utils.findRequiredViewAsType(source, R.id.iv_add_positive, "field 'ivAddPositive'", ImageView.class);
        target.ivAddSide = Utils.findRequiredViewAsType(source, R.id.iv_add_side, "field 'ivAddSide'", ImageView.class);
        target.ivAddHand = Utils.findRequiredViewAsType(source, R.id.iv_add_hand, "field 'ivAddHand'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        btnSureView = view;
        btnSureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
        target.rlIdCardImg = Utils.findRequiredViewAsType(source, R.id.rl_idcard_img, "field 'rlIdCardImg'", RelativeLayout.class);
        target.rlRealName = Utils.findRequiredViewAsType(source, R.id.rl_real_name, "field 'rlRealName'", RelativeLayout.class);
        target.rlRealIdCard = Utils.findRequiredViewAsType(source, R.id.rl_id_card, "field 'rlRealIdCard'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SetIDActivity target = this.target;
        // Guards against double unbinding: the first call nulls target just below, so a second
        // call fails here instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_name = null;
        target.edt_card = null;
        target.btn_next = null;
        target.lay_main = null;
        target.ivIdCardPositive = null;
        target.ivIdCardSide = null;
        target.ivIdCardHand = null;
        target.ivAddPositive = null;
        target.ivAddSide = null;
        target.ivAddHand = null;
        target.btnSure = null;
        target.llSuccess = null;
        target.rlIdCardImg = null;
        target.rlRealName = null;
        target.rlRealIdCard = null;

        // Removing each listener drops the anonymous object, which holds the activity through its
        // captured target.
        btnNextView.setOnClickListener(null);
        btnNextView = null;

        ivIdCardPositiveView.setOnClickListener(null);
        ivIdCardPositiveView = null;

        ivIdCardSideView.setOnClickListener(null);
        ivIdCardSideView = null;

        ivIdCardHandView.setOnClickListener(null);
        ivIdCardHandView = null;

        btnSureView.setOnClickListener(null);
        btnSureView = null;

        // Called last, so the base binding clears its own fields after this subclass is done.
        super.unbind();
    }
}
