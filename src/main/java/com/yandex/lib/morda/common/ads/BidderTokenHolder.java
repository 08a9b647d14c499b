/*
 * Holds a bidder token; while it is null, requests carry none.
 */
package com.yandex.lib.morda.common.ads;

public final class BidderTokenHolder {
    public String bidderToken;
}
