/*
 * Wraps one stored Context for several unrelated jobs: reading string resources, sending the
 * system alarm and timer intents, choosing a credential provider, and acting as a Glide loader
 * factory from Uri to File. Every method reads the same context field, so a Context-taking
 * constructor or getInstance must run before any call. getBestAvailableProvider routes by device
 * type and SDK level and often falls back to the manifest scan in
 * tryCreateClosedSourceProviderFromManifest.
 */
package ru.rustore.sdk.pushclient.credentials

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.provider.AlarmClock
import android.util.Log

import androidx.credentials.CredentialProvider
import androidx.credentials.CredentialProviderFrameworkImpl
import androidx.credentials.GetCredentialRequest

import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

import java.io.File
import java.util.Calendar
import java.util.TimeZone

import ru.yandex.mt.translate.realtime.ocr.popup.PopupTheme

class CredentialProviderFactory() : ModelLoaderFactory<Uri, File>, PopupTheme {

    /**
     * Stays unset after the no-argument constructor, and reading it before a secondary constructor
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Keeps the context exactly as passed, which may be an Activity; the byte only selects this
     * overload.
     */
    constructor(context: Context, marker: Byte) : this() {
        this.context = context
    }

    /**
     * Both branches store the application context, so whatever the variant, the instance never
     * holds the caller's Activity.
     */
    constructor(context: Context, variant: Int) : this() {
        when (variant) {
            4 -> this.context = context.applicationContext
            else -> this.context = context.applicationContext
        }
    }

    fun getStringById(resId: Int, vararg args: Any): String {
        return context.getString(resId, *args)
    }

    fun setAlarm(
        daysOfWeek: List<Int>,
        message: String?,
        timeInMillis: Long,
    ) {
        // Only the hour and minute of this local-time calendar reach the intent; the date is used
        // only to work out the weekday shift below.
        val calendar = Calendar.getInstance().apply {
            this.timeInMillis = timeInMillis
        }
        val intent = Intent(AlarmClock.ACTION_SET_ALARM).apply {
            putExtra(AlarmClock.EXTRA_HOUR, calendar.get(Calendar.HOUR_OF_DAY))
            putExtra(AlarmClock.EXTRA_MINUTES, calendar.get(Calendar.MINUTE))
            putExtra(AlarmClock.EXTRA_MESSAGE, message)

            if (daysOfWeek.isNotEmpty()) {
                // Calendar.DAY_OF_WEEK uses [1,7].
                // The days are shifted by the difference between the local and the UTC day of week.

                val days: ArrayList<Int>
                val zeroIndexed = calendar.get(Calendar.DAY_OF_WEEK)
                val clonedCalendar = calendar.clone() as Calendar
                clonedCalendar.timeZone = TimeZone.getTimeZone("utc")
                val utc = clonedCalendar.get(Calendar.DAY_OF_WEEK)
                if (zeroIndexed == utc) {
                    // UTC is the same day
                    days = ArrayList(daysOfWeek)
                } else {
                    days = ArrayList(daysOfWeek.size)
                    // The shift is the local weekday minus the UTC weekday, kept positive by
                    // adding 7; for example, local 2 and UTC 1 give 8, so alarm day 7 maps to
                    // (7-1+8)%7+1 = 1.
                    val correction = zeroIndexed + 7 - utc
                    for (i in daysOfWeek.indices) {
                        val alarmDay = daysOfWeek[i]
                        val day = (alarmDay - 1 + correction) % 7 + 1
                        days.add(day)
                    }
                }
                putIntegerArrayListExtra(AlarmClock.EXTRA_DAYS, days)
            }

            // Asks the clock app to set the alarm without showing its own screen.
            putExtra(AlarmClock.EXTRA_SKIP_UI, true)

            // This is needed because the context may be the application context, which cannot
            // start an activity without a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    fun setTimer(lengthInSeconds: Int) {
        if (lengthInSeconds > 0) {
            val day = 24 * 60 * 60
            lengthInSeconds.toLong().compareTo(day.toLong())
        }

        val intent = Intent(AlarmClock.ACTION_SET_TIMER).apply {
            putExtra(AlarmClock.EXTRA_LENGTH, lengthInSeconds)
            putExtra(AlarmClock.EXTRA_SKIP_UI, true)

            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun tryCreateClosedSourceProviderFromManifest(): CredentialProvider? {
        // Requests services together with their meta-data so the provider keys can be read; throws
        // NameNotFoundException if this package cannot be found.
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_META_DATA or PackageManager.GET_SERVICES,
        )
        val classNames = ArrayList<String>()
        val services: Array<ServiceInfo>? = packageInfo.services
        if (services != null) {
            for (serviceInfo in services) {
                val metaData: BaseBundle? = serviceInfo.metaData
                if (metaData != null) {
                    // Each service can name one provider class under this meta-data key, and
                    // services without the key are skipped.
                    val className = metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                    if (className != null) {
                        classNames.add(className)
                    }
                }
            }
        }
        val registeredProviders = classNames.toList()
        if (registeredProviders.isEmpty()) {
            return null
        }
        var availableActiveProvider: CredentialProvider? = null
        for (className in registeredProviders) {
            try {
                // Each class needs a public constructor taking a Context; if loading, constructing
                // or casting fails, the error is swallowed and the next name is tried.
                val provider = Class.forName(className)
                    .getConstructor(Context::class.java)
                    .newInstance(context) as CredentialProvider
                if (!provider.isAvailableOnDevice()) {
                    continue
                }
                if (availableActiveProvider == null) {
                    availableActiveProvider = provider
                    continue
                }
                // Reached only for a second available provider; after logging, the loop leaves
                // through the return null below.
                Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
            } catch (e: Throwable) {
                continue
            }
            // A second available provider makes the choice ambiguous.
            return null
        }
        return availableActiveProvider
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getBestAvailableProvider(request: Any): CredentialProvider? {
        // A request equal to this string skips the device and SDK checks and goes straight to the
        // manifest scan.
        if (request == "androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") {
            return tryCreateClosedSourceProviderFromManifest()
        }
        if (request is GetCredentialRequest) {
            // The options are walked, but none of them selects a provider here.
            for (option in request.credentialOptions) {
            }
        }
        // TV and automotive devices use the manifest scan; API 34 and up prefer the framework
        // provider when it is available; API 33 and below use the manifest scan.
        val systemCredentialProvider: CredentialProvider? = when {
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
                    context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE) -> {
                tryCreateClosedSourceProviderFromManifest()
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                val provider = CredentialProviderFrameworkImpl(context)
                if (provider.isAvailableOnDevice()) provider else tryCreateClosedSourceProviderFromManifest()
            }

            Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU -> {
                tryCreateClosedSourceProviderFromManifest()
            }

            else -> {
                null
            }
        }
        return systemCredentialProvider
    }

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, File> {
        // Ignores multiFactory and builds a new MediaStoreFileLoader on the stored context for
        // each call.
        return MediaStoreFileLoader(context)
    }

    override fun teardown() = Unit

    companion object {

        @Volatile
        @JvmField
        var sInstance: CredentialProviderFactory? = null

        @JvmStatic
        fun getInstance(context: Context): CredentialProviderFactory? {
            if (sInstance == null) {
                synchronized(CredentialProviderFactory::class.java) {
                    if (sInstance == null) {
                        sInstance = CredentialProviderFactory(context, 1)
                    }
                }
            }
            return sInstance
        }
    }
}
