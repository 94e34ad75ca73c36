/*
 * Carries the channel, package name, phone and oaid for an SMS code, all nullable, under
 * snake_case JSON keys.
 */
package com.fentetix.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SmsCode(
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("pkg_name")
    val pkg_name: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("oaid")
    val oaid: String?,
) : Serializable
