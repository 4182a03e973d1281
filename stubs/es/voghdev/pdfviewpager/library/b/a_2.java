// Stands in for the pdfviewpager library's DownloadFile under its short name: download(url, destinationPath) is a(...).
package es.voghdev.pdfviewpager.library.b;

public interface a_2 {
    void a(String url, String destinationPath);

    /** The download listener: a(url, path) on success, a(e) on failure, a(done, total) on progress. */
    interface a_3 {
        void a(String url, String destinationPath);

        void a(Exception e);

        void a(int progress, int total);
    }
}
