package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.yandex.auth.authenticator.library.di.components.ActivityComponent
import com.yandex.auth.authenticator.library.ui.components.screens.BackupPromptScreen
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.arkivanov.mvikotlin.extensions.coroutines.states

/**
 * Shows BackupPromptScreen once the main store reports that it is initialized. Until then, only a
 * StatusBar is drawn.
 */
class StoreAwareContent29(
    private var `$changed`: Int,
) : Function2<
        Composer?,
        Int,
        Unit,
        > {
    override fun invoke(composer: Composer?, i: Int) {
        // Nothing changed: let the composer skip this group
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val impl = composer as ComposerImpl
        val store = (`PlayerSpeed$EnumUnboxingLocalUtility`.consumeLocal(-1356355754, impl) as ActivityComponent).store
        // Tracks whether the main store has finished initializing
        val isStoreInitializedState = AnchoredGroupPathApp.produceState(impl, false) {
            // The state starts as false and follows every MainState emitted. Collection runs in
            // the composition's coroutine and stops when this content leaves composition.
            val states = store.states
            InitializedFlow29(states).collect(ProduceStateCollector29(this))
        }
        // If the store later reports false again, the prompt is removed and the StatusBar comes
        // back.
        if (isStoreInitializedState.value) {
            // Each branch has its own group key, so switching between them replaces the content
            // instead of updating it.
            impl.startReplaceableGroup(-340920165)
            BackupPromptScreen(Modifier.fillMaxSize(), null, impl, 6, 2)
            impl.endReplaceableGroup()
        } else {
            impl.startReplaceableGroup(-340920134)
            StatusBar(Color(0UL), false, `ComposableSingletons$StoreInitializationAwareContentKt`.`lambda-2`, impl, 384, 3)
            impl.endReplaceableGroup()
        }
        impl.endReplaceableGroup()
    }
}
