package com.ss.android.caijing.feedback.model;

/**
 * One report as the submit page hands it to FeedbackWorker. Empty optional fields are left out of
 * the request; userId is sent only when positive.
 */
public class FeedbackPayload {
    public String appKey;
    public String content;
    public String contact;
    public String imagePath;
    public String reportType;
    public String reportContent;
    public long userId;
}
