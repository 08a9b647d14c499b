/*
 * Runs every valid card wrapper through a composite processor, then orders the processed wrappers
 * by a given element sequence and appends any leftovers. The factory argument supplies both
 * inputs: a map from layout element to wrapper, and the ordered element collection. Invalid
 * wrappers and missing or discarded cards are reported to the tracer, and the final list is traced
 * under TRANSFORM.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.transform;

import android.content.Context;

import androidx.collection.ArraySet;

import com.yandex.alicekit.core.utils.Clock;
import com.yandex.morda.div2.Div2CardWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.yandex.json.HomeLayoutElement;
import ru.yandex.searchplugin.morda.MordaCardRegistry;
import ru.yandex.searchplugin.morda.MordaConfigurationProviderImpl;
import ru.yandex.searchplugin.morda.analytics.MordaCardsTracer;
import ru.yandex.searchplugin.morda.datacontroller.CardComposer;
import ru.yandex.searchplugin.morda.datacontroller.CardProcessor$LocalCardProcessor;
import ru.yandex.video.offline.ExoDownloaderFactory;

public final class MordaTaskTransformCards {
    public final Context mContext;
    public final MordaCardRegistry mMordaCardRegistry;
    public final MordaConfigurationProviderImpl mConfigurationProvider;
    public final MordaCardsTracer mMordaCardsTracer;

    public MordaTaskTransformCards(Context context, MordaConfigurationProviderImpl configurationProvider, MordaCardRegistry mordaCardRegistry, MordaCardsTracer tracer) {
        mContext = context;
        mConfigurationProvider = configurationProvider;
        mMordaCardRegistry = mordaCardRegistry;
        mMordaCardsTracer = tracer;
    }

    public final ArrayList doWork(ExoDownloaderFactory factory) {
        Clock clock = mConfigurationProvider.mClock;
        // The outer composer gets two processors, added in this order: a nested CardComposer, then
        // a local processor built on the card registry and the configuration clock.
        CardComposer compositePostProcessor = new CardComposer(0);
        CardComposer cardComposer = new CardComposer(1);
        compositePostProcessor.mCardProcessors.add(cardComposer);
        compositePostProcessor.mCardProcessors.add(new CardProcessor$LocalCardProcessor(mMordaCardRegistry, clock));

        HashMap wrappers = (HashMap) factory.cacheDataSourceFactory;
        for (Div2CardWrapper div2CardWrapper : (Collection<Div2CardWrapper>) wrappers.values()) {
            // Wrappers without divData are only traced and never reach the processor.
            if (div2CardWrapper.divData == null) {
                mMordaCardsTracer.traceError("TRANSFORM", div2CardWrapper.mCard.mLayoutElement.id, "wrapper invalid");
            } else {
                compositePostProcessor.visitCardWrapper(div2CardWrapper);
            }
        }

        // The processed wrappers are keyed by their layout element so the ordering pass can look
        // them up per element. If two share an element, the later one replaces the earlier.
        List<Div2CardWrapper> firstTransformed = compositePostProcessor.postProcess(mContext, Collections.EMPTY_LIST);
        Map<HomeLayoutElement, Div2CardWrapper> firstMap = new HashMap<>(firstTransformed.size());
        for (Div2CardWrapper wrapper : firstTransformed) {
            firstMap.put(wrapper.mCard.mLayoutElement, wrapper);
        }

        Collection<HomeLayoutElement> elements = (Collection<HomeLayoutElement>) factory.executor;
        List out = new ArrayList(firstMap.size());
        Set usedIds = new ArraySet(0);

        for (HomeLayoutElement el : elements) {
            Div2CardWrapper wrapper = firstMap.get(el);
            // A missing result is traced with its cause: if the input map held a wrapper for the
            // element, the processor discarded it; otherwise there was nothing to process.
            if (wrapper == null) {
                boolean hasWrapperProvider = wrappers.get(el) != null;
                mMordaCardsTracer.traceError("TRANSFORM", el.id, hasWrapperProvider ? "discarded by processor" : "no wrapper provider");
            } else {
                out.add(wrapper);
                // Records the element so the second pass does not add the same wrapper twice.
                usedIds.add(el);
            }
        }

        // Results whose element is absent from the ordered collection are appended after the
        // ordered ones, in HashMap iteration order. For example, elements [A, B] with results for
        // B and C give [B, C], with A traced as missing.
        for (Map.Entry<HomeLayoutElement, Div2CardWrapper> entry : firstMap.entrySet()) {
            if (!usedIds.contains(entry.getKey())) {
                out.add(entry.getValue());
            }
        }

        mMordaCardsTracer.traceWrappers("TRANSFORM", out);
        return (ArrayList) out;
    }
}
