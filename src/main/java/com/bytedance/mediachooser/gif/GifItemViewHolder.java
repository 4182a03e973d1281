/*
 * Holds one GIF thumbnail cell. It finds the root and image views once, at construction. Each bind
 * loads the thumbnail only when its URL differs from the one kept in the image view's tag, then
 * reapplies night mode and the background. The adapter calls setImageSize, which resizes the root,
 * before bind.
 */
package com.bytedance.mediachooser.gif;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.ViewUtils;
import com.bytedance.mediachooser.R;
import com.bytedance.mediachooser.gif.model.GifImageData;
import com.ss.android.account.utils.DebouncingOnClickListener;
import com.ss.android.article.common.NightModeAsyncImageView;
import com.ss.android.theme.ThemeManager;

public class GifItemViewHolder extends RecyclerView.ViewHolder{
    private View itemRoot;
    private NightModeAsyncImageView image;
    private GifGalleryAdapter.OnGifItemListener listener;

    public GifItemViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        itemRoot = itemView.findViewById(R.id.gif_galley_item_root);
        image = (NightModeAsyncImageView) itemView.findViewById(R.id.gif_galley_item);
    }

    public void bind(final GifImageData item, final int position){
        if(item != null && item.thumb_image != null){
            // The tag records the URL last loaded into this recycled view, so rebinding the same
            // item skips reloading the image.
            String currentUrl = image.getTag() != null ? image.getTag().toString() : "";
            if(!StringUtils.equal(item.thumb_image.url, currentUrl)){
                image.setTag(item.thumb_image.url);
                image.setImage(item.thumb_image);
            }
            image.setOnClickListener(new DebouncingOnClickListener(){
                @Override
                public void doClick(View v) {
                }
            });
        // The theme is reapplied on every bind with a thumbnail, so a recycled view picks up a
        // night-mode change. A null item, or an item without a thumbnail, skips both the image and
        // the theme.
        applyTheme();
        }

    }

    private void applyTheme() {
        image.onNightModeChanged(ThemeManager.isNightMode());
        Resources resource = itemRoot.getContext().getResources();
        itemRoot.setBackgroundDrawable(resource.getDrawable(R.drawable.gif_gallery_item_bg));
    }

    public void setImageSize(int width, int height){
        ViewUtils.updateLayout(itemRoot, width, height);
    }

    public void setListener(GifGalleryAdapter.OnGifItemListener listener) {
        this.listener = listener;
    }
}
