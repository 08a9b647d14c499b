package com.yandex.browser.lib.contextsearch.crutch

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.yandex.browser.iot.view.`IotFragmentUi$$ExternalSyntheticLambda0`
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState

/**
 * Holds the continuation to run once the context-search sheet is hidden: vinsDirectiveKind is the
 * sheet state and logger the pending continuation. Moved, body unchanged, out of
 * com.yandex.alice.reminders.sync.PayloadRetriever (classId 20).
 */
class `CrutchBottomSheetAccessor$OnHiddenScheduler`(
    activity: AppCompatActivity,
    vinsDirectiveKind: ContextSearchBottomSheetState,
) {
    @JvmField
    var vinsDirectiveKind: Any? = null

    @JvmField
    var logger: Any? = null

    init {
        this.vinsDirectiveKind = vinsDirectiveKind
        val state: LiveData<*> = vinsDirectiveKind.state
        val onStateChanged = `IotFragmentUi$$ExternalSyntheticLambda0`(this, 6)
        // The activity is the lifecycle owner, so updates arrive only while it is active, and the
        // observer is removed when it is destroyed.
        state.observe(activity, Observer { onStateChanged.invoke(it) })
    }
}
