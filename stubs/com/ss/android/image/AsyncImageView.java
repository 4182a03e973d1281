// Stand-in (media chooser part) for com.ss.android.image.AsyncImageView: a Fresco view that loads a URL.
package com.ss.android.image;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class AsyncImageView extends SimpleDraweeView {
    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Image image) {
        setUrl(image == null ? null : image.url);
    }

    public void setUrl(String url) {
        setImageURI(url == null ? null : Uri.parse(url));
    }
}
