/*
 * Same reply shape as ResultBean, except the typed payload is read from the JSON key res instead
 * of data.
 */
package com.fentetix.common.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ResultResBean<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("res")
    val res: T,
    @SerializedName("msg")
    val msg: String,
): Serializable {
    /**
     * Any code other than 200 is a failure.
     */
    fun isSuccess():Boolean{
        return code == 200;
    }
}
