@file:JvmName("JsonAppKt")
@file:JvmMultifileClass

package kotlinx.serialization.json

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import jason.statham.tools.DecoderDebug
import ru.yandex.video.player.impl.tracking.data.DecoderEventData
import ru.yandex.video.ui.debug.compose.LocalListSdkDebugViewFlags

// Moved, body unchanged, out of JsonKt.kt (same facade), so that the helpers there do not wait on
// the video debug view's flags.

@Composable
fun DecodersDebug(
    decoders: Map<Int, DecoderEventData>
) {
    // When the flag is off, nothing is drawn.
    if (LocalListSdkDebugViewFlags.current.showDecodersInfo) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows follow the map's iteration order.
            decoders.forEach { (id, decoder) ->
                DecoderDebug(
                    trackId = id,
                    name = decoder.name,
                    inits = decoder.inits,
                    reuses = decoder.reuses,
                    releases = decoder.releases
                )
            }
        }
    }
}
