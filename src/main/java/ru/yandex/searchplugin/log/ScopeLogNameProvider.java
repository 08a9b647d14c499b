/*
 * Declares no members, so any class may implement it.
 */
package ru.yandex.searchplugin.log;

public interface ScopeLogNameProvider {
}
