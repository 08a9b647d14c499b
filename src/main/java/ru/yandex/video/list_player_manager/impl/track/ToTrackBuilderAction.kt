/*
 * Builder action bound to one player track variant: when invoked, it casts the variant to Variant
 * and converts its format with toFormat.
 */
package ru.yandex.video.list_player_manager.impl.track

import kotlin.jvm.internal.Lambda

import ru.yandex.video.player.tracks.TrackVariant as PlayerTrackVariant
import splitties.init.toFormat

class ToTrackBuilderAction(
    private val variant: PlayerTrackVariant
) : Lambda<Unit>(1), (TrackVariant.Builder) -> Unit {

    override fun invoke(builder: TrackVariant.Builder) {
        (variant as PlayerTrackVariant.Variant).format.toFormat()
    }
}
