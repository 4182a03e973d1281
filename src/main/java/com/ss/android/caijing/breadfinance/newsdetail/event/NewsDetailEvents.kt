/*
 * Declares an empty class with no members and no supertype other than Any.
 */
package com.ss.android.caijing.breadfinance.newsdetail.event

class NewsDetailEvents {
}
