/*
 * Handles each step of the menu's expansion for one of two owners, picked by classId. With 0 the
 * target is a MenuSwitchController, and each step moves its progress bar and pip view. Any other
 * id treats the target as a WebSearcher whose fields hold the sliding menu view provider, an
 * interpolator, the expand controller and a status bar manager. That branch fades the menu's
 * shadow view and keeps the menu's status bar colour override in step with the same interpolated
 * value.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.base.utils.BoundedInterpolator;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.omnibarmenu.sliding.MenuExpandController;
import com.yandex.omnibarmenu.sliding.MenuExpandController$MenuExpansionListener;

public final class MenuSwitchController$ExpansionStepListener implements MenuExpandController$MenuExpansionListener {
  public final int classId;

  public final Object target;

  public MenuSwitchController$ExpansionStepListener(final Object target, final int classId) {
    this.classId = classId;
    this.target = target;
  }

  @Override
  public final void onStep() {
    switch (this.classId) {
      case 0:
        ((MenuSwitchController) this.target).moveProgressBarAndPip();
        break;
      default:
        final WebSearcher webSearcher = (WebSearcher) this.target;
        final SlidingMenuViewProvider viewProvider = (SlidingMenuViewProvider) webSearcher.mUrlLoader;
        // Nothing is touched until the menu view exists, so early steps are ignored.
        if (viewProvider.isViewPrepared()) {
          float interpolation = ((BoundedInterpolator) webSearcher.mSearchReportManager).getInterpolation(((MenuExpandController) webSearcher.mSearchEnginesManagerWrapper).expandStep);
          // The shadow view is filled in by getView(), so it is built first when the field is
          // still null.
          if (viewProvider.mShadowView == null) {
            viewProvider.getView();
          }
          viewProvider.mShadowView.setAlpha(interpolation);
          // Only an interpolation of exactly 0 removes the MENU override. Any other value, for
          // example 0.3, replaces it with one built from the current colour and 0.3.
          if (Float.compare(0.0f, interpolation) == 0) {
            ((StatusBarManager) webSearcher.mTabScopedGroup).removeOverride(StatusBarColorSource.MENU);
          } else {
            StatusBarManager statusBarManager = (StatusBarManager) webSearcher.mTabScopedGroup;
            statusBarManager.putOverride(0, StatusBarColorSource.MENU, new StatusBarColorOverride(statusBarManager.getCurrent(), interpolation));
          }
        }
        break;
    }
  }
}
