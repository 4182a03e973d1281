/*
 * Turns the selected report reasons into the string fields of FeedbackParams. Each selected reason
 * goes by its exact title to a branch that reads only the matching part of the NewsFeedbackModel,
 * and that branch does nothing when that part is null. Matched words and other reasons are
 * collected during the loop and written into the params after it.
 */
package com.ss.android.caijing.breadfinance.newsdetail.comment.util

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.newsdetail.report.NewsFeedbackModel
import com.ss.android.caijing.breadfinance.newsdetail.ui.report.ReportReason
import org.json.JSONArray

object FeedbackRequestBuilder {
    var changeQuickRedirect: ChangeQuickRedirect?= null

    fun buildFeedback(reasonList: MutableList<ReportReason>, feedbackModel: NewsFeedbackModel): FeedbackParams {
        // When a patch is installed in changeQuickRedirect, PatchProxy runs it in place of this
        // body and its result is returned.
        if (PatchProxy.isSupport(arrayOf(reasonList, feedbackModel), this, changeQuickRedirect, false, 5405,
                arrayOf(MutableList::class.java, NewsFeedbackModel::class.java), FeedbackParams::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(reasonList, feedbackModel), this, changeQuickRedirect,
                false, 5405, arrayOf(MutableList::class.java, NewsFeedbackModel::class.java),
                FeedbackParams::class.java) as FeedbackParams
        }
        val params = FeedbackParams()

        val otherReasonList = arrayListOf<String>()
        val filterWordsArray = JSONArray()
        reasonList.forEach {
            // Reasons that are unselected or have any other title add nothing to the params.
            if (it.title == "sentiment" && it.isSelected) {
                feedbackModel.sentiment?.apply {
                    // The value is inverted: a model sentiment of 0 sends "1", and any other value
                    // sends "0".
                    if (sentiment == 0) {
                        params.sentimentValue = "1"
                    } else {
                        params.sentimentValue = "0"
                    }
                }
            } else if (it.title == "dislike" && it.isSelected) {
                feedbackModel.dislike?.apply {
                    // Here it is still the outer reason, since apply binds the model part to this,
                    // so only words whose word_str equals the reason's detail are kept.
                    filter_words.forEach { word ->
                        if (word.word_str == it.detail)filterWordsArray.put(word.toJson())
                    }
                }
            } else if (it.title == "report" && it.isSelected) {
                feedbackModel.report?.apply {
                    if (it.children.isNotEmpty()) {
                        it.children.forEach { report_item ->
                            if (report_item.title == "dis") {
                                // With several "dis" children, the last summary wins.
                                params.dislikeText = report_item.summary
                            } else {
                                otherReasonList.add(report_item.detail)
                            }
                        }
                    }
                }

            }
        }
        // filterJson stays the empty default, not "[]", when no word matched.
        if (filterWordsArray.length() > 0) {
            val filterWords = filterWordsArray.toString()
            params.filterJson = filterWords
        }
        // Children with details "a" and "b" give "a|b"; with no such children the result is an
        // empty string.
        params.otherReasons = otherReasonList.joinToString(separator = "|", transform = { it })

        return params
    }

    class FeedbackParams(var filterJson:String = "",
                              var otherReasons: String = "",
                              var dislikeText:String = "",
                              var sentimentValue:String = "") {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect?= null
        }
    }
}
