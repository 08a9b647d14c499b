/*
 * Holds the tab manager, loading controller and screen-change reporter for chat navigation. A
 * static helper builds chat page URLs from the host and default chat path in the search feature
 * config.
 */
package com.yandex.browser.tabs.chatlist;

import android.net.Uri;

import com.yandex.browser.config.Features;
import com.yandex.browser.config.ZenEvictionFeature;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.yazeka.YazekaUriUtils;

public final class ChatListChatNavigatorImpl {
    public final TabManager tabManager;
    public final BrowserLoadingController browserLoadingController;
    public final AlertDialogBuilder changeScreenReporter;

    public ChatListChatNavigatorImpl(
            TabManager tabManager,
            BrowserLoadingController browserLoadingController,
            AlertDialogBuilder changeScreenReporter) {
        this.tabManager = tabManager;
        this.browserLoadingController = browserLoadingController;
        this.changeScreenReporter = changeScreenReporter;
    }

    // Builds the chat URL for a dialog; falls back to the feature's chat path when no path is given.
    public static final String createChatUrl(ChatListChatNavigatorImpl impl, String dialogId, String path) {
        // The URL is always https with a single dialog_id query parameter, which Uri.Builder
        // encodes. For example, dialog id "abc" with a null path gives the feature host, the
        // normalized chat path and "?dialog_id=abc".
        Uri.Builder builder = new Uri.Builder().scheme("https");
        ZenEvictionFeature feature = Features.YAZEKA_SEARCH;
        // Only the feature's default chat path goes through normalizePath; a non-null path
        // argument is used exactly as given.
        return builder.authority(feature.getHost())
                .path(path == null ? YazekaUriUtils.normalizePath(feature.getChatPath()) : path)
                .appendQueryParameter("dialog_id", dialogId).build().toString();
    }

}
