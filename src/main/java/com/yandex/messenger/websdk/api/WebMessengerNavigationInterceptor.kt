package com.yandex.messenger.websdk.api

/** Handed to the chat web view to intercept its navigations; no file calls a member of it yet. */
interface WebMessengerNavigationInterceptor
