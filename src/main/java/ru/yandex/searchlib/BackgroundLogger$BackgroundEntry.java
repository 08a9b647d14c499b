/*
 * Mutable record of one background log entry: its name, method and action.
 */
package ru.yandex.searchlib;

public final class BackgroundLogger$BackgroundEntry {
   public String Action;
   public String Entry;
   public String Method;
}
