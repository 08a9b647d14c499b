package ru.yandex.searchplugin.utils;

import java.util.Collections;
import java.util.List;

import ru.yandex.common.clid.AppEntryPoint;

/**
 * Entry point types whose start with a suggest view request opens the light suggest: the home
 * screen widgets (chosen from the name of its one reader, Device.isStartInSuggestFromWidget).
 */
public final class SuggestLiteIntentUtils {
    public static final List<String> suggestLiteEntryPoints = Collections.singletonList(AppEntryPoint.TYPE_WIDGET);

    private SuggestLiteIntentUtils() {
    }
}
