package yads

import kotlin.coroutines.Continuation

/** The continuation that a suspending actor resumes when its work finishes later. */
interface PostRequestBlock : Continuation<Any?>
