/*
 * Wraps one optional dependency, set once by the constructor and exposed through a public final
 * field.
 */
package com.yandex.browser.lib.alice.suggest;

import com.yandex.yatagan.Optional;

public final class AliceAttachmentOptionsUriProvider {
    public final Optional aliceWebUriHelper;

    public AliceAttachmentOptionsUriProvider(Optional optional) {
        this.aliceWebUriHelper = optional;
    }
}
