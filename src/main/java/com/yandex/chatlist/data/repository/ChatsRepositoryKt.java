/*
 * Shares one regex whose first group captures the run of word characters and hyphens after
 * dialog_id=.
 */
package com.yandex.chatlist.data.repository;

import kotlin.text.Regex;

public abstract class ChatsRepositoryKt {

    public static final Regex DIALOG_ID_REGEX;

    static {
        DIALOG_ID_REGEX = new Regex( "dialog_id=([\\w-]+)" );
    }
}
