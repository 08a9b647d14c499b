package com.yandex.suggest.omnibox

/**
 * Handed to the omnibox for the input connection of its edit field.
 */
interface InputConnectionDelegate
