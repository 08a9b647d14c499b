/*
 * Carries one request's Uri, payload and update cause. mElements is always the shared empty
 * immutable list, mFinished starts false and is the only mutable field, and toString returns just
 * the Uri string.
 */
package ru.yandex.searchplugin.morda;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class HomeHeavyRequest {
    public final List<Object> mElements = Collections.emptyList();
    public boolean mFinished = false;
    public final String mPayload;
    public final Uri mUri;
    public final MordaUpdateCause mUpdateCause;

    @Override
    public final String toString() {
        return this.mUri.toString();
    }

    public HomeHeavyRequest(Uri uri, String payload, MordaUpdateCause mordaUpdateCause) {
        this.mUri = uri;
        this.mPayload = payload;
        this.mUpdateCause = mordaUpdateCause;
    }
}
