/*
 * Hosts ColumnDetailFragment as the activity's single fragment, and builds the launch intent whose
 * extras carry the column id and name.
 */
package com.ss.android.caijing.breadfinance.column.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ss.android.caijing.breadfinance.base.SingleFragmentActivity

class ColumnDetailActivity : SingleFragmentActivity() {

    companion object {

        /**
         * The keys forum_id and forum_name must match what ColumnDetailFragment.initViews reads,
         * or the fragment falls back to id 0 and an empty name.
         */
        fun createIntent(context: Context, columnId: Long, forumName: String): Intent {
            val intent = Intent(context, ColumnDetailActivity::class.java)
            intent.putExtra("forum_id", columnId)
            intent.putExtra("forum_name", forumName)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarEnabled(false)
        super.onCreate(savedInstanceState)
        showFragment(ColumnDetailFragment())
    }
}
