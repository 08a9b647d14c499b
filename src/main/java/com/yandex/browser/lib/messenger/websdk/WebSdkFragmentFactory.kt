package com.yandex.browser.lib.messenger.websdk

import androidx.fragment.app.Fragment
import com.yandex.messenger.websdk.api.ChatRequest

/**
 * Builds the messenger fragment for a chat request; MessengerWebSdkWrapper hands in a reference to
 * its createWebSdkFragment(ChatRequest): Fragment.
 */
internal typealias WebSdkFragmentFactory = (ChatRequest) -> Fragment
