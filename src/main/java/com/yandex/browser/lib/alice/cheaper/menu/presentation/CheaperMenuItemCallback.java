/*
 * Handles two events for the price-comparison menu item, selected by classId, and returns Unit so
 * it can serve as a Kotlin Function0. Both variants log through the DataUsageStorage held in the
 * searcher's mUrlLoader, with the state's promo flag. The click variant also opens the state's URI
 * through an IntentHandler taken from the searcher's Lazy.
 */
package com.yandex.browser.lib.alice.cheaper.menu.presentation;

import android.content.Intent;
import android.net.Uri;

import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.lib.alice.cheaper.menu.CheaperMenuItemState;
import com.yandex.browser.lib.slidepanel.intent.IntentHandler;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.yatagan.Lazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.chromium.content_public.browser.WebContents;

public final class CheaperMenuItemCallback implements Function0 {
  // 0: click handler; otherwise the "shown" handler.
  public final int classId;
  public final WebSearcher searcher;
  public final CheaperMenuItemState state;

  public CheaperMenuItemCallback(
      WebSearcher webSearcher, CheaperMenuItemState cheaperMenuItemState, int classId) {
    this.classId = classId;
    this.searcher = webSearcher;
    this.state = cheaperMenuItemState;
  }

  public final Object invoke() {
    switch (this.classId) {
      case 0:
        // The URI is wrapped in an Intent only to be read back with getData below; a null
        // actionUri leaves getData null.
        Intent intent = new Intent();
        CheaperMenuItemState cheaperMenuItemState = this.state;
        intent.setData(cheaperMenuItemState.actionUri);
        WebSearcher webSearcher = this.searcher;
        DataUsageStorage dataUsageStorage = (DataUsageStorage) webSearcher.mUrlLoader;
        // The click is logged before the URI is checked, so a click with no URI is still recorded.
        dataUsageStorage.logMenuItemEvent("click", cheaperMenuItemState.isPromoActive);
        IntentHandler intentHandler =
            (IntentHandler) ((Lazy) webSearcher.mSearchEnginesManagerWrapper).get();
        // This throws NullPointerException if the lazy yields null, before any URI handling.
        intentHandler.getClass();
        Uri data = intent.getData();
        if (data != null) {
          WebContents activeWebContents = intentHandler.activeWebContents.getActiveWebContents();
          // A destroyed WebContents is treated like no active page, so the handler receives null
          // rather than a destroyed instance.
          if (activeWebContents == null || activeWebContents.isDestroyed()) {
            activeWebContents = null;
          }
          intentHandler.handleUri$lib_slidepanel(data, activeWebContents, null, null);
        }
        return Unit.INSTANCE;
      default:
        CheaperMenuItemState shownState = this.state;
        ((DataUsageStorage) this.searcher.mUrlLoader)
            .logMenuItemEvent("show", shownState.isPromoActive);
        return Unit.INSTANCE;
    }
  }
}
