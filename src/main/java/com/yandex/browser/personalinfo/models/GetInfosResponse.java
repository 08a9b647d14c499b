/*
 * Pairs an integer status with a list of PersonInfo; the list may be null and is stored as given,
 * without copying.
 */
package com.yandex.browser.personalinfo.models;

import androidx.annotation.Nullable;

import java.util.List;

public final class GetInfosResponse {

    public final int status;
    @Nullable public final List<PersonInfo> personInfos;

    public GetInfosResponse(int status, @Nullable List<PersonInfo> personInfos) {
        this.status = status;
        this.personInfos = personInfos;
    }
}
