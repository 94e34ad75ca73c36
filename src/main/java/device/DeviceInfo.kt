package device

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import app.analytics.AppContext
import app.util.MmkvStore

/**
 * The app's build settings and identity: one class for the names device.DeviceInfo,
 * app.device.DeviceInfo and app.config.DeviceInfo. Settings come from the manifest's
 * application meta-data (BASE_URL, CHANNEL, APP_ID, PRIVACY_POLICY_URL, USER_AGREEMENT_URL,
 * PERSON_POLICY_URL, PRIVACY_ENABLED, ADS_ENABLED, LOGGING_ENABLED, DEBUG); the server URLs
 * the user may change live in MMKV ("baseUrl", "funcBaseUrl").
 */
object DeviceInfo {

    private fun metaData(context: Context?): Bundle? {
        val ctx = context ?: AppContext.getContext() ?: return null
        return try {
            ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: Exception) {
            null
        }
    }

    private fun metaString(context: Context?, key: String, defaultValue: String): String {
        val value = metaData(context)?.get(key) ?: return defaultValue
        return value.toString()
    }

    private fun metaBoolean(key: String, defaultValue: Boolean): Boolean {
        val value = metaData(null)?.get(key) ?: return defaultValue
        return if (value is Boolean) value else value.toString().toBoolean()
    }

    /** Whether the consent dialog gates the start (manifest PRIVACY_ENABLED, default true). */
    @JvmStatic
    val isPrivacyEnabled: Boolean
        get() = metaBoolean("PRIVACY_ENABLED", true)

    /** Ads show only if the build allows them and the settings switch "isOpenAd" is on. */
    @JvmStatic
    val adsEnabled: Boolean
        get() = metaBoolean("ADS_ENABLED", true) && MmkvStore.getBoolean("isOpenAd", true)

    /** HTTP bodies are logged when set (manifest LOGGING_ENABLED). */
    @JvmField
    var loggingEnabled: Boolean = metaBoolean("LOGGING_ENABLED", false)

    /** Turns AhfwLogger on (manifest DEBUG). */
    @JvmStatic
    val isDebug: Boolean
        get() = metaBoolean("DEBUG", false)

    /** The package name the server knows the app by. */
    @JvmStatic
    fun getAppKey(context: Context?): String = (context ?: AppContext.getContext())?.packageName ?: ""

    @JvmStatic
    fun getPackageName(context: Context?): String = getAppKey(context)

    @JvmStatic
    fun getChannel(context: Context?): String = metaString(context, "CHANNEL", "official")

    @JvmStatic
    fun getAppId(context: Context?): String = metaString(context, "APP_ID", getChannel(context))

    /** The id the server gave this device (MMKV "device_id"), empty before the upload. */
    @JvmStatic
    fun getDeviceId(context: Context?): String = MmkvStore.getDeviceId() ?: ""

    /** The Android id of this device. */
    @JvmStatic
    fun getUdid(context: Context?): String {
        val ctx = context ?: AppContext.getContext() ?: return ""
        return Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /** No IMEI is readable without a privileged permission; the Android id stands for it. */
    @JvmStatic
    fun getImei(context: Context?): String = getUdid(context)

    @JvmStatic
    fun getAppName(context: Context?): String {
        val ctx = context ?: AppContext.getContext() ?: return ""
        return ctx.applicationInfo.loadLabel(ctx.packageManager).toString()
    }

    @JvmStatic
    fun getVersionName(context: Context?): String {
        val ctx = context ?: AppContext.getContext() ?: return ""
        return try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** First install time in milliseconds, as text. */
    @JvmStatic
    fun getAppInstallTime(context: Context?): String {
        val ctx = context ?: AppContext.getContext() ?: return ""
        return try {
            ctx.packageManager.getPackageInfo(ctx.packageName, 0).firstInstallTime.toString()
        } catch (e: Exception) {
            ""
        }
    }

    @JvmStatic
    fun getPrivacyPolicyUrl(context: Context?): String = metaString(context, "PRIVACY_POLICY_URL", "")

    @JvmStatic
    fun getUserAgreementUrl(context: Context?): String = metaString(context, "USER_AGREEMENT_URL", "")

    @JvmStatic
    fun getPersonPolicyUrl(context: Context?): String = metaString(context, "PERSON_POLICY_URL", getPrivacyPolicyUrl(context))

    /** The build's server URL (manifest BASE_URL). */
    @JvmStatic
    fun getDefaultBaseUrl(context: Context?): String = metaString(context, "BASE_URL", "")

    /** The server URL in use: MMKV "baseUrl", else the build's. */
    @JvmStatic
    fun getBaseUrl(context: Context?): String {
        val stored = MmkvStore.getString("baseUrl", "")
        return if (stored.isNullOrEmpty()) getDefaultBaseUrl(context) else stored
    }

    @JvmStatic
    fun getRequestUrl(context: Context?): String = getBaseUrl(context)

    /** The function-config URL (MMKV "funcBaseUrl"), empty when unset. */
    @JvmStatic
    fun getFuncUrl(context: Context?): String = MmkvStore.getString("funcBaseUrl", "") ?: ""
}
