package com.yandex.smartcamera.textcore.text.ocr

/**
 * Kinds of entities found in recognized text; the lowercased name is the type the server gives.
 */
enum class EntityType {
    PHONE,
    EMAIL,
    URL,
    ADDRESS,
}
