// Stand-in for com.hjq.shape.view.ShapeButton of the ShapeView library (com.github.getActivity:ShapeView, JitPack only):
// a plain AppCompatButton (the library's shape drawing attributes are not read).
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatButton;

public class ShapeButton extends AppCompatButton {

    public ShapeButton(Context context) {
        super(context);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
