/*
 * Adapts one stored object to several unrelated interfaces: track names come from Android
 * resources, ad-load callbacks resume a coroutine continuation, QR sign-in is passed on, and the
 * Size constructor picks a target video format. All state is the single final field, whose
 * concrete type depends on the constructor used. The interface methods shown cast that field to
 * the type they need, so an instance only supports the methods matching what it was built with;
 * any other call throws ClassCastException.
 */
package ru.yandex.video.player.provider;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.room.util.DBUtilApp;

import com.yandex.alice.oknyx.animation.OknyxViewUtils;
import com.yandex.imagesearch.passport.ImageSearchAccountManager;
import com.yandex.imagesearch.qr.QrScannerAccountManager;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdInternal;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.yazeka.R;

import java.util.Locale;
import java.util.TreeMap;
import java.util.TreeSet;

import kotlin.Result;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdLoadConfigurationException;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdLoadException;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdLoadNetException;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdLoadNoAdException;
import ru.yandex.video.ab.interactor.strategy.MostRecent;
import ru.yandex.video.data.Size;
import ru.yandex.video.data.TargetFormat;
import ru.yandex.video.player.impl.tracks.ExoPlayerTrack;
import ru.yandex.video.player.tracks.PlayerTrackNameProvider;

import yads.bl0$$ExternalSyntheticLambda0;

public class DrmTypeProvider implements NativeAdLoadListener, QrScannerAccountManager, PlayerTrackNameProvider {
    public static boolean experimentalIsMutexDisabled;
    /**
     * Holds an OknyxViewUtils for track names, an ImageSearchAccountManager for QR sign-in, a
     * CancellableContinuationImpl for ad callbacks, or a MostRecent or TargetFormat built by the
     * constructors below.
     */
    public final Object statefulProvider;

    // Kind 10 (the StatusLine) moved to ru.yandex.searchplugin.settings.config.ConfigResponseImpl$UpdateInfoBuilder,
    // the other kinds' id-set map to ru.rustore.sdk.appupdate.SdkComponentHolder2$IdSets; kind 19 (the mutex) stays.
    public DrmTypeProvider(int i) {
        // None of the interface methods shown casts to MostRecent.
        this.statefulProvider = new MostRecent();
    }

    public DrmTypeProvider(Object obj) {
        // Stored as is, so the caller must pass the type that the later-called methods cast to.
        this.statefulProvider = obj;
    }

    // The (MordaCardManagerImpl, String) constructor with doWork moved to ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskSaveMiscValue;
    // the BottomNavigationToolbarConfigFactory one to ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$TabCounterConfig.

    public DrmTypeProvider(Size size) {
        // The outer try sends checked JSONException from getJSONObject through sneakyThrow, so the
        // constructor needs no throws clause.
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
            // Maps each width to its heights; both levels are sorted, so the selection loop below
            // can walk them from largest to smallest.
            TreeMap<Integer, TreeSet<Integer>> heightsByWidth = new TreeMap<>();
            int length = formats.length();
            for (int i = 0; i < length; i++) {
                JSONObject format = formats.getJSONObject(i);
                // A missing key yields -1, which the check below rejects.
                int width = format.optInt("w", -1);
                int height = format.optInt("h", -1);
                // Every format must have positive sides and be strictly taller than wide, matching
                // the portrait surface size it is compared with.
                if (width <= 0 || height <= 0 || width >= height) {
                    bl0$$ExternalSyntheticLambda0.m$1("Invalid format description in availableFormatsJsonString");
                    throw null;
                }
                TreeSet<Integer> heights = heightsByWidth.get(width);
                if (heights == null) {
                    heights = new TreeSet<>();
                    heightsByWidth.put(width, heights);
                }
                // TreeSet.add returns false for a height already present under this width, so a
                // repeated width-height pair is rejected.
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
            // Widths are visited largest first and heights largest first within each width, so
            // smallest ends as the last, and smallest, size visited.
            for (Integer width : heightsByWidth.descendingKeySet()) {
                for (Integer height : heightsByWidth.get(width).descendingSet()) {
                    smallest = new Size(width, height);
                    // A fitting format needs both sides within the portrait surface. For a
                    // 1920x1080 surface (portrait 1080x1920), 1080x1920 is taken first and then
                    // replaced by 720x1280, leaving counter -1. For a 1280x720 surface, the result
                    // is 480x854.
                    if (width <= portraitSize.getWidth() && height <= portraitSize.getHeight()) {
                        if (matchesLeft >= 0) {
                            selected = new Size(width, height);
                        }
                        matchesLeft--;
                    }
                }
            }
            // With no fit, for example a 600x800 surface where even 480x854 is too tall, the
            // smallest format is used.
            if (selected == null) {
                selected = smallest;
            }
            // Selected size is passed as both arguments.
            this.statefulProvider = new TargetFormat(selected, selected);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getAdaptiveTrackName() {
        // Label comes from the string resources held by the stored object.
        return ((OknyxViewUtils) this.statefulProvider).resources.getString(R.string.player_adaptive_track);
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
        // A non-blank label takes precedence over any language-derived name.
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
                // "und" is the BCP 47 tag for an undetermined language, so it is treated as having
                // no language.
                if ("und".equals(languageName)) {
                    languageName = null;
                }
                if (languageName != null) {
                    Locale locale = Locale.forLanguageTag(languageName);
                    if (locale != null) {
                        // Language name is rendered in Russian whatever the device locale, for
                        // example "en" becomes "английский", which the step at the end
                        // capitalizes.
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
            // With no usable display name, the raw language code is shown; only when that is blank
            // too does the localized "undefined" label appear.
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
        // Only the first character is changed, and only if it is lowercase; it is title-cased with
        // the root locale so the result does not depend on the device locale. An empty name is
        // returned unchanged.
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

    // handleLangsUpdate moved to ru.yandex.searchplugin.translate.dagger.Yatagan$TranslateComponent$LangsUpdateHandler.

    @Override
    public void launchAuthByQrConfirm(Uri uri, FragmentActivity fragmentActivity) {
        ((ImageSearchAccountManager) this.statefulProvider).launchAuthByQrConfirm(uri, fragmentActivity);
    }

    /**
     * Codes 0, 1 and 3 and any unlisted code become AdLoadNetException, 4 becomes
     * AdLoadNoAdException, and 2 and 5 become AdLoadConfigurationException. The failure resumes
     * the suspended caller, which then sees that exception.
     */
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
        // Ad is cast to NativeAdInternal before resuming, so another NativeAd implementation
        // throws here instead of resuming the continuation.
        NativeAdInternal nativeAdInternal = (NativeAdInternal) nativeAd;
        ((CancellableContinuationImpl) this.statefulProvider).resumeWith(nativeAdInternal);
    }

    // onKeyboardShown/onKeyboardHidden moved to ru.yandex.searchplugin.navigation.suggest.SuggestViewInflateListener$KeyboardCallbacks;
    // setText to ru.yandex.searchplugin.snackbar.SnackbarBuilder$CharSequenceTextSetter; the FrameLayout constructor with
    // bind/unbind/setAlpha/getContentDescription to ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$IncognitoProfileButtonHolder.

    // The DRM type holder (a MarkwonVisitorImpl role built on a Handler, with accept(DrmType) and get()
    // as Consumer and Supplier): no file creates it, and the role's body is in no file; cut.

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...); the method
        // never returns.
        throw (T) thrown;
    }
}
