package com.yandex.auth.authenticator.serializing

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.UriParser
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.models.AccountBlueprint
import com.yandex.auth.authenticator.models.AccountCreationType
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Issuer
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.OtpChars
import com.yandex.auth.authenticator.models.OtpLength
import com.yandex.auth.authenticator.models.Uid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountsSerializerTest {

    @Test
    fun storedAccountsAreReadBackAsTheyWereSaved() {
        val createdAt = UriParser.getCreatedAt(mapOf("created_at" to "1700000000"))
        val regular = AccountBlueprint.Regular(Id("r1"), Login("bob"), Issuer("Acme"), OtpLength.Custom(7),
            Uri.from("https://example.com/acme.png"), createdAt, AccountCreationType.MANUAL)
        val yandex = AccountBlueprint.Yandex(Id("y1"), Login("alice"), Login("alice-1"), "Alice", Uid("42"), 5, null,
            OtpChars.alpha, true, true, true, createdAt, AccountCreationType.WITH_QR, false, true)
        val plain = AccountBlueprint.Regular(Id("r2"), Login("carol"), null, OtpLength.Default, null, null, AccountCreationType.UNKNOWN)
        val serializer = AccountsSerializer()

        val read = serializer.deserialize(serializer.serialize(listOf(regular, yandex, plain)))

        assertEquals(listOf(Id("r1"), Id("y1"), Id("r2")), read.map { it.id })
        for ((saved, again) in listOf(regular, yandex, plain).zip(read)) {
            assertTrue(saved.login.value, saved.equalsDisregardingId(again))
        }
        assertEquals(emptyList<AccountBlueprint>(), serializer.deserialize("[]"))
    }
}
