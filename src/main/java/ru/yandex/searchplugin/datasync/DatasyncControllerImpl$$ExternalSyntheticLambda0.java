/*
 * Holds the controller so it can be added to the account manager's observers; the constructor only
 * stores it.
 */
package ru.yandex.searchplugin.datasync;

public final class DatasyncControllerImpl$$ExternalSyntheticLambda0 {
    public final DatasyncControllerImpl controller;

    public DatasyncControllerImpl$$ExternalSyntheticLambda0(DatasyncControllerImpl datasyncControllerImpl) {
        this.controller = datasyncControllerImpl;
    }
}
