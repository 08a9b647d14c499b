/*
 * Represents the ask-page suggest item. It forwards all its arguments to BaseSuggest unchanged and
 * reports the fixed type 20003.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.askpage;

import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.DataForLog;

public final class YazekaAskPageSuggest extends BaseSuggest {

    public YazekaAskPageSuggest(
            String text,
            final double distance,
            String yazeka_ask_page,
            String external,
            DataForLog dataForLog,
            final int position
    ) {
        super(text, distance, yazeka_ask_page, external, dataForLog, position);
    }

    @Override
    public final int getType() {
        return 20003;
    }
}
