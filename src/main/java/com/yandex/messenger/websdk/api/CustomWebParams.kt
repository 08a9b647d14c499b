package com.yandex.messenger.websdk.api

/** Extra web page parameters of a messenger launch; this app launches the messenger without them. */
class CustomWebParams
