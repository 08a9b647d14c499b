package com.yandex.browser.lib.setdefault.setter;

/**
 * What a set-default dialog runs when its OK button is pressed (the positive-click role of the
 * merged AbstractJsHandler, kind 13). parser holds the BaseDefaultSetter: the dialog's cancel and
 * back-key paths reset its progress.
 */
public abstract class SetDefaultPositiveClickHandler {
    public final int classId;
    public Object parser;

    public SetDefaultPositiveClickHandler(Object parser, int classId) {
        this.classId = classId;
        this.parser = parser;
    }

    public abstract void onPositiveClick();
}
