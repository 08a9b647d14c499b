package com.yandex.alice

// synthetic class
public class `DialogSession$$ExternalSyntheticLambda0`(@JvmField public val target: Any?, @JvmField public val classId: Int)
