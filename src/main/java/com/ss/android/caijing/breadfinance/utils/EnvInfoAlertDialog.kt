/*
 * Shows a dialog listing environment key/value pairs that EnvInfoCollector gathers when the dialog
 * is built. The init block builds a RecyclerView backed by CommandResultsAdapter, fills it with
 * the collected pairs and sets it as the dialog body. Any button other than the negative one
 * copies every pair to the clipboard, and the adapter's view holders let a single value be copied
 * by tapping it.
 */
package com.ss.android.caijing.breadfinance.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.uiwidgets.CommonDialog
import com.ss.android.common.util.ToastUtils

class EnvInfoAlertDialog(context: Context) : CommonDialog(context) {

    private val mAdapter by lazy {
        CommandResultsAdapter(context)
    }

    init {
        val rv = RecyclerView(context)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = mAdapter

        val list = EnvInfoCollector.collectEnvInfo(context)
        // updateResults only replaces the backing list, so this explicit notify is what makes the
        // RecyclerView show the rows.
        mAdapter.updateResults(list)
        mAdapter.notifyDataSetChanged()

        setContainerView(rv)
        setTitleText("基本信息")
        setButtonLabels(*arrayOf("取消", "复制全部"))
        setClickListener(
            clickListener = object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, i: Int) {
                    // Every button except the negative one falls through to copying.
                    if (i == DialogInterface.BUTTON_NEGATIVE) {
                        dismiss()
                    } else {
                        // Uses the snapshot taken when the dialog was built, joined with the
                        // default comma-space separator, e.g. user_id = 42, session_id = abc.
                        val text = list.joinToString(transform = {
                            "${it.first} = ${it.second}"
                        })
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.primaryClip = ClipData.newPlainText("text", text)
                        ToastUtils.showToast(context, "已复制")
                    }
                }
            }
        )
    }


    /**
     * Keeps its own copy of the rows as ResultItem and binds them into view holders inflated from
     * the dialog item layout.
     */
    class CommandResultsAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val mResultList: ArrayList<ResultItem> = arrayListOf()

        private val inflater = LayoutInflater.from(mContext)

        class ResultItem(val key: String, val value: String)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = inflater.inflate(R.layout.dialog_item_app_info, parent, false)
            return ResultViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val result = mResultList[position]
            (holder as ResultViewHolder).bind(result)
        }

        override fun getItemCount(): Int {
            return mResultList.size
        }

        /**
         * Clears and rebuilds the rows in input order; callers must notify the adapter themselves
         * afterwards.
         */
        fun updateResults(list: List<Pair<String, String>>) {
            mResultList.clear()
            list.forEach {
                val item = ResultItem(it.first, it.second)
                mResultList.add(item)
            }
        }

        class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The item layout must contain TextViews with these ids, otherwise the cast throws
             * when the holder is built.
             */
            private var keyView: TextView = view.findViewById<View>(R.id.tv_key) as TextView
            var valueView: TextView = view.findViewById<View>(R.id.tv_value) as TextView
                private set

            fun bind(data: ResultItem) {
                keyView.text = data.key
                valueView.text = data.value
            }

            init {
                // Selectable text lets the user long-press to select part of a value, alongside
                // the tap-to-copy below.
                valueView.setTextIsSelectable(true)

                // Tapping the value copies it to the clipboard
                valueView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val text = valueView.text.toString()

                        val clipboard = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.primaryClip = ClipData.newPlainText("text", text)
                    }
                })
            }
        }
    }
}
