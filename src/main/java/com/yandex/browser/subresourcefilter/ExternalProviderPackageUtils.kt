package com.yandex.browser.subresourcefilter

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Reads an external provider package's signing certificates and launcher title (the merged
 * AppLaunchInfo's kind 9, moved here).
 */
class ExternalProviderPackageUtils(context: Context) {
    private val packageManager: Any? = context.packageManager

    // SHA-1 may be unavailable. A null digest makes getCertificates fall back to hex strings.
    private val digest: Any? = try {
        MessageDigest.getInstance("SHA1")
    } catch (e: NoSuchAlgorithmException) {
        null
    }

    @Suppress("DEPRECATION")
    fun getCertificates(packageName: String): String? {
        try {
            val packageInfo = (packageManager as PackageManager).getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                ?: return null

            val signatures = packageInfo.signatures
            if (signatures == null) {
                android.util.Log.e("cr_Acme", "Signing certificates of $packageName cannot be read.")
                return null
            }

            return StringBuilder().apply {
                for (signature in signatures) {
                    append(
                        (digest as MessageDigest?)?.run {
                            // The digest is shared by every call on this instance; reset() drops
                            // state left by an earlier signature or call.
                            reset()
                            update(signature.toByteArray())
                            Base64.encodeToString(digest(), Base64.DEFAULT)
                        } ?: signature.toCharsString()
                    )
                }
            }.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
    }

    @Suppress("DEPRECATION")
    fun getProviderTitle(packageName: String): String? = run {
        Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            `package` = packageName
        }
    }.let {
        (packageManager as PackageManager).queryIntentActivities(it,
            PackageManager.GET_RESOLVED_FILTER)
    }?.getOrNull(0)?.run {
        loadLabel(packageManager as PackageManager)?.toString()
    }
}
