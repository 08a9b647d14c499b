/*
 * Marker interface that narrows FragmentActionBarController to the cards screen and adds no
 * methods.
 */
package com.yandex.browser.passman.cardman.cardlist;

import com.yandex.browser.passman.FragmentActionBarController;

public interface CardsActionBarController extends FragmentActionBarController {
}
