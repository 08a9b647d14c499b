/*
 * Presents the custom tab address bar view as a Bar. The view is fetched once at construction, and
 * the bar immediately asks the OmnibarSwitcher to show it with animation. The tab, show and hide
 * callbacks do nothing.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import android.view.View;

import androidx.annotation.NonNull;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.customtab.CustomTabAddressBarViewProvider;
import com.yandex.browser.omnibar.Bar;
import com.yandex.browser.omnibar.OmnibarSwitcher;

public final class PhoneAddressBarController implements TabDependenciesCreate, Bar {
  public final View mView;

  public PhoneAddressBarController(@NonNull final CustomTabAddressBarViewProvider customTabAddressBarViewProvider, @NonNull final OmnibarSwitcher omnibarSwitcher) {
    this.mView = customTabAddressBarViewProvider.getView();
    // mView is assigned first, so getView() already returns the view when the switcher is handed
    // this bar.
    omnibarSwitcher.showAnimated(this);
  }

  @Override
  public final void onTabDependenciesCreate() {
  }

  @Override
  public final View getView() {
    return this.mView;
  }

  @Override
  public final void onHide() {
  }

  @Override
  public final void onShow() {
  }
}
