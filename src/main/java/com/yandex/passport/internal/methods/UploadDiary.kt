/*
 * A singleton call that declares only an int result handler and does not override the arguments.
 */
package com.yandex.passport.internal.methods

object UploadDiary : Method(MethodRef.UploadDiary) {
    override val resultHandler = IntHandler.RESULT
}
