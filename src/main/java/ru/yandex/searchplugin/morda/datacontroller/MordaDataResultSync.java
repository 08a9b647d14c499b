/*
 * Snapshot of MordaDataResult values that MordaDataControllerImpl.getCachedData builds from the
 * dispatcher state at call time. All fields are final and assigned once in the constructor. The
 * lists are kept as the references passed in, so later changes to those list objects show through
 * the getters.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import java.util.List;

import ru.yandex.json.Palette;
import ru.yandex.searchplugin.portal.api2.DivBender;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import ru.yandex.searchplugin.portal.api2.WelcomeTab;

public final class MordaDataResultSync implements MordaDataResult {
    public final List mCardData;
    /**
     * Holds the divTooltipTriggers argument and backs getDivTooltipTriggers despite its different
     * name.
     */
    public final List mDiv2TooltipTriggers;
    public final Signal mDivProfile;
    public final DivServices mDivServices;
    public final String mInputGiftUrl;
    public final Palette mPalette;
    public final List mPopupPromoItems;
    public final boolean mUpdateFinished;

    /**
     * Argument order must match the call in getCachedData. updateFinished comes fourth, between
     * divServices and msid. Adjacent arguments of the same type, such as the two lists or the two
     * strings, would still compile if swapped.
     */
    public MordaDataResultSync(
            List cardWrappers,
            List popupPromoItems,
            DivServices divServices,
            boolean updateFinished,
            String msid,
            WelcomeTab welcomeTab,
            DivBender divBender,
            List divTooltipTriggers,
            Signal divProfile,
            Palette palette,
            DivNtp divNtp,
            String inputGiftUrl) {
        this.mCardData = cardWrappers;
        this.mPopupPromoItems = popupPromoItems;
        this.mDivServices = divServices;
        // False when the snapshot is taken before the dispatcher state marks the update as
        // finished.
        this.mUpdateFinished = updateFinished;
        this.mDiv2TooltipTriggers = divTooltipTriggers;
        this.mDivProfile = divProfile;
        this.mPalette = palette;
        this.mInputGiftUrl = inputGiftUrl;
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
    public final List getCardData() {
        return this.mCardData;
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
    public final Signal getDivProfile() {
        return this.mDivProfile;
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
    public final DivServices getDivServices() {
        return this.mDivServices;
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
    public final List getDivTooltipTriggers() {
        return this.mDiv2TooltipTriggers;
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
    public final String getInputGiftUrl() {
        return this.mInputGiftUrl;
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
    public final Palette getPalette() {
        return this.mPalette;
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
    public final List getPopupPromoItems() {
        return this.mPopupPromoItems;
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataResult
    public final boolean isUpdateFinished() {
        return this.mUpdateFinished;
    }
}
