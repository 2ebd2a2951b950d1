// Stand-in for Play Billing's ProductDetails: a product the billing offers (only ever made by the
// stand-in BillingClient when a test lets it answer).
package com.android.billingclient.api

class ProductDetails internal constructor(val productId: String, val productType: String)
