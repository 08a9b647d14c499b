/*
 * Serves the service list from a file cache and a network source, turning every failure except
 * cancellation into a false result or a skipped value. Each operation runs inside supervisorScope,
 * and CancellationException is rethrown so that coroutine cancellation still reaches the caller.
 */
package com.yandex.auth.authenticator.repository

import com.yandex.auth.authenticator.data_source.IServicesFileSystemDataSource
import com.yandex.auth.authenticator.data_source.IServicesNetworkDataSource
import com.yandex.auth.authenticator.models.Service
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.supervisorScope

internal class ServicesRepository(
    private val servicesFileSystemDataSource: IServicesFileSystemDataSource,
    private val servicesNetworkDataSource: IServicesNetworkDataSource,
) : IServicesRepository {
    override suspend fun clear(): Boolean {
        return supervisorScope {
            val cleared = try {
                servicesFileSystemDataSource.clear()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
            // Both a false result and a caught failure (null) become false.
            cleared == true
        }
    }

    // Emits the cached services first, then the ones from the network;
    // an empty list only if neither source returned anything.
    override suspend fun load(): Flow<List<Service>> = flow {
        supervisorScope {
            val cached = try {
                servicesFileSystemDataSource.load()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
            // A null cache, whether returned or caused by a caught failure, emits nothing and
            // leaves cachedEmitted false.
            val cachedEmitted = cached?.let {
                emit(it)
                true
            } ?: false
            val fetched = try {
                servicesNetworkDataSource.load()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
            // Elvis falls back to cachedEmitted, so a failed fetch after a cached emission ends
            // the flow with one list and no extra empty one; the fetched list is not written to
            // the cache here.
            val emitted = fetched?.let {
                emit(it)
                true
            } ?: cachedEmitted
            if (!emitted) {
                emit(emptyList())
            }
        }
    }

    override suspend fun store(list: List<Service>): Boolean {
        return supervisorScope {
            val stored = try {
                servicesFileSystemDataSource.store(list)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                null
            }
            stored == true
        }
    }
}
