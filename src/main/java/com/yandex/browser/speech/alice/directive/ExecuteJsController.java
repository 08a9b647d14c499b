/*
 * Holds one mutable slot for the delegate of the currently resumed activity, which
 * ExecuteJsControllerDelegateImpl sets on resume and clears on pause.
 */
package com.yandex.browser.speech.alice.directive;

public final class ExecuteJsController {

  public ExecuteJsControllerDelegateImpl activityDelegate;
}
