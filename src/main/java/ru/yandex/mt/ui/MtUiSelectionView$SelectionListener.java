/*
 * Holds no methods; MtUiSelectionView casts whatever listener it is given to OcrImageLayout when
 * the finger lifts.
 */
package ru.yandex.mt.ui;

public interface MtUiSelectionView$SelectionListener {
}
