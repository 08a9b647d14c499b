/*
 * Holds the view holder provider used to render one vertical.
 */
package com.yandex.suggest.vertical

import com.yandex.suggest.adapter.SuggestViewHolderProvider

class VerticalViewConfig(val viewHolderProvider: SuggestViewHolderProvider)
