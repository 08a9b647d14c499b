package com.yandex.suggest.mvp

/**
 * The presenter that an omnibox view is bound to.
 */
interface OmniboxPresenter
