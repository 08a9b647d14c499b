package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.core.Uid

/** A master account the chooser offers; the chooser reports its uid. */
internal data class BouncerMasterAccount(@JvmField val uid: Uid)
