/*
 * Read-only view of a parsed URI; the empty companion object carries the factory extensions.
 */
package com.yandex.auth.authenticator.common

interface Uri {
    val host: String
    val path: String
    val query: Map<String, String>
    val scheme: String
    val string: String
    
    companion object
}
