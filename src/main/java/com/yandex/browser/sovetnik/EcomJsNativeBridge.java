/*
 * Forwards page script callbacks into a shared event flow. Each method wraps its arguments, plus
 * two values read from the delegate, into a JsEvent and emits it without suspending. The
 * delegate's mCallback is used as a MutableSharedFlow, mRequests as a String and mCurrentRequest
 * as a WebContents. These are read at each call, not captured at construction, so later changes to
 * the delegate show up in later events. The result of tryEmit is ignored, so an event that the
 * flow cannot accept at once is not retried.
 */
package com.yandex.browser.sovetnik;

import J.N;

import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.lib.slidepanel.tab.JsEvent;

import kotlinx.coroutines.flow.MutableSharedFlow;

import org.chromium.base.JniOnceCallback;
import org.chromium.content_public.browser.WebContents;
import org.chromium.url.GURL;

public final class EcomJsNativeBridge {
  /**
   * The delegate is shared, not owned. This class only reads its fields and never writes them.
   */
  public final CacheRequestsQueue mDelegate;

  public EcomJsNativeBridge(CacheRequestsQueue cacheRequestsQueue, WebContents webContents) {
    this.mDelegate = cacheRequestsQueue;
    N.MLS6snqQ(this, webContents);
  }

  /**
   * The JniOnceCallback travels inside the event, so the collector of RequestPromoShow receives it
   * and is the only path shown for answering the page.
   */
  public final void canShowPromo(String str, JniOnceCallback callback) {
    ((MutableSharedFlow)this.mDelegate.mCallback).tryEmit(
      new JsEvent.RequestPromoShow(
        (String)this.mDelegate.mRequests,
        (WebContents)this.mDelegate.mCurrentRequest,
        str,
        callback
      )
    );
  }

  public final void closeDetails() {
    ((MutableSharedFlow)this.mDelegate.mCallback).tryEmit(
      new JsEvent.CloseDetails(
        (String)this.mDelegate.mRequests,
        (WebContents)this.mDelegate.mCurrentRequest
      )
    );
  }

  /**
   * HandleUrl, NotifyPromoShown and UpdateTabUiElements take the string before the WebContents,
   * while the other events take the WebContents second. Match each event's constructor order when
   * changing arguments.
   */
  public final void handleUrl(String str) {
    ((MutableSharedFlow)this.mDelegate.mCallback).tryEmit(
      new JsEvent.HandleUrl(
        (String)this.mDelegate.mRequests,
        str,
        (WebContents)this.mDelegate.mCurrentRequest
      )
    );
  }

  public final void notifyPromoShown(String str) {
    ((MutableSharedFlow)this.mDelegate.mCallback).tryEmit(
      new JsEvent.NotifyPromoShown(
        (String)this.mDelegate.mRequests,
        str,
        (WebContents)this.mDelegate.mCurrentRequest
      )
    );
  }

  public final void onOrchestratorDisabled() {
      ((MutableSharedFlow)this.mDelegate.mCallback).tryEmit(
      new JsEvent.OrchestratorDisabled(
        (String)this.mDelegate.mRequests,
        (WebContents)this.mDelegate.mCurrentRequest
      )
    );
  }

  public final void onOrchestratorEnabled() {
      ((MutableSharedFlow)this.mDelegate.mCallback).tryEmit(
      new JsEvent.OrchestratorEnabled(
        (String)this.mDelegate.mRequests,
        (WebContents)this.mDelegate.mCurrentRequest
      )
    );
  }

  // The second flag is not forwarded to the event.
  public final void onPageDeterminated(
      GURL url, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
    ((MutableSharedFlow)this.mDelegate.mCallback).tryEmit(
      new JsEvent.PageInSafeBrowsingDeterminate(
        (String)this.mDelegate.mRequests,
        (WebContents)this.mDelegate.mCurrentRequest,
        url,
        firstFlag,
        thirdFlag
      )
    );
  }

  public final void onUpdateContent(String str) {
    ((MutableSharedFlow)this.mDelegate.mCallback).tryEmit(
      new JsEvent.UpdateTabUiElements(
        (String)this.mDelegate.mRequests,
        str,
        (WebContents)this.mDelegate.mCurrentRequest
      )
    );
  }

  /**
   * The four strings are passed to OpenWebDetails in the order they arrive.
   */
  public final void openWebDetails(
      String first, String second, String third, String fourth) {
    ((MutableSharedFlow)this.mDelegate.mCallback).tryEmit(
      new JsEvent.OpenWebDetails(
        (String)this.mDelegate.mRequests,
        (WebContents)this.mDelegate.mCurrentRequest,
        first,
        second,
        third,
        fourth
      )
    );
  }
}
