package com.yandex.browser.autocomplete.suggest;

import com.yandex.browser.autocomplete.AutoCompleteMatch;
import com.yandex.browser.autocomplete.ChromiumMatchData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public interface SuggestProvider {

    /**
     * @param data запрос, который ввёл пользователь и то, что он означает
     * @return список саджестов для данного запроса
     */
    default List<AutoCompleteMatch> provideSuggests(ChromiumMatchData data) {
        AutoCompleteMatch match = provideSuggest(data);
        Objects.requireNonNull(match);
        List<AutoCompleteMatch> list = new ArrayList<>(1);
        list.add(match);
        return Collections.unmodifiableList(list);
    }

    /**
     * @param data запрос, который ввёл пользователь и то, что он означает
     * @return один (!) "основной" саджест для данного запроса
     */
    AutoCompleteMatch provideSuggest(ChromiumMatchData data);
}
