/*
 * Exposes the current DialogModelType to whoever needs it.
 */
package com.yandex.alice;

public interface DialogModelTypeProvider {

    DialogModelType getDialogModelType();

}
