package com.yandex.pay.base.core.usecases.contacts

import com.yandex.pay.base.core.models.contacts.BaseContact
import com.yandex.pay.base.core.models.contacts.FailedValidation
import com.yandex.pay.base.core.models.contacts.Field
import com.yandex.pay.base.core.models.contacts.Validation
import com.yandex.pay.base.core.models.contacts.ValidationStatus
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class ValidateContactUseCaseTest {

    // Built as the sign-in screens' factories build it.
    private val dispatchers = DefaultCoroutineDispatchers()
    private val useCase = ValidateContactUseCase(dispatchers,
        ValidatePhoneUseCase(dispatchers.default_, 3), ValidateEmailUseCase(dispatchers.default_, 3))

    private fun check(email: String?, phone: String?, vararg required: Field) = runBlocking {
        useCase.run(BaseContact(ContactId("1"), ContactOwnerService("pay"), "Ann", "Lee", email, phone), required.toList())
    }

    private fun failed(vararg fields: Pair<Field, Int>) =
        Validation(ValidationStatus.Error(fields.map { FailedValidation(it.first, it.second) }))

    @Test
    fun aPayerContactPassesOnlyWithTheFieldsTheMerchantNeeds() {
        val success = Validation(ValidationStatus.Success)
        assertEquals(success, check("ann@mail.example", "+7 912 345-67-89", Field.EMAIL, Field.PHONE))
        assertEquals(success, check("ann@mail.example", "+79123456789", Field.EMAIL, Field.PHONE))
        // A field that is not required is not looked at.
        assertEquals(success, check("ann@", "+79123456789", Field.PHONE))
        assertEquals(failed(Field.EMAIL to 1, Field.PHONE to 1), check("", null, Field.EMAIL, Field.PHONE))
        assertEquals(failed(Field.PHONE to 1), check("ann@", null, Field.PHONE))
    }

    @Test
    fun aWrittenOutPhoneNeedsElevenOrTwelveDigitsAndAnEmailItsFormat() {
        assertEquals(failed(Field.EMAIL to 2), check("ann@", "+7 912 345 67 89", Field.EMAIL, Field.PHONE))
        assertEquals(Validation(ValidationStatus.Success), check(null, "+375 (29) 123 45 67", Field.PHONE))
        assertEquals(failed(Field.PHONE to 2), check(null, "8 912 345 67 8", Field.PHONE))
        assertEquals(failed(Field.PHONE to 2), check(null, "+7 912 345 67 89 01", Field.PHONE))
    }
}
