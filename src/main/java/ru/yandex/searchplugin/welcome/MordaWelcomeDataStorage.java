/*
 * Clears and restores the welcome tab's saved state, which lives in two places: eleven preference
 * keys and the div cards linked under the "MORDA_WELCOME_COMPONENT" id in the card storage.
 * clean() removes both. restoreDivData() reads back only the card part, resolving the linked card
 * ids through the lazily created storage component's repository.
 */
package ru.yandex.searchplugin.welcome;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.div.storage.DivDataRepository;
import com.yandex.div.storage.InternalStorageComponent;
import com.yandex.morda.div2.storage.DivCardStorage;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import ru.yandex.video.player.utils.TimberPlayerLogger;

public final class MordaWelcomeDataStorage {
    /**
     * Preference keys for the welcome tab; clean() removes every one of these eleven keys.
     */
    private static final String PREFERENCE_NAME = "welcome_tab_url";
    private static final String PREFERENCE_EXPIRY_DATE = "welcome_tab_expiry_date";
    private static final String PREFERENCE_TIME_INTERVALS = "welcome_tab_time_intervals";
    private static final String PREFERENCE_PRIORITY = "welcome_tab_priority";
    private static final String PREFERENCE_ON_SHOW_URL = "welcome_tab_on_show_url";
    private static final String PREFERENCE_UI_MODE = "welcome_tab_ui_mode";
    private static final String PREFERENCE_LAYOUTS = "welcome_tab_layouts";
    private static final String PREFERENCE_TAB_REQUEST_ID = "welcome_tab_request_id";
    private static final String PREFERENCE_TAB_COOLDOWN = "welcome_tab_cooldown";
    private static final String PREFERENCE_TOOLTIP_PARENT_ID = "welcome_tab_tooltip_parent_id";
    private static final String PREFERENCE_TOOLTIP_ID = "welcome_tab_tooltip_id";

    public final CommonPreferencesWrapperImpl preferences;
    public final DivCardStorage divCardStorage;

    /**
     * The logger argument is accepted but not stored; only the preferences wrapper and card
     * storage are kept.
     */
    public MordaWelcomeDataStorage(final CommonPreferencesWrapperImpl preferences,
                                   final DivCardStorage divCardStorage,
                                   final TimberPlayerLogger timberPlayerLogger) {
        this.preferences = preferences;
        this.divCardStorage = divCardStorage;
    }

    /**
     * Removes the keys through the static CommonPreferences.remove rather than the stored
     * preferences wrapper, then detaches the component's cards.
     */
    public final void clean() {
        CommonPreferences.remove(PREFERENCE_NAME);
        CommonPreferences.remove(PREFERENCE_EXPIRY_DATE);
        CommonPreferences.remove(PREFERENCE_TIME_INTERVALS);
        CommonPreferences.remove(PREFERENCE_PRIORITY);
        CommonPreferences.remove(PREFERENCE_ON_SHOW_URL);
        CommonPreferences.remove(PREFERENCE_UI_MODE);
        CommonPreferences.remove(PREFERENCE_LAYOUTS);
        CommonPreferences.remove(PREFERENCE_TAB_REQUEST_ID);
        CommonPreferences.remove(PREFERENCE_TAB_COOLDOWN);
        CommonPreferences.remove(PREFERENCE_TOOLTIP_PARENT_ID);
        CommonPreferences.remove(PREFERENCE_TOOLTIP_ID);

        final ArrayList linkedCards = divCardStorage.getLinkedCards("MORDA_WELCOME_COMPONENT");
        // Unlinking runs only when at least one card is linked, so with nothing linked no storage
        // call is made beyond the lookup.
        if(!linkedCards.isEmpty()) {
            divCardStorage.unlinkCards("MORDA_WELCOME_COMPONENT", linkedCards);
        }
    }

    /**
     * Returns the div data of every card linked to the welcome component, in the order the
     * repository's result yields them; an empty id list gives whatever the repository returns for
     * no ids.
     */
    public final ArrayList restoreDivData() {
        final ArrayList linkedCards = divCardStorage.getLinkedCards("MORDA_WELCOME_COMPONENT");
        // Lazy.getValue creates the storage component on its first access, so the first restore
        // may pay for that initialisation.
        final Iterable restoredCards = (Iterable) ((InternalStorageComponent) ((Lazy) divCardStorage.divStorageComponentLazy)
                .getValue()).repository.get(linkedCards).resultData;
        // collectionSizeOrDefault sizes the list from the result when it is a Collection and falls
        // back to a capacity of 10 otherwise; it only affects allocation.
        ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(restoredCards, 10));
        for(DivDataRepository.DivDataWithMeta card : (Iterable<DivDataRepository.DivDataWithMeta>) restoredCards) {
            result.add(card.divData);
        }
        return result;
    }
}
