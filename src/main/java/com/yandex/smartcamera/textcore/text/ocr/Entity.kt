/*
 * Pairs a piece of recognized text with its EntityType, using data-class value equality.
 */
package com.yandex.smartcamera.textcore.text.ocr

data class Entity(
    val text: String,
    val type: EntityType
)
