package com.yandex.browser.navigation.urlloader;

import com.yandex.browser.LoadUriParamsProvider;
import com.yandex.browser.lib.tab.params.LoadUriParams;

/**
 * Encapsulate the process of loading the url, with all the resulting consequences, which are more complicated than just loading the url in the next tab.
 */
public interface UrlLoader {
  void openUrl(LoadUriParams params);
  /**
   * The provider variant lets params be built only when the browser is ready to load them.
   */
  void openUrl(LoadUriParamsProvider paramsProvider);
}
