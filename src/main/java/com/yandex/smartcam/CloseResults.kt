package com.yandex.smartcam

/**
 * Asks the mode to hide the results it shows.
 */
data object CloseResults : ModeAction
