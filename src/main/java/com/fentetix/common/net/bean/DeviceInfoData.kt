/*
 * Describes the device and app install for the server: identifiers, app version, brand, OS
 * version, model, network type, and an is_proxy value with its reason, each named by its JSON key.
 */
package com.fentetix.common.net.bean

import androidx.annotation.Keep
import com.fentetix.common.model.AppList
import com.google.gson.annotations.SerializedName

/**
 * eventUuid and appList default to null, so callers may omit them; every other field must be
 * supplied.
 */
@Keep
data class DeviceInfoData(
    @SerializedName("oaid")
    val oaid: String,
    @SerializedName("channel")
    val channel: String,
    @SerializedName("pkg_name")
    val pkgName: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("android_id")
    val androidId: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("net_type")
    val netType: String,
    @SerializedName("is_proxy")
    val isProxy: String,
    @SerializedName("proxy_reason")
    val proxyReason: String,
    @SerializedName("event_uuid")
    val eventUuid: String? = null,
    @SerializedName("app_list")
    val appList: List<AppList>? = null
)
