/*
 * Holds a server reply: a status code, a typed payload under the JSON key data, and a message.
 */
package com.fentetix.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ResultBean<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val data: T,
    @SerializedName("msg")
    val msg: String,
) : Serializable {
    /**
     * Only code 200 counts as success.
     */
    fun isSuccess(): Boolean {
        return code == 200;
    }
}
