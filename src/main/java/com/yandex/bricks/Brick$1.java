package com.yandex.bricks;

/**
 * The attach-state listener a brick registers on its view; see BrickViewLifecycle$ViewHelper.
 */
public class Brick$1 extends BrickViewLifecycle$ViewHelper {
    public Brick$1(BrickLifecycle brick, boolean trackContainer) {
        super(brick, trackContainer);
    }
}
