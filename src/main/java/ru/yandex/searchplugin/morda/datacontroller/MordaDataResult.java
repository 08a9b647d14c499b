/*
 * Read-only view of one morda data load: card data, promo and tooltip lists, services, profile,
 * palette, gift url and whether the update finished. MordaDataResultSync and MordaDataResultAsync
 * implement it.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import java.util.List;

import ru.yandex.json.Palette;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

public interface MordaDataResult {
    List getCardData();

    Signal getDivProfile();

    DivServices getDivServices();

    List getDivTooltipTriggers();

    String getInputGiftUrl();

    Palette getPalette();

    List getPopupPromoItems();

    boolean isUpdateFinished();
}
