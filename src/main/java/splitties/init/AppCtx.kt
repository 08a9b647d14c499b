@file:JvmName("ModuleComponentProviderKt")

package splitties.init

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
}
