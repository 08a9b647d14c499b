/*
 * Builds a card-update dispatcher on top of AliceRecognizerBase. The constructor passes the layout
 * loader, outdated-element lookup, dispatcher config, card transformer, ttview cleaner, image
 * loader, delegate and clock to the superclass. It keeps the other collaborators as public fields:
 * network loading, palette and card-wrapper storage, save tasks for layout, response TTL and misc
 * values, auth, push tags and user info. Three tasks arrive wrapped in ExternalOptional and are
 * unwrapped once during construction. A static helper maps a LayoutItem into a HomeLayoutElement
 * and turns a missing heavy flag into false.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher;

import com.yandex.alice.engine.base.AliceRecognizerBase;
import com.yandex.alicekit.core.utils.Clock;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import flex.utils.kotlin.CoroutinesDispatchers;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.json.HomeLayoutElement;
import ru.yandex.searchplugin.morda.cards.CardWrapperContainer;
import ru.yandex.searchplugin.morda.config.MordaDelegate;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskStartLoadImages;
import ru.yandex.searchplugin.morda.datacontroller.v2.network.UpdateAuthTask;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.ExternalCardWrapperStorage;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadLayout;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskSaveAiForDummies;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskSendPushTags;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskGetOutdatedLayoutElements;
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaTaskTtviewClean;
import ru.yandex.searchplugin.morda.datacontroller.v2.transform.MordaTaskTransformCards;
import ru.yandex.searchplugin.morda.div.AccountUserInfo;
import ru.yandex.searchplugin.morda.storage.MordaPaletteStorage;
import ru.yandex.searchplugin.morda.teaser.UrlTeaser;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.searchplugin.portal.api2.LayoutItem;
import ru.yandex.video.ab.interactor.strategy.MostRecent;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskSaveMiscValue;

public final class MordaDispatcherTaskUpdateCards extends AliceRecognizerBase {

    public final d mTaskLoadCardsFormNetwork;
    public final MordaPaletteStorage mMordaPaletteStorage;
    public final ExternalCardWrapperStorage mExternalCardWrapperStorage;
    public final CardWrapperContainer mCardWrapperContainer;
    /**
     * This is the only non-final field, so unlike the others it can be replaced after
     * construction, and readers must not assume it still holds the constructor argument.
     */
    public CoroutinesDispatchers mTaskClearWrappers;
    public final DivServices mTaskSaveLayout;
    public final MordaTaskSendPushTags mTaskSendPushTags;
    public final UpdateAuthTask mTaskUpdateAuth;
    public final ru.rustore.sdk.pushclient.l.d mUserInfoTask;
    public final Yatagan$FeedSdkComponent$DoubleCheck mDatasyncSnapshotTaskProvider;
    public final b mTaskSaveResponseTtl;
    public final MordaTaskSaveMiscValue mTaskSaveDivServices;
    public final MordaTaskSaveMiscValue mTaskSaveWelcomeTab;
    public final ru.rustore.sdk.pushclient.l.d mTaskSavePopupPromoItems;
    public final MordaTaskSaveMiscValue mTaskSaveDivBender;
    public final AccountUserInfo mTaskSaveDivTooltipTriggers;
    public final MordaTaskSaveMiscValue mTaskSaveDivProfile;
    public final MordaTaskSaveAiForDummies mTaskSaveAiForDummies;
    public final MordaTaskSaveMiscValue mTaskSaveDivNtp;
    public final AccountUserInfo mSavedCardsProvider;

    /**
     * Many parameters share a type: MordaTaskSaveMiscValue appears six times, and AccountUserInfo and
     * ru.rustore.sdk.pushclient.l.d twice each. Swapped arguments of the same type compile without
     * error, so keep the order exact.
     */
    public MordaDispatcherTaskUpdateCards(
            d taskLoadCardsFormNetwork,
            CoroutinesDispatchers dispatchersConfig,
            MordaTaskGetOutdatedLayoutElements mTaskGetOutdatedLayoutElements,
            CoroutinesDispatchers taskClearWrappers,
            MordaTaskLoadLayout taskLoadLayout,
            DivServices taskSaveLayout,
            MordaTaskTransformCards taskTransformCards,
            MordaTaskStartLoadImages taskStartLoadImages,
            MostRecent taskUpdateInteractorsParams,
            Yatagan$FeedSdkComponent$DoubleCheck datasyncSnapshotTaskProvider,
            UrlTeaser taskUpdateTeaser,
            ExternalOptional taskTtviewCleanOptional,
            ExternalOptional taskSendPushTagsOptional,
            ExternalOptional taskUpdateAuthOptional,
            ru.rustore.sdk.pushclient.l.d userInfoTask,
            MordaPaletteStorage mordaPaletteStorage,
            b taskSaveResponseTtl,
            MordaTaskSaveMiscValue taskSaveDivServices,
            MordaTaskSaveMiscValue taskSaveWelcomeTab,
            ru.rustore.sdk.pushclient.l.d taskSavePopupPromoItems,
            MordaDelegate delegate,
            MordaTaskSaveMiscValue taskSaveDivBender,
            AccountUserInfo taskSaveDivTooltipTriggers,
            MordaTaskSaveAiForDummies taskSaveAiForDummies,
            MordaTaskSaveMiscValue taskSaveDivProfile,
            MordaTaskSaveMiscValue taskSaveDivNtp,
            ExternalCardWrapperStorage externalCardWrapperStorage,
            CardWrapperContainer cardWrapperContainer,
            Clock clock,
            AccountUserInfo savedCardsProvider
    ) {
        // The superclass takes eight arguments in a fixed positional order. The ttview cleaner is
        // taken out of its ExternalOptional and cast here, so a wrapper holding any other type
        // fails with ClassCastException while the object is being built.
        super(taskLoadLayout, mTaskGetOutdatedLayoutElements, dispatchersConfig, taskTransformCards,
              (MordaTaskTtviewClean) taskTtviewCleanOptional.optional.value,
              taskStartLoadImages, delegate, clock
        );

        // These fields keep the collaborators the superclass does not take. Each is assigned
        // exactly once here and read by callers through the public fields.
        this.mTaskLoadCardsFormNetwork = taskLoadCardsFormNetwork;
        this.mMordaPaletteStorage = mordaPaletteStorage;
        this.mExternalCardWrapperStorage = externalCardWrapperStorage;
        this.mCardWrapperContainer = cardWrapperContainer;
        this.mTaskClearWrappers = taskClearWrappers;
        this.mTaskSaveLayout = taskSaveLayout;
        // This uses the same unwrapping as the ttview cleaner: the held value is cast directly. A
        // cast lets null through, so whatever the wrapper holds, null included, is stored without
        // a check.
        this.mTaskSendPushTags = (MordaTaskSendPushTags) taskSendPushTagsOptional.optional.value;
        this.mTaskUpdateAuth = (UpdateAuthTask) taskUpdateAuthOptional.optional.value;
        this.mUserInfoTask = userInfoTask;
        this.mDatasyncSnapshotTaskProvider = datasyncSnapshotTaskProvider;
        this.mTaskSaveResponseTtl = taskSaveResponseTtl;
        this.mTaskSaveDivServices = taskSaveDivServices;
        this.mTaskSaveWelcomeTab = taskSaveWelcomeTab;
        this.mTaskSavePopupPromoItems = taskSavePopupPromoItems;
        this.mTaskSaveDivBender = taskSaveDivBender;
        this.mTaskSaveDivTooltipTriggers = taskSaveDivTooltipTriggers;
        this.mTaskSaveDivProfile = taskSaveDivProfile;
        this.mTaskSaveAiForDummies = taskSaveAiForDummies;
        this.mTaskSaveDivNtp = taskSaveDivNtp;
        this.mSavedCardsProvider = savedCardsProvider;
    }

    /**
     * Converts a layout item into the home layout model, copying id and type unchanged and
     * reducing the heavy flag to a primitive boolean.
     */
    public static HomeLayoutElement layoutItemToHomeLayoutElement(LayoutItem layoutItem) {
        // heavy is a boxed Boolean and can be null, so it is read into a local and tested before
        // unboxing. Calling booleanValue on null would throw NullPointerException.
        Boolean heavy = layoutItem.heavy;
        // Worked cases: heavy null gives false, Boolean.FALSE gives false, and only Boolean.TRUE
        // gives true. The resulting element is heavy only when the item marks it so explicitly.
        return new HomeLayoutElement(layoutItem.id, layoutItem.type,
                heavy != null && heavy.booleanValue()
        );
    }
}
