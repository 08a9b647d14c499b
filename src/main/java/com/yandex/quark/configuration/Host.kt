package com.yandex.quark.configuration

/** A backend host the core talks to; Unspecified leaves the core's own default. */
interface Host
