/*
 * Holds thirteen optional text values as a serializable data class, so any of them may be absent
 * from a payload.
 */
package com.yandex.iot.qr.domain.js.dto

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding an input that lacks a key leaves that field null
 * instead of failing.
 */
@Serializable
internal data class QrTextContent(
    val title: String? = null,
    val description: String? = null,
    val submitButton: String? = null,
    val enterCodeManuallyButtonTitle: String? = null,
    val selectPhotosButton: String? = null,
    val switchLightButton: String? = null,
    val camera1xButton: String? = null,
    val camera2xButton: String? = null,
    val backButton: String? = null,
    val errorWrongQrCode: String? = null,
    val errorQrCodeAlreadyAdded: String? = null,
    val errorQrCodeNotFound: String? = null,
    val errorSomeImagesNotRecognized: String? = null,
)
