/*
 * Models the data a notification picture carries as a sealed hierarchy that kotlinx JSON
 * serializes polymorphically, with a "type" field naming the subtype. Each subclass overrides
 * toString to encode itself through the base serializer, so its string form is JSON that includes
 * that discriminator.
 */
package com.yandex.auth.authenticator.notifications

import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.PictureId
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed class NotificationPictureData {

    @Serializable
    @SerialName("NotificationPicture")
    data class NotificationPicture(
        val uid: Uid,
        val trackId: TrackId,
        val selectedPictureId: PictureId,
        val location: String
    ) : NotificationPictureData() {
        /**
         * Encoding with the base serializer instead of the subclass serializer is what adds the
         * "type" field.
         */
        override fun toString(): String =
            Json.encodeToString(NotificationPictureData.serializer(), this)
    }

    /**
     * With no SerialName, the discriminator value for this subtype defaults to the class's fully
     * qualified name.
     */
    @Serializable
    data class AboutDevice(
        val location: String,
        val request: AuthorizationRequest
    ) : NotificationPictureData() {
        override fun toString(): String =
            Json.encodeToString(NotificationPictureData.serializer(), this)
    }

    @Serializable
    @SerialName("NotMe")
    data class NotMe(
        val location: String,
        val request: AuthorizationRequest
    ) : NotificationPictureData() {
        override fun toString(): String =
            Json.encodeToString(NotificationPictureData.serializer(), this)
    }
}
