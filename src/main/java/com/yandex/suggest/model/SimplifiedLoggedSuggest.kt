package com.yandex.suggest.model

/**
 * A suggest that the statistics log in the short form, without its full details.
 */
interface SimplifiedLoggedSuggest
