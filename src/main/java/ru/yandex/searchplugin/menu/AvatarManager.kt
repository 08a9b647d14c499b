/*
 * Only stores the application component's provider, received at construction as imageManager.
 */
package ru.yandex.searchplugin.menu

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`

class AvatarManager(val imageManager: `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`)
