package com.bytedance.mediachooser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.common.utility.ViewUtils;
import com.bytedance.mediachooser.baseui.DrawableButton;

/**
 * Title bar for the media chooser: a cancel icon, a title and an album button, whose clicks go to
 * a single ActionBarListener. Child views are looked up in onFinishInflate. The bar must therefore
 * be inflated from a layout holding the cancel_img, title, album_btn and album_click_layout ids,
 * and every setter must run after inflation. The dropDownDisabled flag decides whether album
 * clicks reach the listener. The setters swap the album button's icon, text and colours to match
 * the current state.
 */
public class MediaChooserActionBar extends RelativeLayout {

    public interface ActionBarListener {
        void onCancel();

        void onAlbumClick();
    }

    private ActionBarListener listener;

    private DrawableButton albumButton;

    private ViewGroup albumLayout;

    private ImageView cancelIcon;

    private TextView titleView;

    /**
     * 禁用相册下拉
     */
    private boolean dropDownDisabled = false;

    public MediaChooserActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MediaChooserActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaChooserActionBar(Context context) {
        super(context);
    }

    public void setListener(ActionBarListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        cancelIcon = (ImageView) findViewById(R.id.cancel_img);
        cancelIcon.setImageDrawable(getResources().getDrawable(R.drawable.mediachooser_ic_close_svg));
        titleView = (TextView) findViewById(R.id.title);
        albumButton = (DrawableButton) findViewById(R.id.album_btn);
        albumLayout = (ViewGroup) findViewById(R.id.album_click_layout);


        albumButton.setTextBold(true);

        // The click is taken on the surrounding layout rather than on the button, so the whole
        // area responds.
        albumLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // While disabled, taps on the album area are dropped before they reach the
                // listener.
                if (dropDownDisabled) {
                    return;
                }
                if (null != listener) {
                    listener.onAlbumClick();
                }
            }
        });

        cancelIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != listener) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * 设置标题
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * 设置标题
     */
    public void setTitle(int resId) {
        titleView.setText(resId);
    }


    /**
     * 设置精简模式。
     */
    public void setCompactMode() {
        // Title and cancel icon are removed from the layout, and the bar shrinks to 43 dp with a
        // 14 dp album label.
        titleView.setVisibility(View.GONE);
        cancelIcon.setVisibility(View.GONE);

        albumButton.setTextSizePx((int) ViewUtils.dip2Px(albumButton.getContext(), 14), true);

        // The cast needs RelativeLayout.LayoutParams, which holds when the bar sits in a
        // RelativeLayout; any other params type fails here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        lp.height = (int) ViewUtils.dip2Px(getContext(), 43);
        setLayoutParams(lp);
    }


    /**
     * 设置相册按钮文字
     */
    public void setIcTitle(String icTitle) {
        albumButton.setText(icTitle, true);
    }

    public void setDropDownState(boolean drop, boolean ignoreTip) {
        // drop true shows the drop_down icon with the touch_here_change tip, and false shows the
        // drop_up icon with touch_here_close; ignoreTip keeps the current text and swaps only the
        // icon.
        if (drop) {
            albumButton.setIconDrawable(getResources().getDrawable(R.drawable.drop_down), true);
            if (!ignoreTip) {
                albumButton.setText(getResources().getString(R.string.touch_here_change), true);
            }
        } else {
            albumButton.setIconDrawable(getResources().getDrawable(R.drawable.drop_up), true);
            if (!ignoreTip) {
                albumButton.setText(getResources().getString(R.string.touch_here_close), true);
            }
        }
    }

    public void setDropDownDisabled(boolean dropDownDisabled) {
        this.dropDownDisabled = dropDownDisabled;
        // Passing false only clears the flag; the no_drop_up icon and ssxinzi9 colours set here
        // remain until another setter replaces them.
        if (dropDownDisabled) {
            albumButton.setIconDrawable(getResources().getDrawable(R.drawable.no_drop_up), true);
            albumButton.setTextColor(getResources().getColorStateList(R.color.ssxinzi9), true);
            titleView.setTextColor(getResources().getColor(R.color.ssxinzi9));
        }
    }
}
