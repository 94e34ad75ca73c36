/*
 * Holds the on/off switches that decide where ads may appear, read from JSON by Gson through
 * @SerializedName keys that match the property names. Every flag defaults to false, so a flag
 * missing from the input stays off whenever that default is applied.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The first nine flags are var and can be changed after parsing. The last five are val and keep
 * their constructed value. Serializable allows the whole set to be passed through Java
 * serialization.
 */
data class AdConfigModel(
    // 广告配置
    @SerializedName("isShowAllAd")
    var isShowAllAd: Boolean = false,           // 总开关
    @SerializedName("isShowSplashFirstAd")
    var isShowSplashFirstAd: Boolean = false,   // 第一个开屏广告
    @SerializedName("isShowSplashSecondAd")
    var isShowSplashSecondAd: Boolean = false,  // 第二个开屏广告
    @SerializedName("isShowTabAd")
    var isShowTabAd: Boolean = false,           // 底部标签页广告
    @SerializedName("isShowDetailAd")
    var isShowDetailAd: Boolean = false,        // 详情页广告
    @SerializedName("isShowDetailBackAd")
    var isShowDetailBackAd: Boolean = false,    // 详情页返回广告
    @SerializedName("isShowMainBannerAd")
    var isShowMainBannerAd: Boolean = false,    // 主页Banner广告
    @SerializedName("isShowRewardAd")
    var isShowRewardAd: Boolean = false,        // 激励广告
    @SerializedName("isShowUnlockAd")
    var isShowUnlockAd: Boolean = false,        // 解锁广告
    @SerializedName("isShowMainPageAd")
    val isShowMainPageAd: Boolean = false,      // 主页广告
    @SerializedName("isShowBackAd")
    val isShowBackAd: Boolean = false,          // 返回广告
    @SerializedName("isShowFeedAd")
    val isShowFeedAd: Boolean = false,          // 信息流广告
    @SerializedName("isShowExitSplashAd1")
    val isShowExitSplashAd1: Boolean = false,   // 退出APP开屏
    @SerializedName("isShowExitSplashAd2")
    val isShowExitSplashAd2: Boolean = false    // 退出APP开屏
) : Serializable
