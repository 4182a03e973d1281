// Stands in for the video player SDK's play entity under its short name (com.ss.android.videoshop.e.b_2).
package com.ss.android.videoshop.e;

public abstract class b_2 {
    public abstract Object getBusinessModel();

    /** The business model bound with the video. */
    public Object f() {
        return getBusinessModel();
    }
}
