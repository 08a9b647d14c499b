/*
 * Callback interface notified, without arguments, whenever a tracking anchor is updated.
 */
package com.yandex.smartcam.tracking;

public interface AnchorListener {

    void onAnchorUpdated();
}
