package q4

/**
 * The click callback of the list adapters: LangRecyclerViewAdapter passes the tapped row's
 * language name, MoreAppsAdapter's rows pass their position.
 */
typealias BackInvokedCallbackAdapter = (Any) -> Unit
