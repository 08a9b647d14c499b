/*
 * Abstract fragment base joining the morda API and tab roles; subclasses supply an optional
 * container view and an initialisation flag.
 */
package ru.yandex.searchplugin.morda.standalone.flexntp

import android.view.View
import androidx.fragment.app.Fragment
import ru.yandex.searchplugin.morda.standalone.MordaFragmentApi
import ru.yandex.searchplugin.tabs.Tab

abstract class FlexNtpFragment : Fragment(), MordaFragmentApi, Tab {
    abstract val container: View?
    abstract val isInitialised: Boolean
}
