package com.yandex.div.json

/**
 * A parsed div template that resolves to a value of type [T]. The tree only names the type
 * (template providers hand it out), so it declares no members.
 */
interface JsonTemplate<T>
