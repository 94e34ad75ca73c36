package com.lanlavel.mfjys.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import model.CategoryItem

/**
 * Ring chart of storage use: each category is an arc whose sweep is its share of the sum of all
 * values, drawn clockwise from the top in list order. With all values zero a grey ring is drawn.
 */
class CategoryRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val categories = ArrayList<CategoryItem>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.BUTT
    }
    private val bounds = RectF()

    fun setCategories(items: List<CategoryItem?>) {
        categories.clear()
        for (item in items) {
            if (item != null) categories.add(item)
        }
        invalidate()
    }

    fun getCategories(): List<CategoryItem> = categories

    /** Sweep angle in degrees of the slice at [index], from its share of the total. */
    fun sweepAngleOf(index: Int): Float {
        val total = categories.sumOf { it.value.coerceAtLeast(0f).toDouble() }.toFloat()
        if (total <= 0f) return 0f
        return categories[index].value.coerceAtLeast(0f) / total * 360f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        if (size <= 0) return
        val stroke = size * 0.12f
        paint.strokeWidth = stroke
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f + stroke / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f + stroke / 2f
        bounds.set(left, top, left + size - stroke, top + size - stroke)

        val total = categories.sumOf { it.value.coerceAtLeast(0f).toDouble() }.toFloat()
        if (total <= 0f) {
            paint.color = Color.LTGRAY
            canvas.drawArc(bounds, 0f, 360f, false, paint)
            return
        }
        var start = -90f
        for (i in categories.indices) {
            val sweep = sweepAngleOf(i)
            if (sweep <= 0f) continue
            paint.color = categories[i].color
            canvas.drawArc(bounds, start, sweep, false, paint)
            start += sweep
        }
    }
}
