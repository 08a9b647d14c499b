/*
 * Callback with no arguments that MenuExpandController accepts as a step listener through
 * addObserver.
 */
package com.yandex.omnibarmenu.sliding;

public interface MenuExpandController$MenuExpansionListener {

  void onStep();
}
