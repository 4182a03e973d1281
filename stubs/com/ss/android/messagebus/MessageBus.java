// Stand-in for the maker's message bus SDK: post() calls, on the posting thread, every @Subscriber method of the
// registered objects whose parameter type accepts the event.
package com.ss.android.messagebus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MessageBus {
    private static final List<Object> SUBSCRIBERS = new ArrayList<>();

    public static void register(Object subscriber) {
        synchronized (SUBSCRIBERS) {
            if (subscriber != null && !SUBSCRIBERS.contains(subscriber)) {
                SUBSCRIBERS.add(subscriber);
            }
        }
    }

    public static void unregister(Object subscriber) {
        synchronized (SUBSCRIBERS) {
            SUBSCRIBERS.remove(subscriber);
        }
    }

    public static void post(Object event) {
        List<Object> targets;
        synchronized (SUBSCRIBERS) {
            targets = new ArrayList<>(SUBSCRIBERS);
        }
        for (Object target : targets) {
            for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Class<?>[] params = m.getParameterTypes();
                    if (m.isAnnotationPresent(Subscriber.class) && params.length == 1 && params[0].isInstance(event)) {
                        try {
                            m.setAccessible(true);
                            m.invoke(target, event);
                        } catch (IllegalAccessException e) {
                            throw new IllegalStateException(e);
                        } catch (InvocationTargetException e) {
                            throw new RuntimeException(e.getCause());
                        }
                    }
                }
            }
        }
    }
}
