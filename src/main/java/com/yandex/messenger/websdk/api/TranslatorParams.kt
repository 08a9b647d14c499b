package com.yandex.messenger.websdk.api

/** Translator settings of a messenger launch; this app launches the messenger without them. */
class TranslatorParams
