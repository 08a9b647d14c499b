/*
 * Dispatches one active-tab-shown callback to one of several owners, chosen by typeId when the
 * observer is built. The target must have the type that typeId expects, or the cast in onShown
 * throws ClassCastException. Id 0 closes the open tab-folder sheet. Id 1 links an Alice page tab
 * to its parent tab's web contents. Id 2 and every other id pass the event to Alice web UI
 * controllers.
 */
package com.yandex.browser.tabs.tablist;

import J.N;

import androidx.tracing.TraceApp;

import com.yandex.alice.quark.AliceTabCapabilityController;
import com.yandex.alice.scenario.PageScenario;
import com.yandex.browser.alice.webui.AliceWebUiController;
import com.yandex.browser.alice.webui.AliceWebUiControllerInitializer;
import com.yandex.browser.config.NativePretendingSitesUrlHelper;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.helpers.ActiveTabObserver;
import com.yandex.browser.tablist.view.grid.folder.TabFolderBottomSheet;

import org.chromium.content_public.browser.WebContents;

public final class AliceWebUiActiveTabObserver implements ActiveTabObserver {
    /**
     * Selects the branch in onShown: 0, 1, 2, or any other value, which goes to the initializer
     * branch.
     */
    public final int typeId;
    public final Object target;

    public AliceWebUiActiveTabObserver(Object owner, int typeId) {
        this.typeId = typeId;
        this.target = owner;
    }

    @Override
    public final void onShown() {
        switch (typeId) {
            case 0: {
                // A null lastDialog means no sheet is stored, so nothing is closed.
                TabFolderBottomSheet lastDialog = ((TabFolderBottomsheetController) target).tabFolderSessionnessObserver.lastDialog;
                if (lastDialog != null) {
                    lastDialog.closeWithoutAnimation();
                }
                return;
            }
            case 1: {
                AliceTabCapabilityController controller = (AliceTabCapabilityController) target;
                TabController activeTab = controller.activeTabProvider.getValue();
                if (activeTab != null) {
                    WebContents webContents = activeTab.getWebContents();
                    // Only an active tab with web contents on an Alice URL is handled; any other
                    // tab is left untouched.
                    if (webContents != null && NativePretendingSitesUrlHelper.isAliceUrl(activeTab.getUrl())) {
                        TabController parentTab = activeTab.getParentTab();
                        WebContents parentWebContents = parentTab != null ? parentTab.getWebContents() : null;
                        TabController parentTabForUrl = activeTab.getParentTab();
                        // parentIsAlice is computed even when there is no parent; in that case
                        // parentWebContents is null, so the else branch runs whatever this value
                        // is.
                        boolean parentIsAlice = NativePretendingSitesUrlHelper.isAliceUrl(parentTabForUrl != null ? parentTabForUrl.getUrl() : null);
                        // Link the Alice tab to a non-Alice parent page, otherwise detach it.
                        if (parentWebContents != null && !parentIsAlice) {
                            // The last scenario is read first and passed, with the tab's web
                            // contents, to TraceApp.processScenario after the two N calls.
                            PageScenario lastScenario = controller.aliceTabPageScenarioHolder.lastScenario;
                            N.MmidFLi7(webContents);
                            N.MrZXqE0M(webContents, parentWebContents);
                            TraceApp.processScenario(controller.pageScenarioDelegate, webContents, lastScenario);
                        } else {
                            N.MG1GZHbX(webContents);
                        }
                    }
                }
                return;
            }
            case 2:
                ((AliceWebUiController) target).showIfNeededForActiveTab();
                return;
            default:
                ((AliceWebUiControllerInitializer) target).maybeCreateForActiveTab();
                return;
        }
    }
}
