/*
 * Holds the collaborators for home parsing: a card factory, a cards event reporter, a broken-cards
 * inventory, a histogram recorder and a clock. The constructor only stores each argument in a
 * final field; nothing is created or called.
 */
package ru.yandex.json;

import com.yandex.alicekit.core.utils.Clock;
import com.yandex.lib.morda.common.log.MordaCardsEventReporterImpl;

import ru.yandex.searchplugin.histogram.MordaHistogramRecorder;
import ru.yandex.searchplugin.morda.MordaBrokenCardsInventory;

public final class HomeParserFactory {
    public final HomeCardFactory cardFactory;
    public final MordaCardsEventReporterImpl cardsEventReporter;
    public final MordaBrokenCardsInventory brokenCardsInventory;
    public final MordaHistogramRecorder histogramRecorder;
    public final Clock clock;

    public HomeParserFactory(HomeCardFactory homeCardFactory, MordaCardsEventReporterImpl mordaCardsEventReporterImpl, MordaBrokenCardsInventory mordaBrokenCardsInventory, MordaHistogramRecorder mordaHistogramRecorder, Clock clock) {
        this.cardFactory = homeCardFactory;
        this.cardsEventReporter = mordaCardsEventReporterImpl;
        this.brokenCardsInventory = mordaBrokenCardsInventory;
        this.histogramRecorder = mordaHistogramRecorder;
        this.clock = clock;
    }
}
