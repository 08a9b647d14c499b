/*
 * Declares a single method that returns an icon as an int.
 */
package com.yandex.browser.externalcache;

public interface ExternalCacheWarnInfoBarLayout {
  int getIcon();
}
