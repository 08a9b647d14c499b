/*
 * Declares only a parameter holder: an account plus a child uid, read by GetCodeUseCase's
 * child-token branch.
 */
package com.yandex.iot.authorization.domain.usecase

import com.yandex.iot.interfaces.auth.AuthorizationAccount
import com.yandex.iot.interfaces.auth.AuthorizationUid

class GetChildTokenCodeUseCase {

    data class Params(val account: AuthorizationAccount, val childUid: AuthorizationUid)
}
