/*
 * Turns a raw user-info JSON object into the set of keys whose values read as boolean true, then
 * keeps only the given badges whose id is in that set, at most five. run does the decoding and
 * hands the filtering to the companion function, so the order of the badge list decides which
 * badges survive.
 */
package com.yandex.passport.internal.badges

import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.data.network.core.JsonFormatKt.jsonFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

internal class GetBadgesForAccountUseCase(
    coroutineDispatcher: CoroutineDispatcher
) : UseCase<GetBadgesForAccountUseCase.Params, List<Badge>>(coroutineDispatcher) {

    override suspend fun run(params: Params): List<Badge> {
        // Nested objects and arrays are skipped; input that is not a JSON object makes decoding
        // throw.
        val flags = jsonFormat
            .decodeFromString<HashMap<String, JsonElement>>(params.rawUserInfo)
            .mapNotNull { (name, value) -> if ((value as? JsonPrimitive)?.booleanOrNull == true) name else null }
            .toSet()
        return getBadgesForAccount(params.badges, flags)
    }

    internal data class Params(
        val rawUserInfo: String,
        val badges: List<Badge>
    )

    companion object {
        // Moved, body unchanged, from the merged com.yandex.pay.base.api.YPay.
        @JvmStatic
        internal fun getBadgesForAccount(allBadges: List<Badge>, receivedBadgesIds: Set<String>): List<Badge> =
            allBadges.filter { receivedBadgesIds.contains(it.id) }.take(5)
    }
}
