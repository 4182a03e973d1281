// Stand-in for the Robust hot-patch SDK (not served). Every patched method asks isSupport first;
// with no patch loaded (a null redirect) it says no and the method's own body runs.
package com.meituan.robust;

public final class PatchProxy {
    private PatchProxy() {
    }

    public static boolean isSupport(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                    int methodNumber, Class[] paramTypes, Class returnType) {
        return redirect != null && redirect.isSupport(methodKey(current, isStatic, methodNumber), args);
    }

    public static Object accessDispatch(Object[] args, Object current, ChangeQuickRedirect redirect, boolean isStatic,
                                        int methodNumber, Class[] paramTypes, Class returnType) {
        if (redirect == null) {
            throw new IllegalStateException("no patch loaded for method " + methodNumber);
        }
        return redirect.accessDispatch(methodKey(current, isStatic, methodNumber), args);
    }

    private static String methodKey(Object current, boolean isStatic, int methodNumber) {
        return (isStatic || current == null ? "static" : current.getClass().getName()) + ":" + methodNumber;
    }
}
