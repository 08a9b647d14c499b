/*
 * Declares an empty final class with no fields or methods.
 */
package ru.yandex.searchplugin.whocalls.log;

public final class WhoCallsSearchAppLogsProviderReporter {}
