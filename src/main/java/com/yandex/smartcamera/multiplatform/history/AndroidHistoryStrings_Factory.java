/*
 * Builds one of five objects, chosen by the index fixed at construction, and every branch reads
 * its input from the same injected InstanceFactory. That input is cast differently per index: a
 * Context, a history-feature dependency bundle, a View, or a configuration. So each index must be
 * paired with a provider of the matching type, or get() fails with a ClassCastException. Index 1
 * assembles a CommonParamsHelper from app info, user info and a user agent. Indices 2 and 3 fetch
 * an HTTP client and a view.
 */
package com.yandex.smartcamera.multiplatform.history;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.YazekaBrowserMainActivityComponent;
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl;
import com.yandex.browser.smartcamera.SmartCameraUserAgentProviderImpl;
import com.yandex.chatlist.UtilsKt;
import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcam.SmartCameraConfiguration;
import com.yandex.smartcam.network.UserAgentProvider;
import com.yandex.smartcam.screen.history.di.ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1;
import com.yandex.smartcam.tracking.view.TrackingResultsView;
import com.yandex.smartcam.util.CommonParamsHelper;
import com.yandex.yazeka.R;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import okhttp3.OkHttpClient;

import ru.yandex.common.clid.ClidChanger;
import ru.yandex.searchplugin.smartcamera.SmartCameraDetectionModeHolder$makeUserAgent$2;
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

public final class AndroidHistoryStrings_Factory implements Factory {
  /**
   * Selects the branch in get(); 0 to 3 have their own cases, and every other value, negatives
   * included, reaches the configuration path at the end.
   */
  public final int idx;

  /**
   * Shared input for all branches; what it must hold depends on idx.
   */
  public final InstanceFactory contextProvider;

  public AndroidHistoryStrings_Factory(final InstanceFactory contextProvider, final int idx) {
    this.idx = idx;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    final int i = this.idx;
    final InstanceFactory param = this.contextProvider;
    switch (i) {
      case 0:
        return new ClidChanger((Context) param.get(), false);
      case 1:
        // The dependency bundle gives both the application info provider and the screen
        // dependencies, from which the user info provider and the hosting activity are read.
        final ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1 dependencies = (ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1)param.get();
        final ApplicationInfoProviderImpl applicationInfoProvider = dependencies.$appInfoProvider;
        final SmartCameraScreenDependencies screenDependencies = dependencies.$screenDependencies;
        final UserInfoProviderImpl userInfoProvider = (UserInfoProviderImpl)screenDependencies.getFactory().getUserInfoProvider().get();
        final FragmentActivity context = screenDependencies.getActivity();
        final Object productName = SmartCameraScreenModeFactory.Companion; // the delegate field is private to Kotlin
        UserAgentProvider userAgentProvider = null;
        // Only the browser main activity type can supply a component-built user agent provider.
        // Any other activity, or a null component or provider, falls through to the fallback
        // below.
        final YandexBrowserMainActivity mainActivity = context instanceof YandexBrowserMainActivity ? (YandexBrowserMainActivity)context : null;
        if (mainActivity != null) {
          final YazekaBrowserMainActivityComponent component = mainActivity.mComponent;
          if (component != null) {
            // The cast assumes the activity's component is the generated implementation class.
            final SmartCameraUserAgentProviderImpl userAgentProviderImpl = (SmartCameraUserAgentProviderImpl)new PilotActivityProviderImpl((Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl)component, 171, 12).get();
            if (userAgentProviderImpl != null) {
              userAgentProvider = userAgentProviderImpl;
            }
            if (userAgentProvider != null) {
              return new CommonParamsHelper(applicationInfoProvider, userInfoProvider, userAgentProvider);
            }
          }
        }
        // Fall back to a user agent built from the activity when the browser component provides none
        final UserAgentProvider fallbackUserAgentProvider = new SmartCameraDetectionModeHolder$makeUserAgent$2(context);
        return new CommonParamsHelper(applicationInfoProvider, userInfoProvider, fallbackUserAgentProvider);
      case 2:
        // Read through the factory's Kotlin lazy delegate, so repeated calls get the value that
        // delegate holds.
        return (OkHttpClient)((ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1)param.get()).$screenDependencies.getFactory().getOkHttpClientFactory().okHttpClient$delegate.getValue();
      case 3:
        // findViewById yields null when no child carries this id, and the cast passes that null
        // through.
        return (TrackingResultsView)((View)param.get()).findViewById(R.id.tracking_results_view);
    }
    // Reached for any index outside 0 to 3, so param must then hold a SmartCameraConfiguration.
    final UserInfoProviderImpl userInfoProvider2 = ((SmartCameraConfiguration)param.get()).userInfoProvider;
    UtilsKt.checkNotNullFromProvides(userInfoProvider2);
    return userInfoProvider2;
  }
}
