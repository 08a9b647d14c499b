package com.yandex.suggest.statistics

/**
 * Resolvers are looked up by event name; events without an entry are logged under their own name.
 */
class ActionResolver
/**
 * @param actionResolvers map of event name to resolver
 */(val actionResolvers:Map<String,ActionSuggestResolver> ) {
    /**
     * Default constructor with UseActionSuggestResolver under "use" action
     */
    constructor() : this(mapOf("use" to UseActionSuggestResolver()))
}
