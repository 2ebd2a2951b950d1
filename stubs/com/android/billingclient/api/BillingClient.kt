// Stand-in for Play Billing's BillingClient. There is no Play Store on this host: the connection
// answers BILLING_UNAVAILABLE, so no product is offered and nothing can be bought. Only a test's
// own call (answerPaidForTest) makes it connect, offer the asked products and answer a purchase
// as paid.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {

    object BillingResponseCode {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
    }

    object ProductType {
        const val SUBS = "subs"
    }

    class Builder internal constructor(context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder {
            this.listener = listener
            return this
        }

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient = BillingClient(listener)
    }

    private var connected = false

    fun startConnection(listener: BillingClientStateListener) {
        connected = answerPaidForTest
        // The listener is called before startConnection returns, unlike Play Billing, which
        // answers asynchronously.
        listener.onBillingSetupFinished(
            BillingResult(if (connected) BillingResponseCode.OK else BillingResponseCode.BILLING_UNAVAILABLE)
        )
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        if (!connected) {
            listener.onProductDetailsResponse(BillingResult(BillingResponseCode.BILLING_UNAVAILABLE), emptyList())
            return
        }
        listener.onProductDetailsResponse(
            BillingResult(BillingResponseCode.OK),
            params.products.map { ProductDetails(it.productId, it.productType) }
        )
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) {
            return BillingResult(BillingResponseCode.BILLING_UNAVAILABLE)
        }
        val products = params.productDetailsParams.map { it.productDetails.productId }
        // The purchase is reported before launchBillingFlow returns; Play Billing shows its
        // purchase screen first.
        listener?.onPurchasesUpdated(
            BillingResult(BillingResponseCode.OK),
            listOf(Purchase(products, Purchase.PurchaseState.PURCHASED))
        )
        return BillingResult(BillingResponseCode.OK)
    }

    fun endConnection() {
        connected = false
    }

    companion object {
        /** Set only by a test: the billing then answers every purchase as paid. */
        @JvmStatic
        var answerPaidForTest = false

        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
