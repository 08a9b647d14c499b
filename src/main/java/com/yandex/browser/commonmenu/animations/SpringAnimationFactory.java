/*
 * Declares a final class with no fields or methods.
 */
package com.yandex.browser.commonmenu.animations;

public final class SpringAnimationFactory {

}
