package com.yandex.chatlist

/**
 * Checks shared by the generated component code and the app. The check* functions guard what
 * dependency injection hands out and throw when it is missing; the assert* functions report a
 * broken expectation to the log (with the caller's stack) and let the program go on.
 */
object UtilsKt {
    private const val TAG = "Assert"

    /** The value a provider method returned; a null there is an error. */
    @JvmStatic
    fun <T> checkNotNullFromProvides(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")

    /** The value a component method returned; a null there is an error. */
    @JvmStatic
    fun <T> checkNotNullFromComponent(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")

    /** A component builder needs every required value set before build. */
    @JvmStatic
    fun checkBuilderRequirement(requirement: Class<*>, value: Any?) {
        if (value == null) {
            throw IllegalStateException(requirement.canonicalName + " must be set")
        }
    }

    @JvmStatic
    fun assertNotNull(value: Any?, message: String?) {
        if (value == null) fail(message)
    }

    @JvmStatic
    fun assertTrue(message: String?, condition: Boolean) {
        if (!condition) fail(message)
    }

    @JvmStatic
    fun assertFalse(message: String?, condition: Boolean) {
        if (condition) fail(message)
    }

    @JvmStatic
    fun assertEquals(expected: Long, actual: Long, message: String?) {
        if (expected != actual) fail("$message: expected $expected, got $actual")
    }

    @JvmStatic
    fun assertEquals(expected: Any?, actual: Any?, message: String?) {
        if (expected != actual) fail("$message: expected $expected, got $actual")
    }

    private fun fail(message: String?) {
        android.util.Log.e(TAG, message ?: "Assertion failed", AssertionError(message))
    }
}
