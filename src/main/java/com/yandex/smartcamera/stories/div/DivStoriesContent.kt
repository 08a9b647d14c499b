/*
 * Packs every argument of one DivStories call into an object so the call can be replayed later as
 * a (Composer, Int) -> Unit function. Invoking it forwards the captured modifier, index, config,
 * controller, callbacks and state holder unchanged, together with the supplied composer and two
 * flag words built from the captured changedFlags and defaultFlags.
 */
package com.yandex.smartcamera.stories.div

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.yandex.div.core.DivConfiguration
import com.yandex.smartcamera.stories.StoriesConfig
import com.yandex.smartcamera.stories.StoriesControllerImpl

/** Re-runs [DivStories] with the captured arguments when the group recomposes. */
internal class DivStoriesContent(
    private val modifier: Modifier,
    private val index: Int,
    private val config: StoriesConfig,
    private val impl: StoriesControllerImpl,
    private val onEvent: () -> Unit,
    private val holder: DivStoriesState,
    private val builder: DivConfiguration.Builder,
    private val onLoadPage: (Int, StoryLoadResult) -> Unit,
    private val onSelect: (Page) -> Unit,
    private val onClose: ((Int?) -> Unit)?,
    private val onError: (Status, Int) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of changedFlags is forced on before conversion, and defaultFlags is
        // converted as captured. The two results fill the last two positions of the DivStories
        // call.
        val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changedFlags or 1)
        val updateChangedFlags1 = AnchoredGroupPathApp.updateChangedFlags(defaultFlags)
        DivStories(
            modifier,
            index,
            config,
            impl,
            onEvent,
            holder,
            builder,
            onLoadPage,
            onSelect,
            onClose,
            onError,
            composer,
            updateChangedFlags,
            updateChangedFlags1,
        )
    }
}
