/*
 * A cover with no data, shared through the single INSTANCE.
 */
package com.yandex.music.view;


public final class Cover$Stub extends Cover {
    public static final Cover$Stub INSTANCE = new Cover$Stub();
}
