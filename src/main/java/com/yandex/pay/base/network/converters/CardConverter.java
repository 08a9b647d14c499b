/*
 * Maps a UserCardDto from the network into a CardData domain object. Ids, uid, issuer bank and
 * last four digits are copied straight across. Auth method names are matched to AuthMethod values,
 * the network string goes through CardNetwork.fromString, and the optional bank block becomes five
 * plain booleans.
 */
package com.yandex.pay.base.network.converters;

import com.yandex.iot.qr.domain.QrReducer;
import com.yandex.pay.base.core.models.cards.AuthMethod;
import com.yandex.pay.base.core.models.cards.CardData;
import com.yandex.pay.base.core.models.cards.CardNetwork;
import com.yandex.pay.base.core.models.cards.YaBankData;
import com.yandex.pay.core.network.models.UserCardDto;
import com.yandex.pay.core.network.models.YaBankDto;
import com.yandex.payment.divkit.di.SelectModule;

import java.util.ArrayList;

/**
 * Convert card network dto model to domain.
 */
public final class CardConverter {

    public final SelectModule authMethodConverter;
    public final QrReducer yaBankConverter;

    public CardConverter(
        SelectModule authMethodConverter,
        QrReducer yaBankConverter
    ) {
        this.authMethodConverter = authMethodConverter;
        this.yaBankConverter = yaBankConverter;
    }

    public final CardData convert(UserCardDto input) {

        String cardId = input.id;
        long yandexUid = input.uid;
        String trustCardId = input.trustCardId;
        // Keeps the input order and repeats any name given twice; it stays empty when no name
        // matches.
        ArrayList<AuthMethod> allowedAuthMethods = new ArrayList<>();
        for (String authMethodName : (Iterable<String>) input.allowedAuthMethods) {
            // Unknown auth method names are skipped.
            AuthMethod authMethod;
            // Matching is exact and case-sensitive, so "pan_only" is dropped, and a null element
            // throws NullPointerException on equals.
            if (authMethodName.equals("PAN_ONLY")) {
                authMethod = AuthMethod.PanOnly;
            } else if (authMethodName.equals("CLOUD_TOKEN")) {
                authMethod = AuthMethod.CloudToken;
            } else {
                authMethod = null;
            }
            if (authMethod != null) {
                allowedAuthMethods.add(authMethod);
            }
        }
        String issuerBank = input.issuerBank;
        CardNetwork cardNetwork = CardNetwork.fromString(input.cardNetwork);
        String last4Digits = input.last4Digits;
        // For example, a block with isYaBank TRUE, isSplit null and the rest FALSE gives
        // YaBankData(true, false, false, false, false).
        YaBankDto yaBank = input.yaBank;
        // Missing bank data or missing flags count as false.
        YaBankData yaBankData = yaBank == null
            ? new YaBankData(false, false, false, false, false)
            : new YaBankData(
                Boolean.TRUE.equals(yaBank.isYaBank),
                Boolean.TRUE.equals(yaBank.isSplit),
                Boolean.TRUE.equals(yaBank.isPlus),
                Boolean.TRUE.equals(yaBank.isOwner),
                Boolean.TRUE.equals(yaBank.isPro)
            );

        // Arguments are positional and several are Strings, so a swapped pair would still compile;
        // keep this order in step with the CardData constructor.
        return new CardData(
            cardId,
            yandexUid,
            trustCardId,
            allowedAuthMethods,
            issuerBank,
            cardNetwork,
            last4Digits,
            yaBankData
        );
    }
}
