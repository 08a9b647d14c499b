/*
 * Suggest display analytics event, fixed to the name SUGGESTS_SHOW_SUGGEST, that also holds the
 * shown suggests container.
 */
package com.yandex.suggest.analitics

import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.mvp.SuggestState

class ShowSuggestsEvent(text: String?, state: SuggestState, val suggestsContainer: SuggestsContainer?) : BaseSuggestEvent(
    null, null, state, "SUGGESTS_SHOW_SUGGEST",  text
) {

}
