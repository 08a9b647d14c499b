/*
 * Tracks the non-incognito active tab from an ActiveTabHolder and gives summarization code its
 * video helper, article helper and page URL. The constructor reads the holder's current tab and
 * attaches a NavigationWaiter to its web contents. It then stores the tab in activeTab, runs the
 * tab callback once if a tab exists, and finally registers that callback with the holder. Every
 * getter starts from activeTab and walks to the tab's active web contents, returning null when any
 * link in that chain is missing. Observers of the video facade type are kept in the shared
 * ObservableDelegate.
 */
package com.yandex.browser.summarization.core;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.newfavorites.NavigationWaiter;
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.summarization.core.article.SummarizationArticleTabHelper;
import com.yandex.browser.summarization.core.video.SummarizationVideoTabHelper;
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade$1;
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl;
import com.yandex.browser.summarization.internal.session.SummarizationSessionControllerImpl;
import com.yandex.browser.summarization.report.SummarizationReporter;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.yatagan.Optional;

import io.ktor.http.QueryAppKt;

import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;
import org.chromium.url.GURL;

public final class SummarizationActiveTabImpl implements Observable {
  /**
   * Holds the registered facade observers; addObserver and removeObserver pass straight through to
   * it.
   */
  public final ObservableDelegate observable;

  public final ActiveTabHolder activeTabProvider;

  /**
   * The tab every getter reads. It is set from the holder's non-incognito value, so it may be
   * null, and then each getter returns null.
   */
  public BaseTabController activeTab;

  /**
   * Watches the web contents of the tab. The previous waiter is detached before it is replaced, so
   * only one watches at a time.
   */
  public NavigationWaiter contentObserver;

  public final SummarizationActiveTabObserver activeWebContentsObserver;

  public SummarizationActiveTabImpl(ObservableDelegate observable,
      ActiveTabHolder activeTabProvider) {
    this.observable = observable;
    this.activeTabProvider = activeTabProvider;
    activeWebContentsObserver = new SummarizationActiveTabObserver(this, 0);
    SummarizationActiveTabCallback activeTabCallback = new SummarizationActiveTabCallback(this);
    // Only the non-incognito value is used. When it is null, no waiter is made and activeTab stays
    // null.
    BaseTabController notIncognitoValue = activeTabProvider.getNotIncognitoValue();
    if (notIncognitoValue != null) {
      TabComponent component = notIncognitoValue.getComponent();
      // A missing component leaves webContentComponent null, which skips the waiter setup below.
      TabWebContentsComponent webContentComponent = component != null ? (TabWebContentsComponent) component.getActiveWebContents().webContentComponent : null;
      if ((webContentComponent != null)) {
        WebContents webContent = webContentComponent.getWebContents();
        if (webContent != null) {
          WebContentsObserver webContentsObserver = this.contentObserver;
          // observe(null) stops the old waiter from following its contents before the field points
          // to the new one.
          if (webContentsObserver != null) {
            webContentsObserver.observe(null);
          }

          this.contentObserver = new NavigationWaiter(this, webContent, 13);
        }
      }
    }
    // Assigned even when the tab has no web contents and so got no waiter.
    this.activeTab = notIncognitoValue;

    // The holder is queried again here. onChange is called directly for a tab already present, and
    // only then is the callback registered with the holder.
    if (activeTabProvider.getNotIncognitoValue() != null) {
      activeTabCallback.onChange();
    }

    activeTabProvider.addObserver(activeTabCallback);
  }

  /**
   * Returns null if there is no tab or component, or if the web-content component is not the
   * search-app tab implementation. Both the video feature flag and the scoped preference must be
   * on; otherwise the empty Optional's value is returned.
   */
  public final SummarizationVideoTabHelper getVideoTabHelper() {
    BaseTabController activeTab = this.activeTab;
    if (activeTab != null) {
      TabComponent component = activeTab.getComponent();
      TabWebContentsComponent webContentComponent = component != null ? (TabWebContentsComponent) component.getActiveWebContents().webContentComponent : null;
      Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl mainTabHelper =
          webContentComponent instanceof Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl
              ? (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl) webContentComponent
              : null;
      if (mainTabHelper != null) {
        Optional helperOptional;
        if ( mainTabHelper.mYazekaAppMainApplicationComponent.mFeaturesVIDEO_SUMMARIZATION_isEnabled &&  mainTabHelper.videoSummarizationScopedPreferenceProviderIsVideoSummarizationPreferenceEnabled()) {
          SummarizationVideoTabHelper mSummarizationVideoTabHelperInstance =  mainTabHelper.mSummarizationVideoTabHelperInstance;
          // The helper is built on the first request and stored on the component. Later calls for
          // the same component reuse it instead of making another.
          if ( mSummarizationVideoTabHelperInstance == null) {
            ObservableDelegate delegate = new ObservableDelegate();
            WebContents webContents = mainTabHelper.mWebContents;
            Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl activityComponent =  mainTabHelper.mYazekaBrowserMainActivityComponent;
            SummarizationSessionControllerImpl sessionController = activityComponent.cacheSummarizationSessionControllerImpl();
            Optional dataModel;
            if ( mainTabHelper.mYazekaAppMainApplicationComponent.mFeaturesVIDEO_SUMMARIZATION_isEnabled) {
              SummarizationVideoDataModelImpl videoDataModel =  mainTabHelper.mYazekaAppMainApplicationComponent.cacheSummarizationVideoDataModelImpl();
              dataModel = new Optional(videoDataModel);
            } else {
              dataModel = Optional.Empty;
            }

            // The reporter gets the activity's cached session controller, the optional video data
            // model and a lazy provider built from the activity component.
            Lazy reporterProvider = new PilotActivityProviderImpl(activityComponent, 64, 12);
            SummarizationReporter reporter = new SummarizationReporter(sessionController, dataModel, reporterProvider);
            WebSearcher searcher =  mainTabHelper.cacheWebContentsLifecycleImpl();
            // The helper shares the component's web contents and its cached lifecycle object,
            // which is used here as the searcher.
            mSummarizationVideoTabHelperInstance = new SummarizationVideoTabHelper(delegate, webContents, reporter, searcher);
            mainTabHelper.mSummarizationVideoTabHelperInstance = mSummarizationVideoTabHelperInstance;
          }

          helperOptional = new Optional(mSummarizationVideoTabHelperInstance);
        } else {
          helperOptional = Optional.Empty;
        }

        return (SummarizationVideoTabHelper)helperOptional.value;
      }
    }
    return null;
  }

  /**
   * Follows the same chain as getVideoTabHelper but is gated only by the summarization feature
   * flag. The helper comes from the component's own cache rather than being built here.
   */
  public final SummarizationArticleTabHelper getArticleTabHelper() {
    BaseTabController activeTab = this.activeTab;
    if (activeTab != null) {
      TabComponent component = activeTab.getComponent();
      TabWebContentsComponent webContentComponent = component != null ? (TabWebContentsComponent) component.getActiveWebContents().webContentComponent : null;
      Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl mainTabHelper =
          webContentComponent instanceof Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl
              ? (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl) webContentComponent
              : null;
      if (mainTabHelper != null) {
        Optional helperOptional;
        if ( mainTabHelper.mYazekaAppMainApplicationComponent.mFeaturesSUMMARIZATION_isEnabled) {
          SummarizationArticleTabHelper articleTabHelper =  mainTabHelper.cacheSummarizationArticleTabHelper();
          helperOptional = new Optional(articleTabHelper);
        } else {
          helperOptional = Optional.Empty;
        }

        return (SummarizationArticleTabHelper)helperOptional.value;
      }
    }
    return null;
  }

  /**
   * Returns the last committed URL, so a navigation still pending does not change the result. With
   * no active tab or no current web contents the result is null.
   */
  public final GURL pageUrl() {
    BaseTabController activeTab = this.activeTab;
    GURL url = null;
    if ((activeTab != null)) {
      WebContents currentWebContents = QueryAppKt.getCurrentWebContents(activeTab);
      if (currentWebContents != null) {
        url = currentWebContents.getLastCommittedUrl();
      }
    }

    return url;
  }

  /**
   * Only SummarizationVideoActiveTabFacade$1 instances are accepted; any other object throws
   * ClassCastException at the cast.
   */
  @Override
  public final void addObserver(Object o) {
    SummarizationVideoActiveTabFacade$1 observer = (SummarizationVideoActiveTabFacade$1) o;
    this.observable.addObserver(observer);
  }

  @Override
  public final void removeObserver(Object o) {
    SummarizationVideoActiveTabFacade$1 observer = (SummarizationVideoActiveTabFacade$1) o;
    this.observable.removeObserver(observer);
  }
}
