// Stands in for the pdfviewpager library's file helper (short name c.b): the file name a URL ends in.
package es.voghdev.pdfviewpager.library.c;

public class b_2 {
    public static String a(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
