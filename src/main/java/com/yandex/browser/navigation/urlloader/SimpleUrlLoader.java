/*
 * Sends page-load requests to the tab manager through a lazily obtained TabLoadHandler. When the
 * browser process is ready, the params go to maybeForceTabGroup and then load at once. Otherwise
 * the request is queued on the handler as a delayed loader.
 */
package com.yandex.browser.navigation.urlloader;

import android.net.Uri;

import com.yandex.browser.LoadUriParamsProvider;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.RestoringWebContentsLoadParams;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.RestoringTabLoadParams;
import com.yandex.browser.tabs.TabLoadHandler;
import com.yandex.browser.tabs.TabLoadHandler$DelayedUriParamsLoader;

public final class SimpleUrlLoader implements UrlLoader {
  public final Lazy mTabLoadHandler;

  @Override
  public final void openUrl(final LoadUriParamsProvider paramsProvider) {
    TabLoadHandler handler = (TabLoadHandler) mTabLoadHandler.get();
    if (handler.mBrowserLoadingController.isBrowserProcessReady()) {
      // The provider is asked for params only when the process is ready; otherwise the provider
      // itself is queued, tagged 1.
      LoadUriParams params = paramsProvider.getLoadUriParams();
      handler.maybeForceTabGroup(params);
      handler.mTabManager.load(params);

      return;
    }

    handler.enqueue(new TabLoadHandler$DelayedUriParamsLoader(paramsProvider, 1));
  }

  public SimpleUrlLoader(Lazy mTabLoadHandler) {
    this.mTabLoadHandler = mTabLoadHandler;
  }

  @Override
  public final void openUrl(LoadUriParams params) {
    Uri uri = params.mTarget;
    // An empty target is dropped unless the params restore a tab or web contents.
    if (Uri.EMPTY.equals(uri) && !(params instanceof RestoringTabLoadParams)
        && !(params instanceof RestoringWebContentsLoadParams)) {
      return;
    }

    TabLoadHandler handler = (TabLoadHandler) mTabLoadHandler.get();
    if (handler.mBrowserLoadingController.isBrowserProcessReady()) {
      handler.maybeForceTabGroup(params);
      handler.mTabManager.load(params);
      return;
    }

    // Unlike the provider overload, this queues the params themselves, tagged 0.
    handler.enqueue(new TabLoadHandler$DelayedUriParamsLoader(params, 0));
  }
}
