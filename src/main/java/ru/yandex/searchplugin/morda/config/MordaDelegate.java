package ru.yandex.searchplugin.morda.config;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import ru.yandex.searchplugin.morda.datacontroller.MordaDataController$Delegate;

/**
 * This interface contains delegate for Card SDK
 */
public interface MordaDelegate extends MordaDataController$Delegate {

    /**
     * Indicate, whether implementation should automatically synchronize auto-update state
     * with state supplied by AutoStateUpdateCriterion or not.
     *
     * @return bool syncing flag
     */
    default boolean synchronizeAutoUpdateState() {
        // Off by default. An implementation must override this to opt into syncing.
        return false;
    }

    /**
     * Since cards can be filtered by their layouts, this method controls whether this filtering
     * should happen or not
     *
     * @return bool should filter
     */
    default boolean shouldFilterCardsByLayout() {
        // Filtering by layout stays on unless an implementation overrides this.
        return true;
    }

    /**
     * List of cards which should not be shown
     *
     * @return List of Disabled Cards
     */
    default List<String> getDisabledCardIds() {
        // An empty list means no card is disabled. The default list is immutable.
        return Collections.emptyList();
    }

    /**
     * A set of cards to be preserved from cleanup
     *
     * @return set of preserved cards
     */
    default Set<String> getPreservedCardIds() {
        // An empty set means no card is preserved from cleanup. The default set is immutable.
        return Collections.emptySet();
    }
}
