/*
 * Declares an empty interface with no members in this package.
 */
package com.yandex.div.core.dagger;

public interface Div2ViewComponent {
}
