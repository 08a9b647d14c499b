package com.yandex.auth.browser.api.result

import androidx.fragment.app.Fragment

/** The launchers of one activity, registered on a fragment of their own. */
interface LazyPassportResultLauncherRegistry {
    /** The launcher that the given registrar made; the fragment is added on first use. */
    fun <I> get(registrar: LazyPassportResultRegistrar): PassportResultLauncher<I>

    fun createFragment(): Fragment
}
