package androidx.core.os

// PlayControl, moved here whole from Bundle.kt: its buttons are in no file, so it can't compile.
// It has its own facade, PlayControlKt, so the BundleAppKt facade and its callers no longer wait
// on it.

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.yandex.chatlist.DislikeButton
import com.yandex.iot.media.control.core.MediaState
import com.yandex.music.view.MusicBarSwitch
import dagger.internal.LikeButton
import flex.command.NextButton
import kotlinx.coroutines.flow.StateFlow

@Composable fun PlayControl(modifier: Modifier, playButtonSize: Dp, buttonSize: Dp, musicBarSwitch: MusicBarSwitch, mediaState: StateFlow<MediaState?>) = with(mediaState.collectAsState()) {
    Row(modifier = modifier.fillMaxWidth(1f), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
        // Equal-weight spacers, including those at both ends, spread the five buttons evenly
        // across the row.
        Spacer(Modifier.weight(1f))
        DislikeButton(null, buttonSize, musicBarSwitch, value)
        Spacer(Modifier.weight(1f))
        PreviousButton(null, buttonSize, musicBarSwitch, value)
        Spacer(Modifier.weight(1f))
        PlayButton(null, playButtonSize, musicBarSwitch, value)
        Spacer(Modifier.weight(1f))
        NextButton(null, buttonSize, musicBarSwitch, value)
        Spacer(Modifier.weight(1f))
        LikeButton(null, buttonSize, musicBarSwitch, value)
        Spacer(Modifier.weight(1f))
    }
}
