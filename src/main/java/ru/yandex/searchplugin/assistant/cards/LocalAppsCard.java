/*
 * Card whose id comes from the shared counter, so each instance gets a new id.
 */
package ru.yandex.searchplugin.assistant.cards;

import ru.yandex.searchplugin.viewport.WidgetCard;

public final class LocalAppsCard extends WidgetCard {
    public final int mId = FakeCardId.COUNTER.addAndGet(1);

    @Override
    public int getId() {
        return mId;
    }
}
