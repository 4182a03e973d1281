// Stands in for the pdfviewpager library's DownloadFile (es.voghdev.pdfviewpager.library.remote): a file download and its listener; the short names b.a_2 and b.a_2.a_3 are the same types.
package es.voghdev.pdfviewpager.library.remote;

import es.voghdev.pdfviewpager.library.b.a_2;

public interface DownloadFile extends a_2 {

    /** The download's callbacks; each short-named callback of a_2.a_3 reaches the full-named one. */
    interface Listener extends a_2.a_3 {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);

        @Override
        default void a(String url, String destinationPath) {
            onSuccess(url, destinationPath);
        }

        @Override
        default void a(Exception e) {
            onFailure(e);
        }

        @Override
        default void a(int progress, int total) {
            onProgressUpdate(progress, total);
        }
    }
}
