/*
 * Handles the result of the function config request: tag 0 stores each function's on/off state
 * from a 200 response in MmkvStore, and tag 1 passes a failure message to NetworkHelper.onError.
 * The two constructors differ only in parameter order, and that order alone picks the tag.
 */
package app.startup

import android.util.Log
import app.factory.PreConfigFactory
import app.network.NetworkHelper
import app.util.AhfwLogger
import app.util.MmkvStore
import com.fentetix.common.model.FuncData
import com.fentetix.common.model.ResultBean

class FuncConfigCallback : (Any?) -> Unit {
    private val factory: PreConfigFactory
    private val callback: NetworkHelper
    private val tag: Int

    constructor(factory: PreConfigFactory, callback: NetworkHelper) {
        this.factory = factory
        this.callback = callback
        tag = 1
    }

    /**
     * The arguments are swapped relative to the first constructor and assigned to the opposite
     * fields, so the fields end up the same either way and only the tag differs.
     */
    constructor(factory: NetworkHelper, callback: PreConfigFactory) {
        this.factory = callback
        this.callback = factory
        tag = 0
    }

    // Tag 0 handles the function config response, any other tag handles the request error
    override fun invoke(param1Object: Any?) {
        when (tag) {
            0 -> {
                val bean = param1Object as ResultBean<*>?
                if (bean != null && bean.code == 200) {
                    val data = bean.data as FuncData?
                    if (data != null) {
                        val list = data.list
                        if (list != null) {
                            // Each item is written twice, under its bare scene alias and under
                            // func_ followed by the alias. Status 1 gives true and any other value
                            // gives false, so status 2 stores false.
                            for (item in list) {
                                val status = item.status
                                val enabled = status == 1
                                MmkvStore.putBoolean(item.sceneAlias, enabled)
                                val sceneAlias = item.sceneAlias
                                MmkvStore.putBoolean("func_$sceneAlias", enabled)
                            }
                        }
                    }
                    // The success log runs even when the data or its list is null, in which case
                    // nothing is stored.
                    AhfwLogger.debug("InitConfig", "getFuncConfig_succ")
                } else {
                    val msg = bean!!.msg
                    Log.i("PreConfigFactory", "请求失败: $msg")
                    callback.onError(msg)
                }
            }
            else -> {
                // The error branch expects a Throwable and reports its toString to onError.
                val e = param1Object as Throwable
                Log.d("PreConfigFactory", "data: $e")
                callback.onError(e.toString())
            }
        }
    }
}
