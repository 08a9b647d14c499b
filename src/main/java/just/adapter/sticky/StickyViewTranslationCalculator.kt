package just.adapter.sticky

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import core.flex.ui.OrientationAwareRecyclerView
import io.ktor.client.engine.okhttp.OkHttpCallbackApp
import ru.rustore.sdk.appupdate.SharedCallbackHolder

/**
 * Works out how far a sticky view is shifted for the item at [adapterPosition]; [stickyPositions]
 * maps sticky indices to adapter positions, and [hiddenPositions] holds the positions whose sticky
 * view hides on scroll.
 */
interface StickyViewTranslationCalculator {
    fun calculateTranslation(
        recyclerView: OrientationAwareRecyclerView,
        layoutManager: RecyclerView.LayoutManager,
        stickyPositions: SharedCallbackHolder,
        stickyView: View,
        adapterPosition: Int,
        stickyIndex: Int,
        firstOffset: Int,
        secondOffset: Int,
        hiddenPositions: OkHttpCallbackApp,
        topOffset: Int,
    ): Float
}
