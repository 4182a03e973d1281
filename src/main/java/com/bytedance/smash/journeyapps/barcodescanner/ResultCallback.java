/*
 * Callback contract that hands one scan Result to its receiver.
 */
package com.bytedance.smash.journeyapps.barcodescanner;

public abstract interface ResultCallback
{
  public abstract void onResult(Result result);
}
