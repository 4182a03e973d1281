// Stands in for the pdfviewpager library's page adapter (short name a.c; a renderer: plain, it shows no pages).
package es.voghdev.pdfviewpager.library.a;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;

public class c extends PagerAdapter {
    private final String pdfPath;

    public c(Context context, String pdfPath) {
        this.pdfPath = pdfPath;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Closes the document. */
    public void b() {
    }
}
