/*
 * Creates and shows the single tab that an activity displays, building it either from the launch
 * intent or from saved instance state. The constructor registers with the callback dispatcher, and
 * the lifecycle hooks then drive everything. On create it prefetches DNS for a view intent's URL.
 * Once native is ready it first tries to restore a saved tab, and otherwise passes the launch
 * intent to handleIntent, finishing the activity if that fails. handleIntent either adopts passed
 * WebContents or builds load params and calls loadUri, which builds a tab component, loads it and
 * makes it the active tab. onSaveInstanceStateWithNative writes the active tab's native state,
 * which onActivityCreateWithNative reads back.
 */
package com.yandex.browser.singletab;

import J.N;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsSessionToken;

import com.yandex.browser.StandaloneTabActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.config.Features;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.customtab.CustomTabActivity;
import com.yandex.browser.customtab.CustomTabConnections;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.preconnect.DnsPrefetcher;
import com.yandex.browser.preconnect.PreconnectUrlManagerWrapper;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.session.tabstates.api.params.NativeState;
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory;
import com.yandex.browser.tabs.RestoringTabLoadParams;
import com.yandex.browser.tabs.components.tab.di.FullDaggerStandaloneTabComponent;
import com.yandex.browser.tabs.singletab.StandaloneTabState;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivitySaveInstanceStateWithNative;
import com.yandex.yatagan.Lazy;

import java.util.Locale;

import org.chromium.content_public.browser.WebContents;
import org.chromium.media.MediaDrmBridge$5;

public final class SingleTabNavigationController implements ActivitySaveInstanceStateWithNative, ActivityCreate, ActivityCreateWithNative {
   public final Activity mActivity;
   /**
    * Resolved through get() each time a tab is built, and always cast to StandaloneTab$Factory.
    */
   public final Lazy mStandaloneTabFactory;
   public final CustomTabConnections mCustomTabConnections;
   public final SingleActiveTabController mActiveTabController;
   public final PreconnectUrlManagerWrapper mPreconnectUrlManagerWrapper;
   public final DnsPrefetcher mDnsPrefetcher;
   public final TabStatesFactory mFactory;

   public SingleTabNavigationController(Activity activity, Lazy standaloneTabFactory, CustomTabConnections customTabConnections, SingleActiveTabController activeTabController, PreconnectUrlManagerWrapper preconnectUrlManagerWrapper, ActivityCallbackDispatcher callbackDispatcher, DnsPrefetcher dnsPrefetcher, TabStatesFactory factory) {
      this.mActivity = activity;
      this.mStandaloneTabFactory = standaloneTabFactory;
      this.mCustomTabConnections = customTabConnections;
      this.mActiveTabController = activeTabController;
      this.mPreconnectUrlManagerWrapper = preconnectUrlManagerWrapper;
      this.mDnsPrefetcher = dnsPrefetcher;
      this.mFactory = factory;
      // Registering here is what makes the lifecycle overrides below get called; without it no tab
      // would ever be created.
      callbackDispatcher.addListener(this);
   }

   /**
    * Returns false only when loadUri fails, and the caller then finishes the activity; every other
    * path returns true.
    */
   public final boolean handleIntent(Storage intent) {
      final WebContents webContents = (WebContents)intent.getParcelableExtra("com.yandex.browser.lib.app.commons.WEB_CONTENTS_KEY");
      if (webContents != null) {
         // Passed WebContents skip URL loading entirely, so no preconnect, referrer or extra
         // handling happens on this path.
         StandaloneTab tab = ((StandaloneTab$Factory)this.mStandaloneTabFactory.get()).createWithWebContents(webContents).getController();
         tab.mUnownedWebContents = intent.getBooleanExtra("com.yandex.browser.lib.app.commons.UNOWNED_WEB_CONTENTS_KEY");
         this.mActiveTabController.setActiveTab(tab);
         return true;
      } else {
         Uri url = intent.getData();
         String referrer = null;

         String packageNameFromSession;
         if (url != null) {
            // The preconnect is requested before the tab is created and loaded.
            this.mPreconnectUrlManagerWrapper.maybePreconnectUrl(url.toString());
         }

         // Null intent data becomes Uri.EMPTY, so the params never hold a null target; whether
         // that loads is left to tryLoadUri.
         LoadUriParams params = new LoadUriParams(url == null? Uri.EMPTY: url);
         params.mSource = "open_url.custom_tab";
         params.mTransitionType = 134221061;
         params.mExtendedTransition = 10240;
         Uri referrerParcelExtra = (Uri)intent.getParcelableExtra("android.intent.extra.REFERRER");
         if (referrerParcelExtra != null && referrerParcelExtra.toString() != null && referrerParcelExtra.toString().toLowerCase(Locale.US).startsWith("android-app://")) {
            packageNameFromSession = referrerParcelExtra.toString();
         } else {
            String referrerName = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
            if (referrerName != null && referrerName.toLowerCase(Locale.US).startsWith("android-app://")) {
               packageNameFromSession = referrerName;
            } else {
               // Fall back to the calling app's package registered for the Custom Tabs session.
               Intent sessionIntent = (Intent)intent.mPreferences;
               // referrer is still null here, so every fallback branch that finds no package
               // leaves the result null.
               packageNameFromSession = referrer;
               if (sessionIntent != null) {
                  packageNameFromSession = referrer;
                  if (sessionIntent.getExtras() != null) {
                     CustomTabsSessionToken sessionToken = CustomTabsSessionToken.getSessionTokenFromIntent(sessionIntent);
                     if (sessionToken != null) {
                        referrerName = (String)this.mCustomTabConnections.mConnections.get(sessionToken);
                        if (!TextUtils.isEmpty(referrerName)) {
                           packageNameFromSession = (new Uri.Builder()).scheme("android-app").authority(referrerName).build().toString();
                        } else {
                           packageNameFromSession = referrer;
                        }
                     } else {
                        packageNameFromSession = referrer;
                     }
                  }
               }
            }
         }

         // When no source matched, the referrer and its policy keep the LoadUriParams defaults.
         if (packageNameFromSession != null) {
            params.mReferrer = packageNameFromSession;
            params.mReferrerPolicy = 0;
         }

         if (this.loadUri(params)) {
            // After the first load succeeds, the active tab loads this extra URL and the method
            // returns early. This skips the desktop user agent and passport handling below.
            if (intent.hasExtra("pseudo_pwa_intent_extra_data")) {
               referrer = intent.getStringExtra("pseudo_pwa_intent_extra_data");
               StandaloneTab currentTab = this.mActiveTabController.mActiveTab;
               if (currentTab != null && referrer != null) {
                  currentTab.tryLoadUri(new LoadUriParams(Uri.parse(referrer)));
                  return true;
               }
            }

            boolean usesDesktopUserAgent = intent.getBooleanExtra("use_desktop_user_agent");
            StandaloneTab currentTab = this.mActiveTabController.mActiveTab;
            if (usesDesktopUserAgent && currentTab != null) {
               // The extra flips the tab's current setting rather than forcing desktop mode on.
               currentTab.mTab.setUseDesktopUserAgent(currentTab.mTab.getUseDesktopUserAgent() ^ true);
            }

            if (intent.getBooleanExtra("passman_passport_auth")) {
               StandaloneTab currentTab1 = this.mActiveTabController.mActiveTab;
               if (currentTab1 != null) {
                  // The result is set to RESULT_CANCELED (0) before the native call is made with
                  // the tab's WebContents.
                  this.mActivity.setResult(0);
                  N.MMl$mxhV(currentTab1.mTab.getWebContents(), new MediaDrmBridge$5(this, 17));
               }
            }

            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Skips creating a tab when the pseudo-PWA feature is on, the activity was launched with
    * EXTRA_PWA, a tab is already active, and the target equals the launch intent's data. In that
    * case it reports success so the existing tab stays.
    */
   public final boolean loadUri(LoadUriParams params) {
      if (Features.PSEUDO_PWA.isEnabled() && this.mActivity.getIntent().getBooleanExtra("EXTRA_PWA", false) && this.mActiveTabController.mActiveTab != null && this.mActivity.getIntent().getData().equals(params.mTarget)) {
         return true;
      } else {
         FullDaggerStandaloneTabComponent component;
         if (params instanceof RestoringTabLoadParams) {
            // Restoring params already carry a built component, so no new one is created or
            // dispatched.
            component = (FullDaggerStandaloneTabComponent)((RestoringTabLoadParams)params).mTab;
         } else {
            StandaloneTab$Factory factory = (StandaloneTab$Factory)this.mStandaloneTabFactory.get();
            Activity activity = factory.mActivity.asActivity();
            // The tab kind argument is 1 for StandaloneTabActivity, 2 for CustomTabActivity and 0
            // otherwise, checked in that order.
            StandaloneTabStartupParams startupParams = new StandaloneTabStartupParams(params, null, null, TabArguments.newTab(activity instanceof StandaloneTabActivity? 1: (activity instanceof CustomTabActivity? 2: 0)), 6);
            component = factory.mActivity.getStandaloneTabComponentBuilder().build();
            // The component receives its startup params through onCreate before its controller is
            // taken and asked to load.
            component.getLifecycle().dispatchOnCreate(startupParams);
         }

         StandaloneTab tab = component.getController();
         if (tab.tryLoadUri(params)) {
            this.mActiveTabController.setActiveTab(tab);
            return true;
         } else {
            // A tab that fails to load is destroyed, and the active tab stays as it was.
            tab.destroyTab();
            return false;
         }
      }
   }

   @Override
   public final void onActivityCreate(Intent intent, Bundle savedInstanceState) {
      // Only view intents with data trigger the prefetch, which runs before native is ready.
      if (DaggerKt.isViewIntent(intent)) {
         Uri url = intent.getData();
         if (url != null) {
            this.mDnsPrefetcher.prefetchDnsForUrlInBackground(url.toString());
         }
      }
   }

   @Override
   public final void onActivityCreateWithNative(Bundle savedInstanceState) {
      if (savedInstanceState != null) {
         byte[] chromiumState = savedInstanceState.getByteArray("TABBASE_CHROMIUM_STATE");
         // A missing size reads as -1, which matches the save side omitting negative sizes.
         Integer decompressedSize = savedInstanceState.getInt("TABBASE_CHROMIUM_STATE_DECOMPRESSED_SIZE", -1);
         NativeState nativeState = this.mFactory.createNativeState(chromiumState, decompressedSize);
         StandaloneTab$Factory standaloneActivityComponentFactory = (StandaloneTab$Factory)this.mStandaloneTabFactory.get();
         Activity activity = standaloneActivityComponentFactory.mActivity.asActivity();
         StandaloneTabState standaloneState = standaloneActivityComponentFactory.mTabStatesFactory.createStandaloneState(nativeState);
         TabArguments arguments = TabArguments.newTab(activity instanceof StandaloneTabActivity? 1: (activity instanceof CustomTabActivity? 2: 0));
         StandaloneTabStartupParams startupParams = new StandaloneTabStartupParams(null, null, standaloneState, arguments, 3);
         FullDaggerStandaloneTabComponent component = standaloneActivityComponentFactory.mActivity.getStandaloneTabComponentBuilder().build();
         component.getLifecycle().dispatchOnCreate(startupParams);
         StandaloneTab standaloneActivity = component.getController();
         // A restored tab becomes active, and the launch intent is not handled again, which avoids
         // loading its URL a second time.
         if (standaloneActivity.mWasRestored) {
            this.mActiveTabController.setActiveTab(standaloneActivity);
            return;
         }

         // If restoring failed, the half-built tab is dropped and the code falls through to handle
         // the intent as a fresh launch.
         standaloneActivity.destroyTab();
      }

      Activity activity = this.mActivity;
      Intent intent = activity.getIntent();
      // A failed load leaves no tab to show, so the activity finishes.
      if (!this.handleIntent(new Storage(intent, 9))) {
         activity.finish();
      }

   }

   @Override
   public final void onSaveInstanceStateWithNative(Bundle outState) {
      StandaloneTab standaloneTabToStore = this.mActiveTabController.mActiveTab;
      if (standaloneTabToStore != null) {
         NativeState nativeState = standaloneTabToStore.mTab.createNativeState();
         if (nativeState != null) {
            // States longer than 409600 bytes are not saved at all, so a later restore finds no
            // state and handles the intent anew.
            if (nativeState.getChromiumState().length <= 409600) {
               outState.putByteArray("TABBASE_CHROMIUM_STATE", nativeState.getChromiumState());
               int decompressedSize = nativeState.getDecompressedSize();
               // A negative size is left out, so the read side falls back to its -1 default.
               if (decompressedSize >= 0) {
                  outState.putInt("TABBASE_CHROMIUM_STATE_DECOMPRESSED_SIZE", decompressedSize);
               }

            }
         }
      }
   }
}
