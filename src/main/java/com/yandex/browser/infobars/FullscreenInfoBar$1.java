package com.yandex.browser.infobars;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.core.util.Consumer;

import com.yandex.browser.stories.Yatagan$StoriesComponent;
import com.yandex.browser.utils.WeakHandler;
import com.yandex.smartcam.tracking.IDetectionTrackingSession;
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingController;

import java.lang.ref.WeakReference;

import kotlin.Lazy;

import ru.yandex.mt.async.HandlerFutureTask$ResultWrapper;
import ru.yandex.mt.async.TinyWorkerCallbacks;

// Shared Handler.Callback; classId selects how the target handles messages.
public final class FullscreenInfoBar$1 implements Handler.Callback {
    public final int classId;

    public final Object target;

    public FullscreenInfoBar$1(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    public FullscreenInfoBar$1(WeakHandler handler) {
        this.classId = 5;
        this.target = new WeakReference<>(handler);
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.classId) {
            // Timeout from FullscreenInfoBar: dismiss it.
            case 0:
                ((FullscreenInfoBar) this.target).dismissJavaOnlyInfoBar();
                return true;
            // Kinds 1 to 3 were copies of library handlers (AsyncLayoutInflater's inflate
            // finisher, GifFrameLoader's frame handler, SnackbarManager's timeout) that no file
            // creates: cut.
            // Kind 4 (dismissing every power saving mode bar of one shared group) is created by
            // no file: cut.
            case 5: {
                // The handler is held through a weak reference. Once it is gone, the message is
                // reported as unhandled.
                WeakHandler weakHandler = (WeakHandler) ((WeakReference) this.target).get();
                return weakHandler != null && weakHandler.mCallback.handleMessage(message);
            }
            case 6: {
                Yatagan$StoriesComponent component = (Yatagan$StoriesComponent) this.target;
                Handler handler = (Handler) component.mRotationConfig;
                Object lazy = component.mStoriesVisibilityObservableInstance;
                int what = message.what;
                // what 0 announces text. what 1 refreshes the tracking session if it still exists.
                // Any other what returns false.
                if (what != 0) {
                    if (what != 1) {
                        return false;
                    }
                    IDetectionTrackingSession trackingSession = (IDetectionTrackingSession)
                            ((TextCoreTrackingController) component.mStoriesPagerViewProviderInstance).trackerSessionRef.get();
                    if (trackingSession != null) {
                        trackingSession.refresh();
                    }
                    return true;
                }
                String text = (String) message.obj;
                // arg1 > 0 asks for a follow-up refresh. arg2 > 0 cuts off current speech before
                // announcing.
                boolean refresh = message.arg1 > 0;
                boolean interrupt = message.arg2 > 0;
                // Nothing is announced while accessibility is off, but a refresh may still be
                // queued.
                if (((AccessibilityManager) ((Lazy) lazy).getValue()).isEnabled()) {
                    if (interrupt) {
                        ((AccessibilityManager) ((Lazy) lazy).getValue()).interrupt();
                    }
                    ((View) component.mStoriesPagerScrollerInstance).announceForAccessibility(text);
                }
                // At most one refresh is queued. While a message 1 is pending, another is not
                // added.
                if (refresh && !handler.hasMessages(1)) {
                    handler.sendMessage(handler.obtainMessage(1));
                    return true;
                }
                return true;
            }
            default: {
                TinyWorkerCallbacks callbacks = (TinyWorkerCallbacks) this.target;
                int what = message.what;
                // what -1 carries an error and what 1 a result. Any other what is ignored but
                // still reported as handled.
                if (what != -1) {
                    if (what != 1) {
                        return true;
                    }
                    HandlerFutureTask$ResultWrapper resultWrapper =
                            (HandlerFutureTask$ResultWrapper) message.obj;
                    Object result = resultWrapper.result;
                    Consumer consumer = callbacks.resultConsumer;
                    if (consumer != null) {
                        consumer.accept(result);
                    }
                    // The completion runnable runs after the result consumer, and only if set.
                    Runnable runnable = callbacks.completion;
                    if (runnable != null) {
                        runnable.run();
                    }
                    // All three callbacks are cleared after an outcome, so a later message finds
                    // nothing to call.
                    callbacks.errorConsumer = null;
                    callbacks.resultConsumer = null;
                    callbacks.completion = null;
                    return true;
                }
                Throwable error = (Throwable) message.obj;
                Consumer errorConsumer = callbacks.errorConsumer;
                if (errorConsumer != null) {
                    errorConsumer.accept(error);
                }
                // The completion runnable also runs after an error.
                Runnable runnable = callbacks.completion;
                if (runnable != null) {
                    runnable.run();
                }
                callbacks.errorConsumer = null;
                callbacks.resultConsumer = null;
                callbacks.completion = null;
                return true;
            }
        }
    }
}
