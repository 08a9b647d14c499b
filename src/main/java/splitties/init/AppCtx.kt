@file:JvmName("ModuleComponentProviderKt")

package splitties.init

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import ru.yandex.searchplugin.LibModuleComponentProvider

/**
 * The process-wide provider of the application's components; the application sets it once at
 * start, before any component is read.
 */
@Volatile
lateinit var moduleComponentProvider: LibModuleComponentProvider

@JvmName("moduleComponentProviderOf")
fun getModuleComponentProvider(): LibModuleComponentProvider = moduleComponentProvider

/** The app's members that its callers reach through this name. */
object AppCtxKt {
    @JvmStatic
    fun getModuleComponentProvider(): LibModuleComponentProvider = moduleComponentProvider

    /**
     * When [packageName] was first installed, or Long.MAX_VALUE (the callers' "unknown") when the
     * package is not installed. What [handler] would receive is in no file: it is not read.
     */
    @JvmStatic
    fun getInstallationTime(packageManager: PackageManager, packageName: String, handler: Any?): Long =
        try {
            packageManager.getPackageInfo(packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            Long.MAX_VALUE
        }

    /**
     * The installed packages (this one included) with a service for the clidable action, the one
     * SearchLibDetector looks for first.
     */
    @JvmStatic
    fun getClidablePackages(context: Context): HashSet<String> {
        val packages = HashSet<String>()
        for (info in context.packageManager.queryIntentServices(Intent("ru.yandex.searchlib.CLIDABLE"), 512)) {
            info.serviceInfo?.let { packages.add(it.packageName) }
        }
        return packages
    }

    /**
     * The installed packages (this one included) with a receiver for the older common clid
     * library's clidable broadcast, SearchLibDetector's fallback.
     */
    @JvmStatic
    fun getOldClidablePackagesUnsafe(context: Context): HashSet<String> {
        val packages = HashSet<String>()
        for (info in context.packageManager.queryBroadcastReceivers(Intent("ru.yandex.common.clid.intent.CLIDABLE"), 0)) {
            info.activityInfo?.let { packages.add(it.packageName) }
        }
        return packages
    }
}
