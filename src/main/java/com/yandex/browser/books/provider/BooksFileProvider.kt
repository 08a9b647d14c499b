/*
 * Exposes a FileProvider subclass with no added behaviour.
 */
package com.yandex.browser.books.provider

import androidx.core.content.FileProvider

class BooksFileProvider : FileProvider()
