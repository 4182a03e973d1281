/*
 * Single process-wide ErrorHandler that forwards both calls to a delegate when one is set. Without
 * a delegate, handleError returns 0 and notifyState does nothing.
 */
package com.ss.android.caijing.breadfinance.account;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HandlerProxy implements ErrorHandler{
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static HandlerProxy instance = new HandlerProxy();
    private ErrorHandler delegate;

    public static HandlerProxy getInstance() {
        return instance;
    }

    @Override
    public int handleError(Context context, Throwable throwable) {
        if(PatchProxy.isSupport(new Object[]{context,throwable},this,patchRedirect,false,1548,new Class[]{Context.class,Throwable.class},Integer.TYPE)){
            return ((Integer)PatchProxy.accessDispatch(new Object[]{context,throwable},this,patchRedirect,false,1548,new Class[]{Context.class,Throwable.class},Integer.TYPE)).intValue();
        }else if (this.delegate != null) {
            return this.delegate.handleError(context, throwable);
        }
        // Without a delegate the result is 0, the same code the SDK network layer returns for
        // errors that are not HTTP responses.
        return 0;
    }

    @Override
    public void notifyState(boolean isStillLogin, int uid) {
        if(PatchProxy.isSupport(new Object[]{new Byte((byte) (isStillLogin ? 1 : 0)),new Integer(uid)},this,patchRedirect,false,1549,new Class[]{Boolean.TYPE,Integer.TYPE},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (isStillLogin ? 1 : 0)),new Integer(uid)},this,patchRedirect,false,1549,new Class[]{Boolean.TYPE,Integer.TYPE},Void.TYPE);
        }else if (this.delegate != null) {
            this.delegate.notifyState(isStillLogin, uid);
        }
    }
}
