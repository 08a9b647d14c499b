/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.yandex.div.core.view2.backbutton;

public interface BackKeyPressedHelper$OnBackClickListener {
}
