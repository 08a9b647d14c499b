/*
 * Stores two constructor arguments in public final fields for later use by callers.
 */
package com.yandex.yazeka.chats.domain;

import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.kotlin.UiScope;

import ru.rustore.sdk.pushclient.n.e;

public final class ChatsUpdaterImpl  {
    public final e chatsFromRemoteUseCase;
    public final UiScope coroutineScope;

    /**
     * An ActivityCoroutineScope is accepted here and stored under the wider UiScope type.
     */
    public ChatsUpdaterImpl(e chatsFromRemoteUseCase, ActivityCoroutineScope coroutineScope) {
        this.chatsFromRemoteUseCase = chatsFromRemoteUseCase;
        this.coroutineScope = coroutineScope;
    }
}
