package ru.talnetro.webview

/**
 * The clock its creators hand to [WebViewSslErrorHandlerImpl] (built there in the decompiled form
 * `LocalTime$1(9)`). What the handler reads from it is in no file, so it has no members yet.
 */
class WebViewSslErrorClock
