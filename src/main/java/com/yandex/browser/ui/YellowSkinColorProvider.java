/*
 * Publishes, as LiveData, the status bar color override that the current page's yellow-skin style
 * asks for, or null when none applies. The constructor computes the first value at once and then
 * subscribes update to dark theme changes and to the tab lifecycle, so each later trigger
 * recomputes and republishes the override. update looks up the page's skin parameters by URL in
 * the web tab controller's map and turns their style into a StatusBarColorOverride.
 */
package com.yandex.browser.ui;

import android.graphics.Color;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.LazyWebTabController$1;
import com.yandex.browser.tabs.WebTabController;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.yellowskin.VersionedYellowSkinParams;
import com.yandex.browser.yellowskin.VersionedYellowSkinStyle;
import com.yandex.camera.CameraCaptureFlowDispatcher$context$1;

public final class YellowSkinColorProvider implements StatusBarTabColorProvider {
    public final Lazy webTabController;
    public final ChromiumTab chromiumTab;
    public final DarkTheme darkTheme;
    public final MutableLiveData colorData;
    /**
     * Read once from config; when true, yellow-skin colors are dropped while the dark theme is
     * enabled.
     */
    public final boolean ignoreYellowSkin;

    public YellowSkinColorProvider(Lazy providerImpl, ChromiumTab chromiumTab, DarkTheme darkTheme, TabLifecycleImpl tabLifecycleImpl, BroMapiFeature configProvider) {
        this.webTabController = providerImpl;
        this.chromiumTab = chromiumTab;
        this.darkTheme = darkTheme;
        this.colorData = new MutableLiveData();

        this.ignoreYellowSkin = ConfigCore.getParam_gJ3kvFI(configProvider, "ignore_yellowskin_colors", false);
        // Computed before any observer is added, so provide() already holds a value, possibly
        // null, right after construction.
        update();

        // One reference to update, shared by the dark theme and tab lifecycle observers below.
        CameraCaptureFlowDispatcher$context$1 updateRef = new CameraCaptureFlowDispatcher$context$1(0, this, YellowSkinColorProvider.class, "update", "update()V", 0, 24);

        darkTheme.addObserver(new YellowSkinColorProvider$$ExternalSyntheticLambda0(updateRef, 0));

        tabLifecycleImpl.addObserver(new LazyWebTabController$1(7, this, updateRef));
    }

    @Override
    public final LiveData provide() {
        return this.colorData;
    }

    public final void update() {
        boolean enabled;
        StatusBarColorOverride statusBarColorOverride;

        enabled = this.darkTheme.isEnabled();
        statusBarColorOverride = null;

        ChromiumTab chromiumTab = this.chromiumTab;

        // For example, dark theme on with the flag set, or a hidden tab, skips the lookup and
        // leaves the override null.
        if ((!enabled || !this.ignoreYellowSkin) && !chromiumTab.mIsHidden) {
            VersionedYellowSkinParams versionedYellowSkinParams;

            // An empty tab URL falls back to the URL the web tab controller reports, so the map is
            // still queried by a page address.
            if (chromiumTab.getUrl().mSpec.isEmpty()) {
                WebTabController controller = (WebTabController) this.webTabController.get();
                String spec = controller.getUrl();
                versionedYellowSkinParams = (VersionedYellowSkinParams) controller.mYellowSkinParams.get(spec);
            } else {
                WebTabController controller = (WebTabController) this.webTabController.get();
                String validSpecOrEmpty = chromiumTab.getUrl().getValidSpecOrEmpty();
                versionedYellowSkinParams = (VersionedYellowSkinParams) controller.mYellowSkinParams.get(validSpecOrEmpty);
            }

            if (versionedYellowSkinParams != null) {
                VersionedYellowSkinStyle versionedYellowSkinStyle = versionedYellowSkinParams.getYellowSkinStyle();
                if (versionedYellowSkinStyle != null) {
                    statusBarColorOverride = new StatusBarColorOverride(versionedYellowSkinStyle.getStatusBarAndOmniboxBackgroundColor(), versionedYellowSkinStyle.isLightStatusBarTheme(), 0.0f, false, Color.BLACK, null, false);
                }
            }
        }

        // Null is published too, which clears a previously set override.
        this.colorData.setValue(statusBarColorOverride);
    }
}
