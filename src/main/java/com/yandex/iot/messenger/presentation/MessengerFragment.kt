/*
 * Shows the messenger screen, building its view from MessengerUi and sending back presses to the
 * router. When a chat id argument is present, the chat provider must already be injected.
 */
package com.yandex.iot.messenger.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.galraro.cookies.android.ThreadsKt
import androidx.pdf.utils.mainThreadLastGeneratedId
import com.yandex.iot.interfaces.messenger.ChatFragmentProvider
import com.yandex.iot.navigation.domain.Router
import com.yandex.iot.navigation.domain.navigator.FragmentEventBus
import com.yandex.iot.navigation.domain.navigator.NavigationFragment

class MessengerFragment : NavigationFragment() {
    /**
     * All three lateinit fields must be set before the fragment is used, because reading one
     * earlier throws.
     */
    lateinit var chatFragmentProvider: ChatFragmentProvider
    override lateinit var eventBus: FragmentEventBus
    lateinit var router: Router

    override fun onBackPressed() {
        router.navigateUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return MessengerUi(requireActivity()).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was created without an arguments bundle.
        if (requireArguments().getString("CHAT_ID_ARG") != null) {
            // Fails early when the provider has not been injected
            chatFragmentProvider
        }
    }

    companion object {
        @JvmField
        val CHAT_FRAGMENT_ID: Int = if (ThreadsKt.mainThread === Thread.currentThread()) {
            // Take the next id from the main-thread counter, which counts down and wraps before reaching 1
            val id = mainThreadLastGeneratedId
            // For example, a stored 5 returns 5 and leaves 4, while a stored 1 returns 1 and
            // leaves 16777214.
            mainThreadLastGeneratedId = (if (id == 1) 16777215 else id) - 1
            id
        } else {
            // Off the main thread, the platform's own id generator is used instead.
            View.generateViewId()
        }
    }
}
