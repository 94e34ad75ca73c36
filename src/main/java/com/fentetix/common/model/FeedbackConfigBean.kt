/*
 * Carries the service phone number from a feedback config response.
 */
package com.fentetix.common.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because its only parameter has a default, a no-arg constructor exists, so Gson keeps the default
 * when the key is absent.
 */
data class FeedbackConfigBean(
    @SerializedName("service_phone") val servicePhone: String = ""
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedbackConfigBean) return false

        if (servicePhone != other.servicePhone) return false

        return true
    }
}
