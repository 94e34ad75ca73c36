package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 数据类，表示与应用程序设备关联的数据。
 *
 * @property deviceId 设备的标识符。
 */
data class AppDevices(
    @SerializedName("device_id") val deviceId: String
) : Serializable
