/*
 * Enumerates the four directions a swipe can take, vertical and horizontal.
 */
package com.galraro.visum;

public enum SwipeDirection {
    UP,
    DOWN,
    LEFT,
    RIGHT;

    SwipeDirection() {
    }
}
