/*
 * Holds the trailing load-more cell and switches it between a spinner and a tap button according
 * to the adapter's state. setState is called on every bind: it toggles visibility, installs a
 * debounced click handler on the container, then calls reset.
 */
package com.bytedance.mediachooser.gif;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bytedance.common.utility.ViewUtils;
import com.bytedance.mediachooser.R;
import com.ss.android.account.utils.DebouncingOnClickListener;
import com.ss.android.article.base.ui.NightModeImageView;

public class GifLoadMoreViewHolder extends RecyclerView.ViewHolder{
    private FrameLayout container;
    private NightModeImageView button;
    private ProgressBar progressBar;
    private GifGalleryAdapter.OnGifItemListener listener;

    public GifLoadMoreViewHolder(View itemView){
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View view) {
        container = (FrameLayout)view.findViewById(R.id.gif_loadmore_layout);
        button = (NightModeImageView) view.findViewById(R.id.gif_loadmore_button);
        progressBar = (ProgressBar) view.findViewById(R.id.gif_loadmore_bar);
    }

    /**
     * Only LOADING and LOADMORE change visibility. Any other value, including the adapter's
     * default of 0, keeps whatever a recycled view showed at its previous bind.
     */
    public void setState(@GifGalleryAdapter.GIF_TYPE int state){
        if(state == GifGalleryAdapter.LOADING){
            ViewUtils.setViewVisibility(button, View.GONE);
            ViewUtils.setViewVisibility(progressBar, View.VISIBLE);
        }else if(state == GifGalleryAdapter.LOADMORE){
            ViewUtils.setViewVisibility(progressBar, View.GONE);
            ViewUtils.setViewVisibility(button, View.VISIBLE);
        }
        // A new listener is installed on every call and replaces the container's previous one.
        container.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
            }
        });
        reset();
    }

    public void setListener(GifGalleryAdapter.OnGifItemListener listener){
        this.listener = listener;
    }

    private void reset() {

    }
}
