/*
 * Shows text built from a plain string plus an optional RichContent: it turns links into
 * TouchableSpans, parses emoji, and cuts long text to a line limit with a suffix that can be
 * tapped. The rich setText overload stores state taken from the config (layout, line counts, link
 * type, flags) and then passes the text to the two-argument setText, which reads that state to
 * decide whether to truncate. Those fields must therefore be set before the text reaches it. On
 * touch, presses on spans go to the link movement method, while touches on plain text pass through
 * unless a click or long-click listener is set.
 */
package com.ss.android.richtext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ss.android.caijing.breadfinance.uiwidgets.utils.TextViewUtil;
import com.ss.android.emoji.utils.EmojiUtils;
import com.ss.android.richtext.link.TouchLinkMovementMehtod;
import com.ss.android.richtext.link.TouchableSpan;
import com.ss.android.richtext.model.Link;
import com.ss.android.richtext.model.RichContent;
import com.ss.android.richtext.model.RichContentOptions;
import com.ss.android.richtext.spandealer.SpanDealerFactory;
import com.ss.android.richtext.ui.MultiLineCenterSSImageSpan;
import com.ss.android.richtext.utils.ContentRichSpanUtils;

@SuppressLint({"AppCompatCustomView"})
public class TTRichTextView extends AppCompatTextView {
    private CharSequence mContent;
    // Set by performLongClick after a handled long click, so the following ACTION_UP is swallowed
    // instead of also producing a tap.
    private boolean mDiscardActionUp = false;
    private OnDealedSpanListener mDealSpanListener;
    // Lines kept when truncating if mMaxLines is larger. It starts at 6 and is replaced by any
    // positive value from a config or from setDefaultLines.
    private int mDefaultLines = 6;
    private IDefaultClickListener mListener;
    // Line count of mLayout. It is compared with mMaxLines to decide truncation and bounds the
    // loop in processExternalLink.
    private int mLineCount;
    // Layout of the full converted content, either taken from the config or built by mInterceptor.
    // Truncation reads line starts and ends from it, so it has to match the text being set.
    private StaticLayout mLayout;
    private int mLinkType;
    private boolean mIsClickableForNotRichText = false;
    private boolean mIsLongClickableForNotRichText = false;
    private boolean mJustEllipsize;
    // Line limit kept by this class; 0 means no limit, and the TextView's own max lines is set
    // only when this is positive.
    private int mMaxLines = 0;
    private OnEllipsisTextClickListener mOnEllipsisTextClickListener;
    private CharSequence mOriginContent;
    private RichContent mRichContent;
    private boolean mProcessLinkSpan;
    private boolean mQuanwenMode = true;
    private boolean mIsLinkClickable = true;
    // Forwards a tap on the ellipsis suffix span to mOnEllipsisTextClickListener, if one is set.
    private TouchableSpan.ITouchableSpanClick mEllipsisClick = new TouchableSpan.ITouchableSpanClick() {

        @Override // com.ss.android.richtext.link.TouchableSpan.ITouchableSpanClick
        public void onSpanClick(String str) {
            if (TTRichTextView.this.mOnEllipsisTextClickListener != null) {
                TTRichTextView.this.mOnEllipsisTextClickListener.onEllipsisClick();
            }
        }
    };
    // Measures the converted content with a StaticLayout and records its line count so that the
    // later setText can truncate. It runs only when the rich content is non-empty and a config
    // exists.
    private TTRichTextView.SetTextInterceptor mInterceptor = new TTRichTextView.SetTextInterceptor() {

        @Override // com.ss.android.richtext.TTRichTextView.SetTextInterceptor
        public void onSetText(CharSequence charSequence, RichContent richContent, TTRichTextViewConfig tTRichTextViewConfig) {
            // Uses the config's expected width when positive, otherwise the measured width, which
            // is 0 if the view has not been measured yet.
            TTRichTextView.this.mLayout = TextViewUtil.createStaticLayout(TTRichTextView.this.mContent, TTRichTextView.this,
                    tTRichTextViewConfig.getExpectedWidth() > 0 ? tTRichTextViewConfig.getExpectedWidth() : TTRichTextView.this.getMeasuredWidth());
            TTRichTextView.this.mRichContent = richContent;
            TTRichTextView.this.mLineCount = TTRichTextView.this.mLayout.getLineCount();
            TTRichTextView.this.mDefaultLines = tTRichTextViewConfig.getDefaultLines() > 0 ? tTRichTextViewConfig.getDefaultLines() : TTRichTextView.this.mDefaultLines;
        }
    };

    public StaticLayout getmLayout() {
        return this.mLayout;
    }

    public TTRichTextView(Context context) {
        this(context, null);
    }

    public TTRichTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TTRichTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Below SDK 19 a TTRichOnTouchListener is also attached to handle span presses; the
        // movement method is set on every version.
        if (Build.VERSION.SDK_INT < 19) {
            setOnTouchListener(new TTRichOnTouchListener(this));
        }
        setMovementMethod(TouchLinkMovementMehtod.getInstance());
    }

    // Decides who consumes a touch by first looking up the TouchableSpan under the event; any
    // failure in that lookup counts as no span.
    @Override // android.widget.TextView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        TouchableSpan touchableSpan;
        try {
            if (getText() instanceof Spannable) {
                touchableSpan = TouchLinkMovementMehtod.getPressedSpan(this, (Spannable) getText(), motionEvent);
            } else {
                touchableSpan = null;
            }
        } catch (Exception unused) {
            touchableSpan = null;
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down on a span goes through the default TextView path only when links are
                // clickable. Returning false otherwise lets the touch reach the parent.
                if (touchableSpan != null) {
                    if (!this.mIsLinkClickable) {
                        return false;
                    }
                    return super.onTouchEvent(motionEvent);
                } else if (this.mIsClickableForNotRichText || this.mIsLongClickableForNotRichText) {
                    super.onTouchEvent(motionEvent);
                    return true;
                } else {
                    return false;
                }
            case MotionEvent.ACTION_UP:
                // Swallows the up that ends a handled long click and clears the flag, so later
                // taps act normally.
                if (this.mDiscardActionUp) {
                    this.mDiscardActionUp = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(motionEvent);
    }

    // Records a successful long click so onTouchEvent discards the matching ACTION_UP.
    public boolean performLongClick() {
        boolean performLongClick = super.performLongClick();
        if (performLongClick) {
            this.mDiscardActionUp = true;
        }
        return performLongClick;
    }

    // Also records whether a listener is present; onTouchEvent uses this to decide whether to
    // consume downs on text without spans.
    public void setOnLongClickListener(@Nullable OnLongClickListener onLongClickListener) {
        super.setOnLongClickListener(onLongClickListener);
        this.mIsLongClickableForNotRichText = onLongClickListener != null;
    }

    // Also records whether a listener is present; onTouchEvent uses this to decide whether to
    // consume downs on text without spans.
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        this.mIsClickableForNotRichText = onClickListener != null;
    }

    // Re-parses emoji in the current text only when the size actually changes, so the emoji images
    // match the new size.
    public void setTextSize(int unit, float size) {
        float textSize = getTextSize();
        super.setTextSize(unit, size);
        if (textSize != getTextSize()) {
            setText(EmojiUtils.parseEmoji(getContext(), getText(), getTextSize(), true));
        }
    }

    // Convenience overload that turns on rich-content processing and uses external link type 2.
    // The other config values keep their defaults, including clickable links.
    public void setText(CharSequence charSequence, RichContent richContent, IDefaultClickListener iDefaultClickListener) {
        setText(charSequence, richContent, new TTRichTextViewConfig().setProcessRichContent(true).setExternalLinkType(2), iDefaultClickListener);
    }

    // Empty text with no shown links clears the view. Otherwise the raw text and config values are
    // stored, the text and rich content are converted to display form, the layout is rebuilt, span
    // handlers run when enabled, and the emoji-parsed result goes to the two-argument setText,
    // which may truncate it.
    public void setText(CharSequence charSequence, RichContent richContent, TTRichTextViewConfig tTRichTextViewConfig, IDefaultClickListener iDefaultClickListener) {
        if (!TextUtils.isEmpty(charSequence) || (richContent != null && !richContent.isLinkShowedEmpty())) {
            this.mContent = charSequence;
            this.mOriginContent = charSequence;
            this.mRichContent = richContent;
            // A null config leaves no layout and a line count of 6, so the truncation branch of
            // setText(CharSequence, BufferType) is not taken.
            this.mLayout = tTRichTextViewConfig != null ? tTRichTextViewConfig.getStaticLayout() : null;
            this.mListener = iDefaultClickListener;
            this.mLineCount = tTRichTextViewConfig != null ? tTRichTextViewConfig.getLineCount() : 6;
            this.mDefaultLines = (tTRichTextViewConfig == null || tTRichTextViewConfig.getDefaultLines() <= 0) ? this.mDefaultLines : tTRichTextViewConfig.getDefaultLines();
            boolean justEllipsize = false;
            this.mProcessLinkSpan = tTRichTextViewConfig != null && tTRichTextViewConfig.isProcessRichContent();
            if (tTRichTextViewConfig != null && tTRichTextViewConfig.isJustEllipsize()) {
                justEllipsize = true;
            }
            this.mJustEllipsize = justEllipsize;
            // Without a config links are not clickable, while a fresh config defaults to
            // clickable.
            this.mIsLinkClickable = tTRichTextViewConfig != null && tTRichTextViewConfig.getIsLinkClickable();
            // Without rich content the raw text goes straight to emoji parsing, and mLinkType
            // keeps its previous value.
            if (richContent == null) {
                setText(EmojiUtils.parseEmoji(getContext(), this.mContent, getTextSize(), true));
            } else {
                // Only links of type 3 receive the config's send-click flag; other link types are
                // left as they are.
                if (!richContent.isEmpty() && tTRichTextViewConfig != null) {
                    for (Link link : richContent.getLinks()) {
                        if (link.getType() == 3) {
                            link.setSendClickEvent(tTRichTextViewConfig.isSendClickSpanEvent());
                        }
                    }
                }
                // The external link type falls back to 2 when the config is missing or gives 0 or
                // less.
                this.mLinkType = (tTRichTextViewConfig == null || tTRichTextViewConfig.getExternalLinkType() <= 0) ? 2 : tTRichTextViewConfig.getExternalLinkType();
                this.mContent = ContentRichSpanUtils.convertToShow(charSequence, richContent, this.mLinkType);
                // This replaces mLayout and mLineCount taken from the config with values measured
                // from the converted content. When the rich content is empty, the config's values
                // stay.
                if (!richContent.isEmpty() && this.mInterceptor != null && tTRichTextViewConfig != null) {
                    this.mInterceptor.onSetText(this.mContent, richContent, tTRichTextViewConfig);
                }
                SpannableString spannable = SpannableString.valueOf(this.mContent);
                if (this.mProcessLinkSpan) {
                    SpanDealerFactory.inst().dealSpans(spannable, richContent, tTRichTextViewConfig != null ? tTRichTextViewConfig.getRichContentOptions() : null, iDefaultClickListener);
                }
                // The deal-span listener sees the spannable only when span processing is on, and
                // only after the span dealers have run.
                if (this.mProcessLinkSpan && this.mDealSpanListener != null) {
                    this.mDealSpanListener.OnDealSpan(spannable);
                }
                setText(EmojiUtils.parseEmoji(getContext(), spannable, getTextSize(), true));
            }
        } else {
            super.setText("");
        }
    }

    // Performs the same state setup and conversion as the rich setText but returns the
    // emoji-parsed spannable instead of showing it. When richContent is null it still sets the
    // text on the view, and for empty input it clears the view; both cases return null. Unlike
    // setText, it leaves mIsLinkClickable unchanged.
    public SpannableString getRichContent(CharSequence charSequence, RichContent richContent, TTRichTextViewConfig tTRichTextViewConfig, IDefaultClickListener iDefaultClickListener) {
        boolean justEllipsize = false;
        if (!TextUtils.isEmpty(charSequence) || (richContent != null && !richContent.isLinkShowedEmpty())) {
            this.mContent = charSequence;
            this.mOriginContent = charSequence;
            this.mRichContent = richContent;
            this.mLayout = tTRichTextViewConfig != null ? tTRichTextViewConfig.getStaticLayout() : null;
            this.mListener = iDefaultClickListener;
            this.mLineCount = tTRichTextViewConfig != null ? tTRichTextViewConfig.getLineCount() : 6;
            this.mDefaultLines = (tTRichTextViewConfig == null || tTRichTextViewConfig.getDefaultLines() <= 0) ? this.mDefaultLines : tTRichTextViewConfig.getDefaultLines();
            this.mProcessLinkSpan = tTRichTextViewConfig != null && tTRichTextViewConfig.isProcessRichContent();
            if (tTRichTextViewConfig != null && tTRichTextViewConfig.isJustEllipsize()) {
                justEllipsize = true;
            }
            this.mJustEllipsize = justEllipsize;
            if (richContent == null) {
                setText(EmojiUtils.parseEmoji(getContext(), this.mContent, getTextSize(), true));
            } else {
                if (!richContent.isEmpty() && tTRichTextViewConfig != null) {
                    for (Link link : richContent.getLinks()) {
                        if (link.getType() == 3) {
                            link.setSendClickEvent(tTRichTextViewConfig.isSendClickSpanEvent());
                        }
                    }
                }
                this.mLinkType = (tTRichTextViewConfig == null || tTRichTextViewConfig.getExternalLinkType() <= 0) ? 2 : tTRichTextViewConfig.getExternalLinkType();
                this.mContent = ContentRichSpanUtils.convertToShow(charSequence, richContent, this.mLinkType);
                if (!richContent.isEmpty() && this.mInterceptor != null && tTRichTextViewConfig != null) {
                    this.mInterceptor.onSetText(this.mContent, richContent, tTRichTextViewConfig);
                }
                SpannableString spannable = SpannableString.valueOf(this.mContent);
                if (this.mProcessLinkSpan) {
                    SpanDealerFactory.inst().dealSpans(spannable, richContent, tTRichTextViewConfig != null ? tTRichTextViewConfig.getRichContentOptions() : null, iDefaultClickListener);
                }
                if (this.mProcessLinkSpan && this.mDealSpanListener != null) {
                    this.mDealSpanListener.OnDealSpan(spannable);
                }
                return EmojiUtils.parseEmoji(getContext(), spannable, getTextSize(), true);
            }
        } else {
            super.setText("");
        }
        return null;
    }

    // Every setText call ends here. When the stored layout has more lines than mMaxLines and
    // suffix mode is on, the text is cut to the kept lines with a suffix appended. Otherwise, or
    // on any exception, the text is set as given, with an end ellipsis when mMaxLines is positive.
    public void setText(CharSequence charSequence, TextView.BufferType bufferType) {
        try {
            processExternalLink(charSequence, this.mLinkType);
            // Truncation needs a positive mMaxLines, a stored layout, more measured lines than the
            // limit, and mQuanwenMode. Offsets come from the stored layout, so they only fit
            // charSequence when both describe the same text.
            if (this.mLineCount > this.mMaxLines && this.mLayout != null && this.mMaxLines > 0 && this.mQuanwenMode) {
                // Keeps the smaller of mMaxLines and mDefaultLines. For example, mMaxLines 8 with
                // 6 default lines keeps 6, and the offsets of line index 5 bound the cut.
                int keptLines = this.mMaxLines > this.mDefaultLines ? this.mDefaultLines : this.mMaxLines;
                int lineEnd = this.mLayout.getLineEnd(keptLines - 1);
                int lineStart = this.mLayout.getLineStart(keptLines - 1);
                int length = charSequence.length();
                // Just-ellipsize mode appends three dots with no click span; otherwise a string
                // resource is appended and made tappable.
                String suffix = this.mJustEllipsize ? "..." : getContext().getString(R.string.richtext_u11_ellipsize_text);
                // Skips truncation when the kept lines already reach the end of the text or end no
                // further than the suffix length into it.
                if (lineEnd < length && lineEnd - suffix.length() > 0 && lineStart >= 0) {
                    // The cut point is lineEnd minus the count TextViewUtil.countFittingChars
                    // gives for the suffix on the last kept line at the layout width. It is then
                    // clamped to the range of the text.
                    int countFittingChars = lineEnd - TextViewUtil.countFittingChars(getPaint(), suffix, charSequence, lineStart, lineEnd, this.mLayout.getWidth(), 2.0f);
                    if (countFittingChars < 0) {
                        countFittingChars = 0;
                    } else if (countFittingChars > charSequence.length()) {
                        countFittingChars = charSequence.length();
                    }
                    charSequence = charSequence.subSequence(0, countFittingChars);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
                    spannableStringBuilder.append(suffix);
                    if (!this.mJustEllipsize) {
                        // The span gets an empty link, the normal and pressed color resources, and
                        // mListener, plus mEllipsisClick so taps reach the ellipsis listener.
                        TouchableSpan touchableSpan = new TouchableSpan("", null, getResources().getColor(R.color.ssxinzi5), getResources().getColor(R.color.ssxinzi5_press), this.mListener);
                        touchableSpan.addSpanClickListener(this.mEllipsisClick);
                        // The click span covers only the last two characters of the suffix.
                        spannableStringBuilder.setSpan(touchableSpan, spannableStringBuilder.length() - 2, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    super.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                    setMovementMethod(TouchLinkMovementMehtod.getInstance());
                    return;
                }
            }
        } catch (Exception unused) {
        }
        // In this path the platform ellipsis does the cutting. super.setMaxLines is called because
        // this class's setMaxLines override only stores mMaxLines.
        if (!TextUtils.isEmpty(charSequence) && this.mMaxLines > 0) {
            setEllipsize(TextUtils.TruncateAt.END);
            super.setMaxLines(this.mMaxLines);
        }
        super.setText(charSequence, bufferType);
        setMovementMethod(TouchLinkMovementMehtod.getInstance());
    }

    // For each stored-layout line whose text starts with the link marker for the given link type,
    // the first MultiLineCenterSSImageSpan on that line gets a zero left margin and is re-attached
    // over just the marker. When charSequence is already a SpannableString, valueOf returns the
    // same object, so these changes land on the text being set. Errors are swallowed so that
    // setText continues.
    private void processExternalLink(CharSequence charSequence, int linkType) {
        String linkMarker;
        if (charSequence != null && (charSequence.length() > 0 || this.mLayout == null)) {
            try {
                SpannableString spannable = SpannableString.valueOf(charSequence);
                linkMarker = ContentRichSpanUtils.getUrlLinkSpan("", linkType).toString();
                for (int line = 0; line < this.mLineCount; line++) {
                    int lineStart = this.mLayout.getLineStart(line);
                    int lineEnd = this.mLayout.getLineEnd(line);
                    int length = charSequence.length();
                    // A line qualifies only if its start and end both lie inside the text, it is
                    // non-empty, and it begins with the marker. A line whose end equals the text
                    // length is never checked.
                    if (lineStart < length && lineEnd < length && lineStart < lineEnd && charSequence.toString().substring(lineStart, lineEnd).indexOf(linkMarker) == 0) {
                        MultiLineCenterSSImageSpan[] multiLineCenterSSImageSpanArr = spannable.getSpans(lineStart, lineEnd, MultiLineCenterSSImageSpan.class);
                        if (multiLineCenterSSImageSpanArr != null && multiLineCenterSSImageSpanArr.length > 0) {
                            multiLineCenterSSImageSpanArr[0].mMarginLeft = 0;
                            spannable.setSpan(multiLineCenterSSImageSpanArr[0], lineStart, lineStart + linkMarker.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    // Stores mMaxLines and requests a new layout; the TextView limit itself is applied on the next
    // setText.
    public void setMaxLines(int maxLines) {
        this.mMaxLines = maxLines;
        requestLayout();
        invalidate();
    }

    // Accepts only values from 1 up to the current mMaxLines, so setMaxLines has to come first;
    // other values are ignored.
    public void setDefaultLines(int defaultLines) {
        if (defaultLines <= this.mMaxLines && defaultLines > 0) {
            this.mDefaultLines = defaultLines;
        }
    }

    public void setOnEllipsisTextClickListener(OnEllipsisTextClickListener onEllipsisTextClickListener) {
        this.mOnEllipsisTextClickListener = onEllipsisTextClickListener;
    }

    public CharSequence getOriginContent() {
        return this.mOriginContent;
    }

    // Turning this off makes setText skip suffix truncation.
    public void setQuanwenMode(boolean quanwenMode) {
        this.mQuanwenMode = quanwenMode;
    }

    public void setDealSpanListener(OnDealedSpanListener onDealedSpanListener) {
        this.mDealSpanListener = onDealedSpanListener;
    }

    // Takes effect on the next setText; the rich setText and getRichContent overwrite it from
    // their config.
    public void setJustEllipsize(boolean justEllipsize) {
        this.mJustEllipsize = justEllipsize;
    }

    // Called during rich text setup after conversion, with the display text, the rich content and
    // the config.
    public interface SetTextInterceptor {
        void onSetText(CharSequence charSequence, RichContent richContent, TTRichTextViewConfig tTRichTextViewConfig);
    }

    public interface OnDealedSpanListener {
        void OnDealSpan(SpannableString spannableString);
    }

    public interface OnEllipsisTextClickListener {
        void onEllipsisClick();
    }
}
