/*
 * Lets a handler inspect a push payload and its sender id, and report whether it took the message.
 */
package com.yandex.browser.push;

import android.os.Bundle;

public interface PushMessageHandler {
    boolean handleMessage(Bundle bundle, String senderId);
}
