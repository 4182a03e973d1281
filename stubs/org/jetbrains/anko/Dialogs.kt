// Stands in for Anko's alert builder and the layout DSL used inside it (org.jetbrains.anko).
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT

/** Collects a dialog's title, view and buttons; show() builds and shows it. */
class AlertBuilder<out D : DialogInterface>(val ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)

    var title: CharSequence = ""
        set(value) { field = value; builder.setTitle(value) }

    fun setView(view: View) {
        builder.setView(view)
    }

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    @Suppress("UNCHECKED_CAST")
    fun show(): D = builder.show() as D
}

fun android.support.v4.app.Fragment.alert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> =
        AlertBuilder<DialogInterface>(requireActivity()).apply(init)

/** The dialog's view, built by dsl inside a frame. */
fun AlertBuilder<*>.customView(dsl: ViewManager.() -> Unit) {
    // The views the dsl builds sit inside an extra FrameLayout here, whereas Anko sets the one
    // view the dsl builds as the dialog's view, with no frame around it.
    val container = FrameLayout(ctx)
    container.dsl()
    setView(container)
}

private fun <V : View> ViewManager.addBuilt(view: V, init: V.() -> Unit): V {
    view.init()
    (this as ViewGroup).addView(view)
    return view
}

fun ViewManager.verticalLayout(init: LinearLayout.() -> Unit): LinearLayout =
        addBuilt(LinearLayout((this as View).context).apply { orientation = LinearLayout.VERTICAL }, init)

fun ViewManager.editText(init: EditText.() -> Unit): EditText = addBuilt(EditText((this as View).context), init)
