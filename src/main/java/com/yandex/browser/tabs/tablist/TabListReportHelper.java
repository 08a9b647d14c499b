/*
 * Holds tab-list reporting state: the tab model, active tab, tab and tab-manager reporters,
 * histogram helper, and flags for the current transition and deactivation. The constructor starts
 * with a transition animating, the list marked deactivated and a deactivation reason of 3. The
 * active tab holder is kept only through its ActiveTabProvider type. The activity is used only to
 * read the animation setting.
 */
package com.yandex.browser.tabs.tablist;


import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider;
import com.yandex.browser.report.reporter.TabReporter;
import com.yandex.browser.report.reporter.TabsManagerReporter;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;

public final class TabListReportHelper {

   public final TabModelAdapter mTabModel;
   public final ActiveTabProvider mActiveTab;
   public final TabsManagerReporter mTabsManagerReporter;
   public final TabReporter mTabReporter;
   public final TabListHistogramHelper mHistogramHepler;
   public final boolean mAnimationsEnabled;
   public boolean mAnimatingTransition;
   public boolean mWasDeactivated;
   public int mDeactivationReason;
   public TabSwitchToInfo mTabSwitchToInfo;
   public TabController mInitialTab;

   public TabListReportHelper(YandexBrowserMainActivity context, TabModelAdapter tabModel,
                              ActiveTabHolder activeTab, TabsManagerReporter tabsManagerReporter,
                              TabReporter tabReporter, TabListHistogramHelper histogramHepler) {

      this.mAnimatingTransition = true;
      this.mWasDeactivated = true;
      this.mDeactivationReason = 3;
      this.mTabModel = tabModel;
      this.mActiveTab = activeTab;
      this.mTabsManagerReporter = tabsManagerReporter;
      this.mTabReporter = tabReporter;
      this.mHistogramHepler = histogramHepler;

      // Read once here, so later changes to the system animation setting are not seen by this
      // object.
      mAnimationsEnabled = LeftSheetDelegateApp.areAnimationsEnabled(context);
   }



}
