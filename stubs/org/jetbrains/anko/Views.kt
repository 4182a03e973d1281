// Stands in for Anko's view property helpers (org.jetbrains.anko).
package org.jetbrains.anko

import android.util.TypedValue
import android.widget.TextView

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)

/** Text size from a dimension resource, in pixels. */
var TextView.textSizeDimen: Int
    @Deprecated("write-only", level = DeprecationLevel.ERROR) get() = throw UnsupportedOperationException()
    set(value) = setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(value))
