/*
 * Records one ad event: app package, channel and version, plus the ad type, ecpm, network name,
 * slot and media ids, the is_black value and an event uuid.
 */
package com.fentetix.common.net.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only pkg_name, channel and version are var and can be reassigned after construction; all other
 * fields are fixed.
 */
@Keep
data class EventLog(
    @SerializedName("pkg_name") var pkg_name:String,
    @SerializedName("channel") var channel:String,
    @SerializedName("version") var version:String,
    @SerializedName("oaid") val oaid: String,
    @SerializedName("ad_type") val ad_type: String,
    @SerializedName("ecpm") val ecpm: String,
    @SerializedName("adn_name") val adn_name: String,
    @SerializedName("slot_id") val slot_id: String,
    @SerializedName("media_id") val media_id: String,
    @SerializedName("is_black") val is_black: Int,
    @SerializedName("event_uuid") val event_uuid: String,

    ):Serializable {
}
