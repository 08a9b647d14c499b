/*
 * Acts as a single object behind several unrelated callback interfaces. The methods include
 * stories gesture logging, a Firebase component factory, image-load and out-of-memory error hooks,
 * an always-empty media chunk iterator, a file-replacement policy and key-pair generator lookup.
 * The classId given at construction is the only state, and only create() reads it, to choose which
 * object to build. The static helpers logUi and isIotUrl need no instance. logUi is shared by the
 * gesture callbacks, and isIotUrl matches a URL against the IoT link criteria.
 */
package com.yandex.browser.base;

import com.yandex.images.ImagesLogger;

import android.content.Context;

import androidx.camera.core.internal.CameraUseCaseAdapter$$ExternalSyntheticLambda1;
import androidx.room.util.DBUtilApp;

import com.galraro.url.CommonUrl;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.common.model.RemoteModelManager$RemoteModelManagerRegistration;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.yandex.browser.CriticalDataLoadingErrorsIndicator;
import com.yandex.browser.debug.overlay.api.domain.repository.DebugOverlayRepository;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.stories.StoriesReporter;
import com.yandex.images.ImageLoadError$HTTP;
import com.yandex.iot.javacompat.LinkSupportCheckerCompat;

import flex.command.Command;

import java.io.File;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Collection;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;

import yads.b80;

public final class PopupState implements MediaChunkIterator,
        EngineWrapper,
        ComponentFactory,
        DebugOverlayRepository,
        CriticalDataLoadingErrorsIndicator,
        StoriesReporter,
        ImagesLogger.Backend
{
    /**
     * Fixed at construction and read only by create().
     */
    public final int classId;

    public PopupState(int classId) {
        this.classId = classId;
    }

    /**
     * Each gesture maps to one logUi call. The item id names the side ("right" or "left"), or no
     * side for hold. The gesture type is CLICK, SWIPE or HOLD.
     */
    @Override public void onTapOnSlideRight() {
        logUi("div stories right", "CLICK");
    }
    @Override public void onTapOnSlideLeft() {
        logUi("div stories left", "CLICK");
    }
    @Override public void onSwipeOnRight() {
        logUi("div stories right", "SWIPE");
    }
    @Override public void onSwipeOnLeft() {
        logUi("div stories left", "SWIPE");
    }
    @Override public void onHold() {
        logUi("div stories", "HOLD");
    }
    /**
     * Does nothing, so these errors are neither counted nor logged here.
     */
    @Override public void onOtherDataLoadingErrorOccured() {
    }

    /**
     * Returns true for any exception and any pair of files, so replacement is always allowed.
     */
    public boolean allowFileReplacement(Object exception, File from, File to) {
        return true;
    }

    // shouldDeactivateInRoaming()/shouldDeactivateInPowerSavingMode() (kind 25, the zero-serp
    // activation config) moved to com.yandex.browser.jetweb.ZeroSerpPreloader$ActivationConfig.

    @Override
    public Object create(ComponentContainer container) {
        // Only classId 5 builds a RemoteModelManager. Every other id, including 0, gets a
        // SharedPrefManager.
        switch (classId) {
            case 5: {
                // Gathers every registration bound under the unqualified registration class into
                // one set, possibly empty, and the manager is built from that set.
                Set set = container.setOf(Qualified.unqualified(RemoteModelManager$RemoteModelManagerRegistration.class));
                return new RemoteModelManager(set);
            }
            default:
                // The container must be able to supply a Context, because the get result is cast
                // and passed straight to the constructor.
                return new SharedPrefManager((Context) container.get(Context.class));
        }
    }

    @Override
    public void logException(final OutOfMemoryError exception) {
        if (DBUtilApp.assertsAreIgnored()) {
            return;
        }
        exception.getMessage();
    }

    @Override
    public void logError(final String errorMessage, final b80 event) {
        // Rate-limited responses (HTTP 429) are not reported.
        if (event instanceof ImageLoadError$HTTP && ((ImageLoadError$HTTP) event).code != 429) {
            // Events that are not HTTP load errors are skipped as well. For example, code 404
            // reaches this call, while a timeout event of another type does not.
            RedirLogReporter.logServiceError("image", "image_load_error", "Error loading an image", null,
                    new CameraUseCaseAdapter$$ExternalSyntheticLambda1(7, errorMessage, event));
        }
    }

    // getIcon() (kind 20, the external cache warning layout) moved to
    // Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$NeurobrowserCacheWarnLayout.

    @Override
    public boolean next() {
        // Returning false means the iterator is empty from the start. Callers therefore have no
        // current chunk, and both time getters throw NoSuchElementException.
        return false;
    }

    @Override
    public long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public long getChunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    public static void logUi(String itemId, String gestureType) {
        // Every UI action is tagged with the fixed source "MORDA" as its third argument.
        Command.getLogsProvider().logUiAction(itemId, gestureType, "MORDA");
    }

    // open() (kind 12, the custom tab's Alice delegate) moved to
    // Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$NoOpContextAliceDelegate.

    public static boolean isIotUrl(String str) {
        // Each criterion gets its own freshly built CommonUrl from str, and the loop stops at the
        // first criterion that returns true.
        Iterable<Function1<CommonUrl, Boolean>> iterable = (Iterable<Function1<CommonUrl, Boolean>>) LinkSupportCheckerCompat.criteria;
        // Only an empty Collection skips the loop. Other iterables are always walked, and if none
        // of their criteria match, the method falls through to false.
        if (!(iterable instanceof Collection) || !((Collection<?>) iterable).isEmpty()) {
            for (Function1<CommonUrl, Boolean> function1 : iterable) {
                if (((Boolean) function1.invoke(new CommonUrl(str))).booleanValue()) {
                    return true;
                }
            }
        }
        return false;
    }

    // name() (kind 7, OmicronEnvironment.BETA) is built in OmicronEnvironment itself.

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider lookup. Either branch throws
        // NoSuchAlgorithmException if the algorithm is unavailable.
        if (provider == null) {
            return KeyPairGenerator.getInstance(algorithm);
        }
        return KeyPairGenerator.getInstance(algorithm, provider);
    }

    // The constructors of kinds 10, 18 and 26 moved to
    // com.yandex.alice.ui.cloud2.AliceCloud2Controller$PendingDirectivesHandler,
    // com.yandex.browser.root.ClearDataRoot$OverlayRepository and
    // com.yandex.browser.DivSovetnikComponentImpl$ActivityState.
}
