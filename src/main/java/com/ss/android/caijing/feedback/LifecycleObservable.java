/*
 * Contract for registering and unregistering FeedbackListeners for lifecycle callbacks.
 */
package com.ss.android.caijing.feedback;

public interface LifecycleObservable {
    void addListener(FeedbackListener feedbackListener);

    void removeListener(FeedbackListener feedbackListener);
}
