/*
 * Immutable pair of token id and member id describing one SBP token binding.
 */
package com.yandex.xplat.payment.sdk;

public final class SbpTokenBindingInfo {

    public final String memberId;
    public final String tokenId;

    public SbpTokenBindingInfo(String tokenId, String memberId) {
        this.tokenId = tokenId;
        this.memberId = memberId;
    }
}
