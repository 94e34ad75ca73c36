package app.ui.listener

import java.io.File

/**
 * 压缩文件信息数据类
 *
 * 用于在 CompressRecordActivity 中列表展示
 *
 * @param file 文件对象
 * @param name 文件名
 * @param size 文件大小
 * @param date 时间戳
 */
data class CompressFileInfo(
    val file: File,
    val name: String,
    val size: Long,
    val date: Long
)
