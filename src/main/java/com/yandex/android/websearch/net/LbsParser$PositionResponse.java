/*
 * Successful LBS result: accept ignores the visitor and returns the parsed LbsPosition.
 */
package com.yandex.android.websearch.net;

public final class LbsParser$PositionResponse extends LbsParser$ResponseBase {
    public final LbsPosition data;

    public LbsParser$PositionResponse(LbsPosition data) {
        this.data = data;
    }

    @Override
    public final Object accept(LbsParser visitor) {
        return data;
    }
}
