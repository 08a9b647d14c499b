/*
 * Callback that a balloon view holder runs when its root view is clicked.
 */
package com.yandex.smartcamera.search.view.balloon;

public interface BalloonViewHolder$ClickListener {

    void onClicked();
}
