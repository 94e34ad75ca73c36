/*
 * Wraps a list of FuncItem entries together with an optional version string from JSON.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FuncData(
    @SerializedName("list") val list: List<FuncItem>,
    @SerializedName("version") val version: String?
) : Serializable{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FuncData) return false

        if (list != other.list) return false
        // A null version equals only another null version.
        if (version != other.version) return false

        return true
    }
}
