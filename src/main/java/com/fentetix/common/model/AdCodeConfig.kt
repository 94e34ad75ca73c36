/*
 * Gson-mapped ad configuration: the app id and name, media ids for each ad format, and an is_black
 * integer. Being Serializable, it can be put into an Intent or Bundle.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

data class AdCodeConfig(
    @field:c_2("ad_app_id") val ad_app_id: String,
    @field:c_2("ad_app_name") val ad_app_name: String,
    @field:c_2("med_splash_media_id") val med_splash_media_id: String,
    @field:c_2("med_in_media_id") val med_in_media_id: String,
    @field:c_2("banner_media_id") val banner_media_id: String,
    @field:c_2("reward_media_id") val reward_media_id: String,
    @field:c_2("flow_media_id") val flow_media_id: String,
    @field:c_2("is_black") val is_black: Int
) :  Serializable
