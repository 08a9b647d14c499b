/*
 * Holds one public mutable flag for whether the tab list allows the animation.
 */
package com.yandex.browser.omnibar.bars.address.view;

public final class ExternalTitlebarViewAnimationLimiter {
  public boolean mIsAnimationAllowedByTabList;
}
