/*
 * Image view that is placed over a target view and then plays a scale animation. setResource
 * records a drawable id and shows it. positionAt converts dp offsets to pixels, shifts this view's
 * margins so it sits centred above the target, then starts flyAnimation. baseWidth and baseHeight
 * are static, so every instance shares them as the size used for centring.
 */
package com.ss.android.caijing.breadfinance.uiwidgets.digg;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.bytedance.common.utility.l;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 点赞飞出负责人
 */
public class DiggFlyView extends ImageView{
    public static ChangeQuickRedirect changeQuickRedirect;

    private static int baseWidth;
    private static int baseHeight;
    
    DisplayMetrics displayMetrics;
    
    private OnDiggAnimationEndListener endListener;
    public interface OnDiggAnimationEndListener{
        default void onDiggAnimationEnd() {}
        default void onFinishDiggAnimationEnd() {}
    }
    
    ScaleAnimation flyAnimation;
    
    protected DiggFlyView(){
        super(null);
    }
    
    int resId;
    public void setResource(int resId){
        // Whenever PatchProxy reports support for this method's id, the call goes to
        // PatchProxy.accessDispatch and the body is skipped. positionAt opens with the same guard.
        if(PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 7875, new Class[]{Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 7875, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.resId = resId;
        setImageDrawable(getResources().getDrawable(resId));
    }
    
    public void setOnDiggAnimationEndListener(OnDiggAnimationEndListener listener){
        endListener = listener;
    }
    
    /**
     * @param targetView 目标View
     * @param x 水平位置修正(dp)
     * @param y 垂直位置修正(dp)
     */
    public void positionAt(View targetView,float x,float y){
        if(PatchProxy.isSupport(new Object[]{targetView, new Float(x), new Float(y)}, this, changeQuickRedirect, false, 7878, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{targetView, new Float(x), new Float(y)}, this, changeQuickRedirect, false, 7878, new Class[]{View.class, Float.TYPE, Float.TYPE}, Void.TYPE);
            return;
        }
        // The int casts truncate: 10 dp at density 2.0 gives 20 px, and 10.3 dp at density 1.5
        // gives 15.45, which becomes 15.
        int xInt = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, x, displayMetrics);
        int yInt = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, y, displayMetrics);

        int[] location = new int[2];
        l.a(targetView, this, location, false);
        
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        //可能未初始化好
        if(!(layoutParams instanceof ViewGroup.MarginLayoutParams)){
            // Without margin params nothing is moved and the animation is not started.
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        // Margins are adjusted from their current values, so each call shifts again from where the
        // view already sits. Example: location[0] = -100, target width 60, baseWidth 40 and xInt
        // 20 add 100 + 10 + 20 = 130. An odd width difference loses half a pixel to integer
        // division.
        marginLayoutParams.leftMargin += -location[0] + (targetView.getWidth()-baseWidth)/2 + xInt;
        // Puts the view baseHeight above the target's top, offset by the target's top padding. A
        // positive y moves it further up, while a positive x moves it right.
        marginLayoutParams.topMargin += -location[1] - baseHeight - yInt + targetView.getPaddingTop();
        setLayoutParams(marginLayoutParams);
        
        // The animation starts only after the new margins have been applied.
        startAnimation(flyAnimation);
    }
}
