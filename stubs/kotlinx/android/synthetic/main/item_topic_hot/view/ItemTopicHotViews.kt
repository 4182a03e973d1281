// Stands in for the Kotlin Android Extensions plugin: the synthetic view properties it made for layout item_topic_hot.
package kotlinx.android.synthetic.main.item_topic_hot.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ss.android.caijing.breadfinance.R

val View.iv_background: ImageView
    get() = findViewById(R.id.iv_background)

val View.tv_desc: TextView
    get() = findViewById(R.id.tv_desc)

val View.tv_time: TextView
    get() = findViewById(R.id.tv_time)
