/*
 * Gates the browsing suggests. The check passes only when no new chat is in progress and the
 * current suggest screen is either the browsing screen or a nested page.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.browsing;

import com.yandex.browser.yazeka.suggest.YazekaSuggestScreenType;
import com.yandex.browser.yazeka.suggest.newchat.YazekaNewChatStateHolder;
import com.yandex.suggest.composite.predicate.PredicateSuggestsSource;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ru.yandex.searchplugin.lib.ntp.suggest.DefaultSuggestScreenType;
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenTypeHelper;

public final class YazekaBrowsingSuggestPredicate implements PredicateSuggestsSource.Predicate {

    public final SuggestScreenTypeHelper suggestScreenTypeHelper;
    public final YazekaNewChatStateHolder yazekaNewChatStateHolder;

    public YazekaBrowsingSuggestPredicate(
            SuggestScreenTypeHelper suggestScreenTypeHelper,
            YazekaNewChatStateHolder yazekaNewChatStateHolder
    ) {
        this.suggestScreenTypeHelper = suggestScreenTypeHelper;
        this.yazekaNewChatStateHolder = yazekaNewChatStateHolder;
    }

    @Override
    public final boolean test(final int i, final String query) {
        // `isNewChat ^ true` is the negation of isNewChat, and short-circuit && evaluates the
        // screen check only when it is true. The position and query arguments do not affect the
        // result.
        return (this.yazekaNewChatStateHolder.isNewChat ^ true)
                && suggestScreenTypeHelper.currentIsTypeIn(new KClass[]{
                Reflection.getOrCreateKotlinClass(DefaultSuggestScreenType.Browsing.class),
                Reflection.getOrCreateKotlinClass(YazekaSuggestScreenType.NestedPage.class)
        });
    }
}
