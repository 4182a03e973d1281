/*
 * Runs a screen for writing a short post in one forum. It puts a coloured '#name# ' tag and a
 * matching RichContent link into the editor, lets the user attach at most one picture through the
 * media chooser, and hands the text, picture and link to UgcPostPresenter.submitPost. forumName,
 * forumId, thumbImage and richContent are the shared state: the text watcher, the remove button
 * and onActivityResult change them, and updatePostButtonState reads the text and thumbImage to
 * enable or grey out the post button. showPosting runs before a submit, and showError and
 * onPostSuccess both end with hidePosting. Every method except getLayoutId first asks PatchProxy
 * about changeQuickRedirect; if a redirect is supported, it dispatches there and skips its own
 * body.
 */
package com.ss.android.caijing.breadfinance.pgc.post

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.support.constraint.Group
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.mediachooser.MediaChooserLauncher
import com.bytedance.mediachooser.common.IAttachmentList
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.caijing.breadapi.response.feeds.Article
import com.ss.android.caijing.breadapi.response.pgc.MTTThumbImg
import com.ss.android.caijing.breadapi.response.pgc.PgcMedia
import com.ss.android.caijing.breadapi.response.pgc.UGCPostResponse
import com.ss.android.caijing.breadfinance.R
import com.ss.android.caijing.breadfinance.account.AccountManager
import com.ss.android.caijing.breadfinance.base.BaseLoadingFragment
import com.ss.android.caijing.breadfinance.common.preview.ThumbPreviewActivity
import com.ss.android.caijing.breadfinance.setThrottledClickListener
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast
import com.ss.android.caijing.breadfinance.uiwidgets.utils.AnimatorUtils
import com.ss.android.caijing.breadfinance.utils.FileUtils
import com.ss.android.caijing.stock.imageloader.ImageLoader2
import com.ss.android.richtext.model.Link
import com.ss.android.richtext.model.RichContent
import io.realm.RealmList
import org.greenrobot.eventbus.EventBus

/**
 * Implements UgcPostView, so fillForumTag, showError and onPostSuccess are this screen's view
 * callbacks. The post click handler reaches the presenter built in createPresenter through the
 * inherited presenter property.
 */
class UgcPostFragment : BaseLoadingFragment<UgcPostPresenter>(), UgcPostView {

    // 相关View
    private lateinit var tvDismiss: View
    private lateinit var tvPost: TextView
    private lateinit var editTextContent: EditText
    /**
     * Shows '-N' when the text is N characters over 2000 and is empty otherwise. The post click
     * handler refuses to submit while it is non-empty.
     */
    private lateinit var exceededWordCount: TextView
    /**
     * groupAddPicture and groupPickedPicture are switched as a pair, so after a pick or a removal
     * exactly one of them is visible.
     */
    private lateinit var groupAddPicture: Group
    private lateinit var groupPickedPicture: Group
    private lateinit var btnAddPicture: View
    private lateinit var btnRemovePicture: View
    private lateinit var pickedPicture: ImageView
    /**
     * Shown together with the spinning ivPosting while a submit is in flight. Only showPosting and
     * hidePosting change it.
     */
    private lateinit var groupPosting: Group
    private lateinit var ivPosting: ImageView

    // Data
    private var forumName: String = ""
    /**
     * Read from the 'forum_id' param in fillForumTag, with 0 when the param is absent. It is sent
     * with the post and built into the tag link.
     */
    private var forumId: Long = 0L
    /**
     * The single attached picture, as a local file path plus its pixel size, or null. While it is
     * non-null, the post button stays enabled even when the text is blank.
     */
    private var thumbImage: MTTThumbImg? = null
    /**
     * Holds the one forum-tag link while the tag is intact. The text watcher sets it to null once
     * the tag is broken and never restores it, so submitPost and the local Article then receive
     * null.
     */
    private var richContent: RichContent? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_ugc_post
    }

    /**
     * Builds the presenter from the given context. The post click handler later calls submitPost
     * on it.
     */
    override fun createPresenter(context: Context): UgcPostPresenter {
        if (PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 6007, arrayOf(Context::class.java), UgcPostPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeQuickRedirect, false, 6007, arrayOf(Context::class.java), UgcPostPresenter::class.java) as UgcPostPresenter
        }
        return UgcPostPresenter(context)
    }

    /**
     * Runs the base binding first, then looks up each view by id. These lateinit fields must be
     * set before bindListeners or any callback touches them, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun bindViews(parent: View) {
        if (PatchProxy.isSupport(arrayOf(parent), this, changeQuickRedirect, false, 6008, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(parent), this, changeQuickRedirect, false, 6008, arrayOf(View::class.java), Void.TYPE)
            return
        }
        super.bindViews(parent)
        btnAddPicture = parent.findViewById(R.id.add_picture) as View
        groupAddPicture = parent.findViewById(R.id.group_add_picture) as Group
        btnRemovePicture = parent.findViewById(R.id.remove_picture) as View
        groupPickedPicture = parent.findViewById(R.id.group_picked_picture) as Group
        pickedPicture = parent.findViewById(R.id.picked_picture) as ImageView
        tvDismiss = parent.findViewById(R.id.tv_cancel) as View
        tvPost = parent.findViewById(R.id.tv_post) as TextView
        editTextContent = parent.findViewById(R.id.content) as EditText
        exceededWordCount = parent.findViewById(R.id.tv_exceeded_word_count) as TextView
        groupPosting = parent.findViewById(R.id.group_posting) as Group
        ivPosting = parent.findViewById(R.id.iv_circle) as ImageView
    }

    /**
     * Does nothing beyond the redirect check. The forum data is read in fillForumTag instead.
     */
    override fun initData(contentView: View, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(contentView, savedInstanceState), this, changeQuickRedirect, false, 6009, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(contentView, savedInstanceState), this, changeQuickRedirect, false, 6009, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
    }

    /**
     * Reads the forum id and name from the params and appends the tag to the editor. For the name
     * "abc" the appended text is "#abc# " (6 chars). The colour span covers indices 0 to 5, the
     * tag plus its trailing space, while the Link covers start 0 with length 5, without the space.
     */
    override fun fillForumTag() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6010, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6010, arrayOf(), Void.TYPE)
            return
        }
        forumId = getLongParam("forum_id", 0L)
        forumName = getStringParam("forum_name", "")
        val tag = SpannableString("#${forumName}# ")
        tag.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.bg_light_blue_406599)), 0, forumName.length + 2 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val content = RichContent()
        val link = Link()
        link.start = 0
        link.length = forumName.length + 2
        link.type = 2
        link.text = "#${forumName}#"
        link.link = "snssdk1913://native/topic?forum_id=${forumId}&forum_name=${forumName}"
        // The list holds only this link, so richContent describes nothing but the tag.
        content.links = listOf(link)
        richContent = content
        // The text watcher and the span watcher both measure the tag from index 0 and use
        // forumName.length, so forumName must already be set when they run.
        editTextContent.append(tag)
    }

    /**
     * Wires the cancel, post, add-picture and remove-picture buttons, then the span watcher and
     * the text watcher. attachSpanWatcher sizes its span from forumName, so the span covers the
     * tag only if fillForumTag has already run.
     */
    override fun bindListeners(view: View?) {
        if (PatchProxy.isSupport(arrayOf(view), this, changeQuickRedirect, false, 6011, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view), this, changeQuickRedirect, false, 6011, arrayOf(View::class.java), Void.TYPE)
            return
        }
        tvDismiss.setOnClickListener {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 6022, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 6022, arrayOf(View::class.java), Void.TYPE)
                return@setOnClickListener
            }
            // Cancelling finishes the host activity directly, with no confirmation and no submit.
            activity?.finish()
        }
        // the post listener is only attached when the button is enabled at bind time
        tvPost.takeIf { it.isEnabled }?.setThrottledClickListener {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 6023, arrayOf(TextView::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 6023, arrayOf(TextView::class.java), Void.TYPE)
                return@setThrottledClickListener
            }
            // exceededWordCount is non-empty only while the text is over 2000 characters. In that
            // case the click ends here with a toast, and the button keeps its state.
            if (exceededWordCount.text != "") {
                CenterToast.showToast(context, context.getString(R.string.ugc_words_exceed_limit))
                return@setThrottledClickListener
            }
            // Disables the button and starts the spinner before the request. showError and
            // onPostSuccess undo this through hidePosting.
            showPosting()
            // Sends the whole editor text, tag included, along with the picture (or null) and the
            // tag link (or null once the tag was broken).
            presenter.submitPost(forumId, editTextContent.text.toString(), thumbImage, richContent)
        }
        btnAddPicture.setThrottledClickListener {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 6024, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 6024, arrayOf(View::class.java), Void.TYPE)
                return@setThrottledClickListener
            }
            // Opens the chooser limited to one image, with request code 2; onActivityResult
            // handles the result under that same code. The safe cast passes null when the context
            // is not an Activity.
            MediaChooserLauncher.getInstance().createChooser(context as? Activity, "//mediachooser/chooser").maxImageCount(1).start(2)
        }
        btnRemovePicture.setOnClickListener {
            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 6025, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 6025, arrayOf(View::class.java), Void.TYPE)
                return@setOnClickListener
            }
            // Undoes a pick: the add button shows again and thumbImage is cleared. The post button
            // then turns grey if the text is also blank.
            groupPickedPicture.visibility = View.GONE
            groupAddPicture.visibility = View.VISIBLE
            thumbImage = null
            this.updatePostButtonState()
        }
        attachSpanWatcher()
        editTextContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (PatchProxy.isSupport(arrayOf(s), this, changeQuickRedirect, false, 6026, arrayOf(Editable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(s), this, changeQuickRedirect, false, 6026, arrayOf(Editable::class.java), Void.TYPE)
                    return
                }
                val text = editTextContent.text.toString()
                // While the tag is there (richContent set), it counts as intact only while the
                // character right after its closing '#' is a space. If that space is deleted or
                // something is typed into the tag, the first forumName.length + 2 characters are
                // dropped and richContent is cleared, so no link is sent. For forum "abc", "#abc#x"
                // becomes "x". "#abc" is too short, so getOrElse yields 'a' and the text becomes
                // empty. Text typed after that is the user's own, even when it starts with '#'.
                if (richContent != null && text.startsWith("#") && text.getOrElse(forumName.length + 2) { 'a' } != ' ') {
                    // setText runs afterTextChanged again before richContent is cleared on the
                    // next line. So the nested pass still treats the tag as present and checks the
                    // shortened text the same way.
                    editTextContent.setText(text.drop(forumName.length + 2))
                    richContent = null
                }
                // 2000 characters is the limit, and the tag counts toward it. For 2015 characters
                // the label reads "-15".
                if (text.length > 2000) {
                    exceededWordCount.text = "-${text.length - 2000}"
                } else {
                    exceededWordCount.text = ""
                }
                // 更新发送状态
                this@UgcPostFragment.updatePostButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Acts only on request code 2 with RESULT_OK. It stores the chosen file path together with its
     * size, which it gets by decoding only the bounds. Every result, a cancelled one too, ends
     * with updatePostButtonState.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.isSupport(arrayOf(Integer.valueOf(requestCode), Integer.valueOf(resultCode), data), this, changeQuickRedirect, false, 6012, arrayOf(Integer.TYPE, Integer.TYPE, Intent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(Integer.valueOf(requestCode), Integer.valueOf(resultCode), data), this, changeQuickRedirect, false, 6012, arrayOf(Integer.TYPE, Integer.TYPE, Intent::class.java), Void.TYPE)
            return
        }
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                2 -> {
                    val list = data?.getSerializableExtra("media_attachment_list") as? IAttachmentList
                    // Uses only the first attachment, which matches maxImageCount(1). A missing
                    // extra or an empty list leaves the picture state unchanged.
                    val attachment = list?.allAttachments?.firstOrNull()
                    if (attachment != null) {
                        groupAddPicture.visibility = View.GONE
                        groupPickedPicture.visibility = View.VISIBLE
                        val opt = BitmapFactory.Options()
                        // With inJustDecodeBounds set, BitmapFactory fills outWidth and outHeight
                        // without allocating pixels, so only the size is read here.
                        opt.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(attachment.getAttachmentPath(), opt)
                        val image = MTTThumbImg()
                        // Stores the raw file path. FileUtils.toFileUriString converts it only
                        // where it is previewed or copied into the Article.
                        image.setUrl(attachment.getAttachmentPath())
                        image.setWidth(opt.outWidth)
                        image.setHeight(opt.outHeight)
                        thumbImage = image

                        ImageLoader2.getInstance().display(attachment.getAttachmentPath(), pickedPicture)
                        // The preview reads thumbImage when it is tapped, not the path picked
                        // here, and always opens at index 0 of a one-item list.
                        pickedPicture.setOnClickListener {
                            if (PatchProxy.isSupport(arrayOf(it), this, changeQuickRedirect, false, 6027, arrayOf(View::class.java), Void.TYPE)) {
                                PatchProxy.accessDispatch(arrayOf(it), this, changeQuickRedirect, false, 6027, arrayOf(View::class.java), Void.TYPE)
                                return@setOnClickListener
                            }
                            ThumbPreviewActivity.launch(context, listOf(FileUtils.toFileUriString(thumbImage?.getUrl()) ?: ""), 0)
                        }
                    }
                }
            }
        }
        this.updatePostButtonState()
    }

    /**
     * Ignores the code and the message and shows a fixed failure toast. hidePosting then
     * re-enables the button so the user can send again.
     */
    override fun showError(cod: Int, msg: String) {
        if (PatchProxy.isSupport(arrayOf(Integer.valueOf(cod), msg), this, changeQuickRedirect, false, 6013, arrayOf(Integer.TYPE, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(Integer.valueOf(cod), msg), this, changeQuickRedirect, false, 6013, arrayOf(Integer.TYPE, String::class.java), Void.TYPE)
            return
        }
        CenterToast.showToast(context, getString(R.string.ugc_post_failed))
        hidePosting()
    }

    /**
     * Builds a local Article from what is on screen: the id from the response, the publish time in
     * whole seconds, the author from AccountManager, and the picture as both thumbnail and
     * original. It posts the Article on EventBus wrapped in ArticleWrapper, then closes the
     * screen.
     */
    override fun onPostSuccess(result: UGCPostResponse) {
        if (PatchProxy.isSupport(arrayOf(result), this, changeQuickRedirect, false, 6014, arrayOf(UGCPostResponse::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(result), this, changeQuickRedirect, false, 6014, arrayOf(UGCPostResponse::class.java), Void.TYPE)
            return
        }
        val article = Article().apply {
            group_id = result.post_id.toString()
            type = Article.ArticleType.ARTICLE_TYPE_MTT.type
            view_type = Article.ViewType.MTT_NEWS
            // Converts milliseconds to whole seconds as a string; for example, 12345 ms becomes
            // "12".
            publish_time = (System.currentTimeMillis() / 1000).toString()
            format_time = "刚刚"
            // The title is the full editor text, tag included.
            title = editTextContent.text.toString()
            show_type = 1
            // Each image list gets its own MTTThumbImg with the same file URI and size. With no
            // picture, neither list is set here.
            thumbImage?.let { thumb ->
                thumb_image_list = RealmList(MTTThumbImg().apply {
                    setUrl(FileUtils.toFileUriString(thumb.getUrl()))
                    setWidth(thumb.getWidth())
                    setHeight(thumb.getHeight())
                })
                origin_image_list = RealmList(MTTThumbImg().apply {
                    setUrl(FileUtils.toFileUriString(thumb.getUrl()))
                    setWidth(thumb.getWidth())
                    setHeight(thumb.getHeight())
                })
            }
            val media = PgcMedia()
            media.setUid(AccountManager.from(context).getEncryptedUid())
            media.setName(AccountManager.from(context).getUserName())
            media.setLogo(AccountManager.from(context).getAvatarUrl())
            media.set_self(true)
            pgc_media = media
            source = AccountManager.from(context).getUserName()
            // The same richContent that was passed to submitPost, or null if the tag was broken.
            content_rich_span = richContent
        }
        EventBus.getDefault().post(ArticleWrapper(article))
        // Clears the spinner and its animation before the activity finishes.
        hidePosting()
        activity?.finish()
    }

    /**
     * Disables the button only when the text is blank and no picture is attached. The tag text,
     * such as "## " even for an empty name, is never blank, so while the tag is present the button
     * is enabled.
     */
    private fun updatePostButtonState() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6015, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6015, arrayOf(), Void.TYPE)
            return
        }
        if (editTextContent.text.toString().isBlank() && thumbImage == null) {
            tvPost.isEnabled = false
            tvPost.setTextColor(context.resources.getColor(R.color.text_ignore))
            // The shadow is recoloured to match the text. The shadowRadius, shadowDx and shadowDy
            // getters used here exist from API 16, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tvPost.setShadowLayer(tvPost.shadowRadius, tvPost.shadowDx, tvPost.shadowDy, context.resources.getColor(R.color.text_ignore))
            }
        } else {
            tvPost.isEnabled = true
            tvPost.setTextColor(context.resources.getColor(R.color.color_primary))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                tvPost.setShadowLayer(tvPost.shadowRadius, tvPost.shadowDx, tvPost.shadowDy, context.resources.getColor(R.color.color_primary))
            }
        }
    }

    /**
     * Greys out and disables the post button directly, without going through
     * updatePostButtonState. It then shows the spinner; clearAnimation stops any earlier rotation
     * before a new one starts.
     */
    private fun showPosting() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6016, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6016, arrayOf(), Void.TYPE)
            return
        }
        tvPost.isEnabled = false
        tvPost.setTextColor(context.resources.getColor(R.color.text_ignore))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tvPost.setShadowLayer(tvPost.shadowRadius, tvPost.shadowDx, tvPost.shadowDy, context.resources.getColor(R.color.text_ignore))
        }
        groupPosting.visibility = View.VISIBLE
        ivPosting.clearAnimation()
        ivPosting.startAnimation(AnimatorUtils.createRotationAnimation())
    }

    /**
     * Re-enables the button without consulting updatePostButtonState, so the button is enabled
     * afterwards whatever the content. It then hides the spinner and stops its rotation.
     */
    private fun hidePosting() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6017, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6017, arrayOf(), Void.TYPE)
            return
        }
        tvPost.isEnabled = true
        tvPost.setTextColor(context.resources.getColor(R.color.color_primary))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tvPost.setShadowLayer(tvPost.shadowRadius, tvPost.shadowDx, tvPost.shadowDy, context.resources.getColor(R.color.color_primary))
        }
        groupPosting.visibility = View.GONE
        ivPosting.clearAnimation()
    }

    /**
     * Adds a SpanWatcher to the editor text and reacts to the selection spans. When the caret is
     * collapsed at a position below forumName.length + 3, it is moved to the end. For "abc", a
     * caret at positions 0 to 5 jumps to the end, while at 6, just after the space, it stays.
     */
    private fun attachSpanWatcher() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 6018, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeQuickRedirect, false, 6018, arrayOf(), Void.TYPE)
            return
        }
        val spw = object : SpanWatcher {
            override fun onSpanAdded(text: Spannable?, what: Any?, start: Int, end: Int) {
            }

            override fun onSpanChanged(text: Spannable?, what: Any?, ostart: Int, oend: Int, nstart: Int, nend: Int) {
                if (PatchProxy.isSupport(arrayOf(text, what, Integer.valueOf(ostart), Integer.valueOf(oend), Integer.valueOf(nstart), Integer.valueOf(nend)), this, changeQuickRedirect, false, 6021, arrayOf(Spannable::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(text, what, Integer.valueOf(ostart), Integer.valueOf(oend), Integer.valueOf(nstart), Integer.valueOf(nend)), this, changeQuickRedirect, false, 6021, arrayOf(Spannable::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE), Void.TYPE)
                } else {
                    // keep the cursor out of the forum tag
                    if ((what == Selection.SELECTION_START || what == Selection.SELECTION_END) && nend < forumName.length + 3 && nstart == nend) {
                        // If the text has no '#' at all, the caret is left where it is.
                        if (editTextContent.text.contains("#")) {
                            editTextContent.setSelection(editTextContent.text.length)
                        }
                    }
                }
            }

            override fun onSpanRemoved(text: Spannable?, what: Any?, start: Int, end: Int) {
            }
        }
        // Places the span with SPAN_INCLUSIVE_EXCLUSIVE over the first forumName.length + 2
        // characters. For "abc" that range is 0 to 5.
        editTextContent.text.setSpan(spw, 0, forumName.length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    /**
     * A single field shared by all instances. Every PatchProxy call in this class, including those
     * inside the listeners, receives it.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
