package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 广告数据模型类，用于封装应用信息、广告列表、状态等数据。
 *
 * @property appInfo 应用程序信息，包含 App ID、ICP 备案号和应用名称。
 * @property adList 广告项列表，每个 [AdItem] 包含一个具体广告的详细信息。
 * @property adAllStatus 所有广告的全局启用状态。
 * @property version 数据版本号。
 * @property isBlack 是否在黑名单中。
 */
data class AdData(
    @SerializedName("app_info") val appInfo: AppInfo,
    @SerializedName("ad_list") val adList: List<AdItem>,
    @SerializedName("ad_all_status") val adAllStatus: Boolean,
    @SerializedName("version") val version: String,
    @SerializedName("is_black") val isBlack: Int
) : Serializable
