// Stand-in for Play Billing's BillingFlowParams: the products a purchase flow is for.
package com.android.billingclient.api

class BillingFlowParams private constructor(val productDetailsParams: List<ProductDetailsParams>) {

    class ProductDetailsParams private constructor(val productDetails: ProductDetails) {
        class Builder {
            private var productDetails: ProductDetails? = null
            fun setProductDetails(productDetails: ProductDetails): Builder { this.productDetails = productDetails; return this }
            fun build(): ProductDetailsParams = ProductDetailsParams(productDetails!!)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder {
        private var params: List<ProductDetailsParams> = emptyList()
        fun setProductDetailsParamsList(params: List<ProductDetailsParams>): Builder { this.params = params; return this }
        /**
         * Accepts an empty list, unlike Play Billing, whose build() throws when no product details
         * have been set.
         */
        fun build(): BillingFlowParams = BillingFlowParams(params)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
