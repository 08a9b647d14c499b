/*
 * Builds card type lookup tables once, at construction, from the cards config. Each card config
 * becomes a type, registered under the name "div2/vertical" and under an integer code. The code
 * equals the number of types registered before it. The registry then derives read-only sets of
 * non-local and local card kinds. getCardType resolves a type by joining a name and a version with
 * a slash.
 */
package ru.yandex.searchplugin.morda;

import androidx.collection.ArrayMap;

import com.yandex.morda.div2.Div2CardSpec;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.yandex.searchplugin.morda.analytics.MordaCardsTracer;
import ru.yandex.searchplugin.morda.cards.CardWrapperContainer;
import ru.yandex.searchplugin.morda.config.CardConfig;

import yads.mx$$ExternalSyntheticLambda0;

public final class MordaCardRegistry {
    public final ArrayMap<String, MordaCardRegistry$CardType> mCardTypeByTypeName = new ArrayMap<>(0);
    public final ArrayMap<Integer, MordaCardRegistry$CardType> mCardTypesByTypeCode = new ArrayMap<>(0);

    public final Set<String> mNonLocalCards;
    public final Set<String> mLocalCards;

    public final CardWrapperContainer mCardWrapperContainer;
    public final MordaCardsTracer mMordaCardsTracer;

    public MordaCardRegistry(
            final CardsConfigImpl cardsConfig,
            final CardWrapperContainer cardWrapperContainer,
            final MordaCardsTracer mordaCardsTracer
    ) {
        mCardWrapperContainer = cardWrapperContainer;
        mMordaCardsTracer = mordaCardsTracer;
        for (CardConfig desc : (List<CardConfig>) cardsConfig.mAllCards) {
            Div2CardSpec spec = desc.spec;
            // Every entry is registered under the same name, so a second card config in mAllCards
            // reaches this branch. Construction therefore completes only when the config holds
            // zero or one card.
            if (mCardTypeByTypeName.containsKey("div2/vertical")) {
                // The helper always throws
                mx$$ExternalSyntheticLambda0.m$2("Type div2/vertical has already been registered");
                // throw null ends this path for the compiler. If control ever got here, it would
                // raise a NullPointerException.
                throw null;
            }

            // Type codes are assigned in registration order
            int typeCode = mCardTypesByTypeCode.size();
            MordaCardRegistry$CardType type = new MordaCardRegistry$CardType(spec);
            mCardTypeByTypeName.put("div2/vertical", type);
            // size() is read before this put, so with an empty map the first type gets code 0.
            mCardTypesByTypeCode.put(typeCode, type);
        }

        Set<String> nonLocalCards = new HashSet<>();
        Set<String> localCards = new HashSet<>();
        // Every registered type is a non-local div2 card
        for (MordaCardRegistry$CardType type : mCardTypesByTypeCode.values()) {
            // A set keeps one copy of the same string, so any non-empty registry yields exactly
            // {"div2"}. An empty config leaves the set empty.
            nonLocalCards.add("div2");
        }

        // Both fields are read-only views. The backing HashSets are local to the constructor, so
        // the views cannot change afterwards.
        mNonLocalCards = Collections.unmodifiableSet(nonLocalCards);
        // Nothing is added to localCards, so this set is always empty.
        mLocalCards = Collections.unmodifiableSet(localCards);
    }

    public MordaCardRegistry$CardType getCardType(String cardTypeName, String vers) {
        // For example, ("div2", "vertical") builds "div2/vertical" and returns the registered
        // type. Any other pair, or an empty registry, gives null.
        return mCardTypeByTypeName.get(cardTypeName + "/" + vers);
    }
}
