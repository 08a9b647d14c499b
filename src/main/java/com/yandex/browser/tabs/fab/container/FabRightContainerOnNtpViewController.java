/*
 * Fab container for the new tab page. Its visibility state is a BarrierHolder built from the tab
 * page, the fullscreen state, the view provider, the welcome-screen observer and the optional
 * controller. Its registered fab list holds at most the scroll-down fab. It also resolves an extra
 * bottom margin and registers a further listener on the view provider that receives this
 * controller and the theme helper.
 */
package com.yandex.browser.tabs.fab.container;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lazy.LazyUtils$$ExternalSyntheticLambda0;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.tabs.fab.Fab;
import com.yandex.browser.tabs.fab.scroll.FabScrollViewProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchplugin.navigation.toolbar.AliceButtonWarmupper$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.welcome.WelcomeScreenFinishedObserverBridge;

import yads.ThemeHelper;

public final class FabRightContainerOnNtpViewController extends FabContainerViewController {

  /**
   * In pixels, resolved once from a dimension resource at construction.
   */
  public final int mExtraMarginBottom;

  public FabRightContainerOnNtpViewController(@NonNull YandexBrowserMainActivity activity,
                                       @NonNull SearchAppTabPageFacade tabPageFacade,
                                       @NonNull FullscreenState fullscreenState,
                                       @NonNull FabRightContainerOnNtpViewProvider viewProvider,
                                       @NonNull Lazy dragContoller,
                                       @NonNull FabRightContainerDimensionsProvider dimensionsProvider,
                                       @NonNull final ThemeHelper themeHelper,
                                       @NonNull WelcomeScreenFinishedObserverBridge welcomeScreenObserver,
                                       @NonNull Optional aliceCloudFabGoneController) {
    // The touch controller lazy comes from LazyUtils$$ExternalSyntheticLambda0 with argument 0,
    // and the BarrierHolder serves as the visibility state that updateContainerVisibility reads.
    super(
        activity, viewProvider, createFabList(),
        new LazyUtils$$ExternalSyntheticLambda0(0), dragContoller,
        new BarrierHolder(tabPageFacade, fullscreenState, viewProvider, welcomeScreenObserver, aliceCloudFabGoneController),
        dimensionsProvider
    );

    {
      final Resources resources = activity.getResources();
      mExtraMarginBottom = resources.getDimensionPixelSize(R.dimen.bro_fab_alice_ntp_extra_margin_bottom);
    }

    viewProvider.addListener(new AliceButtonWarmupper$$ExternalSyntheticLambda0(5, this, themeHelper));
  }

  @NonNull
  private static List<Class<? extends Fab>> createFabList() {
    int capacity = 1;
    @NonNull final ArrayList<Class<? extends Fab>> typesList = new ArrayList<>(capacity);
    Object tabGroupSyncUiEnabled = CompositeConditions.isTabGroupSyncUiEnabled$delegate;
    Config.isBrowser();
    if (Features.SCROLL_DOWN_FAB.isEnabled()) {
      // FabScroll.getFabClass() answers with its view provider's class, so that class is registered.
      typesList.add((Class) FabScrollViewProvider.class);
    }

    return typesList;
  }

  /**
   * Ignores the flag, so this container does not follow omnibox collapse.
   */
  @Override
  public void setFollowOmniboxCollapse(boolean followOmniboxCollapse) {
  }
}
