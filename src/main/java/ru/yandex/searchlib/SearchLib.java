/*
 * Connects the library's components after its shared implementation has been set up, taking every
 * component from SearchLibCommon.impl(). start sets the stat reporter, registers a clid-change
 * listener, may schedule notification auto-showing, and registers deep-link handlers. It then adds
 * bar and widget informer consumer settings to the combined set, starts the widget info providers,
 * and schedules a delayed GdprHandlerRunnable.
 */
package ru.yandex.searchlib;

import android.content.Context;
import android.os.Handler;

import com.yandex.alice.icon.AliceIconPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.rustore.sdk.pushclient.handler.PushClientAdapter;
import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.MaxVersionApplicationChangedListener;
import ru.yandex.mt.ui.MtUiActionRunnable;
import ru.yandex.searchlib.deeplinking.CommonSearchlibDeepLinkHandler;
import ru.yandex.searchlib.deeplinking.DeepLinkHandlerManager;
import ru.yandex.searchlib.deeplinking.RecencyCalculator;
import ru.yandex.searchlib.deeplinking.SearchappNotificationDeepLinkHandler;
import ru.yandex.searchlib.informers.BarInformersConsumerSettings;
import ru.yandex.searchlib.informers.BarWithInformersSettings;
import ru.yandex.searchlib.informers.CombinedInformersSettings;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.notification.NotificationPreferences;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.widget.SimpleWidgetComponent;
import ru.yandex.searchplugin.GdprHandlerRunnable;
import ru.yandex.searchplugin.SearchLibWidgetInfoProvider;
import ru.yandex.searchplugin.portal.api2.DivServices;

public abstract class SearchLib extends SearchLibCommon {
   public static final int $r8$clinit = 0;

   public static AliceIconPreferences getInformersDataPreferences() {
      // Opens the local preferences and returns their context field cast to AliceIconPreferences.
      return (AliceIconPreferences) SearchLibCommon.impl().mLocalPreferencesHelper.openPreferences().context;
   }

   public static void start(DivServices statEventReporter) {
      SearchLibImpl impl = SearchLibCommon.impl();
      CombinedInformersSettings informersSettings = impl.mInformersSettings;
      PushHandler informerConsumers = impl.mInformerConsumers;
      List widgetComponents = impl.mWidgetComponents;
      DeepLinkHandlerManager deepLinkHandlerManager = impl.mDeepLinkHandlerManager;
      MetricaLogger metricaLogger = impl.mMetricaLogger;
      // The logger receiving the reporter is the same instance passed to the listener and the
      // notification handler below.
      metricaLogger.mStatEventReporter = statEventReporter;
      ClidManager clidManager = impl.mClidManager;
      Context appContext = impl.mAppContext;
      MaxVersionApplicationChangedListener listener = new MaxVersionApplicationChangedListener(appContext, metricaLogger, impl.mNotificationPreferences, clidManager, impl.mLocalPreferencesHelper);
      // Each call to start adds another listener; nothing removes an earlier one.
      clidManager.mMaxVersionApplicationChangedListeners.add(listener);
      // new Handler() binds to the calling thread's Looper, so start must run on a thread that has
      // one; the auto-show action runs 100 ms later.
      if (impl.mNotificationDelegate.allowNotificationAutoShowing()) {
         (new Handler()).postDelayed(new MtUiActionRunnable(impl, 24), 100L);
      }

      CommonSearchlibDeepLinkHandler commonHandler = new CommonSearchlibDeepLinkHandler(impl.mInstallManager);
      if (!deepLinkHandlerManager.handlers.containsKey(null)) {
         deepLinkHandlerManager.handlers.put(null, commonHandler);
      }
      // Widget providers register their own handlers before "notification" is checked, so a widget
      // handler already under that key keeps it.
      if (widgetComponents != null) {
         for (SimpleWidgetComponent component : (List<SimpleWidgetComponent>) widgetComponents) {
            component.getWidgetInfoProvider().registerDeepLinkHandler(deepLinkHandlerManager);
         }
      }

      RecencyCalculator recencyCalculator = new RecencyCalculator();
      SearchappNotificationDeepLinkHandler notificationHandler = new SearchappNotificationDeepLinkHandler(impl.mClidManager, impl.mMetricaLogger, informersSettings, impl.mUiConfig, impl.mMainInformersLaunchStrategyBuilder, impl.mNotificationConfig, recencyCalculator);
      // An existing "notification" handler is kept and the new one is discarded.
      if (!deepLinkHandlerManager.handlers.containsKey("notification")) {
         deepLinkHandlerManager.handlers.put("notification", notificationHandler);
      }

      PushClientAdapter barTrendSettings = impl.mBarTrendSettings;
      NotificationPreferences notificationPreferences = impl.mNotificationPreferences;
      ClidManager barClidManager = impl.mClidManager;
      String packageName = appContext.getPackageName();
      YandexInformersConfig informersConfig = new YandexInformersConfig(1);
      BarWithInformersSettings barSettings = new BarWithInformersSettings(informersSettings, barTrendSettings);
      // Bar consumer settings combine the shared informers settings with the bar trend settings
      // and the app's package name.
      BarInformersConsumerSettings barConsumerSettings = new BarInformersConsumerSettings(appContext, informersConfig, barSettings, notificationPreferences, barClidManager, packageName);
      ((CopyOnWriteArraySet) ((CombinedInformersSettings) informerConsumers.a).mInformersSettingsSet).add(barConsumerSettings);
      // Only when widget components exist are their settings added and their providers started,
      // followed by a GdprHandlerRunnable posted 2000 ms later with the same list.
      if (widgetComponents != null) {
         for (SimpleWidgetComponent component : (List<SimpleWidgetComponent>) widgetComponents) {
            InformersSettings consumerSettings = component.getWidgetInfoProvider().getInformersConsumerSettings(appContext);
            ((CopyOnWriteArraySet) ((CombinedInformersSettings) informerConsumers.a).mInformersSettingsSet).add(consumerSettings);
            // classId 0 starts the provider through the component's field type, and any other
            // value casts it to SearchLibWidgetInfoProvider first.
            switch (component.classId) {
            case 0:
               component.mWidgetInfoProvider.start();
               break;
            default:
               ((SearchLibWidgetInfoProvider) component.mWidgetInfoProvider).start();
               break;
            }
         }

         (new Handler()).postDelayed(new GdprHandlerRunnable(2, impl, widgetComponents), 2000L);
      }
   }
}
