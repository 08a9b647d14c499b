package com.yandex.browser.infobars;

import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.asynclayoutinflater.view.AsyncLayoutInflater;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater$InflateRequest;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater$InflateThread;
import androidx.camera.core.impl.Quirks;
import androidx.core.util.Consumer;
import androidx.datastore.core.SimpleActor;

import com.bumptech.glide.load.resource.gif.GifFrameLoader;
import com.bumptech.glide.load.resource.gif.GifFrameLoader$DelayTarget;
import com.google.android.material.snackbar.SnackbarManager$SnackbarRecord;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.powersavingmode.PowerSavingModeInfoBar;
import com.yandex.browser.stories.Yatagan$StoriesComponent;
import com.yandex.browser.tabs.books.BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1;
import com.yandex.browser.utils.WeakHandler;
import com.yandex.smartcam.tracking.IDetectionTrackingSession;
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingController;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

import kotlin.Lazy;

import ru.rustore.sdk.pushclient.delivery.l;
import ru.yandex.mt.async.HandlerFutureTask$ResultWrapper;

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
            case 1: {
                AsyncLayoutInflater asyncLayoutInflater = (AsyncLayoutInflater) this.target;
                AsyncLayoutInflater$InflateRequest inflateRequest =
                        (AsyncLayoutInflater$InflateRequest) message.obj;
                // If the view was not inflated before it reached here, inflate it on this thread.
                if (inflateRequest.view == null) {
                    inflateRequest.view =
                            inflateRequest.mInflater.inflate(inflateRequest.resid, null, false);
                }
                AsyncLayoutInflater$InflateThread inflateThread = asyncLayoutInflater.mInflateThread;
                BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1 onInflateFinishedListener =
                        inflateRequest.callback;
                View view = inflateRequest.view;
                int resid = inflateRequest.resid;
                WebView webView = (WebView) onInflateFinishedListener.f$0;
                ((HashSet) webView.loadingTask).remove(resid);
                if (((HashSet) webView.container).contains(resid)) {
                    Object delegate = webView.delegate;
                    ((SparseArray) delegate).put(resid, view);
                    ((HashSet) webView.container).remove(resid);
                }
                inflateThread.getClass();
                // The request is cleared before it goes back to the pool, so a reused request
                // carries no stale callback, inflater or view.
                inflateRequest.callback = null;
                inflateRequest.mInflater = null;
                inflateRequest.mHandler = null;
                inflateRequest.resid = 0;
                inflateRequest.view = null;
                inflateThread.mRequestPool.release(inflateRequest);
                return true;
            }
            case 2: {
                GifFrameLoader gifFrameLoader = (GifFrameLoader) this.target;
                int what = message.what;
                // what 1 delivers a ready frame. what 2 clears the target yet reports false. Any
                // other what is unhandled.
                if (what == 1) {
                    gifFrameLoader.onFrameReady((GifFrameLoader$DelayTarget) message.obj);
                    return true;
                } else if (what != 2) {
                    return false;
                } else {
                    GifFrameLoader$DelayTarget delayTarget = (GifFrameLoader$DelayTarget) message.obj;
                    gifFrameLoader.requestManager.clear(delayTarget);
                    return false;
                }
            }
            case 3: {
                int what = message.what;
                if (what != 0) {
                    return false;
                }
                SimpleActor simpleActor = (SimpleActor) this.target;
                SnackbarManager$SnackbarRecord snackbarRecord =
                        (SnackbarManager$SnackbarRecord) message.obj;
                // Under the lock, a timeout cancels the record only if it is the current or the
                // next one. A record that is neither is ignored.
                synchronized (simpleActor.scope) {
                    Object currentRecord = simpleActor.messageQueue;
                    SnackbarManager$SnackbarRecord currentSnackbarRecord =
                            (SnackbarManager$SnackbarRecord) currentRecord;
                    if (currentSnackbarRecord != snackbarRecord) {
                        Object nextRecord = simpleActor.remainingMessages;
                        SnackbarManager$SnackbarRecord nextSnackbarRecord =
                                (SnackbarManager$SnackbarRecord) nextRecord;
                        if (nextSnackbarRecord == snackbarRecord) {
                            simpleActor.cancelSnackbarLocked(snackbarRecord, 2);
                        }
                    } else {
                        simpleActor.cancelSnackbarLocked(snackbarRecord, 2);
                    }
                }
                return true;
            }
            case 4: {
                ArrayList quirks = ((Quirks) this.target).mQuirks;
                int size = quirks.size();
                int index = 0;
                // The size is read once, and every entry in the list is dismissed in order.
                while (index < size) {
                    Object infoBar = quirks.get(index);
                    index++;
                    ((PowerSavingModeInfoBar) infoBar).dismissJavaOnlyInfoBar();
                }
                return true;
            }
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
                l callbacks = (l) this.target;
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
                    Consumer consumer = (Consumer) callbacks.a;
                    if (consumer != null) {
                        consumer.accept(result);
                    }
                    // The completion runnable runs after the result consumer, and only if set.
                    Runnable runnable = (Runnable) callbacks.c;
                    if (runnable != null) {
                        runnable.run();
                    }
                    // All three callbacks are cleared after an outcome, so a later message finds
                    // nothing to call.
                    callbacks.b = null;
                    callbacks.a = null;
                    callbacks.c = null;
                    return true;
                }
                Throwable error = (Throwable) message.obj;
                Consumer errorConsumer = (Consumer) callbacks.b;
                if (errorConsumer != null) {
                    errorConsumer.accept(error);
                }
                // The completion runnable also runs after an error.
                Runnable runnable = (Runnable) callbacks.c;
                if (runnable != null) {
                    runnable.run();
                }
                callbacks.b = null;
                callbacks.a = null;
                callbacks.c = null;
                return true;
            }
        }
    }
}
