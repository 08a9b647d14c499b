package com.yandex.pay.feature.bank.sdk.impl.internal
