/*
 * Names the three states a bottom sheet can be in.
 */
package com.yandex.smartcamera.search2.freeze.view;

public enum BottomSheetState {
    Hidden,
    Collapsed,
    Expanded
}
