/*
 * Shows users in a RecyclerView, followed by one text row for bottomTips when that text is
 * non-empty. setData replaces both the list and the tip. getItemCount and getItemViewType add the
 * tip row, createHolder builds a styled TextView for type 1 and a DiggItemView otherwise, and
 * bindHolder fills whichever view the holder carries. Tapping a user row starts the activity from
 * PgcUserDetailActivity.createIntent for that user's id.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.digglist.b

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.caijing.breadapi.response.newsdetail.comment.CommentUserInfo
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.pgc.pgcdetail.PgcUserDetailActivity
import org.jetbrains.anko.p

class DiggListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var userList: ArrayList<CommentUserInfo>
    private var bottomTips: String
    init {
        userList = arrayListOf()
        bottomTips = ""
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as DiggViewHolder, position)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    override fun getItemCount(): Int {
        // Example: 15 users and a tip give 16 rows, and position 15 is the tip row.
        return if (bottomTips.isNotEmpty()) userList.size + 1 else userList.size
    }

    fun createHolder(parent: ViewGroup, viewType: Int): DiggViewHolder {
        return when (viewType) {
            1 -> {
                val textView = TextView(context)
                val padding = p.a(context, 12f)
                textView.setPadding(padding, padding, padding, padding)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        p.a(context, 14f).toFloat())
                textView.setTextColor(context.resources.getColor(R.color.text_title))
                DiggViewHolder(textView as View)
            }

            else -> {
                DiggViewHolder(DiggItemView(context) as View)
            }
        }
    }

    fun bindHolder(holder: DiggViewHolder, position: Int) {
        if (holder.itemView is DiggItemView) {
            // Skips binding a user row whose position has no matching entry in userList.
            if (position >= userList.size) return
            val v = holder.itemView as DiggItemView
            val user = userList[position]
            v.bind(user)
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val intent = PgcUserDetailActivity.createIntent(
                            context, userList[position].user_id)
                    context.startActivity(intent)
                }
            })

        } else {
            if (holder.itemView is TextView) {
                (holder.itemView as TextView).text = bottomTips
            }

        }
    }

    // The last row shows bottomTips (type 1) when there is any; every other row is a user (type 0).
    override fun getItemViewType(position: Int): Int {
        if (position == this.itemCount - 1 && bottomTips.isNotEmpty()) {
            return 1
        } else {
            return 0
        }
    }

    /**
     * The list is stored as given, not copied, and nothing here notifies the RecyclerView; the
     * caller must do that.
     */
    fun setData(userList: ArrayList<CommentUserInfo>, bottomTips: String) {
        this.userList = userList
        this.bottomTips = bottomTips
    }
}
