/*
 * Answers the start-screen configuration's questions about which cards to hide, keep and filter.
 * It takes disabled cards from a lazily resolved blocked-cards provider. It builds the set of
 * preserved cards from feature flags, their config parameters and the div card storage's welcome
 * links. It passes resume and pause straight to the data delegate.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.morda.div2.storage.DivCardStorage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt;

import ru.yandex.searchplugin.morda.config.MordaDelegate;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataDelegateImpl;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.video.player.provider.DrmTypeProvider;

public final class MordaDelegateImpl implements MordaDelegate {

    public final MordaDataDelegateImpl mDataDelegate;
    public final Lazy mBlockedCardsProvider;
    public final AppPreferencesManagerImpl mAppPreferencesManager;
    public final DrmTypeProvider mWelcomeSavedCardsProvider;


    public MordaDelegateImpl(MordaDataDelegateImpl mDataDelegate,
                             Lazy mBlockedCardsProvider,
                             AppPreferencesManagerImpl mAppPreferencesManager,
                             DrmTypeProvider mWelcomeSavedCardsProvider) {
        this.mDataDelegate = mDataDelegate;
        this.mBlockedCardsProvider = mBlockedCardsProvider;
        this.mAppPreferencesManager = mAppPreferencesManager;
        this.mWelcomeSavedCardsProvider = mWelcomeSavedCardsProvider;
    }

    @Override
    public List<String> getDisabledCardIds() {
        // The Lazy is untyped, so its value is cast to the blocked-cards provider before being
        // queried.
        MobileYandexBlockedCardsProvider blockedCardsProvider =
                (MobileYandexBlockedCardsProvider) mBlockedCardsProvider.get();
        return blockedCardsProvider.getBlockedCardIds();
    }

    @Override
    public Set<String> getPreservedCardIds() {
        // A HashSet removes duplicates, so an id reported by more than one source appears once.
        HashSet<String> preservedCardIds = new HashSet<>();

        String booksCardId = null;
        if (Features.BOOKS_DIV_BANNER.isEnabled()) {
            String divCardId = Features.BOOKS_DIV_BANNER.getDivCardId();
            if (divCardId != null) {
                // The prefix is stripped only when present: "div2/books" becomes "books", and
                // "books" stays unchanged.
                booksCardId = StringsKt.removePrefix(divCardId, "div2/");
            }
        }
        if (booksCardId != null) {
            preservedCardIds.add(booksCardId);
        }
        // Both the feature and its preserve_card_in_morda_cache parameter must be on; the
        // parameter counts as false when absent.
        if (Features.DIV_IN_SUGGEST.isEnabled()
                && ConfigCore.getParam_gJ3kvFI(Features.DIV_IN_SUGGEST, "preserve_card_in_morda_cache", false)) {
            // When the parameter is absent, the default value is added to the set as it is.
            String suggestDivCardId = ConfigCore.getParam_ErsxzFM(Features.DIV_IN_SUGGEST,"div_card_id", "");
            preservedCardIds.add(suggestDivCardId);
        }

        Config.isBrowser();
        // The reader's onboarding card ids are added whether or not any flag above was enabled.
        preservedCardIds.addAll(Features.BOOK_READER.onboardingCardsIds());
        if (Features.YAZEKA_ANIMATE_IMAGE_SUGGEST.isEnabled()) {
            String gifCardId = ConfigCore.getParam_ErsxzFM(Features.YAZEKA_ANIMATE_IMAGE_SUGGEST,"card_id", "");
            preservedCardIds.add(gifCardId);
        }

        // Cards linked to the welcome component are preserved as well, read from the div card
        // storage held by the provider.
        preservedCardIds.addAll(((DivCardStorage) mWelcomeSavedCardsProvider.statefulProvider)
                .getLinkedCards("MORDA_WELCOME_COMPONENT"));

        return preservedCardIds;
    }

    @Override
    public boolean shouldFilterCardsByLayout() {
        // Cards are filtered by layout only while the BS_PROMO feature is off.
        return !Features.BS_PROMO.isEnabled();
    }

    @Override
    public void onResume() {
        mDataDelegate.onResume();
    }

    @Override
    public void onPause() {
        mDataDelegate.onPause();
    }

    @Override
    public boolean synchronizeAutoUpdateState() {
        // Always reports that the auto-update state is synchronized.
        return true;
    }

}
