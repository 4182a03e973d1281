/*
 * Feeds a RecyclerView strip of GIF thumbnails backed by the caller's list, with optional trailing
 * load-more cells. Positions run through the data items first and then footerCount footer cells.
 * getItemViewType picks each cell's type and onCreateViewHolder inflates a thumbnail or load-more
 * layout. onBindViewHolder sizes each thumbnail to a 90dp-high box before binding it, or passes
 * loadMoreState to the load-more holder. Nothing in the class changes headerCount or footerCount
 * from zero.
 */
package com.bytedance.mediachooser.gif;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.common.utility.ViewUtils;
import com.bytedance.mediachooser.R;
import com.bytedance.mediachooser.gif.model.GifImageData;

import java.util.List;

public class GifGalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the view types returned by getItemViewType. HEADER has no layout of its own and
     * falls through to the thumbnail layout in onCreateViewHolder.
     */
    private static final int HEADER = 0;
    private static final int DATA = 1;
    private static final int LOAD_MORE = 2;

    /**
     * Load-more states passed to GifLoadMoreViewHolder.setState: LOADING shows the spinner and
     * LOADMORE shows the button.
     */
    public static final int LOADING = 1;
    public static final int LOADMORE = 2;

    private Context context;
    /**
     * Defaults to 0, which matches neither LOADING nor LOADMORE.
     */
    private int loadMoreState;
    private LayoutInflater inflater;
    /**
     * The adapter stores the caller's list reference rather than a copy, so changes to that list
     * show up after the adapter is notified.
     */
    private List<GifImageData> items;
    private int headerCount = 0;
    private int footerCount = 0;

    public GifGalleryAdapter(Context context, List<GifImageData> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == LOAD_MORE){
            View view = inflater.inflate(R.layout.comment_item_gif_loadmore, parent, false);
            return new GifLoadMoreViewHolder(view);
        }else{
            View view = inflater.inflate(R.layout.comment_item_gif_gallery, parent, false);
            return new GifItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Data positions index items directly with no header offset, which holds only while
        // headerCount is 0.
        if(holder != null && position < getItemCount()){
            if(holder instanceof GifItemViewHolder){
                GifItemViewHolder viewHolder = (GifItemViewHolder) holder;
                viewHolder.setListener(new OnGifItemListener() {
                });
                if(items.size() > 0){
                    int imageWidth = getScaledWidth(items.get(position));
                    int imageHeight = (int) ViewUtils.dipToPx(context, 90.0f);
                    viewHolder.setImageSize(imageWidth, imageHeight);
                }
                viewHolder.bind(items.get(position), position);
            }else if(holder instanceof GifLoadMoreViewHolder){
                GifLoadMoreViewHolder viewHolder = (GifLoadMoreViewHolder) holder;
                viewHolder.setState(loadMoreState);
                viewHolder.setListener(new OnGifItemListener() {
                });
            }
        }
    }

    // width that keeps the thumbnail's aspect ratio at a fixed 90dp height
    private int getScaledWidth(GifImageData item){
        // Example: a 200x100 thumbnail with 90dp equal to 270px gives 200 / (100 / 270) = 540px.
        // Any exception is swallowed and leaves the width at 0.
        int width = 0;
        if(item != null && item.thumb_image != null){
            try{
                width = (int) (item.thumb_image.width / (item.thumb_image.height / ViewUtils.dipToPx(context, 90.0f)));
            }catch(Exception e){

            }
        }
        return width;
    }

    @Override
    public int getItemCount() {
        // Counts data items plus footers; headers are not counted here, even though
        // getItemViewType checks for them.
        return getDataCount() + footerCount;
    }

    @Override
    public int getItemViewType(final int position) {
        int dataCount = getDataCount();
        // Example: with 5 items, footerCount 1 and no headers, position 5 is LOAD_MORE and
        // positions 0 to 4 are DATA.
        if(headerCount != 0 && position < headerCount){
            return HEADER;
        }else if(footerCount != 0 && position >= dataCount + headerCount){
            return LOAD_MORE;
        }else{
            return DATA;
        }
    }

    public int getDataCount(){
        return  items.size();
    }

    public interface OnGifItemListener{
        
    }

    @IntDef({LOADING, LOADMORE})
    public @interface GIF_TYPE{}


}
