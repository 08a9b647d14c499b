/*
 * Declares a source of a PackageName for code that needs one.
 */
package com.yandex.auth.authenticator.models

interface PackageNameProvider {
    val packageName: PackageName
}
