/*
 * Holds the MordaCardsShownDetector given at construction in a final field and has no behaviour of
 * its own.
 */
package ru.yandex.searchplugin.stats;

import com.yandex.browser.devtools.MordaCardsShownDetector;

public final class MordaCardShownNotifierImpl {
    public final MordaCardsShownDetector mordaCardsShownDetector;

    public MordaCardShownNotifierImpl(MordaCardsShownDetector mordaCardsShownDetector) {
        this.mordaCardsShownDetector = mordaCardsShownDetector;
    }
}
