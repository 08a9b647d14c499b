package com.yandex.browser.popup;

/**
 * The delegate a SimpleUrlLoader hands its redirects to. SimpleUrlLoaderBridge.handleRedirect
 * reads the chat list view controller it holds.
 */
public final class AliceChatListDelegate {
    public Object controller;
}
