/*
 * Holds one SlothSession for the screen's lifetime. It starts the session in viewModelScope on
 * creation and closes it in onCleared. It also exposes the session's requests and results and the
 * wish consumer's flow for the UI to collect.
 */
package com.yandex.passport.internal.ui.sloth.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.yandex.passport.sloth.SlothSession
import kotlinx.coroutines.launch

internal class SlothScreenViewModel(
    val slothSession: SlothSession,
    consumer: SlothScreenWishConsumer,
) : ViewModel() {

    val externalRequests = slothSession.eventSender.requests
    val results = slothSession.eventSender.results

    val externalWishes = consumer.wishFlow

    init {
        viewModelScope.launch {
            slothSession.start()
        }
    }

    override fun onCleared() {
        slothSession.close()
    }

    class Factory(
        private val slothSession: SlothSession,
        private val wishConsumer: SlothScreenWishConsumer
    ) : ViewModelProvider.Factory {
        /**
         * Returns a SlothScreenViewModel whatever class is requested, and each one shares this
         * factory's session and consumer.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras) : T {
            return SlothScreenViewModel(slothSession, wishConsumer) as T
        }
    }
}
