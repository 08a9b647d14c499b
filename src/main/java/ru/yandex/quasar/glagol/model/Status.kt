/*
 * Lists the three result states a model operation can report.
 */
package ru.yandex.quasar.glagol.model

enum class Status {
    SUCCESS,
    FAILURE,
    UNSUPPORTED,
}
