package com.yandex.div.core.view2.divs

import com.yandex.div.core.player.DivPlayer

/** Hands each of a player's current-time changes to the updater of the video's elapsed-time variable. */
class `DivVideoBinder$observeElapsedTime$callbacks$1$setViewStateChangeListener$1`(
    private val updater: (Long) -> Unit
) : DivPlayer.Observer {

    override fun onCurrentTimeChange(position: Long) {
        updater(position)
    }
}
