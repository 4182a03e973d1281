/*
 * Two-state image button that animates each toggle. A click first fades and shrinks the current
 * icon, then swaps in the other icon and fades and grows it back, and only then flips the stored
 * state. setImageResources copies the two icons into the selected/unselected pair, and
 * updateImageResources derives currentResId and nextResId from that pair and a state. The
 * animating flag is shared by every entry point: it is set when the click animation starts, it
 * blocks further clicks and setSelected calls, and it is cleared when the result animation ends or
 * clearAnimation runs. An external Animation.AnimationListener hears only the result animation.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.digg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点赞/取点赞切换按钮
 */
public class DiggToggleView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Resource ids for the two states, copied from imageResOne/imageResTwo by setInitialState;
     * updateImageResources reads only these two.
     */
    public int selectedResId;
    
    public int unselectedResId;
    
    //如果外部动画监听器能够控制手势事件,可通过点击锁定变量避免快速点击
    private boolean animating = false;
    
    private boolean initialized = false;
    
    //A,B
    public int imageResOne;
    public int imageResTwo;
    
    //一次切换动画的参与图标
    public int currentResId;
    /**
     * currentResId is the icon on screen and nextResId the one a click switches to. The click
     * animation swaps them, and the end of the result animation recomputes both from
     * selectedState.
     */
    public int nextResId;
    
    AlphaAnimation fadeOutAnim = new AlphaAnimation(1.0f,0.0f);
    AlphaAnimation fadeInAnim = new AlphaAnimation(0.0f,1.0f);
    
    //一次切换动画分为点击态动画和变化完成后动画
    ScaleAnimation scaleUpAnim = new ScaleAnimation(0.6f,1.0f,0.6f,1.0f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
    /**
     * Both scales pivot at the view's centre. scaleDownAnim shrinks from 1.0 to 0.6 in the click
     * phase, and scaleUpAnim grows from 0.6 to 1.0 in the result phase.
     */
    ScaleAnimation scaleDownAnim = new ScaleAnimation(1.0f,0.6f,1.0f,0.6f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
    /**
     * Tension 2.0 makes each scale run past its end value and settle back; for example, the shrink
     * dips below 0.6 before ending at 0.6.
     */
    OvershootInterpolator overshootInterpolator = new OvershootInterpolator(2.0f);
    /**
     * False lets each child keep its own interpolator, so the scales overshoot and the fades keep
     * their default.
     */
    AnimationSet clickAnimSet = new AnimationSet(false);
    AnimationSet resultAnimSet = new AnimationSet(false);
    
    //图标状态标识,注意手动control时手动同步
    private boolean selectedState = false;
    
    /**
     * Receives start, repeat and end of resultAnimSet only; the click phase is never reported to
     * it.
     */
    private Animation.AnimationListener userAnimationListener;
    
    public DiggToggleView (Context context,AttributeSet attrs,int defStyle) {
        // super runs first, then the animation field initializers, then init, so init configures
        // animations that already exist.
        super(context,attrs,defStyle);
        init(context, attrs, defStyle);
    }
    
    public DiggToggleView (Context context,AttributeSet attrs) {
        this(context,attrs,0);
    }
    
    public DiggToggleView (Context context) {
        this(context,null);
    }
    
    /**
     * 设置切换资源,设置完成立即按当前选中状态显示
     * @param imageResOne 选中状态图片
     * @param imageResTwo 未选中状态图片
     * @param initialState 记录的初始状态标志
     */
    public void setImageResources(int imageResOne,int imageResTwo,boolean initialState){
        // Boolean arguments are boxed as a Byte of 1 or 0 before being handed to PatchProxy. Every
        // method and listener callback below opens with the same kind of guard.
        if(PatchProxy.isSupport(new Object[]{new Integer(imageResOne), new Integer(imageResTwo), new Byte(initialState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7862, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Integer(imageResOne), new Integer(imageResTwo), new Byte(initialState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7862, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.imageResOne = imageResOne;
        this.imageResTwo = imageResTwo;
        setInitialState(initialState);
    }

    /**
     * Overrides View.setSelected without calling super, so View's own selected flag is left
     * untouched.
     */
    public void setSelected(boolean isSelected){
        if(PatchProxy.isSupport(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7863, new Class[]{Boolean.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Byte(isSelected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7863, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        // While a toggle is animating, the call returns without storing the state or changing the
        // icon.
        if(animating){
            return;
        }
        selectedState = isSelected;
        updateImageResources(isSelected);
        setImageResource(currentResId);
    }
    
    /**
     * Returns the toggle's own flag, which a click flips only when the result animation ends.
     */
    public boolean isSelected(){
        return selectedState;
    }
    
    public boolean isAnimating(){
        return animating;
    }
    
    public void init(Context context,AttributeSet attrs,int defStyle){
        if(PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, 7864, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyle)}, this, changeQuickRedirect, false, 7864, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        //init animations
        fadeOutAnim.setDuration(100);
        fadeInAnim.setDuration(200);
        
        scaleDownAnim.setDuration(100);
        scaleDownAnim.setInterpolator(overshootInterpolator);
        
        scaleUpAnim.setDuration(200);
        scaleUpAnim.setInterpolator(overshootInterpolator);
        
        // The click phase lasts 100 ms and the result phase 200 ms, about 300 ms per toggle.
        clickAnimSet.addAnimation(fadeOutAnim);
        clickAnimSet.addAnimation(scaleDownAnim);
        
        resultAnimSet.addAnimation(fadeInAnim);
        resultAnimSet.addAnimation(scaleUpAnim);
        
        // Chains the two phases: the end of the click set starts the result set.
        clickAnimSet.setAnimationListener(new Animation.AnimationListener () {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animation animation) {
                if(PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 7869, new Class[]{Animation.class}, Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 7869, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                // Shows the other icon while the view is faded and shrunk, then swaps the ids so
                // currentResId names what is displayed before the result phase begins.
                DiggToggleView.this.setImageResource(nextResId);
                int temp = currentResId;
                currentResId = nextResId;
                nextResId = temp;
                startAnimation(resultAnimSet);
            }
            public void onAnimationRepeat(Animation animation) {
            }
            public void onAnimationStart(Animation animation) {
            }
        });
        
        resultAnimSet.setAnimationListener(new Animation.AnimationListener () {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation){
                if(PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 7870, new Class[]{Animation.class}, Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 7870, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                if(userAnimationListener!=null){
                    userAnimationListener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation){
                if(PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 7871, new Class[]{Animation.class}, Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 7871, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                // animating is cleared before setSelected, because setSelected returns early while
                // animating and would leave the icon and ids unchanged.
                animating = false;
                //同步手势标识位,这样在下一次点击时点击动画和逻辑动画才能一致
                selectedState =  !selectedState;
                // Example: when selectedState was false, the flip makes it true, and
                // setSelected(true) sets currentResId to selectedResId and nextResId to
                // unselectedResId.
                setSelected(selectedState);
                
                // Called after the flip, so isSelected() inside the external callback already
                // returns the new state.
                if(userAnimationListener!=null){
                    userAnimationListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if(PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 7872, new Class[]{Animation.class}, Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 7872, new Class[]{Animation.class}, Void.TYPE);
                    return;
                }
                if(userAnimationListener!=null){
                    userAnimationListener.onAnimationRepeat(animation);
                } 
            } 
         });
        //通常可设置一个默认创建时资源
        setImageResource(currentResId);
    }
    
    /**
     * @param animationListener 结果动画开始、结束、重复时回调的外部监听器
     */
    public void setAnimationListener(Animation.AnimationListener animationListener){
        userAnimationListener = animationListener;
    }
    
    /**
     * 根据选中状态设置当前和下一个切换资源
     */
    private void updateImageResources(boolean isSelectedState){
        // Example: true gives current = selectedResId and next = unselectedResId; false gives the
        // reverse.
        currentResId = isSelectedState? selectedResId : unselectedResId;
        nextResId = isSelectedState? unselectedResId : selectedResId;
    }
    
    /**
     * 点击事件建议只在此设置,外部请用接口封装
     */
    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        if(PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, 7865, new Class[]{OnClickListener.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, 7865, new Class[]{OnClickListener.class}, Void.TYPE);
            return;
        }
        // A null listener returns without calling super, so any wrapped listener set earlier stays
        // in place.
        if(onClickListener == null){
            return;
        }
        //点击时播放动画,结束时改变图标
        super.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if(PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 7873, new Class[]{View.class}, Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 7873, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // A click during a running toggle is dropped, and the external listener is not
                // called for it.
                if(animating){
                    return;
                }
                playClickAnimation();
                // Runs after the animation has started but before the state flips, so isSelected()
                // here still returns the state from before the click.
                onClickListener.onClick(view);
            }
        });
    }
    
    /**
     * 外部也可控制播放动画
     */
    public void playClickAnimation(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7866, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7866, new Class[0], Void.TYPE);
        } else{
            // animating is set before starting, so clicks and setSelected are ignored until
            // resultAnimSet ends or clearAnimation runs.
            animating = true;
            startAnimation(clickAnimSet);
        }
    }
    
    /**
     * Fills the selected/unselected pair from imageResOne/imageResTwo and picks current and next
     * from the present selectedState. The argument is only stored in initialized.
     */
    public void setInitialState(boolean initialState){
        if(PatchProxy.isSupport(new Object[]{new Byte(initialState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7867, new Class[]{Boolean.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Byte(initialState ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7867, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        initialized = initialState;
        selectedResId = imageResOne;
        unselectedResId = imageResTwo;
        updateImageResources(selectedState);
        // An id of 0 clears the image instead of calling getDrawable, which needs a real resource
        // id.
        if(currentResId == 0){
            setImageDrawable(null);
        }else{
            setImageDrawable(getResources().getDrawable(currentResId));
        }
    }
    
    public void clearAnimation(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7868, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7868, new Class[0], Void.TYPE);
            return;
        }
        super.clearAnimation();
        // Resets animating so clicks and setSelected are accepted again; selectedState is not
        // flipped here.
        animating = false;
    }
}
