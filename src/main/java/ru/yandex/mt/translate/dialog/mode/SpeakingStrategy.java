/*
 * Marks speaking strategies, adding nothing beyond the Resetable contract.
 */
package ru.yandex.mt.translate.dialog.mode;

import ru.yandex.mt.core.Resetable;

public interface SpeakingStrategy extends Resetable {
}
