/*
 * Connects a music bar controller to the bottom sheet and keeps its small player view in step with
 * the sheet's lifecycle and position. The controller is built once in init from the activity, a
 * margin supplier and a palette theme. onShow and onHide forward start then resume, and pause then
 * stop, to it. setBottomOffsetResolvers subscribes to offset changes, each passed on to
 * updateOffset, and onDestroy destroys the controller and closes that subscription.
 */
package ru.yandex.searchplugin.menu.sheet.view

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import com.yandex.alicekit.core.utils.dpF
import com.yandex.browser.speech.alice.player.MusicBarSwitchFactoryImpl
import com.yandex.music.view.MusicBarSwitchController
import com.yandex.music.view.SmallMusicTheme
import com.yandex.music.view.SmallMusicView
import com.yandex.yazeka.R
import ru.yandex.common.util.Views
import ru.yandex.json.BlockParser
import ru.yandex.searchplugin.navigation.toolbar.BottomOffsetObserver
import ru.yandex.searchplugin.navigation.toolbar.`BottomOffsetObserver$OffsetConsumer`

class AliceBottomSheetPlayerViewHolder(activity: FragmentActivity, clientFactory: MusicBarSwitchFactoryImpl, rootView: ViewGroup) :
    BottomSheetPlayerViewHolder {
    val playerContainer: ViewGroup = rootView.findViewById(R.id.bottom_sheet_menu)

    /**
     * Holds the subscription from setBottomOffsetResolvers and stays null until that is called, in
     * which case onDestroy closes nothing.
     */
    var offsetObserver: AutoCloseable? = null
    val musicBarSwitch: MusicBarSwitchController
    /**
     * Read through the supplier lambda given to the controller in init, so the controller sees the
     * value at each call rather than a copy, and added to the view's margin in onShow.
     */
    var currentMargin = 0
    override fun onShow() {
        musicBarSwitch.onStart()
        musicBarSwitch.onResume()
        // Nothing happens when the container has no SmallMusicView; otherwise the margin is set to
        // twice its vertical margin plus currentMargin.
        smallMusicView?.let {
            Views.setMarginPixelSize(
                it,
                it.marginVertical * 2 + currentMargin, 1
            )
        }
    }

    // First child of the player container that is a SmallMusicView, if any
    val smallMusicView: SmallMusicView?
        get() {
            val container: ViewGroup = playerContainer
            return container.children.firstNotNullOfOrNull {
                if (it is SmallMusicView) it else null
            }
        }

    override fun onHide() {
        musicBarSwitch.onPause()
        musicBarSwitch.onStop()
    }

    override fun onDestroy() {
        musicBarSwitch.onDestroy()
        offsetObserver?.close()
    }

    override fun setBottomOffsetResolvers(references: BottomOffsetResolver, parser: BlockParser) {
        // The handle is kept so that onDestroy can close the subscription.
        offsetObserver = references.factory
            .bottomOffsetObserver
            .subscribeAndNotify(
                `BottomOffsetObserver$OffsetConsumer`.MUSIC_PLAYER
            ) { f -> updateOffset(f.toFloat()) }
    }

    override fun updateOffset(f: Float) {
        // Moves the view down by the part of its height not yet revealed: with a height of 120 px,
        // f = 1 gives 0, f = 0.25 gives 90 and f = 0 shifts it a full 120 px down.
        smallMusicView?.let { it.setTranslationY(it.height * (1F - f)) }
    }

    init {
        musicBarSwitch = clientFactory.createImpl(
            activity, { currentMargin },
            SmallMusicTheme(
                ContextCompat.getColor(activity, R.color.alicekit_palette_background_primary),
                ContextCompat.getColor(activity, R.color.alicekit_palette_text_and_icon_secondary),
                ContextCompat.getColor(activity, R.color.alicekit_palette_text_and_icon_quaternary),
                ContextCompat.getColor(activity, R.color.alicekit_palette_text_and_icon_tertiary),
                ContextCompat.getColor(activity, R.color.alicekit_palette_text_and_icon_quaternary),
                ContextCompat.getColor(activity, R.color.alicekit_palette_applied_stroke),
                0, 0, dpF(4.0f), 0, 0, 0
            ),
            "bottom_sheet"
        ) { _, _ -> false }
    }
}
