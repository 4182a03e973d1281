/*
 * Shows a string passed in the intent as scrollable text and copies it to the clipboard on long
 * press. onCreate reads the text once into a field that the long-click listener later reuses. With
 * empty text it logs and stops before any view or status-bar setup.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.bytedance.article.common.monitor.AgileLogWrapper;
import com.bytedance.common.utility.StringUtils;
import com.ss.android.common.util.ImmersedStatusBarHelper;
import com.ss.android.common.util.ToastUtils;
import com.ss.android.newmedia.activity.BaseSwipeActivity;
import com.ss.android.night.NightModeManager;
import com.ss.android.qrcode.R;

public class TextShowActivity extends BaseSwipeActivity
{
  private String text;

  protected void onCreate(@Nullable Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    this.text = getIntent().getStringExtra("text_show_key");
    if (StringUtils.isEmpty(this.text))
    {
      AgileLogWrapper.logError("TextShowActivity", "text is empty");
      return;
    }
    // This lookup relies on the content view already being set during super.onCreate.
    TextView tvText = (TextView)findViewById(R.id.tv_text_show);
    // ScrollingMovementMethod lets long text scroll inside the TextView itself.
    tvText.setMovementMethod(new ScrollingMovementMethod());
    tvText.setText(this.text);
    tvText.setOnLongClickListener(new View.OnLongClickListener()
    {
      public boolean onLongClick(View paramAnonymousView)
      {
        ClipboardManager clipboard = (ClipboardManager)TextShowActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null)
        {
          clipboard.setText(TextShowActivity.this.text);
          ToastUtils.showToast(TextShowActivity.this, "复制成功");
        }
        // Returning false leaves the long press unconsumed.
        return false;
      }
    });
    initStatusBar();
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_text_show;
  }

  private void initStatusBar() {
    ImmersedStatusBarHelper helper = getImmersedStatusBarHelper();
    // The light status-bar style is requested only when night mode is off.
    helper.setStatusBarColor(R.color.ssxinmian4);
    helper.setUseLightStatusBarInternal(!NightModeManager.isNightMode());
  }
}
