/*
 * Hosts a StyledPlayerView that fills this view, without controls, and points it at the ExoPlayer
 * of whichever player is attached.
 */
package com.yandex.div.video

import android.content.Context
import android.view.ViewGroup
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.yandex.div.core.player.DivPlayer
import com.yandex.div.core.player.DivPlayerView

/** Shows the video of an [ExoDivPlayer], without playback controls. */
class ExoDivPlayerView(context: Context) : DivPlayerView(context) {
    private val playerView = StyledPlayerView(context).apply { useController = false }
    private var attached: DivPlayer? = null

    init {
        addView(playerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun attach(player: DivPlayer) {
        attached = player
        // Only an ExoDivPlayer has a player to show; any other DivPlayer is still returned by
        // getAttachedPlayer but leaves the view empty.
        playerView.player = (player as? ExoDivPlayer)?.player
    }

    override fun getAttachedPlayer(): DivPlayer? = attached

    override fun detach() {
        attached = null
        playerView.player = null
    }
}
