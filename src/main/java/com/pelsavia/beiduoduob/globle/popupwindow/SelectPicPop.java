/*
 * Bottom sheet offering camera capture, album pick, or cancel. Each option first dismisses the
 * popup; the two photo options then hand the work to a new TakePhotoUtils, skipping it when
 * ClickEventUtils reports a fast double click. The stored context is cast to Activity, so the
 * popup must be created with an Activity.
 */
package com.pelsavia.beiduoduob.globle.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.utils.ClickEventUtils;
import com.pelsavia.beiduoduob.utils.TakePhotoUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Describe:选择照片拍照或者选择的PopupWindow
 */
public class SelectPicPop extends BasePopupWindow {

    private Context context;
    private TextView photographBtn;
    private TextView pickPhotoBtn;
    private TextView cancelBtn;

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_dialog_pic);
    }
    public SelectPicPop(Context context) {
        super(context);
        this.context = context;

        photographBtn = (TextView) findViewById(R.id.txt_photo_graph);
        pickPhotoBtn = (TextView) findViewById(R.id.txt_album);
        cancelBtn = (TextView) findViewById(R.id.txt_cancel);

        // Full width and content height, so the sheet spans the bottom of the screen.
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackground(0);
        setAdjustInputMethod(true);

        setBackgroundColor(context.getResources().getColor(R.color.cor_20000000));
        setAllowDismissWhenTouchOutside(true);
        setPopupGravity(Gravity.BOTTOM);

        photographBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the double-click check, so a filtered tap still closes the
                // sheet without opening the camera.
                dismiss();
                if (!ClickEventUtils.isFastDoubleClick()) {
                    TakePhotoUtils takePhotoUtils = new TakePhotoUtils();
                    // The cast fails with a ClassCastException if the popup was built from a
                    // non-Activity context.
                    takePhotoUtils.photograph((Activity) context, true);
                }
            }
        });

        pickPhotoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (!ClickEventUtils.isFastDoubleClick()) {
                    TakePhotoUtils takePhotoUtils = new TakePhotoUtils();
                    // The album option uses takePhoto, while the camera button above uses
                    // photograph; both pass true.
                    takePhotoUtils.takePhoto((Activity) context, true);
                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
