/*
 * Shows the stored device ID, prefixed "id:", when the XML gives no text or only blank text, and
 * draws the view at 0.2 alpha.
 */
package com.fentetix.common.view

import app.util.MmkvStore
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class DeviceIdTextView(
    context: Context,
    attrs: AttributeSet?
) : TextView(context, attrs, 0) {
    init {
        // 未设置文本时显示设备ID
        if (text.isNullOrBlank()) {
            text = "id:${MmkvStore.getDeviceId()}"
        }
        // 透明度设置
        alpha = 0.2f
    }
}
