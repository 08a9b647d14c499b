package com.evraro.slab

import com.evraro.cookies.interfaces.Bindable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A slab that shows data of type [D]. [bind] keeps the data as pending and runs [performBind] with
 * it on the main thread in the slab's scope; the pending data is cleared once performBind returns,
 * and a new bind cancels the one still running.
 */
abstract class BindableSlab<D> : UiSlab(), Bindable {

    var pendingData: D? = null

    private var bindJob: Job? = null

    abstract suspend fun performBind(data: D)

    @Suppress("UNCHECKED_CAST")
    override fun bind(obj: Any?) {
        pendingData = obj as D
        bindJob?.cancel()
        bindJob = coroutineScope.launch(Dispatchers.Main.immediate) {
            val data = pendingData
            if (data != null) {
                performBind(data)
                pendingData = null
            }
        }
    }
}
