/*
 * Four like states: UNLIKEABLE, NOT_LIKED, LIKED and DISLIKED.
 */
package com.yandex.iot.media.control.core;

public enum LikeeState {
    UNLIKEABLE,
    NOT_LIKED,
    LIKED,
    DISLIKED
}
