/*
 * Previews a list of picture paths one at a time and keeps a separate list of picks that is
 * returned when the screen closes. The list comes either from the intent or from the shared
 * ImageListDelegate. onCreate reads the extras, wires the tap, select and done listeners, then
 * draws the first picture with show. index and selected are shared by all the listeners. show
 * moves index, toggleCurrent edits selected, and finishWith packs selected into the result.
 */
package com.bytedance.mediachooser.image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.mediachooser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pictures one at a time (a tap on the left or right half moves back or on) and lets the
 * user pick them up to max_image_count. Done hands back the picks as "extra_images" with
 * RESULT_OK; leaving hands them back with RESULT_CANCELED.
 */
public class ImagePreviewActivity extends Activity {
    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int index;
    private int maxCount;
    private boolean multiSelect;
    private ImageView imageView;
    private TextView indexView;
    private TextView selectView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediachooser_image_preview);
        Intent intent = getIntent();
        // When "images_in_delegate" is true, the intent's "images_list" is ignored and the
        // singleton's list is read instead.
        List<String> list = intent.getBooleanExtra("images_in_delegate", false)
                ? ImageListDelegate.getInstance().getImageList() : intent.getStringArrayListExtra("images_list");
        ArrayList<String> picked = intent.getStringArrayListExtra("selected_images");
        if (picked != null) {
            selected.addAll(picked);
        }
        // Without a list the selected pictures are previewed.
        images.addAll(list != null ? list : selected);
        // Clamps the start position into the list. For example, extra_index 7 with 5 pictures
        // gives min(7, 4) = 4. An empty list gives max(0, -1) = 0, and show then draws nothing.
        index = Math.max(0, Math.min(intent.getIntExtra("extra_index", 0), images.size() - 1));
        // The limit is 9 picks when the extra is absent.
        maxCount = intent.getIntExtra("max_image_count", 9);
        multiSelect = intent.getBooleanExtra("media_multi_select", true);
        imageView = (ImageView) findViewById(R.id.preview_image);
        indexView = (TextView) findViewById(R.id.preview_index);
        selectView = (TextView) findViewById(R.id.preview_select);
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    // The left half of the view goes back and the right half goes on. show ignores
                    // positions outside the list, so the first and last pictures do not wrap.
                    show(event.getX() < v.getWidth() / 2f ? index - 1 : index + 1);
                }
                // Every event is consumed, including ACTION_DOWN, so that the view keeps receiving
                // the gesture and its ACTION_UP arrives.
                return true;
            }
        });
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCurrent();
            }
        });
        findViewById(R.id.preview_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Done with no picks returns the picture on screen as the single pick. The result
                // is empty only when there is nothing to preview.
                if (selected.isEmpty() && !images.isEmpty()) {
                    selected.add(images.get(index));
                }
                finishWith(RESULT_OK);
            }
        });
        show(index);
    }

    private void show(int position) {
        // Out-of-range positions leave index and the views unchanged.
        if (images.isEmpty() || position < 0 || position >= images.size()) {
            return;
        }
        index = position;
        imageView.setImageBitmap(BitmapFactory.decodeFile(images.get(index)));
        // The counter is 1-based, so index 0 of 5 pictures reads "1/5".
        indexView.setText((index + 1) + "/" + images.size());
        selectView.setSelected(selected.contains(images.get(index)));
    }

    private void toggleCurrent() {
        if (images.isEmpty()) {
            return;
        }
        String path = images.get(index);
        // A second tap on a picked picture unpicks it.
        if (selected.remove(path)) {
            selectView.setSelected(false);
            return;
        }
        // In single-select mode a new pick replaces the old one, and maxCount is checked only in
        // multi-select mode.
        if (!multiSelect) {
            selected.clear();
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, getString(R.string.album_image_max_message, maxCount), Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(path);
        selectView.setSelected(true);
    }

    private void finishWith(int resultCode) {
        Intent data = new Intent();
        data.putStringArrayListExtra("extra_images", selected);
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving still hands back the current picks, with RESULT_CANCELED, so the caller can
        // decide whether to keep them.
        finishWith(RESULT_CANCELED);
    }
}
