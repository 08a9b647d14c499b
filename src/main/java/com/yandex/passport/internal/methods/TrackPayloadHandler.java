/*
 * Declares four shared LazyParsable constants, each built from a fixed key, a boolean flag and
 * kind 1. Because write returns the key and parse ignores its input, an instance's text form is
 * just its key.
 */
package com.yandex.passport.internal.methods;

import com.yandex.android.websearch.net.cookies.LazyParsable;

public final class TrackPayloadHandler extends LazyParsable {
    public static final TrackPayloadHandler CLIENT_CREDENTIALS;
    public static final TrackPayloadHandler PASSPORT_ACCOUNT;
    public static final TrackPayloadHandler PUSH_DATA_KEY;
    public static final TrackPayloadHandler INSTANCE;
    static {
        // Only CLIENT_CREDENTIALS passes false as the flag; the other three pass true.
        CLIENT_CREDENTIALS = new TrackPayloadHandler("client-credentials", false, 1);
        PASSPORT_ACCOUNT = new TrackPayloadHandler("passport-account", true, 1);
        PUSH_DATA_KEY = new TrackPayloadHandler("push-data-key", true, 1);
        INSTANCE = new TrackPayloadHandler("track_payload", true, 1);
    }

    public TrackPayloadHandler(String key, boolean flag, int kind) {
        super(key, flag, kind);
    }

    /** The key is the whole string of a handler: there are no fields to fill from it. */
    @Override
    public void parse(String str) {
    }

    @Override
    public String write() {
        // For example, writing INSTANCE gives "track_payload", and parsing any string back leaves
        // the instance unchanged.
        return getKey();
    }
}
