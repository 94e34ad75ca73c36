/*
 * Request body that carries the device's oaid and an_id, the app alias and channel, and a list of
 * AppList entries, which Gson serializes under snake_case keys.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceAppListBody(
    @SerializedName("oaid") val oaid: String,
    @SerializedName("an_id") val anId: String,
    @SerializedName("app_alias") val appAlias: String,
    @SerializedName("channel") val channel: String,
    @SerializedName("app_list") val appList: List<AppList>
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceAppListBody) return false

        if (oaid != other.oaid) return false
        if (anId != other.anId) return false
        if (appAlias != other.appAlias) return false
        if (channel != other.channel) return false
        // List equality depends on order and compares each AppList with its own equals.
        if (appList != other.appList) return false

        return true
    }
}
