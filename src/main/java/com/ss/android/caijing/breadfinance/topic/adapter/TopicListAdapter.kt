/*
 * Supplies topic rows to a RecyclerView. Each holder is inflated from the topic item layout, and
 * each bound item is cast to a Topic and passed to TopicViewHolder. The item list starts as an
 * empty ArrayList handed to the base adapter along with the flag true. Both helper methods first
 * ask the Robust PatchProxy whether the redirect supports the call, and if it does, the patched
 * code runs instead of the local body.
 */
package com.ss.android.caijing.breadfinance.topic.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.topic.Topic
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.base.BaseRecyclerAdapter
import com.ss.android.caijing.breadfinance.base.ItemViewHolder

class TopicListAdapter(
        private val context: Context
) : BaseRecyclerAdapter<Any?, ItemViewHolder>(context, ArrayList(), true) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createTopicViewHolder(parent!!, viewType)
    }

    override fun bindData(holder: ItemViewHolder, position: Int, data: Any?) {
        // Both casts throw ClassCastException if the list holds a non-Topic item or the holder was
        // not created here; every holder this adapter creates is a TopicViewHolder.
        bindTopic(holder as TopicViewHolder, position, data as Topic)
    }

    fun createTopicViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        if (PatchProxy.isSupport(arrayOf<Any>(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 7510, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), TopicViewHolder::class.java)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(parent, Integer.valueOf(viewType)), this, changeQuickRedirect, false, 7510, arrayOf<Class<*>>(ViewGroup::class.java, Integer.TYPE), TopicViewHolder::class.java) as TopicViewHolder
        }
        // Passing parent with attachToRoot false lets the root's layout params resolve against the
        // list, while RecyclerView itself attaches the row.
        return TopicViewHolder(inflater.inflate(R.layout.item_topic, parent, false))
    }

    fun bindTopic(holder: TopicViewHolder, position: Int, topic: Topic) {
        if (PatchProxy.isSupport(arrayOf(holder, Integer.valueOf(position), topic), this, changeQuickRedirect, false, 7511, arrayOf(TopicViewHolder::class.java, Integer.TYPE, Topic::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(holder, Integer.valueOf(position), topic), this, changeQuickRedirect, false, 7511, arrayOf(TopicViewHolder::class.java, Integer.TYPE, Topic::class.java), Void.TYPE)
        } else {
            holder.bindData(topic)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
