/*
 * Hands out one StandaloneSuggestLiteViewControllerImpl per provider instance. get() and
 * getRightNow() both go through getInternal. On the first call, getInternal pulls the dependency
 * holder from the injected DoubleCheck and builds the controller from its fields; later calls
 * return the cached object. The instance field is the only state, and all three accessors share
 * it.
 */
package ru.yandex.searchplugin.morda.standalone.suggestlite;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewController;
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewControllerProvider;

// Лениво создает контроллер при первом запросе; peek() возвращает уже созданный экземпляр или null
public final class StandaloneSuggestLiteViewControllerProviderImpl implements
        StandaloneSuggestViewControllerProvider {
    /**
     * Its get() must return a StandaloneSuggestLiteViewControllerFactoryImpl, or the cast in
     * getInternal throws ClassCastException.
     */
    public final Yatagan$FeedSdkComponent$DoubleCheck standaloneSuggestViewControllerFactory;

    public StandaloneSuggestLiteViewControllerProviderImpl(
            Yatagan$FeedSdkComponent$DoubleCheck standaloneSuggestViewControllerFactory) {
        this.standaloneSuggestViewControllerFactory = standaloneSuggestViewControllerFactory;
    }

    /**
     * Public and non-final, so code outside this class can replace or clear it; a cleared value is
     * rebuilt on the next get.
     */
    public StandaloneSuggestLiteViewControllerImpl instance;

    @Override
    public final StandaloneSuggestViewController get() {
        return getInternal();
    }

    /**
     * Takes the same path as get(), with no deferred variant, so either may be the call that
     * constructs the controller.
     */
    @Override
    public final StandaloneSuggestViewController getRightNow() {
        return getInternal();
    }

    @Override
    public final StandaloneSuggestViewController peek() {
        return instance;
    }

    /**
     * The null check is the only guard; while instance stays non-null, the factory is not
     * consulted again.
     */
    public final StandaloneSuggestViewController getInternal() {
        if (instance == null) {
            StandaloneSuggestLiteViewControllerFactoryImpl factory = (StandaloneSuggestLiteViewControllerFactoryImpl) standaloneSuggestViewControllerFactory.get();
            // Arguments are picked by field name, but their order must match the controller
            // constructor. Several neighbouring arguments are Optional, so a swap would still
            // compile.
            instance = new StandaloneSuggestLiteViewControllerImpl(
                    factory.activity,
                    factory.suggestViewResultListener,
                    factory.suggestVisibilityLiveData,
                    factory.standaloneActivityComponent,
                    factory.omniboxObserver,
                    factory.suggestViewMessageController,
                    factory.voiceSearchController,
                    factory.baseVoiceSearchController,
                    factory.imageSearchHelper,
                    factory.yandexSearchSuggestCallbacks,
                    factory.tabProfile,
                    factory.voiceSearchReportManager,
                    factory.voiceInputButtonConfig,
                    factory.suggestLiteListener,
                    factory.mordaDataProviderAttachController,
                    factory.divThemeController,
                    factory.divStoriesVisibilityObservable,
                    factory.startInSuggestState,
                    factory.openSearchTracker,
                    factory.dialogLauncher,
                    factory.speechkitVoiceInputController,
                    factory.voiceInputLogger,
                    factory.voiceSearchExecutor,
                    factory.searchEnginesInfo,
                    factory.omniboxAttachmentViewRendererProvider,
                    factory.omniboxModesConfigurationProvider,
                    factory.yazekaSuggestVoiceInputController,
                    factory.yazekaSuggestVoiceWaveformConfigurator,
                    factory.changeScreenReporter,
                    factory.suggestReporter,
                    factory.activeTabProvider
            );
        }
        return instance;
    }
}
