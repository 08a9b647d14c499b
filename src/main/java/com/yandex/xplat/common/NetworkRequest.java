package com.yandex.xplat.common;

import okio.AsyncTimeout$Companion;

public interface NetworkRequest {
    /**
     * The HTTP method comes back as an int code rather than a name.
     */
    int method();

    String targetPath();

    AsyncTimeout$Companion encoding();

    MapJSONItem headersExtra();

    MapJSONItem urlExtra();

    MapJSONItem params();
}
