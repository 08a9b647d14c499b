/*
 * Single-method contract through which a delegate registers itself as observer, or passing null
 * clears it.
 */
package com.yandex.browser.alice_chat_history;

public interface NtpVisibilityTracker {
    void setObserver(AliceChatHistoryCustoVisibilityDelegate aliceChatHistoryCustoVisibilityDelegate);
}
