/*
 * Routes a URI to a handler chosen by a kind id fixed at construction. With id 0 the stored object
 * is a list of handlers, tried in order until one accepts the URI. Any other id forwards the URI
 * to an AssistantWizard. The wizard constructor also adds a listener bound to this instance to the
 * device state provider's listener list.
 */
package com.yandex.alice.impl;

import android.net.Uri;

import com.yandex.alice.assistant.AssistantWizard;
import com.yandex.alicekit.core.interfaces.UriHandler;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.AbstractMap$$ExternalSyntheticLambda0;

import yads.AliceDeviceStateProvider;
import com.yandex.alicekit.core.interfaces.UriOpenParams;

public final class AliceEngineUriHandler implements UriHandler {
    /**
     * Picks the branch in handleUri, and the two-argument constructor relies on the caller to pair
     * it with a matching handlers object.
     */
    public final /* synthetic */ int $r8$classId;
    public final Object handlers;

    public AliceEngineUriHandler(Object obj, int i) {
        this.$r8$classId = i;
        this.handlers = obj;
    }

    public AliceEngineUriHandler(AssistantWizard assistantWrapper, AliceDeviceStateProvider deviceStateProvider) {
        this.$r8$classId = 3;
        this.handlers = assistantWrapper;
        AbstractMap$$ExternalSyntheticLambda0 abstractMap$$ExternalSyntheticLambda0 = new AbstractMap$$ExternalSyntheticLambda0(this, 24);
        // The cast assumes the provider's listeners field is a CopyOnWriteArrayList and throws
        // ClassCastException otherwise.
        var copyOnWriteArrayList = (CopyOnWriteArrayList) deviceStateProvider.listeners;
        copyOnWriteArrayList.add(abstractMap$$ExternalSyntheticLambda0);
    }

    @Override
    public final boolean handleUri(Uri uri, UriOpenParams debugSettings) {
        int i = this.$r8$classId;
        Object obj = this.handlers;
        switch (i) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                int size = arrayList.size();
                // The first handler that returns true stops the loop, so with three handlers where
                // the second accepts, the third is never called; an empty list returns false.
                for (int i2 = 0; i2 < size; i2++) {
                    if (((UriHandler) arrayList.get(i2)).handleUri(uri, debugSettings)) {
                        return true;
                    }
                }
                return false;
            // Kinds 1 (the image search's handler) and 2 (the music bar's) moved to
            // ImageSearchConfigurationProvider$AliceUriHandler and MusicBarSwitch$AliceUriHandler.
            // Any id other than 0 lands here, so handlers must then be an AssistantWizard.
            default:
                return ((AssistantWizard) obj).handleUri(uri);
        }
    }
}
