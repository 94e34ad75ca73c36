package app.analytics

import com.bytedance.sdk.openadsdk.TTAdLoadType

/** How an ad request is meant: loaded to show now, or preloaded. Maps to the SDK's load type. */
enum class AdLoadType(val sdkType: TTAdLoadType) {
    UNKNOWN(TTAdLoadType.UNKNOWN),
    LOAD(TTAdLoadType.LOAD),
    PRELOAD(TTAdLoadType.PRELOAD),
}
