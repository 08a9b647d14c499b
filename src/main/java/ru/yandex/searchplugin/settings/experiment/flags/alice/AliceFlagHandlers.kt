package ru.yandex.searchplugin.settings.experiment.flags.alice

import com.yandex.alicekit.core.experiments.ExperimentFlag
import com.yandex.imagesearch.ImageSearchFlags
import com.yandex.quasar.share.QuasarShareFlags
import java.util.concurrent.ConcurrentHashMap
import ru.yandex.video.util.ZhdunImpl

/**
 * The flag-handler cache of [AliceFlagInventory.HANDLERS]: one handler per flag, created on first
 * request, all sharing one transformer.
 */
class AliceFlagHandlers {
    private val value = ConcurrentHashMap<ExperimentFlag<*>, Any>()
    private val listeners = ZhdunImpl()

    fun get(flag: ExperimentFlag<*>): Any? {
        // Handlers are created on first request. putIfAbsent makes concurrent callers share
        // whichever handler was stored first, and the other one is discarded.
        var handler = value[flag]
        if (handler == null) {
            // This flag's default is cast to Boolean, so a non-Boolean default throws here.
            handler = if (flag === QuasarShareFlags.ENABLED) {
                ProxyFlagHandler(flag, listeners, AliceFlagInventory.getDefaultValue(flag) as Boolean)
            } else if (flag === ImageSearchFlags.MODES_CONFIG) {
                ImageSearchModesFlagHandler(flag, listeners)
            } else {
                ProxyFlagHandler(flag, listeners, AliceFlagInventory.getDefaultValue(flag))
            }
            val existing = value.putIfAbsent(flag, handler)
            if (existing != null) {
                return existing
            }
        }
        return handler
    }
}
