package com.yandex.smartcam.screen.mode.switcher

import androidx.recyclerview.widget.LinearSnapHelper

/**
 * Snaps the mode list so the item nearest the list's centre settles centred; the scroll listener
 * reads a mode as selected once findSnapView's view needs no further distance to snap.
 */
class CenterSnapHelper : LinearSnapHelper()
