package ru.yandex.video.player.impl

internal class RendererTrackSelectorLambda(
    private val index: Int,
    private val type: Int,
    private val delegate: ExoPlayerDelegate
) : () -> Any? {

    // type 0: index of the renderer with tracks whose renderer type is [index], or -1;
    // type 1: renderer type of the renderer at [index];
    // otherwise: current track selection of the renderer at [index]
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val mappedTrackInfo = delegate.trackSelector.currentMappedTrackInfo
                // Renderers with no track groups are skipped and the first match wins. Each
                // renderer type is read through a nested type-1 lambda run on the player's thread.
                if (mappedTrackInfo != null) {
                    (0 until mappedTrackInfo.rendererCount).firstOrNull { rendererIndex ->
                        mappedTrackInfo.getTrackGroups(rendererIndex).length != 0 &&
                            (delegate.exoPlayerProperThreadRunner.runOnProperThread(
                                RendererTrackSelectorLambda(rendererIndex, 1, delegate)
                            ) as Number).toInt() == index
                    } ?: -1
                } else {
                    -1
                }
            }
            // index here is a renderer position and must be below the player's renderer count.
            1 -> delegate.exoPlayer.getRendererType(index)
            else -> delegate.exoPlayer.currentTrackSelections[index]
        }
    }
}
