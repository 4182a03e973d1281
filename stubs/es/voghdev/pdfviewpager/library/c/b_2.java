// Stands in for the pdfviewpager library's FileUtil under its short name: a(url) is the file name a URL ends with.
package es.voghdev.pdfviewpager.library.c;

public class b_2 {
    public static String a(String url) {
        if (url == null) return "";
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
