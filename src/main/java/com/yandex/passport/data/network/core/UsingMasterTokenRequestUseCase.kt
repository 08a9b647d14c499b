package com.yandex.passport.data.network.core

import com.yandex.passport.common.coroutine.CoroutineDispatchers

/**
 * Handed to requests that send a master token (TryAddPlusDeviceRequest, GetUserInfoRequest);
 * they take the tombstone manager from it. No file calls anything else on it.
 */
class UsingMasterTokenRequestUseCase(
    val dispatchers: CoroutineDispatchers,
    val masterTokenTombstoneManager: MasterTokenTombstoneManager,
)
