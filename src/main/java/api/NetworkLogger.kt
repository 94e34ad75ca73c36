package api

import app.util.AppLogger
import org.json.JSONArray
import org.json.JSONObject

internal object NetworkLogger {
    /**
     * 美化打印 JSON 字符串（缩进 4 格，逐行输出）
     */
    fun logBody(tag: String, body: String) {
        try {
            val formatted = if (body.startsWith("{")) {
                JSONObject(body).toString(4) // Indentation factor of 4
            } else if (body.startsWith("[")) {
                JSONArray(body).toString(4)
            } else {
                body
            }
            AppLogger.info("NetworkLog", "📦 $tag:")
            formatted.split("\n").forEach { line ->
                AppLogger.info("NetworkLog", "   $line")
            }
        } catch (e: Exception) {
            // If JSON formatting fails, just log the original body
            AppLogger.info("NetworkLog", "📦 $tag (原始数据): $body")
        }
    }
}
