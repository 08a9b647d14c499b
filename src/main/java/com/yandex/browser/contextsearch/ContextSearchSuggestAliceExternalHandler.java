/*
 * Groups three dependencies: an AliceWebUriHelper, an AliceFullChatInTabOpener and a
 * ContextSearchReporter. The constructor assigns each one once, and each is exposed as a final
 * public field.
 */
package com.yandex.browser.contextsearch;

import com.yandex.browser.lib.alice.web.AliceWebUriHelper;
import com.yandex.browser.lib.contextsearch.ContextSearchReporter;
import com.yandex.browser.speech.alice.AliceFullChatInTabOpener;

public final class ContextSearchSuggestAliceExternalHandler {
    public final AliceWebUriHelper aliceWebUriHelper;
    public final AliceFullChatInTabOpener aliceChatTabOpener;
    public final ContextSearchReporter contextSearchReporter;

    public ContextSearchSuggestAliceExternalHandler(
            AliceWebUriHelper aliceWebUriHelper,
            AliceFullChatInTabOpener aliceFullChatInTabOpener,
            ContextSearchReporter contextSearchReporter)
    {
        this.aliceWebUriHelper = aliceWebUriHelper;
        this.aliceChatTabOpener = aliceFullChatInTabOpener;
        this.contextSearchReporter = contextSearchReporter;
    }


}
