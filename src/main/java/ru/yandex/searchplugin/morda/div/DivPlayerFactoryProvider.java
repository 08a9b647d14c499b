/*
 * Hides where the div player factory comes from behind one getter.
 */
package ru.yandex.searchplugin.morda.div;

import com.yandex.div.core.player.DivPlayerFactory;

public interface DivPlayerFactoryProvider {
    DivPlayerFactory getFactory();
}
