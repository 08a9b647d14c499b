/*
 * Supplies a suggest rich view with its container configuration and a list of custom item
 * decorations.
 */
package ru.yandex.searchplugin.navigation.suggest;

import com.yandex.suggest.richview.view.SuggestViewContainerConfiguration;

import java.util.List;

public interface SuggestRichViewConfiguration {
    SuggestViewContainerConfiguration getContainerConfiguration();

    List getCustomItemDecorations();
}
