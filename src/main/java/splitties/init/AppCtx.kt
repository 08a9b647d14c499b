@file:JvmName("ModuleComponentProviderKt")

package splitties.init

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
}
