/*
 * Stores two injected Optional providers, for omnibox modes state and for attachment ids, in
 * public final fields. The constructor takes them in the reverse of their declaration order and
 * only assigns them.
 */
package com.yandex.browser.yazeka.suggest;

import com.yandex.yatagan.Optional;

public final class YazekaSuggestOmniboxActionButtonModeProvider {
    
    public final Optional omniboxModesStateProvider;
    
    public final Optional yazekaOmniboxAttachmentIdsProvider;

    public YazekaSuggestOmniboxActionButtonModeProvider(
            Optional yazekaOmniboxAttachmentIdsProvider,
            Optional omniboxModesStateProvider) {
        this.yazekaOmniboxAttachmentIdsProvider = yazekaOmniboxAttachmentIdsProvider;
        this.omniboxModesStateProvider = omniboxModesStateProvider;
    }
}
