/*
 * Empty marker interface implemented by the Pro and Regular style objects.
 */
package com.yandex.quark.oknyx;

public interface OknyxStyle {
}
