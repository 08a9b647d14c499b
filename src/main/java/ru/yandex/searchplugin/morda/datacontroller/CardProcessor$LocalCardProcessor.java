/*
 * Tracks which card types arrived with remote data and checks the registry's local card types
 * against that set. visitCardWrapper records the layout type name of each visited wrapper.
 * postProcess then looks at the local types missing from the set, checks each for vertical and
 * horizontal layouts, and returns the list it was given.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import android.content.Context;

import com.yandex.alicekit.core.utils.Clock;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.morda.div2.Div2CardWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.yandex.searchplugin.morda.MordaCardRegistry;
import ru.yandex.searchplugin.morda.MordaCardRegistry$CardType;

public final class CardProcessor$LocalCardProcessor implements CardProcessor {

    public final MordaCardRegistry mMordaCardRegistry;

    // набор карт, по которым получили хоть какие-то данные, что означает, что локальная карта при проходе
    // загружена быть не должна
    public final HashSet<String> mCardTypesThatReceivedRemoteData;

    public final Clock mClock;

    public CardProcessor$LocalCardProcessor(MordaCardRegistry mordaCardRegistry, Clock clock) {
        mMordaCardRegistry = mordaCardRegistry;
        // The set is sized from the count of non-local cards because remote wrappers fill it; the
        // number is only an initial capacity.
        mCardTypesThatReceivedRemoteData = new HashSet<>(mordaCardRegistry.mNonLocalCards.size());
        mClock = clock;
    }

    @Override
    public List postProcess(Context context, List cards) {
        // Types are only ever added to the set. Only types recorded by earlier visitCardWrapper
        // calls are skipped, so each remote wrapper must be visited before postProcess runs.
        for (String timeLine : (Set<String>) mMordaCardRegistry.mLocalCards) {
            if (!mCardTypesThatReceivedRemoteData.contains(timeLine)) {
                MordaCardRegistry$CardType vertical = mMordaCardRegistry.getCardType(timeLine, "vertical");
                MordaCardRegistry$CardType horizontal = mMordaCardRegistry.getCardType(timeLine, "horizontal");

                // no layout registered for this card type
                if ((vertical == null) && (horizontal == null)) {
                    continue;
                }


                if (vertical != null) {
                    continue;
                }

                if (horizontal != null) {
                    WebUiModule wrapperCreator = horizontal.wrapperCreator;
                }
            }
        }
        return cards;
    }

    @Override
    public void visitCardWrapper(Div2CardWrapper cardWrapper) {
        final String typeName = cardWrapper.mCard.mLayoutElement.type;

        mCardTypesThatReceivedRemoteData.add(typeName);
    }
}
