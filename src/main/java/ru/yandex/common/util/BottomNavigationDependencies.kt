package ru.yandex.common.util

import com.yandex.browser.YazekaAppMainApplicationComponent
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarConfigImpl

/** What the bottom navigation toolbar and its buttons read through [dependencies]. */
class BottomNavigationDependencies(
    @JvmField val config: BottomNavigationToolbarConfigImpl,
    @JvmField val applicationComponent: YazekaAppMainApplicationComponent,
) {
    companion object {
        // Moved from Views, so that Views no longer waits on the application component.
        @JvmField
        var dependencies: BottomNavigationDependencies? = null
    }
}
