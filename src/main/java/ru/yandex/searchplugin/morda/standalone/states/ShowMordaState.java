/*
 * Drives the morda (new-tab page) screen as an NtpState. It creates or reuses a
 * FlexNtpFragmentImpl stored under the tag "fragment_tag", shows or hides it together with the
 * standalone suggest view, and feeds incoming intents into the fragment's data-bundle handling.
 * The mordaFragment lazy is the pivot: isMordaShown, peekMordaFragmentApi, prepare and
 * onActivityDestroy check whether it is initialized, so they never create the fragment, while the
 * constructor, showMorda and handleIntentInternal force it. activate picks a path from
 * ActivationParams (image search, incognito morda, or regular morda or suggest), and deactivate
 * undoes visibility and observer registration. Shown state lives in the container view's
 * VISIBLE/GONE flag and is mirrored to MordaOnTopChangedObservable, the bottom navigation
 * controller and the gray bottom controls.
 */
package ru.yandex.searchplugin.morda.standalone.states;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.pdf.compose.PdfViewerLambda1;

import com.galraro.observerlist.ObserverList;
import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.android.websearch.QueryArgs;
import com.yandex.android.websearch.util.ListenerList$1;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl$FlexNtpFragmentComponentImpl;
import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.divntp.variables.ActiveMordaModeChangedListener;
import com.yandex.browser.firstscreen.FirstScreenCallbacks;
import com.yandex.browser.flexntp.FlexNtpViewDelegateImpl;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.morda.modes.ActiveMordaModeObservable;
import com.yandex.browser.morda.modes.ActiveMordaModeStore;
import com.yandex.browser.morda.modes.MordaMode;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.browser.popup.DeferredShowPopupManager;
import com.yandex.browser.search.PredefinedWebSearchSource;
import com.yandex.browser.search.WebSearchSource;
import com.yandex.browser.search.WidgetWebSearchSource;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.browser.uri.handler.UriHandlerManager;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.yazeka.attachments.presentation.YazekaOmniboxAttachmentsCustomFeature;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;
import com.yandex.searchapp.flexntp.FlexNtpFragmentImpl;
import com.yandex.searchapp.flexntp.FlexNtpLifecycleHandler;
import com.yandex.searchapp.flexntp.MordaUpdateEventHandler$observer$1;
import com.yandex.xplat.xflags.VarVertex;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import flex.engine.DocumentEngine;
import flex.engine.ui.content.ContentController;
import flex.parser.DocumentJsonProviderLambda;
import flex.scroll.ScrollBehavior$Instant;
import flex.utils.kotlin.CoroutinesDispatchers;

import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;


import ru.yandex.common.clid.ClidManager$4;
import ru.yandex.common.util.Views;
import ru.yandex.searchplugin.dialog.markwon.AliceStore$1;
import ru.yandex.searchplugin.event.morda.MordaOnTopChangedEvent;
import ru.yandex.searchplugin.event.morda.MordaOnTopChangedObservable;
import ru.yandex.searchplugin.event.navigation.OpenSearchTracker;
import ru.yandex.searchplugin.morda.standalone.ActivationParams;
import ru.yandex.searchplugin.morda.standalone.ActivityDelegate;
import ru.yandex.searchplugin.morda.standalone.InternalDataBundleHandler$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.morda.standalone.MordaFragmentApi;
import ru.yandex.searchplugin.morda.standalone.NtpView;
import ru.yandex.searchplugin.morda.standalone.StandaloneMordaFragmentProvider;
import ru.yandex.searchplugin.morda.standalone.StandaloneTabManager;
import ru.yandex.searchplugin.morda.standalone.flexntp.FlexNtpFragment;
import ru.yandex.searchplugin.morda.standalone.start.StartAppFragment;
import ru.yandex.searchplugin.morda.standalone.start.StartAppGrayBottomControlsController;
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewController;
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewControllerProvider;
import ru.yandex.searchplugin.navigation.NtpBottomNavigationToolbarCallbacks;
import ru.yandex.searchplugin.navigation.TabSuggestRequester;
import ru.yandex.searchplugin.navigation.suggest.zero.RawZeroSuggestStatus;
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationProxy;
import ru.yandex.searchplugin.navigation.toolbar.NtpBottomNavigationProxyImpl$LazyNtpBottomNavigationToolbarCallbacks;
import ru.yandex.searchplugin.navigation.toolbar.NtpBottomNavigationToolbarCallbacksImpl;
import ru.yandex.searchplugin.navigation.toolbar.NtpBottomNavigationToolbarVisibilityController;
import ru.yandex.searchplugin.persistent.QueryArgsWrapper;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.stories.DivStoriesViewController;
import ru.yandex.searchplugin.tabs.SearchAppTabManager;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.video.offline.ExoDownloaderFactory;


import yads.ImageRecognizer;

public final class ShowMordaState implements NtpState {
   public final ActivityDelegate activityDelegate;
   public final BottomNavigationProxy bottomNavigationProxy;
   public final NtpBottomNavigationToolbarVisibilityController bntVisibilityController;
   public final SearchAppTabManager tabManagerDelegate;
   public final StandaloneSuggestViewControllerProvider suggestViewController;
   public final StandaloneMordaFragmentProvider contentFragmentProvider;
   public final View mordaContainer;
   /**
    * Holds the morda fragment; it is built on first getValue() and unsynchronized
    * (LazyThreadSafetyMode.NONE), so every access must stay on one thread. isInitialized() is used
    * throughout as "the fragment exists".
    */
   public final Lazy mordaFragment;
   public final FragmentActivity activity;
   public final DivServices ntpFragmentTransactionsController;
   public final Optional incognitoDivVariableSetter;
   public final Optional aliceProDivVariableSetter;
   public final com.yandex.yatagan.Lazy imageSearchState;
   public final AlertDialogBuilder changeScreenReporter;
   public final ShowMordaState$ActivityLifecycleObserver activityLifecycleObserver;
   /**
    * Intent kept until the morda fragment exists. Only the latest one is kept, and
    * handleIntentInternal clears it.
    */
   public Intent pendingNtpIntent;
   public final FirstScreenCallbacks pendingIntentHandleListener;
   public final com.yandex.yatagan.Lazy statusBarManager;
   public final com.yandex.yatagan.Lazy navigationBarManager;
   public final com.yandex.yatagan.Lazy states;
   /**
    * Its main field is used as the OpenSearchTracker and its default_ field as the
    * MordaUpdateEventHandler observer that activate, deactivate and onActivityDestroy add and
    * remove.
    */
   public final CoroutinesDispatchers eventsRegistrar;
   public final Optional flexNtpFragmentFactory;
   /**
    * Incognito bar colour, read from resources once and shared by the two incognito bar override
    * lazies below.
    */
   public final Lazy incognitoColor$delegate;
   public final Optional grayBottomControlsController;
   /**
    * Snapshot of the INSTANT_SERP feature at construction; later flag changes do not affect this
    * instance.
    */
   public final boolean instantSerpEnabled;
   public final MordaOnTopChangedObservable mordaOnTopChangedObservable;
   public final Lazy incognitoStatusBarConfig$delegate;
   public final Lazy incognitoNavigationBarConfig$delegate;
   public final TabPageFacade tabPageFacade;
   public final Optional activeMordaModeStore;
   public final Optional yazekaOmniboxAttachmentsCustomFeature;
   /**
    * Tab group of the last non-incognito activation; incognito activations leave it unchanged, and
    * deactivate clears it.
    */
   public TabGroupId prevNonIncognitoTabGroupId;
   /**
    * When true, the next regular activate removes the image search fragment once and resets this
    * flag.
    */
   public boolean removeImageSearchFragmentOnActivation;
   /**
    * Last params passed through the regular activate path; the incognito and image-search paths do
    * not update it, and deactivate nulls it.
    */
   public ActivationParams prevMordaActivationParams;
   /**
    * Set only in the constructor, when a morda fragment already existed in the fragment manager.
    */
   public boolean mordaFragmentAddRequested;
   public final AliceStore$1 mordaLifecycleObserver;
   /**
    * Bound to the main looper, so image-search activation is deferred to a later main-thread
    * message rather than run inside activate.
    */
   public final Handler mainHandler;

   /**
    * Stores the collaborators and builds the lazies. If the fragment manager already holds a
    * matching morda fragment, it is adopted right away, so isMordaShown reflects the restored
    * container. The activity lifecycle observer is registered last.
    */
   public ShowMordaState(NtpView ntpView, YandexBrowserMainActivity activity, ActivityDelegate activityDelegate, BottomNavigationProxy bottomNavigationProxy, NtpBottomNavigationToolbarVisibilityController bntVisibilityController, SearchAppTabManager tabManager, StandaloneSuggestViewControllerProvider suggestViewController, StandaloneMordaFragmentProvider contentFragmentProvider, DivServices ntpFragmentTransactionsController, com.yandex.yatagan.Lazy states, com.yandex.yatagan.Lazy imageSearchState, Optional grayBottomControlsController, Optional incognitoDivVariableSetter, Optional aliceProDivVariableSetter, CoroutinesDispatchers eventsRegistrar, SearchAppTabPageFacade tabPageFacadeDelegate, Optional flexNtpFragmentFactory, MordaOnTopChangedObservable mordaOnTopChangedObservable, com.yandex.yatagan.Lazy statusBarManager, com.yandex.yatagan.Lazy navigationBarManager, Optional activeMordaModeStore, AlertDialogBuilder changeScreenReporter, Optional yazekaOmniboxAttachmentsCustomFeature) {
      this.activity = activity;
      this.activityDelegate = activityDelegate;
      this.bottomNavigationProxy = bottomNavigationProxy;
      this.bntVisibilityController = bntVisibilityController;
      this.tabManagerDelegate = tabManager;
      this.suggestViewController = suggestViewController;
      this.contentFragmentProvider = contentFragmentProvider;
      this.ntpFragmentTransactionsController = ntpFragmentTransactionsController;
      this.states = states;
      this.imageSearchState = imageSearchState;
      this.grayBottomControlsController = grayBottomControlsController;
      this.incognitoDivVariableSetter = incognitoDivVariableSetter;
      this.aliceProDivVariableSetter = aliceProDivVariableSetter;
      this.eventsRegistrar = eventsRegistrar;
      this.tabPageFacade = tabPageFacadeDelegate;
      this.flexNtpFragmentFactory = flexNtpFragmentFactory;
      this.mordaOnTopChangedObservable = mordaOnTopChangedObservable;
      this.statusBarManager = statusBarManager;
      this.navigationBarManager = navigationBarManager;
      this.activeMordaModeStore = activeMordaModeStore;
      this.changeScreenReporter = changeScreenReporter;
      this.yazekaOmniboxAttachmentsCustomFeature = yazekaOmniboxAttachmentsCustomFeature;
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.activityLifecycleObserver = new ShowMordaState$ActivityLifecycleObserver(this);
      this.mordaLifecycleObserver = new AliceStore$1(this, 4);
      // Reuses the tagged fragment when findCurrentMordaFragment accepts it, otherwise creates a
      // new FlexNtpFragmentImpl. Either way it wires the activity delegate, attaches
      // mordaLifecycleObserver and publishes the fragment to contentFragmentProvider.
      this.mordaFragment = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
         MordaFragmentApi fragment = this.findCurrentMordaFragment();
         if (fragment != null) {
            FlexNtpFragmentImpl existing = (FlexNtpFragmentImpl) fragment;
            // This runs while the lazy is still uninitialized, so isMordaShown is false and
            // hideMorda only resets the suggest view and returns early; the container itself is
            // not touched here.
            if (!existing.isAdded() || existing.isHidden()) {
               this.hideMorda(3, false);
            }
         }

         // The delegate is re-injected into a reused fragment as well, because a restored fragment
         // carries no reference to this activity's delegate; the optional callback lets the
         // fragment react to the injection.
         if (fragment != null) {
            FlexNtpFragmentImpl existing = (FlexNtpFragmentImpl) fragment;
            existing.activityDelegate = this.activityDelegate;
            if (existing.setActivityDelegateCallback != null) {
               existing.setActivityDelegateCallback.run();
            }
         }

         if (fragment == null) {
            // A new fragment can only be created when the flex factory is present; otherwise first
            // access of the lazy throws NoSuchElementException.
            if (!this.flexNtpFragmentFactory.isPresent()) {
               throw new NoSuchElementException("No value present");
            }

            FlexNtpFragmentImpl created = new FlexNtpFragmentImpl();
            fragment = created;
            created.activityDelegate = this.activityDelegate;
            if (created.setActivityDelegateCallback != null) {
               created.setActivityDelegateCallback.run();
            }

            // Only a newly created fragment goes through this transaction; a reused one is already
            // in the fragment manager.
            this.ntpFragmentTransactionsController.performTransaction(new DocumentJsonProviderLambda(10, this, fragment));
         }

         ((FlexNtpFragmentImpl) fragment).getLifecycle().addObserver(this.mordaLifecycleObserver);
         // The same object is published under FlexNtpFragment or StartAppFragment depending on
         // factory presence, mirroring the type check in findCurrentMordaFragment.
         if (this.flexNtpFragmentFactory.isPresent()) {
            this.contentFragmentProvider.currentTab = (FlexNtpFragment) fragment;
         } else {
            this.contentFragmentProvider.currentTab = (StartAppFragment) fragment;
         }

         return fragment;
      });
      this.mordaContainer = Views.findViewAndCast(R.id.app_tabs_main_container, ntpView);
      this.instantSerpEnabled = Features.INSTANT_SERP.isEnabled();
      this.pendingIntentHandleListener = new FirstScreenCallbacks(this, 10);
      this.incognitoColor$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> this.activity.getColor(R.color.color_applied_other_incognito_bars_light));
      this.incognitoStatusBarConfig$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> {
         int color = ((Number) this.incognitoColor$delegate.getValue()).intValue();
         // Status bar override in the incognito colour with black as the secondary colour; built
         // once and reused on every incognito activation.
         return new StatusBarColorOverride(color, false, 0.0F, false, Color.BLACK, null, false);
      });
      this.incognitoNavigationBarConfig$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new NavigationBarColorOverride(((Number) this.incognitoColor$delegate.getValue()).intValue(), false, null, false));
      // Forcing the lazy here makes a restored fragment adopt this state at once. After
      // initialization, hideMorda does act on the container, so a fragment that is detached or
      // hidden leaves the container GONE.
      if (this.findCurrentMordaFragment() != null) {
         FlexNtpFragmentImpl fragment = (FlexNtpFragmentImpl) this.mordaFragment.getValue();
         this.mordaFragmentAddRequested = true;
         if (!fragment.isAdded() || fragment.isHidden()) {
            this.hideMorda(3, false);
         }
      }

      // activate adds the same observer again; onActivityDestroy is where it is removed.
      activity.getLifecycle().addObserver(this.activityLifecycleObserver);
   }

   /**
    * Applies activation params. Image search only posts work and returns. An incognito morda
    * request is handled in its own branch and returns early, and does nothing when no incognito
    * setter is bound. All other requests leave incognito mode, show or hide the morda, sync the
    * suggest view, and update the bottom bar, tab count and remembered params.
    */
   @Override
   public final void activate(ActivationParams params) {
      Object attachmentsFeatureProvider = this.yazekaOmniboxAttachmentsCustomFeature.value;
      MordaUpdateEventHandler$observer$1 updateObserver = (MordaUpdateEventHandler$observer$1) this.eventsRegistrar.default_;
      OpenSearchTracker openSearchTracker = (OpenSearchTracker) this.eventsRegistrar.main;
      // The ClidManager$4 runnable posted with these params runs on a later main-looper turn;
      // nothing else in this method is applied for image search.
      if (params.mNeedImageSearch) {
         this.mainHandler.post(new ClidManager$4(19, this, params));
         return;
      }

      // Incognito path: sets the incognito div variable, starts the update observer, handles the
      // suggest view, applies incognito bar colours and shows the morda without clearing the
      // incognito variable.
      if (params.mNeedMorda && params.mTabGroupId.isIncognito()) {
         Config.isStartApp();
         if (this.incognitoDivVariableSetter.isPresent()) {
            openSearchTracker.addObserver(updateObserver);
            ((IncognitoDivVariableSetter) this.incognitoDivVariableSetter.get()).updateIncognitoGlobalVariable(true);
            // With instant SERP off this is always false, so showSuggest is called again even if
            // the suggest view is already visible.
            boolean isSuggestAlreadyShown = this.instantSerpEnabled && this.suggestViewController.getRightNow().isSuggestShown();
            if (!params.mNeedSuggest) {
               StandaloneSuggestViewController suggestViewController = this.suggestViewController.peek();
               if (suggestViewController != null) {
                  suggestViewController.hideSuggest("client_special");
               }
            } else {
               if (!isSuggestAlreadyShown) {
                  this.suggestViewController.getRightNow().showSuggest(params.mCurrentInput, params.mSearchContext, params.mWebSearchSource, params.mReasoningState);
               }

               if (params.mNeedVoiceSearch) {
                  this.suggestViewController.getRightNow().requestVoiceSearch(params.mNeedEmbeddedVoiceSearch, params.mWebSearchSource);
               }

               if (params.mNeedShowAttachmentsMenu) {
                  Provider provider = (Provider) attachmentsFeatureProvider;
                  if (provider != null) {
                     YazekaOmniboxAttachmentsCustomFeature feature = (YazekaOmniboxAttachmentsCustomFeature) provider.get();
                     if (feature != null) {
                        feature.showAttachmentsPopup();
                     }
                  }
               }
            }

            this.bntVisibilityController.updateStandaloneSuggest(false);
            this.bntVisibilityController.updateNtpClosed(false);
            // Bar colour overrides are applied only when edge-to-edge flex NTP is disabled; the
            // regular path removes the same two sources under the same condition.
            if (Features.EDGE_2_EDGE_FLEX_NTP.isDisabled()) {
               ((NavigationBarManagerImpl) this.navigationBarManager.get()).putOverride(0, NavigationBarColorSource.INCOGNITO_MORDA, (NavigationBarColorOverride) this.incognitoNavigationBarConfig$delegate.getValue());
               ((StatusBarManager) this.statusBarManager.get()).putOverride(0, StatusBarColorSource.INCOGNITO_MORDA, (StatusBarColorOverride) this.incognitoStatusBarConfig$delegate.getValue());
            }

            // Passing true keeps the incognito variable set just above; showMorda(false) would
            // reset it to false.
            this.showMorda(true);
         }
         // Returns even when no incognito setter exists, so an incognito morda request then
         // changes nothing.
         return;
      }

      // Leaves incognito mode: clears the variable, marks the NTP as closed for the bottom bar and
      // drops the incognito bar overrides, before the regular show below reopens it.
      if (this.incognitoDivVariableSetter.isPresent()) {
         ((IncognitoDivVariableSetter) this.incognitoDivVariableSetter.get()).updateIncognitoGlobalVariable(false);
         this.bntVisibilityController.updateNtpClosed(true);
         openSearchTracker.removeObserver(updateObserver);
         if (Features.EDGE_2_EDGE_FLEX_NTP.isDisabled()) {
            ((NavigationBarManagerImpl) this.navigationBarManager.get()).removeOverride(NavigationBarColorSource.INCOGNITO_MORDA);
            ((StatusBarManager) this.statusBarManager.get()).removeOverride(StatusBarColorSource.INCOGNITO_MORDA);
         }
      }

      // Removed above and added again here, so the update observer stays registered on every
      // regular activation whether or not an incognito setter exists.
      openSearchTracker.addObserver(updateObserver);
      // Restores the activity observer that onActivityDestroy may have removed.
      this.activity.getLifecycle().addObserver(this.activityLifecycleObserver);
      // Only when the MORDA_MODES parameter is on and a morda with suggest is requested: forces
      // the MAIN mode and tells each mode listener to refresh its variables. Nothing is notified
      // if MAIN is already active.
      if (ConfigCore.getParam_gJ3kvFI(Features.MORDA_MODES, "reset_active_mode_on_activation_with_suggest", false) && params.needMorda() && params.mNeedSuggest) {
         ActiveMordaModeStore store = (ActiveMordaModeStore) this.activeMordaModeStore.get();
         if (store.activeMode != MordaMode.MAIN) {
            store.activeMode = MordaMode.MAIN;
            Iterator iterator = ((ActiveMordaModeObservable) store.activeMordaModeObservable.get()).observableDelegate.observers.iterator();
            while (iterator.hasNext()) {
               ((ActiveMordaModeChangedListener) iterator.next()).controller.updateVariables$1();
            }
         }
      }

      // Shows the morda first, then asks the fragment to reset, unless the reset type is 7, in
      // which case onYaButtonClicked is skipped.
      if (params.needMorda()) {
         if (!params.mNeedSuggest) {
            Config.isStartApp();
         }

         this.showMorda(false);
         int mordaResetType = params.mResetMordaType;
         if (mordaResetType != 7) {
            ((FlexNtpFragmentImpl) this.mordaFragment.getValue()).onYaButtonClicked(mordaResetType, true, true);
         }
      } else {
         // Hiding keeps the suggest view only when instant SERP is enabled and the params ask for
         // suggest with SERP; otherwise hideMorda resets the suggest view too.
         this.hideMorda(1, this.instantSerpEnabled && params.mNeedSuggestWithSerp);
      }

      // Read again after the morda was shown or hidden, since hideMorda may have reset the suggest
      // view.
      boolean isSuggestAlreadyShown = this.instantSerpEnabled && this.suggestViewController.getRightNow().isSuggestShown();
      if (params.mNeedSuggest) {
         if (!isSuggestAlreadyShown) {
            this.suggestViewController.getRightNow().showSuggest(params.mCurrentInput, params.mSearchContext, params.mWebSearchSource, params.mReasoningState);
         }

         if (params.mNeedVoiceSearch) {
            this.suggestViewController.getRightNow().requestVoiceSearch(params.mNeedEmbeddedVoiceSearch, params.mWebSearchSource);
         }

         if (params.mNeedShowAttachmentsMenu) {
            Provider provider = (Provider) attachmentsFeatureProvider;
            if (provider != null) {
               YazekaOmniboxAttachmentsCustomFeature feature = (YazekaOmniboxAttachmentsCustomFeature) provider.get();
               if (feature != null) {
                  feature.showAttachmentsPopup();
               }
            }
         }
      } else {
         StandaloneSuggestViewController suggestViewController = this.suggestViewController.peek();
         if (suggestViewController != null) {
            suggestViewController.hideSuggestWithReset();
         }
      }

      // The standalone suggest flag is on only for suggest without morda; for example,
      // mNeedSuggest true with needMorda() true gives false.
      this.bntVisibilityController.updateStandaloneSuggest(params.mNeedSuggest && !params.needMorda());
      this.bntVisibilityController.updateNtpClosed(false);
      // The tab count is pushed to the bottom navigation on every regular activation.
      int activeListTabCount = this.tabManagerDelegate.mTabCountProvider.getActiveListTabCount();
      this.bottomNavigationProxy.updateTabCount(activeListTabCount);
      if (this.removeImageSearchFragmentOnActivation) {
         this.removeImageSearchFragmentOnActivation = false;
         ((ShowImageSearchState) this.imageSearchState.get()).removeFragment();
      }

      // For example, an incognito group id keeps the previous non-incognito id, while a regular id
      // replaces it.
      this.prevMordaActivationParams = params;
      TabGroupId nonIncognitoId = params.mTabGroupId.isIncognito() ? null : params.mTabGroupId;
      this.prevNonIncognitoTabGroupId = nonIncognitoId == null ? this.prevNonIncognitoTabGroupId : nonIncognitoId;
   }

   /**
    * Hides the suggest view and then the morda with the hint's reason, stops the update observer
    * and forgets the last activation params and tab group.
    */
   @Override
   public final void deactivate(NtpDeactivationParams hints) {
      StandaloneSuggestViewController suggestViewController = this.suggestViewController.peek();
      if (suggestViewController != null) {
         suggestViewController.hideSuggest("unknown");
      }

      // Passing false for keepSuggestView also resets any suggest view that remains.
      this.hideMorda(hints.hideReason, false);
      ((OpenSearchTracker) this.eventsRegistrar.main).removeObserver((MordaUpdateEventHandler$observer$1) this.eventsRegistrar.default_);
      this.prevMordaActivationParams = null;
      this.prevNonIncognitoTabGroupId = null;
   }

   /**
    * Records suggest visibility on the fragment if it exists, without creating it. While the morda
    * is shown, the morda is on top exactly when the suggest view is not visible.
    */
   @Override
   public final void setSuggestVisible(boolean suggestVisible) {
      MordaFragmentApi mordaFragment = this.peekMordaFragmentApi();
      if (mordaFragment != null) {
         ((FlexNtpFragmentImpl) mordaFragment).suggestShown = suggestVisible;
         if (this.isMordaShown()) {
            this.notifyAllMordaOnTopChanged(!suggestVisible);
         }
      }

      if (this.isMordaShown() && this.tabPageFacade.isNtpOpened() && !suggestVisible) {
         Config.isStartApp();
      }
   }

   @Override
   public final boolean isSuggestShown() {
      StandaloneSuggestViewController suggestViewController = this.suggestViewController.peek();
      return suggestViewController != null && suggestViewController.isSuggestShown();
   }

   /**
    * The first layer that can close wins: a visible suggest view, then the bottom navigation menu.
    * Nothing is consumed otherwise.
    */
   @Override
   public final boolean onBackPressed() {
      StandaloneSuggestViewController suggestViewController = this.suggestViewController.peek();
      if (suggestViewController != null && suggestViewController.isSuggestShown()) {
         this.changeScreenReporter.goBackFromCurrentScreen();
         suggestViewController.hideSuggest("back");
         // Closing the suggest view counts as handled only if the morda stays visible behind it;
         // otherwise false lets the back press fall through.
         return this.isMordaShown();
      }

      // Reaches the concrete toolbar callbacks through the lazy proxy; hideMenu returns true only
      // when it actually closed a menu.
      NtpBottomNavigationToolbarCallbacks toolbarCallbacks = this.bottomNavigationProxy.getBottomNavigationToolbarCallbacks();
      if (toolbarCallbacks != null) {
         NtpBottomNavigationToolbarCallbacksImpl callbacksImpl = ((NtpBottomNavigationProxyImpl$LazyNtpBottomNavigationToolbarCallbacks) toolbarCallbacks).proxy.mBottomNavigationToolbarCallbacks;
         if (callbacksImpl != null && callbacksImpl.hideMenu()) {
            return true;
         }
      }

      this.peekMordaFragmentApi();
      return false;
   }

   /**
    * Delivers the intent at once if the fragment exists. Otherwise the intent is parked, and
    * fragment lifecycle callbacks, registered recursively over child fragments, wait for the
    * fragment so pendingIntentHandleListener can deliver it.
    */
   @Override
   public final void handleIntent(Intent intent) {
      if (this.peekMordaFragmentApi() != null) {
         this.handleIntentInternal(intent);
         return;
      }

      this.pendingNtpIntent = intent;
      this.activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(this.pendingIntentHandleListener, true);
   }

   /**
    * Turns the intent's morda data bundle into actions on the fragment's lifecycle handler:
    * suggest, voice or Alice, smart camera, or a fallback URI. It then applies an optional morda
    * reset, hides stories, hands the bundle to the fragment, and resets the suggest view when
    * suggest was not requested.
    */
   public final void handleIntentInternal(Intent intent) {
      this.pendingNtpIntent = null;
      Bundle extras = intent.getExtras();
      Bundle mordaDataBundle;
      if (extras != null) {
         mordaDataBundle = extras.getBundle("EXTRA_MORDA_DATA_BUNDLE");
      } else {
         mordaDataBundle = null;
      }

      // Without an explicit bundle, only a start-in-suggest widget intent is handled, by building
      // a bundle that requests suggest with scope WIDGET; any other intent ends here.
      if (mordaDataBundle == null) {
         if (Device.isStartInSuggestFromWidget(intent)) {
            mordaDataBundle = new Bundle();
            mordaDataBundle.putBoolean("ARG_REQUEST_SUGGEST_VIEW", true);
            mordaDataBundle.putString("ARG_SOURCE_SCOPE", "WIDGET");
            if (mordaDataBundle.getBoolean("ARG_REQUEST_SUGGEST_VIEW")) {
               mordaDataBundle.getString("ARG_SOURCE_SCOPE");
            }
         } else {
            mordaDataBundle = null;
         }
      }

      if (mordaDataBundle == null) {
         return;
      }

      // Forces the fragment to exist, so handling an intent creates the morda even if it was never
      // shown.
      FlexNtpFragmentImpl fragment = (FlexNtpFragmentImpl) this.mordaFragment.getValue();
      FlexNtpLifecycleHandler lifecycleHandler = fragment.getLifecycleHandler();
      boolean resetMorda = mordaDataBundle.getBoolean("ARG_RESET_MORDA");
      int resetMordaType = mordaDataBundle.getInt("ARG_RESET_MORDA_TYPE", 0);
      ImageRecognizer handler = lifecycleHandler.internalDataBundleHandler;
      String sourceScope = mordaDataBundle.getString("ARG_SOURCE_SCOPE");
      boolean requestSuggest = mordaDataBundle.getBoolean("ARG_REQUEST_SUGGEST_VIEW");
      boolean requestAlice = mordaDataBundle.getBoolean("ARG_REQUEST_ALICE");
      boolean requestVoiceSearch = mordaDataBundle.getBoolean("ARG_REQUEST_VOICE_SEARCH");
      boolean requestImageSearch = mordaDataBundle.getBoolean("REQUEST_IMAGE_SEARG_REQUEST_IMAGE_SEARCH");
      boolean forceVoiceRecognition = mordaDataBundle.getBoolean("ARG_FORCE_VOICE_RECOGNITION");
      boolean voiceRequestFromHeadset = mordaDataBundle.getBoolean("ARG_VOICE_REQUEST_IS_FROM_HEADSET");
      Intent alicengerIntent = (Intent) mordaDataBundle.getParcelable("ARG_ALICENGER_INTENT");
      mordaDataBundle.getBoolean("ARG_INCOGNITO");
      boolean voiceRequestFromSearchlib = mordaDataBundle.getBoolean("ARG_VOICE_REQUEST_IS_FROM_SEARCHLIB");
      // Suggest branch: the web search source comes from an explicit name if present, otherwise it
      // is derived from the source scope.
      if (requestSuggest) {
         QueryArgsWrapper queryArgsWrapper = (QueryArgsWrapper) mordaDataBundle.getParcelable("ARG_QUERY_ARGS");
         QueryArgs queryArgs;
         if (queryArgsWrapper != null) {
            queryArgs = queryArgsWrapper.mQueryArgs;
         } else {
            queryArgs = null;
         }

         String webSearchSourceName = mordaDataBundle.getString("ARG_WEB_SEARCH_SOURCE");
         WebSearchSource source;
         if (webSearchSourceName != null) {
            source = new VarVertex(webSearchSourceName);
         } else {
            String scope = mordaDataBundle.getString("ARG_SOURCE_SCOPE");
            if (scope != null) {
               // This lookup is case-sensitive, unlike the fallback URI mapping below; for
               // example, scope "widget" gives OTHER here but source 1 there.
               switch (scope) {
                  case "QRCODE":
                     source = PredefinedWebSearchSource.SMART_CAMERA;
                     break;
                  case "WIDGET": {
                     String widgetSize = mordaDataBundle.getString("ARG_WIDGET_SIZE");
                     if (widgetSize != null) {
                        // Known size constants become short labels (SIZE_4X1_PLUS becomes "4x1+");
                        // an unrecognized value passes through unchanged, and a missing one
                        // becomes "unknown".
                        switch (widgetSize) {
                           case "SIZE_4X1_PLUS":
                              widgetSize = "4x1+";
                              break;
                           case "SIZE_1X1":
                              widgetSize = "1x1";
                              break;
                           case "SIZE_2X1":
                              widgetSize = "2x1";
                              break;
                           case "SIZE_4X1":
                              widgetSize = "4x1";
                              break;
                           case "SIZE_4X2":
                              widgetSize = "4x2";
                              break;
                           case "SIZE_4X4":
                              widgetSize = "4x4";
                              break;
                           default:
                              break;
                        }
                     } else {
                        widgetSize = "unknown";
                     }

                     source = new WidgetWebSearchSource(widgetSize);
                     break;
                  }
                  case "OMNIBOX":
                     source = PredefinedWebSearchSource.OMNIBOX_ON_MORDA;
                     break;
                  case "MORDA":
                     source = PredefinedWebSearchSource.OMNIBOX_ON_MORDA;
                     break;
                  case "SEARCHLIB":
                     source = PredefinedWebSearchSource.SEARCHLIB;
                     break;
                  case "VOICE_ANSWER":
                     source = PredefinedWebSearchSource.VOICE;
                     break;
                  case "SEARCH_PICTURE_SELECTION":
                     source = PredefinedWebSearchSource.SMART_CAMERA;
                     break;
                  case "SPEECHKIT":
                     source = PredefinedWebSearchSource.VOICE;
                     break;
                  case "ASSIST":
                     source = PredefinedWebSearchSource.VOICE;
                     break;
                  default:
                     source = PredefinedWebSearchSource.OTHER;
                     break;
               }
            } else {
               source = PredefinedWebSearchSource.OTHER;
            }
         }

         ExoDownloaderFactory suggestComponents = (ExoDownloaderFactory) handler.suggestComponents;
         // Outside the Yazeka app Alice is never requested, which also makes the second
         // requestSuggest argument equal to requestAlice.
         if (!Config.isYazekaApp()) {
            requestAlice = false;
         }

         // The raw zero suggest flag is only ever set to true here, never cleared.
         if (queryArgs != null && queryArgs.mRawZeroSuggest) {
            ((RawZeroSuggestStatus) suggestComponents.cacheDataSourceFactory).rawZeroSuggest = true;
         }

         ((TabSuggestRequester) suggestComponents.executor).requestSuggest(requestAlice, requestAlice && Config.isYazekaApp(), source);
      } else if (!requestAlice && !requestVoiceSearch) {
         // Neither suggest, Alice nor voice was requested: smart camera wins over the Alicenger
         // intent, which wins over the fallback URI.
         if (requestImageSearch) {
            ((TabPageFacade) handler.tabPageFacade).showSmartCamera();
         } else if (alicengerIntent != null) {
            ((com.yandex.yatagan.Lazy) handler.messengerLauncherProvider).get();
         } else {
            String fallback = mordaDataBundle.getString("ARG_FALLBACK");
            if (fallback != null) {
               UriHandlerManager uriHandlerManager = (UriHandlerManager) handler.uriHandlerManager;
               Uri uri = Uri.parse(fallback);
               int uriSource;
               if (sourceScope != null) {
                  // Scope is upper-cased with the default locale before matching; an unmatched or
                  // absent scope gives -1.
                  switch (sourceScope.toUpperCase(Locale.getDefault())) {
                     case "QRCODE":
                        uriSource = 13;
                        break;
                     case "SEARCH":
                        uriSource = 3;
                        break;
                     case "WIDGET":
                        uriSource = 1;
                        break;
                     case "SUGGEST":
                        uriSource = 34;
                        break;
                     case "EXTERNAL":
                        uriSource = 4;
                        break;
                     case "OMNIBOX":
                        uriSource = 25;
                        break;
                     case "ABOUT":
                        uriSource = 10;
                        break;
                     case "MORDA":
                        uriSource = 2;
                        break;
                     case "TAB_MANAGER":
                        uriSource = 18;
                        break;
                     case "WELCOMESCREEN":
                        uriSource = 7;
                        break;
                     case "BROWSER":
                        uriSource = 5;
                        break;
                     case "INTERNAL":
                        uriSource = 11;
                        break;
                     case "DEEPLINK":
                        uriSource = 8;
                        break;
                     case "YELLOW_SKIN":
                        uriSource = 6;
                        break;
                     case "ASSIST":
                        uriSource = 12;
                        break;
                     default:
                        uriSource = -1;
                        break;
                  }
               } else {
                  uriSource = -1;
               }

               uriHandlerManager.handleUri(uriSource, uri);
            }
         }
      } else {
         InternalDataBundleHandler$$ExternalSyntheticLambda1 voiceAction = new InternalDataBundleHandler$$ExternalSyntheticLambda1(handler, sourceScope, forceVoiceRecognition, voiceRequestFromHeadset, voiceRequestFromSearchlib);
         // The voice request waits until the GDPR notification is dealt with.
         if (((AppPreferencesManagerImpl) handler.preferencesManager).shouldShowGdprNotification()) {
            handler.pendingAction = voiceAction;
         } else {
            voiceAction.run();
         }
      }

      // For example, ARG_RESET_MORDA true with no type uses type 0: the default branch scrolls the
      // feed to the top, popups are cancelled and the onboarding flag is set.
      if (resetMorda) {
         StandaloneTabManager tabManager = lifecycleHandler.tabManager;
         FlexNtpViewDelegateImpl viewDelegate = lifecycleHandler.viewDelegate;
         // Type 1 also closes incognito tabs and clears the div context before scrolling up; type
         // 10 shows the tab list; type 7 changes nothing.
         switch (resetMordaType) {
            case 1: {
               ((SearchAppTabManager) tabManager.tabManagerDelegate.get()).mTabManager.closeIncognitoTabs();
               lifecycleHandler.div2Context.reset(CollectionsKt.emptyList());
               ObserverList observers = lifecycleHandler.mordaShowObservable.observers;
               ListenerList$1 iterator = new ListenerList$1(observers, (byte) 0);
               // Walks the morda show observers without invoking any callback on them.
               while (iterator.hasNext()) {
                  iterator.next();
               }

               DocumentEngine engine = ((Yatagan$FeedSdkComponent) viewDelegate.feedSdkComponent.get()).cacheDocumentEngine();
               ContentController contentController = engine.contentController;
               if (contentController != null) {
                  contentController.scrollUp(ScrollBehavior$Instant.INSTANCE);
               }
               break;
            }
            case 7:
               break;
            case 10:
               tabManager.showTabList();
               break;
            default: {
               DocumentEngine engine = ((Yatagan$FeedSdkComponent) viewDelegate.feedSdkComponent.get()).cacheDocumentEngine();
               ContentController contentController = engine.contentController;
               if (contentController != null) {
                  contentController.scrollUp(ScrollBehavior$Instant.INSTANCE);
               }
            }
         }

         // Type 7 is the only reset type that leaves pending popups alone.
         if (resetMordaType != 7) {
            ((DeferredShowPopupManager) lifecycleHandler.activityDelegate.delegate.mPopupManager.get()).cancelAllPopups("cancel all popups");
         }

         // Only the listed reset types mark "dialog_onboarding_new_session" as true in shared
         // preferences; any other type, including 7 and 10, leaves it as is.
         switch (resetMordaType) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 8:
            case 9:
            case 11:
            case 12:
            case 13:
               ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(lifecycleHandler.preferencesManager.mSharedPreferences, "dialog_onboarding_new_session", true);
               break;
            default:
               break;
         }
      }

      // Stories are hidden for every handled bundle, but only if the stories controller has
      // already been created.
      DivStoriesViewController storiesViewController = (DivStoriesViewController) lifecycleHandler.divStoriesViewController.value;
      if (storiesViewController != null) {
         storiesViewController.hide(false);
      }

      // The same bundle goes to the fragment and, if the fragment component exists, to the
      // postponed document presenter decorator, so both read the latest arguments.
      fragment.mordaDataBundle = mordaDataBundle;
      Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchappNtpComponentImpl$FlexNtpFragmentComponentImpl fragmentComponent = fragment.fragmentComponent;
      if (fragmentComponent != null) {
         fragmentComponent.mYazekaBrowserMainActivityComponent.cachePostponedDocumentPresenterDecorator().arguments = mordaDataBundle;
      }

      boolean needSuggest = mordaDataBundle.getBoolean("ARG_REQUEST_SUGGEST_VIEW", false);
      // A bundle without the suggest request resets any existing suggest view, even when a reset
      // or fallback was handled above.
      if (!needSuggest) {
         StandaloneSuggestViewController suggestViewController = this.suggestViewController.peek();
         if (suggestViewController != null) {
            suggestViewController.hideSuggestWithReset();
         }
      }
   }

   /**
    * Makes the container VISIBLE and shows the fragment in a transaction; the on-top event fires
    * only after that transaction. The AliceProDivVariableSetter is told on every call, but all
    * other steps are skipped when the morda is already shown.
    */
   public final void showMorda(boolean resetOverrides) {
      Object aliceProSetter = this.aliceProDivVariableSetter.value;
      if (aliceProSetter != null) {
         ((AliceProDivVariableSetter) aliceProSetter).onActivatingDefaultMorda();
      }

      if (!this.isMordaShown()) {
         this.changeScreenReporter.reportScreenChanging(2);
         // False, used by the regular path, clears the incognito variable; the incognito path
         // passes true so its variable stays set.
         if (!resetOverrides) {
            Object incognitoSetter = this.incognitoDivVariableSetter.value;
            if (incognitoSetter != null) {
               ((IncognitoDivVariableSetter) incognitoSetter).updateIncognitoGlobalVariable(false);
            }
         }

         this.mordaContainer.setVisibility(0);
         FlexNtpFragmentImpl mordaFragment = (FlexNtpFragmentImpl) this.mordaFragment.getValue();
         Function0 afterTransaction = () -> {
            this.notifyAllMordaOnTopChanged(true);
            return Unit.INSTANCE;
         };
         this.ntpFragmentTransactionsController.performTransaction(afterTransaction, new DocumentJsonProviderLambda(9, this, mordaFragment));
         // With the flex bottom bar enabled, a layout pass is requested on the fragment view, if
         // it has one.
         if (CompositeConditions.isFlexBottomBarEnabled()) {
            View view = ((FlexNtpFragmentImpl) this.mordaFragment.getValue()).getView();
            if (view != null) {
               view.requestLayout();
            }
         }
      }
   }

   /**
    * Resets the suggest view unless asked to keep it, even when the morda is not shown. Only a
    * shown morda gets its container set GONE, the fragment hidden by a transaction carrying the
    * reason, and the NTP marked closed for the bottom bar.
    */
   public final void hideMorda(int hideReason, boolean keepSuggestView) {
      if (!keepSuggestView) {
         StandaloneSuggestViewController suggestViewController = this.suggestViewController.peek();
         if (suggestViewController != null) {
            suggestViewController.hideSuggestWithReset();
         }
      }

      // Everything below is skipped while the fragment lazy is uninitialized, because isMordaShown
      // is then false.
      if (!this.isMordaShown()) {
         return;
      }

      this.mordaContainer.setVisibility(8);
      MordaFragmentApi mordaFragment = this.peekMordaFragmentApi();
      Fragment fragment;
      if (mordaFragment != null) {
         fragment = (FlexNtpFragmentImpl) mordaFragment;
      } else {
         fragment = null;
      }

      // Off-top is reported only for an added fragment; the hide transaction is queued either way.
      if (fragment != null) {
         if (fragment.isAdded()) {
            this.notifyAllMordaOnTopChanged(false);
         }

         this.ntpFragmentTransactionsController.performTransaction(new PdfViewerLambda1(hideReason, fragment, 22));
      }

      this.bntVisibilityController.updateNtpClosed(true);
   }

   /**
    * Creates the fragment ahead of time and leaves it hidden; once the lazy is initialized, later
    * calls do nothing.
    */
   @Override
   public final void prepare() {
      if (this.mordaFragment.isInitialized()) {
         return;
      }

      this.mordaFragment.getValue();
      this.hideMorda(3, false);
   }

   /**
    * Both conditions are needed: before the fragment exists this is false even if the container is
    * visible.
    */
   @Override
   public final boolean isMordaShown() {
      return this.mordaFragment.isInitialized() && this.mordaContainer.getVisibility() == 0;
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      StandaloneSuggestViewController suggestViewController = this.suggestViewController.peek();
      if (suggestViewController != null) {
         suggestViewController.onOrientationChanged(newConfig.orientation);
      }
   }

   /**
    * Detaches observers without creating the fragment; it uses peek so a never-created morda stays
    * uncreated.
    */
   @Override
   public final void onActivityDestroy() {
      MordaFragmentApi mordaFragment = this.peekMordaFragmentApi();
      Fragment fragment;
      if (mordaFragment != null) {
         fragment = (FlexNtpFragmentImpl) mordaFragment;
      } else {
         fragment = null;
      }

      if (fragment != null) {
         Lifecycle lifecycle = fragment.getLifecycle();
         if (lifecycle != null) {
            lifecycle.removeObserver(this.mordaLifecycleObserver);
         }
      }

      this.activity.getLifecycle().removeObserver(this.activityLifecycleObserver);
      ((OpenSearchTracker) this.eventsRegistrar.main).removeObserver((MordaUpdateEventHandler$observer$1) this.eventsRegistrar.default_);
   }

   /**
    * Returns the tagged fragment only if it implements MordaFragmentApi and its type matches
    * whether the flex factory is present; anything else yields null, so the lazy builds a new
    * fragment.
    */
   public final MordaFragmentApi findCurrentMordaFragment() {
      Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag("fragment_tag");
      if (fragment == null) {
         return null;
      }

      if (!(fragment instanceof MordaFragmentApi)) {
         fragment.toString();
         return null;
      }

      boolean flexFragmentNeeded = this.flexNtpFragmentFactory.isPresent();
      // For example, a StartAppFragment left over while the flex factory is present is queued for
      // removal and then ignored.
      if (fragment instanceof FlexNtpFragment && !flexFragmentNeeded || fragment instanceof StartAppFragment && flexFragmentNeeded) {
         this.ntpFragmentTransactionsController.performTransaction(new ShowMordaStateRemoveFragmentTransaction(fragment));
         return null;
      }

      return (MordaFragmentApi) fragment;
   }

   /**
    * Returns the fragment only if the lazy already built it, so callers can query without creating
    * it.
    */
   public final MordaFragmentApi peekMordaFragmentApi() {
      if (this.mordaFragment.isInitialized()) {
         return (MordaFragmentApi) this.mordaFragment.getValue();
      }

      return null;
   }

   /**
    * Observers get an event on every call, even when the value is unchanged; the gray bottom
    * controls are redrawn only when their on-top flag actually changes.
    */
   public final void notifyAllMordaOnTopChanged(boolean onTop) {
      MordaOnTopChangedEvent mordaOnTopChangedEvent = new MordaOnTopChangedEvent(onTop);
      this.mordaOnTopChangedObservable.notifyObservers(mordaOnTopChangedEvent);
      Object grayControls = this.grayBottomControlsController.value;
      if (grayControls != null) {
         StartAppGrayBottomControlsController controller = (StartAppGrayBottomControlsController) grayControls;
         if (controller.isOnTop != onTop) {
            controller.isOnTop = onTop;
            controller.updateBottomControls();
         }
      }
   }
}
