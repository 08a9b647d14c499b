package com.yandex.quark.speechmode.internal.animations.core.entity

/**
 * Вес для эффектов каждого состояния.
 *
 * 1.0 = полный эффект состояния, 0.0 = эффект отсутствует.
 */
class StateCoefficients {

    companion object {
        /**
         * Задаёт коэффициенты по битовой маске флагов состояния.
         *
         * Состояние с флагом получает 0f (эффект отсутствует), без флага — 1f (полный эффект).
         * ВНИМАНИЕ: это инверсия — флаг "включить" означает "уменьшить".
         */
        fun set(stateCoefficients: StateCoefficients, flags: Int) {
            // Bits 1, 2, 4, 8 and 0x10 map to listening, thinking, speaking, error and idle;
            // higher bits are ignored. flags 5 gives listening 0, thinking 1, speaking 0, error 1,
            // idle 1. flags 0 sets all five to 1, unlike the defaults.
            stateCoefficients.listening = if (flags and 1 != 0) 0f else 1f
            stateCoefficients.thinking = if (flags and 2 != 0) 0f else 1f
            stateCoefficients.speaking = if (flags and 4 != 0) 0f else 1f
            stateCoefficients.error = if (flags and 8 != 0) 0f else 1f
            stateCoefficients.idle = if (flags and 0x10 != 0) 0f else 1f
        }
    }

    /** Вес состояния прослушивания. */
    var listening = 1f
    /** Вес состояния обработки запроса. */
    var thinking = 0f
    /** Вес состояния воспроизведения звука. */
    var speaking = 0f
    /** Вес состояния ошибки. */
    var error = 0f
    /** Вес состояния бездействия. */
    var idle = 0f

    /** Sets all five weights, in the order above (the state machine's states 1 to 5). */
    fun set(rest: Float = 0f, tale: Float = 0f, search: Float = 0f, analyze: Float = 0f, wave: Float = 0f) {
        listening = rest
        thinking = tale
        speaking = search
        error = analyze
        idle = wave
    }

    /**
     * compareTo makes NaN equal to NaN and 0f differ from -0f, matching Float.hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateCoefficients) return false
        if (listening.compareTo(other.listening) != 0) return false
        if (thinking.compareTo(other.thinking) != 0) return false
        if (speaking.compareTo(other.speaking) != 0) return false
        if (error.compareTo(other.error) != 0) return false
        if (idle.compareTo(other.idle) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listening.hashCode()
        result = 31 * result + thinking.hashCode()
        result = 31 * result + speaking.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + idle.hashCode()
        return result
    }

    override fun toString(): String {
        return "StateCoefficients(listening=$listening, thinking=$thinking, speaking=$speaking, error=$error, idle=$idle)"
    }
}
