package com.yandex.iot.general.domain.js.handlers

import com.galraro.cookies.concept.`Either$Left`
import com.galraro.cookies.concept.`Either$Right`
import com.yandex.iot.js.Promise as JsPromise
import com.yandex.iot.storage.domain.config.ConfigRepository
import com.yandex.iot.storage.domain.urlconfig.UrlRule
import com.yandex.iot.storage.dto.ChangeConfigurationError
import com.yandex.iot.storage.dto.ChangeConfigurationResolveEntity
import com.yandex.iot.storage.dto.Config
import com.yandex.iot.storage.dto.SettingsConfig
import com.yandex.iot.url.config.UrlConfig
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope

/**
 * The change-configuration kind of [SaveFileJsHandler]: [lifecycle] is the handler, [effects] the
 * parsed config and [latestOnEffectDelegate] the promise. Moved out of
 * com.yandex.passport.common.ui.compose.CollectEffectsContinuation (kind 23, created only by the
 * handler), body unchanged.
 */
class `SaveFileJsHandler$ChangeConfigurationBlock`(
    val lifecycle: Any?,
    val effects: Any?,
    val latestOnEffectDelegate: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        changeConfiguration()
    }

    private suspend fun changeConfiguration(): Unit {
        val resolve = latestOnEffectDelegate as JsPromise
        val config = effects as Config
        val handler = lifecycle as SaveFileJsHandler
        val configRepository = handler.reporter as ConfigRepository
        // The repository is updated before the url rules are checked, so a config answered with a
        // parse error has already been passed to updateConfig.
        configRepository.updateConfig(config)
        val settings: SettingsConfig? = config.settings
        val urlConfig = settings?.urlConfig
        // Rules are checked only for a non-empty urlConfig. A null or empty one skips straight to
        // the success answer.
        if (urlConfig != null && !urlConfig.isEmpty()) {
            // The config is accepted only if a rule matches the base url and every pattern compiles.
            var isValid = false
            try {
                val urlRules = urlConfig.map { UrlRule(it) }
                if (urlRules.isEmpty()) {
                    isValid = true
                } else {
                    var matchesBaseUrl = false
                    var hasInvalidPattern = false
                    for (rule in urlRules) {
                        // Only the first match against iotBaseUrl matters, but every pattern is
                        // still compiled. One pattern that fails to compile rejects the whole
                        // config even after a match: rules [matching, uncompilable] give isValid
                        // false.
                        if (!matchesBaseUrl && rule.matches((handler.activity as UrlConfig).getIotBaseUrl_0kVlIAQ())) {
                            matchesBaseUrl = true
                        }
                        val isPatternValid = try {
                            Pattern.compile(rule.pattern)
                            true
                        } catch (e: Throwable) {
                            false
                        }
                        if (!isPatternValid) {
                            hasInvalidPattern = true
                        }
                    }
                    isValid = matchesBaseUrl && !hasInvalidPattern
                }
            } catch (e: Throwable) {
                // Any failure while checking the rules counts as a parse error.
            }
            if (!isValid) {
                resolve.complete(
                    `Either$Right`<Any?, Any?>(ChangeConfigurationError("Config parse error"))
                )
                return Unit
            }
        }

        // The answer pairs the new config with the current relevant one, or with a default
        // Config() when none is held.
        val currentConfig = (configRepository._relevantConfigState.value as Config?) ?: Config()
        resolve.complete(
            `Either$Left`<Any?, Any?>(
                ChangeConfigurationResolveEntity(config, currentConfig)
            )
        )
        return Unit
    }
}
