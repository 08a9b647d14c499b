/*
 * Marker annotation kept at runtime for reflection; it declares no members.
 */
package ru.yandex.searchplugin.suggest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SuggestScope {
}
