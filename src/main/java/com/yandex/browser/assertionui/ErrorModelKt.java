/*
 * Holds one shared error model, built at class load with a new Exception and a message saying no
 * assertions are registered.
 */
package com.yandex.browser.assertionui;

public abstract class ErrorModelKt {
    public static final ErrorModel EmptyErrorModel = new ErrorModel(new Exception(), "No assertions has been registered");
}
