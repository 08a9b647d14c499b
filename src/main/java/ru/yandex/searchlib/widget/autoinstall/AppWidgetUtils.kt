/*
 * Requests placement of an app widget through the first device-specific installer that accepts the
 * device, then reports the outcome to a listener as an integer status. When the installer cannot
 * confirm placement itself, the result is polled. checkInstallResultDelayed posts an
 * AppWidgetInstallTask to the main looper, and that task calls back into checkInstallResultDelayed
 * until new widget ids appear or the backoff stops retrying. The backoff object is shared across
 * these retries, so its state advances with each one.
 */
package ru.yandex.searchlib.widget.autoinstall

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import ru.yandex.searchlib.widget.autoinstall.`InstallationCheckBackoffs$DefaultInstallCheckBackoff` as DefaultInstallCheckBackoff
import ru.yandex.searchlib.util.Uris
import ru.yandex.searchlib.widget.`CommonWidgetInstaller$WidgetInstallToast` as WidgetInstallToast

object AppWidgetUtils {

    /**
     * Order matters: findAppWidgetInstallerInternal returns the first entry whose check passes, so
     * earlier entries win. The three Samsung2016 variants are tried with arguments 2, 1, then 0.
     */
    @JvmField
    val APP_WIDGET_INSTALLERS = ArrayList<AppWidgetInstallerInternal>(8).apply {
        add(AlcatelAppWidgetInstaller())
        add(AsusAppWidgetInstaller())
        add(LenovoAppWidgetInstaller())
        add(Samsung2016AppWidgetInstaller(2))
        add(Samsung2016AppWidgetInstaller(1))
        add(Samsung2016AppWidgetInstaller(0))
        add(SamsungOld2016AppWidgetInstaller())
        add(SamsungOldAppWidgetInstaller())
        add(AndroidNativeAppWidgetInstaller())
    }

    @JvmStatic
    fun installAppWidget(
        context: Context,
        packageName: String,
        providerClassName: String,
        installLayoutId: Int,
        widgetLayoutId: Int,
        widgetTextViewId: Int,
        widgetButtonViewId: Int,
        iconRes: Int,
        installListener: WidgetInstallToast?,
        backoff: InstallationCheckBackoff?
    ): Boolean {
        // If the provider receiver is not found in the package, the method returns false without
        // notifying the listener.
        try {
            context.packageManager.getReceiverInfo(
                ComponentName(
                    packageName,
                    providerClassName
                ), 0
            )
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }

        val intent = Intent()
            .setAction("android.intent.action.MAIN")
            .addCategory("android.intent.category.HOME")
        val info = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (info != null) {
            val name =
                ComponentName(info.activityInfo.packageName, info.activityInfo.name).flattenToString()
        }

        val appWidgetInstallerInternal = findAppWidgetInstallerInternal(context)
        if (appWidgetInstallerInternal != null) {
            val capabilities = appWidgetInstallerInternal.capabilities
            val appWidgetIds =
                AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(ComponentName(packageName, providerClassName))
            // Widgets of this provider already exist: status 1 is reported with their ids, and no
            // install is attempted.
            if (!Uris.isEmpty(appWidgetIds)) {
                notifyInstallListener(
                    installListener,
                    packageName,
                    providerClassName,
                    1,
                    appWidgetIds
                )
                return false
            }
            // A null backoff falls back to the default instance.
            var installationCheckBackoff: InstallationCheckBackoff =
                backoff ?: DefaultInstallCheckBackoff.INSTANCE
            var result = appWidgetInstallerInternal.install(
                context,
                packageName,
                providerClassName,
                installLayoutId,
                widgetLayoutId,
                widgetTextViewId,
                widgetButtonViewId,
                iconRes
            )
            if (result) {
                // Without capability 512, the outcome is polled, but only when a listener exists.
                // With it, status 4 is reported at once. Both cases return true.
                if (!capabilities.checkCapability(512)) {
                    if (installListener != null) {
                        // The ids passed here are the ones read before the install, so polling
                        // detects widgets added after this point.
                        checkInstallResultDelayed(
                            context,
                            packageName,
                            providerClassName,
                            installListener,
                            installationCheckBackoff,
                            capabilities,
                            appWidgetIds
                        )
                    }
                } else {
                    notifyInstallListener(
                        installListener,
                        packageName,
                        providerClassName,
                        4,
                        null
                    )
                }
                return true
            }
            // The installer refused the request: status 3 is reported and the method returns
            // false.
            notifyInstallListener(
                installListener,
                packageName,
                providerClassName,
                3,
                null
            )
            return false
        } else {
            // No installer accepted this device: status 2 is reported and the method returns
            // false.
            notifyInstallListener(
                installListener,
                packageName,
                providerClassName,
                2,
                null
            )
            return false
        }
    }

    @JvmStatic
    fun checkInstallResultDelayed(
        context: Context,
        packageName: String,
        providerClassName: String,
        installListener: AppWidgetInstallListener,
        backoff: InstallationCheckBackoff,
        capabilities: AppWidgetInstallerCapabilities,
        prevWidgetIds: IntArray?
    ) {
        // Each retry posts a new task to the main looper after backoff.nextDelay() milliseconds.
        // When needRetry is false, status 3 is sent straight to the listener on the calling
        // thread.
        if (backoff.needRetry()) {
            Handler(
                Looper.getMainLooper()
            ).postDelayed(
                AppWidgetInstallTask(
                    context,
                    packageName,
                    providerClassName,
                    installListener,
                    backoff,
                    capabilities,
                    prevWidgetIds
                ),
                backoff.nextDelay()
            )
        } else {
            installListener.onAppWidgetInstalled(
                packageName,
                providerClassName,
                3,
                null,
                false
            )
        }
    }

    @JvmStatic
    fun findAppWidgetInstallerInternal(context: Context): AppWidgetInstallerInternal? {
        // Returns the first match in list order, or null when none accepts the context.
        APP_WIDGET_INSTALLERS.forEach {
            if (it.check(context)) {
                return it
            }
        }
        return null
    }

    @JvmStatic
    fun notifyInstallListener(
        installListener: AppWidgetInstallListener?,
        packageName: String,
        providerClassName: String,
        status: Int,
        widgetIds: IntArray?
    ) {
        if (installListener != null) {
            // Calls the listener synchronously when already on the main thread and otherwise posts
            // the call there, so the listener always runs on the main thread; a null listener is
            // ignored.
            if (Thread.currentThread() === Looper.getMainLooper().thread) {
                installListener.onAppWidgetInstalled(packageName, providerClassName, status, widgetIds, false)
            } else {
                Handler(Looper.getMainLooper()).post {
                    installListener.onAppWidgetInstalled(packageName, providerClassName, status, widgetIds, false)
                }
            }
        }
    }
}
