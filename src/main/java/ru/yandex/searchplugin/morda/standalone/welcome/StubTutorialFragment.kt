/*
 * A first-screen fragment built from `MordaConfigModule$$ExternalSyntheticLambda3` with arguments
 * 3 and 4, whose onBackPressed always returns true.
 */
package ru.yandex.searchplugin.morda.standalone.welcome

import com.yandex.browser.firstscreen.FirstScreenFragment

import ru.yandex.searchplugin.morda.`MordaConfigModule$$ExternalSyntheticLambda3`

class StubTutorialFragment: FirstScreenFragment(
    `MordaConfigModule$$ExternalSyntheticLambda3`(3),
    `MordaConfigModule$$ExternalSyntheticLambda3`(4)
) {

    override fun onBackPressed(): Boolean = true

}
