package ru.rustore.sdk.pushclient.network
