/*
 * Reapplies the current state's system bar flags through updateSystemUiState on every system UI
 * visibility change, whatever the new visibility.
 */
package com.yandex.attachments.common.pager

import android.view.View

import com.yandex.attachments.common.state.`StateMachine$State` as StateMachineState

class GalleryBrickSystemUiListener(
    private val brick: GalleryBrick,
) : View.OnSystemUiVisibilityChangeListener {

    override fun onSystemUiVisibilityChange(visibility: Int) =
        brick.updateSystemUiState((brick.mStateMachine.stickAction as StateMachineState).mShowSystemUi)

}
