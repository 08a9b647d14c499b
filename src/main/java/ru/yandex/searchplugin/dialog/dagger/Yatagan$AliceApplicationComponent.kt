package ru.yandex.searchplugin.dialog.dagger

import ru.yandex.searchplugin.dialog.AliceLib

/**
 * The Alice application component: AliceLib builds it once (getApplicationComponent), and the
 * Alice sub-components reach the library's context and configuration through [mAliceLib].
 */
class `Yatagan$AliceApplicationComponent`(@JvmField val mAliceLib: AliceLib)
