package com.bytedance.article.common.impression;

final public class R {
    final public static class string {
        final public static int app_name = 2131820734;
        private string() {
        }
    }
}
