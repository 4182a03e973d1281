/*
 * Measures and trims text for a TextView by laying it out off-screen with StaticLayout, using the
 * view's paint and line spacing. countLines counts the lines text takes at a width.
 * buildEllipsizedText normalises newlines and, when the text is over maxLines or ellipsis is
 * forced, calls truncateToLines. That method cuts the text one character at a time until text plus
 * suffix fills the line limit, and buildEllipsizedText then colors the suffix. countFittingChars
 * separately measures how many trailing characters of a range must give way to fit appended text.
 * Every method first offers the call to PatchProxy with changeQuickRedirect.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.utils

import android.os.Build
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

import kotlin.jvm.JvmStatic

/**
 * TextView 工具类
 */
object TextViewUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private var TAG: String = "TextViewUtil"
    /**
     * Falls back to "\n" when the system property is unset; countFittingChars is the only reader.
     */
    private val LINE_SEPARATOR: String? = System.getProperty("line.separator", "\n")
    /**
     * Matches runs of three or more newlines; buildEllipsizedText replaces each run with a single
     * blank line.
     */
    private val NEWLINES_REGEX = Regex("\\n{3,}")

    /**
     * Returns the number of lines the text takes at textWidth pixels in this view's style; null
     * text gives 0 without building a layout. Each call builds a fresh StaticLayout, so loops that
     * call it repeatedly pay for a full layout each time.
     */
    fun countLines(text: CharSequence?,
                   view: TextView,
                   textWidth: Int): Int {
        if (PatchProxy.isSupport(arrayOf(text, view, textWidth), this, changeQuickRedirect, false, 8304, arrayOf(CharSequence::class.java, TextView::class.java, Integer.TYPE), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(text, view, textWidth), this, changeQuickRedirect, false, 8304, arrayOf(CharSequence::class.java, TextView::class.java, Integer.TYPE), Integer.TYPE) as Int
        } else {
            return text?.let {
                return@let createStaticLayout(it, view, textWidth).getLineCount()
            } ?: 0
        }
    }

    /**
     * Lays text out at textWidth with the view's paint, normal alignment and includePad true. The
     * view's line-spacing getters exist only from API 16, so older versions use multiplier 1 and
     * extra 0, and counts there can differ from what the view draws.
     */
    @JvmStatic fun createStaticLayout(text: CharSequence, view: TextView, textWidth: Int): StaticLayout =
            if (PatchProxy.isSupport(arrayOf(text, view, textWidth), null, changeQuickRedirect, true, 8305, arrayOf(CharSequence::class.java, TextView::class.java, Integer.TYPE), StaticLayout::class.java)) {
                PatchProxy.accessDispatch(arrayOf(text, view, textWidth), null, changeQuickRedirect, true, 8305, arrayOf(CharSequence::class.java, TextView::class.java, Integer.TYPE), StaticLayout::class.java) as StaticLayout
            } else {
                if (Build.VERSION.SDK_INT >= 16) {
                    StaticLayout(text, view.getPaint(), textWidth, Layout.Alignment.ALIGN_NORMAL, view.getLineSpacingMultiplier(), view.getLineSpacingExtra(), true)
                } else StaticLayout(text, view.getPaint(), textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true)
            }

    /**
     * Returns how many characters, counted back from the end of srcText[startIndex, endIndex),
     * must be dropped so that textToAppend plus the gap fits. Empty append text needs 0. A null
     * paint cannot measure, so the append text's length is returned. A negative start is clamped
     * to 0 and an end past srcText's length is clamped to that length.
     */
    @JvmStatic fun countFittingChars(paint: TextPaint?,
                                     textToAppend: CharSequence,
                                     srcText: CharSequence,
                                     startIndex: Int,
                                     endIndex: Int,
                                     availableWidth: Int,
                                     gapBetweenSpaceAndWord: Float): Int {
        if (PatchProxy.isSupport(arrayOf(paint, textToAppend, srcText, startIndex, endIndex, availableWidth, gapBetweenSpaceAndWord), null, changeQuickRedirect, true, 8307, arrayOf(TextPaint::class.java, CharSequence::class.java, CharSequence::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE, java.lang.Float.TYPE), Integer.TYPE)) {
            return PatchProxy.accessDispatch(arrayOf(paint, textToAppend, srcText, startIndex, endIndex, availableWidth, gapBetweenSpaceAndWord), null, changeQuickRedirect, true, 8307, arrayOf(TextPaint::class.java, CharSequence::class.java, CharSequence::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE, java.lang.Float.TYPE), Integer.TYPE) as Int
        } else {
            var start = startIndex
            var end = endIndex
            when {
                TextUtils.isEmpty(textToAppend) -> return 0
                paint == null -> return textToAppend.length
                start < 0 -> {
                    Log.w(TAG, "start Index is less than 0")
                    start = 0
                }
            }
            if (end > srcText.length) {
                Log.w(TAG, "end Index is more than length")
                end = srcText.length
            }
            // An empty or inverted range, after clamping, has nothing to give up.
            if (end <= start) {
                Log.w(TAG, "end Index is less than or equal to startIndex")
                return 0
            }
            // Example: append width 30 px plus gap 4 gives spaceNeeded 34; if the range measures
            // 200 px and availableWidth is 250, then 250 - 200 - 4 = 46 > 34, so the method
            // returns 0.
            val spaceNeeded = Layout.getDesiredWidth(textToAppend, paint) + gapBetweenSpaceAndWord
            val verticalTwoSpaceNeeded = Layout.getDesiredWidth(srcText, start, end, paint)
            if (availableWidth - verticalTwoSpaceNeeded - gapBetweenSpaceAndWord > spaceNeeded) {
                return 0
            }
            // When the appended text is at least as wide as the whole range, every character of
            // the range is given up.
            if (spaceNeeded >= verticalTwoSpaceNeeded) {
                Log.w(TAG, "spaceNeeded is more than all Space")
                return end - start
            }
            var fillCount: Int = 0
            // Starts the running total at 0 as a Float; each width added below is truncated to Int
            // first.
            var hasBuild = verticalTwoSpaceNeeded - verticalTwoSpaceNeeded
            val allText = srcText.subSequence(start, end).toString()
            if (allText.contains(LINE_SEPARATOR!!)) {
                LINE_SEPARATOR.length
            }
            // Counts characters back from end, adding each one's measured width, until the freed
            // width reaches spaceNeeded or the range runs out. With 34 needed and 12 px characters
            // the totals go 12, 24, 36, so 3 is returned.
            while (hasBuild < spaceNeeded && fillCount < end - start) {
                fillCount++
                hasBuild += paint!!.measureText(srcText[end - fillCount].toString()).toInt()
            }
            return fillCount
        }
    }


    /**
     * Produces the text to display: trimmed, with long newline runs collapsed, and kept whole if
     * it fits maxLines at textWidth. Otherwise, or when withEllipsize is true, it is cut to
     * ellipsizedMaxLines (or to the text's own line count if that is smaller) with suffix
     * appended.
     */
    fun buildEllipsizedText(text: String,
                            maxLines: Int,
                            ellipsizedMaxLines: Int,
                            suffix: String,
                            suffixColor: Int,
                            textWidth: Int,
                            view: TextView,
                            withEllipsize: Boolean = false): SpannableString {
        if (PatchProxy.isSupport(arrayOf(text, maxLines, ellipsizedMaxLines, suffix, suffixColor, textWidth, view, (if (withEllipsize) 1 else 0).toByte()), this, changeQuickRedirect, false, 8308, arrayOf(String::class.java, Integer.TYPE, Integer.TYPE, String::class.java, Integer.TYPE, Integer.TYPE, TextView::class.java, java.lang.Boolean.TYPE), SpannableString::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(text, maxLines, ellipsizedMaxLines, suffix, suffixColor, textWidth, view, (if (withEllipsize) 1 else 0).toByte()), this, changeQuickRedirect, false, 8308, arrayOf(String::class.java, Integer.TYPE, Integer.TYPE, String::class.java, Integer.TYPE, Integer.TYPE, TextView::class.java, java.lang.Boolean.TYPE), SpannableString::class.java) as SpannableString
        } else {
            // Example: "a\n\n\n\nb " becomes "a\n\nb" after trimming and collapsing.
            val content =
            text.trim().replace(NEWLINES_REGEX, "\n\n")
            val lines = countLines(content, view, textWidth)
            val displayContent: SpannableString
            if(lines > maxLines || withEllipsize) {
                // Lines are counted on the normalised content, so the maxLines comparison matches
                // what will be displayed.
                val truncatedLines = truncateToLines(Math.min(ellipsizedMaxLines, lines), content, suffix, textWidth, view)
                displayContent = SpannableString(truncatedLines);
                // The span covers the last suffix.length characters, which relies on every return
                // path of truncateToLines ending in suffix.
                displayContent.setSpan(ForegroundColorSpan(suffixColor), displayContent.length - suffix.length, displayContent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                displayContent = SpannableString(content)
            }
            return displayContent
        }
    }

    /**
     * Returns text cut so that it plus suffix takes exactly lineLimit lines, or suffix alone when
     * no such prefix is found. It starts at the offset where line lineLimit ends in the full
     * layout. For an end offset of 40 it then tries 40, 39, 38 and fewer characters plus suffix,
     * building one StaticLayout per try.
     */
    private fun truncateToLines(lineLimit: Int,
                                  text: String,
                                  suffix: String,
                                  textWidth: Int,
                                  view: TextView): String {
        if (PatchProxy.isSupport(arrayOf(lineLimit, text, suffix, textWidth, view), this, changeQuickRedirect, false, 8309, arrayOf(Integer.TYPE, String::class.java, String::class.java, Integer.TYPE, TextView::class.java), String::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(lineLimit, text, suffix, textWidth, view), this, changeQuickRedirect, false, 8309, arrayOf(Integer.TYPE, String::class.java, String::class.java, Integer.TYPE, TextView::class.java), String::class.java) as String
        } else {
            val layout = createStaticLayout(text, view, textWidth)
            val ideaEndIndex = layout.getLineEnd(lineLimit - 1)
            // A negative end offset leaves no prefix to keep, so only the suffix is returned.
            if(ideaEndIndex < 0) {
                return suffix
            }
            // 从第 lineLimit 行末尾逐字回退，直到拼上后缀后恰好为 lineLimit 行
            var reduceNum = 0
            for(i in ideaEndIndex downTo 0) {
                val subText = text.take(ideaEndIndex - reduceNum) + suffix
                val newLineNum = countLines(subText, view, textWidth)
                if(newLineNum == lineLimit) {
                    return subText
                }
                reduceNum++
            }
            return suffix
        }
    }
}
