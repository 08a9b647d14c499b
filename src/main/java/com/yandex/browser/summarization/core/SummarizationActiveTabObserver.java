/*
 * Routes active-web-contents change events to one of two receivers, selected by lambdaId. For id 0
 * it rebinds the SummarizationActiveTabImpl navigation waiter to the new WebContents, then passes
 * the old and new components to each registered video facade observer. For any other id it
 * forwards the new WebContents, or null, to a native call together with the Alice page chat's own
 * WebContents.
 */
package com.yandex.browser.summarization.core;

import J.N;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl;
import com.yandex.browser.alice.AlicePageChatTabHelperBridge;
import com.yandex.browser.alice.webui.pagechat.AliceWebUiPageChatTabHelper;
import com.yandex.browser.lib.tab.TabActiveWebContents$Observer;
import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade$1;
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent;

import org.chromium.content_public.browser.WebContents;

public final class SummarizationActiveTabObserver implements TabActiveWebContents$Observer {
  // 0: receiver is a SummarizationActiveTabImpl; otherwise an AliceWebUiPageChatTabHelper.
  public final int lambdaId;
  /**
   * Cast according to lambdaId at dispatch time; a receiver of the wrong type fails with
   * ClassCastException.
   */
  public final Object receiver;

  public SummarizationActiveTabObserver(Object obj, int i) {
    this.lambdaId = i;
    this.receiver = obj;
  }

  @Override
  public final void onActiveWebContentsChanged(TabWebContentsComponent tabWebContentsComponent,
      TabWebContentsComponent tabWebContentsComponent2) {
    switch (lambdaId) {
      case 0:
        SummarizationActiveTabImpl summarizationActiveTabImpl = (SummarizationActiveTabImpl) this.receiver;
        // The old waiter is detached first so it no longer tracks the contents being replaced.
        NavigationWaiter navigationWaiter = summarizationActiveTabImpl.contentObserver;
        if (navigationWaiter != null) {
          navigationWaiter.observe(null);
        }
        WebContents updatedWebContents = null;
        if (tabWebContentsComponent2 != null) {
          updatedWebContents = tabWebContentsComponent2.getWebContents();
        }
        // If the new component or its WebContents is null, the field keeps pointing at the waiter
        // that was just detached.
        if (updatedWebContents != null) {
          summarizationActiveTabImpl.contentObserver = new NavigationWaiter(summarizationActiveTabImpl, updatedWebContents, 13);
        }
        // Each observer gets the same pair of components; a component that is not the search-app
        // implementation is passed as null.
        for (SummarizationVideoActiveTabFacade$1 next : (Iterable<SummarizationVideoActiveTabFacade$1>) summarizationActiveTabImpl.observable.observers) {
          Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl tabWebContent = 
            tabWebContentsComponent != null 
              && (tabWebContentsComponent instanceof Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl)
              ? (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl) tabWebContentsComponent 
              : null;
          Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl activeWebContent = 
            tabWebContentsComponent2 != null 
              && (tabWebContentsComponent2 instanceof Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl)
              ? (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl) tabWebContentsComponent2 
              : null;
          // The argument order is kept: first the previous component, then the newly active one,
          // each wrapped with the same tag.
          next.onTabChanged(
            new PushTokenHistograms(
              tabWebContent, 22
            ), 
            new PushTokenHistograms(
              activeWebContent, 22
            ));
        }
        return;
      default:
        // Nothing happens when the helper has no core bridge yet.
        AlicePageChatTabHelperBridge alicePageChatTabHelperBridge = ((AliceWebUiPageChatTabHelper) this.receiver).coreBridge;
        if (alicePageChatTabHelperBridge != null) {
          // The native call receives the bridge's chat WebContents and the new active WebContents,
          // which is null when the new component is null.
          N.M7iO06WZ(alicePageChatTabHelperBridge.mChatWebContents, tabWebContentsComponent2 != null ? tabWebContentsComponent2.getWebContents() : null);
          return;
        }
        return;
    }
  }
}
