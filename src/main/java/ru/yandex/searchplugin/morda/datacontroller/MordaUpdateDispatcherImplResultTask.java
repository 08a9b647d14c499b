/*
 * Delivers the outcome of a data request from the dispatcher to its data controller. The
 * constructor captures the request id, card lists, promo items, tooltip triggers, service config,
 * bender, profile, palette and welcome-tab data. run clears the dispatcher's finish callback and
 * reports the finish to the cards tracer. It then copies the captured data into a pooled
 * MordaDataResultAsync together with the UI handler, and hands it to onUpdateState wrapped with
 * the request id in a PriorityQueue built with 21. Finally it releases the record back to the
 * pool.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import androidx.core.util.Pools;

import com.yandex.android.common.logger.Log;
import com.yandex.alicekit.core.utils.LooperHandler;

import com.yandex.pay.base.api.YPay;
import java.util.Collections;
import java.util.List;

import okio.PriorityQueue;

import org.chromium.ui.util.AttrUtils;

import ru.yandex.json.Palette;
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracer;
import ru.yandex.searchplugin.portal.api2.DivBender;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import ru.yandex.searchplugin.portal.api2.WelcomeTab;

public final class MordaUpdateDispatcherImplResultTask implements Runnable {
    public final List cardData;
    public final List cardIds;
    public final List cardSets;
    public final MordaUpdateDispatcherImpl dispatcher;
    public final DivBender divBender;
    public final List divTooltipTriggers;
    public final DivNtp divNtp;
    public final Signal divProfile;
    public final String inputGiftUrl;
    public final String msid;
    public final Palette palette;
    public final List popupPromoItems;
    public final int requestId;
    public final DivServices smallIconConfig;
    /**
     * Passed both to the cards tracer and into the result record.
     */
    public final boolean updateFinished;
    public final WelcomeTab welcomeTab;

    public MordaUpdateDispatcherImplResultTask(MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl, int i, List list, List list2, List list3, boolean z, List list4, List list5, DivServices divServices, int i2, String str, String str2, boolean z2, String str3, boolean z3, WelcomeTab welcomeTab, DivBender divBender, Signal signal, Palette palette, DivNtp divNtp, String str4) {
        this.dispatcher = mordaUpdateDispatcherImpl;
        this.requestId = i;
        this.cardData = list;
        this.cardIds = list2;
        this.cardSets = list3;
        this.updateFinished = z;
        this.popupPromoItems = list4;
        this.divTooltipTriggers = list5;
        this.smallIconConfig = divServices;
        this.msid = str3;
        this.welcomeTab = welcomeTab;
        this.divBender = divBender;
        this.divProfile = signal;
        this.palette = palette;
        this.divNtp = divNtp;
        this.inputGiftUrl = str4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl = this.dispatcher;
        // Dropped before anything is dispatched, so the callback is already gone by the time
        // onUpdateState runs.
        mordaUpdateDispatcherImpl.mRequestFinishCallback = null;
        // These size calls run only while logging is enabled, and they read all three lists, so
        // those lists must be non-null whenever logging is on.
        if (Log.isEnabled()) {
            AttrUtils.getMordaDataRequestName(this.requestId);
            this.cardData.size();
            this.cardIds.size();
            this.cardSets.size();
        }
        // The tracer hears of the finish before the controller receives the data.
        mordaUpdateDispatcherImpl.mMordaCardsTracer.onRequestFinished(this.requestId, this.updateFinished);
        LooperHandler tabSyncNewTabInfo = mordaUpdateDispatcherImpl.mUiHandler;
        Pools.SimplePool pools$SimplePool = MordaDataResultAsync.sRecyclePool;
        com.yandex.images.utils.ThreadUtils.isOnUiThread();
        // Reuse a pooled result instance; it is released again once the state is dispatched.
        Pools.SimplePool pools$SimplePool2 = MordaDataResultAsync.sRecyclePool;
        MordaDataResultAsync mordaDataResultAsync = (MordaDataResultAsync) pools$SimplePool2.acquire();
        // A fresh record is created only when the pool is empty.
        if (mordaDataResultAsync == null) {
            mordaDataResultAsync = new MordaDataResultAsync();
            mordaDataResultAsync.mCardData = Collections.EMPTY_LIST;
        }
        // Each field set below is overwritten on every run, so values from a record's earlier use
        // are replaced. The lists are assigned by reference, so the record shares them with this
        // task.
        mordaDataResultAsync.mCardData = this.cardData;
        mordaDataResultAsync.mUpdateFinished = this.updateFinished;
        mordaDataResultAsync.mPopupPromoItems = this.popupPromoItems;
        mordaDataResultAsync.mDivServices = this.smallIconConfig;
        mordaDataResultAsync.mMsid = this.msid;
        mordaDataResultAsync.mWelcomeTab = this.welcomeTab;
        mordaDataResultAsync.mDivBender = this.divBender;
        mordaDataResultAsync.mDivTooltipTriggers = this.divTooltipTriggers;
        mordaDataResultAsync.mDivProfile = this.divProfile;
        mordaDataResultAsync.mPalette = this.palette;
        mordaDataResultAsync.mInputGiftUrl = this.inputGiftUrl;
        mordaDataResultAsync.mTaskHandler = tabSyncNewTabInfo;
        int i = this.requestId;
        // The request id travels with the record; 21 is the constant this task passes, while the
        // error task passes 22.
        mordaUpdateDispatcherImpl.mDataController.onUpdateState(new PriorityQueue(i, mordaDataResultAsync, 21));
        if (mordaDataResultAsync.mTaskHandler != null) {
            com.yandex.images.utils.ThreadUtils.isOnUiThread();
        }
        // Released once onUpdateState returns, so the controller must not keep the record past
        // that call; the next result task may acquire and refill it.
        pools$SimplePool2.release(mordaDataResultAsync);
    }
}
