/*
 * Adapts one stored object to two callback roles, casting it to the type each method needs.
 * handleUri copies the return intent from its params onto that object and reports the URI as not
 * handled. getPreloadItems reads a wrapper reachable from the object and treats its list as
 * covering absolute positions start through start+size−1. It returns the single item at the
 * requested position, or an empty list when the position is outside that range.
 */
package ru.yandex.searchplugin.translate;

import android.net.Uri;

import com.yandex.alice.AliceUriHandler;
import com.yandex.browser.lib.alice.AliceIntentProvider;
import com.yandex.browser.passman.unlock.PasswordDialogBodyController$TextProviderWrapper;
import com.yandex.smartcamera.docscanner.base.DocScannerAuthProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import okhttp3.logging.Utf8AppKt;

import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.video.list_player_manager.model.MediaData;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import yads.ExamplesAdapterDelegate;
import yads.mx$$ExternalSyntheticLambda0;

public final class TranslateTtsListenerImpl implements DocScannerAuthProvider, AliceUriHandler {
    /**
     * Typed as Object; each method casts it, so the wrong runtime type fails with
     * ClassCastException at call time.
     */
    public final Object eventDispatcher;

    public TranslateTtsListenerImpl(Object eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    @Override
    public boolean handleUri(Uri uri, AliceUriHandler.Params params) {
        AliceIntentProvider aliceIntentProvider = ((AliceIntentProvider)this.eventDispatcher);
        aliceIntentProvider.mAliceReturnIntent = params.returnIntent;
        // Always reports the URI as not handled; the stored intent is the only effect.
        return false;
    }

    /**
     * Holds an empty CopyOnWriteArrayList instead of a caller-supplied object.
     */
    public TranslateTtsListenerImpl() {
        this.eventDispatcher = new CopyOnWriteArrayList<>();
    }

    public List getPreloadItems(int i) {
        DivServices div = (DivServices) ((ExamplesAdapterDelegate) this.eventDispatcher).divServices;
        PasswordDialogBodyController$TextProviderWrapper wrapper = (PasswordDialogBodyController$TextProviderWrapper) div.promo;
        IntProgression indices;
        if (wrapper != null) {
            // Each read of the wrapper's list is preceded by this call with its text provider.
            Utf8AppKt.verifyMainThread(false, (Signal) wrapper.mTextProvider);
            int start = wrapper.mEncryptionReason;
            // until excludes the end, so start 5 with 3 items gives positions 5..7.
            indices = RangesKt.until(start, ((ArrayList) wrapper.mContext).size() + start);
            if (indices == null) {
                indices = IntRange.Companion.getEMPTY();
            }
        } else {
            indices = IntRange.Companion.getEMPTY();
        }
        // Inclusive check on the absolute position; with no wrapper, the empty range rejects every
        // i.
        if (i <= indices.getLast() && indices.getFirst() <= i) {
            wrapper = (PasswordDialogBodyController$TextProviderWrapper) div.promo;
            // Re-reads promo; if it is now null, the message is passed on and null is returned
            // instead of a list.
            if (wrapper == null) {
                mx$$ExternalSyntheticLambda0.m$2("Should call updateItems first!");
                return null;
            }
            Utf8AppKt.verifyMainThread(false, (Signal) wrapper.mTextProvider);
            // Converts the absolute position to a list index: i 6 with start 5 reads element 1.
            return Collections.singletonList((MediaData) ((ArrayList) wrapper.mContext).get(i - wrapper.mEncryptionReason));
        }
        return CollectionsKt.emptyList();
    }

}
