// Stands in for Anko's view property helpers (org.jetbrains.anko): background colour and top padding.
package org.jetbrains.anko

import android.view.View

var View.backgroundColor: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(value) = setBackgroundColor(value)

var View.topPadding: Int
    get() = paddingTop
    set(value) = setPadding(paddingLeft, value, paddingRight, paddingBottom)
