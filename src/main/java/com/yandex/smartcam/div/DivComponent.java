package com.yandex.smartcam.div;

/**
 * The div component: hands out the factory that builds div contexts for the camera's screens.
 */
public interface DivComponent {

    DivContextFactoryImpl getDivContextFactory();
}
