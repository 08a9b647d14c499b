/*
 * Decides whether a binder caller may use the service by matching its packages' signing
 * certificates against a fixed set of SHA-256 hex digests. isCallerPackageTrusted resolves the UID
 * to its packages, getSignatures reads each package's APK signers, and generateSHA256Hash turns
 * each certificate into lowercase hex for the set lookup.
 */
package com.yandex.oem.callerid.security

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import java.security.MessageDigest

object SecurityHelper {
    val TRUSTED_SIGNATURE_HASHES = setOf(
        "a6077e881174af61f19ede2db44b4b72127a7613c4e4ff7eabf15b8e38139dfb",
        "603ac6a57e2023e00c9c93bb539ca653df3003eba4e92ea1904ba4aaa5d938f0",
        "1da9cbae2dccc6a58d6c947be94cdbb733d65da4d1770fa14a5364cb4a28eb49",
    )

    /**
     * Returns true on the first matching signer of any package that shares the UID; a UID with no
     * packages, or whose packages have no readable signers, yields false.
     */
    fun isCallerPackageTrusted(context: Context, callingUid: Int): Boolean {
        val packages = context.packageManager.getPackagesForUid(callingUid)

        packages?.forEach { pkg ->
            val signatures = getSignatures(context.packageManager, pkg)
            signatures?.forEach { signature ->
                val hash = generateSHA256Hash(signature.toByteArray())
                if (hash in TRUSTED_SIGNATURE_HASHES) {
                    return true
                }
            }
        }
        return false
    }

    private fun getSignatures(pm: PackageManager, packageName: String): Array<Signature>? {
        return try {
            val packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            packageInfo.signingInfo?.apkContentsSigners
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    private fun generateSHA256Hash(data: ByteArray): String {
        return try {
            // Each byte becomes two lowercase hex digits (byte -1 gives "ff"), so a digest is 64
            // characters, the same form as the set entries.
            MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            ""
        }
    }
}
