package com.yandex.chatlist.presentation.common.models.chats

/**
 * The kind of picture a chat row shows; ChatUiData carries it.
 */
public sealed interface ImageType
