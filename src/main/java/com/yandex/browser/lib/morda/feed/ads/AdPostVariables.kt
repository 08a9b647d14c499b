package com.yandex.browser.lib.morda.feed.ads

/** The div variable [name] of one ad post: each post gets its own copy, keyed by its id. */
fun getVariableNameByPostId(postId: String, name: String): String = "${name}_$postId"
