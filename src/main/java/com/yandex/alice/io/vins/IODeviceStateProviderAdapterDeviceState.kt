package com.yandex.alice.io.vins

import com.evraro.cookies.mergeTo
import com.yandex.alice.reminders.AppSessionScheduledRemindersCache
import com.yandex.alice.reminders.data.Reminder
import com.yandex.alice.ui.ads.`AdViewController$$ExternalSyntheticLambda3`
import com.yandex.alice.vins.dto.RequestDeviceStateJson
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import ru.yandex.alice.megamind.protos.common.TDeviceState
import ru.yandex.alice.megamind.protos.common.TNavigator
import ru.yandex.alice.protos.data.scenario.reminders.TDeviceRemindersState
import yads.AliceDeviceStateProvider

/**
 * The IO device state (moved from the merged androidx.room.FunctionDispatcher's default kind):
 * builds the request's device state from the adapter's providers, then the TDeviceState.
 */
fun IODeviceStateProviderAdapter.provideDeviceState(): TDeviceState =
        run {
            val aliceDeviceStateProvider: AliceDeviceStateProvider =
                this.aliceDeviceStateProvider
            // Only uiMode 1 to 3 is accepted. Any other value throws.
            val type = when (aliceDeviceStateProvider.uiMode) {
                1 -> "chat_ui"
                2 -> "cloud_ui"
                3 -> "cloud_2_ui"
                else -> throw NullPointerException()
            }
            val deviceState = RequestDeviceStateJson(type)

            // The providers are copied so the shared map is not altered. A provider
            // already registered under "device_reminders" takes precedence over the
            // default one.
            val providers: MutableMap<String, () -> JSONObject> =
                (aliceDeviceStateProvider.stateProviders as ConcurrentHashMap<String, () -> JSONObject>)
                    .toMutableMap()
            providers.putIfAbsent(
                "device_reminders",
                `AdViewController$$ExternalSyntheticLambda3`(aliceDeviceStateProvider, 11) as () -> JSONObject)
            // Every provider is invoked here, synchronously, once per call.
            deviceState.deviceState = providers.mapValues { (key, value) -> value.invoke()
                .also { json ->
                    if (key == "device_reminders") {
                        // reminders already reported in the json leave the cache, the others are appended
                        val missingReminders : MutableList<Reminder> = mutableListOf()
                        val cache = aliceDeviceStateProvider.remindersCache as AppSessionScheduledRemindersCache
                        // This iterates over a snapshot because cache.remove changes the
                        // cache during the loop.
                        cache.reminders.toList().forEach { r ->
                            val list = json.getJSONArray("list")
                            // Entries in "list" that are not JSON objects are ignored.
                            val entries = (0 until list.length()).mapNotNull { list.get(it) as? JSONObject }
                            // A reminder counts as reported when an entry's "id" equals
                            // its guid. Reported reminders leave the cache, and unreported
                            // ones are appended below.
                            if (entries.any { it.optString("id") == r.guid }) {
                                cache.remove(r)
                            } else {
                                missingReminders += r
                            }
                        }

                        missingReminders.forEach { reminder ->
                            json.getJSONArray("list").put(JSONObject().apply {
                                put("text", reminder.text)
                                put("id", reminder.guid)
                                // Milliseconds become whole seconds by truncating
                                // division. For example, 90500 becomes "90".
                                put("epoch", (reminder.time / 1000).toString())
                                put("timezone", reminder.timezone)
                                put("origin", reminder.origin)
                                // "opaque" is written only when the reminder has one.
                                reminder.opaque?.let { put("opaque", it) }
                            })
                        }
                    }
                }
            }
            (aliceDeviceStateProvider.listeners as CopyOnWriteArrayList<(RequestDeviceStateJson) -> Any?>)
                .forEach { it(deviceState) }

            // This runs after every state listener has received deviceState.
            with(this) {
                // Music defaults exist only when both soundLevel and soundMuted are set.
                val musicFromDeviceState = if (deviceState.soundLevel != null && deviceState.soundMuted != null) {
                    TDeviceState.TMusic(SoundLevel = deviceState.soundLevel!!, SoundMuted = deviceState.soundMuted!!)
                } else {
                    null
                }

                // try to extract music from device state json and merge it with default one
                val music = deviceState.deviceState?.get("music")?.let { json ->
                    if (musicFromDeviceState == null) {
                        // Without sound defaults, music comes from the json alone. A null
                        // parse yields a default TMusic.
                        moshi.adapter(TDeviceState.TMusic::class.java)
                            .fromJson(json.toString())
                            ?: TDeviceState.TMusic::class.java.newInstance()
                    } else {
                        // The json is combined with the serialized sound values through
                        // mergeTo and parsed back. With no "music" key, the sound values
                        // alone are used.
                        json.mergeTo(JSONObject(moshi.adapter(TDeviceState.TMusic::class.java)
                            .toJson(musicFromDeviceState)))
                            .let { moshi.adapter(TDeviceState.TMusic::class.java).fromJson(it.toString()) }
                            ?: TDeviceState.TMusic::class.java.newInstance()
                    }
                } ?: musicFromDeviceState

                // try to extract app screen info from device state json and merge it with default one
                val appScreenInfoFromDeviceState = deviceState.deviceState?.get("app_screen_info")?.let { json ->
                    if (appScreenInfo == null) {
                        // App screen info follows the same rule as music, with
                        // appScreenInfo as the default.
                        moshi.adapter(TDeviceState.TAppScreenInfo::class.java)
                            .fromJson(json.toString())
                            ?: TDeviceState.TAppScreenInfo::class.java.newInstance()
                    } else {
                        json.mergeTo(JSONObject(moshi.adapter(TDeviceState.TAppScreenInfo::class.java)
                            .toJson(appScreenInfo)))
                            .let { moshi.adapter(TDeviceState.TAppScreenInfo::class.java).fromJson(it.toString()) }
                            ?: TDeviceState.TAppScreenInfo::class.java.newInstance()
                    }
                } ?: appScreenInfo

                // try to extract device reminders state from device state json
                val deviceReminders = deviceState.deviceState?.get("device_reminders")?.let { json ->
                    moshi.adapter(TDeviceRemindersState::class.java)
                        .fromJson(json.toString())
                        ?: TDeviceRemindersState::class.java.newInstance()
                }

                // navigator and reminders stay null when their keys are absent from the
                // json.
                val navigator = deviceState.deviceState?.get("navigator")?.let { json ->
                    moshi.adapter(TNavigator::class.java)
                        .fromJson(json.toString())
                        ?: TNavigator::class.java.newInstance()
                }

                TDeviceState(
                    SoundLevel = deviceState.soundLevel,
                    SoundMuted = deviceState.soundMuted,
                    Music = music,
                    Navigator = navigator,
                    IsDefaultAssistant = deviceState.isDefaultAssistant,
                    DeviceReminders = deviceReminders,
                    AppScreenInfo = appScreenInfoFromDeviceState
                )
            }
        }
