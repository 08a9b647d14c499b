/*
 * Reads reviews data stored as JSON strings in SharedPreferences, reached through requestModifier.
 * Each string is decoded with the Json instance in mapiClientReporter, and its expiry is checked
 * against the SystemClock in baseClient. read looks up a ReviewsDomainDto under the bare host, and
 * readRaw looks up an InsideRawResponse under a prefixed key. Both return success(null) for a
 * missing or empty entry. On a decode failure, both pass the key to remove and return a failure.
 * For an expired entry, both pass the key to remove and return success(null).
 */
package com.yandex.browser.lib.slidepanel.reviews.localstorage

import android.content.SharedPreferences
import com.yandex.android.common.logger.Log
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.lib.slidepanel.reviews.dto.ReviewsDomainDto
import com.yandex.browser.lib.slidepanel.reviews.inside.InsideRawResponse
import com.yandex.browser.utils.SystemClock
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal suspend fun MapiClientImpl.read(normalizedHost: String): Result<ReviewsDomainDto?> {
    // Throws ClassCastException if requestModifier is not a SharedPreferences.
    val preferences = requestModifier as SharedPreferences
    if (!preferences.contains(normalizedHost)) return Result.success(null)
    val dtoString = preferences.getString(normalizedHost, null)
    if (dtoString.isNullOrEmpty()) return Result.success(null)
    val dto = try {
        (mapiClientReporter as Json).decodeFromString(ReviewsDomainDto.serializer(), dtoString)
    } catch (e: SerializationException) {
        // The key is passed to remove before the failure is returned.
        remove(normalizedHost)
        return Result.failure(e)
    } catch (e: IllegalArgumentException) {
        remove(normalizedHost)
        return Result.failure(e)
    }

    val expireSecond = dto.expireTimestamp
    val currentUtcSecond = (baseClient as SystemClock).currentTimeMillis()
    // A missing expiry counts as expired. With expiry 1000, a current value of 1001 returns null,
    // while a value of 1000 still returns the DTO.
    if (expireSecond == null || currentUtcSecond > expireSecond) {
        remove(normalizedHost)
        return Result.success(null)
    }
    if (Log.isEnabled()) {
        dto.toString()
    }
    return Result.success(dto)
}

internal suspend fun MapiClientImpl.readRaw(normalizedHost: String): Result<InsideRawResponse?> {
    // For example, host "shop.example" gives "raw_response_for&shop.example", which keeps this
    // entry apart from the DTO stored under the bare host.
    val insideRawResponseKey = "raw_response_for&$normalizedHost"
    val rawResponseDtoString =
        (requestModifier as SharedPreferences).getString(insideRawResponseKey, null)
    if (rawResponseDtoString.isNullOrEmpty()) return Result.success(null)

    val rawResponse = try {
        (mapiClientReporter as Json).decodeFromString(
            InsideRawResponse.serializer(),
            rawResponseDtoString
        )
    } catch (e: SerializationException) {
        remove(insideRawResponseKey)
        return Result.failure(e)
    } catch (e: IllegalArgumentException) {
        remove(insideRawResponseKey)
        return Result.failure(e)
    }

    val expireSecond = rawResponse.expireTimestamp
    val currentUtcSecond = (baseClient as SystemClock).currentTimeMillis()
    // Here the expiry is not checked for null. The comparison is strict, so an entry is still
    // returned at exactly its expiry time.
    if (currentUtcSecond > expireSecond) {
        remove(insideRawResponseKey)
        return Result.success(null)
    }
    if (Log.isEnabled()) {
        rawResponse.toString()
    }

    return Result.success(rawResponse)
}
