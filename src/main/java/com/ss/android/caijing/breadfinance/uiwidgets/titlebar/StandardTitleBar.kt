/*
 * Builds a title bar with left and right view containers, a title with optional subtitle and right
 * title, and a back icon wired to an attached activity. The init block inflates the layout and
 * binds every lateinit view, and all other methods rely on that. On each measure pass the title
 * container's width is recomputed from the screen width and the wider side container.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.titlebar

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ss.android.caijing.breadfinance.setTextSizeSp
import com.ss.android.caijing.breadfinance.uiwidgets.R
import org.jetbrains.anko.p

open class StandardTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AbstractSideTitleBar(context, attrs, defStyleAttr) {

    lateinit var mTitleView: TextView
    lateinit var mSubTitleView: TextView
    lateinit var mRightTitleView: TextView
    private lateinit var leftContainer: LinearLayout
    private lateinit var rightContainer: LinearLayout
    lateinit var leftBackView: ImageView
    private lateinit var loadingView: ImageView

    private lateinit var titleContainer: RelativeLayout

    /**
     * Null until setActivity is called; a null value turns the back icon's click into a no-op.
     */
    private var activity: Activity? = null

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    init {
        View.inflate(context, R.layout.layout_standard_title_bar, this)
        setBackgroundResource(R.color.transparent)
        mTitleView = findViewById(R.id.title_text_view)
        mRightTitleView = findViewById(R.id.right_title_text_view)
        mSubTitleView = findViewById(R.id.subtitle_text_view)
        leftContainer = findViewById(R.id.left_container)
        rightContainer = findViewById(R.id.right_container)
        loadingView = findViewById(R.id.iv_loading)
        titleContainer = findViewById(R.id.rl_title_container)
        leftBackView = findViewById(R.id.iv_left)
        // The listener reads activity at click time, so a later setActivity call still takes
        // effect.
        leftBackView.setOnClickListener { activity?.onBackPressed() }
    }

    override fun setTitle(text: String?) {
        mTitleView.text = text
    }

    fun setSubTitle(text: String?) {
        // Null or empty text hides the subtitle; only the other branch changes the title size, to
        // 16sp.
        if (TextUtils.isEmpty(text)) {
            mSubTitleView.visibility = View.GONE
        } else {
            mTitleView.setTextSizeSp(16.0f)
            mSubTitleView.visibility = View.VISIBLE
            mSubTitleView.text = text
        }
    }

    fun setRightTitle(text: String?) {
        if (!TextUtils.isEmpty(text)) {
            mRightTitleView.visibility = View.VISIBLE
            mRightTitleView.text = text
        } else {
            mRightTitleView.visibility = View.GONE
        }
    }

    fun getSubTitle(): String {
        return mSubTitleView.text.toString()
    }

    open fun addLeftView(view: View, params: LinearLayout.LayoutParams) {
        leftContainer.addView(view, params)
    }

    open fun removeLeftViewAt(index: Int) {
        // Out-of-range indices, including negatives and any index on an empty container, return
        // without change.
        if (index < 0 || index >= leftContainer.childCount) {
            return
        }
        leftContainer.removeViewAt(index)
    }

    open fun removeRightViewAt(index: Int) {
        if (index < 0 || index >= rightContainer.childCount) {
            return
        }
        rightContainer.removeViewAt(index)
    }

    override fun setLeftPadding(padding: Int) {
        // Only the left inset is set; top, right and bottom padding are reset to zero.
        leftContainer.setPadding(padding, 0, 0, 0)
    }

    fun getTitleTextView(): View = mTitleView

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Reserve the wider side container's width on both sides so the title stays centered
        val widerViewWidth = if (leftContainer.measuredWidth > rightContainer.measuredWidth) leftContainer else rightContainer
        // Width comes from the full screen width, not widthMeasureSpec; e.g. a 1080px screen minus
        // 400, minus what p.a returns for 16.
        val width = context.resources.displayMetrics.widthPixels - 2 * widerViewWidth.measuredWidth - p.a(context, 16)
        // Comparing first means a relayout is posted only when the width changes, so later passes
        // settle instead of posting repeatedly.
        if (titleContainer.layoutParams.width != width) {
            titleContainer.layoutParams.width = width
            // Posting defers the relayout until the current measure pass has finished, instead of
            // requesting it from inside onMeasure.
            titleContainer.post {
                titleContainer.requestLayout()
            }
        }
    }

    override fun getLeftViewCount(): Int {
        return leftContainer.childCount
    }

    override fun getRightViewCount(): Int {
        return rightContainer.childCount
    }

    fun setTitleVisible(visible: Boolean) {
        // Showing the title also makes the right title visible, even if setRightTitle hid it for
        // empty text.
        if (visible) {
            mTitleView.visibility = View.VISIBLE
            mRightTitleView.visibility = View.VISIBLE
        } else {
            mTitleView.visibility = View.GONE
            mRightTitleView.visibility = View.GONE
        }
    }

}
