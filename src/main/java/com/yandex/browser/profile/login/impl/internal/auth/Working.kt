/*
 * Stateless singleton Stage that carries no data and is distinct from Idle.
 */
package com.yandex.browser.profile.login.impl.internal.auth

data object Working : Stage
