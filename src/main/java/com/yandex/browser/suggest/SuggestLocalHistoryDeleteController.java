/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package com.yandex.browser.suggest;

public interface SuggestLocalHistoryDeleteController {}
