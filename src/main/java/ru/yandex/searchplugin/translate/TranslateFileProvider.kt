/*
 * Subclasses FileProvider unchanged, giving the translate feature its own provider class.
 */
package ru.yandex.searchplugin.translate

import androidx.core.content.FileProvider

class TranslateFileProvider : FileProvider()
