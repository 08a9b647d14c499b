/*
 * Stateless singleton Stage that carries no data and equals only itself.
 */
package com.yandex.browser.profile.login.impl.internal.auth

data object Idle : Stage
