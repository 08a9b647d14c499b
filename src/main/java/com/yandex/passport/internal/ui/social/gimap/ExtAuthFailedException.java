/*
 * Failed-response exception for external mail authentication. Besides the error code handed to the
 * parent, it carries a server hint and a suggested mail provider.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.div.DivTabsBlock;
import com.yandex.passport.data.exceptions.FailedResponseException;

public final class ExtAuthFailedException extends FailedResponseException {

    public final DivTabsBlock.Item.Title serversHint;

    public final MailProvider suggestedProvider;

    /**
     * Neither extra value is checked here.
     */
    public ExtAuthFailedException(String errorCode, DivTabsBlock.Item.Title serversHint, MailProvider suggestedProvider) {
        super(errorCode);
        this.serversHint = serversHint;
        this.suggestedProvider = suggestedProvider;
    }
}
