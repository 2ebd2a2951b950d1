// Stand-in for Play Billing's PurchasesUpdatedListener.
package com.android.billingclient.api

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}
