package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

/**
 * The app's signing certificates as digests ("MD5", "SHA1", "SHA256"): colon-separated upper-case
 * hex, one per certificate; null when the package or the algorithm can't be had.
 */
object SignatureUtils {
    @JvmStatic
    fun getSignatures(context: Context, algorithm: String): List<String>? {
        return try {
            val pm = context.packageManager
            @Suppress("DEPRECATION")
            val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val info = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                if (info == null) null
                else if (info.hasMultipleSigners()) info.apkContentsSigners else info.signingCertificateHistory
            } else {
                pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            } ?: return null
            val digest = MessageDigest.getInstance(algorithm.replace("SHA1", "SHA-1").replace("SHA256", "SHA-256"))
            signatures.map { sig -> digest.digest(sig.toByteArray()).joinToString(":") { "%02X".format(it) } }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getAppSignatures(context: Context, algorithm: String): List<String>? = getSignatures(context, algorithm)

    /** The first certificate's digest, or "" when there is none. */
    @JvmStatic
    fun getSigningInfo(context: Context, algorithm: String): String = getSignatures(context, algorithm)?.firstOrNull() ?: ""
}
