/*
 * Serves as a dependency provider whose get() turns one captured object into the value for the
 * binding chosen by classId, so one type can act as many small factories. Most branches are casts,
 * field reads or single getter calls on the captured object. A few branches build larger objects:
 * an HTTP client, AppMetrica initialization data and an application start component. The
 * two-argument Application constructor fixes classId at 11, and branch 11 in turn creates another
 * instance of this class with id 13. Any failure inside get() is rethrown unchanged through
 * rethrowUnchecked, checked exceptions included.
 */
package com.yandex.browser.di;

import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetController;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import com.yandex.android.common.logger.Log;
import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.android.log.EmptyLogger;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.dataimport.ImportGoogleDataActivity;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.net.ChromiumUrlFetcherFactory;
import com.yandex.browser.net.CustomRootCertsProvider;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.preferences.geo.SearchAppCityRequestExecutor;
import com.yandex.browser.report.metrica.initialization.InitializationDataInternal;
import com.yandex.browser.report.metrica.initialization.MetricaConfigBuilderFactory;
import com.yandex.browser.report.metrica.initialization.MetricaInitStateProvider;
import com.yandex.browser.report.metrica.initialization.MetricaInitializationDataProvider;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;
import com.yandex.browser.speech.alice.cloud.AliceCloudContainer;
import com.yandex.browser.ssl.Api24Impl;
import com.yandex.browser.ssl.YandexExtendedTrustManager;
import com.yandex.div.core.expression.local.RuntimeStoreImpl;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.histogram.DivParsingHistogramReporter;
import com.yandex.div.storage.util.CardErrorTransformer$Composite;
import com.yandex.searchapp.flexntp.FlexNtpApplicationUpdateController;
import com.yandex.searchapp.flexntp.FlexNtpFragmentImpl;
import com.yandex.smartcam.RealtimeDetectionModeController;
import com.yandex.smartcam.imageutils.WrappedBitmap;
import com.yandex.smartcam.imageutils.WrappedImage;
import com.yandex.smartcamera.homework.HomeworkModeFacade;
import com.yandex.smartcamera.search.FacadeSupplier;
import com.yandex.yazeka.R;

import flex.command.Command;

import io.appmetrica.analytics.AppMetricaYandexConfig;
import io.appmetrica.analytics.PreloadInfo;

import java.lang.ref.Reference;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient$Builder;

import org.chromium.base.CommandLine;

import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.dagger.ApplicationStartModule;
import ru.yandex.common.abt.AbtControllerImpl;
import ru.yandex.common.util.NullableProvider;
import ru.yandex.searchplugin.experiments.ExperimentFlagsInventory;
import ru.yandex.searchplugin.experiments.ExperimentFlagsRegistryProd;
import ru.yandex.searchplugin.morda.standalone.ActivityDelegate;
import ru.yandex.searchplugin.morda.teaser.ContextfulTeaser;
import ru.yandex.searchplugin.report.MetricaEventsHistogramRecorderProvider;
import ru.yandex.searchplugin.tabs.Tab;

import yads.AliceV2ChatListViewController;
import yads.ProductSpecificMetricaDataProvider;

/**
 * One Provider class serves many bindings. classId selects the branch in get(), and captured holds
 * the object that branch reads. Any id not listed falls through to the default branch, which
 * expects captured to be a FacadeSupplier.
 */
public final class DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 implements Provider {
    /**
     * Ids 0 through 28 each have their own branch; every other int, negative ones included, lands
     * in the default branch.
     */
    public final int classId;
    public final Object captured;

    /**
     * The caller must pair the id with an object of the type that id's branch casts to; otherwise
     * get() throws ClassCastException when it is called.
     */
    public DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0(Object captured, int classId) {
        this.classId = classId;
        this.captured = captured;
    }

    /**
     * Fixes the id at 11, so get() builds an application start component from the given
     * application.
     */
    public DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0(Application application,
            AbtControllerImpl abtController) {
        this.classId = 11;
        this.captured = application;
    }

    @Override
    public final Object get() {
        // Wrapping the whole switch lets checked exceptions from any branch leave get(), whose
        // Provider signature declares none.
        try {
            // Only branches 9 and 24 use these locals. value starts as captured, so branches that
            // break instead of returning hand back captured itself.
            boolean suggestHidden = false;
            List list = null;
            Object result = null;
            Object value = captured;
            switch (classId) {
                case 0:
                    return ((DaggerWarmedUpYandexBrowserMainActivityComponent) value).activity;
                case 1:
                    return ((NullableProvider) value).get();
                case 2:
                    // Returns captured unchanged through the return after the switch.
                    break;
                case 3:
                    // The cast fails with ClassCastException if captured has another type;
                    // otherwise the same object is returned after the switch.
                    value = (SearchAppCityRequestExecutor) value;
                    break;
                case 4:
                    return (EmptyLogger) value;
                case 5:
                    // Invokes the stored function each time get() runs and casts its result.
                    return (NeurotoolsBottomSheetController.ShowConfiguration) ((Function0<?>) value).invoke();
                case 6:
                    return ((SwitchThemeController) value).mCurrentTheme;
                case 7:
                    // The pixel size is read from the activity's resources on each call and
                    // returned boxed as an Integer.
                    return ((ImportGoogleDataActivity) value).getResources()
                            .getDimensionPixelSize(R.dimen.bro_import_google_snackbar_offset);
                case 8: {
                    UpdatedTabFactory factory = (UpdatedTabFactory) value;
                    // Builds a new client on every call. Brotli acceptance follows the feature
                    // flag at that moment, and the factory's turboAppDataProvider must be a
                    // ChromiumUrlFetcherFactory.
                    OkHttpClient$Builder builder = new OkHttpClient$Builder();
                    builder.shouldAcceptBrotli = Features.BROTLI_ENCODING.isEnabled();
                    builder.urlFetcherFactory = (ChromiumUrlFetcherFactory) factory.turboAppDataProvider;
                    return new OkHttpClient(builder);
                }
                case 9: {
                    MetricaInitializationDataProvider provider = (MetricaInitializationDataProvider) value;
                    ProductSpecificMetricaDataProvider dataProvider = provider.mProductSpecificMetricaDataProvider;
                    String apiKey = (String) dataProvider.apiKey;
                    // With an empty or null API key, nothing is built and the branch returns null,
                    // because result is still null.
                    if (!TextUtils.isEmpty(apiKey)) {
                        MetricaConfigBuilderFactory configBuilderFactory = provider.mMetricaConfigBuilderFactory;
                        CommandLine commandLine = CommandLine.sInstance;
                        // Reporting is on unless the mute-metrica command-line switch is present;
                        // logging follows the global Log setting.
                        boolean metricaEnabled = !commandLine.hasSwitch("mute-metrica");
                        boolean loggingEnabled = Log.isEnabled();
                        InitializationDataInternal internal = new InitializationDataInternal(configBuilderFactory,
                                apiKey, metricaEnabled, loggingEnabled);
                        Config.isBrowser();
                        // The test switch takes precedence over the country check. With neither
                        // the switch nor a UA country code, list stays null and no custom hosts
                        // are set.
                        if (commandLine.hasSwitch("metrica_in_test")) {
                            list = Collections.singletonList("https://startup.tst.mobile.yandex.net");
                            result = list;
                        } else if ("UA".equals(ConfigCore.getCountryCode())) {
                            list = Collections.singletonList("https://u.startup.mobile.webvisor.com");
                            result = list;
                        }
                        AppMetricaYandexConfig.Builder configBuilder = internal.mBuilder;
                        // At this point result only marks that a host list was chosen; it is
                        // replaced by the initialization data further down.
                        if (result != null) {
                            configBuilder.withCustomHosts(list);
                        }
                        String preloadTrackingId = (String) dataProvider.preloadTrackingId;
                        String vendorId = (String) dataProvider.vendorId;
                        // Preload info is attached only when both the tracking id and the vendor
                        // id are non-empty, and it also records the device model.
                        if (!TextUtils.isEmpty(preloadTrackingId) && !TextUtils.isEmpty(vendorId)) {
                            PreloadInfo.Builder builder = PreloadInfo.newBuilder(preloadTrackingId);
                            builder.setAdditionalParams("vendorId", vendorId);
                            builder.setAdditionalParams("model", Build.MODEL);
                            configBuilder.withPreloadInfo(builder.build());
                        }
                        configBuilder.withAppBuildNumber(dataProvider.appBuildNumber);
                        // Clids are set only when the provider returns a non-null map; they are
                        // passed with Boolean.FALSE as the second argument.
                        Map currentClids = dataProvider.getCurrentClids();
                        if (currentClids != null) {
                            configBuilder.withClids(currentClids, Boolean.FALSE);
                        }
                        // Example: with an API key, no switches and country UA, the result is
                        // initialization data with the single UA host list; with country DE, it
                        // has no custom hosts.
                        result = internal;
                    }
                    return result;
                }
                case 10:
                    return ((ContextfulTeaser) value).getRegionId();
                // Wires the application and six providers into an ApplicationStartModule, with
                // fields a to f each taking one provider, then builds the start component from it.
                case 11: {
                    Application application = (Application) value;
                    ExperimentFlagsInventory inventory = new ExperimentFlagsInventory(0);
                    MainRoot$$ExternalSyntheticLambda2 applicationLambda = new MainRoot$$ExternalSyntheticLambda2(application,
                            6);
                    // The nested instance with id 13 resolves the experiment flags registry from
                    // this new inventory only when that provider's get() runs.
                    DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0 experimentFlagsRegistryProvider = new DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0(inventory,
                            13);
                    MainRoot$$ExternalSyntheticLambda2 mainRootLambda7 = new MainRoot$$ExternalSyntheticLambda2(7);
                    MainRoot$$ExternalSyntheticLambda2 mainRootLambda8 = new MainRoot$$ExternalSyntheticLambda2(8);
                    MainRoot$$ExternalSyntheticLambda2 mainRootLambda9 = new MainRoot$$ExternalSyntheticLambda2(9);
                    MainRoot$$ExternalSyntheticLambda2 mainRootLambda10 = new MainRoot$$ExternalSyntheticLambda2(10);
                    MetricaEventsHistogramRecorderProvider recorderProvider = MetricaEventsHistogramRecorderProvider.INSTANCE;
                    MetricaEventsHistogramRecorderProvider otherRecorderProvider = MetricaEventsHistogramRecorderProvider.INSTANCE;
                    ApplicationStartModule startData = new ApplicationStartModule();
                    startData.a = applicationLambda;
                    startData.b = experimentFlagsRegistryProvider;
                    startData.c = mainRootLambda7;
                    startData.d = mainRootLambda8;
                    startData.e = mainRootLambda9;
                    startData.f = mainRootLambda10;
                    // Each call creates a new inventory, module and component, so repeated get()
                    // calls share none of them.
                    return new Yatagan$MainProcApplicationStartComponent(application, startData);
                }
                case 12:
                    return ((MetricaInitStateProvider) value).waitInitialized();
                case 13:
                    return (ExperimentFlagsRegistryProd) ((ExperimentFlagsInventory) value).lazyExperimentFlagsRegistry
                            .getValue();
                case 14:
                    // Builds a new trust manager from the custom root certificates on every call
                    // and wraps it in an SSL socket factory.
                    return Command.createSSLSocketFactory((YandexExtendedTrustManager) Api24Impl.createExtendedTrustManager((CustomRootCertsProvider) value));
                case 15:
                    return (GeoSettingsManager) value;
                case 16:
                    return ((AliceCloudContainer) value).getContainer();
                case 17:
                    return ((AliceV2ChatListViewController) value).showConfiguration();
                case 18:
                    return (Activity) value;
                case 19:
                    return (DivParsingHistogramReporter) value;
                case 20: {
                    Reference viewRef = ((RuntimeStoreImpl) value).viewRef;
                    // Returns null both when no view reference is held and when the referenced
                    // view has already been cleared.
                    return viewRef != null ? (Div2View) viewRef.get() : null;
                }
                case 21:
                    return ((TextView) value).getLayout();
                case 22:
                    return ((Yatagan$YazekaAppMainApplicationComponent) (YazekaAppMainApplicationComponent) value)
                            .accessUriHandlerManager();
                case 23:
                    return (CardErrorTransformer$Composite) value;
                case 24: {
                    FlexNtpApplicationUpdateController controller = (FlexNtpApplicationUpdateController) value;
                    Boolean canUpdate;
                    // An update is allowed only while the fragment is resumed, the tab list is not
                    // visible, and the current tab, cast to FlexNtpFragmentImpl, is not showing
                    // suggest.
                    if (!controller.fragment.isResumed()) {
                        canUpdate = Boolean.FALSE;
                    } else {
                        ActivityDelegate activityDelegate = controller.activityDelegate;
                        if (!activityDelegate.tabListStateListeners.mTabListVisibilityMonitor.mIsVisible) {
                            Tab currentTab = activityDelegate.tabManager.getCurrentTab();
                            // With no current tab or a visible tab list, suggestHidden stays
                            // false. Example: a resumed fragment, a hidden list and a tab whose
                            // suggestShown is false give TRUE.
                            if (currentTab != null) {
                                suggestHidden = !((FlexNtpFragmentImpl) currentTab).suggestShown;
                            }
                        }
                        canUpdate = suggestHidden;
                    }
                    return canUpdate;
                }
                case 25:
                    return (AssertionDialog) value;
                case 26: {
                    String sessionId = ((RealtimeDetectionModeController) value).logsProvider.sessionId;
                    // A missing session id becomes the empty string, so this branch never returns
                    // null.
                    return sessionId == null ? "" : sessionId;
                }
                case 27: {
                    WrappedImage lastDetectionImage = ((HomeworkModeFacade) value).trackingController
                            .getLastDetectionImage();
                    // Returns null when no detection image exists; otherwise it converts the image
                    // to a bitmap on each call.
                    return lastDetectionImage != null ? lastDetectionImage.toBitmap() : null;
                }
                case 28:
                    return (WrappedBitmap) value;
                default:
                    // Invokes the supplier and casts the result to String, so a non-String result
                    // throws ClassCastException.
                    return (String) ((FacadeSupplier) value).invoke();
            }
            // Only branches 2 and 3 reach this line, and both return captured as is.
            return value;
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns normally; writing throw lets get() end here without a
            // return value.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it does nothing at run time, and the original
        // throwable propagates with its stack trace intact.
        throw (T) thrown;
    }
}
