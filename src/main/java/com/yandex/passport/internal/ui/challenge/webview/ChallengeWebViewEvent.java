package com.yandex.passport.internal.ui.challenge.webview;

/**
 * Shared type implemented by every challenge web view event.
 */
public interface ChallengeWebViewEvent {}
