/*
 * Draws a bubble-level face: two concentric stroked rings and a filled dot, all sized from the
 * view's own dimensions. onSizeChanged sets the center and radii and puts the dot back at the
 * center. onDraw only reads these public fields, so a caller moves the dot by writing dotX and
 * dotY and then calling invalidate.
 */
package com.lanlavel.mfjys.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanlavel.mfjys.R;

public class LevelView extends View {
    public final Paint outerPaint;    // 外圈大灯管画笔
    public final Paint middlePaint;   // 中间圈小灯管画笔
    public final Paint dotPaint;      // 小球灯管画笔

    // 尺寸和位置参数
    public float centerX, centerY;    // 中心点坐标
    public float outerRadius;         // 外圈半径
    public float middleRadius;        // 中间圈半径
    /**
     * Set equal to middleRadius, so a centered dot exactly fills the inner ring.
     */
    public float dotRadius;           // 小球半径
    /**
     * These are absolute view coordinates, not offsets, so a caller must add centerX and centerY
     * itself.
     */
    public float dotX, dotY;          // 小球位置

    public LevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        outerPaint = new Paint();
        outerPaint.setColor(ContextCompat.getColor(getContext(), R.color.common_line2));
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(12);
        outerPaint.setAntiAlias(true);

        middlePaint = new Paint();
        middlePaint.setColor(ContextCompat.getColor(getContext(), R.color.common_line4));
        middlePaint.setStyle(Paint.Style.STROKE);
        middlePaint.setStrokeWidth(12);
        middlePaint.setAntiAlias(true);

        dotPaint = new Paint();
        dotPaint.setColor(ContextCompat.getColor(getContext(), R.color.common_line2));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // Every value here stays 0 until onSizeChanged runs, so before the first layout each
        // circle has zero radius.
        canvas.drawCircle(centerX, centerY, outerRadius, outerPaint);
        canvas.drawCircle(centerX, centerY, middleRadius, middlePaint);
        canvas.drawCircle(dotX, dotY, dotRadius, dotPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerX = w / 2f;
        centerY = h / 2f;

        // 缩小灯管系统为80%大小
        float scaleFactor = 0.8f;
        // Example: a 500x400 view has a minimum side of 400, giving 400/2*0.8 = 160 for the outer
        // ring and 32 for the middle ring and the dot.
        outerRadius = Math.min(w, h) / 2f * scaleFactor;
        middleRadius = outerRadius / 5f;
        dotRadius = middleRadius;

        // 初始化小球位置在中心
        dotX = centerX;
        dotY = centerY;
    }

}
