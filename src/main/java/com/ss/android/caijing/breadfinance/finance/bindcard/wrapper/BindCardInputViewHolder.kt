/*
 * Drives one bind-card input row. bind fills the title, the hint, an optional operation link and
 * the initial text from a BindCardItemData, then wires listeners that keep the clear button and
 * the error state in step with edits and focus. Each edit clears the error and notifies the
 * ActionListener set through setActionListener. setAutoMode swaps the editable field for a
 * read-only text view, and getInputText and isInputValid then read that view or skip their checks.
 * Most methods first ask PatchProxy whether a replacement is registered under changeQuickRedirect;
 * if one is, they dispatch to it and return without running their own body.
 */
package com.ss.android.caijing.breadfinance.finance.bindcard.wrapper

import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.base.ViewVisibilityController
import com.ss.android.caijing.breadfinance.finance.bindcard.BindCardFragment

class BindCardInputViewHolder(view: View) : ViewVisibilityController(view) {
    private val titleView: TextView = view.findViewById(R.id.tv_title)
    private val operationView: TextView = view.findViewById(R.id.tv_operation)
    private val autoInfoView: TextView = view.findViewById(R.id.tv_auto_info)
    private val inputView: EditText = view.findViewById(R.id.et_input)
    private val errorView: TextView = view.findViewById(R.id.tv_error_msg)
    private val clearButton: ImageView = view.findViewById(R.id.iv_delete)
    private val dividerView: View = view.findViewById(R.id.divider)
    private var data: BindCardItemData? = null
    /**
     * Set only by setAutoMode; getInputText and isInputValid branch on it, so it must be set
     * before those are read.
     */
    private var autoMode = false
    /**
     * Null until setActionListener is called, so edits made before that, including the footer text
     * set in bind, notify nobody.
     */
    private var actionListener: BindCardFragment.ActionListener? = null

    fun bind(data: BindCardItemData) {
        if (PatchProxy.isSupport(arrayOf(data), this, changeQuickRedirect, false, 3165, arrayOf(BindCardItemData::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(data), this, changeQuickRedirect, false, 3165, arrayOf(BindCardItemData::class.java), Void.TYPE)
            return
        }
        this.data = data
        titleView.text = data.title
        inputView.hint = data.hint
        // A null or empty subtitle hides the operation link, and in that case no click listener is
        // attached to it.
        if (data.subtitle.isNullOrEmpty()) {
            operationView.visibility = View.GONE
        } else {
            operationView.visibility = View.VISIBLE
            operationView.text = data.subtitle
            operationView.setThrottledClickListener {
                if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 3174, arrayOf(TextView::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 3174, arrayOf(TextView::class.java), Void.TYPE)
                    return@setThrottledClickListener
                }
                // A null action makes the click do nothing.
                data.action?.onChecked()
            }
        }
        inputView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.isSupport(arrayOf(s), this, changeQuickRedirect, false, 3175, arrayOf(Editable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(s), this, changeQuickRedirect, false, 3175, arrayOf(Editable::class.java), Void.TYPE)
                    return
                }
                // The clear button shows only for non-empty text in a focused field; for example,
                // typing "1" while focused shows it, but text set while another field has focus
                // leaves it hidden.
                if (s?.length == 0) {
                    clearButton.visibility = View.GONE
                } else {
                    if (inputView.hasFocus()) {
                        clearButton.visibility = View.VISIBLE
                    } else {
                        clearButton.visibility = View.GONE
                    }
                }
                // Every edit wipes the error and resets the divider colour before the listener is
                // told, and that includes the clear button's setText("") and the footer set below.
                showError("")
                actionListener?.onInputChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        inputView.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (PatchProxy.isSupport(arrayOf(v, hasFocus), this, changeQuickRedirect, false, 3176, arrayOf(View::class.java, Boolean::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v, hasFocus), this, changeQuickRedirect, false, 3176, arrayOf(View::class.java, Boolean::class.java), Void.TYPE)
                    return
                }
                // Focus changes apply the same rule as edits, so leaving the field always hides
                // the button.
                if (hasFocus) {
                    val text = inputView.text
                    if (text.isNotEmpty()) {
                        clearButton.visibility = View.VISIBLE
                    } else {
                        clearButton.visibility = View.GONE
                    }
                } else {
                    clearButton.visibility = View.GONE
                }
            }

        }
        // This runs after the watcher is attached, so the footer text passes through
        // afterTextChanged. A null footer leaves the field empty.
        inputView.setText(data.footer)


        clearButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (PatchProxy.isSupport(arrayOf(v), this, changeQuickRedirect, false, 3177, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(v), this, changeQuickRedirect, false, 3177, arrayOf(View::class.java), Void.TYPE)
                    return
                }
                // Emptying the text triggers afterTextChanged, which hides this button and clears
                // any error.
                inputView.setText("")
            }
        })
    }

    /**
     * An empty message hides the error line and restores the normal divider colour. Any other
     * message shows the error line and turns the divider red. isInputValid reads the same
     * errorView text, treating blank as no error.
     */
    fun showError(msg: String) {
        if (PatchProxy.isSupport(arrayOf(msg), this, changeQuickRedirect, false, 3166, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(msg), this, changeQuickRedirect, false, 3166, arrayOf(String::class.java), Void.TYPE)
            return
        }
        errorView.text = msg
        if (msg.isEmpty()) {
            errorView.visibility = View.GONE
            dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.divider))
        } else {
            errorView.visibility = View.VISIBLE
            dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.legend_red_f85959))
        }
    }

    fun getInputText(): String {
        if (PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 3167, emptyArray(), String::class.java)) {
            return PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 3167, emptyArray(), String::class.java) as String
        }
        // In auto mode the result comes from autoInfoView, which is filled by setAutoText, not
        // from what was typed.
        return if (autoMode) {
            autoInfoView.text.toString()
        } else {
            inputView.text.toString()
        }
    }

    fun setInputType(inputType: Int) {
        if (PatchProxy.isSupport(arrayOf(inputType), this, changeQuickRedirect, false, 3168, arrayOf(Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(inputType), this, changeQuickRedirect, false, 3168, arrayOf(Int::class.java), Void.TYPE)
            return
        }
        inputView.inputType = inputType
    }

    /**
     * This only toggles which view is visible. The EditText keeps its text, so switching back
     * restores the typed value for getInputText.
     */
    fun setAutoMode(autoMode: Boolean) {
        if (PatchProxy.isSupport(arrayOf(autoMode), this, changeQuickRedirect, false, 3170, arrayOf(Boolean::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(autoMode), this, changeQuickRedirect, false, 3170, arrayOf(Boolean::class.java), Void.TYPE)
            return
        }
        this.autoMode = autoMode
        if (autoMode) {
            autoInfoView.visibility = View.VISIBLE
            inputView.visibility = View.GONE
        } else {
            autoInfoView.visibility = View.GONE
            inputView.visibility = View.VISIBLE
        }
    }

    fun setAutoText(autoText: String) {
        if (PatchProxy.isSupport(arrayOf(autoText), this, changeQuickRedirect, false, 3171, arrayOf(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(autoText), this, changeQuickRedirect, false, 3171, arrayOf(String::class.java), Void.TYPE)
            return
        }
        autoInfoView.text = autoText
    }

    /**
     * This exposes the EditText so callers can change it directly; setText on it still runs the
     * watcher installed in bind.
     */
    fun getInputView(): EditText = inputView

    fun isInputValid(): Boolean {
        if (PatchProxy.isSupport(emptyArray<Any>(), this, changeQuickRedirect, false, 3172, emptyArray(), Boolean::class.java)) {
            return PatchProxy.accessDispatch(emptyArray<Any>(), this, changeQuickRedirect, false, 3172, emptyArray(), Boolean::class.java) as Boolean
        }
        // Auto-mode rows pass without checks, because their text comes from setAutoText rather
        // than from typing.
        if (autoMode) {
            return true
        }
        // When isShowing() is false, the row always counts as valid. Otherwise it needs
        // non-empty input and blank error text.
        return if (isShowing()) {
            // For example, text "6222" with error "" passes. The same text after a non-empty
            // showError fails until the next edit clears the error.
            inputView.text.isNotEmpty() && errorView.text.isNullOrBlank()
        } else true
    }

    fun setActionListener(listener: BindCardFragment.ActionListener) {
        if (PatchProxy.isSupport(arrayOf(listener), this, changeQuickRedirect, false, 3173, arrayOf(BindCardFragment.ActionListener::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(listener), this, changeQuickRedirect, false, 3173, arrayOf(BindCardFragment.ActionListener::class.java), Void.TYPE)
            return
        }
        this.actionListener = listener
    }

    /**
     * Every PatchProxy check in this class receives this field; it starts as null.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
