package com.yandex.browser.morda.nativetabstubs;

import android.view.View;

/**
 * Turns a stub id into a view; each implementation chooses how the view is built.
 */
public interface StubViewCreationStrategy {

    /**
     * Creates the stub view for the passed {@code stubId}.
     *
     * @param stubId desired stub id
     * @return stub view
     */
    View createStubView(String stubId);
}
