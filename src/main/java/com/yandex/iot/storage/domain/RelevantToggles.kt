/*
 * Exposes config settings as delegated properties. Each binding gives a default and a lambda that
 * picks one field, yielding null when settings or alice is absent. Bar styles come both as a Flow
 * and as a current value, URL rules only as a current value, and the Alice language only as a
 * Flow.
 */
package com.yandex.iot.storage.domain

import com.yandex.iot.storage.domain.config.ConfigRepository
import com.yandex.iot.storage.domain.urlconfig.UrlRuleData
import kotlinx.coroutines.flow.Flow

class RelevantToggles(
    configRepository: ConfigRepository,
) {
    val statusBarStyleFlow: Flow<String>
            by configRepository.bind("undefined") { config ->
                config.settings?.statusBarStyle
            }

    /**
     * Same field as statusBarStyleFlow, but read through bindCurrent as a plain String instead of
     * a stream.
     */
    val statusBarStyle: String by configRepository
            .bindCurrent<String>("undefined") { config ->
                config.settings?.statusBarStyle
            }

    val navigationBarStyleFlow: Flow<String>
            by configRepository.bind("undefined") { config ->
                config.settings?.navigationBarStyle
            }

    val navigationBarStyle: String by configRepository
            .bindCurrent<String>("undefined") { config ->
                config.settings?.navigationBarStyle
            }

    val urlConfig: List<UrlRuleData> by configRepository
            .bindCurrent<List<UrlRuleData>>(emptyList()) { config ->
                config.settings?.urlConfig
            }

    /**
     * Unlike the other bindings, its type and default allow null, so a missing language reaches
     * collectors as null.
     */
    val aliceLanguage: Flow<String?>
            by configRepository.bind<String?>(null) { config ->
                config.alice?.aliceLanguage
            }
}
