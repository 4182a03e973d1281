// Stands in for the maker's image SDK view that loads a url or an Image through Fresco.
package com.ss.android.image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;

public class AsyncImageView extends SimpleDraweeView {
    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A null or empty url clears the image (the placeholder shows). */
    public void setUrl(String url) {
        setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    /** Tries the image's urls in order, the first one available wins. */
    public void setImage(Image image) {
        if (image == null) {
            setUrl(null);
            return;
        }
        ImageRequest[] requests;
        if (image.url_list != null && !image.url_list.isEmpty()) {
            requests = new ImageRequest[image.url_list.size()];
            for (int i = 0; i < requests.length; i++) {
                requests[i] = ImageRequest.fromUri(image.url_list.get(i).url);
            }
        } else {
            requests = new ImageRequest[]{ImageRequest.fromUri(TextUtils.isEmpty(image.url) ? image.local_uri : image.url)};
        }
        setController(Fresco.newDraweeControllerBuilder().setFirstAvailableImageRequests(requests)
                .setOldController(getController()).build());
    }
}
