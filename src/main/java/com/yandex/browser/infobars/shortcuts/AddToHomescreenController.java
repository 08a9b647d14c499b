package com.yandex.browser.infobars.shortcuts;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import org.chromium.content_public.browser.WebContents;

/**
 * The add-to-home-screen flow of one tab. The browser engine starts it for the attached web
 * contents and hands each prompt over as a {@link Mediator}; the shortcut info bar shows it.
 */
public final class AddToHomescreenController {
    public final ShortcutInfoBarControllerDelegate mShortcutDelegate;
    public final ShortcutInfoBarControllerFactory mInfoBarControllerFactory;
    public WebContents mWebContents;
    public Mediator mCurrentMediator;

    public AddToHomescreenController(ShortcutInfoBarControllerDelegate shortcutDelegate, ShortcutInfoBarControllerFactory infoBarControllerFactory) {
        mShortcutDelegate = shortcutDelegate;
        mInfoBarControllerFactory = infoBarControllerFactory;
    }

    public final void attachToWebContents(WebContents webContents) {
        mWebContents = webContents;
    }

    /** Drops the prompt in progress, if any, and the web contents. */
    public final void onOwnerAboutToBeDestroyed() {
        Mediator mediator = mCurrentMediator;
        if (mediator != null) {
            mediator.onViewDismissed();
        }
        mWebContents = null;
    }

    /**
     * One add-to-home-screen prompt: the page's title, url and icon, and the engine's handle of
     * the prompt (0 once the engine has let it go).
     */
    public static final class Mediator {
        public final AddToHomescreenController mController;
        public final Handler mHandler = new Handler(Looper.getMainLooper());
        public long mNativeAddToHomescreenMediator;
        public String mTitle;
        public String mUrl;
        public Bitmap mIcon;
        public boolean mIsMaskableIcon;

        public Mediator(AddToHomescreenController controller, long nativeAddToHomescreenMediator) {
            mController = controller;
            mNativeAddToHomescreenMediator = nativeAddToHomescreenMediator;
        }

        /** The prompt's view is gone: the controller no longer holds this prompt. */
        public final void onViewDismissed() {
            if (mController.mCurrentMediator == this) {
                mController.mCurrentMediator = null;
            }
        }
    }
}
