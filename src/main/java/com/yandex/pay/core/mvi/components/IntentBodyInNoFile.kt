package com.yandex.pay.core.mvi.components

/**
 * An intent that pay's code queues (a kind of a merged decompiled lambda class) whose body is in
 * no file of the tree: running it throws, naming the kind.
 */
class IntentBodyInNoFile(val kind: Int) : suspend (IntentContext<*, *>) -> Unit {
    override suspend fun invoke(context: IntentContext<*, *>) {
        throw IllegalStateException("kind $kind: body in no file")
    }
}
