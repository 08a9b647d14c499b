/*
 * Filters a list of card wrappers and keeps only those still within their view lifetime. A wrapper
 * is kept when its download time plus the meta's ttv lies after the current system time. Each
 * dropped wrapper is reported to the tracer with how long it is outdated, and the kept list is
 * traced under the same TTV tag.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.time;

import com.yandex.alicekit.core.utils.Clock;
import com.yandex.morda.div2.Div2CardWrapper;

import java.util.ArrayList;
import java.util.List;

import com.yandex.morda.div2.Div2CardMeta;

import ru.yandex.json.HomeLayoutElement;
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracer;

public final class MordaTaskTtviewClean {
    public final MordaCardsTracer mMordaCardsTracer;

    public MordaTaskTtviewClean(MordaCardsTracer tracer, Clock clock) {
        mMordaCardsTracer = tracer;
    }

    public final List<Div2CardWrapper> doWork(List<Div2CardWrapper> wrappers) {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty input is returned as the same list, with no tracing at all.
        if (wrappers.isEmpty()) {
            return wrappers;
        }
        ArrayList arrayList = new ArrayList(wrappers.size());
        for (Div2CardWrapper div2CardWrapper : wrappers) {
            HomeLayoutElement homeLayoutElement = div2CardWrapper.mCard.mLayoutElement;
            long ttvn = getTtvn(div2CardWrapper);
            // The check is strictly later. For example, a download at 1000 with ttv 500 gives
            // 1500, which is kept at time 1499 but dropped at 1500 and reported as outdated by 0.
            if (ttvn > currentTimeMillis) {
                arrayList.add(div2CardWrapper);
            } else {
                long j = currentTimeMillis - ttvn;
                Div2CardMeta cardMeta = div2CardWrapper.mMeta;
                mMordaCardsTracer.traceError("TTV", div2CardWrapper.mCard.mLayoutElement.id, "outdated by " + j + " (ttv " + (cardMeta == null ? null : Long.valueOf(cardMeta.ttv)) + ", downloadTime " + div2CardWrapper.mCardDownloadTimeMs + ")");
            }
        }
        mMordaCardsTracer.traceWrappers("TTV", arrayList);
        return arrayList;
    }

    // Time until which the card may be shown; 0 when the download time is unknown.
    private static long getTtvn(Div2CardWrapper div2CardWrapper) {
        long ttvn = 0;
        if (div2CardWrapper != null) {
            long ttview = div2CardWrapper.mMeta.ttv;
            long cardDownloadTimeMs = div2CardWrapper.mCardDownloadTimeMs;
            // When the download time is -1 the result stays 0, which cannot exceed the current
            // time, so doWork drops such a wrapper.
            if (cardDownloadTimeMs != -1) {
                ttvn = cardDownloadTimeMs + ttview;
            }
        }
        return ttvn;
    }
}
