/*
 * One mode of an EditableDataFieldView, applied by the field calling disable() or enable() on it.
 */
package com.yandex.browser.personaldata.ui.view;

public interface EditableDataFieldView$State {
    void disable();

    void enable();
}
