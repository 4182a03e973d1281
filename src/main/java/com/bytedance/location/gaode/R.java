package com.bytedance.location.gaode;

public final class R {
    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820734;
        public static final int hours_ago = 2131821121;
        public static final int just_now = 2131821154;
        public static final int minutes_ago = 2131821224;
    }
}
