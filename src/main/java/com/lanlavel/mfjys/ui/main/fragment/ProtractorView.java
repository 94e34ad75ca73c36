/*
 * Custom view that draws a 0–180° protractor: a white upper half arc with ticks and labels, a red
 * needle from the center, and the selected angle as text. onSizeChanged works out the orientation,
 * paint sizes, center and radius, and onDraw reads them. A touch sets currentAngle from its
 * direction around the center, limited to 0–180, then redraws and notifies an AngleChangeListener.
 * A one-shot global layout listener reruns onSizeChanged with the measured size after the first
 * layout.
 */
package com.lanlavel.mfjys.ui.main.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import androidx.annotation.Nullable;

import listener.AngleChangeListener;

import java.util.Locale;

public class ProtractorView extends View {
    // 画笔
    public final Paint arcPaint;
    public final Paint labelPaint;
    public final Paint valuePaint;
    public final Paint needlePaint;
    public final Paint centerPaint;

    // 基础尺寸
    public final float arcStrokeWidth = 3f;
    public final float labelTextSize = 12f;
    public final float valueTextSize = 40f;
    public final float needleStrokeWidth = 6f;

    // 尺寸相关变量
    public float centerX;
    public float centerY;
    public float arcRadius;
    /**
     * labelOffset is how far inside the arc the numbers sit, and margin is the gap kept from the
     * view's edges. onSizeChanged resets both for each orientation.
     */
    public int labelOffset;
    public int margin;

    /**
     * True when the width exceeded the height at the last size change. It switches sizes, needle
     * length and the central touch dead zone.
     */
    public boolean landscape;

    // 状态变量
    public float currentAngle = 90f;
    public AngleChangeListener angleChangeListener;

    public ProtractorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        // 初始化精度参数
        labelOffset = dpToPx(context, 20);
        margin = dpToPx(context, 10);

        // 初始化刻度画笔
        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStrokeWidth(arcStrokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        // 初始化刻度文字画笔
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(spToPx(getContext(), labelTextSize));
        labelPaint.setTextAlign(Paint.Align.CENTER);

        // 初始化角度值画笔
        valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valuePaint.setColor(0xFFFF4444);  // 浅红色
        valuePaint.setTextSize(spToPx(getContext(), valueTextSize));
        valuePaint.setTextAlign(Paint.Align.CENTER);

        // 初始化指针画笔
        needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        needlePaint.setColor(0xFFFF4444);  // 浅红色
        needlePaint.setStrokeWidth(needleStrokeWidth);
        needlePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);

        // 初始化中心点画笔
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(0xFFFF4444);  // 浅红色
        centerPaint.setStyle(Paint.Style.FILL);

        // 添加全局布局监听以获取确定的宽高
        getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = getMeasuredWidth();
                int height = getMeasuredHeight();
                onSizeChanged(width, height, width, height);
            }
        });
    }

    // 将dp转换为px
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5
        // + 0.5 = 28.
        return (int) (dp * scale + 0.5f);
    }

    // 辅助方法：将sp转换为px
    public static int spToPx(Context context, float sp) {
        // Uses scaledDensity, so text follows the user's font size setting. It rounds the same way
        // as dpToPx.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    // 计算刻度线长度
    public final int getTickLength(int angle) {
        int baseLength;
        if (angle % 10 == 0) {
            baseLength = dpToPx(getContext(), 15); // 最长的刻度线
        } else if (angle % 5 == 0) {
            baseLength = dpToPx(getContext(), 10);
        } else {
            baseLength = dpToPx(getContext(), 5);
        }
        // 横屏时放大刻度线长度
        return (int) (baseLength * (landscape ? 1.2f : 1.0f));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制半圆主弧
        RectF arcRect = new RectF(
                centerX - arcRadius,
                centerY - arcRadius,
                centerX + arcRadius,
                centerY + arcRadius
        );
        // A start of 180 with a 180 sweep runs clockwise from the left point through the top, so
        // only the upper half circle is drawn.
        canvas.drawArc(arcRect, 180, 180, false, arcPaint);

        // 画刻度线和数字
        for (int i = 0; i <= 180; i++) {
            // Screen y grows downward, so adding 180 puts tick i on the upper half: 0 at the left
            // end, 90 at the top and 180 at the right end.
            double angle = Math.toRadians(i + 180);

            // 刻度线
            float startX = (float) (centerX + (arcRadius - getTickLength(i)) * Math.cos(angle));
            float startY = (float) (centerY + (arcRadius - getTickLength(i)) * Math.sin(angle));
            float endX = (float) (centerX + arcRadius * Math.cos(angle));
            float endY = (float) (centerY + arcRadius * Math.sin(angle));

            canvas.drawLine(startX, startY, endX, endY, arcPaint);

            // 每10度绘制数字
            if (i % 10 == 0) {
                float textX = (float) (centerX + (arcRadius - labelOffset) * Math.cos(angle));
                // Adding a quarter of the text size lowers the baseline, so each centered label
                // sits roughly centered on its point.
                float textY = (float) (centerY + (arcRadius - labelOffset) * Math.sin(angle)) +
                        labelPaint.getTextSize() / 4;
                canvas.drawText(String.valueOf(i), textX, textY, labelPaint);
            }
        }

        // 绘制指针
        double needleAngle = Math.toRadians(180 + currentAngle);

        // 横屏时指针长度调整
        float adjustedRadius = (arcRadius - dpToPx(getContext(), 8)) *
                (landscape ? 0.95f : 1.0f); // 横屏时稍微缩短指针

        float endX = (float) (centerX + adjustedRadius * Math.cos(needleAngle));
        float endY = (float) (centerY + adjustedRadius * Math.sin(needleAngle));
        canvas.drawLine(centerX, centerY, endX, endY, needlePaint);

        // 绘制中心点 - 横屏时增大中心点
        float centerRadius = dpToPx(getContext(), 8) * (landscape ? 1.2f : 1.0f);
        canvas.drawCircle(centerX, centerY, centerRadius, centerPaint);

        // 绘制当前角度值 - 在半圆中央
        String angleText = String.format(Locale.getDefault(), "%.1f°", currentAngle);
        // The value text sits inside the arc above the center: 40% of the radius up in landscape
        // and 33% in portrait.
        float valueY = centerY - arcRadius * (landscape ? 0.4f : 0.33f); // 横屏时位置上移

        canvas.drawText(angleText, centerX, valueY, valuePaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 宽度大于高度时，高度设为宽度的70%
        if (widthSize > heightSize) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (widthSize * 0.7f), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 判断是否是横屏模式
        landscape = w > h;

        // 横屏和竖屏使用不同的尺寸参数
        Context context = getContext();

        if (landscape) {
            // 横屏参数 - 减小边距
            labelOffset = dpToPx(context, 15);  // 降低标签偏移
            margin = dpToPx(context, 5);        // 减小边距

            // 调整刻度线和数字大小 - 略微放大
            float scaledLabelSize = labelTextSize * 1.1f;
            labelPaint.setTextSize(spToPx(context, scaledLabelSize));

            // 角度值字体稍大
            float scaledValueSize = valueTextSize * 1.2f;
            valuePaint.setTextSize(spToPx(context, scaledValueSize));

            // 指针和弧线 - 稍微增粗
            needlePaint.setStrokeWidth(needleStrokeWidth * 1.1f);
            arcPaint.setStrokeWidth(arcStrokeWidth * 1.1f);
        } else {
            // 竖屏参数
            labelOffset = dpToPx(context, 20);
            margin = dpToPx(context, 10);

            // 恢复默认大小
            labelPaint.setTextSize(spToPx(context, labelTextSize));
            valuePaint.setTextSize(spToPx(context, valueTextSize));

            // 恢复默认粗细
            needlePaint.setStrokeWidth(needleStrokeWidth);
            arcPaint.setStrokeWidth(arcStrokeWidth);
        }

        // 计算中心点
        centerX = w / 2f;
        // 竖屏和横屏使用不同的中心点比例
        float yRatio = landscape ? 0.55f : 0.6f; // 横屏时中心点更高

        centerY = h * yRatio;

        // 计算最大可用半径 - 对横屏进行特殊处理
        float maxRadius;
        // Landscape example at density 1 for a 1000x700 view: centerX 500, centerY 385,
        // labelOffset 15, margin 5. The limits are 495, (385-20)*1.1 = 401.5 and (700-385-20)*1.1
        // = 324.5, so maxRadius is 324.5. That is above the 280 minimum and below the 495
        // horizontal cap, so it is kept.
        if (landscape) {
            // 左右的最大半径限制
            float maxRadiusX = centerX - margin;

            // 上方的最大半径限制
            float maxRadiusTop = (float) ((centerY - margin - labelOffset) * 1.1); // 增加10%

            // 下方的最大半径限制
            float maxRadiusBottom = (float) ((h - centerY - margin - labelOffset) * 1.1); // 增加10%

            // 取最小值确保不会溢出
            maxRadius = Math.min(maxRadiusX, Math.min(maxRadiusTop, maxRadiusBottom));
        } else {
            // 竖屏模式
            float maxRadiusX = centerX - margin;
            float maxRadiusTop = centerY - margin - labelOffset;
            float maxRadiusBottom = h - centerY - margin - labelOffset;

            maxRadius = Math.min(Math.min(maxRadiusX, maxRadiusTop), maxRadiusBottom);
        }

        // 设置半径
        arcRadius = maxRadius;

        // 确保半径不会太小
        float minSize = dpToPx(getContext(), landscape ? 280 : 180); // 横屏时确保至少有280dp的半径
        // The minimum is applied after the vertical limits, so it overrides them. Only the
        // horizontal cap below can still shrink the radius.
        arcRadius = Math.max(arcRadius, minSize);

        // 确保不超过屏幕可用空间：横屏竖屏的半径都不超过水平可用空间
        float horizontalLimit = centerX - margin;
        // Final bound, so the arc's left and right ends stay at least margin pixels inside the
        // view.
        arcRadius = Math.min(arcRadius, horizontalLimit);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // 横屏模式下忽略中央区域的触摸
        if (landscape) {
            float distanceFromCenter = (float) Math.sqrt(
                    Math.pow(x - centerX, 2) + Math.pow(y - centerY, 2)
            );

            // A landscape touch within 10% of the radius from the center is consumed without
            // changing the angle.
            if (distanceFromCenter < arcRadius * 0.1f) {
                return true;
            }
        }

        // 按下或移动时更新角度
        if (event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = x - centerX;
            float dy = y - centerY;

            // atan2 returns -180..180 with y pointing down. Shifting negatives up by 360 and then
            // subtracting 180 maps a touch to the left to 0, straight up to 90 and to the right to
            // 180. Example: a touch up and to the right at 45° gives -45, then 315, then 135.
            currentAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
            if (currentAngle < 0) {
                currentAngle += 360;
            }
            currentAngle = currentAngle - 180;

            // Every touch below the center comes out negative and is raised to 0, even one below
            // the right end. For example, straight down gives 90 - 180 = -90, which becomes 0.
            currentAngle = Math.max(0, Math.min(180, currentAngle));

            invalidate();
            if (angleChangeListener != null) angleChangeListener.onAngleChanged(currentAngle);
            // Returning true on the down event keeps the view receiving the following move events.
            return true;
        }

        // Other actions, such as lifting the finger, go to the default handling and leave the
        // angle as it was.
        return super.onTouchEvent(event);
    }

    public void setOnAngleChangeListener(AngleChangeListener listener) {
        this.angleChangeListener = listener;
    }

    // 设置当前角度
    public void setCurrentAngle(float angle) {
        // Values outside 0..180 are ignored: the angle stays unchanged and the listener is not
        // called.
        if (angle >= 0 && angle <= 180) {
            this.currentAngle = angle;
            invalidate();
            if (angleChangeListener != null) angleChangeListener.onAngleChanged(angle);
        }
    }
}
