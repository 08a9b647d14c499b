/*
 * Signals too many tracks for one account and keeps its uid.
 */
package com.yandex.auth.authenticator.polling

import com.yandex.auth.authenticator.models.Uid

class TooManyTracksException(val uid: Uid) : Exception("Too many tracks for account with uid: ${uid.value}")
