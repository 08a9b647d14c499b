/*
 * Tears down a link-to-text generation that has failed. It records how long the attempt took,
 * reports the error to native code and to the service error log, and hands the waiting share
 * callback a null result. If a request was started, it sends a cancel message over the Blink
 * text-fragment receiver, then clears the request fields so a new attempt can begin. The fields
 * startGenerationLinkTimeMs, resultCallback, timeoutTask, textFragmentReceiver and
 * linkGenerationState are the state that onFailure reads and resets.
 */
package com.yandex.browser.lib.sharing.linktotext;

import J.N;

import android.os.RemoteException;

import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.utils.SystemClock;

import org.chromium.base.CancelableRunnable;
import org.chromium.blink.mojom.TextFragmentReceiver_Internal$Proxy;
import org.chromium.blink.mojom.TextFragmentReceiver_Internal$TextFragmentReceiverCancelParams;
import org.chromium.content.browser.selection.SelectionPopupControllerImpl;
import org.chromium.content_public.browser.RenderFrameHost;
import org.chromium.content_public.browser.WebContents;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.Struct;

import ru.yandex.mt.collections.Lists;
import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda2;

public final class LinkToTextCreator {

    /**
     * STATE_DEFAULT means no generation is in flight; STATE_STARTED is the only state in which
     * onFailure sends a cancel message.
     */
    private static final int STATE_DEFAULT = 1;
    private static final int STATE_STARTED = 2;

    public final WebContents webContents;
    public final SelectionPopupControllerImpl popupController;
    public final SystemClock clock;

    public long startGenerationLinkTimeMs;
    public HttpFormData resultCallback;
    public RenderFrameHost mainFrame;
    public CancelableRunnable timeoutTask;
    public TextFragmentReceiver_Internal$Proxy textFragmentReceiver;
    public int linkGenerationState;

    public LinkToTextCreator(final WebContents webContents,
            SelectionPopupControllerImpl popupController,
            SystemClock clock) {
        this.webContents = webContents;
        this.popupController = popupController;
        this.clock = clock;
        linkGenerationState = STATE_DEFAULT;
    }

    /**
     * Each step checks its own field for null first, so a failure can be reported whether or not a
     * callback, timeout task or receiver was ever set.
     */
    public final void onFailure(final int error, final RemoteException e) {
        // Elapsed time comes from System.currentTimeMillis, not the injected clock; for example a
        // start of 1000 and a current time of 1350 records 350 ms in the histogram.
        long duration = System.currentTimeMillis() - startGenerationLinkTimeMs;
        Lists.recordTimesHistogram(duration, "ABRO.Sharing.TimeToGenerateLinkToText");
        if (webContents != null) {
            N.MsDwTpRd(webContents, error);
        }
        HttpFormData result = resultCallback;
        if (result != null) {
            RedirLogReporter.logServiceError("text_selection_actions", "link_to_text_generation_error", "Failed to generate a link to the text", null, new FileRepositoryImpl$$ExternalSyntheticLambda2(error, e));
            // The callback receives null in place of a generated link.
            result.showShareDialog(null);
        }
        // The cancel goes out only in STATE_STARTED, and it must run before the proxy is closed
        // further down because it travels over that same proxy's message receiver.
        if (linkGenerationState == STATE_STARTED && textFragmentReceiver != null) {
            Struct params = new TextFragmentReceiver_Internal$TextFragmentReceiverCancelParams(8, 0);
            textFragmentReceiver.mHandler.mMessageReceiver.accept(params.serializeWithHeader(textFragmentReceiver.mHandler.mCore, new MessageHeader(0)));
        }
        CancelableRunnable cancelableRunnable = timeoutTask;
        if (cancelableRunnable != null) {
            // Clears the runnable wrapped by the pending timeout task, and the task reference is
            // dropped on the next line.
            cancelableRunnable.mRunnable = null;
        }
        timeoutTask = null;
        Interface$AbstractProxy proxy = textFragmentReceiver;
        if (proxy != null) {
            proxy.close();
        }
        textFragmentReceiver = null;
        resultCallback = null;
        // Returning to STATE_DEFAULT means a later failure without a new start sends no cancel.
        linkGenerationState = STATE_DEFAULT;
    }
}
