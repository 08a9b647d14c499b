package ru.yandex.searchplugin.navigation.suggest.fabs;

import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.yazeka.suggest.newchat.YazekaNewChatStateHolder;
import com.yandex.yatagan.Optional;

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenTypeHelper;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.TabProfile;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.zerozero.YazekaZeroZeroSuggestStateHolder;

/**
 * Holds what the suggest view's fabs overlay is built from; the inflate listener builds the
 * Yazeka overlay from these fields once the overlay stub is found.
 */
public final class FabsOverlayControllerFactory {
    public final DarkTheme darkTheme;
    public final TabProfile tabProfile;
    public final SuggestScreenTypeHelper suggestScreenTypeHelper;
    public final Optional<YazekaNewChatStateHolder> newChatStateHolder;
    public final Optional<YazekaZeroZeroSuggestStateHolder> zeroZeroSuggestStateHolder;

    public FabsOverlayControllerFactory(DarkTheme darkTheme, TabProfile tabProfile,
            SuggestScreenTypeHelper suggestScreenTypeHelper,
            Optional<YazekaNewChatStateHolder> newChatStateHolder,
            Optional<YazekaZeroZeroSuggestStateHolder> zeroZeroSuggestStateHolder) {
        this.darkTheme = darkTheme;
        this.tabProfile = tabProfile;
        this.suggestScreenTypeHelper = suggestScreenTypeHelper;
        this.newChatStateHolder = newChatStateHolder;
        this.zeroZeroSuggestStateHolder = zeroZeroSuggestStateHolder;
    }
}
