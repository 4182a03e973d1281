package com.bytedance.mediachooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.bytedance.mediachooser.selection.AttachmentSelector;
import com.bytedance.router.annotation.RouteUri;
import com.ss.android.common.app.permission.PermissionManager;

import java.util.concurrent.CountDownLatch;

/**
 * Hosts MediaChooserFragment with this activity's extras as its arguments. Each new chooser starts
 * with an empty selection.
 */
@RouteUri("//mediachooser/chooser")
public class MediaChooserActivity extends FragmentActivity {
    /** Released once the page is shown; the album load waits for it briefly. */
    public final CountDownLatch loadLatch = new CountDownLatch(1);
    /** The search term handed back with the result; empty for the album. */
    public String term = "";
    public TextView completeButton;
    public TextView selectCountView;
    private MediaChooserFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediachooser_activity);
        completeButton = (TextView) findViewById(R.id.chooser_complete_btn);
        selectCountView = (TextView) findViewById(R.id.chooser_select_count);
        if (savedInstanceState == null) {
            AttachmentSelector.getInstance().clearAttachments();
            fragment = new MediaChooserFragment();
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction().add(R.id.chooser_container, fragment).commitNow();
        } else {
            fragment = (MediaChooserFragment) getSupportFragmentManager().findFragmentById(R.id.chooser_container);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadLatch.countDown();
    }

    /** The preview was left without finishing: the counts follow its selection. */
    public void onPreviewResult(Intent data) {
        if (fragment != null) {
            fragment.updateSelectCount(false);
        }
    }

    public void closeChooser() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (fragment != null) {
            fragment.closeAlbumOrPage();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().notifyPermissionsResult(this, permissions, grantResults);
    }
}
