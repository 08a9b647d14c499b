package com.yandex.browser.lib.customtab.omnibar.compose

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.internal.Thread_jvmAppKt
import coil.compose.`ConstraintsSizeResolver$size$$inlined$mapNotNull$1`
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.customtab.compose.adapters.ComposeCustomTabMenuControllerAdapter
import com.yandex.browser.lib.customtab.omnibar.compose.tray.ComposeCustomTabTrayIconsController
import com.yandex.browser.lib.customtab.omnibar.compose.view.LocalThemeStrategyKt
import com.yandex.browser.lib.slidepanel.protect.`BottomSheetProtectFinalizer$2$1`
import com.yandex.browser.lib.tab.group.`TabGroupSyncBridge$emit$1`
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.theme.strategies.ColorThemeStrategy
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import ru.yandex.mt.word_dictionary.`WordInflectionVerbParserNew$$ExternalSyntheticLambda0`

/**
 * The address bar's composed content, moved out of androidx.compose.runtime.ComposerKt$$ExternalSyntheticLambda2
 * (kind 17), body unchanged.
 */
class `ComposeCustomTabAddressBarProvider$BarContent`(private val captured: Any?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val provider = captured as ComposeCustomTabAddressBarProvider
        val themeController = provider.dialogInfoStub as SwitchThemeController
        val changedFlags = second as Int
        val shouldCompose = (changedFlags and 3) != 2
        val forceFlag = changedFlags and 1
        val composerImpl = first as ComposerImpl
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
            val datasetBuilder = provider.dialogsStorage as DatasetBuilder
            val themeFlow: Flow<Any?> = callbackFlow(
                `TabGroupSyncBridge$emit$1`(themeController, null, 19) as suspend ProducerScope<Any?>.() -> Unit
            ).buffer(-1)
            val themeStrategyState = AnchoredGroupPathApp.collectAsState(
                `ConstraintsSizeResolver$size$$inlined$mapNotNull$1`(themeFlow, 9),
                themeController.mCurrentTheme.mStrategy, null, composerImpl, 0, 2)
            val packageNameState = AnchoredGroupPathApp.collectAsState(
                datasetBuilder.mPackageName as StateFlow<*>, composerImpl, 0)
            val clientConfigState = AnchoredGroupPathApp.collectAsState(
                datasetBuilder.mClientConfigData as StateFlow<*>, composerImpl, 0)
            val trayIconsState = AnchoredGroupPathApp.collectAsState(
                (provider.backgroundDispatcher as ComposeCustomTabTrayIconsController).trayIcons,
                composerImpl, 0)
            // The replace group wraps the remembered combine transform so its slot keeps
            // the same position on every composition.
            composerImpl.startReplaceGroup(-1802392870)
            val menuAdapter = provider.dialogInfo as ComposeCustomTabMenuControllerAdapter
            val showMenu = menuAdapter.showMenu
            val menuItems = menuAdapter.menuItems
            var combineTransform = composerImpl.rememberedValue()
            // The transform is remembered with no keys: it is created once and reused for
            // the lifetime of this group.
            if (combineTransform === Composer.Empty) {
                combineTransform = `BottomSheetProtectFinalizer$2$1`(3, null, 2)
                composerImpl.updateRememberedValue(combineTransform)
            }
            val transform = combineTransform as Function3<*, *, *, *>
            val menuFlow = combine(showMenu as Flow<Any?>, menuItems as Flow<Any?>, transform as suspend (Any?, Any?) -> Any?)
            // Closes the replace group opened above, before the menu flow is consumed.
            composerImpl.endReplaceGroup()
            // The current theme strategy is provided as a composition local to all menu
            // content composed inside.
            AnchoredGroupPathApp.CompositionLocalProvider(
                (LocalThemeStrategyKt.LocalThemeStrategy as ProvidableCompositionLocal<ColorThemeStrategy>)
                    .provides(themeStrategyState.value as ColorThemeStrategy),
                Thread_jvmAppKt.rememberComposableLambda(-373015209, composerImpl,
                    `WordInflectionVerbParserNew$$ExternalSyntheticLambda0`(provider, menuFlow,
                        packageNameState, clientConfigState, trayIconsState, 2)), composerImpl, 56)
        } else {
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
