/*
 * Mutable holder that returns morda data through MordaDataResult. Its public fields are assigned
 * from outside, and each getter returns its field as is. A static pool allows instances to be
 * reused.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import androidx.core.util.Pools;

import com.yandex.alicekit.core.utils.LooperHandler;

import java.util.List;

import ru.yandex.json.Palette;
import ru.yandex.searchplugin.portal.api2.DivBender;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import ru.yandex.searchplugin.portal.api2.WelcomeTab;

/**
 * Field values persist until they are reassigned, so a reused instance keeps whatever a previous
 * use stored in it.
 */
public final class MordaDataResultAsync implements MordaDataResult {
    public List mCardData;
    public List mDivTooltipTriggers;
    public DivBender mDivBender;
    public Signal mDivProfile;
    public DivServices mDivServices;
    public String mInputGiftUrl;
    public String mMsid;
    public Palette mPalette;
    public List mPopupPromoItems;
    public LooperHandler mTaskHandler;
    /**
     * Defaults to false, which isUpdateFinished reports until a caller sets it.
     */
    public boolean mUpdateFinished;
    public WelcomeTab mWelcomeTab;
    /**
     * Shared by all instances; it holds at most 16 released objects, and acquire returns null when
     * it is empty.
     */
    public static final Pools.SimplePool sRecyclePool = new Pools.SimplePool(16);

    @Override
    public final List getCardData() {
        return this.mCardData;
    }

    @Override
    public final Signal getDivProfile() {
        return this.mDivProfile;
    }

    @Override
    public final DivServices getDivServices() {
        return this.mDivServices;
    }

    @Override
    public final List getDivTooltipTriggers() {
        return this.mDivTooltipTriggers;
    }

    @Override
    public final String getInputGiftUrl() {
        return this.mInputGiftUrl;
    }

    @Override
    public final Palette getPalette() {
        return this.mPalette;
    }

    @Override
    public final List getPopupPromoItems() {
        return this.mPopupPromoItems;
    }

    @Override
    public final boolean isUpdateFinished() {
        return this.mUpdateFinished;
    }
}
