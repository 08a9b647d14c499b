/*
 * Links one WebContents to its HintFromMetaTagObservable. When the web contents component is
 * created, it starts a TabHtmlTagExtractor over that WebContents. The extractor gets the sections
 * feature's placeholder_selector parameter (empty string by default), a URL filter bound to
 * isSuitableUrl, and two callbacks bound to this part.
 */
package com.yandex.browser.omnibar.bars.address.view;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SectionsFeature;
import com.yandex.browser.lib.tab.impl.webcontents.TabHtmlTagExtractor;
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentCreate;
import com.yandex.browser.morda.MordaAlicePromoLauncher$$ExternalSyntheticLambda0;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.TabControllerFragmentBasedLayout$1;

import org.chromium.content_public.browser.WebContents;

public final class HintFromMetaTagObservable$ContentPart implements WebContentsComponentCreate {
  public final HintFromMetaTagObservable tabPart;
  public final WebContents webContents;

  public HintFromMetaTagObservable$ContentPart(
      final WebContents webContents, final HintFromMetaTagObservable tabPart) {
    this.webContents = webContents;
    this.tabPart = tabPart;
  }

  @Override
  public final void onComponentCreate() {
    SectionsFeature feature = Features.SECTIONS;
    // Calling getClass only enforces a non-null feature constant before the parameter lookup.
    feature.getClass();
    // The extractor is constructed but not stored, so this object keeps no reference to it.
    new TabHtmlTagExtractor(this.webContents,
        ConfigCore.getParam_ErsxzFM(feature, "placeholder_selector", ""),
        new TabControllerFragmentBasedLayout$1(1, this, HintFromMetaTagObservable$ContentPart.class, "isSuitableUrl", "isSuitableUrl(Lorg/chromium/url/GURL;)Z", 0, 13),
        new DivPopup$$ExternalSyntheticLambda0(this, 11), new MordaAlicePromoLauncher$$ExternalSyntheticLambda0(this, 25));
  }
}
