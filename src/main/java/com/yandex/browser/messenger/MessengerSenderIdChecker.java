/*
 * Contract deciding whether a given sender id is allowed.
 */
package com.yandex.browser.messenger;

public interface MessengerSenderIdChecker {
    boolean isAllowed(String senderId);
}
