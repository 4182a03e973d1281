/*
 * Singleton UrlFilter that forwards accept to a delegate filter and rejects every URL when no
 * delegate is set.
 */
package com.ss.android.image;

public class UrlFilterManager implements UrlFilter{
    private static UrlFilterManager instance = new UrlFilterManager();
    private UrlFilter mDelegate;

    public static UrlFilterManager getInstance(){
        return instance;
    }

    @Override
    public boolean accept(String url) {
        if(mDelegate != null){
            return mDelegate.accept(url);
        }
        return false;
    }
}
