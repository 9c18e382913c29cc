/*
 * An EditText with a clear icon at its right edge: the icon appears after edits leave it
 * non-empty, hides when the text becomes empty, and tapping it empties the field. init picks the
 * icon, sizes it and registers the view as its own TextWatcher. onTextChanged toggles the icon
 * through setClearIconVisible, and onTouchEvent detects taps on the icon area.
 */
package com.pelsavia.beiduoduob.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.pelsavia.beiduoduob.R;
import com.pelsavia.beiduoduob.utils.DensityUtils;

/**
 * 定制带删除按钮的EditText
 */
@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText implements TextWatcher {

    private Drawable mClearDrawable;
    private Context mContext;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        mContext = context;
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        //获取图片资源
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(
                    R.mipmap.ic_clean);

        }
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set here. The
        // icon is shifted down by the top padding.
        mClearDrawable.setBounds(0, getPaddingTop(), mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight() + getPaddingTop());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {

                // The hit zone runs from the left edge of the icon's total right padding, minus a
                // 6 dp allowance converted by DensityUtils, to the right edge. For example, width
                // 300, total right padding 48 and allowance 18 give x from 234 to 300.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight() - DensityUtils.dp2px(getContext(), 6))
                        && event.getX() < (getWidth());

                if (touchable) {
                    // Clearing fires onTextChanged with length 0, which hides the icon again. The
                    // event still goes to super, so normal touch handling continues.
                    this.setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        setClearIconVisible(s.length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
