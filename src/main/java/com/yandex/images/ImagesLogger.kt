package com.yandex.images

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import java.util.Locale
import yads.AnalyticsEvent2

object ImagesLogger {

    interface Backend {

        fun logError(message: String, operation: AnalyticsEvent2)

        /**
         * Only OutOfMemoryError causes are passed here.
         */
        fun logException(cause: OutOfMemoryError)

    }

    /** Where the image library's errors go; nothing is logged while it is unset. */
    @JvmField
    var sBackend: Backend? = null

    /** Logs a failed load of [url]; the load's callback is told apart by the caller. */
    @JvmStatic
    fun logError(url: String?, error: AnalyticsEvent2, @Suppress("UNUSED_PARAMETER") callback: Any?) {
        sBackend?.logError("$url", error)
    }

    /** The first locale of the device's list, as the system's configuration holds it. */
    @JvmStatic
    fun getCurrentDeviceLocale(): Locale = getCurrentDeviceLocale(Resources.getSystem().configuration)

    @JvmStatic
    fun getCurrentDeviceLocale(context: Context): Locale =
        getCurrentDeviceLocale(context.resources.configuration)

    @JvmStatic
    fun getCurrentDeviceLocale(configuration: Configuration): Locale = configuration.locales[0]

    /** The "lang" request value: language plus upper-cased country, e.g. "en" and "us" give "en-US". */
    @JvmStatic
    fun formatLocale(lang: String, country: String): String = lang + "-" + country.uppercase(Locale.US)

    /** The stored [countryCode] when set, else the device locale's country. */
    @JvmStatic
    fun getCountry(context: Context, countryCode: String?): String =
        if (countryCode.isNullOrEmpty()) getCurrentDeviceLocale(context).country else countryCode

    /** The locale that text shown to the user is formatted in: the device's current one. */
    @JvmStatic
    fun getAllowedLocale(): Locale = getCurrentDeviceLocale()

    /** Whether the device's current locale is laid out right to left. */
    @JvmStatic
    fun isRightToLeftLayout(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(getCurrentDeviceLocale()) == View.LAYOUT_DIRECTION_RTL

    /** Whether the app's manifest asks for the read-storage permission. */
    @JvmStatic
    fun hasReadStoragePermissionInManifest(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.contains(Manifest.permission.READ_EXTERNAL_STORAGE) == true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
