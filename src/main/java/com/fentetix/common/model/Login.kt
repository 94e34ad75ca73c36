/*
 * Login request fields are app alias, channel, package, phone, code and oaid, all nullable and
 * sent under their snake_case JSON keys.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With Gson's default settings, null properties are left out of the serialized JSON instead of
 * being written as null.
 */
data class Login(
    @SerializedName("app_alias")
    val app_alias: String?,
    @SerializedName("channel")
    val channel:String?,
    @SerializedName("app_pkg")
    val app_pkg: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("oaid")
    val oaid: String?
) : Serializable{
    /**
     * Compares all six nullable fields, and two nulls in the same field count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Login) return false

        if (app_alias != other.app_alias) return false
        if (channel != other.channel) return false
        if (app_pkg != other.app_pkg) return false
        if (phone != other.phone) return false
        if (code != other.code) return false
        if (oaid != other.oaid) return false

        return true
    }
}
