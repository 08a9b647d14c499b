/*
 * Keeps A/B config fetching tied to the player lifecycle. Construction launches two coroutines on
 * a Default-dispatcher scope: one calls fetchConfig on each emission of configFetchingFlow, and
 * the other passes each config update to every registered listener. handlePlayerLifecycleUpdate
 * starts interactor updates while any observer is alive. getConfig wraps the interactor's answer
 * with the service name and publishes it to a state flow.
 */
package ru.yandex.video.ab

import java.util.concurrent.CopyOnWriteArraySet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.yandex.video.ab.config.AbConfig
import ru.yandex.video.ab.interactor.AbConfigInteractor
import ru.yandex.video.ab.interactor.SimpleInteractor

/**
 * Класс для обеспечения жизненного цикла для интеракторов
 */
@Suppress("MagicNumber")
class YandexPlayerAbConfigManager constructor(
    @JvmField val service: String,
    interactor: SimpleInteractor,
    configFetchingFlow: Flow<*>
) {
    @JvmField
    val scope = CoroutineScope(Dispatchers.Default)

    @JvmField
    var interactor: AbConfigInteractor = interactor

    companion object {
        // Существует всего один менеджер для всего приложения
        @Volatile
        @JvmField
        var INSTANCE: YandexPlayerAbConfigManager? = null
    }

    @JvmField
    val playerObservers = CopyOnWriteArraySet<PlayerLifecycleObserver>()

    @JvmField
    val abConfigUpdatesListeners = CopyOnWriteArraySet<AbConfigListener>()

    @JvmField
    val actualPublishedAbConfig = MutableStateFlow<AbConfig?>(null)

    init {
        // Inside init, interactor is the constructor argument, so both collectors keep using it
        // even if the interactor property is replaced later.
        scope.launch {
            configFetchingFlow
                .onEach {
                    interactor.fetchConfig()
                }
                .launchIn(this)
        }

        scope.launch {
            interactor
                .getConfigUpdatesFlow()
                .onEach {
                    // The copy-on-write set iterates a snapshot, so listeners may be added or
                    // removed during delivery.
                    abConfigUpdatesListeners.forEach { listener -> listener.onConfigChanged(it) }
                }
                .launchIn(this)
        }
    }

    // Обновления конфига идут, пока жив хотя бы один плеер
    fun handlePlayerLifecycleUpdate() {
        // With one alive observer out of two, updates start; an empty set or no alive observer
        // stops them.
        val aliveObserver = playerObservers.firstOrNull { observer -> observer.isAliveFlow.value }
        if (aliveObserver != null) {
            interactor.startUpdates()
            return
        }
        interactor.stopUpdates()
    }

    fun getConfig(tag: String): AbConfig =
        try {
            AbConfig(service, interactor.getConfig(tag))
        } catch (exception: Throwable) {
            AbConfig.DEFAULT
        }.also { actualPublishedAbConfig.value = it }
}
