/*
 * Empty interface that declares no members and only names a type.
 */
package com.yandex.smartcamera.docscanner.base.popup;

public interface PopupTheme {
}
