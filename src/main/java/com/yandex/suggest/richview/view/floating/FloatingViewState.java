/*
 * Mutable floating item state: adapter position, collapsed state and vertical offset.
 */
package com.yandex.suggest.richview.view.floating;

class FloatingViewState {
    public int adapterPosition;
    public int viewHolderState;
    public int verticalOffset;

    public FloatingViewState() {
    }
}
