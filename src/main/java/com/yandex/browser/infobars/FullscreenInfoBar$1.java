/*
 * Routes Handler messages through one Handler.Callback whose behaviour is fixed at construction by
 * an integer kind. Kind 0 dismisses a FullscreenInfoBar. Kind 5 forwards each message to a
 * WeakHandler's callback through a weak reference. Kind 6 uses a Yatagan$StoriesComponent's fields
 * to speak text for accessibility on what 0, and to refresh a tracking session on what 1. Any
 * other kind reports messages as unhandled.
 */
package com.yandex.browser.infobars;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.yandex.browser.stories.Yatagan$StoriesComponent;
import com.yandex.browser.utils.WeakHandler;
import com.yandex.smartcam.tracking.IDetectionTrackingSession;
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingController;

import java.lang.ref.WeakReference;

import kotlin.Lazy;

// Shared Handler.Callback; classId selects how the target handles messages.
public final class FullscreenInfoBar$1 implements Handler.Callback {
    /**
     * Set once at construction; handleMessage casts target to the type this kind expects, so a
     * target that does not match its kind throws ClassCastException when a message arrives.
     */
    public final int classId;

    public final Object target;

    public FullscreenInfoBar$1(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    /**
     * Keeps the handler only weakly, so this callback alone does not keep it reachable; kind 5
     * reads it back on every message.
     */
    public FullscreenInfoBar$1(WeakHandler handler) {
        this.classId = 5;
        this.target = new WeakReference<>(handler);
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.classId) {
            case 0:
                ((FullscreenInfoBar) this.target).dismissJavaOnlyInfoBar();
                return true;
            // Kinds 1 to 3 were copies of library handlers (AsyncLayoutInflater's inflate
            // finisher, GifFrameLoader's frame handler, SnackbarManager's timeout) that no file
            // creates: cut.
            // Kind 4 (dismissing every power saving mode bar of one shared group) is created by
            // no file: cut.
            case 5: {
                WeakHandler weakHandler = (WeakHandler) ((WeakReference) this.target).get();
                // After the handler has been collected, messages return false instead of being
                // forwarded.
                return weakHandler != null && weakHandler.mCallback.handleMessage(message);
            }
            case 6: {
                Yatagan$StoriesComponent component = (Yatagan$StoriesComponent) this.target;
                Handler handler = (Handler) component.mRotationConfig;
                Object lazy = component.mStoriesVisibilityObservableInstance;
                int what = message.what;
                // On what 0 text is announced, on what 1 the tracking session is refreshed, and
                // any other value returns false.
                if (what != 0) {
                    if (what != 1) {
                        return false;
                    }
                    // The session is also held weakly; if it is gone, no refresh happens, but the
                    // message still counts as handled.
                    IDetectionTrackingSession trackingSession = (IDetectionTrackingSession)
                            ((TextCoreTrackingController) component.mStoriesPagerViewProviderInstance).trackerSessionRef.get();
                    if (trackingSession != null) {
                        trackingSession.refresh();
                    }
                    return true;
                }
                String text = (String) message.obj;
                // arg1 and arg2 act as flags: any positive value turns one on, and zero or a
                // negative value leaves it off.
                boolean refresh = message.arg1 > 0;
                boolean interrupt = message.arg2 > 0;
                // Interrupting and announcing happen only while accessibility is enabled; the
                // refresh decision below does not depend on this.
                if (((AccessibilityManager) ((Lazy) lazy).getValue()).isEnabled()) {
                    if (interrupt) {
                        ((AccessibilityManager) ((Lazy) lazy).getValue()).interrupt();
                    }
                    ((View) component.mStoriesPagerScrollerInstance).announceForAccessibility(text);
                }
                // Coalesces refreshes: while a what 1 message is still queued on this handler,
                // none is added. Example: three announcements sent with arg1 = 1 before the queue
                // runs leave one refresh queued.
                if (refresh && !handler.hasMessages(1)) {
                    handler.sendMessage(handler.obtainMessage(1));
                    return true;
                }
                return true;
            }
            // The last kind (TinyWorkerCallbacks' result/error handler) moved into
            // TinyWorkerCallbacks.handleMessage; no file creates it here: cut.
            default:
                // Kinds without a branch here treat every message as unhandled.
                return false;
        }
    }
}
