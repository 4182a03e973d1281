/*
 * Title bar whose children come from XML: onFinishInflate looks them up by id and gives the left
 * and right buttons and both share icons one shared click listener. That listener routes each
 * click by view id, sending left and right clicks to a TitleBarActionListener and share-icon
 * clicks to a ShareClickListener together with the ShareType.Share stored as that icon's tag. The
 * setters change text, icons, colour and visibility of those children. They depend on
 * onFinishInflate having run, since every child field is null until then.
 */
package com.ss.android.caijing.feedback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.feedback.AppUtils;
import com.ss.android.caijing.feedback.R;

public class SSTitleBar extends RelativeLayout {
    
    /**
     * Static hook for the guard at the top of each method: when PatchProxy.isSupport returns true
     * the call goes through PatchProxy.accessDispatch and the body is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    public TextView leftButton;
    public TextView rightButton;
    public TextView titleView;
    public View dividerLine;
    /**
     * May be null, in which case left and right clicks are ignored; it is read at click time, so
     * it can be set at any point after inflation.
     */
    private TitleBarActionListener actionListener;
    private ViewStub badgeViewStub;
    private ImageView  firstShareIcon;
    private ImageView  secondShareIcon;
    private ProgressBar progressBar;
    /**
     * Same rule as actionListener: null means share-icon clicks are ignored.
     */
    private ShareClickListener shareListener;
    /**
     * Built when the bar is constructed, so it already exists when onFinishInflate attaches it to
     * the children.
     */
    private OnClickListener clickListener = new ViewClickListener() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public void onViewClick(View view) {
            if(PatchProxy.isSupport(new Object[]{view},this, quickRedirect, false, 9503,new Class[]{View.class},Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{view},this, quickRedirect, false, 9503,new Class[]{View.class},Void.TYPE);
                return;
            }
            // Routes by view id; an id matching no branch is ignored.
            int id = view.getId();
            // the message tips share the left button's action
            if (id == R.id.left_btn || id == R.id.msg_num_tip || id == R.id.msg_dot_tip) {
                if (actionListener != null) {
                    actionListener.onLeftClick();
                }

            }else if(id == R.id.right_btn){
                // The right button only forwards to onRightClick on the action listener.
                if(actionListener != null)
                    actionListener.onRightClick();

            } else if (id == R.id.share_icon_first) {
                if (shareListener != null) {
                    // The tag set by setFirstShareImageTag decides which share is reported; a
                    // missing tag, or one of another type, drops the click.
                    Object tag = view.getTag();
                    if (tag instanceof ShareType.Share)
                        shareListener.onFirstShareClick((ShareType.Share) tag);
                }
            } else if (id == R.id.share_icon_second) {
                // Uses the tag set by setSecondShareImageTag, with the same drop rule as the first
                // icon.
                if (shareListener != null) {
                    Object tag = view.getTag();
                    if (tag instanceof ShareType.Share)
                        shareListener.onSecondShareClick((ShareType.Share) tag);
                }
            }
        }
    };

    /**
     * Receives left- and right-button clicks from the shared click listener.
     */
    public interface TitleBarActionListener {
        void onLeftClick();
        void onRightClick();
    }

    /**
     * Receives share-icon clicks along with the Share tag of the icon that was tapped.
     */
    public interface ShareClickListener {
        void onFirstShareClick(ShareType.Share share);

        void onSecondShareClick(ShareType.Share share);
    }

    /**
     * The constructors only pass through to RelativeLayout; child fields are filled in
     * onFinishInflate after the children are inflated from XML, so a setter called before that
     * finds a null field.
     */
    public SSTitleBar(Context context) {
        super(context);
    }

    public SSTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SSTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        if(PatchProxy.isSupport(new Object[0],this, changeRedirect, false, 9474,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this, changeRedirect, false, 9474,new Class[0],Void.TYPE);
            return;
        }
        // The superclass call comes first, before the children are looked up by id.
        super.onFinishInflate();
        // Each id must exist in the bar's layout; the four views that get clickListener below must
        // be present, or the setOnClickListener calls fail on null.
        leftButton = (TextView) findViewById(R.id.left_btn);
        titleView = (TextView) findViewById(R.id.title_tv);
        rightButton = (TextView) findViewById(R.id.right_btn);
        dividerLine = findViewById(R.id.divide_line);
        firstShareIcon = (ImageView) findViewById(R.id.share_icon_first);
        secondShareIcon = (ImageView) findViewById(R.id.share_icon_second);
        badgeViewStub = (ViewStub) findViewById(R.id.title_badge_view);
        progressBar = (ProgressBar) findViewById(R.id.profile_loading_bar);

        // One listener instance serves all four views and tells them apart by id.
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
        firstShareIcon.setOnClickListener(clickListener);
        secondShareIcon.setOnClickListener(clickListener);
    }

    /**
     * Only stores the listener, with no guard; clickListener reads it on each click.
     */
    public void setTitleBarActionClickListener(TitleBarActionListener listener) {
        actionListener = listener;
    }


    /**
     * Clears the text so only the drawable shows, puts the drawable at the left at its intrinsic
     * size, and forces the button visible; resId 0 removes the drawable.
     */
    public void setLeftIcon(int resId) {
        if(PatchProxy.isSupport(new Object[]{resId},this, changeRedirect, false, 9475,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{resId},this, changeRedirect, false, 9475,new Class[]{int.class},Void.TYPE);
            return;
        }
        leftButton.setText("");
        leftButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        AppUtils.setViewVisibility(leftButton, View.VISIBLE);
    }

    /**
     * Changes neither the drawable set by setLeftIcon nor the button's visibility, so icon and
     * text can show together.
     */
    public void setLeftText(String text) {
        if(PatchProxy.isSupport(new Object[]{text},this, changeRedirect, false, 9476,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{text},this, changeRedirect, false, 9476,new Class[]{String.class},Void.TYPE);
            return;
        }
        leftButton.setText(text);
    }

    /**
     * Takes a string resource id rather than literal text.
     */
    public void setLeftText(int text) {
        if(PatchProxy.isSupport(new Object[]{text},this, changeRedirect, false, 9477,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{text},this, changeRedirect, false, 9477,new Class[]{int.class},Void.TYPE);
            return;
        }
        leftButton.setText(text);
    }

    /**
     * The title is left unchanged by the click handling; only these setters write it.
     */
    public void setTitle(String title) {
        if(PatchProxy.isSupport(new Object[]{title},this, changeRedirect, false, 9478,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{title},this, changeRedirect, false, 9478,new Class[]{String.class},Void.TYPE);
            return;
        }
        titleView.setText(title);
    }

    public void setTitle(int title) {
        if(PatchProxy.isSupport(new Object[]{title},this, changeRedirect, false, 9479,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{title},this, changeRedirect, false, 9479,new Class[]{int.class},Void.TYPE);
            return;
        }
        titleView.setText(title);
    }

    /**
     * Expects a colour resource id, resolved through the resources; a raw colour value instead
     * fails the resource lookup and throws.
     */
    public void setTitleColor(int color) {
        if(PatchProxy.isSupport(new Object[]{color},this, changeRedirect, false, 9480,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{color},this, changeRedirect, false, 9480,new Class[]{int.class},Void.TYPE);
            return;
        }
        titleView.setTextColor(getContext().getResources().getColor(color));
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE and applies it through AppUtils.
     */
    public void setLeftViewVisibility(int visibility) {
        if(PatchProxy.isSupport(new Object[]{visibility},this, changeRedirect, false, 9481,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{visibility},this, changeRedirect, false, 9481,new Class[]{int.class},Void.TYPE);
            return;
        }
        AppUtils.setViewVisibility(leftButton, visibility);
    }

    /**
     * The divider is found by id in onFinishInflate; this only toggles it.
     */
    public void setDividerVisibility(int visibility) {
        if(PatchProxy.isSupport(new Object[]{visibility},this, changeRedirect, false, 9482,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{visibility},this, changeRedirect, false, 9482,new Class[]{int.class},Void.TYPE);
            return;
        }
        AppUtils.setViewVisibility(dividerLine, visibility);
    }

    /**
     * An id of zero or below is ignored and the current text stays; unlike setRightIcon, this
     * changes neither visibility nor the drawable.
     */
    public void setRightTitle(int resId) {
        if(PatchProxy.isSupport(new Object[]{resId},this, changeRedirect, false, 9483,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{resId},this, changeRedirect, false, 9483,new Class[]{int.class},Void.TYPE);
            return;
        }
        if (resId > 0) {
            rightButton.setText(resId);
        }
    }

    /**
     * Clears the text, places the drawable on the left at its intrinsic size and forces the button
     * visible; resId 0 removes the drawable.
     */
    public void setRightIcon(int resId) {
        if(PatchProxy.isSupport(new Object[]{resId},this, changeRedirect, false, 9484,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{resId},this, changeRedirect, false, 9484,new Class[]{int.class},Void.TYPE);
            return;
        }
        rightButton.setText("");
        rightButton.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        AppUtils.setViewVisibility(rightButton, View.VISIBLE);
    }

    /**
     * Applies the visibility constant through AppUtils.
     */
    public void setRightViewVisibility(int visibility) {
        if(PatchProxy.isSupport(new Object[]{visibility},this, changeRedirect, false, 9485,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{visibility},this, changeRedirect, false, 9485,new Class[]{int.class},Void.TYPE);
            return;
        }
        AppUtils.setViewVisibility(rightButton, visibility);
    }

    /**
     * Only stores the listener, which the shared click listener reads at click time.
     */
    public void setTitleBarShareClickListener(ShareClickListener listener) {
        shareListener = listener;
    }

    /**
     * A positive id sets the image and makes the icon visible; zero or below does nothing, so this
     * cannot hide the icon; setFirstShareImageVisibility does that.
     */
    public void setFirstShareImage(int drawableId) {
        if(PatchProxy.isSupport(new Object[]{drawableId},this, changeRedirect, false, 9486,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{drawableId},this, changeRedirect, false, 9486,new Class[]{int.class},Void.TYPE);
            return;
        }
        if (drawableId > 0) {
            firstShareIcon.setImageResource(drawableId);
            setFirstShareImageVisibility(VISIBLE);
        }
    }

    /**
     * Same rule as setFirstShareImage: only a positive id changes the image, and it also shows the
     * icon.
     */
    public void setSecondShareImage(int drawableId) {
        if(PatchProxy.isSupport(new Object[]{drawableId},this, changeRedirect, false, 9487,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{drawableId},this, changeRedirect, false, 9487,new Class[]{int.class},Void.TYPE);
            return;
        }
        if (drawableId > 0) {
            secondShareIcon.setImageResource(drawableId);
            setSecondShareImageVisibility(VISIBLE);
        }
    }

    /**
     * Called by setFirstShareImage with VISIBLE, and usable directly to hide the icon.
     */
    public void setFirstShareImageVisibility(int visibility) {
        if(PatchProxy.isSupport(new Object[]{visibility},this, changeRedirect, false, 9488,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{visibility},this, changeRedirect, false, 9488,new Class[]{int.class},Void.TYPE);
            return;
        }
        AppUtils.setViewVisibility(firstShareIcon, visibility);
    }

    /**
     * Called by setSecondShareImage with VISIBLE, and usable directly to hide the icon.
     */
    public void setSecondShareImageVisibility(int visibility) {
        if(PatchProxy.isSupport(new Object[]{visibility},this, changeRedirect, false, 9489,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{visibility},this, changeRedirect, false, 9489,new Class[]{int.class},Void.TYPE);
            return;
        }
        AppUtils.setViewVisibility(secondShareIcon, visibility);
    }

    /**
     * This tag is the Share passed to onFirstShareClick; a null tag means clicks on this icon are
     * dropped.
     */
    public void setFirstShareImageTag(ShareType.Share share) {
        if(PatchProxy.isSupport(new Object[]{share},this, changeRedirect, false, 9490,new Class[]{ShareType.Share.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{share},this, changeRedirect, false, 9490,new Class[]{ShareType.Share.class},Void.TYPE);
            return;
        }
        firstShareIcon.setTag(share);
    }

    /**
     * This tag is the Share passed to onSecondShareClick; a null tag means clicks on this icon are
     * dropped.
     */
    public void setSecondShareImageTag(ShareType.Share share) {
        if(PatchProxy.isSupport(new Object[]{share},this, changeRedirect, false, 9491,new Class[]{ShareType.Share.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{share},this, changeRedirect, false, 9491,new Class[]{ShareType.Share.class},Void.TYPE);
            return;
        }
        secondShareIcon.setTag(share);
    }

    /**
     * The progress bar is found by id in onFinishInflate and is changed only here.
     */
    public void setProgressBarVisibility(int visibility) {
        if(PatchProxy.isSupport(new Object[]{visibility},this, changeRedirect, false, 9494,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{visibility},this, changeRedirect, false, 9494,new Class[]{int.class},Void.TYPE);
            return;
        }
        AppUtils.setViewVisibility(progressBar, visibility);
    }


}
