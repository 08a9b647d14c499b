package com.galraro.slab

import android.view.View
import com.galraro.visum.ui.Ui
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A slab whose view is the root of its [ui] and that shows data of type [D]. [bind] keeps the data
 * as pending and runs [performBind] with it on the main thread in the slab's scope; the pending
 * data is cleared once performBind returns, and a new bind cancels the one still running.
 */
abstract class BindableSlab<D> : Slab() {

    abstract val ui: Ui<*>

    override val view: View
        get() = ui.root

    var pendingData: D? = null

    private var bindJob: Job? = null

    abstract suspend fun performBind(data: D)

    fun bind(data: D) {
        pendingData = data
        bindJob?.cancel()
        bindJob = launch(Dispatchers.Main.immediate) {
            val pending = pendingData
            if (pending != null) {
                performBind(pending)
                pendingData = null
            }
        }
    }
}
