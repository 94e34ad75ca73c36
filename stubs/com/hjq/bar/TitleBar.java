// Stand-in for com.hjq.bar.TitleBar of the TitleBar library (com.github.getActivity:TitleBar, JitPack only):
// a bar with a back control on the left (a plain shape with its word), a centred title (the layout's
// app:title, else the activity's label) and an empty right text; clicks go to the listener.
package com.hjq.bar;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Builds a 48dp bar from three child views, and onClick picks the listener method by comparing the
 * clicked view with each field. Unlike the library, which also reads layout attributes such as the
 * left icon and the right-side text, this stub reads only the title attribute, so those parts can
 * be changed only through code.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private final ImageView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int barHeight = (int) (48 * density);
        setMinimumHeight(barHeight);

        mLeftView = new ImageView(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFF337FFF);
        shape.setCornerRadius(4 * density);
        mLeftView.setImageDrawable(shape);
        int inset = (int) (8 * density);
        mLeftView.setPadding(inset, inset, inset, inset);
        mLeftView.setContentDescription("返回");
        addView(mLeftView, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        TextView leftWord = new TextView(context);
        leftWord.setText("返回");
        leftWord.setTextColor(0xFFFFFFFF);
        leftWord.setGravity(Gravity.CENTER);
        addView(leftWord, new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER));
        // Like the library: the layout's app:title, else the hosting activity's label.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{androidx.appcompat.R.attr.title});
        CharSequence title = array.getText(0);
        array.recycle();
        if (title != null) {
            mTitleView.setText(title);
        } else if (context instanceof Activity) {
            mTitleView.setText(((Activity) context).getTitle());
        }

        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER);
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mListener == null) {
            return;
        }
        if (view == mLeftView) {
            mListener.onLeftClick(this);
        } else if (view == mTitleView) {
            mListener.onTitleClick(this);
        } else if (view == mRightView) {
            mListener.onRightClick(this);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        mTitleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public ImageView getLeftView() {
        return mLeftView;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
