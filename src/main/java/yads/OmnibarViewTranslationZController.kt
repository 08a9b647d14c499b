package yads

import com.yandex.browser.omnibar.OmnibarViewProvider
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout

/**
 * Holds the omnibar's view provider and the translator that places it: the default one (d) and
 * the one in use (e), which the menu switch swaps while the menu expands.
 */
class OmnibarViewTranslationZController(
    @JvmField val a: OmnibarViewProvider,
    @JvmField val b: OmnibarLayout,
    @JvmField val d: Any?,
) {
    @JvmField var e: Any? = d
}
