package com.bytedance.appframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The library R classes of the first commit keep their numbers; the app's resources give the same
 * names those numbers. anim and attr are left out: aapt must give attr type 1.
 */
public class FixedResourceIdsTest {
    private static final String[] FIXED = {
            "com.bytedance.appframework.R", "com.bytedance.common.antifraud.R",
            "com.bytedance.article.common.impression.R", "com.bytedance.location.common.R",
            "com.bytedance.location.gaode.R", "com.ss.android.caijing.breadfinance.uistandard.R"};

    @Test
    public void everyFixedIdNamesTheSameResourceInTheApp() throws Exception {
        int checked = 0;
        for (String name : FIXED) {
            for (Class<?> type : Class.forName(name).getDeclaredClasses()) {
                String t = type.getSimpleName();
                if (t.equals("anim") || t.equals("attr") || t.equals("styleable")) continue;
                Class<?> app = Class.forName("com.ss.android.caijing.breadfinance.R$" + t);
                for (Field f : type.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    assertEquals(name + "." + t + "." + f.getName(), f.getInt(null), app.getField(f.getName()).getInt(null));
                    checked++;
                }
            }
        }
        assertTrue(checked > 150);
    }
}
