/*
 * Contract for a suggestion source: started with input, reset, match deletion by id or by query,
 * and attachment to a controller, which passes null to detach.
 */
package com.yandex.browser.autocomplete;

public interface AutoCompleteProvider {
    void deleteMatch(int i);

    void deleteMatchByQuery(String str);

    void reset();

    void setController(AutoCompleteController autoCompleteController);

    void start(int i, String str, String str2, String str3);
}
