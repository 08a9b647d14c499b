/*
 * Wraps a lazily provided image manager value of any type.
 */
package ru.yandex.searchplugin.menu


class AvatarManager(val imageManager: com.yandex.yatagan.Lazy<Any>)
