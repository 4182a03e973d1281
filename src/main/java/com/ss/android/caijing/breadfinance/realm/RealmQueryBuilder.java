/*
 * Records query steps now and replays them later on a RealmQuery that RealmBase creates from an
 * open realm. Filter methods append a MethodCall holding a method name, parameter types and
 * arguments. findAll and findFirst set a single terminal call instead. applyCalls replays the
 * filters in order by reflection, then executeTerminal invokes the terminal and returns its raw
 * result. Invocation failures are reported to RealmManager and yield null rather than an
 * exception.
 */
package com.ss.android.caijing.breadfinance.realm;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.realm.RealmQuery;
import io.realm.RealmModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RealmQueryBuilder<T extends RealmModel> {

    public static ChangeQuickRedirect redirect;
    /**
     * One recorded RealmQuery invocation. parameterTypes selects the overload, and null stands for
     * a no-argument method.
     */
    public static class MethodCall {
        String methodName;
        Class[] parameterTypes;
        Object[] arguments;

        public MethodCall(String methodName, Class[] parameterTypes, Object[] arguments) {
            this.methodName = methodName;
            this.parameterTypes = parameterTypes;
            this.arguments = arguments;
        }
    }

    /**
     * Filters in the order they were added. Duplicates are kept and replayed twice.
     */
    private List<MethodCall> calls;
    /**
     * Null until findAll or findFirst is called. The most recent of the two wins.
     */
    private MethodCall terminalCall;
    /**
     * Passed to realm.where to create the query that the recorded calls run against.
     */
    private Class<T> modelClass;

    public RealmQueryBuilder(Class<T> clazz) {
        this.modelClass = clazz;
        this.calls = new ArrayList<>();
    }

    private Object invokeQuery(RealmQuery query, String methodName, Class[] parameterTypes, Object[] arguments) {
        if (PatchProxy.isSupport(new Object[]{query, methodName, parameterTypes, arguments}, this, redirect, false, 2648, new Class[]{RealmQuery.class, String.class, Class[].class, Object[].class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{query, methodName, parameterTypes, arguments}, this, redirect, false, 2648, new Class[]{RealmQuery.class, String.class, Class[].class, Object[].class}, Object.class);
        }
        try {
            // Calls the recorded RealmQuery method by name via reflection.
            Class clazz = query.getClass();
            // getDeclaredMethod only finds methods declared on the query's runtime class itself,
            // and a null parameterTypes is treated as an empty array.
            Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
            Object result = method.invoke(query, arguments);
            return result;
        } catch (Exception e) {
            // A failure is reported and turned into null. In applyCalls the remaining filters
            // still run, and in executeTerminal the caller receives null.
            RealmManager.getInstance().reportError(e);
        }

        return null;
    }

    public Class<T> getModelClass() {
        return modelClass;
    }

    public RealmQuery applyCalls(RealmQuery query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, redirect, false, 2649, new Class[]{RealmQuery.class}, RealmQuery.class)) {
            return (RealmQuery) PatchProxy.accessDispatch(new Object[]{query}, this, redirect, false, 2649, new Class[]{RealmQuery.class}, RealmQuery.class);
        }
        // Return values are discarded, so a recorded call only has an effect by changing query
        // itself.
        for (MethodCall call : calls) {
            invokeQuery(query, call.methodName, call.parameterTypes, call.arguments);
        }
        return query;
    }


    public Object executeTerminal(RealmQuery query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, redirect, false, 2650, new Class[]{RealmQuery.class}, Object.class)) {
            return (Object) PatchProxy.accessDispatch(new Object[]{query}, this, redirect, false, 2650, new Class[]{RealmQuery.class}, Object.class);
        }
        // With no terminal set, queries through RealmBase yield null.
        if (terminalCall == null) {
            return null;
        }
        return invokeQuery(query, terminalCall.methodName, terminalCall.parameterTypes, terminalCall.arguments);
    }

    public RealmQueryBuilder equalTo(String fieldName, String value) {
        if (PatchProxy.isSupport(new Object[]{fieldName, value}, this, redirect, false, 2653, new Class[]{String.class, String.class}, RealmQueryBuilder.class)) {
            return (RealmQueryBuilder) PatchProxy.accessDispatch(new Object[]{fieldName, value}, this, redirect, false, 2653, new Class[]{String.class, String.class}, RealmQueryBuilder.class);
        }
        calls.add(new MethodCall("equalTo", new Class[]{String.class, String.class}, new Object[]{fieldName, value}));
        return this;
    }

    public RealmQueryBuilder equalToInteger(String fieldName, Integer value) {
        if (PatchProxy.isSupport(new Object[]{fieldName, value}, this, redirect, false, 2661, new Class[]{String.class, Integer.class}, RealmQueryBuilder.class)) {
            return (RealmQueryBuilder) PatchProxy.accessDispatch(new Object[]{fieldName, value}, this, redirect, false, 2661, new Class[]{String.class, Integer.class}, RealmQueryBuilder.class);
        }
        // Records the method name "equalTo" but with Integer.class, so reflection picks the
        // Integer overload. For example, equalToInteger("id", 7) replays as equalTo("id", 7).
        calls.add(new MethodCall("equalTo", new Class[]{String.class, Integer.class}, new Object[]{fieldName, value}));
        return this;
    }


    public RealmQueryBuilder findAll() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 2739, new Class[0], RealmQueryBuilder.class)) {
            return (RealmQueryBuilder) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 2739, new Class[0], RealmQueryBuilder.class);
        }
        // Replaces any earlier terminal, including findFirst.
        this.terminalCall = new MethodCall("findAll", null, null);
        return this;
    }

    public RealmQueryBuilder findFirst() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, 2749, new Class[0], RealmQueryBuilder.class)) {
            return (RealmQueryBuilder) PatchProxy.accessDispatch(new Object[0], this, redirect, false, 2749, new Class[0], RealmQueryBuilder.class);
        }
        // Replaces any earlier terminal. RealmBase.executeListQuery casts the result to ac, so
        // this terminal suits executeQuery, executeTransaction and findCopy.
        this.terminalCall = new MethodCall("findFirst", null, null);
        return this;
    }
}
