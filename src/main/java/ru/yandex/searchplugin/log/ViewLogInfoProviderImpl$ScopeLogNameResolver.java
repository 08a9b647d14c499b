/*
 * Declares an empty class; one instance is placed in
 * ViewLogInfoProviderImpl.CONTEXT_NAME_RESOLVERS.
 */
package ru.yandex.searchplugin.log;

public final class ViewLogInfoProviderImpl$ScopeLogNameResolver {
}
