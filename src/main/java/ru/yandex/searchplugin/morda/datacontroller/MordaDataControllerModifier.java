/*
 * Hook that turns a MordaDataControllerImpl into the MordaDataController actually used; NO_OP
 * returns the same instance unchanged.
 */
package ru.yandex.searchplugin.morda.datacontroller;

public interface MordaDataControllerModifier {
    public static final MordaDataControllerModifier NO_OP = mordaDataControllerImpl -> mordaDataControllerImpl;

    MordaDataController modify(MordaDataControllerImpl mordaDataControllerImpl);
}
