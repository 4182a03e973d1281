/*
 * Base overlay for a camera scanner that holds its colors and the framing rectangles taken from a
 * CameraPreview. The constructor resolves four colors from XML attributes, with resource colors as
 * defaults. setCameraPreview registers a listener whose previewSized callback copies both rects
 * and requests a redraw.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.qrcode.R;

public class ViewfinderView extends View
{
  protected static final String TAG = "ViewfinderView";

  /**
   * Eight alpha steps rising from 0 to 255 and falling back, forming one cycle.
   */
  protected static final int[] SCANNER_ALPHA = { 0, 64, 128, 192, 255, 192, 128, 64 };

  /**
   * Flag 1 is Paint.ANTI_ALIAS_FLAG.
   */
  protected final Paint paint = new Paint(1);

  protected int maskColor;

  /**
   * The result, laser and possible-point colors are final and set only in the constructor, while
   * maskColor can change through setMaskColor.
   */
  protected final int resultColor;

  protected final int laserColor;

  protected final int possibleResultPointColor;
  protected int scannerAlpha;
  protected CameraPreview cameraPreview;
  protected Rect framingRect;
  protected Rect previewFramingRect;

  public ViewfinderView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);

    Resources localResources = getResources();
    // Each color falls back to the matching resource color when the attribute is absent from XML.
    TypedArray localTypedArray = getContext().obtainStyledAttributes(paramAttributeSet, R.styleable.zxing_finder);
    this.maskColor = localTypedArray.getColor(R.styleable.zxing_finder_zxing_viewfinder_mask, localResources.getColor(R.color.zxing_viewfinder_mask));
    this.resultColor = localTypedArray.getColor(R.styleable.zxing_finder_zxing_result_view, localResources.getColor(R.color.zxing_result_view));
    this.laserColor = localTypedArray.getColor(R.styleable.zxing_finder_zxing_viewfinder_laser, localResources.getColor(R.color.zxing_viewfinder_laser));
    this.possibleResultPointColor = localTypedArray.getColor(R.styleable.zxing_finder_zxing_possible_result_points, localResources.getColor(R.color.zxing_possible_result_points));

    localTypedArray.recycle();

    this.scannerAlpha = 0;
  }

  public void setCameraPreview(CameraPreview cameraPreview)
  {
    this.cameraPreview = cameraPreview;
    // Only previewSized reacts; the other state callbacks are empty.
    cameraPreview.addStateListener(new CameraPreview.StateListener() {
      @Override
      public void previewSized() { ViewfinderView.this.updateFramingRects();
        ViewfinderView.this.invalidate(); }

      @Override
      public void cameraError(Exception paramAnonymousException) {
      }

      @Override
      public void previewStarted()
      {
      }

      @Override
      public void previewStopped()
      {
      }

      @Override
      public void cameraClosed()
      {
      }
    });
  }

  protected void updateFramingRects() {
    if (this.cameraPreview == null) {
      return;
    }
    Rect frame = this.cameraPreview.getFramingRect();
    Rect previewFrame = this.cameraPreview.getPreviewFramingRect();
    // Both rects are replaced together or not at all, so a preview missing one keeps the previous
    // pair, which starts as null.
    if ((frame == null) || (previewFrame == null)) {
      return;
    }
    this.framingRect = frame;
    this.previewFramingRect = previewFrame;
  }

  public void setMaskColor(int maskColor)
  {
    this.maskColor = maskColor;
  }
}
