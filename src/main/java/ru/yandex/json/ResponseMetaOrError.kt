package ru.yandex.json

/**
 * Either parsed response metadata or the error that stopped parsing; both expose msid.
 */
interface ResponseMetaOrError {
    val msid: String?
}
