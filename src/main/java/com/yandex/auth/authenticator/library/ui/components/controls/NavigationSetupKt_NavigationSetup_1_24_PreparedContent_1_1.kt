package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.di.components.ActivityComponent
import com.yandex.auth.authenticator.library.ui.components.screens.EnterPhoneNumberScreenKt
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.browser.books.tts.PlayerSpeed.EnumUnboxingLocalUtility

internal class NavigationSetupKt_NavigationSetup_1_24_PreparedContent_1_1(
    private val changed: Int,
    private val backupCreationCoordinator: BackupCoordinator
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, i: Int) {
        // The changed bits masked by 0xb equal 2 only when no input changed. Only then may a
        // skipping composer jump to the group end.
        if ((i and 0xb) == 2) {
            val impl = composer as ComposerImpl
            if (impl.skipping) {
                impl.skipToGroupEnd()
                return
            }
        }
        val impl = composer as ComposerImpl
        // The store comes from the activity's component, read from a composition local, so every
        // destination in one activity shares it.
        val store: MainStore = (EnumUnboxingLocalUtility.consumeLocal(-1356355754, impl) as ActivityComponent).getStore()
        // Shows the screen once the store is initialized, otherwise only the status bar.
        if (StoreInitializationAwareContentKt.`_access$StoreInitializationAwareContent$lambda_0`(
                AnchoredGroupPathApp.produceState(impl, false, NavigationSetupKt_NavigationSetup_1_24_PreparedContent_1_1_1(store))
            )
        ) {
            // Each branch has its own replaceable group key. Switching from status bar to screen
            // therefore swaps the content instead of reusing the slots.
            impl.startReplaceableGroup(-340920165)
            EnterPhoneNumberScreenKt.EnterPhoneNumberScreen(
                SizeKt.fillMaxSize(Modifier.Companion, 1.0f),
                this.backupCreationCoordinator,
                null,
                impl,
                70,
                4
            )
            impl.end(false)
        } else {
            impl.startReplaceableGroup(-340920134)
            StatusBar(0L, false, `ComposableSingletons$StoreInitializationAwareContentKt`.INSTANCE.`getLambda_2$lib_authenticator_release`(), impl, 384, 3)
            impl.end(false)
        }
        impl.end(false)
    }
}
