package com.yandex.suggest.mvp.omniurl

/** Source of the omni-URL suggest that SuggestRichView.setOmniUrlProvider takes; no member of it is read. */
interface OmniUrlProvider
