// Stand-in for Play Billing's QueryProductDetailsParams: the products asked for.
package com.android.billingclient.api

class QueryProductDetailsParams private constructor(val products: List<Product>) {

    class Product private constructor(val productId: String, val productType: String) {
        class Builder {
            private var productId = ""
            private var productType = ""
            fun setProductId(productId: String): Builder { this.productId = productId; return this }
            fun setProductType(productType: String): Builder { this.productType = productType; return this }
            fun build(): Product = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder(): Builder = Builder()
        }
    }

    class Builder {
        private var products: List<Product> = emptyList()
        fun setProductList(products: List<Product>): Builder { this.products = products; return this }
        /**
         * Accepts an empty list or one that mixes product types, unlike Play Billing, whose
         * build() throws for either.
         */
        fun build(): QueryProductDetailsParams = QueryProductDetailsParams(products)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
