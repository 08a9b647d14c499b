/*
 * Empty base for the State variants, here State$Error and State$Success.
 */
package ru.yandex.searchplugin.smartcamera.attachimage;

public abstract class State {

}
