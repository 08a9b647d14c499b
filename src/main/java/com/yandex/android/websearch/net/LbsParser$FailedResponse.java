package com.yandex.android.websearch.net;

public final class LbsParser$FailedResponse extends LbsParser$ResponseBase {
    // 0: the response could not be parsed, 1: the response code was not OK.
    public final int kind;

    public LbsParser$FailedResponse(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object accept(LbsParser visitor) {
        // Both kinds give null, so a visitor cannot tell them apart through accept.
        switch (kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }
}
