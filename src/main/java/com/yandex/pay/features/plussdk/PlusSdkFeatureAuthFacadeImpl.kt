package com.yandex.pay.features.plussdk

import com.yandex.pay.passport.BroPayPassportFacadeImpl

/** The sign-in side the Plus SDK feature is built with: the app's passport facade. */
class PlusSdkFeatureAuthFacadeImpl(val passportFacade: BroPayPassportFacadeImpl)
