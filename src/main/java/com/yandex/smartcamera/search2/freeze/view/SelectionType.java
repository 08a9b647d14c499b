package com.yandex.smartcamera.search2.freeze.view;

/**
 * How a text selection was made: tap, drag, automatic or none.
 */
public enum SelectionType {
    Tap,
    Drag,
    Auto,
    None
}
