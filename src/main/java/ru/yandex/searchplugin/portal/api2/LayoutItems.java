package ru.yandex.searchplugin.portal.api2;

import ru.yandex.json.HomeLayoutElement;

/**
 * A layout item as a home layout element. Moved, body unchanged, out of
 * kotlinx.serialization.descriptors.ContextAwareAppKt (called by no file; search's
 * MordaUpdateDispatcherState$Builder holds the same conversion for its callers).
 */
public final class LayoutItems {
    private LayoutItems() {
    }

    public static final HomeLayoutElement toHomeLayoutElement(LayoutItem layoutItem) {
        String str = layoutItem.id;
        String str2 = layoutItem.type;
        Boolean bool = layoutItem.heavy;
        // A missing heavy flag counts as false.
        return new HomeLayoutElement(str, str2, bool != null ? bool.booleanValue() : false);
    }
}
