package com.yandex.browser.profile.login.impl.div

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Thread_jvmAppKt
import com.yandex.browser.config.Config
import flex.command.Command

/**
 * The balloon's themed content, moved out of androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda0
 * (kind 11), body unchanged.
 */
class `DivProfileLoginBalloonContent$ThemedContent`(
    private val captured0: Any?,
    private val captured1: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val darkThemeState = captured0 as State<*>
        val divProfileLoginBalloonViewAdapter = captured1 as DivProfileLoginBalloonViewAdapter
        val composer = p1 as ComposerImpl
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            Config.isSearchApp()
            Command.ProfileLoginScreenTheme(darkThemeState.value as Boolean, true,
                Thread_jvmAppKt.rememberComposableLambda(-158266713, composer,
                    DivProfileLoginBalloonContent(divProfileLoginBalloonViewAdapter, 1)),
                composer, 384)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
