/*
 * Implements a Dagger Factory in which one class serves many bindings: the integer id given at
 * construction picks, inside get(), which object to build from the single wrapped Provider. Each
 * get() call pulls one value from that provider, casts it to the type the chosen case expects, and
 * then wraps it, builds something from it or returns it. An id paired with a provider of the wrong
 * type therefore fails only at get(), with a ClassCastException. The id and provider are set once
 * at construction, so one instance always yields the same kind of object.
 */
package com.yandex.iot.gdpr.data;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import coil.compose.ConstraintsSizeResolver$size$$inlined$mapNotNull$1;
import coil.util.DrawableUtilsApp;

import com.airbnb.lottie.L;
import com.yandex.clid.ClidIntentReporter;
import com.yandex.div.DivContainerBlock$Frame;
import com.yandex.io.all.AllLauncherExternalConfigExternalSyntheticLambda0;
import com.yandex.iot.cherry.IotSatelliteCapabilities;
import com.yandex.iot.common.coroutine.SdkCoroutineScope;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.common.other.CloseDelegateHolder;
import com.yandex.iot.enrollment.js.YandexIoDeviceIdProvider$Companion$EMPTY$1;
import com.yandex.iot.enrollment.js.handlers.GetYandexIoDeviceIdJsHandler;
import com.yandex.iot.glagol.js.GlagolDiscovery;
import com.yandex.iot.glagol.js.handlers.StartGlagolDiscoveryJsHandler;
import com.yandex.iot.glagol.js.handlers.StopGlagolDiscoveryJsHandler;
import com.yandex.iot.glagolrequests.domain.js.handlers.GlagolReporter;
import com.yandex.iot.glagolrequests.domain.js.handlers.IsSpeakerInSameNetworkJsHandler;
import com.yandex.iot.haptic.js.HapticStandardJsHandler;
import com.yandex.iot.javacompat.internal.MessengerLauncherJavaImpl;
import com.yandex.iot.js.IotJsParsers;
import com.yandex.iot.js.JsonCoderKt$$ExternalSyntheticLambda1;
import com.yandex.iot.media.control.glagol.GlagolPlaylistCache;
import com.yandex.iot.messenger.domain.MessengerLinkHandler;
import com.yandex.iot.music.js.MusicUiPlayerStarter$Companion$EMPTY$1;
import com.yandex.iot.music.js.handlers.OpenMusicPlayerJsHandler;
import com.yandex.iot.permissions.di.PermissionLockConsumer;
import com.yandex.iot.permissions.di.PermissionLockSource;
import com.yandex.iot.report.domain.EventReporter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import org.zaldaren.compound.MviStore;

public final class GdprDataManager_Factory implements Factory {
    // Selects which binding this shared factory class produces
    public final int $r8$classId;
    /**
     * Despite its name, this holds the one upstream provider for every case. Its value may be a
     * Context, a scope, a Fragment, a store, a Flow or another dependency, depending on
     * $r8$classId.
     */
    public final Provider contextProvider;

    /**
     * Takes the upstream provider first and the case id second. Callers must pair them so that the
     * provider's type matches the type that case casts to.
     */
    public GdprDataManager_Factory(Provider provider, int i) {
        this.$r8$classId = i;
        this.contextProvider = provider;
    }

    /**
     * Sets the same two fields as the two-argument constructor and keeps nothing from the first
     * argument.
     */
    public GdprDataManager_Factory(Object obj, Provider provider, int i) {
        this.$r8$classId = i;
        this.contextProvider = provider;
    }

    @Override
    public final Object get() {
        // Ids 0 to 28 each have their own case. Any other value, including a negative one, reaches
        // default and builds the permission lock output source.
        switch (this.$r8$classId) {
            case 0:
                Context context = (Context) this.contextProvider.get();
                GdprDataManager gdprDataManager = new GdprDataManager();
                // Opens or creates the preferences file in mode 0 (MODE_PRIVATE). Nothing keeps
                // it, and the returned manager holds no reference to it.
                context.getSharedPreferences("GDPR_SHARED_PREFS", 0);
                return gdprDataManager;
            case 1:
                UiCoroutineScope uiCoroutineScope = (UiCoroutineScope) this.contextProvider.get();
                return new IotSatelliteCapabilities();
            case 2:
                CoroutineScope coroutineScope = (CoroutineScope) this.contextProvider.get();
                return new SdkCoroutineScope(coroutineScope);
            case 3:
                Fragment fragment = (Fragment) this.contextProvider.get();
                return new UiCoroutineScope(fragment);
            case 4:
                return new CloseDelegateHolder((Fragment) this.contextProvider.get());
            case 5:
                // getSystemService may return null, and in that case null becomes this binding's
                // value.
                return (ConnectivityManager) ((Context) this.contextProvider.get()).getSystemService(ConnectivityManager.class);
            case 6:
                // Cases 6 and 8 to 10 make the same createConsumer call on the provided store.
                // They differ only in the integer passed to the lambda constructor, so each id
                // gets its own lambda over the store.
                return DrawableUtilsApp.createConsumer((MviStore) this.contextProvider.get(), new AllLauncherExternalConfigExternalSyntheticLambda0(22));
            case 7:
                // Cases 7 and 21 call L.createOutputSourceStateful instead of createConsumer. The
                // store comes from the provider and the second argument is a per-case lambda.
                return L.createOutputSourceStateful((MviStore) this.contextProvider.get(), new AllLauncherExternalConfigExternalSyntheticLambda0(17));
            case 8:
                return DrawableUtilsApp.createConsumer((MviStore) this.contextProvider.get(), new AllLauncherExternalConfigExternalSyntheticLambda0(18));
            case 9:
                return DrawableUtilsApp.createConsumer((MviStore) this.contextProvider.get(), new AllLauncherExternalConfigExternalSyntheticLambda0(23));
            case 10:
                return DrawableUtilsApp.createConsumer((MviStore) this.contextProvider.get(), new AllLauncherExternalConfigExternalSyntheticLambda0(19));
            case 11:
                YandexIoDeviceIdProvider$Companion$EMPTY$1 yandexIoDeviceIdProvider$Companion$EMPTY$1 = (YandexIoDeviceIdProvider$Companion$EMPTY$1) this.contextProvider.get();
                // Each handler gets its own new IotJsParsers rather than a shared one.
                return new GetYandexIoDeviceIdJsHandler(yandexIoDeviceIdProvider$Companion$EMPTY$1, new IotJsParsers(0));
            case 12:
                GlagolDiscovery glagolDiscovery = (GlagolDiscovery) this.contextProvider.get();
                return new StartGlagolDiscoveryJsHandler(glagolDiscovery);
            case 13:
                GlagolDiscovery glagolDiscovery2 = (GlagolDiscovery) this.contextProvider.get();
                // Unlike the start-discovery handler in case 12, the stop-discovery handler also
                // takes an IotJsParsers.
                return new StopGlagolDiscoveryJsHandler(glagolDiscovery2, new IotJsParsers(0));
            case 14:
                // The provider already supplies the handler here, so it is only cast and returned.
                // Case 18 returns a MessengerLinkHandler the same way, while case 19 constructs
                // one from a launcher.
                return (IsSpeakerInSameNetworkJsHandler) this.contextProvider.get();
            case 15:
                return new GlagolReporter((EventReporter) this.contextProvider.get());
            case 16:
                ComponentActivity componentActivity = (ComponentActivity) this.contextProvider.get();
                // A fresh ClidIntentReporter is created on every call rather than injected. It is
                // then handed to the haptic handler together with the activity.
                ClidIntentReporter clidIntentReporter = new ClidIntentReporter();
                return new HapticStandardJsHandler(componentActivity, clidIntentReporter);
            case 17:
                // Wraps the playlist cache in DivContainerBlock$Frame, always with the fixed
                // second argument 13.
                return new DivContainerBlock$Frame((GlagolPlaylistCache) this.contextProvider.get(), 13);
            case 18:
                return (MessengerLinkHandler) this.contextProvider.get();
            case 19:
                return new MessengerLinkHandler((MessengerLauncherJavaImpl) this.contextProvider.get());
            case 20:
                MusicUiPlayerStarter$Companion$EMPTY$1 musicUiPlayerStarter$Companion$EMPTY$1 = (MusicUiPlayerStarter$Companion$EMPTY$1) this.contextProvider.get();
                return new OpenMusicPlayerJsHandler(musicUiPlayerStarter$Companion$EMPTY$1, new IotJsParsers(0));
            case 21:
                // Cases 21 to 24 repeat the earlier store bindings but use JsonCoderKt lambdas.
                // The integer passed to each lambda is all that separates them.
                return L.createOutputSourceStateful((MviStore) this.contextProvider.get(), new JsonCoderKt$$ExternalSyntheticLambda1(4));
            case 22:
                return DrawableUtilsApp.createConsumer((MviStore) this.contextProvider.get(), new JsonCoderKt$$ExternalSyntheticLambda1(12));
            case 23:
                return DrawableUtilsApp.createConsumer((MviStore) this.contextProvider.get(), new JsonCoderKt$$ExternalSyntheticLambda1(10));
            case 24:
                return DrawableUtilsApp.createConsumer((MviStore) this.contextProvider.get(), new JsonCoderKt$$ExternalSyntheticLambda1(11));
            case 25:
                Flow flow = (Flow) this.contextProvider.get();
                // Cases 25 to 27 wrap the provided Flow in the same class and differ only in the
                // trailing integer: 19, 20 or 21.
                return new ConstraintsSizeResolver$size$$inlined$mapNotNull$1(flow, 19);
            case 26:
                Flow flow2 = (Flow) this.contextProvider.get();
                return new ConstraintsSizeResolver$size$$inlined$mapNotNull$1(flow2, 20);
            case 27:
                Flow flow3 = (Flow) this.contextProvider.get();
                return new ConstraintsSizeResolver$size$$inlined$mapNotNull$1(flow3, 21);
            case 28:
                // Both permission lock bindings take singleton INSTANCE objects rather than new
                // lambdas. Case 28 builds the consumer and default builds the output source, each
                // from the provided store.
                return DrawableUtilsApp.createConsumer((MviStore) this.contextProvider.get(), PermissionLockConsumer.INSTANCE);
            default:
                return L.createOutputSourceStateful((MviStore) this.contextProvider.get(), PermissionLockSource.INSTANCE);
        }
    }
}
