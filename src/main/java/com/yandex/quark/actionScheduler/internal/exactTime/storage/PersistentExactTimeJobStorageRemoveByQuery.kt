/*
 * Removes or checks exact-time jobs by one fixed tag, using a DAO taken from the factory's
 * healthFacade value on each call. Both suspend methods catch every Throwable and rethrow only
 * cancellation.
 */
package com.yandex.quark.actionScheduler.internal.exactTime.storage

import com.yandex.quark.actionScheduler.internal.exactTime.storage.database.ExactTimeJobDao
import com.yandex.quark.alice.actions.schedule.Tag

import flex.extension.divkit.logger.DivkitParseLoggerFactory

import java.util.concurrent.CancellationException

class PersistentExactTimeJobStorageRemoveByQuery(
    private val factory: DivkitParseLoggerFactory,
    private val tag: Tag
) {
    public suspend fun removeTag() {
        try {
            // A value that is not an ExactTimeJobDao throws ClassCastException here, which the
            // catch swallows like any other failure.
            val actionsDao = factory.healthFacade.value as ExactTimeJobDao;
            actionsDao.deleteTag(tag);
        } catch (e: Throwable) {
            // Failures other than cancellation are ignored.
            if (e is CancellationException) {
                // Rethrowing lets coroutine cancellation reach the caller.
                throw e;
            }
        }
    }

    public suspend fun hasTag(): Boolean {
        try {
            val actionsDao = factory.healthFacade.value as ExactTimeJobDao;
            return actionsDao.doesTagExist(tag);
        } catch (e: Throwable) {
            // Any failure other than cancellation is reported as no job with the tag.
            if (e is CancellationException) {
                throw e;
            }
        }
        // Reached only after a swallowed failure.
        return false
    }
}
