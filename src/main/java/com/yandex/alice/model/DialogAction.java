/*
 * Common view of an action with a text label and its directive list.
 */
package com.yandex.alice.model;

import java.util.List;

public interface DialogAction {

    List<VinsDirective> getDirectives();

    String getText();
}
