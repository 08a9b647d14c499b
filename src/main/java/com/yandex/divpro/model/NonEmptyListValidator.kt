/*
 * Supplies a list validator that accepts a list only when it has at least one element.
 */
package com.yandex.divpro.model

import com.yandex.div.internal.parser.ListValidator

internal fun <T : Any> listValidator(): ListValidator<T> = NonEmptyListValidator()

internal class NonEmptyListValidator<T : Any> : ListValidator<T> {
  override fun isValid(list: List<T>): Boolean {
    return list.size >= 1
  }
}
