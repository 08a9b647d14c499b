/*
 * Pairs an integer status with a single PersonInfo, which may be null, as one immutable result.
 */
package com.yandex.browser.personalinfo.models;

import androidx.annotation.Nullable;

public final class GetInfoResponse {

    public final int status;
    @Nullable public final PersonInfo personInfo;

    public GetInfoResponse(int status, @Nullable PersonInfo personInfo) {
        this.status = status;
        this.personInfo = personInfo;
    }
}
