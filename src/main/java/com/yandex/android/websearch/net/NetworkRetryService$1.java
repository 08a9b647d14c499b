/*
 * Handles scheduled jobs for two kinds of work, and classId picks which kind from the constructor
 * used. Kind 0 holds a send-beacon retry manager and passes job start and stop to its
 * SendBeaconManager. Kind 1 holds a data-collection manager, runs start on the application
 * component's executor, and logs a launch in onCreate. The static executeJob switches on the job
 * id to refresh bar data, widget data, informers or big-widget data. The hosting service, reached
 * through the inherited parser field, supplies the application context and receives jobFinished.
 */
package com.yandex.android.websearch.net;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;

import androidx.core.os.CancellationSignal;

import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.alice.icon.Logger;
import com.yandex.android.beacon.SendBeaconManager;
import com.yandex.android.websearch.net.beacon.SendBeaconNetworkRetryServiceManager;
import com.yandex.android.websearch.util.JobServiceCompat$ServiceBase;
import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;
import com.yandex.images.ImageManagerImpl;
import com.yandex.iot.js.AbstractJsHandler;

import kotlin.TuplesAppKt;

import ru.talnetro.bouncycastle.asn1.ASN1Util;
import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.common.clid.ClidChanger;
import ru.yandex.searchlib.SearchLib;
import ru.yandex.searchlib.WakeupLogger;
import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandler;
import ru.yandex.searchplugin.BigWidget;
import ru.yandex.searchplugin.RequestParamBuildersImpl;
import ru.yandex.searchplugin.SearchlibHelper;
import ru.yandex.searchplugin.assistant.AssistantService$AssistantJobServlet$1;
import ru.yandex.searchplugin.assistant.SearchLibDataCollector;
import ru.yandex.searchplugin.assistant.WidgetDataCollector;
import ru.yandex.searchplugin.push.PushException;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.widgets.WidgetClasses;
import ru.yandex.searchplugin.web.MusicDeeplinkIntentHandler;
import ru.yandex.searchplugin.widgets.big.images.CardImageExtractorImpl;
import ru.yandex.searchplugin.widgets.big.images.ImageExtractorHelper;

public final class NetworkRetryService$1 extends AbstractJsHandler {
   // 0: send beacon retry jobs, 1: assistant data collection jobs.
   public final int classId;
   /**
    * Holds a SendBeaconNetworkRetryServiceManager when classId is 0 and a d when classId is 1. The
    * casts in the methods below depend on this pairing.
    */
   public final Object mWorker;

   public NetworkRetryService$1(Logger logger, SendBeaconNetworkRetryServiceManager manager) {
      super(logger);
      this.classId = 0;
      this.mWorker = manager;
   }

   public NetworkRetryService$1(Logger logger, d collectionManager) {
      super(logger);
      this.classId = 1;
      this.mWorker = collectionManager;
   }

   /**
    * Only handlers built with the d constructor fit here, because several cases cast mWorker to d.
    * Job ids that match no case do nothing.
    */
   public static void executeJob(NetworkRetryService$1 handler, JobParameters parameters,
         Yatagan$YazekaAppMainApplicationComponent component) {
      switch (parameters.getJobId()) {
         case 598515754: {
            // A missing widget id extra gives 0.
            int widgetId = parameters.getExtras().getInt("KEY_BAR_UPDATE_BY_WIDGET_ID", 0);
            boolean deferred = Safe.getBoolean(parameters.getExtras(), "KEY_DEFERRED");
            d collectionManager = (d) handler.mWorker;
            // A deferred request goes to the object in collectionManager.d; otherwise the manager
            // starts bar collection itself, with false as the second argument in both paths.
            if (deferred) {
               ((CancellationSignal) collectionManager.d).startYandexBarDataCollectionImmediately(widgetId, false);
               return;
            }
            collectionManager.startYandexBarDataCollection(widgetId, false);
            return;
         }
         case 1196087708: {
            boolean deferred = Safe.getBoolean(parameters.getExtras(), "KEY_DEFERRED");
            d collectionManager = (d) handler.mWorker;
            if (deferred) {
               ((CancellationSignal) collectionManager.d).startWidgetDataCollectionImmediately(false);
               return;
            }
            collectionManager.startWidgetDataCollection(false);
            return;
         }
         case 1240979023: {
            int widgetId = parameters.getExtras().getInt("KEY_BAR_UPDATE_BY_WIDGET_ID", 0);
            // parser is the hosting service; its application context serves both for the check and
            // for building the collector.
            Context applicationContext = ((JobServiceCompat$ServiceBase) handler.parser).getApplicationContext();
            // When no data collection is needed, the bar collection alarm is cancelled instead.
            if (SearchlibHelper.isDataCollectionNeeded(applicationContext)) {
               DefaultNetworkStateProvider networkStateProvider = component.cacheNetworkStateProvider();
               ImageManagerImpl imageManager = component.cacheImageManager();
               AppPreferencesManagerImpl appPreferencesManager = component.getAppPreferencesManager();
               component.cacheSearchLibProviderImpl();
               AliceIconPreferences informersDataPreferences = SearchLib.getInformersDataPreferences();
               d collectionManager = d.getInstance(applicationContext);
               ClidChanger clidChanger = new ClidChanger(applicationContext, false);
               RequestParamBuildersImpl requestParamBuilders = component.cacheRequestParamBuildersImpl();
               RequestExecutorServiceImpl requestExecutorService = component.cacheJavaxInjectNamedValueRequestExecutorServiceBasicRequestExecutorService();
               RedirLogReporterWrapper redirLogReporter = component.cacheRedirLogReporterWrapper();
               // The collector is built from the component's cached services together with objects
               // created for this one run.
               SearchLibDataCollector collector = new SearchLibDataCollector(applicationContext, networkStateProvider,
                     imageManager, appPreferencesManager, informersDataPreferences, collectionManager, clidChanger,
                     requestParamBuilders, requestExecutorService, redirLogReporter);
               Context parent = (Context) collector.parent;
               // The started intent goes out first, tagged with the widget id by
               // Battery.prepareWidgetIntent, and only then are informers updated.
               Intent intent = new Intent("ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED");
               Battery.prepareWidgetIntent(widgetId, intent);
               WidgetExtEventsHandler.start(parent, intent);
               ClidChanger dataController = collector.mSearchLibDataController;
               // Widgets are only asked to update when the informers update went through.
               boolean informersUpdated = true;
               try {
                  WakeupLogger.updateInformers();
               } catch (Exception e) {
                  new PushException(e);
                  informersUpdated = false;
               }
               if (informersUpdated) {
                  Device.requestWidgetUpdates(dataController.mAppContext, WidgetClasses.FOUR_X_ONE_WIDGET_CLASSES);
               }
               // Collection runs after the informers step, whether that step succeeded or failed.
               collector.collect(null);
               return;
            }
            ((CancellationSignal) d.getInstance(applicationContext).d).cancelYandexBarCollectDataAlarm();
            return;
         }
         case 1383119837: {
            // The user flag is passed through to the widget data collector.
            boolean byUser = Safe.getBoolean(parameters.getExtras(), "KEY_WIDGET_UPDATE_BY_USER");
            Context applicationContext = ((JobServiceCompat$ServiceBase) handler.parser).getApplicationContext();
            d collectionManager = d.getInstance(applicationContext);
            // Widget data is collected only when BigWidget reports an instance; otherwise the
            // widget collection alarm is cancelled.
            if (BigWidget.hasInstance(applicationContext)) {
               DefaultNetworkStateProvider networkStateProvider = component.cacheNetworkStateProvider();
               RequestParamBuildersImpl requestParamBuilders = component.cacheRequestParamBuildersImpl();
               RequestExecutorServiceImpl requestExecutorService = component.cacheJavaxInjectNamedValueRequestExecutorServiceBasicRequestExecutorService();
               Object cardImageExtractor = component.mCardImageExtractorImplInstance;
               // Lazily creates the card image extractor with double-checked locking.
               if (cardImageExtractor instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                  // The lock object is the placeholder itself. The second check sees a value that
                  // another thread may have stored meanwhile, so only one CardImageExtractorImpl
                  // is built and cached on the component.
                  synchronized (cardImageExtractor) {
                     Object currentExtractor = component.mCardImageExtractorImplInstance;
                     if (currentExtractor instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                        ImageExtractorHelper helper = component.cacheImageExtractorHelper();
                        currentExtractor = new CardImageExtractorImpl(helper);
                        component.mCardImageExtractorImplInstance = currentExtractor;
                     }
                     cardImageExtractor = currentExtractor;
                  }
               }
               // Here the field holds a real extractor, either built above or stored by an earlier
               // call.
               CardImageExtractorImpl cardImageExtractorImpl = (CardImageExtractorImpl) cardImageExtractor;
               RedirLogReporterWrapper redirLogReporter = component.cacheRedirLogReporterWrapper();
               new WidgetDataCollector(applicationContext, networkStateProvider, requestParamBuilders,
                     requestExecutorService, cardImageExtractorImpl, redirLogReporter).collect(byUser);
               return;
            }
            ((CancellationSignal) collectionManager.d).cancelWidgetCollectDataAlarm();
            return;
         }
         // Unknown job ids fall through with no work and no jobFinished call.
         default:
            return;
      }
   }

   @Override
   public void onCreate() {
      // Only the data-collection kind records a launch; the beacon kind does nothing on create.
      switch (classId) {
         case 1:
            ((JobServiceCompat$ServiceBase) parser).getApplicationContext();
            ASN1Util.trackLaunch("SERVICE_AssistantService");
            return;
         default:
            return;
      }
   }

   @Override
   public final boolean onStartJob(JobParameters parameters) {
      switch (classId) {
         // The beacon manager decides the return value, and the callback wrapping this handler and
         // the parameters reports completion later.
         case 0: {
            MusicDeeplinkIntentHandler worker = ((SendBeaconNetworkRetryServiceManager) this.mWorker).mWorker;
            NetworkRetryService$1$Callback callback = new NetworkRetryService$1$Callback(this, parameters);
            return ((SendBeaconManager) worker.musicManager.get())
                  .onStart(new NetworkRetryService$1$BeaconFinishCallback(callback));
         }
         default: {
            ((JobServiceCompat$ServiceBase) parser).getApplicationContext();
            // The application component comes from a global lookup, so it has to be ready before a
            // collection job starts.
            Yatagan$YazekaAppMainApplicationComponent applicationComponent = (Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent();
            applicationComponent.getExecutorService()
                  .execute(new AssistantService$AssistantJobServlet$1(this, parameters, applicationComponent));
            // Returning true follows the job-service convention that the work goes on after this
            // method returns, here on the executor.
            return true;
         }
      }
   }

   /** Tells the hosting service the job is done (the callers pass whether to reschedule it). */
   public final void jobFinished(JobParameters parameters, boolean needsReschedule) {
      ((JobServiceCompat$ServiceBase) parser).jobFinished(parameters, needsReschedule);
   }

   @Override
   public final boolean onStopJob(JobParameters parameters) {
      switch (classId) {
         case 0:
            // Stopping a beacon job gives the SendBeaconManager's answer to whether to retry.
            return ((SendBeaconManager) ((SendBeaconNetworkRetryServiceManager) this.mWorker).mWorker.musicManager
                  .get()).onStop();
         default:
            // For data-collection jobs, false asks for no reschedule when the system stops the
            // job.
            return false;
      }
   }
}
