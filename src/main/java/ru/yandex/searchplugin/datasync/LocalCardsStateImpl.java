/*
 * Holds one list of disabled card ids whose single calls are synchronized across threads, while
 * iterating it still needs a lock on the list.
 */
package ru.yandex.searchplugin.datasync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalCardsStateImpl {
    public final List<String> mDisabledCards = Collections.synchronizedList(new ArrayList<>());
}
