package app.listeners

/**
 * The click callback of the list adapters: LangRecyclerViewAdapter passes the tapped row's
 * language name, MoreAppsAdapter's rows pass their position.
 */
typealias ItemClickCallback = (Any) -> Unit
