/*
 * Gson payload for a user feedback message with a contact field, tagged with package name, channel
 * and oaid.
 */
package com.fentetix.common.net.bean

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

data class Feedback(
    @c_2("pkg_name")
    var pkg_name:String,
    @c_2("channel")
    var channel:String,
    @c_2("oaid")
    val oaid:String,
    @c_2("mobile")
    val mobile:String, //联系方式
    @c_2("content")
    val content: String,
) : Serializable {

}
