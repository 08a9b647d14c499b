/*
 * Holds the optional active-tab provider passed in at construction as a public field.
 */
package com.yandex.browser.passman.report;

import com.yandex.yatagan.Optional;

public final class PassmanActiveTabProviderImpl {
    public final Optional mActiveTabProvider;

    public PassmanActiveTabProviderImpl(Optional optional) {
        this.mActiveTabProvider = optional;
    }
}
