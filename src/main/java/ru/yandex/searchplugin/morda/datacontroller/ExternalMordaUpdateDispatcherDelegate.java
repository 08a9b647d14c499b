/*
 * Declares two hooks, one for outdated and one for forced external updates, each taking a
 * MordaUpdateCause and returning one.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import ru.yandex.searchplugin.morda.MordaUpdateCause;

public interface ExternalMordaUpdateDispatcherDelegate {
    MordaUpdateCause scheduleExternalUpdateOutdated(MordaUpdateCause cause);

    MordaUpdateCause scheduleExternalForceUpdate(MordaUpdateCause cause);
}
