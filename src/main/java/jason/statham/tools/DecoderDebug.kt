package jason.statham.tools

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** One row of the player's debug view: a track's decoder and how often it was set up, reused and released. */
@Composable
fun DecoderDebug(trackId: Int, name: String, inits: Int, reuses: Int, releases: Int) {
    Text(text = "$trackId $name: inits $inits, reuses $reuses, releases $releases")
}
