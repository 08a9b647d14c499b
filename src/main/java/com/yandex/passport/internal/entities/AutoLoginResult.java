/*
 * An empty final class that declares no fields, constructors or methods.
 */
package com.yandex.passport.internal.entities;

public final class AutoLoginResult {
}
