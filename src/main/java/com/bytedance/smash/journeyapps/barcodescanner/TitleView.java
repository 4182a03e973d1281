/*
 * Compound title bar made of back, title and more text views inflated from one layout and set up
 * from XML attributes. Each constructor runs init, which inflates and binds the views and applies
 * styled attributes when an AttributeSet is given. It also wires the back view to finish its host
 * Activity. The more view's click listener and enabled state, the title text and a shared text
 * shadow can be set later through public methods.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.ViewUtils;
import com.ss.android.article.base.ui.NightModeTextView;
import com.ss.android.qrcode.R;

public class TitleView extends RelativeLayout
{
  private NightModeTextView backView;
  private NightModeTextView titleView;
  private NightModeTextView moreView;
  /**
   * The three color fields hold color resource ids, not colors; 0 means none was given.
   */
  private int backTextColor;
  private int titleTextColor;
  private int moreTextColor;

  public TitleView(Context paramContext)
  {
    super(paramContext);
    // With no AttributeSet the views are inflated but keep their layout defaults.
    init(null);
  }

  public TitleView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    init(paramAttributeSet);
  }

  public TitleView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    init(paramAttributeSet);
  }

  private void init(AttributeSet paramAttributeSet) {
    initViews(paramAttributeSet);
    setBackClickListener();
  }

  private void initViews(AttributeSet paramAttributeSet) {
    // Inflating with this as root attaches the layout directly, so the lookups below search this
    // view's children.
    View localView = LayoutInflater.from(getContext()).inflate(R.layout.title_view, this);
    this.backView = ((NightModeTextView)localView.findViewById(R.id.tv_back));
    this.titleView = ((NightModeTextView)localView.findViewById(R.id.tv_title));
    this.moreView = ((NightModeTextView)localView.findViewById(R.id.tv_more));
    if (paramAttributeSet == null) {
      return;
    }
    TypedArray localTypedArray = getContext().obtainStyledAttributes(paramAttributeSet, R.styleable.TitleView);
    // can_back defaults to true, so back attributes apply unless XML sets it false; has_line
    // defaults to false, so the divider is shown only on request.
    if (localTypedArray.getBoolean(R.styleable.TitleView_can_back, true)) {
      applyBackAttributes(localTypedArray);
    }
    applyTitleAttributes(localTypedArray);
    applyMoreAttributes(localTypedArray);
    if (localTypedArray.getBoolean(R.styleable.TitleView_has_line, false)) {
      showDivider();
    }
    // The TypedArray is recycled only after all apply methods, since each of them reads from it.
    localTypedArray.recycle();
  }

  private void applyBackAttributes(TypedArray paramTypedArray) {
    String backText = paramTypedArray.getString(R.styleable.TitleView_back_text);
    if (!StringUtils.isEmpty(backText)) {
      this.backView.setText(backText);
      // The color is read only when text is present, so a color given without text is ignored.
      this.backTextColor = paramTypedArray.getResourceId(R.styleable.TitleView_back_text_color, 0);
      if (this.backTextColor != 0) {
        this.backView.setTextColorRes(this.backTextColor);
      }
    }
    int backImage = paramTypedArray.getResourceId(R.styleable.TitleView_back_img, 0);
    if (backImage != 0) {
      Drawable localDrawable = getResources().getDrawable(backImage);
      // The back image sits to the left of the text at its intrinsic size.
      this.backView.setCompoundDrawablesWithIntrinsicBounds(localDrawable, null, null, null);
    }
  }

  private void applyTitleAttributes(TypedArray paramTypedArray) {
    String titleText = paramTypedArray.getString(R.styleable.TitleView_title_text);
    if (!StringUtils.isEmpty(titleText)) {
      this.titleView.setText(titleText);
      this.titleTextColor = paramTypedArray.getResourceId(R.styleable.TitleView_title_text_color, 0);
      if (this.titleTextColor != 0)
        this.titleView.setTextColorRes(this.titleTextColor);
    }
  }

  private void applyMoreAttributes(TypedArray paramTypedArray)
  {
    String moreText = paramTypedArray.getString(R.styleable.TitleView_more_text);
    if (!StringUtils.isEmpty(moreText)) {
      this.moreView.setText(moreText);
      this.moreTextColor = paramTypedArray.getResourceId(R.styleable.TitleView_more_text_color, 0);
      if (this.moreTextColor != 0) {
        this.moreView.setTextColorRes(this.moreTextColor);
      }
    }
    // Padding is given in dp as a plain integer and applied equally to all four sides: 8 at
    // density 3 becomes 24 px.
    int paddingDp = paramTypedArray.getInt(R.styleable.TitleView_more_text_padding, 0);
    if (paddingDp > 0) {
      int paddingPx = (int)ViewUtils.dipToPx(getContext(), paddingDp);
      this.moreView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
    }
    int moreImage = paramTypedArray.getResourceId(R.styleable.TitleView_more_img, 0);
    if (moreImage != 0) {
      Drawable localDrawable = getResources().getDrawable(moreImage);
      // The more image goes to the right of the text.
      this.moreView.setCompoundDrawablesWithIntrinsicBounds(null, null, localDrawable, null);
    }
  }

  private void showDivider() {
    findViewById(R.id.line).setVisibility(View.VISIBLE);
  }

  private void setBackClickListener() {
    this.backView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramAnonymousView) {
        Context localContext = TitleView.this.getContext();
        // Clicking back finishes the host only when the context is an Activity; in any other
        // context it does nothing.
        if ((localContext instanceof Activity))
          ((Activity)localContext).finish();
      }
    });
  }

  public void setTextShadow(float radius, float dx, float dy, int colorRes) {
    // colorRes is a color resource id, resolved once and shared by all three views.
    int color = getResources().getColor(colorRes);
    this.backView.setShadowLayer(radius, dx, dy, color);
    this.moreView.setShadowLayer(radius, dx, dy, color);
    this.titleView.setShadowLayer(radius, dx, dy, color);
  }

  public void setMoreClickListener(View.OnClickListener paramOnClickListener) {
    this.moreView.setOnClickListener(paramOnClickListener);
  }

  public void setTitleText(String paramString) {
    // Empty or null text is ignored, keeping the current title.
    if (!StringUtils.isEmpty(paramString))
      this.titleView.setText(paramString);
  }

  public void setMoreEnabled(boolean paramBoolean)
  {
    // Only the enabled state changes; the listener set by setMoreClickListener stays attached.
    this.moreView.setEnabled(paramBoolean);
  }
}
