package com.yandex.passport.sloth.ui

/** Whether the device has a network connection, as SlothNetworkStatus reports it. */
enum class NetworkStatus { CONNECTED, NOT_CONNECTED }
