package ru.yandex.searchplugin

import ru.rustore.sdk.appupdate.d0
import ru.yandex.searchplugin.widgets.Widget4x1Base

/**
 * Open subclass of Widget4x1Base that only passes d0(25) to its constructor.
 */
open class Widget : Widget4x1Base(d0(25))
