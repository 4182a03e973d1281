/*
 * Collects a feedback message, a contact string and an optional picture, and sends them through a
 * FeedbackWorker while a progress dialog shows. The title bar's right action runs submitFeedback,
 * which checks network and text length, sets isSubmitting, and then either starts the worker at
 * once or first re-encodes the picked image on a BackgroundTask that posts the payload back as
 * message 10007. Results come back through the shared CallbackHandler into handleMsg, which starts
 * the worker for 10007 and otherwise ends the submit, finishing the activity on success. onPause
 * dismisses the dialog, stores the contact text, cancels the worker and clears isSubmitting, so a
 * payload message that arrives afterwards is dropped.
 */
package com.ss.android.caijing.feedback.submit;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bytedance.common.utility.collection.CallbackHandler;
import com.bytedance.common.utility.thread.BackgroundTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.caijing.breadfinance.uiwidgets.CenterToast;
import com.ss.android.caijing.feedback.AppUtils;
import com.ss.android.caijing.feedback.BitmapUtils;
import com.ss.android.caijing.feedback.FeedbackSettings;
import com.ss.android.caijing.feedback.FeedbackUtils;
import com.ss.android.caijing.feedback.LifecycleAwareFragment;
import com.ss.android.caijing.feedback.R;
import com.ss.android.caijing.feedback.UriPathUtils;
import com.ss.android.caijing.feedback.activity.FeedbackActivity;
import com.ss.android.caijing.feedback.model.FeedbackPayload;
import com.ss.android.caijing.feedback.network.FeedbackWorker;
import com.ss.android.caijing.feedback.view.SSTitleBar;
import com.ss.android.caijing.stock.imageloader.ImageLoader2;
import com.ss.android.common.log.AppLogReporter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Acts as its own handler callback and title bar listener. Every method opens with a PatchProxy
 * check; when isSupport reports true, the call is handed to PatchProxy.accessDispatch and the body
 * below is skipped.
 */
public class FeedbackSubmitFragment extends LifecycleAwareFragment implements CallbackHandler.MessageCallback, SSTitleBar.TitleBarActionListener {
    /**
     * Passed to every PatchProxy check in this class; each anonymous listener declares its own
     * field of the same name.
     */
    public static ChangeQuickRedirect quickRedirect;

    private EditText contentEdit;
    private EditText contactEdit;
    private ImageView imageButton;
    private ProgressDialog progressDialog;
    private SSTitleBar titleBar;
    private ImageView deleteImageButton;
    /**
     * Null or empty when no picture is chosen, the picked file's path right after selection, or
     * cacheDir + "/upload.data" once the background task has made a re-encoded copy.
     */
    private String imagePath;
    private String appKey;
    private String enterFrom;
    /**
     * Set in onViewCreated; the re-encoded upload is written under this directory as upload.data.
     */
    private String cacheDir;
    /**
     * Blocks a second submit while one is running. Set in submitFeedback; cleared by handleMsg on
     * any result other than 10007, and by onPause.
     */
    private boolean isSubmitting = false;
    /**
     * Passed to each FeedbackWorker and used by the background task, so both route their messages
     * into handleMsg.
     */
    private CallbackHandler handler = new CallbackHandler(this);
    /**
     * Held weakly, so cancelSubmitTask can cancel the worker only while it is still reachable.
     */
    private WeakReference<FeedbackWorker> submitTaskRef;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, 9400, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, quickRedirect, false, 9400, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The view is not attached to the container here; the returned view is attached by the
        // fragment machinery.
        View inflate = layoutInflater.inflate(R.layout.feedback_submit_feedback_activity, viewGroup, false);
        initViews(inflate);
        return inflate;
    }

    /**
     * Binds the form views and wires the title bar back to onLeftClick and onRightClick.
     */
    private void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, 9401, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, 9401, new Class[]{View.class}, Void.TYPE);
            return;
        }
        this.contentEdit = (EditText) view.findViewById(R.id.content);
        this.contactEdit = (EditText) view.findViewById(R.id.contact);
        this.imageButton = (ImageView) view.findViewById(R.id.image_btn);
        this.deleteImageButton = (ImageView) view.findViewById(R.id.iv_delete);
        this.titleBar = (SSTitleBar) view.findViewById(R.id.title_bar);
        this.titleBar.setTitle(R.string.feedback_title_feedback);
        this.titleBar.setRightTitle(R.string.feedback_label_send);
        this.titleBar.setLeftIcon(R.drawable.icon_title_back);
        this.titleBar.setRightViewVisibility(View.VISIBLE);
        this.titleBar.setTitleBarActionClickListener(this);
        // Prefills the contact field with the text that onPause saved through setSessionId, so the
        // contact survives leaving and returning.
        this.contactEdit.setText(FeedbackSettings.getInstance().getSessionId());
        this.imageButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, 9417, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, 9417, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                FeedbackSubmitFragment.this.openImagePicker();
            }
        });
        this.deleteImageButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, 9418, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, 9418, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                FeedbackSubmitFragment.this.resetImage();
            }
        });
    }

    /**
     * Undoes a picked image: hides the delete button and restores the upload icon.
     */
    private void resetImage() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9402, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9402, new Class[0], Void.TYPE);
            return;
        }
        // Clearing imagePath means the next submit sends no image.
        this.deleteImageButton.setVisibility(View.GONE);
        this.imagePath = null;
        this.imageButton.setImageResource(R.drawable.feedback_upload_icon);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, quickRedirect, false, 9403, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, quickRedirect, false, 9403, new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Without arguments, appKey and enterFrom stay null; with arguments, a missing key yields
        // an empty string.
        if (getArguments() != null) {
            this.appKey = getArguments().getString("key_appkey", "");
            this.enterFrom = getArguments().getString("enter_from", "");
        }
        // Built from external storage and the package name, giving a path of the form
        // <external>/Android/data/<package>/cache/feedback.
        this.cacheDir = Environment.getExternalStorageDirectory().getPath() + "/Android/data/" + getActivity().getPackageName() + "/cache/feedback";
        this.handler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9419, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9419, new Class[0], Void.TYPE);
                    return;
                }
                if (FeedbackSubmitFragment.this.isDestroyed()) {
                    return;
                }
            }
        }, 200L);
    }

    public void openImagePicker() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9404, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9404, new Class[0], Void.TYPE);
        } else {
            // Request code 256 must match the check in onActivityResult, or the picked image is
            // ignored.
            FeedbackUtils.openPhotoPicker(getActivity(), null, 256);
        }
    }

    /**
     * Only RESULT_OK for request 256 is handled here; any other result goes to the superclass, and
     * a null intent is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, quickRedirect, false, 9405, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, quickRedirect, false, 9405, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
        } else if (resultCode != Activity.RESULT_OK || requestCode != 256) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else if (intent != null) {
            // An empty path and a file that does not exist both show the same no-photo toast and
            // leave any earlier image in place.
            String filePath = UriPathUtils.getFilePath(getContext(), intent.getData());
            if (AppUtils.isEmptyString(filePath)) {
                CenterToast.showToast(getContext(), getString(R.string.feedback_photo_error_no_photo));
            } else if (!new File(filePath).exists()) {
                CenterToast.showToast(getContext(), getString(R.string.feedback_photo_error_no_photo));
            } else {
                // Storing the original path makes the next submit take the re-encode branch.
                this.imagePath = filePath;
                ImageLoader2.getInstance().display(this.imagePath, this.imageButton);
                this.deleteImageButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs on every send press made while no submit is active, before any validation.
     */
    private void logSendClick() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9406, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9406, new Class[0], Void.TYPE);
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("enter_from", this.enterFrom);
        AppLogReporter.onEvent("feedback_send_click", toJson(hashMap));
    }

    /**
     * Called only for non-empty content, even when that content later fails the length check.
     */
    private void logInputFeedback() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9407, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9407, new Class[0], Void.TYPE);
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("enter_from", this.enterFrom);
        AppLogReporter.onEvent("input_feedback", toJson(hashMap));
    }

    /**
     * Returns at once while isSubmitting is set, so repeated taps do not start a second worker.
     */
    private void submitFeedback() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9408, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9408, new Class[0], Void.TYPE);
        } else if (!this.isSubmitting) {
            logSendClick();
            final String content = this.contentEdit.getText().toString();
            final String contact = this.contactEdit.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                logInputFeedback();
            }
            // The network is checked before length. Content "a" is refused with the too-little
            // toast and focus returns to the content field; "ok" passes.
            if (!AppUtils.isNetworkConnected(getActivity())) {
                CenterToast.showToast(getActivity(), getString(R.string.feedback_ss_error_no_connections));
            } else if (AppUtils.isEmptyString(content) || content.length() < 2) {
                CenterToast.showToast(getActivity(), getString(R.string.feedback_info_too_less));
                this.contentEdit.requestFocus();
            } else {
                // Sets the static FeedbackActivity.isResumed flag when the content contains the
                // feedback_tab_video string.
                if (!AppUtils.isEmptyString(content) && content.contains(getString(R.string.feedback_tab_video))) {
                    FeedbackActivity.isResumed = true;
                }
                // Set before any async work, so further taps are ignored until handleMsg or
                // onPause clears it.
                this.isSubmitting = true;
                // The dialog can be dismissed with back or by touching outside it; dismissing only
                // hides it, and isSubmitting stays set until a result arrives.
                if (this.progressDialog == null) {
                    this.progressDialog = new ProgressDialog(getActivity());
                    this.progressDialog.setCancelable(true);
                    this.progressDialog.setCanceledOnTouchOutside(true);
                    this.progressDialog.setMessage(getString(R.string.feedback_toast_commit));
                    this.progressDialog.show();
                } else {
                    this.progressDialog.show();
                }
                // With no image, or an image that is already the cache copy, there is nothing to
                // process, so the payload goes out at once; imagePath may be null here.
                if (TextUtils.isEmpty(this.imagePath) || (this.cacheDir + "/upload.data").equals(this.imagePath)) {
                    FeedbackPayload feedbackPayload = new FeedbackPayload();
                    feedbackPayload.appKey = this.appKey;
                    feedbackPayload.content = content;
                    feedbackPayload.contact = contact;
                    feedbackPayload.imagePath = this.imagePath;
                    startSubmitTask(feedbackPayload);
                    return;
                }
                // Captured so the background work and the later main-thread check both use the
                // path as it was at submit time, even if the user picks or clears the image
                // meanwhile.
                final String pickedPath = this.imagePath;
                // The task never starts the worker itself. It hands the payload back as message
                // 10007, and handleMsg starts the worker only if isSubmitting is still set.
                new BackgroundTask() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9420, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9420, new Class[0], Void.TYPE);
                            return;
                        }
                        // Re-encode the picked image into the cache dir, then apply its EXIF rotation
                        Bitmap loadBitmap = BitmapUtils.loadBitmap(pickedPath, 1000);
                        int exifRotation = BitmapUtils.getExifRotation(pickedPath);
                        // If the bitmap cannot be loaded, the picked file is uploaded unchanged
                        // and imagePath keeps pointing at it.
                        String uploadPath = pickedPath;
                        if (loadBitmap != null) {
                            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                            // Encoded as JPEG at quality 80, and the bytes are saved under
                            // cacheDir as upload.data.
                            loadBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                            BitmapUtils.saveBytesToFile(byteArrayOutputStream.toByteArray(), FeedbackSubmitFragment.this.cacheDir, "upload.data");
                            // Recycled right after encoding, because only the bytes are needed
                            // from here on.
                            loadBitmap.recycle();
                            // From here on imagePath names the cache copy, not the picked file, so
                            // the check before the background task sends later attempts straight
                            // to startSubmitTask. The field is set on the main thread, and only
                            // while it still names the picked file.
                            final String cachePath = FeedbackSubmitFragment.this.cacheDir + "/upload.data";
                            uploadPath = cachePath;
                            // A rotation of 0 needs no second pass. Otherwise the cache copy is
                            // reloaded, rotated and re-encoded over the same path at the same
                            // quality.
                            if (exifRotation != 0) {
                                try {
                                    Bitmap loadBitmap2 = BitmapUtils.loadBitmap(cachePath, 1000);
                                    if (loadBitmap2 != null) {
                                        Bitmap rotateBitmap = BitmapUtils.rotateBitmap(loadBitmap2, exifRotation);
                                        // The source is recycled only when rotateBitmap returned a
                                        // different bitmap; recycling the same one would free the
                                        // bitmap about to be written.
                                        if (!(rotateBitmap == loadBitmap2 || loadBitmap2 == null)) {
                                            loadBitmap2.recycle();
                                        }
                                        if (rotateBitmap != null) {
                                            FileOutputStream fileOutputStream = new FileOutputStream(cachePath);
                                            try {
                                                rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                                            } finally {
                                                try {
                                                    fileOutputStream.close();
                                                } catch (IOException e3) {
                                                    e3.printStackTrace();
                                                }
                                            }
                                            rotateBitmap.recycle();
                                        }
                                    }
                                } catch (OutOfMemoryError e) {
                                    e.printStackTrace();
                                } catch (FileNotFoundException e2) {
                                    e2.printStackTrace();
                                }
                            }
                            FeedbackSubmitFragment.this.handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (pickedPath.equals(FeedbackSubmitFragment.this.imagePath)) {
                                        FeedbackSubmitFragment.this.imagePath = cachePath;
                                    }
                                }
                            });
                        }
                        FeedbackPayload feedbackPayload = new FeedbackPayload();
                        feedbackPayload.appKey = FeedbackSubmitFragment.this.appKey;
                        feedbackPayload.content = content;
                        feedbackPayload.contact = contact;
                        feedbackPayload.imagePath = uploadPath;
                        // Message 10007 carries the payload in obj; handleMsg tells it apart from
                        // worker results by this what value.
                        Message obtainMessage = FeedbackSubmitFragment.this.handler.obtainMessage(10007);
                        obtainMessage.obj = feedbackPayload;
                        FeedbackSubmitFragment.this.handler.sendMessage(obtainMessage);
                    }
                }.execute();
            }
        }
    }

    /**
     * Starts a new worker that reports through handler, then replaces the weak reference. Any
     * earlier reference is only cleared here, not cancelled.
     */
    private void startSubmitTask(FeedbackPayload feedbackPayload) {
        if (PatchProxy.isSupport(new Object[]{feedbackPayload}, this, quickRedirect, false, 9409, new Class[]{FeedbackPayload.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{feedbackPayload}, this, quickRedirect, false, 9409, new Class[]{FeedbackPayload.class}, Void.TYPE);
            return;
        }
        FeedbackWorker feedbackWorker = new FeedbackWorker(this.handler, getActivity(), feedbackPayload);
        feedbackWorker.start();
        if (this.submitTaskRef != null) {
            this.submitTaskRef.clear();
            this.submitTaskRef = null;
        }
        this.submitTaskRef = new WeakReference<>(feedbackWorker);
    }

    /**
     * Cancels the worker only if the weak reference still yields it, then drops the reference.
     * With no worker this does nothing.
     */
    private void cancelSubmitTask() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9410, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9410, new Class[0], Void.TYPE);
        } else if (this.submitTaskRef != null) {
            FeedbackWorker feedbackWorker = this.submitTaskRef.get();
            if (feedbackWorker != null) {
                feedbackWorker.cancel();
            }
            this.submitTaskRef.clear();
            this.submitTaskRef = null;
        }
    }

    /**
     * Returns false and does nothing else when the activity is missing or already finishing.
     */
    public boolean closeFeedback() {
        Intent createLaunchIntent;
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9411, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9411, new Class[0], Boolean.TYPE)).booleanValue();
        } else if (getActivity() == null || getActivity().isFinishing()) {
            return false;
        } else {
            String packageName = null;
            // A launch intent for the package is built only when this activity is the task root,
            // so closing feedback then opens the app rather than leaving an empty task. Otherwise
            // the activity finishes with RESULT_CANCELED. Every path returns false.
            if (getActivity().isTaskRoot()) {
                packageName = getActivity().getPackageName();
                createLaunchIntent = AppUtils.createLaunchIntent(getActivity(), packageName);
            } else {
                createLaunchIntent = null;
            }
            if (createLaunchIntent != null) {
                // The activity is finished first, then the launch intent is started from this
                // fragment.
                getActivity().finish();
                startActivity(createLaunchIntent);
                return false;
            }
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
            return false;
        }
    }

    /**
     * Leaving the screen ends any submit: the dialog is dropped, the worker cancelled and
     * isSubmitting cleared, so a later tap can submit again.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9412, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9412, new Class[0], Void.TYPE);
            return;
        }
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
        super.onPause();
        if (this.contactEdit != null) {
            // The saved text is what initViews prefills into the contact field next time.
            FeedbackSettings.getInstance().setSessionId(this.contactEdit.getText().toString());
        }
        cancelSubmitTask();
        this.isSubmitting = false;
    }

    /**
     * Once the view is gone (isViewCreated is false), every message is ignored.
     */
    @Override
    public void handleMsg(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, quickRedirect, false, 9413, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, quickRedirect, false, 9413, new Class[]{Message.class}, Void.TYPE);
        } else if (isViewCreated()) {
            // Any what other than 10007 is a worker result and ends the submit. What 10 shows the
            // success toast and finishes; any other value shows the string chosen by
            // FeedbackUtils.getErrorStringRes(arg1) and leaves the form open for another try.
            if (message.what != 10007) {
                this.isSubmitting = false;
                if (this.progressDialog != null) {
                    this.progressDialog.dismiss();
                    this.progressDialog = null;
                }
                // RESULT_OK is returned to the caller on success.
                if (message.what == 10) {
                    CenterToast.showToast(getActivity(), getString(R.string.feedback_toast_send_success));
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                    return;
                }
                CenterToast.showToast(getActivity(), getString(FeedbackUtils.getErrorStringRes(message.arg1)));
            } else if (this.isSubmitting && message.obj instanceof FeedbackPayload) {
                startSubmitTask((FeedbackPayload) message.obj);
            }
        }
    }

    /**
     * The back icon closes feedback; the boolean from closeFeedback is not used.
     */
    @Override
    public void onLeftClick() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9414, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9414, new Class[0], Void.TYPE);
        } else {
            closeFeedback();
        }
    }

    /**
     * The send label in the title bar triggers the whole submit path.
     */
    @Override
    public void onRightClick() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, 9415, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, 9415, new Class[0], Void.TYPE);
        } else {
            submitFeedback();
        }
    }

    /**
     * Wraps the event's key-value pairs in a JSONObject for AppLogReporter.onEvent.
     */
    private JSONObject toJson(HashMap<String, String> hashMap) {
        return PatchProxy.isSupport(new Object[]{hashMap}, this, quickRedirect, false, 9416, new Class[]{HashMap.class}, JSONObject.class) ? (JSONObject) PatchProxy.accessDispatch(new Object[]{hashMap}, this, quickRedirect, false, 9416, new Class[]{HashMap.class}, JSONObject.class) : new JSONObject(hashMap);
    }
}
