package com.yandex.pay.presentation.features.paymentflow.payment
