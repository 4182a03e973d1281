/*
 * A clickable text span that draws in a normal or pressed color, never underlined, and bold when
 * the options ask for it. The pressed flag is set by the movement method. On click it runs, in
 * order, an optional view listener, then the default-click listener with the bound Link and URL
 * unless default clicking is off, then each collected ITouchableSpanClick with the URL.
 * getLinkTypeString derives a type string from the bound Link, falling back to the URL host.
 */
package com.ss.android.richtext.link;

import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.richtext.IDefaultClickListener;
import com.ss.android.richtext.model.Link;
import com.ss.android.richtext.model.RichContentOptions;
import com.ss.android.richtext.model.RichTextDataConstants;

import java.util.ArrayList;
import java.util.List;

public class TouchableSpan extends ClickableSpan {
	
	protected String mSpanUrl;
	protected View.OnClickListener mSpanClickListener;
	/**
	 * Holds the constructor's callback even when it is null, so entries may be null; onClick skips
	 * them.
	 */
	protected List<ITouchableSpanClick> mSpanCallback;

    protected Link mLink;
    protected int mNormalColor;
	protected int mPressedColor;
	protected boolean mIsPressed;
    protected boolean mSendClickEvent;
    /**
     * True by default; setOnSpanClickListener turns it off and bindLink turns it back on, so the
     * order of those calls decides whether the default click runs.
     */
    protected boolean useDefaultClick = true;
    protected RichContentOptions mRichContentOptions;
    private IDefaultClickListener mDefaultClickListener;

    public TouchableSpan(String spanUrl, ITouchableSpanClick callback,
                         int normalColor, int pressedColor, boolean sendCallback,
                         RichContentOptions richContentOptions, IDefaultClickListener listener) {
        // The list must exist before init, which adds the constructor's callback to it.
        this.mSpanCallback = new ArrayList<>();
        init(spanUrl, callback, normalColor, pressedColor,
                sendCallback, richContentOptions, listener);
    }

    public TouchableSpan(String spanUrl, ITouchableSpanClick callback,
                         int normalColor, int pressedColor,
                         IDefaultClickListener listener) {
        // Chains to the six-argument constructor with sendCallback false, which then passes null
        // options, so text is never bold.
        this(spanUrl, callback, normalColor, pressedColor,
                false, listener);
    }

	public TouchableSpan(String spanUrl, ITouchableSpanClick callback,
                         int normalColor, int pressedColor,
                         boolean sendCallback, IDefaultClickListener listener) {
        this(spanUrl, callback, normalColor, pressedColor,
                sendCallback, null, listener);
	}
	
	public void setOnSpanClickListener(View.OnClickListener listener) {

		this.mSpanClickListener = listener;
        useDefaultClick = false;
	}

    public void setUseDefaultClick(boolean useDefaultClick) {
        this.useDefaultClick = useDefaultClick;
    }

    public boolean getUseDefaultClick() {
        return this.useDefaultClick;
    }

	/**
	 * Only stores the flag; updateDrawState reads it the next time the span is drawn.
	 */
	public void setPressed(boolean isSelected) {

		mIsPressed = isSelected;
	}

	@Override
	public void onClick(View widget) {

        // send callback first
        if (mSpanClickListener != null) {
			mSpanClickListener.onClick(widget);	
		}

        // default click second
        if (useDefaultClick && mDefaultClickListener != null) {
            mDefaultClickListener.defaultClick(widget, mLink, mSpanUrl);
        }

		// send inner click inform
		if (mSpanCallback != null && mSpanCallback.size() != 0) {
			for (ITouchableSpanClick callback : mSpanCallback) {
			    if(callback != null){
                    callback.onSpanClick(mSpanUrl);
                }
			}
		}
	}

	protected void init(String spanUrl, ITouchableSpanClick callback,
                        int normalColor, int pressedColor, boolean sendCallback,
                        RichContentOptions richContentOptions, IDefaultClickListener listener) {
        mSpanUrl = spanUrl;
        mNormalColor = normalColor;
        mPressedColor = pressedColor;
        mSendClickEvent = sendCallback;
        mSpanCallback.add(callback);
        mRichContentOptions = richContentOptions;
        mDefaultClickListener = listener;
    }
	
	public void bindLink(Link link) {
		
		this.mLink = link;
        this.useDefaultClick = true;
	}

	@Override
	public void updateDrawState(TextPaint ds) {

		super.updateDrawState(ds);
		
		// The pressed color applies only while setPressed(true) is in effect.
		ds.setColor(mIsPressed ? mPressedColor : mNormalColor);
		ds.setUnderlineText(false);
        // Null options mean no fake bold.
        ds.setFakeBoldText(mRichContentOptions != null && mRichContentOptions.fakeBoldText);
	}

	/**
	 * Adds another click callback; null callbacks are ignored.
	 * @param callback
	 */

	public void addSpanClickListener(ITouchableSpanClick callback) {
		
		if(callback != null)
			mSpanCallback.add(callback);
	}
	
	/**
	 * if you want to send self click event, set it true.
	 * @return
	 */
	public boolean shouldSendClickEvents() {
		// Returns the constructor's sendCallback value; the five-argument constructor sets it to
		// false.
		return mSendClickEvent;
	}

    /**
	 * <br/>if the link's own type is empty, and satisfied any one of two conditions,show the link type:<br/>
	 * condition 1 : mSpanUrl host equals "concern" <br/>
	 * condition  2: mSpanUrl host equals "profile" <br/>
	 */
    public String getLinkTypeString() {

        String linkType = "";
        if(mLink != null){
            // transformIntTypeToStr gives an empty string for types it does not map, such as
            // unknown or at.
            linkType = RichTextDataConstants.transformIntTypeToStr(mLink.getType());
        }

        if(TextUtils.isEmpty(linkType) || "".equals(linkType)){
            linkType = "";
            // Only when the Link yields no type does the URL host decide: host "concern" gives
            // LINK_TYPE_TAG, host "profile" gives LINK_TYPE_AT, and any other host leaves the
            // empty string.
            if(!TextUtils.isEmpty(mSpanUrl)){
                Uri uri = Uri.parse(mSpanUrl);
                if(uri != null){
                    String host = uri.getHost();

                    //host equals "concern", shows topic tag
                    if("concern".equals(host)){
                        linkType = RichTextDataConstants.LINK_TYPE_TAG;
                    }

                    //host equals "profile", shows at function
                    if("profile".equals(host)){
                        linkType = RichTextDataConstants.LINK_TYPE_AT;
                    }
                }
            }
        }

	    return linkType;
    }

	/**
	 * Receives the span's URL after the view and default listeners have run.
	 */
	public interface ITouchableSpanClick {
		
		public void onSpanClick(String url);
	}
}
