package app.analytics

import com.bytedance.sdk.openadsdk.AdSlot

/** The app's ad request: the SDK's AdSlot whose code id is [slotId], with the request fields set by the loaders. */
class AdSlotParams : AdSlot() {
    var slotId: String? = null
    var adCount: Int = 1
    var isImage: Boolean = false
    var isExpress: Boolean = false
    var width: Int = 0
    var height: Int = 0
    var offsetX: Float = 0F
    var offsetY: Float = 0F
    var extraData: Any? = null
    var userId: String? = null
    var orientation: Int = 0
    var isPlayable: Boolean = false
    var rewardName: String? = null
    var rewardAmount: Int = 0
    var rewardExtra: Any? = null
    var placement: Any? = null
    var scene: Any? = null
    var position: Int = 0
    var bidPrice: Any? = null
    var scenario: Any? = null
    var loadType: AdLoadType? = null
    var ext: Any? = null
    var mediaType: Int = 0

    override fun getCodeId(): String? = slotId
}
