/*
 * Bridges a Chromium activity window to a lazily supplied render view, which provides the readback
 * offset and view, and to the hosting activity, which provides modal dialogs. The window registers
 * itself for render view lifecycle events when built, and tears down in onAfterDestroy rather than
 * onDestroy.
 */
package com.yandex.browser;

import android.app.Activity;
import android.view.View;

import com.yandex.browser.render.RenderView;
import com.yandex.browser.tabs.RenderViewLifecycleDispatcher;
import com.yandex.browser.tabs.RenderViewLifecycleObserver;
import com.yandex.yatagan.Lazy;

import org.chromium.chrome.browser.app.ChromeActivity;
import org.chromium.ui.KeyboardVisibilityDelegate;
import org.chromium.ui.base.ActivityWindowAndroid;
import org.chromium.ui.base.IntentRequestTrackerImpl;
import org.chromium.ui.modaldialog.ModalDialogManager;
import org.chromium.ui.permissions.AndroidPermissionDelegate;

public final class YandexWindow extends ActivityWindowAndroid implements RenderViewLifecycleObserver {
    /**
     * Cleared in onAfterDestroy, after which the readback getters fall back to defaults.
     */
    public Lazy mRenderViewLazy;

    public YandexWindow(Activity activity, AndroidPermissionDelegate permissionDelegate, IntentRequestTrackerImpl consentAsh, RenderViewLifecycleDispatcher rcvProvider, Lazy renderViewLazy) {
        super(activity, true, consentAsh);
        this.mPermissionDelegate = permissionDelegate;
        this.mRenderViewLazy = renderViewLazy;
        rcvProvider.observerList.addObserver(this);
    }

    @Override
    public final float getReadbackVerticalOffset() {
        // Null only after onAfterDestroy, so a late call gets zero offset instead of touching the
        // render view.
        if (this.mRenderViewLazy == null) {
            return 0.0F;
        }
        return ((RenderView) this.mRenderViewLazy.get()).getContentToSurfaceOffsetY();
    }

    @Override
    public final View getReadbackView() {
        if (this.mRenderViewLazy == null) {
            return null;
        }
        return ((RenderView) this.mRenderViewLazy.get()).getReadbackViewForMagnifier();
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onAfterDestroy() {
        this.mRenderViewLazy = null;
        // Resets the global keyboard delegate to a plain default instance before this window is
        // destroyed.
        KeyboardVisibilityDelegate.sInstance = new DefaultKeyboardVisibilityDelegate();
        destroy();
    }

    @Override
    public final ModalDialogManager getModalDialogManager() {
        Activity activity = (Activity) getActivity().get();
        if (activity instanceof ChromeActivity) {
            return ((ChromeActivity) activity).getModalDialogManager();
        }
        // A null activity also ends here, since instanceof is false for null.
        return null;
    }

    public static final class DefaultKeyboardVisibilityDelegate extends KeyboardVisibilityDelegate {
    }
}
