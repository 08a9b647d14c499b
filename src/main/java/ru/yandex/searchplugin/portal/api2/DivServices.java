/*
 * Bundles several unrelated behaviours in one class: classId picks the kind an instance serves,
 * and the untyped fields layout and promo hold that kind's state. Kind 0 is a parsed div element
 * that reads a required layout and an optional promo from org.json or kotlinx JSON and writes them
 * back out. Kind 11 launches the camera or image picker with request codes that
 * handleActivityResult later matches before it notifies the listener kept in promo. Other kinds
 * post stat events to an executor, run or defer fragment transactions, and map media items to
 * absolute indexes.
 */
package ru.yandex.searchplugin.portal.api2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.alicekit.core.json.JSONSerializable;
import com.yandex.alicekit.core.json.ParsingErrorLogger;
import com.yandex.alicekit.core.json.schema.KtxDeserializer;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.config.Config;
import com.yandex.browser.passman.unlock.PasswordDialogBodyController$TextProviderWrapper;
import com.yandex.browser.report.metrica.initialization.MetricaInitStateProvider;
import com.yandex.browser.utils.DivParsingErrorLoggerFactory$ParsingErrorIndicator;
import com.yandex.imagesearch.ImageSearchAppearance;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.JsonObject;

import okhttp3.logging.Utf8AppKt;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.RequestFactory;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.yandex.se.scarab.api.common.ScarabLogsProvider;
import ru.yandex.searchlib.StatEventReporter;
import ru.yandex.searchplugin.AppStarter$1;
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracer;
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl;
import ru.yandex.searchplugin.morda.teaser.UrlTeaser;
import ru.yandex.searchplugin.music.MusicDeviceTrackerProvider;
import ru.yandex.searchplugin.translate.TranslateCameraListener;
import ru.yandex.searchplugin.translate.providers.TranslateCameraProvider;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.video.list_player_manager.model.MediaData;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import yads.ft1$$ExternalSyntheticLambda0;

public final class DivServices implements JSONSerializable, StatEventReporter, TranslateCameraProvider {
    /**
     * Selects the kind and therefore which casts of layout and promo are valid; calling a method
     * meant for another kind fails with ClassCastException.
     */
    public final int classId;
    /**
     * Set once by the constructor and holds a different type for each kind, for example a
     * LayoutItem for kind 0 or an Activity for kind 11.
     */
    public final Object layout;
    /**
     * Mutable per-kind state: the parsed promo, the executor, the camera listener or a pending
     * fragment transaction; destroy and performTransaction reset it to null.
     */
    public Object promo;

    public DivServices(Object obj, int i) {
        this.classId = i;
        this.layout = obj;
    }

    public DivServices(int i, Object obj, Object obj2) {
        this.classId = i;
        this.layout = obj;
        this.promo = obj2;
    }

    /**
     * Kind 7 keeps the executor in promo because reportError and reportEvent cast promo to
     * Executor.
     */
    public DivServices(PostTaskExecutors$ExecutorServiceWrapper postTaskExecutors$ExecutorServiceWrapper, MetricaInitStateProvider metricaInitStateProvider) {
        this.classId = 7;
        this.promo = postTaskExecutors$ExecutorServiceWrapper;
        this.layout = metricaInitStateProvider;
    }

    /**
     * Kind 15 makes a set backed by a WeakHashMap, so entries do not keep their elements alive,
     * and layout and promo refer to that same set; every other kind gets a plain Object and an
     * insertion-ordered LinkedHashMap.
     */
    public DivServices(int classId) {
        this.classId = classId;
        switch (classId) {
            case 15:
                WeakHashMap weakHashMap = new WeakHashMap();
                this.layout = Collections.newSetFromMap(weakHashMap);
                this.promo = this.layout;
                return;
            default:
                this.layout = new Object();
                this.promo = new LinkedHashMap();
                return;
        }
    }

    /**
     * Returns the item's position in the provider's list plus the provider's offset, for example
     * list index 2 with offset 5 gives 7, or -1 when no provider is set or the item is absent.
     */
    public int absoluteIndexOf(MediaData mediaData) {
        PasswordDialogBodyController$TextProviderWrapper mediaPlayerDataProvider = (PasswordDialogBodyController$TextProviderWrapper) this.promo;
        if (mediaPlayerDataProvider != null) {
            Utf8AppKt.verifyMainThread(false, (Signal) mediaPlayerDataProvider.mTextProvider);
            int indexOf = ((ArrayList) mediaPlayerDataProvider.mContext).indexOf(mediaData);
            if (indexOf != -1) {
                return indexOf + mediaPlayerDataProvider.mEncryptionReason;
            }
        }
        return -1;
    }

    /**
     * Drops the reference in promo, so later camera callbacks find no listener and do nothing.
     */
    @Override
    public void destroy() {
        this.promo = null;
    }

    // Kind 10's bottom/top space getters moved to
    // ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory$BottomSpaceProvider.

    @Override
    public boolean handleActivityResult(int i, int i2, Intent intent) {
        // Consumes only a successful result (-1 is RESULT_OK) for request code 1029 from
        // startCamera or 1022 from openImageGallery, and only when a listener is set; everything
        // else returns false so another handler can take it.
        TranslateCameraListener translateCameraListener;
        if (intent == null || i2 != -1 || ((i != 1029 && i != 1022) || (translateCameraListener = (TranslateCameraListener) this.promo) == null)) {
            return false;
        }
        Uri data = intent.getData();
        // A successful result without a URI is still reported as an error rather than ignored.
        if (data == null) {
            translateCameraListener.onCameraError();
        } else {
            translateCameraListener.onCameraResult(data);
        }
        return true;
    }

    /**
     * Ignores the instance state and answers only from the global config's camera check.
     */
    @Override
    public boolean isAvailable() {
        return Config.sConfigCore.hasCamera();
    }

    @Override
    public void openImageGallery() {
        String str;
        // API 33 and later use the system photo picker action; older releases fall back to the
        // document picker, both filtered to image MIME types.
        if (Build.VERSION.SDK_INT >= 33) {
            str = "android.provider.action.PICK_IMAGES";
        } else {
            str = "android.intent.action.OPEN_DOCUMENT";
        }
        Intent type = new Intent(str).setType("image/*");
        Activity activity = (Activity) this.layout;
        try {
            Device.logIntent(type);
            activity.startActivityForResult(type, 1022);
        } catch (Exception unused) {
            TranslateCameraListener translateCameraListener = (TranslateCameraListener) this.promo;
            if (translateCameraListener != null) {
                translateCameraListener.onCameraError();
            }
        }
    }

    /**
     * Uses a default completion callback built from MusicDeviceTrackerProvider with argument 2.
     */
    public void performTransaction(Function1 function1) {
        performTransaction(new MusicDeviceTrackerProvider(2), function1);
    }

    /**
     * Commits at once only when the fragment manager has not saved its state, because committing
     * after that point throws IllegalStateException.
     */
    public void performTransaction(Function0 function0, Function1 function1) {
        FragmentActivity fragmentActivity = (FragmentActivity) this.layout;
        if (!fragmentActivity.getSupportFragmentManager().isStateSaved()) {
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
            // The caller fills the transaction, and commitNow applies it synchronously, so the
            // completion callback runs after the fragments have changed.
            function1.invoke(backStackRecord);
            backStackRecord.commitNow();
            function0.invoke();
            // Clears any transaction that was deferred earlier, since a newer one has now been
            // committed.
            this.promo = null;
            return;
        }
        // State is already saved: keep the transaction to run it later
        this.promo = new OkHttpCallbackApp(function1, function0);
    }

    /**
     * The work is posted to the executor held in promo rather than done on the caller's thread,
     * and the string names the task.
     */
    @Override
    public void reportError(String str, Throwable th) {
        ((Executor) this.promo).execute(new AppStarter$1(new ft1$$ExternalSyntheticLambda0(this, str, th, 1), "SearchLibStatEventReporter#reportError"));
    }

    /**
     * Hands the event name and its parameter map to the same executor as reportError, under its
     * own task name.
     */
    @Override
    public void reportEvent(String str, LinkedHashMap linkedHashMap) {
        ((Executor) this.promo).execute(new AppStarter$1(new ft1$$ExternalSyntheticLambda0(2, this, linkedHashMap, str), "SearchLibStatEventReporter#reportEvent"));
    }

    // setColor (kind 4, the suggest background) moved to
    // ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController$BackgroundHelper.

    @Override
    public void setTranslateCameraListener(TranslateCameraListener translateCameraListener) {
        // Stores the callback used by handleActivityResult and by the launch-failure paths.
        this.promo = translateCameraListener;
    }

    @Override
    public void startCamera(String str) {
        // The string goes into the builder's headers field, and the extra flag is added before
        // launch; request code 1029 is what handleActivityResult accepts for this flow.
        Activity activity = (Activity) this.layout;
        RequestFactory requestFactory = new RequestFactory(activity);
        requestFactory.hasBody = false;
        requestFactory.isFormEncoded = false;
        requestFactory.headers = str;
        requestFactory.method = ImageSearchAppearance.EXTERNAL;
        requestFactory.isKotlinSuspendFunction = false;
        Intent buildCameraIntent = requestFactory.buildCameraIntent();
        buildCameraIntent.putExtra("EXTRA_TRANSLATE_IMAGE_UPLOADER_USING", true);
        try {
            Device.logIntent(buildCameraIntent);
            activity.startActivityForResult(buildCameraIntent, 1029);
        } catch (Exception unused) {
            TranslateCameraListener translateCameraListener = (TranslateCameraListener) this.promo;
            if (translateCameraListener != null) {
                translateCameraListener.onCameraError();
            }
        }
    }

    /**
     * Only kind 0 prints its layout and promo in a "name=value; " form, and every other kind uses
     * the default Object representation.
     */
    public String toString() {
        int i = this.classId;
        if (i != 0) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("layout");
        sb.append("=");
        sb.append((LayoutItem) this.layout);
        sb.append("; ");
        sb.append("promo");
        sb.append("=");
        sb.append((ScarabLogsProvider) this.promo);
        sb.append("; ");
        return sb.toString();
    }

    /**
     * Always writes layout but writes promo only when present, so a parsed object without promo
     * round-trips without that key.
     */
    @Override // com.yandex.alicekit.core.json.JSONSerializable
    public JSONObject writeToJSON() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("layout", ((LayoutItem) this.layout).writeToJSON());
            ScarabLogsProvider scarabLogsProvider = (ScarabLogsProvider) this.promo;
            if (scarabLogsProvider != null) {
                jSONObject.put("promo", scarabLogsProvider.writeToJSON());
            }
            return jSONObject;
        } catch (JSONException e) {
            // The checked JSONException leaves unwrapped; the throw keyword only satisfies the
            // compiler, because sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping or declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at runtime, so any Throwable is rethrown as is while
        // the compiler treats it as unchecked.
        throw (T) thrown;
    }

    /**
     * Builds kind 0 from org.json: layout is read as a required object, while a JSONException
     * during promo parsing is only logged and leaves promo null.
     */
    public DivServices(JSONObject jSONObject, ParsingErrorLogger parsingErrorLogger) {
        this.classId = 0;
        this.layout = new LayoutItem(LeftSheetDelegateApp.getNonNullObject("layout", jSONObject), parsingErrorLogger);
        ScarabLogsProvider scarabLogsProvider = null;
        try {
            if (false) {
                // The parsers may throw JSONException without declaring it
                throw (JSONException) null;
            }
            JSONObject optJSONObject = jSONObject.optJSONObject("promo");
            if (optJSONObject != null) {
                scarabLogsProvider = new ScarabLogsProvider(optJSONObject, parsingErrorLogger);
            }
        } catch (JSONException e) {
            parsingErrorLogger.logError(e);
        }
        this.promo = scarabLogsProvider;
    }

    /**
     * The kotlinx variant mirrors the org.json constructor, using a SerializationException in
     * place of JSONException.
     */
    public DivServices(JsonObject jsonObject, DivParsingErrorLoggerFactory$ParsingErrorIndicator divParsingErrorLoggerFactory$ParsingErrorIndicator) {
        this.classId = 0;
        this.layout = new LayoutItem(KtxDeserializer.getObject("layout", jsonObject), divParsingErrorLoggerFactory$ParsingErrorIndicator);
        ScarabLogsProvider scarabLogsProvider = null;
        JsonObject object = null;
        try {
            try {
                // A missing promo key makes getObject throw, and that case is swallowed so that
                // object stays null and no promo is built.
                object = KtxDeserializer.getObject("promo", jsonObject);
            } catch (SerializationException unused) {
                // "promo" is optional
            }
            if (object != null) {
                scarabLogsProvider = new ScarabLogsProvider(object, divParsingErrorLoggerFactory$ParsingErrorIndicator);
            }
        } catch (SerializationException e) {
            divParsingErrorLoggerFactory$ParsingErrorIndicator.logError(e);
        }
        this.promo = scarabLogsProvider;
    }

    /**
     * Kind 1 keeps the card tracer in promo; layout wraps the card manager together with a fixed
     * string.
     */
    public DivServices(MordaCardManagerImpl mordaCardManagerImpl, MordaCardsTracer mordaCardsTracer) {
        this.classId = 1;
        this.layout = new b(24, mordaCardManagerImpl, "morda_layout");
        this.promo = mordaCardsTracer;
    }

    /**
     * Kind 11 keeps the activity used to launch camera and gallery intents, and promo stays null
     * until setTranslateCameraListener is called.
     */
    public DivServices(Activity activity, UrlTeaser urlTeaser) {
        this.classId = 11;
        this.layout = activity;
    }
}
