// Stands in for the maker's worker thread under its short name (com.bytedance.common.utility.b.e).
package com.bytedance.common.utility.b;

/** Override run(); a() starts it on its own thread. */
public class e extends Thread {
    public void a() {
        start();
    }
}
