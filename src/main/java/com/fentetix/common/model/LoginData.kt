/*
 * Login response that holds verification and VIP flags, the user id, and start and expire dates
 * kept as raw strings.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * There is no no-arg constructor, so for missing keys Gson leaves is_verify false and user_id 0,
 * while is_vip and the date fields stay null.
 */
data class LoginData(
    @SerializedName("is_verify") val is_verify: Boolean,
    @SerializedName("user_id") val user_id: Int,
    @SerializedName("is_vip") val is_vip: Boolean?,
    @SerializedName("start_date") val start_date: String?,
    @SerializedName("expire_date") val expire_date: String?
): Serializable{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginData) return false

        if (is_verify != other.is_verify) return false
        if (user_id != other.user_id) return false
        if (is_vip != other.is_vip) return false
        if (start_date != other.start_date) return false
        if (expire_date != other.expire_date) return false

        return true
    }
}
