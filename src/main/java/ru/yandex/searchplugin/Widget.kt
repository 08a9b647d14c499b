package ru.yandex.searchplugin

import ru.rustore.sdk.appupdate.ServiceAdapterHub
import ru.yandex.searchplugin.widgets.Widget4x1Base

/**
 * Open subclass of Widget4x1Base that only passes ServiceAdapterHub(25), the "4x1" config retriever, to its constructor.
 */
open class Widget : Widget4x1Base(ServiceAdapterHub(25))
