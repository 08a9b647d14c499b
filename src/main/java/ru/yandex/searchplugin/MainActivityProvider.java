/*
 * A single Provider class serving many unrelated bindings: the constructor stores an integer id
 * and a target, and get() switches on the id to build or fetch a value from that target. Ids 0 to
 * 17 each have their own branch, and any other id falls into the country check. Some branches
 * create a new object on every call (media browser, vocalizer, sliding behavior), some return the
 * target or one of its fields, and ids 10 and 14 build once and cache the result on the target so
 * later calls return the same instance. The target must have the type its id expects, or the cast
 * in get() throws ClassCastException.
 */
package ru.yandex.searchplugin;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.media.MediaBrowserCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.collection.ArraySet;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import coil.ImageLoader$Builder;

import com.yandex.alicekit.core.slideup.SlidingBehavior;
import com.yandex.android.log.Logger;
import com.yandex.android.log.LogsProvider;
import com.yandex.android.utils.FontProviderImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.base.lazy.ThreadSafeLazy;
import com.yandex.browser.books.tts.data.SpeechkitListener;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.di.Yatagan$MainProcApplicationStartComponent;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.tabs.alicereader.BroVoiceReaderManager;
import com.yandex.div.histogram.HistogramBridge;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.images.ImagesLogger;
import com.yandex.permissionpromo.NotificationsHelper;
import com.yandex.permissionpromo.PermissionPromoSource;
import com.yandex.permissionpromo.PermissionPromoType;
import com.yandex.smartcam.LoginController;
import com.yandex.smartcam.imageutils.WrappedImage;
import com.yandex.smartcamera.crop.CropImageView$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.text.TextModeFacade;
import com.yandex.voicereader.DefaultVoiceReaderManager$VoiceReaderMediaConnectionCallback;
import com.yandex.voicereader.player.VocalizerFactory;
import com.yandex.voicereader.player.VoiceReaderPlayer;
import com.yandex.voicereader.service.VoiceReaderService;

import flex.command.Command;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.TuplesAppKt;

import okio.Path$Companion;

import org.chromium.base.storage.JsonToPreferencesReader;

import ru.rustore.sdk.pushclient.i.a;
import ru.yandex.common.util.BottomNavigationDependencies;
import ru.yandex.searchplugin.dagger.Yatagan$BottomSheetComponent;
import ru.yandex.searchplugin.dagger.Yatagan$BottomSheetComponent$BottomSheetViewComponentImpl;
import ru.yandex.searchplugin.dialog.ui.DefaultSlidingController;
import ru.yandex.searchplugin.menu.sheet.view.AliceBottomSheetPlayerViewHolder;
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateDispatcherImpl;
import ru.yandex.searchplugin.permission.geo.SearchAppGeoPermissionsHelper;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.translate.searchapp.TranslateLogsProviderImpl;
import ru.yandex.searchplugin.utils.CountryUtils;
import ru.yandex.searchplugin.utils.CountryUtilsCache;
import ru.yandex.searchplugin.utils.MordaHandlers;
import ru.yandex.speechkit.Language;
import ru.yandex.speechkit.OnlineVocalizer;
import ru.yandex.speechkit.Quality;
import ru.yandex.speechkit.SoundFormat;
import ru.yandex.speechkit.Voice;

import yads.PermissionPromoController;

/**
 * Provider whose result is selected by {@link #classId}.
 */
public final class MainActivityProvider implements Provider {
    /**
     * Selects the branch taken in get(); fixed for the instance's lifetime.
     */
    public final int classId;
    /**
     * Object the chosen branch reads from; its required type depends on classId.
     */
    public final Object arg;

    public MainActivityProvider(Object obj, int i) {
        this.classId = i;
        this.arg = obj;
    }

    /**
     * Always uses id 4 with the player as target; the vocalizer factory argument is not stored.
     */
    public MainActivityProvider(VoiceReaderPlayer player, VocalizerFactory vocalizerFactory) {
        this.classId = 4;
        this.arg = player;
    }

    @Override
    public final Object get() {
        int i = this.classId;
        Object obj = null;
        Object target = this.arg;
        // Starts true and is cleared only in the default branch, when neither country matches.
        boolean restricted = true;
        switch (i) {
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                mainActivity.getApplication();
                // The activity target only supplies getApplication(); the component itself comes
                // from the global accessor.
                return (YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent();
            }

            case 1: {
                WrappedImage image = ((TextModeFacade) target).trackingController.getLastDetectionImage();
                // Returns null when the tracking controller has no last detection image.
                if (image != null) {
                    obj = image.toBitmap();
                }
                return obj;
            }

            case 2:
                return (Bitmap) target;

            case 3: { // MediaBrowser
                BroVoiceReaderManager manager = (BroVoiceReaderManager) target;
                Application context = manager.mContext;
                ComponentName serviceName = new ComponentName(context, VoiceReaderService.class);
                // A new media browser is returned on each call, bound to the voice reader service
                // and reporting connection changes back to the manager.
                return new MediaBrowserCompat(context,
                        serviceName,
                        new DefaultVoiceReaderManager$VoiceReaderMediaConnectionCallback(manager));
            }

            case 4: { // Vocalizer
                VoiceReaderPlayer player = (VoiceReaderPlayer) target;

                // The SpeechKit initializer runs before the builder, so the vocalizer is built
                // against an initialized library; a new vocalizer is produced on every call.
                SpeechkitListener listener = new SpeechkitListener(player, 2);

                ((Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent())
                        .cacheSpeechKitInitializerImpl().initialize();

                String str = null;
                OnlineVocalizer.Builder builder = new OnlineVocalizer.Builder(Language.RUSSIAN, listener)
                        .setVoice(Voice.SHITOVA_US)
                        .setAutoPlay(true)
                        .setQuality(Quality.HIGH)
                        .setSoundFormat(SoundFormat.OPUS)
                        .setSynthesisChunkTimeoutMs(25L, TimeUnit.SECONDS);

                // The uni-proxy URL comes from the ALICE_PROXY feature's url parameter and is set
                // only when the feature is on and the parameter is non-empty; otherwise the
                // builder keeps its default.
                Feature feature = Features.ALICE_PROXY;
                String stringParam;
                if (feature.isEnabled()) {
                    stringParam = feature.getStringParam("url");
                } else {
                    stringParam = null;
                }
                if (!TextUtils.isEmpty(stringParam)) str = stringParam;
                if (!TextUtils.isEmpty(str)) builder.setUniProxyUrl(str);

                return builder.build();
            }

            case 5: {
                Future future = (Future) target;
                try {
                    // Blocks until the future completes; an execution failure or interrupt is
                    // dropped, and null is returned in every case.
                    future.get();
                } catch (ExecutionException | InterruptedException e) {
                }
                return null;
            }

            case 6: { // LayoutSlidingBehavior
                Context activity = ((DefaultSlidingController) target).mActivity;
                // A new sliding behavior for the controller's activity is made on each call.
                return new SlidingBehavior(activity);
            }

            case 7: // HistogramBridge
                // Unwraps the double-checked holder, so every caller shares the one histogram
                // bridge it holds.
                return (HistogramBridge) ((Yatagan$FeedSdkComponent$DoubleCheck) target).get();

            case 8:
                // Taken from the application component held by the bottom navigation dependencies.
                return ((Yatagan$YazekaAppMainApplicationComponent) ((BottomNavigationDependencies) target).applicationComponent).cacheDivPopupStateProvider();

            case 9:
                return (Logger) ((ThreadSafeLazy) target).get();

            case 10: {
                Yatagan$BottomSheetComponent$BottomSheetViewComponentImpl bottomSheetViewComponentImpl = (Yatagan$BottomSheetComponent$BottomSheetViewComponentImpl) target;

                Yatagan$BottomSheetComponent mBottomSheetComponent = bottomSheetViewComponentImpl.mBottomSheetComponent;
                // The bootstrapper is cached on the view component: the first call builds and
                // stores it, and later calls return the stored instance.
                a bootstrapper = bottomSheetViewComponentImpl.mBottomSheetDebugOnlyBootstrapperInstance;

                if (bootstrapper == null) {

                    Object sImplBS = a.sImpl;

                    FragmentActivity activityBS = mBottomSheetComponent.mActivity;
                    Context context = mBottomSheetComponent.mBottomSheetDependencies.mActivity;

                    bottomSheetViewComponentImpl.cacheBottomSheetRecyclerViewAdapter();
                    MutableLiveData data = new MutableLiveData(0);

                    int widthPixels = context.getResources().getDisplayMetrics().widthPixels;

                    MutableLiveData data2 = new MutableLiveData();

                    bottomSheetViewComponentImpl.cacheBottomSheetRecyclerViewAdapter();
                    mBottomSheetComponent.cacheBottomSheetModel();

                    bootstrapper = new a();
                    bottomSheetViewComponentImpl.mBottomSheetDebugOnlyBootstrapperInstance = bootstrapper;
                }
                return bootstrapper;
            }

            case 11:
                return ((AliceBottomSheetPlayerViewHolder) target).playerContainer;

            case 12:
                // Returns the target unchanged, as ids 2 and 17 also do.
                return (ApplicationModule$$ExternalSyntheticLambda0) target;

            case 13: // StateFlow
                // Returns the dispatcher's state object itself, so callers observe its later
                // updates.
                return ((MordaUpdateDispatcherImpl) target).mState;

            case 14: {
                ImageLoader$Builder builder = (ImageLoader$Builder) target;
                // The builder's fields are used as slots: componentRegistry holds the activity,
                // options the application component, applicationContext the cached promo
                // controller, and defaults a value created on first need.
                Activity activity = (Activity) builder.componentRegistry;
                Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) builder.options;
                PermissionPromoController promoController = (PermissionPromoController) builder.applicationContext;
                // Built only on the first call; the stored controller is returned on every later
                // one.
                if (promoController == null) {
                    Yatagan$MainProcApplicationStartComponent startComponent = component.mApplicationStartComponent;
                    LogsProvider logsProvider = Command.getLogsProvider();
                    TranslateLogsProviderImpl translateLogsProvider = new TranslateLogsProviderImpl(logsProvider);
                    NotificationsHelper notificationsHelper = new NotificationsHelper(activity);
                    if ((Path$Companion) builder.defaults == null) {
                        builder.defaults = new Path$Companion(6);
                    }
                    SearchAppGeoPermissionsHelper geoPermissionsHelper = component.cacheSearchAppGeoPermissionsHelper();
                    SharedPreferences preferences = startComponent.cacheSharedPreferences();
                    JsonToPreferencesReader reader = new JsonToPreferencesReader(preferences);
                    FontProviderImpl fontProvider = component.cacheFontProviderImpl();
                    MordaHandlers handlers = new MordaHandlers(fontProvider);
                    AppPreferencesManagerImpl appPreferencesManager = startComponent.cacheAppPreferencesManager();
                    promoController = new PermissionPromoController();
                    promoController.activity = activity;
                    promoController.logsProvider = translateLogsProvider;
                    promoController.notificationsHelper = notificationsHelper;
                    promoController.geoPermissionsHelper = geoPermissionsHelper;
                    promoController.promoPreferences = reader;
                    promoController.mordaHandlers = handlers;
                    // Promos never shown yet are marked as shown now
                    for (PermissionPromoType type : PermissionPromoType.values()) {
                        for (PermissionPromoSource source : PermissionPromoSource.values()) {
                            JsonToPreferencesReader promoPreferences = (JsonToPreferencesReader) promoController.promoPreferences;
                            if (promoPreferences.getPromoLastShowTimestamp(type, source) == 0L) {
                                long currentTimeMillis = System.currentTimeMillis();
                                SharedPreferences.Editor editor = promoPreferences.mSharedPreferences.edit();
                                editor.putLong(source + "_" + type + "_PROMO_LAST_SHOW_TIMESTAMP",
                                        currentTimeMillis);
                                // apply() updates the preferences in memory at once and writes to
                                // disk asynchronously, one edit per pair that read 0.
                                editor.apply();
                            }
                        }
                    }
                    // The no-argument Handler binds to the calling thread's looper, so this branch
                    // must run on a thread that has one.
                    promoController.handler = new Handler();
                    promoController.appPreferencesManager = appPreferencesManager;
                    builder.applicationContext = promoController;
                }
                return promoController;
            }

            case 15:
                return ((Yatagan$YazekaAppMainApplicationComponent) (YazekaAppMainApplicationComponent) target).cachePortalAccountFacadeImpl();

            case 16:
                // Invokes the stored lambda on each call and casts its result to LoginController.
                return (LoginController) ((CropImageView$$ExternalSyntheticLambda0) target).invoke();

            case 17:
                return (LoginController) target;

            default: { // 18
                Context appContext = ((CountryUtilsCache) target).mAppContext;
                ArraySet arraySet = CountryUtils.GDPR_COUNTRIES;
                // A missing telephony service leaves the network country null.
                TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService("phone");

                if (telephonyManager != null) {
                    // Phone type 1 is GSM; only then is the network country read, so any other
                    // phone type leaves it null.
                    if (telephonyManager.getPhoneType() == 1) {
                        obj = telephonyManager.getNetworkCountryIso();
                    }
                }

                String country = ImagesLogger.getCurrentDeviceLocale().getCountry();
                // Both countries are upper-cased before lookup in GDPR_COUNTRIES, so network iso
                // de is looked up as DE. The result is true when either country is in the set, and
                // false only when neither is, including when both are null.
                boolean isEU = (obj != null ? arraySet.contains(((String) obj).toUpperCase()) : false);
                boolean isEU2 = (country != null ? arraySet.contains(country.toUpperCase()) : false);

                if (!isEU && !isEU2) restricted = false;

                return Boolean.valueOf(restricted);
            }
        }
    }
}
