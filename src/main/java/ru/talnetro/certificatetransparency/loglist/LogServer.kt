package ru.talnetro.certificatetransparency.loglist

import java.security.PublicKey

/** A log server: its key, and for a retired or read-only log the time it stopped (ms). */
data class LogServer(val key: PublicKey, val validUntil: Long?)
