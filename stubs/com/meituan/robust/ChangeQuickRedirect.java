// Stand-in for the Robust hot-patch SDK (not served): the redirect a loaded patch installs in a class.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodKey, Object[] args);

    Object accessDispatch(String methodKey, Object[] args);
}
