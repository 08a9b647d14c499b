/*
 * Observer holding an owner reference, registered on the welcome observable.
 */
package ru.yandex.searchplugin.morda.standalone.states

class WelcomeObserver(private val owner: Any)
{
}
