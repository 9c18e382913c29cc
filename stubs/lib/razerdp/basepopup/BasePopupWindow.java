// Stand-in for BasePopup (razerdp.basepopup): a small working replacement of the members this app calls.
// A full-window PopupWindow: a mask (the background colour) holding the subclass's content view, placed by
// the popup gravity; a tap on the mask outside the content dismisses it when allowed, and so does Back.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {

    private final Context context;
    private final FrameLayout mask;
    private final View content;
    private final PopupWindow popup;
    private boolean dismissOutside = true;

    public BasePopupWindow(Context context) {
        this.context = context;
        mask = new FrameLayout(context);
        content = onCreateContentView();
        if (content.getLayoutParams() == null) {
            content.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mask.addView(content);
        mask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Rect inside = new Rect();
                content.getHitRect(inside);
                if (event.getAction() == MotionEvent.ACTION_UP && dismissOutside
                        && !inside.contains((int) event.getX(), (int) event.getY())) {
                    dismiss();
                }
                return true;
            }
        });
        popup = new PopupWindow(mask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    /** The popup's content, usually createPopupById(layout). Called from this constructor. */
    public abstract View onCreateContentView();

    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, mask, false);
    }

    public View findViewById(int id) {
        return content.findViewById(id);
    }

    /** Background drawable of the mask; 0 for none. */
    public void setBackground(int drawableRes) {
        mask.setBackgroundResource(drawableRes);
    }

    public void setBackgroundColor(int color) {
        mask.setBackgroundColor(color);
    }

    public void setAllowDismissWhenTouchOutside(boolean dismissOutside) {
        this.dismissOutside = dismissOutside;
    }

    /** Where the content sits in the window, e.g. Gravity.BOTTOM. */
    public void setPopupGravity(int gravity) {
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
    }

    /** Let the soft keyboard push the content up. */
    public void setAdjustInputMethod(boolean adjust) {
        popup.setSoftInputMode(adjust ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
    }

    /** Width of the content. */
    public void setWidth(int width) {
        content.getLayoutParams().width = width;
    }

    /** Height of the content. */
    public void setHeight(int height) {
        content.getLayoutParams().height = height;
    }

    public void showPopupWindow() {
        showPopupWindow(0, 0);
    }

    /** Shows over the window that holds anchor. */
    public void showPopupWindow(View anchor) {
        popup.showAtLocation(anchor.getRootView(), Gravity.NO_GRAVITY, 0, 0);
    }

    /** Shows over the activity's window, moved by x, y. */
    public void showPopupWindow(int x, int y) {
        popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.NO_GRAVITY, x, y);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
