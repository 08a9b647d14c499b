package com.yandex.suggest.richview.view

/** The suggest list's animator that SuggestRichView creates and keeps; no file calls a member of it. */
class SuggestRecyclerAnimator
