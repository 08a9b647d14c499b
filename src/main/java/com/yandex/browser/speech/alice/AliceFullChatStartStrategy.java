/*
 * Single-method strategy for starting the full Alice chat from a given Intent.
 */
package com.yandex.browser.speech.alice;

import android.content.Intent;

public interface AliceFullChatStartStrategy {
    void startChat(Intent intent);
}
