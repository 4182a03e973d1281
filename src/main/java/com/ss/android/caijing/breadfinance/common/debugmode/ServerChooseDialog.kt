/*
 * Lets the user pick the online, test or custom server environment for one server type through
 * ServerAddressUtil. When the dialog is created, setupContent checks the radio button matching
 * getServerState and wires every listener before setting the content. Picking online or test calls
 * switchEnvironment at once. Picking custom only shows an address field, and its apply button
 * calls switchServerAddress. Each of these calls is followed by the optional listener. A spinner
 * of preset addresses only fills that field, so a pick still has to be applied.
 */
package com.ss.android.caijing.breadfinance.common.debugmode

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.utils.ServerAddressUtil

/**
 * serverType is passed to every ServerAddressUtil call and to the listener, so one dialog reads
 * and changes only that type's setting.
 */
class ServerChooseDialog(context: Context, val serverType: Int) : Dialog(context, android.R.style.Theme_Material_Light_Dialog) {
    /**
     * Called right after switchEnvironment or switchServerAddress. It is not called when custom is
     * merely selected or when an empty address is rejected.
     */
    interface ServerSelectListener {
        fun onServerSelected(serverType: Int)
    }


    /**
     * This is optional and read at each change, so it can be assigned at any time before the user
     * picks something.
     */
    var listener: ServerSelectListener? = null

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreate(args: Bundle?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(args), this, quickRedirect, false, 2321, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(args), this, quickRedirect, false, 2321, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        // Content is built in onCreate, so the server state is read when the dialog is created,
        // not when it is constructed.
        super.onCreate(args)
        setupContent()
    }

    private fun setupContent() {
        if (PatchProxy.isSupport(arrayOf<Any?>(), this, quickRedirect, false, 2322, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(), this, quickRedirect, false, 2322, arrayOf(), Void.TYPE)
            return
        }
        setTitle("选择服务器环境")
        // Inflated with no parent; setContentView installs it at the end, after all listeners are
        // wired.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_choose_server, null)
        val rg = root.findViewById<RadioGroup>(R.id.rg_choose_sever)
        val layout = root.findViewById<LinearLayout>(R.id.ll_address_input)
        val editText = root.findViewById<EditText>(R.id.et_server_address)
        val button = root.findViewById<Button>(R.id.btn_apply)
        val spinnerSelect = root.findViewById<Spinner>(R.id.spinner_select)


        // 0: online, 1: test, 2: custom address
        when (ServerAddressUtil.getServerState(context, serverType)) {
            // A state outside 0 to 2 checks no button and leaves the address panel as the layout
            // defines it.
            0 -> {
                rg.findViewById<RadioButton>(R.id.rb_online).isChecked = true
                layout.visibility = View.GONE
            }
            1 -> {
                rg.findViewById<RadioButton>(R.id.rb_test).isChecked = true
                layout.visibility = View.GONE
            }
            2 -> {
                rg.findViewById<RadioButton>(R.id.rb_custom).isChecked = true
                layout.visibility = View.VISIBLE
                // Only the custom state preloads the field, using the debug address
                // ServerAddressUtil returns for this serverType.
                editText.setText(ServerAddressUtil.getDebugServerAddress(context, serverType))
            }
        }
        rg.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                if (PatchProxy.isSupport(arrayOf<Any?>(group, checkedId), this, quickRedirect, false, 2326, arrayOf(RadioGroup::class.java, Integer.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(group, checkedId), this, quickRedirect, false, 2326, arrayOf(RadioGroup::class.java, Integer.TYPE), Void.TYPE)
                    return
                }
                // Online and test pass the new environment on immediately and hide the address
                // panel. Custom passes nothing here and waits for the apply button.
                when (checkedId) {
                    R.id.rb_online -> {
                        ServerAddressUtil.switchEnvironment(context, 0, serverType)
                        layout.visibility = View.GONE
                        listener?.onServerSelected(serverType)
                        CenterToast.showToast(context, "当前为线上环境")
                    }
                    R.id.rb_test -> {
                        ServerAddressUtil.switchEnvironment(context, 1, serverType)
                        layout.visibility = View.GONE
                        listener?.onServerSelected(serverType)
                        CenterToast.showToast(context, "当前为测试环境")
                    }
                    R.id.rb_custom -> {
                        // The panel flips its visibility. Online and test always hide it, so
                        // arriving at custom from either of them shows it.
                        if (layout.visibility == View.GONE) {
                            layout.visibility = View.VISIBLE
                        } else {
                            layout.visibility = View.GONE
                        }
                        editText.requestFocus()
                    }
                }
            }
        })

        button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf<Any?>(v), this, quickRedirect, false, 2327, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(v), this, quickRedirect, false, 2327, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // Any non-empty text is passed as a custom address with state 2, with no format
                // check. Empty text only gets a toast, and nothing reaches ServerAddressUtil.
                val address = editText.text.toString()
                if (address.isNotEmpty()) {
                    ServerAddressUtil.switchServerAddress(context, 2, address, serverType)
                    listener?.onServerSelected(serverType)
                } else {
                    CenterToast.showToast(context, "地址不合法")
                }
            }
        })

        //test
        val dataList: ArrayList<String?> = ArrayList()
        // Entry 0 is a prompt, not an address; the remaining entries are preset addresses offered
        // for the field.
        dataList.apply {
            add("请选择")
            add("http://10.14.59.17:9527")
            add("http://10.14.59.17:9528")
            add("http://10.14.59.17:9529")
            add("http://10.14.59.17:9530")
            add("http://10.8.23.86:7777")
            add("http://10.8.23.228:1230")
        }

        // The adapter gets the same dataList that the selection callback indexes, so spinner
        // positions line up with list entries.
        spinnerSelect.adapter = AddressSpinnerAdapter(spinnerSelect.context, dataList)
        spinnerSelect.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                if (PatchProxy.isSupport(arrayOf<Any?>(parent), this, quickRedirect, false, 2328, arrayOf(AdapterView::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(parent), this, quickRedirect, false, 2328, arrayOf(AdapterView::class.java), Void.TYPE)
                    return
                }
                CenterToast.showToast(context, "未选择任何地址")
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (PatchProxy.isSupport(arrayOf<Any?>(parent, view, position, id), this, quickRedirect, false, 2329, arrayOf(AdapterView::class.java, View::class.java, Integer.TYPE, java.lang.Long.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf<Any?>(parent, view, position, id), this, quickRedirect, false, 2329, arrayOf(AdapterView::class.java, View::class.java, Integer.TYPE, java.lang.Long.TYPE), Void.TYPE)
                    return
                }
                // Skipping position 0 keeps the prompt out of the field. It also stops the
                // spinner's initial selection report, which is position 0, from overwriting a
                // preloaded custom address.
                if (position != 0) {
                    editText.setText(dataList[position])
                }
            }
        }
        setContentView(root)
    }


    /**
     * Feeds the address list to the spinner. The position doubles as the item id, and the count is
     * the list size.
     */
    class AddressSpinnerAdapter(private val context: Context, private val list: ArrayList<String?>) : BaseAdapter() {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            if (PatchProxy.isSupport(arrayOf<Any?>(position, convertView, parent), this, quickRedirect, false, 2323, arrayOf(Integer.TYPE, View::class.java, ViewGroup::class.java), View::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(position, convertView, parent), this, quickRedirect, false, 2323, arrayOf(Integer.TYPE, View::class.java, ViewGroup::class.java), View::class.java) as View
            }
            // Inflates a fresh row on every call without reusing convertView. BaseAdapter also
            // uses this view for the drop-down list.
            val convertView = LayoutInflater.from(context).inflate(R.layout.item_address_spinner, null)
            convertView?.run {
                findViewById<TextView>(R.id.text_select)
                        .text = list[position]
            }

            return convertView
        }

        override fun getItem(position: Int): Any {
            if (PatchProxy.isSupport(arrayOf<Any?>(position), this, quickRedirect, false, 2324, arrayOf(Integer.TYPE), Any::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(position), this, quickRedirect, false, 2324, arrayOf(Integer.TYPE), Any::class.java)
            }
            // !! throws for a null entry, but every entry setupContent adds is a non-null string.
            return list[position]!!
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            if (PatchProxy.isSupport(arrayOf<Any?>(), this, quickRedirect, false, 2325, arrayOf(), Integer.TYPE)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(), this, quickRedirect, false, 2325, arrayOf(), Integer.TYPE) as Int
            }
            return list.size
        }
    }

}
