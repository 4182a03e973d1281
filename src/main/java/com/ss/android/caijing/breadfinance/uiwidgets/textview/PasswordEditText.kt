/*
 * Wraps an EditText, a clear icon and a show/hide icon from layout_clearable_edittext into a
 * horizontal, vertically centered row for password entry. Construction inflates the layout, then
 * bindViews fills the lateinit view fields, then setupListeners wires the field and icons; this
 * order matters because the listeners read those fields. The clear icon follows focus and text
 * length. The show icon switches the input type, keeps the current state in its own tag and
 * reports it to onPasswordHideShowListener. Each function with a body first asks
 * PatchProxy.isSupport with the shared changeQuickRedirect; when that returns true, the call goes
 * to accessDispatch and the local body is skipped.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.textview

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadfinance.uiwidgets.R

class PasswordEditText : LinearLayout {

    /**
     * Public, so callers can reach the inner field directly, but it stays unset until bindViews
     * runs.
     */
    lateinit var mContentEditText: EditText
    /**
     * Null means nobody is told; otherwise it is called once per show icon click, after the state
     * has changed.
     */
    var onPasswordHideShowListener: OnPasswordHideShowListener? = null
    private lateinit var mClearImageView: ImageView
    private lateinit var mShowPasswordImageView: ImageView

    /**
     * Runs all three setup steps in order, because no XML inflation will call onFinishInflate for
     * this instance.
     */
    constructor(mContext: Context) : super(mContext) {
        initView(mContext)
        bindViews()
        setupListeners()
    }

    /**
     * Only inflates here. The three view fields stay uninitialized until onFinishInflate, so
     * calling setHint, getText or similar before that throws UninitializedPropertyAccessException.
     */
    constructor(mContext: Context, mAttributeSet: AttributeSet) : super(mContext, mAttributeSet) {
        initView(mContext)
    }

    private fun initView(context: Context) {

        if (!PatchProxy.isSupport(arrayOf<Any>(context), this, changeQuickRedirect, false, 8143, arrayOf<Class<*>>(Context::class.java), Void.TYPE)) {
            // attachToRoot is true, so the inflated children become direct children of this
            // LinearLayout, and findViewById on this finds them.
            LayoutInflater.from(context).inflate(R.layout.layout_clearable_edittext, this, true)
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        } else {
            PatchProxy.accessDispatch(arrayOf<Any>(context), this, changeQuickRedirect, false, 8143, arrayOf<Class<*>>(Context::class.java), Void.TYPE)
        }
    }

    /**
     * Android calls this only when the widget itself comes from XML. With the one-argument
     * constructor it never runs, so that constructor binds the views and listeners itself.
     */
    override fun onFinishInflate() {
        if (!PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 8144, arrayOf<Class<*>>(), Void.TYPE)) {
            super.onFinishInflate()
            bindViews()
            setupListeners()
        } else {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 8144, arrayOf<Class<*>>(), Void.TYPE)
        }
    }

    private fun bindViews() {

        if (!PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 8145, arrayOf<Class<*>>(), Void.TYPE)) {
            // The ids et_content, iv_clear and iv_show_pwd must exist in layout_clearable_edittext
            // for these lookups to fill the fields.
            mContentEditText = this.findViewById(R.id.et_content)
            mClearImageView = this.findViewById(R.id.iv_clear)
            mShowPasswordImageView = this.findViewById(R.id.iv_show_pwd)
        } else {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 8145, arrayOf<Class<*>>(), Void.TYPE)
        }
    }


    /**
     * 清空内容并重置键盘为数字键盘
     */
    fun clearText() {

        if (!PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 8147, arrayOf<Class<*>>(), Void.TYPE)) {
            // Setting an empty text fires the TextWatcher with length 0, which hides the clear
            // icon.
            mContentEditText.setText("")
            // The show icon's tag and image are not touched, so the next click still reads the tag
            // from before this call.
            mContentEditText.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 8147, arrayOf<Class<*>>(), Void.TYPE)
        }
    }

    private fun setupListeners() {

        if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 8148, arrayOf<Class<*>>(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 8148, arrayOf<Class<*>>(), Void.TYPE)
        } else {
            // Only onTextChanged does work; the before and after callbacks are left empty.
            mContentEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    val `object` = arrayOfNulls<Any>(4)
                    `object`[0] = s
                    `object`[1] = start
                    `object`[2] = before
                    `object`[3] = count
                    if (PatchProxy.isSupport(`object`, this, changeQuickRedirect, false, 8156, arrayOf<Class<*>>(CharSequence::class.java, Int::class.java, Int::class.java, Int::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(`object`, this, changeQuickRedirect, false, 8156, arrayOf<Class<*>>(CharSequence::class.java, Int::class.java, Int::class.java, Int::class.java), Void.TYPE)
                        return
                    }
                    // hasFocus here is the layout's, true while the inner field holds focus.
                    // Example: with focus, typing "1" gives length 1 and VISIBLE, and deleting it
                    // gives length 0 and GONE; with no focus, a setText from code keeps the icon
                    // GONE.
                    setClearIconVisibility(hasFocus() && s != null && s.length > 0)
                }
            })

            mContentEditText.setOnFocusChangeListener(object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {

                    val `object` = arrayOfNulls<Any>(2)
                    `object`[0] = view
                    `object`[1] = hasFocus
                    if (PatchProxy.isSupport(`object`, this, changeQuickRedirect, false, 8157, arrayOf<Class<*>>(View::class.java, java.lang.Boolean.TYPE), Void.TYPE)) {
                        PatchProxy.accessDispatch(`object`, this, changeQuickRedirect, false, 8157, arrayOf<Class<*>>(View::class.java, java.lang.Boolean.TYPE), Void.TYPE)
                        return
                    }
                    // On focus loss the icon hides even when text remains. On focus regain with,
                    // say, 3 characters, it shows again.
                    setClearIconVisibility(hasFocus && mContentEditText.length() > 0)
                }
            })

            mClearImageView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    if (PatchProxy.isSupport(arrayOf<Any>(v), this, changeQuickRedirect, false, 8158, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(v), this, changeQuickRedirect, false, 8158, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                    } else {
                        // The empty text reaches the TextWatcher above, so the clear icon hides
                        // itself after the click.
                        mContentEditText.setText("")
                    }
                }
            })

            mShowPasswordImageView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {

                    if (PatchProxy.isSupport(arrayOf<Any>(v), this, changeQuickRedirect, false, 8159, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf<Any>(v), this, changeQuickRedirect, false, 8159, arrayOf<Class<*>>(View::class.java), Void.TYPE)
                    } else {
                        // A tag without a Boolean is taken as the masked state. After the update the
                        // tag is flipped, so the listener gets the
                        // negation of the value passed just above.
                        togglePasswordVisibility(mShowPasswordImageView.tag as? Boolean ?: false)
                        onPasswordHideShowListener?.onPasswordVisibilityChanged(mShowPasswordImageView.tag as Boolean)
                    }
                }
            })
        }
    }

    /**
     * Trace from a null tag: the first click passes false, so the text shows, the tag becomes true
     * and the listener gets true; the second click passes true, so the text is masked, the tag
     * becomes false and the listener gets false.
     */
    private fun togglePasswordVisibility(wasVisible: Boolean) {

        if (!PatchProxy.isSupport(arrayOf<Any>(wasVisible), this, changeQuickRedirect, false, 8149, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            // wasVisible false switches to the visible-password text type and shows
            // icon_show_password. True switches back to the masked password type.
            if (!wasVisible) {
                mContentEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                mShowPasswordImageView.setImageResource(R.drawable.icon_show_password)
            } else {
                mContentEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mShowPasswordImageView.setImageResource(R.drawable.icon_hide_password)
            }
            mShowPasswordImageView.tag = !wasVisible
            // Keeps the cursor after the last character across the type switch, so for "1234" the
            // selection goes to index 4.
            mContentEditText.setSelection(mContentEditText.text.length)
        } else {
            PatchProxy.accessDispatch(arrayOf<Any>(wasVisible), this, changeQuickRedirect, false, 8149, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
        }
    }

    private fun setClearIconVisibility(visibility: Boolean) {

        if (!PatchProxy.isSupport(arrayOf<Any>(visibility), this, changeQuickRedirect, false, 8150, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            // GONE rather than INVISIBLE, so the hidden icon takes no room in the row.
            mClearImageView.setVisibility(if (visibility) View.VISIBLE else View.GONE)
        } else {
            PatchProxy.accessDispatch(arrayOf<Any>(visibility), this, changeQuickRedirect, false, 8150, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
        }
    }

    fun setShowPwdIconVisibility(visibility: Boolean) {

        if (!PatchProxy.isSupport(arrayOf<Any>(visibility), this, changeQuickRedirect, false, 8151, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)) {
            // Public switch that removes the show/hide icon from the row entirely; its tag and the
            // input type are unchanged.
            mShowPasswordImageView.setVisibility(if (visibility) View.VISIBLE else View.GONE)
        } else {
            PatchProxy.accessDispatch(arrayOf<Any>(visibility), this, changeQuickRedirect, false, 8151, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE)
        }
    }

    /**
     * Overload for literal hint text.
     */
    fun setHint(hint: CharSequence) {

        if (PatchProxy.isSupport(arrayOf<Any>(hint), this, changeQuickRedirect, false, 8152, arrayOf<Class<*>>(CharSequence::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(hint), this, changeQuickRedirect, false, 8152, arrayOf<Class<*>>(CharSequence::class.java), Void.TYPE)
        } else {
            mContentEditText.setHint(hint)
        }
    }

    /**
     * Overload that takes a string resource id instead of text.
     */
    fun setHint(hint: Int) {

        if (PatchProxy.isSupport(arrayOf<Any>(hint), this, changeQuickRedirect, false, 8153, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(hint), this, changeQuickRedirect, false, 8153, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
        } else {
            mContentEditText.setHint(hint)
        }
    }

    fun getText(): String {

        return if (PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 8154, arrayOf<Class<*>>(), String::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 8154, arrayOf<Class<*>>(), String::class.java) as String
        } else {
            // Returns a String copy of the field's current Editable, or an empty string when the
            // field is empty.
            mContentEditText.getText().toString()
        }
    }

    fun setText(text: String) {

        if (PatchProxy.isSupport(arrayOf<Any>(text), this, changeQuickRedirect, false, 8155, arrayOf<Class<*>>(String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(text), this, changeQuickRedirect, false, 8155, arrayOf<Class<*>>(String::class.java), Void.TYPE)
        } else {
            // The whole range from 0 to text.length is copied, so the field ends up holding
            // exactly the given string.
            val charArray = text.toCharArray()
            mContentEditText.setText(charArray, 0, text.length)
        }
    }

    /**
     * isVisible true means the password is now shown as plain text; false means it is masked
     * again.
     */
    interface OnPasswordHideShowListener {
        fun onPasswordVisibilityChanged(isVisible: Boolean)
    }


    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
