/*
 * Holds, as public final fields, what a state-restore step needs: input-parameter handling and
 * loading, the check-and-update task for input params, div data, a response parser, four
 * misc-value loaders, popup promo items, tooltip triggers and palette storage. The class has no
 * behavior of its own. The constructor stores each argument once, nothing reassigns them, and
 * callers read the fields directly.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.dispatcher;

import ru.rustore.sdk.pushclient.app.f;
import ru.yandex.json.BlockParser;
import ru.yandex.searchplugin.morda.data.MordaDivDataProvider;
import ru.yandex.searchplugin.morda.datacontroller.InputParamsHandler;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadInputParams;
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadPopupPromoItems;
import ru.yandex.searchplugin.morda.storage.MordaMiscValueLoader;
import ru.yandex.searchplugin.morda.storage.MordaPaletteStorage;

public final class MordaDispatcherTaskRestoreState {

    public final InputParamsHandler mInputParamsHandler;
    public final MordaTaskLoadInputParams mTaskLoadInputParams;
    public final MordaDispatcherTaskCheckAndUpdateInputParams
            mMordaDispatcherTaskCheckAndUpdateInputParams;
    public final MordaDivDataProvider mMordaDivDataProvider;
    public final BlockParser mLoadResponseTtl;
    /**
     * mDivServices, mWelcomeTab, mDivProfile and mDivNtp share the type MordaMiscValueLoader, so
     * only the constructor argument that filled each one tells them apart.
     */
    public final MordaMiscValueLoader mDivServices;
    public final MordaMiscValueLoader mWelcomeTab;
    public final MordaTaskLoadPopupPromoItems mPopupPromoItems;
    public final f mDivTooltipTriggers;
    public final MordaMiscValueLoader mDivProfile;
    public final MordaPaletteStorage mPaletteStorage;
    public final MordaMiscValueLoader mDivNtp;

    /**
     * Parameter order differs from field order: paletteStorage is the fourth argument. The four
     * MordaMiscValueLoader arguments (divServices, welcomeTab, divProfile, divNtp) still compile
     * if swapped, so check call sites by position.
     */
    public MordaDispatcherTaskRestoreState(InputParamsHandler inputParamsHandler,
                                           MordaTaskLoadInputParams taskLoadInputParams,
                                           MordaDispatcherTaskCheckAndUpdateInputParams
                                                   mordaTaskCheckAndUpdateInputParams,
                                           MordaPaletteStorage paletteStorage,
                                           MordaDivDataProvider mordaDivDataProvider,
                                           BlockParser loadResponseTtl,
                                           MordaMiscValueLoader divServices,
                                           MordaMiscValueLoader welcomeTab,
                                           MordaTaskLoadPopupPromoItems popupPromoItems,
                                           f divTooltipTriggers,
                                           MordaMiscValueLoader divProfile,
                                           MordaMiscValueLoader divNtp
    ) {
        this.mInputParamsHandler = inputParamsHandler;
        this.mTaskLoadInputParams = taskLoadInputParams;
        this.mMordaDispatcherTaskCheckAndUpdateInputParams = mordaTaskCheckAndUpdateInputParams;
        this.mMordaDivDataProvider = mordaDivDataProvider;
        this.mLoadResponseTtl = loadResponseTtl;
        this.mDivServices = divServices;
        this.mWelcomeTab = welcomeTab;
        this.mPopupPromoItems = popupPromoItems;
        this.mDivTooltipTriggers = divTooltipTriggers;
        this.mDivProfile = divProfile;
        // paletteStorage is stored late even though it arrives fourth; each assignment is
        // independent, so the order of these lines has no effect.
        this.mPaletteStorage = paletteStorage;
        this.mDivNtp = divNtp;
    }
}
