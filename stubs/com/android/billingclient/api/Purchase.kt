// Stand-in for Play Billing's Purchase: the products bought and the purchase state.
package com.android.billingclient.api

class Purchase internal constructor(val products: List<String>, val purchaseState: Int) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}
