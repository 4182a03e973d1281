package com.ss.android.caijing.feedback.view;

/** Share targets; a Share is the tag a title bar share icon carries. */
public final class ShareType {
    private ShareType() {
    }

    public static final class Share {
        public final com.ss.android.caijing.breadfinance.share.ShareType type;

        public Share(com.ss.android.caijing.breadfinance.share.ShareType type) {
            this.type = type;
        }
    }
}
