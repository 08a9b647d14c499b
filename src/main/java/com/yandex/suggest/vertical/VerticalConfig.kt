/*
 * Holds the suggest source builder for one vertical, accepting the async builder as that type.
 */
package com.yandex.suggest.vertical

import com.yandex.suggest.composite.SuggestsSourceBuilder
import com.yandex.suggest.composite.async.IAsyncSuggestsSourceBuilder

class VerticalConfig(builder: IAsyncSuggestsSourceBuilder) {
    val sourceBuilder: SuggestsSourceBuilder = builder
}
