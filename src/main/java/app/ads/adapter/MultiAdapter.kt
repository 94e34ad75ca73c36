/*
 * Bundles many unrelated Glide, Gson, serialization, title bar and ad SDK callback interfaces into
 * one class. Each call's behaviour depends on the integer kind fixed at construction and on the
 * object held in target. Every override casts target to the type it needs, so an instance only
 * serves the callbacks that match the target it was built with; any other call throws
 * ClassCastException. The kind-only constructor creates a container as target, which the rule,
 * encoder and stack helpers then read. Ad events are either forwarded to a listener or packed into
 * a SparseArray and passed to an apply call.
 */
package app.ads.adapter

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.Matrix
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.text.TextUtils
import android.util.SparseArray
import app.analytics.AppContext
import com.fentetix.common.ui.mine.AdHelpActivity
import com.fentetix.common.ui.splash.AhfwSplashActivity
import com.baidu.mobads.sdk.api.INativeVideoListener
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.google.gson.JsonIOException
import com.luck.picture.lib.photoview.PhotoViewAttacher
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.modules.SerializersModuleBuilder
import kotlinx.serialization.modules.SerializersModuleCollector
import com.hjq.bar.TitleBar
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.listeners.ADRewardListener
import com.qq.e.comm.util.AdError
import java.io.File
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.EnumSet
import java.util.HashMap
import java.util.LinkedList
import kotlin.jvm.functions.Function1
import kotlin.reflect.KClass
import app.util.AhfwLogger
import app.support2.RecycleBinHelper
import app.support2.AdIdFetcher
import app.support2.AdSdkConfigData
import app.support2.ContextHolder
import app.support2.DbConstants
import app.ads.adapter.PictureConfig
import toast.ToastUtil
import app.gdt.Express
import app.gdt.FullVideoLoader
import app.gdt.Holder
import app.gdt.NativeAdLoader
import app.gdt.Video
import app.baidu.Picture
import app.reward.RewardInfo
import app.rule.RuleData
import app.rule.RuleItem
import app.config.LogConfig
import app.registry.EncoderEntry
import app.dbfile.DatabaseFileCallback
import com.google.gson.internal.ObjectConstructor
import app.splash.SplashAdListener
import com.hjq.bar.OnTitleBarListener

/**
 * Fifteen interfaces are implemented here. Any of their methods can be called on any instance, but
 * only those matching kind and target can succeed.
 */
class MultiAdapter :
    ObjectConstructor<Any>,
    SplashAdListener,
    DatabaseFileCallback,
    files.FileMatcher,
    OnTitleBarListener,
    UriLoader.LocalUriFetcherFactory<Any>,
    AssetUriLoader.AssetFetcherFactory<Any>,
    ModelLoaderFactory<Any, Any>,
    SerializersModuleCollector,
    INativeVideoListener,
    NativeADMediaListener,
    NativeExpressMediaListener,
    NativeADEventListener,
    ADRewardListener,
    RewardVideoADListener {

    // 决定本实例作为哪一种回调使用
    val kind: Int
    /**
     * Every method reads its collaborator through this field. The (kind, Boolean) constructor
     * leaves it null, and then any non-nullable cast of it throws.
     */
    var target: Any? = null

    /**
     * Used when the caller already holds the collaborator, such as a Holder, a ContentResolver or
     * a SerializersModuleBuilder.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The Boolean is ignored, so target stays null until it is assigned from outside.
     */
    constructor(kind: Int, bl: Boolean) {
        this.kind = kind
    }

    /**
     * Picks a fresh container by kind. 12 gives an ArrayDeque, 28 an ArrayList read by getEncoder,
     * and 17 a ModelCache used by build's default branch. Any other kind, including the 0 used by
     * getInstance, gives a LinkedList read by lastEntry.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                target = ArrayDeque<Any>()
            }
            28 -> {
                target = ArrayList<Any>()
            }
            17 -> {
                // The cache holds at most 500 GlideUrl models for the HttpGlideUrlLoader created
                // in build.
                target = ModelCache<GlideUrl, GlideUrl>(500)
            }
            else -> {
                target = LinkedList<Any>()
            }
        }
    }

    companion object {
        /**
         * Volatile, so a thread passing the unlocked null check in getInstance sees a fully
         * constructed object.
         */
        @JvmField
        @Volatile
        var instance: MultiAdapter? = null

        @JvmField
        var flag = false

        /**
         * Double-checked locking. The first check skips the lock once the instance exists, and the
         * second stops two racing threads from each creating one.
         */
        @JvmStatic
        fun getInstance(): MultiAdapter {
            if (instance == null) {
                synchronized(MultiAdapter::class.java) {
                    if (instance == null) {
                        instance = MultiAdapter(0)
                    }
                }
            }
            // Cannot be null here, because the locked block has just assigned it.
            return instance!!
        }
    }

    /**
     * Target must be a java.lang.reflect.Type. For example, EnumSet<TimeUnit> gives an empty
     * EnumSet of TimeUnit. A raw EnumSet, or a type argument that is not a plain Class such as a
     * wildcard, ends in JsonIOException.
     */
    override fun construct(): Any {
        val type: Type = target as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        // Only the first type argument is read, since EnumSet has exactly one.
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw JsonIOException("Invalid EnumSet type: $type")
        }
        // 泛型在运行时被擦除，这里的具体枚举类型只用于满足编译期约束
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Thread.State>)
    }

    /**
     * Kind 14 uses this instance as its asset fetcher provider. Kind 15 resolves through the
     * registry's Uri-to-AssetFileDescriptor loader. Any other kind needs target to be a
     * ModelCache, as kind 17 creates.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        when (kind) {
            14 -> {
                return AssetUriLoader((target as AssetManager), this) as ModelLoader<Any, Any>
            }
            15 -> {
                return ResourceLoader((target as Resources), registry.build(Uri::class.java, AssetFileDescriptor::class.java)) as ModelLoader<Any, Any>
            }
            16 -> {
                // Passes this as the LocalUriFetcherFactory, so the loader later calls build(uri)
                // below. That call needs target to be a ContentResolver.
                return UriLoader(this) as ModelLoader<Any, Any>
            }
            else -> {
                // Reached by kind 17 and by every kind not listed above. A target that is not a
                // ModelCache throws here.
                return HttpGlideUrlLoader((target as ModelCache<GlideUrl, GlideUrl>)) as ModelLoader<Any, Any>
            }
        }
    }

    /**
     * Nothing built by this factory is held, so teardown has nothing to release.
     */
    override fun teardown() {
    }

    /**
     * Kind 2 ignores the error, and kind 3 shows a failure toast. Kind 29 passes the text on,
     * where a null error becomes "null" through toString. Every other kind logs under the splash
     * activity's tag.
     */
    override fun onError(error: String?) {
        when (kind) {
            2 -> {
                return
            }
            3 -> {
                ToastUtil.show("提交失败")
            }
            // 29: an interstitial's error goes to its AdManager's listener.
            29 -> (target as app.ads.AdManager).listener?.onError(error.toString())
            else -> {
                val isDebug = AhfwLogger.enabled
                AhfwLogger.info((target as AhfwSplashActivity<*, *>).tag,
                    "".plus("showAdError:").plus(error))
            }
        }
    }

    /**
     * Kind 29 forwards and returns. Every other kind needs an AhfwSplashActivity target and only
     * logs.
     */
    override fun onShowSuccess() {
        if (kind == 29) {
            (target as app.ads.AdManager).listener?.onShowSuccess()
            return
        }
        val isDebug = AhfwLogger.enabled
        AhfwLogger.info((target as AhfwSplashActivity<*, *>).tag,
            "".plus("showAdsuccess"))
    }

    /**
     * For the splash kinds the close type is logged before closeSplash, so the entry is written
     * while the activity is still open.
     */
    override fun onClose(closeType: Int) {
        if (kind == 29) {
            (target as app.ads.AdManager).listener?.onClose(closeType)
            return
        }
        val isDebug = AhfwLogger.enabled
        AhfwLogger.info((target as AhfwSplashActivity<*, *>).tag,
            "".plus("seCloseType:").plus(closeType))
        (target as AhfwSplashActivity<*, *>).closeSplash()
    }

    override fun onStart() {
        if (kind == 29) {
            (target as app.ads.AdManager).listener?.onStart()
            return
        }
        val isDebug = AhfwLogger.enabled
        AhfwLogger.info((target as AhfwSplashActivity<*, *>).tag,
            "".plus("seAdstart"))
    }

    /**
     * A load with no reward video object is reported as failure 80001. Otherwise the bid is set by
     * mode. Price bidding takes the eCPM, so 350 becomes 350.0, while -1 becomes 0.0. Level
     * bidding takes the eCPM level, and neither mode calls onNoBidding. Success is reported after
     * the bid is set, whatever the mode.
     */
    override fun onADLoad() {
        if ((target as Holder).rewardVideoAd != null) {
            if ((target as Holder).loadListener.isPriceBidding()) {
                (target as Holder).setBidPrice(
                    if ((target as Holder).rewardVideoAd.getECPM() != -1) {
                        (target as Holder).rewardVideoAd.getECPM().toDouble()
                    } else {
                        0.0
                    }
                )
            } else if ((target as Holder).loadListener.isLevelBidding()) {
                (target as Holder).setBidLevel((target as Holder).rewardVideoAd.getECPMLevel())
            } else {
                (target as Holder).loadListener.onNoBidding()
            }
            (target as Holder).loadListener.onLoadSuccess((target as Holder), (target as Holder).adCallback)
        } else {
            (target as Holder).loadListener.onLoadFail(80001, "load成功但广告为空")
        }
    }

    /**
     * Forwards the cache event together with the holder's adCallback.
     */
    override fun onVideoCached() {
        (target as Holder).loadListener.onCached((target as Holder).adCallback)
    }

    /**
     * Does nothing when the holder has no adCallback. Otherwise it puts 8230 under key -99999987
     * and Void::class.java under key -99999985 before calling apply.
     */
    override fun onADShow() {
        if ((target as Holder).adCallback != null) {
            val args = SparseArray<Any>()
            args.put(-99999987, 8230)
            args.put(-99999985, Void::class.java)
            (target as Holder).adCallback.apply(args)
        }
    }

    override fun onADExpose() {
    }

    /**
     * Uses the NativeAdLoader's callback, not a Holder's, and sends 1008 under the same keys as
     * onADShow.
     */
    override fun onADExposed() {
        if ((target as NativeAdLoader).callback != null) {
            val args = SparseArray<Any>()
            args.put(-99999987, 1008)
            args.put(-99999985, Void::class.java)
            (target as NativeAdLoader).callback.apply(args)
        }
    }

    /**
     * Same pattern as onADExposed, with 1009.
     */
    override fun onADClicked() {
        if ((target as NativeAdLoader).callback != null) {
            val args = SparseArray<Any>()
            args.put(-99999987, 1009)
            args.put(-99999985, Void::class.java)
            (target as NativeAdLoader).callback.apply(args)
        }
    }

    /**
     * This and the other empty-bodied callbacks drop their events, and the error argument here is
     * never read.
     */
    override fun onADError(error: AdError?) {
    }

    override fun onADStatusChanged() {
    }

    override fun onVideoInit() {
    }

    override fun onVideoLoading() {
    }

    override fun onVideoReady() {
    }

    /**
     * The Baidu video callbacks named onRenderingStart, onPause, onResume and onCompletion, along
     * with the no-argument onError, go to a Picture target.
     */
    override fun onRenderingStart() {
        (target as Picture).handleRenderingStart()
    }

    /**
     * The GDT native media callbacks go to a Video target.
     */
    override fun onVideoStart() {
        (target as Video).notifyVideoStart()
    }

    override fun onVideoPause() {
        (target as Video).notifyVideoPause()
    }

    override fun onVideoResume() {
        (target as Video).notifyVideoResume()
    }

    override fun onVideoStop() {
    }

    /**
     * The no-argument error carries no details, so a fixed code 80004 and message are reported.
     */
    override fun onError() {
        (target as Picture).handleError(80004, "baidu setNativeVideoListener onError")
    }

    override fun onVideoCompleted() {
        (target as Video).notifyVideoComplete()
    }

    override fun onVideoClicked() {
        (target as Video).notifyVideoClick()
    }

    override fun onPause() {
        (target as Picture).handlePause()
    }

    override fun onResume() {
        (target as Picture).handleResume()
    }

    /**
     * A null AdError is still reported, as 80004 with a fixed message, so the Video always hears
     * about the failure.
     */
    override fun onVideoError(error: AdError?) {
        if (error != null) {
            (target as Video).notifyVideoError(error.errorCode, error.errorMsg)
        } else {
            (target as Video).notifyVideoError(80004, "error is null")
        }
    }

    override fun onCompletion() {
        (target as Picture).handleCompletion()
    }

    /**
     * Reward video click, close and completion events each send a code to the holder's adCallback
     * under the same two keys: 8115, 8116 and 8118.
     */
    override fun onADClick() {
        if ((target as Holder).adCallback != null) {
            val args = SparseArray<Any>()
            args.put(-99999987, 8115)
            args.put(-99999985, Void::class.java)
            (target as Holder).adCallback.apply(args)
        }
    }

    override fun onADClose() {
        if ((target as Holder).adCallback != null) {
            val args = SparseArray<Any>()
            args.put(-99999987, 8116)
            args.put(-99999985, Void::class.java)
            (target as Holder).adCallback.apply(args)
        }
    }

    override fun onVideoComplete() {
        if ((target as Holder).adCallback != null) {
            val args = SparseArray<Any>()
            args.put(-99999987, 8118)
            args.put(-99999985, Void::class.java)
            (target as Holder).adCallback.apply(args)
        }
    }

    /**
     * A reward video load error becomes onLoadFail with the SDK's code and message. A null error
     * becomes 80001.
     */
    override fun onError(error: AdError?) {
        if (error != null) {
            (target as Holder).loadListener.onLoadFail(error.errorCode, error.errorMsg)
        } else {
            (target as Holder).loadListener.onLoadFail(80001, "error is null")
        }
    }

    /**
     * The title bar's left button closes the AdHelpActivity held in target.
     */
    override fun onLeftClick(bar: TitleBar?) {
        (target as AdHelpActivity).finish()
    }

    /**
     * Kind 25 reads the reward from a FullVideoLoader. A null adObject gives amount 0 and a null
     * name. Every other kind reads the Holder's rewardInfo and also passes the SDK map under key
     * 8020. Both branches set 8017 to true and skip the call when no callback exists.
     */
    override fun onReward(map: MutableMap<String, Any>?) {
        when (kind) {
            25 -> {
                AppContext.logDebug("TMe", "GdtFullVideoLoader onRewardVerify")
                if ((target as FullVideoLoader).callback != null) {
                    val args = SparseArray<Any>()
                    args.put(-99999987, 1018)
                    args.put(-99999985, Void::class.java)
                    args.put(8017, true)
                    args.put(8018, ((target as FullVideoLoader).adObject as RewardInfo?)?.getAmount() ?: 0)
                    args.put(8019, ((target as FullVideoLoader).adObject as RewardInfo?)?.getName())
                    (target as FullVideoLoader).callback.apply(args)
                }
            }
            else -> {
                if ((target as Holder).adCallback != null) {
                    val args = SparseArray<Any>()
                    args.put(-99999987, 8231)
                    args.put(-99999985, Void::class.java)
                    args.put(8017, true)
                    args.put(8018, (target as Holder).rewardInfo.getAmount())
                    args.put(8019, (target as Holder).rewardInfo.getName())
                    args.put(8020, map)
                    (target as Holder).adCallback.apply(args)
                }
            }
        }
    }

    override fun onVideoInit(view: NativeExpressADView?) {
    }

    override fun onVideoLoading(view: NativeExpressADView?) {
    }

    override fun onVideoReady(view: NativeExpressADView?, time: Long) {
    }

    /**
     * The express media callbacks go to an Express target, and the unhandled ones are empty.
     */
    override fun onVideoStart(view: NativeExpressADView?) {
        (target as Express).notifyVideoStart()
    }

    override fun onVideoPause(view: NativeExpressADView?) {
        (target as Express).notifyVideoPause()
    }

    override fun onVideoComplete(view: NativeExpressADView?) {
        (target as Express).notifyVideoComplete()
    }

    override fun onVideoCached(view: NativeExpressADView?) {
    }

    override fun onVideoPageOpen(view: NativeExpressADView?) {
    }

    override fun onVideoPageClose(view: NativeExpressADView?) {
    }

    /**
     * As in onVideoError above, a null error becomes code 80004 with its own fixed message.
     */
    override fun onVideoError(view: NativeExpressADView?, error: AdError?) {
        if (error != null) {
            (target as Express).notifyVideoError(error.errorCode, error.errorMsg)
        } else {
            (target as Express).notifyVideoError(80004, "aderror is null")
        }
    }

    override fun onVideoLoaded(duration: Int) {
    }

    /**
     * Every kind, 9 included, returns false, so no file is ever matched.
     */
    override fun accept(file: File?, i: Int): Boolean {
        when (kind) {
            9 -> {
                return false
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Needs target to be a ContentResolver, and builds one file-descriptor fetcher per Uri.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(uri: Uri): DataFetcher<Any> {
        return FileDescriptorLocalUriFetcher((target as ContentResolver), uri) as DataFetcher<Any>
    }

    /**
     * Uses the AssetManager passed in, not target, so it works with any target.
     */
    @Suppress("UNCHECKED_CAST")
    override fun buildFetcher(manager: AssetManager, path: String): DataFetcher<Any> {
        return FileDescriptorAssetPathFetcher(manager, path) as DataFetcher<Any>
    }

    /**
     * Returns true on every path, including an empty or null url and any failure. Kind 9 needs a
     * ContextHolder target. It turns the url into a database name and updates the config for that
     * name with null data.
     */
    override fun handleDatabase(url: String?): Boolean {
        when (kind) {
            9 -> {
                if (!TextUtils.isEmpty(url)) {
                    var dbUrl = url
                    val fix = DbConstants.prefix
                    if (dbUrl!!.startsWith(fix)) {
                        // replaceFirst treats the prefix as a regular expression and removes only
                        // its first match.
                        dbUrl = dbUrl.replaceFirst(fix.toRegex(), "")
                    }
                    // Removes every ".db" in the name, not only a trailing one.
                    dbUrl = dbUrl.replace(".db", "")
                    AdSdkConfigData.getInstance((target as ContextHolder).context).update(dbUrl, null)
                }
                return true
            }
            else -> {
                // The default kind needs an AdSdkConfigData target. It reads every row of table
                // __et_p from the named database, reports them, and on success updates the config
                // with those rows.
                var dbUrl = url
                if (!TextUtils.isEmpty(dbUrl)) {
                    // 去掉前缀和 .db 后缀得到库名
                    val fix = DbConstants.prefix
                    if (dbUrl!!.startsWith(fix)) {
                        dbUrl = dbUrl.replaceFirst(fix.toRegex(), "")
                    }
                    dbUrl = dbUrl.replace(".db", "")
                    val configData = target as AdSdkConfigData
                    try {
                        val file =
                            File(RecycleBinHelper.getDatabasePath(configData.context as Context, dbUrl))
                        // A missing database file, or a failure building its path, ends the call
                        // before anything is opened.
                        if (!file.exists()) return true
                    } catch (e: Throwable) {
                        return true
                    }

                    val pictureConfigs = ArrayList<PictureConfig>()
                    var cursor: Cursor? = null
                    var db: SQLiteDatabase? = null

                    try {
                        db = AdIdFetcher.getInstance(configData.context as Context).openDatabase(dbUrl)
                        // The transaction is never marked successful, so it ends without
                        // committing. Only reads happen inside it.
                        db.beginTransaction()

                        cursor = db.query(
                            "__et_p",
                            null as Array<String?>?,
                            null as String?,
                            null as Array<String?>?,
                            null as String?,
                            null as String?,
                            null as String?
                        )
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                val config = PictureConfig()
                                // Column 0 is read by position as the row id. The other fields are
                                // looked up by column name.
                                config.rowId = (cursor.getInt(0))
                                // getColumnIndex returns -1 for a missing column, which makes the
                                // getter throw. The catch below then stops reading, and the rows
                                // already added are kept.
                                config.identifier = (cursor.getString(cursor.getColumnIndex("__i")))
                                config.event = (cursor.getString(cursor.getColumnIndex("__e")))
                                config.session = (cursor.getString(cursor.getColumnIndex("__s")))
                                config.type = (cursor.getInt(cursor.getColumnIndex("__t")))
                                config.packageName = (cursor.getString(cursor.getColumnIndex("__pn")))
                                config.appVersion = (cursor.getString(cursor.getColumnIndex("__av")))
                                config.versionCode = (cursor.getString(cursor.getColumnIndex("__vc")))
                                pictureConfigs.add(config)
                            }
                        }
                    } catch (e: Exception) {
                        // Errors are only printed. Processing continues with whatever rows were
                        // collected.
                        e.printStackTrace()
                    } finally {
                        // Cursor close and transaction end are wrapped together. A failure in
                        // either one still lets closeDatabase run.
                        try {
                            if (cursor != null) cursor.close()
                            if (db != null) db.endTransaction()
                        } catch (e: Exception) {
                        }
                        // The database is released through the same AdIdFetcher that opened it,
                        // whether or not the reading succeeded.
                        AdIdFetcher.getInstance(configData.context as Context).closeDatabase(dbUrl)
                    }

                    // Nothing is reported for an empty table. The config is updated only when
                    // report returns true.
                    if (!pictureConfigs.isEmpty() && configData.report(
                            "_main_",
                            pictureConfigs
                        )
                    ) {
                        configData.update(dbUrl, pictureConfigs)
                    }
                }
                return true
            }
        }
    }

    /**
     * Needs a HashMap target. With map {"a"->"x"}, getRule("a","d") gives "x", getRule("b","d")
     * gives "d", and getRule(null,"d") gives "d". A stored empty string also falls back to
     * ruleName.
     */
    @Synchronized
    fun getRule(`interface`: String?, ruleName: String?): String? {
        return if (!TextUtils.isEmpty(`interface`) && (target as HashMap<String?, String?>).size > 0) {
            val string = (target as HashMap<String?, String?>)[`interface`]
            if (!TextUtils.isEmpty(string)) {
                string
            } else {
                ruleName
            }
        } else {
            ruleName
        }
    }

    /**
     * Removes the key only when the map is non-empty, the key is non-empty and the key is present.
     * Otherwise the call does nothing.
     */
    @Synchronized
    fun removeRule(`interface`: String?) {
        val map = target as HashMap<String?, String?>?
        if (map != null) {
            val size = map.size
            if (size > 0 && !TextUtils.isEmpty(`interface`) && (target as HashMap<String?, String?>).containsKey(`interface`)) {
                (target as HashMap<String?, String?>).remove(`interface`)
            }
        }
    }

    fun updateRules(pictureDataResponse: RuleData?) {
        if (pictureDataResponse != null) {
            synchronized(this) {
                try {
                    val result = pictureDataResponse.rules
                    if (result != null) {
                        val iterator = (result.keys as Set<String>).iterator()
                        while (iterator.hasNext()) {
                            val key = iterator.next()
                            if (!TextUtils.isEmpty(key)) {
                                val value = result[key] as RuleItem?
                                if (value != null) {
                                    val rule = value.value
                                    if (!TextUtils.isEmpty(rule)) {
                                        (target as HashMap<String?, String?>).put(key, rule)
                                        val logEnabled = LogConfig.enabled
                                    }
                                }
                            }
                        }
                        return
                    }
                } catch (e: Throwable) {
                    // Any failure is swallowed. Rules stored before the failure stay in the map.
                    return
                }
            }
        }
    }

    /**
     * Needs the ArrayList target of kind 28. The first entry whose dataClass equals or is a
     * supertype of the argument wins, so order matters. With entries [Object, Bitmap], a Bitmap
     * lookup returns Object's encoder. Returns null when nothing matches.
     */
    @Synchronized
    fun getEncoder(dataClass: Class<*>): Encoder<*>? {
        val size = (target as ArrayList<EncoderEntry>).size
        for (i in 0 until size) {
            val entry = (target as ArrayList<EncoderEntry>)[i]
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.encoder
            }
        }

        return null
    }

    /**
     * Peeks without removing. An empty list yields a new StackEntry instead of throwing.
     */
    fun lastEntry(): StackEntry {
        return if ((target as LinkedList<StackEntry>).size > 0) (target as LinkedList<StackEntry>).getLast() else StackEntry()
    }

    // The module collector kinds hand each entry to the target SerializersModuleBuilder through
    // its public calls (the overwriting registration it used is internal to kotlinx.serialization).
    override fun <T : Any> contextual(kClass: KClass<T>, provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>) {
        (target as SerializersModuleBuilder).contextual(kClass, provider)
    }

    override fun <Base : Any> polymorphicDefaultSerializer(baseClass: KClass<Base>, defaultSerializerProvider: (value: Base) -> SerializationStrategy<Base>?) {
        (target as SerializersModuleBuilder).polymorphicDefaultSerializer(baseClass, defaultSerializerProvider)
    }

    // Left out: find()/getPlanner(), OkHttp's sequential exchange finder over its route planner
    // (internal to OkHttp 5; the served OkHttp 4.12 has no such type), a kind nothing creates.

    override fun <Base : Any> polymorphicDefaultDeserializer(baseClass: KClass<Base>, defaultDeserializerProvider: (className: String?) -> DeserializationStrategy<Base>?) {
        (target as SerializersModuleBuilder).polymorphicDefaultDeserializer(baseClass, defaultDeserializerProvider)
    }

    override fun <Base : Any, Sub : Base> polymorphic(baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: KSerializer<Sub>) {
        (target as SerializersModuleBuilder).polymorphic(baseClass, actualClass, actualSerializer)
    }

    /**
     * Needs a PhotoViewAttacher target. Zooming in is refused once the current scale reaches the
     * maximum. With a maximum of 3 and a current scale of 3, a scale of 1.2 is ignored and 0.8 is
     * applied. Zooming out is never limited here.
     */
    fun onScale(scale: Float, focusX: Float, focusY: Float, dx: Float, dy: Float) {
        val attacher = (target as PhotoViewAttacher)
        if (!(attacher.getScale() < attacher.maximumScale) && !(scale < 1.0f)) {
            return
        }
        // The attacher's own matrix is private: scale a copy and hand it back (setDisplayMatrix).
        val matrix = Matrix()
        // Copies the attacher's current extra matrix, so the new scale and shift build on the
        // existing zoom and do not replace it.
        attacher.getSuppMatrix(matrix)

        //矩阵缩放
        matrix.postScale(scale, scale, focusX, focusY)

        //矩阵移动
        matrix.postTranslate(dx, dy)

        // Scaling runs before the translation, so dx and dy shift the already-scaled image.
        attacher.setDisplayMatrix(matrix)
    }

    override fun <T : Any> contextual(kClass: KClass<T>, serializer: KSerializer<T>) {
        (target as SerializersModuleBuilder).contextual(kClass, serializer)
    }

    /**
     * Kind 11 needs a String target and wraps it, so "abc" prints as "<abc>". Other kinds use the
     * default Object text.
     */
    override fun toString(): String {
        return when (this.kind) {
            11 -> {
                "<" + (this.target as String) + '>'
            }
            else -> super.toString()
        }
    }
}
