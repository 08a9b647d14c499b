/*
 * Activities implement this to expose the dialog controller dependencies, which the bridge reaches
 * through the activity.
 */
package com.yandex.browser.passman;

public interface DialogsController$Dependencies$Holder {

    DialogsController$Dependencies getDialogControllerDependencies();
}
