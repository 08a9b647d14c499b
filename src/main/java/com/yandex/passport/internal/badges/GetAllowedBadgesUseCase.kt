/*
 * Builds the list of badges this app may show from the cached specification held in BadgesStorage.
 * It reads the cache file on the IO dispatcher and decodes it as the badges specification result.
 * It then picks the configuration entry for Android and this package, and maps each of its badge
 * ids to a Badge through the specifications keyed by name. A missing or unreadable file, or
 * corrupt JSON, yields an empty list. Corrupt JSON also clears the cache, so the next freshness
 * check fails.
 */
package com.yandex.passport.internal.badges

import android.content.Context
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.GetBadgesSpecificationRequest
import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import com.yandex.passport.internal.report.Events.Badges.CacheCorrupted
import com.yandex.passport.internal.report.Events.Badges.GetCacheError
import com.yandex.passport.internal.report.MasterUidParam
import com.yandex.passport.internal.report.UidParam
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException

/**
 * Possible badges depend on whether the required server configs are loaded
 */
internal class GetAllowedBadgesUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val context: Context,
    private val badgesStorage: BadgesStorage
) : UseCase<Unit, List<Badge>>(coroutineDispatcher = coroutineDispatchers.default) {

    override suspend fun run(params: Unit): List<Badge> {
        val jsonText = withContext(badgesStorage.coroutineDispatchers.io) {
            try {
                badgesStorage.badgeCacheFile.readText()
            } catch (e: Exception) {
                badgesStorage.badgesReporter.reportWithParams(GetCacheError, UidParam(e), MasterUidParam(e))
                // Null falls through to the elvis operator below, which returns an empty list
                // without attempting to decode.
                null
            }
        } ?: return emptyList()

        val specificationResult = try {
            jsonFormat.decodeFromString(GetBadgesSpecificationRequest.Result.serializer(), jsonText)
        } catch (e: SerializationException) {
            badgesStorage.badgesReporter.reportWithoutParams(CacheCorrupted)
            withContext(badgesStorage.coroutineDispatchers.io) {
                try {
                    // Removing the last-update key and deleting the file both make isCacheFresh
                    // return false on its next call. Any failure while clearing is swallowed, and
                    // the result is still empty.
                    badgesStorage.sharedPreferences.edit()
                        .remove(BadgesStorage.LAST_UPDATE_KEY)
                        .commit()
                    badgesStorage.badgeCacheFile.delete()
                } catch (e: Exception) {
                    // ignore
                }
            }
            return emptyList()
        }

        val badgesApp = specificationResult.appsConfiguration
            .firstOrNull { it.platform == "android" && it.`package` == context.packageName }
        // If two specifications share a name, the later one in the list wins.
        val specifications = specificationResult.badgesSpecification.associateBy { it.name }
        // Ids with no matching specification are dropped, so the result keeps the configuration's
        // order but may be shorter. If no configuration matches the platform and package, the
        // result is empty.
        return badgesApp?.badges.orEmpty().mapNotNull { id ->
            specifications[id]
                ?.let {
                    Badge(
                        id = it.name,
                        titles = it.strings,
                        lightIconUrls = it.icons.mapValuesTo(mutableMapOf()) { entry ->
                            entry.value.light
                        },
                        darkIconUrls = it.icons.mapValuesTo(mutableMapOf()) { entry ->
                            entry.value.dark
                        }
                    )
                }
        }
    }
}
