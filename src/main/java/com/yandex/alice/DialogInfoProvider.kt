package com.yandex.alice

import android.content.Context
import com.yandex.alice.histories.storage.AliceDialogsStorageV2Impl
import com.yandex.alice.model.AliceDialogInfo
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.yatagan.Optional
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the info of the current dialog as the dialog storage reports it. Actions asked for before
 * the first info arrives run once it does; update observers hear every later info.
 */
class DialogInfoProvider internal constructor(
    private val context: Context,
    @JvmField val idProvider: AliceHost,
    val dialogsStorage: AliceDialogsStorageV2Impl,
    private val scope: CoroutineScope,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val dialogsStorageV2: Optional<AliceDialogsStorageV2Impl>,
) {
    /** Told by the dialog storage each time a dialog's info has been stored. */
    fun interface DialogUpdateObserver {
        fun notifyDialogInfoFetched(dialogInfo: AliceDialogInfo)
    }

    @JvmField var dialogInfo: AliceDialogInfo? = null
    @JvmField val infoUpdatedCallbacks = ObserverList<(AliceDialogInfo) -> Any?>()
    private val infoLoadedCallbacks = ArrayList<(AliceDialogInfo) -> Any?>()

    val dialogUpdateObserver = DialogUpdateObserver { info ->
        if (info.dialogId == (idProvider.mAliceDependencies as? DialogId)?.id) onInfo(info)
    }

    init {
        dialogsStorage.addDialogUpdateObserver(dialogUpdateObserver)
    }

    /** Runs [action] with the current info now, or with the first info once it arrives. */
    fun doWithInfo(action: (AliceDialogInfo) -> Any?) {
        val info = dialogInfo
        if (info != null) action(info) else infoLoadedCallbacks.add(action)
    }

    fun onDestroy() {
        dialogsStorage.removeDialogUpdateObserver(dialogUpdateObserver)
        infoLoadedCallbacks.clear()
    }

    private fun onInfo(info: AliceDialogInfo) {
        dialogInfo = info
        val waiting = ArrayList(infoLoadedCallbacks)
        infoLoadedCallbacks.clear()
        waiting.forEach { it(info) }
        infoUpdatedCallbacks.forEach { it(info) }
    }
}
