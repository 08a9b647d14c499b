/*
 * Holds page-layout flags that are read back through getters, alongside getters that return fixed
 * values. notifySettingsChanged reaches the renderer through the attached bridge's contents, so
 * flag changes only reach the page once a bridge is set.
 */
package org.chromium.components.yandex.webview;

import org.chromium.content_public.browser.WebContents;

public final class WebSettings {
    public WebSettingsBridge mWebSettingsBridge;

    public boolean mLoadWithOverviewMode;
    public boolean mSupportMultipleWindows;
    public boolean mUseWideViewport;

    /**
     * Does nothing when no bridge is attached or its contents are destroyed, so it can be called
     * before attachment or after teardown.
     */
    public final void notifySettingsChanged() {
        if (mWebSettingsBridge != null
                && !mWebSettingsBridge.mWebContents.isDestroyed()) {
            mWebSettingsBridge.mWebContents.notifyRendererPreferenceUpdate();
        }
    }

    public final boolean isLoadWithOverviewMode() {
        return mLoadWithOverviewMode;
    }

    public final boolean isUseWideViewport() {
        return mUseWideViewport;
    }

    public final boolean getSupportMultipleWindows() {
        return mSupportMultipleWindows;
    }

    /**
     * From here on, the getters read no field and return constants, so these behaviours can't
     * differ between instances.
     */
    public final boolean isViewportMetaEnabled() {
        return true;
    }

    public final double getDeviceScaleAdjustment() {
        return 1.0;
    }

    public final boolean isShrinksStandaloneImagesToFit() {
        return false;
    }

    public final boolean isShouldClearDocumentBackground() {
        return false;
    }

    public final boolean isDisableAcceleratedSmallCanvases() {
        return true;
    }

    public final boolean isPictureInPictureEnabled() {
        return false;
    }
}
