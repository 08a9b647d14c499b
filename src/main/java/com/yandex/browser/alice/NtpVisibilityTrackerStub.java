/*
 * No-op tracker: setObserver ignores its argument, so no new tab page visibility is ever passed to
 * an observer.
 */
package com.yandex.browser.alice;

import com.yandex.browser.alice_chat_history.AliceChatHistoryCustoVisibilityDelegate;
import com.yandex.browser.alice_chat_history.NtpVisibilityTracker;

public final class NtpVisibilityTrackerStub implements NtpVisibilityTracker {
    @Override
    public final void setObserver(AliceChatHistoryCustoVisibilityDelegate aliceChatHistoryCustoVisibilityDelegate) {
    }
}
