package ru.yandex.searchplugin.morda

import com.yandex.suggest.omnibox.modes.OmniboxModesState
import com.yandex.suggest.omnibox.modes.OmniboxModesStateProvider
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewControllerProvider

/**
 * The modes state of the standalone suggest's omnibox; null until that controller is built,
 * since reading it never builds the controller.
 */
class SearchAppOmniboxModesStateProvider(
    private val suggestViewControllerProvider: StandaloneSuggestViewControllerProvider,
) : OmniboxModesStateProvider {
    override val modesState: OmniboxModesState?
        get() = suggestViewControllerProvider.peek()?.omniboxModesState
}
