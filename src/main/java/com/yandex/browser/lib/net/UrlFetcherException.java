/*
 * IOException that carries the Measures status of a failed fetch and puts its string form in the
 * message.
 */
package com.yandex.browser.lib.net;

import java.io.IOException;

import melvirix.render.Measures;

public final class UrlFetcherException extends IOException {
    public final Measures mStatus;

    public UrlFetcherException(Measures measures) {
        super("Url fetch error " + measures);
        this.mStatus = measures;
    }
}
