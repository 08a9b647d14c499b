/*
 * Wraps a viewfinder controller and routes every hint setter into one Main-thread coroutine that
 * waits until nextUnlockTime before handing the hint to base. A newer hint cancels one still
 * waiting. Frame and hint-visibility calls go straight to base. The scope is a child of the
 * parent's job, so cancelling the parent also stops pending hints.
 */
package com.yandex.smartcam.screen.mode.viewfinder.hint

import android.graphics.RectF
import android.os.SystemClock

import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController
import com.yandex.xplat.xflags.Flag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Откладывает показ хинта до [nextUnlockTime]; новый хинт отменяет ещё не показанный.
 */
class HintDebouncingSmartCameraViewfinderController(
    val base: `HintMixer$ViewfinderControllerProxy`,
    parentScope: CoroutineScope,
) : SmartCameraViewfinderController {

    /**
     * SupervisorJob keeps one failed hint coroutine from cancelling the scope, and Main dispatch
     * runs base.setHint on the UI thread.
     */
    val coroutineScope: CoroutineScope =
        CoroutineScope(SupervisorJob(parentScope.coroutineContext[Job]) + Dispatchers.Main)
    var nextUnlockTime: Long = SystemClock.elapsedRealtime()

    override fun setFrameVisible(isVisible: Boolean) {
        base.setFrameVisible(isVisible)
    }

    override fun getFrameRect(): RectF = base.frameRect

    override fun setModeCover(resId: Flag?) {
        base.setModeCover(resId)
    }

    override fun setModeCoverVisible(isVisible: Boolean) {
        base.setModeCoverVisible(false)
    }

    override fun setHintVisible(isVisible: Boolean) {
        base.setHintVisible(isVisible)
    }

    override fun setHintText(onShown: Runnable, text: String) {
        setHint(Hint.Text(text = text, hasTail = false, onShown = onShown))
    }

    override fun setHintTextWithTail(onShown: Runnable, text: String) {
        setHint(Hint.Text(text = text, hasTail = true, onShown = onShown))
    }

    override fun setHint(text: String, callback: Runnable) {
        setHintText(callback, text)
    }

    override fun setHint(hint: Hint) {
        // Cancelling first drops any hint still in delay, so only the latest of rapid calls
        // reaches base.
        coroutineScope.coroutineContext.cancelChildren()
        coroutineScope.launch {
            // For example, an unlock time 500 ms ahead gives a 500 ms wait, while a past unlock
            // time gives a negative value and the hint shows at once.
            val waitMillis = nextUnlockTime - SystemClock.elapsedRealtime()
            if (waitMillis > 0) {
                delay(waitMillis)
            }
            base.setHint(hint)
            nextUnlockTime = SystemClock.elapsedRealtime()
        }
    }

}
