package com.yandex.pay.core.network.request.user

import com.yandex.pay.base.core.models.contacts.BaseContact
import com.yandex.pay.base.network.converters.ContactConverter
import com.yandex.pay.core.network.models.contacts.ContactId
import com.yandex.pay.core.network.models.contacts.ContactOwnerService
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class UpdateUserContactRequestTest {

    @Test
    fun anEditedContactIsPutToItsOwnPathWithItsFieldsAsTheBody() {
        // Built as the contact update use case builds it from the edited contact.
        val contact = BaseContact(ContactId("c5"), ContactOwnerService("pay"), "Ann", "", null, " +7 912 ")

        val request = UpdateUserContactRequest(ContactConverter.convert(contact))

        assertEquals(3, request.getMethod())
        assertEquals("api/v1/contacts/c5", request.getRequestPath())
        assertEquals(JsonObject(mapOf("id" to JsonPrimitive("c5"), "owner_service" to JsonPrimitive("pay"),
            "first_name" to JsonPrimitive("Ann"), "phone_number" to JsonPrimitive("+7912"))), request.params())
    }
}
