/*
 * Reapplies the current state's bar flags on every window focus change, gained or lost, unlike
 * GalleryBrick's own listener, which acts only on gain.
 */
package com.yandex.attachments.common.pager

import android.view.ViewTreeObserver

import com.yandex.attachments.common.state.`StateMachine$State` as StateMachineState

class GalleryBrickWindowFocusListener(
    private val brick: GalleryBrick,
) : ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onWindowFocusChanged(hasFocus: Boolean) =
        brick.updateSystemUiState((brick.mStateMachine.stickAction as StateMachineState).mShowSystemUi)

}
