/*
 * Image loader that passes its three arguments unchanged to DefaultDivImageLoader and adds nothing
 * of its own.
 */
package com.yandex.browser.morda.div;

import com.yandex.div.imageloader.DefaultDivImageLoader;

import javax.inject.Provider;

public final class DivCardImageLoader extends DefaultDivImageLoader {

  public DivCardImageLoader(Provider provider, String str, int i) {
    super(provider, str, i);
  }
}
