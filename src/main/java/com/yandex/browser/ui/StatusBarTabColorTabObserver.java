/*
 * Implements four unrelated tab observers in one class, chosen by the classId each constructor
 * sets. With 0 it forwards show, hide, theme-color and web-contents-swap events to a
 * StatusBarTabColorObserver. With 1 it updates a DesktopModeIcon and keeps a NavigationWaiter on
 * the tab's current WebContents. With 2 it keeps a MediaSessionHelper$4 on the current WebContents
 * for a StrategyHandlerManager. With 3 it dismisses a dialog on destroy. Callbacks cast target,
 * owner and listener by classId, so each field must hold the type its classId expects.
 */
package com.yandex.browser.ui;

import androidx.camera.view.ColorObserverLambda;

import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.omnibar.bars.address.tray.icons.DesktopModeIcon;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.ChromiumTabChromeWebContentsDelegateAndroid;
import com.yandex.browser.uri.handler.v2.StrategyHandlerManager;
import com.yandex.browser.ytp.YtpActivationListener$ActivationHandler;

import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.components.browser_ui.media.MediaSessionHelper$4;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;
import org.chromium.ui.modaldialog.ModalDialogManager;
import org.chromium.ui.modelutil.PropertyModel;

public final class StatusBarTabColorTabObserver extends EmptyTabObserver {

    /**
     * Set once by the constructor (0 to 3). Callbacks with no case for the current value return
     * without doing anything.
     */
    public final int classId;
    public final Object target;
    /**
     * For classId 0 this is the StatusBarTabColorObserver. For 1 and 2 it is the observed
     * ChromiumTab. For 3 onDestroyed casts it to ModalDialogManager.
     */
    public Object owner;
    /**
     * For 0 this is the activation listener. For 1 it is the NavigationWaiter and for 2 the
     * MediaSessionHelper$4, and both are replaced when the tab's WebContents changes. For 3 it is
     * cast to the PropertyModel of the dialog to dismiss.
     */
    public Object listener;

    public StatusBarTabColorTabObserver(final DesktopModeIcon desktopModeIcon, final ChromiumTab tab) {
        super();
        this.classId = 1;
        this.target = desktopModeIcon;
        this.owner = tab;
        // Registers itself with the tab, unlike classId 0, whose creator adds it to the tab
        // lifecycle.
        tab.addObserver(this);
        final NavigationWaiter navigationWaiter = (NavigationWaiter)this.listener;
        if (navigationWaiter != null) {
            ((WebContentsObserver)navigationWaiter).observe((WebContents)null);
        }
        this.listener = null;
        // A tab without WebContents gets no NavigationWaiter until onWebContentsSwapped supplies
        // one.
        final WebContents webContents = tab.getWebContents();
        if (webContents != null) {
            this.listener = new NavigationWaiter(desktopModeIcon, webContents, 11);
        }
    }

    public StatusBarTabColorTabObserver(final StatusBarTabColorObserver owner, final YtpActivationListener$ActivationHandler listener, final ColorObserverLambda target) {
        super();
        this.classId = 0;
        this.owner = owner;
        this.listener = listener;
        // Does not register itself; StatusBarTabColorObserver adds it to the tab lifecycle right
        // after building it.
        this.target = target;
    }

    public StatusBarTabColorTabObserver(final StrategyHandlerManager target, final ChromiumTab tab) {
        super();
        this.classId = 2;
        this.target = target;
        this.owner = tab;
        tab.addObserver(this);
        final MediaSessionHelper$4 mediaSessionObserver = (MediaSessionHelper$4)this.listener;
        if (mediaSessionObserver != null) {
            ((WebContentsObserver)mediaSessionObserver).observe((WebContents)null);
        }
        final WebContents webContents = tab.getWebContents();
        if (webContents != null) {
            this.listener = new MediaSessionHelper$4(target, tab, webContents, 3);
        }
    }

    public StatusBarTabColorTabObserver(final ChromiumTabChromeWebContentsDelegateAndroid target) {
        super();
        this.classId = 3;
        // This constructor leaves owner and listener null. onDestroyed casts them to
        // ModalDialogManager and PropertyModel, so they must be set through the public fields
        // before the tab is destroyed.
        this.target = target;
    }

    @Override
    public void onDesktopModeStateChanged() {
        switch (this.classId) {
            case 1: {
                ((DesktopModeIcon)this.target).updateState(false);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void onDestroyed(final Tab tab) {
        switch (this.classId) {
            case 0: {
                final StatusBarTabColorObserver statusBarTabColorObserver = (StatusBarTabColorObserver)this.owner;
                // Unregisters the two listeners the StatusBarTabColorObserver constructor added,
                // so neither calls into that observer after the tab is gone.
                statusBarTabColorObserver.activator.removeActivationListener((YtpActivationListener$ActivationHandler)this.listener);
                statusBarTabColorObserver.colorProvider.provide().removeObserver((ColorObserverLambda)this.target);
                return;
            }
            case 2: {
                ((ChromiumTab)this.owner).removeObserver(this);
                final MediaSessionHelper$4 mediaSessionObserver = (MediaSessionHelper$4)this.listener;
                if (mediaSessionObserver != null) {
                    ((WebContentsObserver)mediaSessionObserver).observe((WebContents)null);
                }
                this.listener = null;
                return;
            }
            case 3: {
                ((ModalDialogManager)this.owner).dismissDialog(9, (PropertyModel)this.listener);
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void onDidChangeThemeColor() {
        switch (this.classId) {
            case 0: {
                ((StatusBarTabColorObserver)this.owner).updateStatusBarColor();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void onHidden(final ChromiumTab chromiumTab, final int n) {
        switch (this.classId) {
            case 0: {
                ((StatusBarTabColorObserver)this.owner).updateStatusBarColor();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void onShown(final Tab tab) {
        switch (this.classId) {
            case 0: {
                ((StatusBarTabColorObserver)this.owner).updateStatusBarColor();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public void onWebContentsSwapped(final ChromiumTab chromiumTab, final boolean b, final boolean b2) {
        switch (this.classId) {
            case 0: {
                ((StatusBarTabColorObserver)this.owner).updateStatusBarColor();
                return;
            }
            case 1: {
                // Detaches the waiter from the old WebContents before building one for the new
                // WebContents, so only the current contents is observed.
                final NavigationWaiter navigationWaiter = (NavigationWaiter)this.listener;
                if (navigationWaiter != null) {
                    ((WebContentsObserver)navigationWaiter).observe((WebContents)null);
                }
                this.listener = null;
                final WebContents webContents = ((ChromiumTab)this.owner).getWebContents();
                if (webContents != null) {
                    this.listener = new NavigationWaiter((DesktopModeIcon)this.target, webContents, 11);
                }
                return;
            }
            case 2: {
                // Same detach-and-rebind as case 1, with the StrategyHandlerManager and the tab
                // passed to the new MediaSessionHelper$4.
                final ChromiumTab ownerTab = (ChromiumTab)this.owner;
                final MediaSessionHelper$4 mediaSessionObserver = (MediaSessionHelper$4)this.listener;
                if (mediaSessionObserver != null) {
                    ((WebContentsObserver)mediaSessionObserver).observe((WebContents)null);
                }
                final WebContents webContents = ownerTab.getWebContents();
                if (webContents != null) {
                    this.listener = new MediaSessionHelper$4((StrategyHandlerManager)this.target, ownerTab, webContents, 3);
                }
                return;
            }
            default: {
                return;
            }
        }
    }
}
