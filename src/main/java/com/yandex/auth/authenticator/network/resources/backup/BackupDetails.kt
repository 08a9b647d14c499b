/*
 * Pairs a track id and a phone number in one immutable value.
 */
package com.yandex.auth.authenticator.network.resources.backup

import com.yandex.auth.authenticator.models.Phone
import com.yandex.auth.authenticator.models.TrackId

data class BackupDetails(val trackId: TrackId, val phone: Phone)
