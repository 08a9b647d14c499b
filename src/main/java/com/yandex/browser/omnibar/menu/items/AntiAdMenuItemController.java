/*
 * Lazily creates one static anti-ad menu item with a fixed title, icon, "ad hide submenu" stat
 * string and an info string. Clicks are routed through a MenuItemClickListener bound to this
 * controller. The constructor only stores the collaborators.
 */
package com.yandex.browser.omnibar.menu.items;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.menu.items.antiad.AntiAdMenuItemShowingController;
import com.yandex.browser.omnibar.menu.MenuItemClickListener;
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.StaticOmnibarMenuItem;
import com.yandex.yazeka.R;

public final class AntiAdMenuItemController extends LazyOmnibarMenuItemProvider {
  public final OmnibarMenuResourceProvider mResourceProvider;
  public final Lazy mMenuController;
  public final AntiAdMenuItemShowingController mAntiAdMenuItemShowingController;
  public final Activity mActivity;

  @Override
  public final Object create() {
    String title = mResourceProvider.getString(80);
    Drawable icon = mResourceProvider.getDrawable(10);
    return new StaticOmnibarMenuItem(title, icon, "ad hide submenu",
        new MenuItemClickListener(this, 7),
        false,
        Integer.valueOf(R.string.bro_menu_anti_ad_info),
        384
    );
  }

  /**
   * The activity parameter is typed as the main activity, but it is kept only as a plain Activity.
   */
  public AntiAdMenuItemController(OmnibarMenuResourceProvider resourceProvider,
                                  Lazy menuController,
                                  AntiAdMenuItemShowingController antiAdMenuItemShowingController,
                                  YandexBrowserMainActivity activity) {
    mResourceProvider = resourceProvider;
    mMenuController = menuController;
    mAntiAdMenuItemShowingController = antiAdMenuItemShowingController;
    mActivity = activity;
  }
}
