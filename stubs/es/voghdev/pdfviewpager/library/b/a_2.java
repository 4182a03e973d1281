// Stands in for the pdfviewpager library's download contract under its short names (b.a, listener a): a download to a path.
package es.voghdev.pdfviewpager.library.b;

public interface a_2 {
    interface a_3 {
        void a(String url, String destinationPath);

        void a(Exception e);

        void a(int progress, int total);
    }

    void a(String url, String destinationPath);
}
