/*
 * Three purchase outcome states; PurchaseOrderInfo falls back to BUYSUCC.
 */
package com.ss.android.caijing.breadapi.response.purchase

enum class PurchaseOrderStatus{
    BUYSUCC,
    BUYFAIL,
    PAYING
}
