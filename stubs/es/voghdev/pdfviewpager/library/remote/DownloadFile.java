// Stands in for the pdfviewpager library's download contract (library not served): a file fetched to a path, its listener.
package es.voghdev.pdfviewpager.library.remote;

import es.voghdev.pdfviewpager.library.b.a_2;

public interface DownloadFile extends a_2 {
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
