/*
 * Sells one subscription through the billing client. onCreate connects, and a successful setup
 * queries the product details, which the buy button needs before it can start the purchase flow.
 * The purchase result comes back through onPurchasesUpdated, the listener registered on the
 * client. A paid purchase stores the token and closes the screen. productDetails is the state
 * shared by the connection callbacks and the buy button.
 */
package com.synevo.videorecovery.Activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.synevo.videorecovery.R
import toast.ToastMessage

/**
 * The purchase screen opened by List_Activity's buy button. It offers the subscription through the
 * billing client; only a purchase the billing answers as paid writes the "inapp" token
 * ("iap_token") that List_Activity checks.
 */
class SubscriptionActivity : AppCompatActivity(), PurchasesUpdatedListener {
    lateinit var billingClient: BillingClient
    /**
     * This stays null until the query succeeds and is reset by a disconnect; the buy button only
     * toasts while it is null.
     */
    var productDetails: ProductDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription)
        val title = findViewById<TextView>(R.id.sub_title)
        findViewById<View>(R.id.sub_close).setOnClickListener { finish() }

        // setListener(this) sends every purchase result to onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // If setup fails, nothing is queried, so productDetails stays null.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val product = QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(SUBSCRIPTION_ID)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                    val params = QueryProductDetailsParams.newBuilder()
                        .setProductList(listOf(product))
                        .build()
                    // Only an OK answer with at least one product sets the details; one product is
                    // requested, so list[0] is that product.
                    billingClient.queryProductDetailsAsync(params) { result, list ->
                        if (result.responseCode == BillingClient.BillingResponseCode.OK && list.isNotEmpty()) {
                            productDetails = list[0]
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Nothing here reconnects, so after a disconnect the buy button shows the toast
                // until the screen is opened again.
                productDetails = null
            }
        })

        findViewById<View>(R.id.sub_buy).setOnClickListener {
            // This local copy lets the null check and the use see the same value, because a var
            // property cannot be smart-cast.
            val details = productDetails
            if (details == null) {
                // If the title reads "Premium", the toast shows "Premium is not available".
                ToastMessage.make(this, title.text.toString() + " is not available").show()
            } else {
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(
                        listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
                    )
                    .build()
                billingClient.launchBillingFlow(this, flowParams)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // A cancelled or failed flow, or a null list, leaves the preference as it was.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // A PENDING purchase, or a purchase of another product, grants nothing.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.products.contains(SUBSCRIPTION_ID)) {
                    getSharedPreferences("inapp", MODE_PRIVATE).edit().putString("token", "iap_token").apply()
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the billing client's connection with the screen.
        billingClient.endConnection()
        super.onDestroy()
    }

    companion object {
        const val SUBSCRIPTION_ID = "premium_subscription"
    }
}
