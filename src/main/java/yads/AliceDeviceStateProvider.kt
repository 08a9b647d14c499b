package yads

import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.reminders.AppSessionScheduledRemindersCache
import com.yandex.alice.vins.state.RemindersDeviceStateProvider
import com.google.gson.`ToNumberPolicy$EnumUnboxingLocalUtility`
import com.yandex.alicekit.core.base.ObserverList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The device state that an Alice screen sends with each request: one JSON element per key in
 * [stateProviders], read when the request is built, for the screen [uiMode] names (1 chat, 2 cloud,
 * 3 second cloud). [listeners] are the audio manager's and the URI handler's device state
 * listeners.
 */
class AliceDeviceStateProvider(
    remindersProvider: RemindersDeviceStateProvider,
    @JvmField val remindersCache: AppSessionScheduledRemindersCache,
    @JvmField val preferences: DefaultAlicePreferences,
    scope: CoroutineScope,
    @JvmField val uiMode: Int,
) {
    @JvmField val stateProviders = ConcurrentHashMap<String, () -> JSONObject>()

    @JvmField val listeners = CopyOnWriteArrayList<Any?>()

    // The IO engine's device state observers, added on resume and removed on pause.
    @JvmField val observerList = ObserverList<Any?>()

    init {
        // Each new batch of nearest reminders replaces the "device_reminders" element, for as long
        // as the scope lives.
        scope.launch {
            remindersProvider.elementProvider.collect { element ->
                stateProviders[`ToNumberPolicy$EnumUnboxingLocalUtility`.getKey(2)] = element
            }
        }
    }
}
