/*
 * Decides from a directive and an int argument whether that directive counts as early.
 */
package com.yandex.alice.vins;

import com.yandex.alice.model.VinsDirective;

public interface VinsDirectiveModifier {
    boolean isEarly(VinsDirective vinsDirective, int i);
}
