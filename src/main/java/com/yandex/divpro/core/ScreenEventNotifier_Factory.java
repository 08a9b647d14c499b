package com.yandex.divpro.core;

import com.yandex.div.core.player.DivPlayerFactory;
import com.yandex.div.json.ParsingErrorLogger;
import com.yandex.divpro.divkit.DivPlayerFactoryWrapper;
import com.yandex.divpro.stories.pager.StoriesPagerTransformer;
import com.yandex.iot.navigation.domain.navigator.FragmentEventBus;
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.provider.communication.IPCPropertiesHolder;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.ExecutorsKt;

/**
 * Shared factory whose classId picks what get() returns. Most cases build a new object on every
 * call. Case 2 returns a static constant.
 */
public final class ScreenEventNotifier_Factory implements Factory {
    public final int classId;

    /**
     * The module argument is not stored and does not affect get().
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
                // Each call starts a new single-thread executor. Whoever receives the dispatcher
                // owns that thread and must close the dispatcher to stop it.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                return ExecutorsKt.from(newSingleThreadExecutor);
            case 2:
                return ParsingErrorLogger.LOG;
            case 3:
                DivPlayerFactoryWrapper divPlayerFactoryWrapper = new DivPlayerFactoryWrapper();
                // The wrapper starts with the stub player factory as its delegate until something
                // replaces it.
                divPlayerFactoryWrapper.delegate = DivPlayerFactory.STUB;
                return divPlayerFactoryWrapper;
            case 4:
                return new StoriesPagerTransformer();
            // Kinds 5-9 moved to DaggerSdkComponent$SvgDecoderFactory, AppSessionIdHolder_Factory,
            // CaptivePortalHttpClientImpl_Factory, ConnectorImpl_Factory and LikeStorage_Factory.
            case 10:
                return new FragmentEventBus();
            // Kinds 11 and 12 moved to AppmetricaHistogramRecorder_Factory and MviSdkReporter_Factory.
            // Kind 13 (CheckPermissionsMiddleware over EmptyImageCache(25)) cut: no file creates it.
            // Kinds 14-17 moved to DaggerSdkComponent$PulseSourceFactory, DaggerSdkComponent$SplashReducerFactory,
            // NavigationScreenProcessor_Factory and LoadUrlBarrierManager_Factory.
            case 18:
                return new CoroutineDispatchersImpl();
            case 19:
                return new TldResolver();
            // Kind 20 (MemberAccountRepository, in no file) cut: no file creates it.
            case 21:
                return new FeatureFlagResolver();
            // Kinds 22 and 23 moved to EnvironmentDataMapper_Factory and HostProperty_Factory.
            case 24:
                IPCPropertiesHolder ipcPropertiesHolder = new IPCPropertiesHolder();
                // Starts with no supported push platforms.
                ipcPropertiesHolder.supportedPushPlatforms = CollectionsKt.emptyList();
                return ipcPropertiesHolder;
            // Kind 25 (PassportRequestsMapper, in no file) cut: no file creates it.
            // Kinds 26-29 moved to UserMenuEventSender_Factory, WebCardEventSender_Factory,
            // ChallengeFinishMiddleware_Factory and CheckConnectionMiddleware_Factory.
            default:
                throw new IllegalStateException("Unknown classId: " + this.classId);
        }
    }
}
