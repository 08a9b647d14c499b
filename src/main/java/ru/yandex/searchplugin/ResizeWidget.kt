/*
 * Declares a 4x1 widget whose base class is given a new AppConfig.
 */
package ru.yandex.searchplugin

import ru.rustore.sdk.pushclient.app.AppConfig
import ru.yandex.searchplugin.widgets.Widget4x1Base

class ResizeWidget : Widget4x1Base(AppConfig())
