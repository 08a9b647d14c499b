/*
 * A single Dagger Factory class that serves many unrelated bindings, with get switching on the
 * classId fixed at construction. Id 0 creates a ScreenEventNotifier. Id 1 creates a coroutine
 * dispatcher over a new single-thread executor. Ids 2 to 28 return a shared constant, a boxed zero
 * or a newly built object. Any other id falls to the default branch and builds a
 * CheckConnectionMiddleware. The only state is classId, so one instance always serves the same
 * binding.
 */
package com.yandex.divpro.core;

import com.yandex.div.core.player.DivPlayerFactory;
import com.yandex.div.json.ParsingErrorLogger;
import com.yandex.div.svg.SvgDecoder;
import com.yandex.divpro.divkit.DivPlayerFactoryWrapper;
import com.yandex.divpro.stories.pager.StoriesPagerTransformer;
import com.yandex.images.EmptyImageCache;
import com.yandex.iot.common.app.AppSessionIdHolder;
import com.yandex.iot.connectivity.domain.CaptivePortalHttpClientImpl;
import com.yandex.iot.js.JsParsers;
import com.yandex.iot.media.control.glagol.musix.likee.LikeStorage;
import com.yandex.iot.navigation.domain.navigator.FragmentEventBus;
import com.yandex.iot.pulse.performance.AppmetricaHistogramRecorder;
import com.yandex.iot.pulse.performance.MviSdkReporter;
import com.yandex.iot.qr.ui.model.sideeffects.CheckPermissionsMiddleware;
import com.yandex.iot.ui.domain.NavigationScreenProcessor;
import com.yandex.iot.web.domain.loadUrlBarrier.LoadUrlBarrierManager;
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.core.accounts.MemberAccountRepository;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.provider.communication.HostProperty;
import com.yandex.passport.internal.provider.communication.IPCPropertiesHolder;
import com.yandex.passport.internal.provider.communication.PassportRequestsMapper;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardEventSender;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.CheckConnectionMiddleware;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import kotlinx.coroutines.ExecutorsKt;

import ru.yandex.quasar.glagol.Config;
import ru.yandex.quasar.glagol.impl.ConnectorImpl;

public final class ScreenEventNotifier_Factory implements Factory {
    public final int classId;

    /**
     * The module argument is ignored, so this constructor behaves the same as the one taking only
     * classId.
     */
    public ScreenEventNotifier_Factory(Object module, int classId) {
        this.classId = classId;
    }

    public ScreenEventNotifier_Factory(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new ScreenEventNotifier();
            case 1:
                // Each get call in this case creates a separate executor and wraps it as a
                // coroutine dispatcher. Two calls therefore give dispatchers backed by two
                // different threads.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                return ExecutorsKt.from(newSingleThreadExecutor);
            case 2:
                // Returns the same shared ParsingErrorLogger.LOG instance on every call, not a new
                // object.
                return ParsingErrorLogger.LOG;
            case 3:
                DivPlayerFactoryWrapper divPlayerFactoryWrapper = new DivPlayerFactoryWrapper();
                // The wrapper delegates to DivPlayerFactory.STUB until its public delegate field
                // is reassigned.
                divPlayerFactoryWrapper.delegate = DivPlayerFactory.STUB;
                return divPlayerFactoryWrapper;
            case 4:
                return new StoriesPagerTransformer();
            case 5:
                return new SvgDecoder();
            case 6:
                return new AppSessionIdHolder();
            case 7:
                return new CaptivePortalHttpClientImpl();
            case 8:
                return new ConnectorImpl(new Config(null, SetsKt.emptySet(), false, null, 524289));
            case 9:
                return new LikeStorage();
            case 10:
                return new FragmentEventBus();
            case 11:
                return new AppmetricaHistogramRecorder();
            case 12:
                return new MviSdkReporter();
            case 13:
                return new CheckPermissionsMiddleware(new EmptyImageCache(25));
            case 14:
                // Returns a boxed Long zero rather than an object instance, so whatever consumes
                // this binding must expect a Long.
                return 0L;
            case 15:
                return new JsParsers(new EmptyImageCache(25), 26);
            case 16:
                return new NavigationScreenProcessor();
            case 17:
                return new LoadUrlBarrierManager();
            case 18:
                return new CoroutineDispatchersImpl();
            case 19:
                return new TldResolver();
            case 20:
                return new MemberAccountRepository();
            case 21:
                return new FeatureFlagResolver();
            case 22:
                return new EnvironmentDataMapper();
            case 23:
                return new HostProperty();
            case 24:
                IPCPropertiesHolder ipcPropertiesHolder = new IPCPropertiesHolder();
                // The holder is returned with supportedPushPlatforms already set to an empty list.
                ipcPropertiesHolder.supportedPushPlatforms = CollectionsKt.emptyList();
                return ipcPropertiesHolder;
            case 25:
                return new PassportRequestsMapper();
            case 26:
                return new UserMenuEventSender();
            case 27:
                return new WebCardEventSender();
            case 28:
                return new ChallengeFinishMiddleware();
            // Reached by id 29 and by any id not listed above, including negative ones, so a
            // mistyped classId silently yields a CheckConnectionMiddleware.
            default:
                return new CheckConnectionMiddleware();
        }
    }
}
