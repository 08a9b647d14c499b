/*
 * Updates a music player view from an observed value, with the kind of value chosen by classId.
 * For classId 0 the value is a MusicData: showing it reports the player's bottom offset, makes the
 * view visible and binds the cover, title, artist, play/pause and next controls; hiding it reports
 * a zero offset and removes the view. Any other classId treats the value as a numeric fraction and
 * scales it onto a progress bar. Both branches return quietly when the player view is absent, and
 * each control read through orUninitialized throws if it has not been set yet.
 */
package ru.yandex.searchplugin.menu.sheet.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.SafeObserver
import androidx.room.MultiInstanceInvalidationClient
import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.browser.turboapps.view.RoundedCornersImageView
import com.yandex.android.utils.ThrottledOnClickListener
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.yazeka.R
import ru.rustore.sdk.pushclient.handler.PushHandler
import ru.yandex.mt.ui.MtUiErrorView
import ru.yandex.searchlib.util.ToolbarHelper
import ru.yandex.searchplugin.menu.BottomSheetViewControllerFactory
import ru.yandex.searchplugin.menu.MusicData
import ru.yandex.searchplugin.navigation.toolbar.BottomOffsetObserver
import yads.b41
import yads.`n0$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.navigation.toolbar.`BottomOffsetObserver$OffsetSource`

/**
 * classId is fixed at construction, so one instance only ever handles one kind of value.
 */
internal class OldBottomSheetPlayerViewHolderMusicDataObserver(private val owner: b41, private val classId: Int) : SafeObserver<Any?>() {

    override fun onValueChanged(data: Any?) {
        when (classId) {
            0 -> {
                // The cast throws ClassCastException if the observed value is not a MusicData.
                val musicData = data as MusicData
                val client = owner.b as MultiInstanceInvalidationClient
                // A missing player view ends the update with no effect, so values that arrive
                // before it exists are dropped.
                val view = client.invalidationTracker as PrfHmacJce? ?: return
                // With no target, offset reporting is skipped but the view is still updated.
                val target = client.serviceConnection as PushHandler?
                val offsetSource = `BottomOffsetObserver$OffsetSource`.MUSIC_PLAYER
                if (musicData.isShowing) {
                    if (target != null) {
                        val tabContainer = view.getView() as ViewGroup
                        // The offset is clientId minus the container's current translation,
                        // truncated; for example, 200 and 50.7 give 149.3, which becomes 149.
                        val offset = (client.clientId - tabContainer.translationY).toInt()
                        (target.target as BottomSheetViewControllerFactory).bottomOffsetObserver
                                .updateOffsetSource(offsetSource, offset)
                    }
                    view.visibility = View.VISIBLE
                    client.adjustSizes()
                    // A single throttled listener is shared by the cover, title and artist, so
                    // taps on any of them share the same throttling.
                    val onTrackUIListener = ToolbarHelper.ClickListener(client, 7)
                    val clickListener = ThrottledOnClickListener(onTrackUIListener)
                    (client.appContext as RoundedCornersImageView?).orUninitialized("coverView").setImageBitmap(musicData.cover)
                    (client.appContext as RoundedCornersImageView?).orUninitialized("coverView").setOnClickListener(AsmOnClick.wrapClickListener(clickListener))
                    (client.coroutineScope as TextView?).orUninitialized("titleView").setText(musicData.title)
                    (client.coroutineScope as TextView?).orUninitialized("titleView").setOnClickListener(AsmOnClick.wrapClickListener(clickListener))
                    (client.stopped as TextView?).orUninitialized("artistView").setText(musicData.artist)
                    (client.stopped as TextView?).orUninitialized("artistView").setOnClickListener(AsmOnClick.wrapClickListener(clickListener))
                    (client.invalidationService as ImageView?).orUninitialized("playPauseButton").setImageResource(if (musicData.isPlaying) R.drawable.bottom_menu_music_pause else R.drawable.bottom_menu_music_play)
                    (client.invalidationService as ImageView?).orUninitialized("playPauseButton").setOnClickListener(AsmOnClick.wrapClickListener(`n0$$ExternalSyntheticLambda0`(2, musicData, client)))
                    (client.invalidatedTables as ImageView?).orUninitialized("nextButton").setOnClickListener(AsmOnClick.wrapClickListener(MtUiErrorView.ClickListener(client, 29)))
                } else {
                    // Hiding reports 0 for the same MUSIC_PLAYER source, replacing any offset sent
                    // while the player was shown.
                    if (target != null) {
                        (target.target as BottomSheetViewControllerFactory).bottomOffsetObserver
                                .updateOffsetSource(offsetSource, 0)
                    }
                    // GONE also removes the view from layout, unlike INVISIBLE.
                    view.setVisibility(View.GONE)
                }
            }
            else -> {
                // The value must be a Number, or the cast throws; it is read as a fraction of the
                // bar's maximum.
                val progress = (data as Number).toFloat()
                val client = owner.b as MultiInstanceInvalidationClient
                val view = client.invalidationTracker as PrfHmacJce? ?: return
                // Progress is written only while the player view is visible, so updates made while
                // it is hidden are lost.
                if (view.isVisible) {
                    val progressBar = (client.observer as ProgressBar?).orUninitialized("progressBar")
                    // The fraction is scaled to the bar's maximum and truncated; for example, 0.25
                    // with a maximum of 100 gives 25, and 0.999 gives 99.
                    progressBar.setProgress((progress * progressBar.getMax()).toInt())
                }
            }
        }
    }

    // Views are set up late; reading one before that fails like an uninitialized lateinit property.
    private fun <T> T?.orUninitialized(propertyName: String): T =
            this ?: throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
}
