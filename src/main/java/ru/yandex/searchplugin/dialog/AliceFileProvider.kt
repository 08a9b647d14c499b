/*
 * Subclasses FileProvider unchanged, giving the app its own provider class.
 */
package ru.yandex.searchplugin.dialog

import androidx.core.content.FileProvider

public class AliceFileProvider : FileProvider()
