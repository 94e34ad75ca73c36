/*
 * Describes one scene by alias, name, uuid and an integer status; status has no SerializedName, so
 * Gson maps it by its field name.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FuncItem(
    @SerializedName("scene_alias") val sceneAlias: String,
    @SerializedName("scene_name") val sceneName: String,
    @SerializedName("scene_uuid") val sceneUuid: String,
    val status: Int
) : Serializable{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuncItem) return false

        if (sceneAlias != other.sceneAlias) return false
        if (sceneName != other.sceneName) return false
        if (sceneUuid != other.sceneUuid) return false
        // Every field, status included, must match for two items to be equal, and FuncData's list
        // comparison relies on this.
        if (status != other.status) return false

        return true
    }
}
