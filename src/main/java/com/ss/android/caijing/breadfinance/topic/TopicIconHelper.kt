/*
 * Maps a topic ID to one of five default topic icon drawables using the ID modulo 5.
 */
package com.ss.android.caijing.breadfinance.topic

import com.ss.android.caijing.breadfinance.R

object TopicIconHelper {
    fun getIconRes(topicId: Long): Int {
        // Example: ID 12 leaves remainder 2, giving icon 2. Kotlin's % keeps the sign, so a
        // negative ID such as -3 falls to else and gets icon 0.
        return when (topicId % 5) {
            1L -> R.drawable.icon_topic_default_1
            2L -> R.drawable.icon_topic_default_2
            3L -> R.drawable.icon_topic_default_3
            4L -> R.drawable.icon_topic_default_4
            else -> R.drawable.icon_topic_default_0
        }
    }
}
