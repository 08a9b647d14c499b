/*
 * Error State with no data and three distinct instances, INSTANCE, INSTANCE_1 and INSTANCE_2,
 * which only identity can tell apart.
 */
package ru.yandex.searchplugin.smartcamera.attachimage;

public final class State$Error extends State {

    public static final State$Error INSTANCE = new State$Error();
    public static final State$Error INSTANCE_1 = new State$Error();
    public static final State$Error INSTANCE_2 = new State$Error();

}
