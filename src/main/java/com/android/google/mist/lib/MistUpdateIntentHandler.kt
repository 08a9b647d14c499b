/*
 * Routes apk-update intents to APK downloads started through MistUpdateController, whose
 * downloadTicket is shared state: a download starts only while it is null. handleIntent branches
 * on the URI host. Settings and cancel start nothing, external downloads the app named by app_id,
 * and any other host downloads this app itself. canHandleIntent applies the same scheme check for
 * callers testing an intent first.
 */
package com.android.google.mist.lib

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.android.google.mist.YandexMistLib
import com.yandex.browser.BuildConfig
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.lib.app.commons.bridges.AppBridges
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.LibBroStatics
import com.yandex.browser.lib.SearchAppApplicationInfo

class MistUpdateIntentHandler(activity: YandexBrowserMainActivity, val mistUpdateController: MistUpdateController) {

    val activity: Activity = activity
    private val updater: Lazy<YandexMistLib.StubMist> = lazy(LazyThreadSafetyMode.NONE) { YandexMistLib.StubMist() }

    /**
     * Returns false only for a foreign scheme; every apk-update URI returns true, even one that is
     * opaque, lacks app_id or meets a running download.
     */
    fun handleIntent(intent: Intent): Boolean {
        if (intent.data?.scheme != "apk-update") {
            return false
        }
        val link = intent.data
        val host = link?.host

        when {
            host == "settings" -> {
                updater.value
                return true
            }
            host == "cancel" -> return true
            link != null && host == "external" -> {
                if (link.isOpaque) {
                    link.toString()
                } else {
                    val appId = link.getQueryParameter("app_id")
                    if (appId == null) {
                        link.toString()
                    } else {
                        updater.value
                        // installedVersionName is null when appId is not installed, so downloadAPK
                        // then gets no current version.
                        val installedVersionName = try {
                            activity.packageManager.getPackageInfo(appId, PackageManager.GET_META_DATA)
                        } catch (e: PackageManager.NameNotFoundException) {
                            null
                        }?.versionName
                        // Every query parameter except the app id is forwarded to the download request
                        val names = HashSet(link.queryParameterNames)
                        names.remove("app_id")
                        val params = ArrayList<Pair<String, String>>()
                        for (name in names) {
                            val value = link.getQueryParameter(name) ?: continue
                            params.add(name to value)
                        }
                        if (mistUpdateController.downloadTicket == null) {
                            val controllerUpdater = mistUpdateController.updater.value
                            val coreArch = BuildConfig.getCoreArch()
                            // arch is null when no Arch constant matches the build's core arch.
                            val arch = YandexMistLib.Arch.values().firstOrNull { it.value == coreArch }
                            mistUpdateController.downloadTicket =
                                controllerUpdater.downloadAPK(appId, installedVersionName, params, arch)
                        }
                    }
                }
                return true
            }
        }

        updater.value
        // A download is already in progress
        if (mistUpdateController.downloadTicket != null) {
            return true
        }
        // Any host other than settings, cancel or external, including a missing one, reaches here
        // and downloads this app's own package.
        val controllerUpdater = mistUpdateController.updater.value
        val packageName = mistUpdateController.context.packageName
        val feature = Features.MIST_UPDATER
        if (ConfigCore.getParam(feature, "use_direct_link", false)) {
            ConfigCore.getParam(feature, "direct_link_version_code", 0)
        } else {
            LibBroStatics.getApplicationInfo().let { SearchAppApplicationInfo.applicationId }
        }
        // With use_direct_link on, the version name comes from config; otherwise it is the running
        // build's versionName.
        val versionName = if (ConfigCore.getParam(feature, "use_direct_link", false)) {
            ConfigCore.getParam(feature, "direct_link_version_name", "")
        } else {
            LibBroStatics.getApplicationInfo().let { SearchAppApplicationInfo.applicationId }
            AppBridges.INSTANCE.mBuildConfig.versionName
        }
        val coreArch = BuildConfig.getCoreArch()
        val arch = YandexMistLib.Arch.values().firstOrNull { it.value == coreArch }
        val isBrowser = Config.isBrowser()
        val params = listOf(
            "flavor" to LibBroStatics.getApplicationInfo().let { SearchAppApplicationInfo.flavorUpdateChannel },
            "buildType" to "release",
        )
        // Storing the ticket makes later apk-update intents return at the check above instead of
        // starting a second download.
        mistUpdateController.downloadTicket =
            controllerUpdater.downloadAPK(packageName, versionName, arch, isBrowser, params)

        return true
    }

    companion object {
        /**
         * canHandleIntent accepts exactly the intents that handleIntent does not reject with
         * false.
         */
        @JvmStatic
        fun canHandleIntent(intent: Intent) = intent.data?.scheme == "apk-update"
    }
}
