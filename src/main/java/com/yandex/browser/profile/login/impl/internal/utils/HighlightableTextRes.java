/*
 * Empty marker type that both text resource holders implement as their common type.
 */
package com.yandex.browser.profile.login.impl.internal.utils;

public interface HighlightableTextRes {
}
