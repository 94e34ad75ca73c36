/*
 * Holds app metadata that Gson reads from JSON under snake_case keys; it is Java-serializable and
 * compares equal field by field.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppInfoBean(
    @SerializedName("app_icp_num") val app_icp_num: String = "",
    @SerializedName("app_name") val app_name: String = "",
    @SerializedName("csj_app_id") val csj_app_id: String = "",
    @SerializedName("product_id") val product_id: String = "",
    @SerializedName("app_status") val app_status: Int
) : Serializable{
    /**
     * Compares all five constructor properties, the same set the data class uses for hashCode, so
     * equal beans also hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppInfoBean) return false

        if (app_icp_num != other.app_icp_num) return false
        if (app_name != other.app_name) return false
        if (csj_app_id != other.csj_app_id) return false
        if (product_id != other.product_id) return false
        if (app_status != other.app_status) return false

        return true
    }
}
