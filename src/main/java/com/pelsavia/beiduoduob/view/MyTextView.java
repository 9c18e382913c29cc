/*
 * A compound row with a left label, a right value that can show a hint, and an optional divider
 * line, configured from XML attributes or through setters. The constructors that receive an
 * AttributeSet call initAttribute. It reads the styleable values into fields, then calls initView
 * to inflate view_text_text and push the stored values onto the child views through the setters.
 * Each setter stores its value and applies it only if the child views exist. With the context-only
 * constructor nothing is inflated, and the setters only record values.
 */
package com.pelsavia.beiduoduob.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsavia.beiduoduob.R;

public class MyTextView extends LinearLayout {

    /**
     * The size is applied in pixel units, so 36 stays 36 px on every screen density. The color
     * default is opaque black.
     */
    private static final int DEFAULT_TIPS_TEXT_SIZE = 36;
    private static final int DEFAULT_TIPS_TEXT_COLOR = 0xFF000000;

    private Context mContext;

    /**
     * These fields mirror the values shown by the child views. The getters return them, so they
     * reflect setter calls even before inflation.
     */
    private String mLeftText;
    private Integer mLeftTextColor;
    private float mLeftTextSize;
    private String mRightText;
    private Integer mRightTextColor;
    private float mRightTextSize;
    private String mRightHintText;
    private Integer mRightTextHintColor;
    private float mRightTextHintSize;
    private boolean mBottomDivider;

    private LayoutInflater inflater;
    private TextView mTvLeftText;
    private View mTvLine;
    private TextView mTvRightText;

    public MyTextView(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initAttribute(attrs);
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initAttribute(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        initAttribute(attrs);
    }

    private void initAttribute(AttributeSet attrs) {
        // The TypedArray is recycled in finally, so it is returned even if a read throws. initView
        // runs only after every field is read because it applies them.
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.MyTextView);
        try {
            mLeftText = a.getString(R.styleable.MyTextView_leftText);
            mLeftTextColor = a.getColor(R.styleable.MyTextView_leftTextColor, DEFAULT_TIPS_TEXT_COLOR);
            // getDimension returns pixels, with any unit in the XML already converted. The
            // fallback here is 36 px.
            mLeftTextSize = a.getDimension(R.styleable.MyTextView_leftTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, DEFAULT_TIPS_TEXT_SIZE, getResources().getDisplayMetrics()));


            mRightText = a.getString(R.styleable.MyTextView_rightText);
            mRightTextColor = a.getColor(R.styleable.MyTextView_rightTextColor, DEFAULT_TIPS_TEXT_COLOR);
            mRightTextSize = a.getDimension(R.styleable.MyTextView_rightTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, DEFAULT_TIPS_TEXT_SIZE, getResources().getDisplayMetrics()));

            mRightHintText = a.getString(R.styleable.MyTextView_rightHintText);
            mRightTextHintColor = a.getColor(R.styleable.MyTextView_rightTextHintColor, DEFAULT_TIPS_TEXT_COLOR);
            mRightTextHintSize = a.getDimension(R.styleable.MyTextView_rightTextHintSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, DEFAULT_TIPS_TEXT_SIZE, getResources().getDisplayMetrics()));
            // The divider is shown unless the attribute sets it to false.
            mBottomDivider = a.getBoolean(R.styleable.MyTextView_bottomDivider, true);
        } finally {
            a.recycle();
        }
        initView();
    }

    private void initView() {
        inflater = LayoutInflater.from(mContext);
        // Inflating with this view as parent attaches the layout to it and returns this view, so
        // the lookups below search inside it.
        View view = inflater.inflate(R.layout.view_text_text, this);
        mTvLeftText = view.findViewById(R.id.tv_left_text);
        mTvLine = view.findViewById(R.id.tv_line);
        mTvRightText = view.findViewById(R.id.tv_right_text);
        setLeftText(mLeftText);
        setLeftTextColor(mLeftTextColor);
        setLeftTextSize(mLeftTextSize);
        setRightText(mRightText);
        setRightTextColor(mRightTextColor);
        setRightTextSize(mRightTextSize);
        setRightHintText(mRightHintText);
        setRightTextHintColor(mRightTextHintColor);
        setBottomDivider(mBottomDivider);
    }

    public String getLeftText() {
        return mLeftText;
    }

    public void setLeftText(String mLeftText) {
        this.mLeftText = mLeftText;
        if (mTvLeftText != null) {
            mTvLeftText.setText(mLeftText);
        }
    }

    public Integer getLeftTextColor() {
        return mLeftTextColor;
    }

    public void setLeftTextColor(Integer mLeftTextColor) {
        this.mLeftTextColor = mLeftTextColor;
        if (mTvLeftText != null) {
            mTvLeftText.setTextColor(mLeftTextColor);
        }
    }

    public float getLeftTextSize() {
        return mLeftTextSize;
    }

    public void setLeftTextSize(float mLeftTextSize) {
        this.mLeftTextSize = mLeftTextSize;
        if (mTvLeftText != null) {
            // Pixel units are used because getDimension already yields pixels. The default
            // scaled-pixel unit would scale the size a second time.
            mTvLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX,mLeftTextSize);
        }
    }

    public String getRightText() {
        return mRightText;
    }

    public void setRightText(String mRightText) {
        this.mRightText = mRightText;
        if (mTvRightText != null) {
            mTvRightText.setText(mRightText);
        }
    }

    public Integer getRightTextColor() {
        return mRightTextColor;
    }

    public void setRightTextColor(Integer mRightTextColor) {
        this.mRightTextColor = mRightTextColor;
        if (mTvRightText != null) {
            mTvRightText.setTextColor(mRightTextColor);
        }
    }

    public float getRightTextSize() {
        return mRightTextSize;
    }

    public void setRightTextSize(float mRightTextSize) {
        this.mRightTextSize = mRightTextSize;
        if (mTvRightText != null) {
            mTvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,mRightTextSize);
        }
    }

    public String getRightHintText() {
        return mRightHintText;
    }

    public void setRightHintText(String mRightHintText) {
        this.mRightHintText = mRightHintText;
        if (mTvRightText != null) {
            // Hint and value share the right TextView, and the hint is what appears while the
            // value is empty.
            mTvRightText.setHint(mRightHintText);
        }
    }

    public Integer getRightTextHintColor() {
        return mRightTextHintColor;
    }

    public void setRightTextHintColor(Integer mRightTextHintColor) {
        this.mRightTextHintColor = mRightTextHintColor;
        if (mTvRightText != null) {
            mTvRightText.setHintTextColor(mRightTextHintColor);
        }
    }

    public float getRightTextHintSize() {
        return mRightTextHintSize;
    }

    public boolean isBottomDivider() {
        return mBottomDivider;
    }

    public void setBottomDivider(boolean mBottomDivider) {
        this.mBottomDivider = mBottomDivider;
        if (mTvLine != null) {
            // GONE removes the line from layout, so the row shrinks instead of leaving a blank
            // gap.
            mTvLine.setVisibility(mBottomDivider ? View.VISIBLE : View.GONE);
        }
    }
}
