/*
 * Describes one ad slot as mutable fields that start at zero, false or empty strings.
 */
package com.fentetix.common.model

import java.io.Serializable

class AdItem : Serializable {
    // 广告类型
    var ad_type = 0

    // 广告是否启用的状态
    var status: Boolean = false

    // 场景别名
    var scene_alias = ""

    // 广告场景的名称
    var scene_name = ""

    // 广告代码ID
    var ad_code_id = ""

    // 广告位的名称
    var ad_space_name = ""
}
