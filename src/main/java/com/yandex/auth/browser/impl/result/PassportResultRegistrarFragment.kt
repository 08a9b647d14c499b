/*
 * A translucent fragment that, when created, registers every lazy registrar from the supplied
 * delegates against itself and keeps the launchers by index.
 */
package com.yandex.auth.browser.impl.result

import android.util.SparseArray
import androidx.fragment.app.Fragment
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate
import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.browser.ui.Translucent
import javax.inject.Provider

/**
 * IMPORTANT! DON`T create this fragment yourself! Use [com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry.createFragment] instead!
 */
internal class PassportResultRegistrarFragment : Fragment, Translucent {

    /**
     * The launchers field is initialized before this body runs. Registering in the constructor
     * happens before the fragment starts, as the Activity Result API needs. A repeated index
     * replaces the earlier launcher.
     */
    constructor(lazyLaunchers: Provider<Set<LazyPassportResultLauncherDelegate>>) {
        lazyLaunchers.get().forEach { delegate ->
            delegate.provideLazyPassportResultRegistrars().forEach { indexedValue ->
                launchers.put(
                    indexedValue.index,
                    indexedValue.registrarProvider().register(this),
                )
            }
        }
    }

    @Suppress("UNUSED")
    constructor() : super() {
        throw IllegalStateException("PassportResultRegistrarFragment should be created only over LazyPassportResultLauncherRegistry.createFragment")
    }

    val launchers = SparseArray<PassportResultLauncher<*>>()

}
