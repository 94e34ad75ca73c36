/*
 * Pairs an app's display name with its package name, mapped to app_name and package_name in JSON.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppList(
    @SerializedName("app_name") val appName: String,
    @SerializedName("package_name") val packageName: String
) : Serializable{
    /**
     * Both fields must match, and DeviceAppListBody's list comparison depends on this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppList) return false

        if (appName != other.appName) return false
        if (packageName != other.packageName) return false

        return true
    }
}
