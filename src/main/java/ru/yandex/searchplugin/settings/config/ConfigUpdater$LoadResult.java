package ru.yandex.searchplugin.settings.config;

/**
 * The result of {@link UnitedConfigUpdater#load}: status 1 when the update ran or was allowed,
 * 2 when the fetch request's check refused it, 3 before any path set it.
 */
public final class ConfigUpdater$LoadResult
{
    public int status;
}
