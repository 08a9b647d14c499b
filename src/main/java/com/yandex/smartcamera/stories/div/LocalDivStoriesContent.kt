/*
 * Captures the arguments of one LocalDivStories call so the same call can be replayed as a
 * (Composer, Int) -> Unit function. The replay forwards the captured modifier, index, config,
 * dispatcher, configuration builder and three callbacks with the supplied composer.
 */
package com.yandex.smartcamera.stories.div

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.yandex.div.core.DivConfiguration
import com.yandex.smartcamera.stories.StoriesConfig
import kotlinx.coroutines.CoroutineDispatcher

/** Re-runs [LocalDivStories] with the captured arguments when the group recomposes. */
internal class LocalDivStoriesContent(
    private val modifier: Modifier,
    private val index: Int,
    private val config: StoriesConfig,
    private val onEvent: () -> Unit,
    private val dispatcher: CoroutineDispatcher,
    private val builder: DivConfiguration.Builder,
    private val onPageChanged: (Int) -> Unit,
    private val onStateChanged: (Int) -> Unit,
    private val onLoad: (Int, StoryLoadResult) -> Unit,
    changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The flag word comes from a fixed constant. Neither the constructor's changed value nor
        // invoke's changed argument affects what LocalDivStories receives.
        val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1572871)
        LocalDivStories(
            modifier,
            index,
            config,
            onEvent,
            dispatcher,
            builder,
            onPageChanged,
            onStateChanged,
            onLoad,
            composer,
            updateChangedFlags,
        )
    }
}
