/*
 * Holds a broken-cards inventory and the task that finds outdated layout elements, both as public
 * final references set once in the constructor, so callers can pass them together.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.time;

import ru.yandex.searchplugin.morda.MordaBrokenCardsInventory;

public final class GetOutdatedCardsTask {
    public final MordaBrokenCardsInventory brokenCardsInventory;
    public final MordaTaskGetOutdatedLayoutElements taskGetOutdatedLayoutElements;

    public GetOutdatedCardsTask(MordaBrokenCardsInventory brokenCardsInventory, MordaTaskGetOutdatedLayoutElements taskGetOutdatedLayoutElements) {
        this.brokenCardsInventory = brokenCardsInventory;
        this.taskGetOutdatedLayoutElements = taskGetOutdatedLayoutElements;
    }
}
