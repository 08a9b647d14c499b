package com.yandex.iot.messenger.presentation

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.galraro.visum.ui.LayoutUi
import com.galraro.visum.ui.ViewBuilder

/**
 * The messenger screen's root: the frame that holds the chat, under MessengerFragment.CHAT_FRAGMENT_ID.
 */
internal class MessengerUi(activity: FragmentActivity) : LayoutUi(activity) {

    override fun layout(ui: ViewBuilder): View = FrameLayout(ui.ctx).apply { id = MessengerFragment.CHAT_FRAGMENT_ID }
}
