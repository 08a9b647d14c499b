/*
 * Holds the UserInfoMapper it is built with in a public final field and defines no methods of its
 * own.
 */
package com.yandex.passport.internal.network.mappers;

public final class AuthorizationResultDataMapper {

    public final UserInfoMapper userInfoMapper;

    public AuthorizationResultDataMapper(UserInfoMapper userInfoMapper) {
        this.userInfoMapper = userInfoMapper;
    }
}
