/*
 * Switches a full-size overlay between three states: loading, error and empty, each held in its
 * own container from one inflated layout. showLoading and showError make the overlay visible and
 * hide the other two containers. hideLoading hides only the loading container and stops its
 * animation, while hide also sets the overlay itself to GONE. The error and empty containers can
 * have their text changed, or their whole content swapped for a custom view or layout; after a
 * swap the matching text field is null, so the text setters do nothing. Click callbacks on those
 * two containers forward to a Handler.Callback with a null message.
 */
package com.ss.android.caijing.feedback.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.feedback.AppUtils;
import com.ss.android.caijing.feedback.R;

public class FeedbackLoadingView extends FrameLayout {
    
    /**
     * Static hook read by every method's guard: if PatchProxy.isSupport returns true, the call
     * goes to PatchProxy.accessDispatch and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeRedirect;
    private RelativeLayout loadingContainer;
    private TextView errorTextView;
    private RelativeLayout errorContainer;
    private RelativeLayout emptyContainer;
    /**
     * showLoading and hideLoading cast this view's drawable to AnimationDrawable, so any drawable
     * set here or in the layout must be one.
     */
    private ImageView loadingImageView;
    private TextView emptyTextView;
    public FeedbackLoadingView(Context context) {
        super(context);
        initView(context,null);
    }

    public FeedbackLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attrs){
        if(PatchProxy.isSupport(new Object[]{context,attrs},this, changeRedirect, false, 9441,new Class[]{Context.class,AttributeSet.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context,attrs},this, changeRedirect, false, 9441,new Class[]{Context.class,AttributeSet.class},Void.TYPE);
            return;
        }
        setBackgroundColor(getResources().getColor(R.color.feedback_white));
        // Inflates with attachToRoot true, so the layout's views become children of this
        // FrameLayout and the findViewById lookups below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.feedback_loading_view,this,true);
        errorContainer = (RelativeLayout)findViewById(R.id.error_view_container);
        loadingContainer = (RelativeLayout)findViewById(R.id.loading_view_container);
        emptyContainer = (RelativeLayout)findViewById(R.id.empty_view_container);
        errorTextView = (TextView)findViewById(R.id.error_view);
        emptyTextView = (TextView)findViewById(R.id.empty_view);
        loadingImageView = (ImageView) findViewById(R.id.circle_loading_view);
    }
    /**
     * Replaces every child of the container with the given view; the container's own visibility
     * and click listener are untouched, so callbacks set earlier still apply.
     */
    private void setChildView(ViewGroup vp,View v){
        if(PatchProxy.isSupport(new Object[]{vp,v},this, changeRedirect, false, 9442,new Class[]{ViewGroup.class,View.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{vp,v},this, changeRedirect, false, 9442,new Class[]{ViewGroup.class,View.class},Void.TYPE);
            return;
        }
        vp.removeAllViews();
        vp.addView(v);
    }

    /**
     * Clears the container, then inflates the layout into it, attached because a root is passed;
     * if the inflater service comes back null the container is left empty.
     */
    private void inflateChildView(ViewGroup vp,int id){
        if(PatchProxy.isSupport(new Object[]{vp,id},this, changeRedirect, false, 9443,new Class[]{ViewGroup.class,int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{vp,id},this, changeRedirect, false, 9443,new Class[]{ViewGroup.class,int.class},Void.TYPE);
            return;
        }
        vp.removeAllViews();
        LayoutInflater inflate = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflate != null) {
            inflate.inflate(id,vp);
        }
    }

    /**
     * Also sets the overlay itself visible, since hide may have set it to GONE; the animation is
     * started only when it is idle.
     */
    public void showLoading(){
        if(PatchProxy.isSupport(new Object[0],this, changeRedirect, false, 9444,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this, changeRedirect, false, 9444,new Class[0],Void.TYPE);
            return;
        }
        // The other two containers are hidden before loading is shown, so only one state is ever
        // on screen.
        AppUtils.setViewVisibility(this, View.VISIBLE);
        AppUtils.setViewVisibility(errorContainer, View.GONE);
        AppUtils.setViewVisibility(emptyContainer, View.GONE);
        AppUtils.setViewVisibility(loadingContainer, View.VISIBLE);
        if (loadingImageView != null) {
            AnimationDrawable anim = (AnimationDrawable) loadingImageView.getDrawable();
            if (!anim.isRunning()) {
                anim.start();
            }
        }
    }

    /**
     * The new drawable is only placed in the image view; its animation starts on the next
     * showLoading call.
     */
    public void setLoadingDrawable(AnimationDrawable animationDrawable){
        if(PatchProxy.isSupport(new Object[]{animationDrawable},this, changeRedirect, false, 9445,new Class[]{AnimationDrawable.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{animationDrawable},this, changeRedirect, false, 9445,new Class[]{AnimationDrawable.class},Void.TYPE);
            return;
        }
        loadingImageView.setImageDrawable(animationDrawable);
    }

    /**
     * Hides only the loading container, leaving the overlay and the error and empty containers as
     * they are, and stops the animation so it does not keep running while hidden.
     */
    public void hideLoading(){
        if(PatchProxy.isSupport(new Object[0],this, changeRedirect, false, 9446,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this, changeRedirect, false, 9446,new Class[0],Void.TYPE);
            return;
        }
        AppUtils.setViewVisibility(loadingContainer, View.GONE);
        if(loadingImageView != null){
            AnimationDrawable anim = (AnimationDrawable) loadingImageView.getDrawable();
            if(anim.isRunning()){
                anim.stop();
            }
        }
    }
    /**
     * Stops loading first, then hides the whole overlay; the error and empty containers keep their
     * own visibility until showLoading or showError resets them.
     */
    public void hide(){
        if(PatchProxy.isSupport(new Object[0],this, changeRedirect, false, 9447,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this, changeRedirect, false, 9447,new Class[0],Void.TYPE);
            return;
        }
        hideLoading();
        AppUtils.setViewVisibility(this, View.GONE);
    }

    /**
     * A non-null callback makes the whole error container clickable, and a null one removes its
     * listener; the callback's boolean result is ignored.
     */
    public void setErrorCallback(final Handler.Callback callback){
        if(PatchProxy.isSupport(new Object[]{callback},this, changeRedirect, false, 9448,new Class[]{Handler.Callback.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{callback},this, changeRedirect, false, 9448,new Class[]{Handler.Callback.class},Void.TYPE);
            return;
        }
        if (callback != null) {
            errorContainer.setOnClickListener(new ViewClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onViewClick(View v) {
                    if(PatchProxy.isSupport(new Object[]{v},this, quickRedirect, false, 9461,new Class[]{View.class},Void.TYPE)){
                        PatchProxy.accessDispatch(new Object[]{v},this, quickRedirect, false, 9461,new Class[]{View.class},Void.TYPE);
                        return;
                    }
                    // The Message argument is always null, so the callback must not read it.
                    callback.handleMessage(null);

                }
            });
        } else {
            errorContainer.setOnClickListener(null);
        }

    }
    /**
     * Null or empty text keeps the current message, but the compound drawables are cleared either
     * way, leaving text only. After setCustomErrorView this does nothing, because errorTextView is
     * null.
     */
    public void setErrorOnlyText(String text){
        if(PatchProxy.isSupport(new Object[]{text},this, changeRedirect, false, 9450,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{text},this, changeRedirect, false, 9450,new Class[]{String.class},Void.TYPE);
            return;
        }
        if (errorTextView != null) {
            if (!TextUtils.isEmpty(text)) {
                errorTextView.setText(text);
            }
            errorTextView.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
    }

    /**
     * errorTextView is dropped because the default text view is removed from the container;
     * showError is still needed to display the new view.
     */
    public void setCustomErrorView(View view){
        if(PatchProxy.isSupport(new Object[]{view},this, changeRedirect, false, 9451,new Class[]{View.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{view},this, changeRedirect, false, 9451,new Class[]{View.class},Void.TYPE);
            return;
        }
        errorTextView = null;
        setChildView(errorContainer,view);
    }

    /**
     * Same as the View overload, but the content comes from inflating a layout resource into the
     * error container.
     */
    public void setCustomErrorView(int layoutId){
        if(PatchProxy.isSupport(new Object[]{layoutId},this, changeRedirect, false, 9452,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{layoutId},this, changeRedirect, false, 9452,new Class[]{int.class},Void.TYPE);
            return;
        }
        errorTextView = null;
        inflateChildView(errorContainer,layoutId);
    }
    /**
     * Hides the loading container but leaves its animation as it is; call hideLoading to stop it.
     */
    public void showError(){
        if(PatchProxy.isSupport(new Object[0],this, changeRedirect, false, 9453,new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],this, changeRedirect, false, 9453,new Class[0],Void.TYPE);
            return;
        }
        AppUtils.setViewVisibility(this, View.VISIBLE);
        AppUtils.setViewVisibility(emptyContainer, View.GONE);
        AppUtils.setViewVisibility(loadingContainer, View.GONE);
        AppUtils.setViewVisibility(errorContainer, View.VISIBLE);
    }
    /**
     * Null or empty text is ignored, and after setCustomEmptyView this does nothing because
     * emptyTextView is null. Unlike setErrorOnlyText, compound drawables are left alone.
     */
    public void setEmptyText(String text){
        if(PatchProxy.isSupport(new Object[]{text},this, changeRedirect, false, 9456,new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{text},this, changeRedirect, false, 9456,new Class[]{String.class},Void.TYPE);
            return;
        }
        if (emptyTextView != null&&!TextUtils.isEmpty(text)) {
            emptyTextView.setText(text);
        }
    }

    /**
     * Drops emptyTextView, since the default text view is removed, and puts the given view in the
     * empty container.
     */
    public void setCustomEmptyView(View view){
        if(PatchProxy.isSupport(new Object[]{view},this, changeRedirect, false, 9457,new Class[]{View.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{view},this, changeRedirect, false, 9457,new Class[]{View.class},Void.TYPE);
            return;
        }
        emptyTextView = null;
        setChildView(emptyContainer,view);
    }

    /**
     * Inflates the layout into the empty container in place of its default content, so
     * setEmptyText no longer applies.
     */
    public void setCustomEmptyView(int layoutId){
        if(PatchProxy.isSupport(new Object[]{layoutId},this, changeRedirect, false, 9458,new Class[]{int.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{layoutId},this, changeRedirect, false, 9458,new Class[]{int.class},Void.TYPE);
            return;
        }
        emptyTextView = null;
        inflateChildView(emptyContainer,layoutId);
    }
    /**
     * Mirrors setErrorCallback for the empty container: non-null sets a listener that calls
     * handleMessage(null), null clears it.
     */
    public void setEmptyCallback(final Handler.Callback callback){
        if(PatchProxy.isSupport(new Object[]{callback},this, changeRedirect, false, 9460,new Class[]{Handler.Callback.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{callback},this, changeRedirect, false, 9460,new Class[]{Handler.Callback.class},Void.TYPE);
            return;
        }
        if (callback != null) {
            emptyContainer.setOnClickListener(new ViewClickListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onViewClick(View v) {
                    if(PatchProxy.isSupport(new Object[]{v},this, quickRedirect, false, 9462,new Class[]{View.class},Void.TYPE)){
                        PatchProxy.accessDispatch(new Object[]{v},this, quickRedirect, false, 9462,new Class[]{View.class},Void.TYPE);
                        return;
                    }
                    callback.handleMessage(null);

                }
            });
        } else {
            emptyContainer.setOnClickListener(null);
        }
    }
}
