/*
 * Read-only list of CardsSettingsSnapshot$Card; the no-argument form holds an empty list and is
 * used when there is no JSON input.
 */
package ru.yandex.searchplugin.datasync.model;

import java.util.Collections;
import java.util.List;

public final class CardsSettingsSnapshot {

    public final List mCards;

    public CardsSettingsSnapshot() {
        mCards = Collections.EMPTY_LIST;
    }

    public CardsSettingsSnapshot(List cards) {
        this.mCards = Collections.unmodifiableList(cards);
    }
}
