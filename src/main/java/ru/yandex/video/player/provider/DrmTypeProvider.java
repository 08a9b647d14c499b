package ru.yandex.video.player.provider;

import android.net.Uri;
import android.os.SystemClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.room.util.DBUtilApp;

import com.yandex.browser.lib.histograms.scenarios.ExpectingStage;
import com.yandex.alice.oknyx.animation.OknyxViewUtils;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.browser.histogram.AbroHistograms;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.lib.histograms.scenarios.KeyboardShownFromDashboard;
import com.yandex.browser.lib.histograms.scenarios.LoadPageInNewTab;
import com.yandex.browser.loader.LoadingCallback;
import com.yandex.imagesearch.passport.ImageSearchAccountManager;
import com.yandex.imagesearch.qr.QrScannerAccountManager;
import com.yandex.iot.qr.core.QrDataKt;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdInternal;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.yazeka.R;

import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.internal.http.StatusLine;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.ButtonViewHolder;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl;
import ru.yandex.searchplugin.navigation.suggest.SuggestView;
import ru.yandex.searchplugin.navigation.suggest.SuggestViewControllerBase;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdLoadConfigurationException;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdLoadException;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdLoadNetException;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdLoadNoAdException;
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarConfigFactory;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.snackbar.utils.TextSetter;
import ru.yandex.searchplugin.translate.handlers.TranslateDialogResultHandler;
import ru.yandex.video.ab.interactor.strategy.MostRecent;
import ru.yandex.video.data.Size;
import ru.yandex.video.data.TargetFormat;
import ru.yandex.video.player.impl.tracks.ExoPlayerTrack;
import ru.yandex.video.player.tracks.PlayerTrackNameProvider;

import yads.bl0$$ExternalSyntheticLambda0;

public class DrmTypeProvider implements ButtonViewHolder, NativeAdLoadListener, QrScannerAccountManager, TextSetter, TranslateDialogResultHandler, PlayerTrackNameProvider {
    public static boolean experimentalIsMutexDisabled;
    public final Object statefulProvider;

    public DrmTypeProvider(int i) {
        if (i == 10) {
            StatusLine rewindResult = new StatusLine('\u0000', 28);
            rewindResult.code = -1;
            this.statefulProvider = rewindResult;
        } else if (i != 19) {
            SimpleArrayMap simpleArrayMap = new ArrayMap(0);
            this.statefulProvider = simpleArrayMap;
            Integer key = 5;
            int[] elements = {4};
            Set<Integer> values = (Set<Integer>) simpleArrayMap.get(key);
            if (values == null) {
                values = new ArraySet<>(0);
                simpleArrayMap.put(key, values);
            }
            values.add(elements[0]);
        } else {
            this.statefulProvider = new MostRecent();
        }
    }

    public DrmTypeProvider(Object obj) {
        this.statefulProvider = obj;
    }

    public DrmTypeProvider(MordaCardManagerImpl cardManager, String str) {
        this.statefulProvider = new b(24, cardManager, str);
    }

    public DrmTypeProvider(BottomNavigationToolbarConfigFactory factory) {
        this.statefulProvider = factory;
    }

    public DrmTypeProvider(Size size) {
        try {
            JSONArray formats;
            try {
                formats = new JSONArray("[{w: 480, h: 854}, {w: 720, h:1280}, {w: 1080, h: 1920}]");
            } catch (JSONException e) {
                bl0$$ExternalSyntheticLambda0.m$1("Invalid JSON list in availableFormatsJsonString");
                throw null;
            }
            if (formats.length() == 0) {
                bl0$$ExternalSyntheticLambda0.m$1("Empty JSON list in availableFormatsJsonString");
                throw null;
            }
            TreeMap<Integer, TreeSet<Integer>> heightsByWidth = new TreeMap<>();
            int length = formats.length();
            for (int i = 0; i < length; i++) {
                JSONObject format = formats.getJSONObject(i);
                int width = format.optInt("w", -1);
                int height = format.optInt("h", -1);
                if (width <= 0 || height <= 0 || width >= height) {
                    bl0$$ExternalSyntheticLambda0.m$1("Invalid format description in availableFormatsJsonString");
                    throw null;
                }
                TreeSet<Integer> heights = heightsByWidth.get(width);
                if (heights == null) {
                    heights = new TreeSet<>();
                    heightsByWidth.put(width, heights);
                }
                if (!heights.add(height)) {
                    bl0$$ExternalSyntheticLambda0.m$1("Duplicated format description in availableFormatsJsonString");
                    throw null;
                }
            }
            // Surface size in portrait orientation.
            Size portraitSize = size.getWidth() > size.getHeight() ? new Size(size.getHeight(), size.getWidth()) : new Size(size.getWidth(), size.getHeight());
            // Chooses the second-largest format that fits the surface (the largest if only one fits),
            // or the smallest format if none fits.
            int matchesLeft = 1;
            Size selected = null;
            Size smallest = null;
            for (Integer width : heightsByWidth.descendingKeySet()) {
                for (Integer height : heightsByWidth.get(width).descendingSet()) {
                    smallest = new Size(width, height);
                    if (width <= portraitSize.getWidth() && height <= portraitSize.getHeight()) {
                        if (matchesLeft >= 0) {
                            selected = new Size(width, height);
                        }
                        matchesLeft--;
                    }
                }
            }
            if (selected == null) {
                selected = smallest;
            }
            this.statefulProvider = new TargetFormat(selected, selected);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void bind(DivNtp divNtp) {
        ((ImageView) this.statefulProvider).setVisibility(0);
    }

    public void doWork(JSONSerializable serializable) {
        String json;
        if (serializable != null) {
            try {
                json = serializable.writeToJSON().toString();
            } catch (Exception e) {
                // writeToJSON may throw JSONException without declaring it.
                if (!(e instanceof JSONException)) {
                    throw e;
                }
                json = null;
            }
        } else {
            json = null;
        }
        ((b) this.statefulProvider).doWork(json);
    }

    @Override
    public String getAdaptiveTrackName() {
        return ((OknyxViewUtils) this.statefulProvider).resources.getString(R.string.player_adaptive_track);
    }

    @Override
    public int getContentDescription() {
        return R.string.div_ntp_incognito_panel_button_text;
    }

    @Override
    public String getDisabledTrackName() {
        return ((OknyxViewUtils) this.statefulProvider).resources.getString(R.string.player_disable_track);
    }

    @Override
    public String getOtherTrackName(ExoPlayerTrack.ExoTrackFormat format) {
        String name;
        String language = format.language;
        String label = format.label;
        String fallback = null;
        if (label != null && !StringsKt.isBlank(label)) {
            name = label;
        } else {
            name = null;
        }
        if (name == null) {
            String languageName = null;
            if (language != null && !StringsKt.isBlank(language)) {
                languageName = language;
            }
            if (languageName != null) {
                if ("und".equals(languageName)) {
                    languageName = null;
                }
                if (languageName != null) {
                    Locale locale = Locale.forLanguageTag(languageName);
                    if (locale != null) {
                        String displayLanguage = locale.getDisplayLanguage(new Locale("ru"));
                        if (displayLanguage != null && (!StringsKt.isBlank(displayLanguage))) {
                            languageName = displayLanguage;
                        } else {
                            languageName = null;
                        }
                        if (languageName != null && "und".equals(languageName)) {
                            languageName = null;
                        }
                    } else {
                        languageName = null;
                    }
                } else {
                    languageName = null;
                }
            }
            name = languageName;
            if (name == null) {
                if (language != null && !StringsKt.isBlank(language)) {
                    fallback = language;
                }
                if (fallback == null) {
                    name = ((OknyxViewUtils) this.statefulProvider).resources.getString(R.string.player_undefined_track);
                } else {
                    name = language;
                }
            }
        }
        if (name.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char charAt = name.charAt(0);
            if (Character.isLowerCase(charAt)) {
                sb.append(CharsKt.titlecase(charAt, Locale.ROOT));
            } else {
                sb.append(String.valueOf(charAt));
            }
            sb.append(name.substring(1));
            return sb.toString();
        }
        return name;
    }

    @Override
    public void handleLangsUpdate(String str, String str2) {
        ((AccountUserInfo) this.statefulProvider).dispatchLangsUpdated(str, str2);
    }

    @Override
    public void launchAuthByQrConfirm(Uri uri, FragmentActivity fragmentActivity) {
        ((ImageSearchAccountManager) this.statefulProvider).launchAuthByQrConfirm(uri, fragmentActivity);
    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        AdLoadException adLoadException;
        int code = adRequestError.getCode();
        if (code != 0 && code != 1 && code != 3) {
            if (code != 4) {
                if (code != 2 && code != 5) {
                    if (!DBUtilApp.assertsAreIgnored()) {
                        adRequestError.toString();
                    }
                    adLoadException = new AdLoadNetException(adRequestError.toString());
                } else {
                    adLoadException = new AdLoadConfigurationException("Something wrong with request configuration: " + adRequestError);
                }
            } else {
                adLoadException = new AdLoadNoAdException(adRequestError.toString());
            }
        } else {
            adLoadException = new AdLoadNetException(adRequestError.toString());
        }
        ((CancellableContinuationImpl) this.statefulProvider).resumeWith(new Result.Failure(adLoadException));
    }

    @Override
    public void onAdLoaded(NativeAd nativeAd) {
        NativeAdInternal nativeAdInternal = (NativeAdInternal) nativeAd;
        ((CancellableContinuationImpl) this.statefulProvider).resumeWith(nativeAdInternal);
    }

    public void onKeyboardHidden() {
        LoadPageInNewTab loadPageInNewTab = ((SuggestViewControllerBase) this.statefulProvider).mHistogramsOmniboxObserver.abroHistograms.loadPageInNewTab;
        ExpectingStage expectingKeyboardHidden = loadPageInNewTab.mExpectingKeyboardHidden;
        if (expectingKeyboardHidden.expecting) {
            QrDataKt.record(loadPageInNewTab.mRecordHistogramProxy, "ABRO.LoadPageInNewTab.QueryEnteredToKeyboardHidden", SystemClock.uptimeMillis() - loadPageInNewTab.mQueryEnteredTimestampMillis, expectingKeyboardHidden.source);
            expectingKeyboardHidden.reset();
        }
        ((SuggestView) ((SuggestViewControllerBase) this.statefulProvider).mSuggestViewWrapper.getView()).getSuggestSdkView().onKeyboardVisibilityChanged(false);
    }

    public void onKeyboardShown() {
        AbroHistograms abroHistograms = ((SuggestViewControllerBase) this.statefulProvider).mHistogramsOmniboxObserver.abroHistograms;
        KeyboardShownFromDashboard keyboardShownFromDashboard = abroHistograms.keyboardShownFromDashboard;
        RecordHistogramProxyImpl recordHistogramProxyImpl = keyboardShownFromDashboard.mRecordHistogramProxy;
        ExpectingStage expectingKeyboardShown = keyboardShownFromDashboard.mExpectingKeyboardShown;
        boolean expecting = expectingKeyboardShown.expecting;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        if (expecting) {
            boolean unknownActivation;
            String suffix;
            if (!keyboardShownFromDashboard.mOneActivationCompleted) {
                boolean coldActivation = keyboardShownFromDashboard.mIsColdActivation;
                unknownActivation = !coldActivation;
                suffix = coldActivation ? ".Cold" : ".Unknown";
                keyboardShownFromDashboard.mIsColdActivation = false;
                keyboardShownFromDashboard.mOneActivationCompleted = true;
            } else {
                suffix = ".Warm";
                unknownActivation = false;
            }
            long uptimeMillis = SystemClock.uptimeMillis();
            long elapsed = uptimeMillis - keyboardShownFromDashboard.mOmniboxTapTimestampMillis;
            QrDataKt.record(recordHistogramProxyImpl, "ABRO.KeyboardShownFromDashboard.OmniboxTapToKeyboardShown", elapsed, unknownActivation ? 0 : expectingKeyboardShown.source);
            recordHistogramProxyImpl.recordTimesHistogram("ABRO.KeyboardShownFromDashboard.OmniboxTapToKeyboardShown".concat(suffix), elapsed, timeUnit);
            expectingKeyboardShown.reset();
            keyboardShownFromDashboard.mTraceWriter.writeAsyncTraceEvent(keyboardShownFromDashboard.mOmniboxTapTimestampMillis, uptimeMillis, "ABRO.KeyboardShownFromDashboard.OmniboxTapToKeyboardShown");
        }
        LoadingCallback keyboardFromPage = abroHistograms.keyboardFromPage;
        if (!keyboardFromPage.runMainSync) {
            return;
        }
        ((RecordHistogramProxyImpl) keyboardFromPage.owner).recordTimesHistogram("ABRO.KeyboardFromPage.OmniboxTapToKeyboardShown", SystemClock.uptimeMillis() - keyboardFromPage.startTime, timeUnit);
        keyboardFromPage.runMainSync = false;
    }

    @Override
    public void setAlpha(float f) {
        ((ImageView) this.statefulProvider).setAlpha(f);
    }

    @Override
    public void setText(TextView textView) {
        textView.setText((CharSequence) this.statefulProvider);
    }

    @Override
    public void unbind() {
        ((ImageView) this.statefulProvider).setVisibility(8);
    }

    public DrmTypeProvider(FrameLayout frameLayout) {
        this.statefulProvider = (ImageView) frameLayout.findViewById(R.id.bnt_incognito_logo_button);
    }

    // The DRM type holder (a MarkwonVisitorImpl role built on a Handler, with accept(DrmType) and get()
    // as Consumer and Supplier): no file creates it, and the role's body is in no file; cut.

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
