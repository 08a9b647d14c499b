/*
 * Provides a static "bug" menu item whose click sends feedback through a lazily obtained helper.
 * The click is skipped when the configured version tag equals 3.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.config.Config;
import com.yandex.browser.helpers.FeedbackHelperImpl;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.feedback.FeedbackHelper;

public final class BugMenuItemController extends StaticMenuItemProvider {
  public final Lazy mFeedbackHelper;

  @Override
  public final void onMenuItemClick() {
    // When the tag is 3 the click does nothing, and the feedback helper is never resolved.
    if (Config.sConfigCore.getVersionTag() != 3) {
      FeedbackHelper feedbackHelper = (FeedbackHelper) mFeedbackHelper.get();
      ((FeedbackHelperImpl) feedbackHelper).sendFeedback(0);
    }
  }

  public BugMenuItemController(OmnibarMenuResourceProvider resourceProvider, Lazy feedbackHelper) {
    // Resource keys, flags and the stat string "bug" are passed straight to the base provider,
    // which builds the item.
    super(resourceProvider, 6, 4, "bug", true, null, 0);
    mFeedbackHelper = feedbackHelper;
  }
}
