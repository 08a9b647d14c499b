package just.adapter.sticky

import core.flex.ui.OrientationAwareRecyclerView
import flex.engine.section.ui.StickyHostLayout
import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback
import kotlin.time.`InstantKt$$ExternalSyntheticLambda0`
import ru.rustore.sdk.appupdate.SharedCallbackHolder
import ru.rustore.sdk.pushclient.handler.PushClientAdapter

/**
 * Builds the sticky view updaters of a sectioned list: the sticky host [container], its
 * [recyclerView], which positions may stick and the list's refresh. Moved out of FlexLogger,
 * whose four untyped slots the sections controller used for this role.
 */
class StickyItemUpdaterProvider(
    private val container: StickyHostLayout,
    private val recyclerView: OrientationAwareRecyclerView,
    private val isStickyCandidate: (Int) -> Boolean,
    private val refresh: () -> Unit,
) {

    /**
     * The START and END branches build the same kind of updater and differ only in the helpers and
     * the gravity they pass.
     */
    fun getStickyItemUpdater(gravity: StickyGravity, function: () -> Unit): StickyViewUpdater {
        return when (gravity) {
            StickyGravity.START -> {
                val itemLambda = `StickyItemUpdaterProvider$$ExternalSyntheticLambda0`(this, 2)
                val itemHolder = SharedCallbackHolder(itemLambda)
                val calculator = EndStickyViewHideOnScrollTranslationCalculator(1)
                val translationHolder = StartStickyViewTranslationCalculator(calculator)
                val instantLambda = `InstantKt$$ExternalSyntheticLambda0`(16)
                val holderLambda = `StickyItemUpdaterProvider$$ExternalSyntheticLambda2`(itemHolder, 1)
                val callbackLambda = `StickyItemUpdaterProvider$$ExternalSyntheticLambda0`(this, 3)
                val callback = OkHttpCallback(callbackLambda)
                StickyViewUpdater(
                    container, recyclerView, itemHolder, translationHolder, StickyGravity.START, instantLambda, function,
                    holderLambda, refresh, callback, isStickyCandidate
                )
            }
            StickyGravity.END -> {
                val itemLambda = `StickyItemUpdaterProvider$$ExternalSyntheticLambda0`(this, 0)
                val itemHolder = SharedCallbackHolder(itemLambda)
                val calculator = EndStickyViewHideOnScrollTranslationCalculator(0)
                val translationHolder = PushClientAdapter(calculator)
                val instantLambda = `InstantKt$$ExternalSyntheticLambda0`(15)
                val holderLambda = `StickyItemUpdaterProvider$$ExternalSyntheticLambda2`(itemHolder, 0)
                val callbackLambda = `StickyItemUpdaterProvider$$ExternalSyntheticLambda0`(this, 1)
                val callback = OkHttpCallback(callbackLambda)
                StickyViewUpdater(
                    container, recyclerView, itemHolder, translationHolder, StickyGravity.END, instantLambda, function,
                    holderLambda, refresh, callback, isStickyCandidate
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
