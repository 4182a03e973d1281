// Stands in for the video player SDK's layer capability marker (com.ss.android.videoshop.a.g).
package com.ss.android.videoshop.a;

/** A layer implementing a sub-interface of this can be found by other layers through BaseVideoLayer.a(Class). */
public interface g {
}
