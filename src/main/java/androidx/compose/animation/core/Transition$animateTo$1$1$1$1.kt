package androidx.compose.animation.core

/** The action that an animator DSL actor (AnimatorDslKt$simpleActor$1) holds; nothing reads its members. */
class `Transition$animateTo$1$1$1$1`
