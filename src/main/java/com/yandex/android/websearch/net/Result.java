package com.yandex.android.websearch.net;

/** What a request's parser makes of a response; an invalid result counts as a failed request. */
public interface Result {
    boolean isValid();
}
