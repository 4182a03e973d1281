/*
 * Runs a media picker screen. It reads launch arguments into an ImageChooserConfig, loads device
 * photos and videos for the chosen bucket on background tasks, and shows them in a grid, with an
 * optional capture tile as a header. Picks are kept in two places: the shared AttachmentSelector
 * instance and each MediaInfo's select flag. syncSelection keeps the two in line with path lists
 * that come back from preview screens and captures. The result leaves through a message bus
 * SelectionEvent when the enter type is "comment", and through the activity result Intent
 * otherwise. readArguments must run before anything reads config, and the first media and bucket
 * loads start only when read-storage permission is granted.
 */
package com.bytedance.mediachooser;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.PathInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.ViewUtils;
import com.bytedance.common.utility.concurrent.ThreadPoolHelper;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.mediachooser.album.AlbumAdapter;
import com.bytedance.mediachooser.selection.AttachmentSelector;
import com.bytedance.mediachooser.baseui.AnimationEndListener;
import com.bytedance.mediachooser.album.AlbumHelper;
import com.bytedance.mediachooser.album.AlbumHelper.ImageInfo;
import com.bytedance.mediachooser.album.AlbumHelper.VideoInfo;
import com.bytedance.mediachooser.common.Attachment;
import com.bytedance.mediachooser.common.ImageChooserConfig;
import com.bytedance.mediachooser.event.FetchTipsEvent;
import com.bytedance.mediachooser.event.SelectionEvent;
import com.bytedance.mediachooser.model.FetchTips;
import com.bytedance.mediachooser.model.ImageAttachment;
import com.bytedance.mediachooser.model.MediaAttachmentList;
import com.bytedance.mediachooser.model.VideoAttachment;
import com.ss.android.account.utils.DebouncingOnClickListener;
import com.ss.android.common.app.BaseFragment;
import com.ss.android.common.app.permission.PermissionCallback;
import com.ss.android.common.app.permission.PermissionManager;
import com.ss.android.common.adapter.HeaderWrapperAdapter;
import com.ss.android.common.log.AppLogReporter;
import com.ss.android.common.log.EventReporter;
import com.ss.android.image.AsyncImageView;
import com.ss.android.messagebus.MessageBus;
import com.ss.android.messagebus.Subscriber;
import com.ss.android.theme.ThemeManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class MediaChooserFragment extends BaseFragment implements AdapterView.OnItemClickListener, MediaChooserActionBar.ActionBarListener, AlbumGridAdapter.SelectListener {

    private TextView previewButton;
    private TextView selectCountView;
    /**
     * Shared selection store from AttachmentSelector.getInstance(). It is null until onViewCreated
     * assigns it, so updateSelectCount and the preview click return early on null.
     */
    private AttachmentSelector selectionManager;
    private MediaChooserActionBar titleBar;
    private TextView completeButton;
    private GridView gridView;
    /**
     * Wraps mediaAdapter so the capture tile can sit before the media. Grid positions therefore
     * count getHeadersCount() header slots, which must be subtracted before indexing mediaList.
     */
    private HeaderWrapperAdapter headerAdapter;
    private AlbumGridAdapter mediaAdapter;
    private View bottomLayout, topLayoutDivider, bottomLayoutDivider;
    private String eventName;
    private String enterType;
    private TextView albumNoneView;
    /**
     * Limit that resolveMaxCount picks for the active mode, assigned at the end of readArguments.
     */
    private int maxSelectCount;
    /**
     * Items in the grid for the current bucket. loadMediaForBucket's onPostExecute replaces the
     * whole list, and handleShootResult inserts captures at index 0. Index i here matches grid
     * position i plus the header count.
     */
    private final ArrayList<AlbumHelper.MediaInfo> mediaList = new ArrayList<>();
    /**
     * Albums with a non-zero count. It is the same list object handed to albumAdapter, and
     * selectAlbum indexes it by the tapped row position.
     */
    private final ArrayList<AlbumHelper.BucketInfo> bucketList = new ArrayList<>();
    /**
     * Paths passed in under selected_images, appended by readArguments when that extra is present.
     */
    private final ArrayList<String> selectedImages = new ArrayList<>();

    /**
     * When true, the grid is built in code, the bottom bar and complete button are hidden, and any
     * multi-select toggle finishes the screen at once.
     */
    private boolean fromQrScan;
    private View albumContainer;
    private AlbumAdapter albumAdapter;
    private ListView albumList;
    /**
     * Last album row tapped. showAlbumList highlights it again, and selectAlbum stores it even
     * when it is out of range.
     */
    private int currentAlbumIndex;
    /**
     * Overlay inside the capture tile, toggled by onSelectFullChanged. It is set by whichever of
     * createCameraItem or createVideoItem built the header, and stays null when no header is
     * shown.
     */
    private View foregroundView;
    private ImageChooserConfig config;
    /**
     * False until the first successful load finishes, so the local_album_none event is reported
     * only for an empty first result in mode 1.
     */
    private boolean hasLoaded = false;
    /**
     * Bucket id of the latest load request, or -1 before any load. onPostExecute and selectAlbum
     * compare against it.
     */
    private int currentBucketType = -1;
    private boolean showEastIc;
    /**
     * Set by selectAlbum and cleared by every hideAlbumList. Closing the list without picking an
     * album therefore reports the unchanged event.
     */
    private boolean albumPicked;
    private String gdExtJson = "";
    private JSONObject extraJson;
    /**
     * Shared formatter for capture titles: underscore-separated fields from year down to second,
     * to which .jpg or .mp4 is appended.
     */
    private static final SimpleDateFormat fileNameFormat =
            new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
    /**
     * MediaStore row inserted before the camera is launched. onActivityResult reads it back for
     * request code 1, so it must keep its value until the camera returns; shootVideoUri does the
     * same for request code 4.
     */
    private Uri shootImageUri;
    private Uri shootVideoUri;
    private ViewStub authorTipsStub;

    /**
     * Inflates the layout and binds views. The complete button and count label are looked up
     * inside the title bar, and bindActivityViews may later replace them with the activity's
     * views. Preview and complete start disabled; updateSelectCount enables them once at least one
     * image or video is selected.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.new_media_chooser_fragment, container, false);
        previewButton = rootView.findViewById(R.id.preview_btn);
        titleBar = rootView.findViewById(R.id.title_bar);
        completeButton = titleBar.findViewById(R.id.complete_btn);
        selectCountView = titleBar.findViewById(R.id.show_select_count);
        albumContainer = rootView.findViewById(R.id.album_container);
        bottomLayout = rootView.findViewById(R.id.bottom_layout);
        albumNoneView = rootView.findViewById(R.id.album_none);
        topLayoutDivider = rootView.findViewById(R.id.top_layout_divider);
        bottomLayoutDivider = rootView.findViewById(R.id.bottom_layout_divider);
        authorTipsStub = rootView.findViewById(R.id.author_tips_stub);
        titleBar.setListener(this);
        previewButton.setEnabled(false);
        previewButton.setPressed(false);
        completeButton.setEnabled(false);
        completeButton.setPressed(false);
        return rootView;
    }

    /**
     * Setup runs in a fixed order. readArguments must come before anything that reads config or
     * fromQrScan, initGridView before the adapter is attached, and selectionManager before
     * updateSelectCount. Media loading waits for the READ_EXTERNAL_STORAGE grant; on denial
     * nothing is loaded and the grid stays empty.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the @Subscriber methods, such as showAuthorTips; onDestroy unregisters them.
        MessageBus.register(this);

        readArguments();
        initGridView(view);
        selectionManager = AttachmentSelector.getInstance();
        if (fromQrScan) {
            bottomLayout.setVisibility(View.GONE);
        }

        // Mode 2 reports its own enter event and hides the preview button. Its bottom bar is
        // hidden later, when the load finishes.
        if (config.getMediaChooserMode() == 2) {
            EventReporter.onEvent(getActivity(), eventName, "enter", 0, 0, extraJson);

            ViewUtils.setViewVisibility(previewButton, View.GONE);
        }

        if (config.getMediaChooserMode() == 1) {
            EventReporter.onEvent(getActivity(), eventName, "local_album", 0, 0, extraJson);
        }
        mediaAdapter = new AlbumGridAdapter(this, config, fromQrScan);
        headerAdapter = new HeaderWrapperAdapter(mediaAdapter);
        // The header tile is the photo capture for modes 1 and 4 and the video capture for every
        // other mode value, including 2. No header is added unless the config asks for one.
        if (config.isShowHeader()) {
            if (!(config.getMediaChooserMode() == 1
                    || config.getMediaChooserMode() == 4)) {
                headerAdapter.addHeaderView(createVideoItem(gridView));
            } else {
                headerAdapter.addHeaderView(createCameraItem(gridView));
            }
        }
        gridView.setAdapter(headerAdapter);
        gridView.setOnItemClickListener(this);
        initAlbumList();
        bindClickListeners();
        // The first count refresh runs unanimated, so an earlier selection shows at once.
        updateSelectCount(false);
        PermissionManager.getInstance().requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onGranted() {
                // Bucket id defaults to 0x1002, which loadMediaForBucket reads as the all-images
                // bucket. Mode 4 switches to 0x1000 (all media) and mode 2 to 0x1001 (all videos).
                // Mode 1 keeps 0x1002 with the image title; any other mode keeps 0x1002 and leaves
                // the title unchanged.
                int loadBucketType = 0x1002;
                if (config.getMediaChooserMode() == 4) {
                    loadBucketType = 0x1000;
                    titleBar.setTitle(R.string.album_bucket_title_media);
                    if (showEastIc) {
                        titleBar.setIcTitle(getString(R.string.album_bucket_title_media));
                    }
                } else if (config.getMediaChooserMode() == 1) {
                    titleBar.setTitle(R.string.album_bucket_title_image);
                    if (showEastIc) {
                        titleBar.setIcTitle(getString(R.string.album_bucket_title_image));
                    }
                } else if (config.getMediaChooserMode() == 2) {
                    loadBucketType = 0x1001;
                    titleBar.setTitle(R.string.album_bucket_title_video);
                    if (showEastIc) {
                        titleBar.setIcTitle(getString(R.string.album_bucket_title_video));
                    }
                }
                // Media and bucket loads run as separate async tasks, so the album list may fill
                // before or after the grid.
                loadMediaForBucket(loadBucketType);
                loadBucketList();
            }

            @Override
            public void onDenied(String s) {

            }
        });

        // With show_east_ic set, the title bar's complete button and count are hidden, and the
        // fields now point at the host activity's views.
        if (showEastIc) {
            bindActivityViews();
        }
    }


    /**
     * In QR scan mode the grid is built in code with 4 columns and 2dp spacing. It is placed below
     * the top divider and inserted as the root's child at index 3, which sets its spot in drawing
     * order. Otherwise the grid from the layout is used. Both paths give the view the id
     * image_gridview.
     */
    private void initGridView(View view) {
        if (fromQrScan) {
            gridView = new GridView(getContext());
            gridView.setId(R.id.image_gridview);
            RelativeLayout.LayoutParams paramsBg = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            paramsBg.addRule(RelativeLayout.BELOW, R.id.top_layout_divider);
            gridView.setLayoutParams(paramsBg);
            gridView.setNumColumns(4);
            gridView.setHorizontalSpacing((int) ViewUtils.dip2Px(getContext(), 2f));
            gridView.setVerticalSpacing((int) ViewUtils.dip2Px(getContext(), 2f));
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).addView(gridView, 3);
            }
        } else {
            gridView = view.findViewById(R.id.image_gridview);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy, rather than when the view is destroyed, means events can
        // still arrive after the view is gone. showAuthorTips guards against that with
        // isViewValid.
        MessageBus.unregister(this);
    }

    /**
     * getChooserActivity casts without a check, so this requires the host to be a
     * MediaChooserActivity. The null check covers only the title bar views being hidden.
     */
    private void bindActivityViews() {
        if (completeButton != null) {
            completeButton.setVisibility(View.GONE);
            selectCountView.setVisibility(View.GONE);
        }
        completeButton = getChooserActivity().completeButton;
        selectCountView = getChooserActivity().selectCountView;
    }


    /**
     * Picks the limit for the mode: 1 uses the image limit, 2 the video limit, and 4 or any other
     * value the media limit. For example, in mode 1 with an image limit of 9 and a media limit of
     * 20, the result is 9.
     */
    private int resolveMaxCount(ImageChooserConfig config) {
        int mode = config.getMediaChooserMode();
        int maxCount = config.getMaxMediaSelectCount();
        if (mode == 4) {
            maxCount = config.getMaxMediaSelectCount();
        } else if (mode == 1) {
            maxCount = config.getMaxImageSelectCount();
        } else if (mode == 2) {
            maxCount = config.getMaxVideoSelectCount();
        }
        return maxCount;
    }


    /**
     * Leaves every other default in place when there are no arguments, and uses the fallback
     * config. max_image_count, default 9, only feeds the fallback config built when no config is
     * passed.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            this.config = ImageChooserConfig.Builder.newBuilder().withMaxImageSelectCount(9).build();
            this.maxSelectCount = resolveMaxCount(config);
            return;
        }
        int maxSelectCount = bundle.getInt("max_image_count", 9);

        eventName = bundle.getString("event_name");
        enterType = bundle.getString("enter_type");
        fromQrScan = bundle.getBoolean("from_qr_scan", false);
        // completeButton was bound in onCreateView, which runs before onViewCreated calls this
        // method, so it is non-null here.
        if (fromQrScan) {
            completeButton.setVisibility(View.INVISIBLE);
        }
        // extraJson stays null unless the host implements ActivityDataProvider. getExtraJsonString
        // then returns an empty string, and attachEnterExtras adds nothing.
        if (getActivity() instanceof ActivityDataProvider) {
            extraJson = ((ActivityDataProvider) getActivity()).getExtraJson();
        }
        gdExtJson = bundle.getString("gd_ext_json");
        ArrayList<String> selected = bundle.getStringArrayList("selected_images");
        if (selected != null) {
            selectedImages.addAll(selected);
        }
        this.config = bundle.getParcelable("media_chooser_config");
        if (config == null) {
            this.config = ImageChooserConfig.Builder.newBuilder().withMaxImageSelectCount(maxSelectCount).build();
        }
        // The local variable is overwritten, so the stored limit comes from the config's mode and
        // not straight from max_image_count.
        maxSelectCount = resolveMaxCount(config);
        this.maxSelectCount = maxSelectCount;
        showEastIc = bundle.getBoolean("show_east_ic");
    }


    /**
     * Loads one bucket asynchronously and replaces mediaList when it finishes. Ids 0x1000, 0x1001
     * and 0x1002 pick the all-media, all-video and all-image buckets. Any other id is read as an
     * album id, using the bucket type that matches the mode. The all-video bucket also widens the
     * spacing to 3dp and removes the bottom bar, its divider and the grid's bottom margin.
     */
    private void loadMediaForBucket(int bucketType) {
        if (bucketType == 0x1001 && gridView != null) {
            gridView.setHorizontalSpacing((int) ViewUtils.dip2Px(getActivity(), 3f));
            gridView.setVerticalSpacing((int) ViewUtils.dip2Px(getActivity(), 3f));
            ViewUtils.setViewVisibility(bottomLayout, View.GONE);
            ViewUtils.setViewVisibility(bottomLayoutDivider, View.GONE);
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            if (params instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) params;
                param.bottomMargin = 0;
                gridView.setLayoutParams(params);
            }
        }
        // Recorded before the task starts, so onPostExecute and selectAlbum compare against the
        // newest request rather than the one this task serves.
        currentBucketType = bucketType;
        AsyncTask<Integer, Void, List<AlbumHelper.MediaInfo>> task = new AsyncTask<Integer, Void, List<AlbumHelper.MediaInfo>>() {
            @Override
            protected List<AlbumHelper.MediaInfo> doInBackground(Integer... ids) {
                // Returns null when no id is given or the view is gone. onPostExecute then
                // disables the album drop-down and leaves mediaList as it was.
                if (ids.length < 1 || !isViewValid()) {
                    return null;
                }
                int bucketId = ids[0];
                List<AlbumHelper.MediaInfo> mediaList = null;
                if (bucketId == 0x1000) {
                    mediaList = AlbumHelper.BucketType.MEDIA_ALL.getBucketData(getActivity(), bucketId);
                } else if (bucketId == 0x1001) {
                    mediaList = AlbumHelper.BucketType.VIDEO_ALL.getBucketData(getActivity(), bucketId);
                } else if (bucketId == 0x1002) {
                    mediaList = AlbumHelper.BucketType.IMAGE_ALL.getBucketData(getActivity(), bucketId);
                } else {
                    int mode = config.getMediaChooserMode();
                    if (mode == 4) {
                        mediaList = AlbumHelper.BucketType.MEDIA.getBucketData(getActivity(), bucketId);
                    } else if (mode == 1) {
                        mediaList = AlbumHelper.BucketType.IMAGE.getBucketData(getActivity(), bucketId);
                    } else if (mode == 2) {
                        mediaList = AlbumHelper.BucketType.VIDEO.getBucketData(getActivity(), bucketId);
                    }
                    // Covers modes other than 4, 1 and 2, and a null result from the mode-specific
                    // query, by reading the album as mixed media.
                    if (mediaList == null) {
                        mediaList = AlbumHelper.BucketType.MEDIA.getBucketData(getActivity(), bucketId);
                    }
                }

                List<AlbumHelper.MediaInfo> newData = new ArrayList<>();
                newData.clear();

                // Mode 2 keeps only VideoInfo items of at least 1000 ms. A 999 ms clip is dropped,
                // and so is every non-video item, because only VideoInfo entries are copied. The
                // list is then refilled in place.
                if (config != null && config.getMediaChooserMode() == 2 && mediaList != null) {
                    for (int i = 0; i < mediaList.size(); i++) {
                        if (mediaList.get(i) instanceof AlbumHelper.VideoInfo) {
                            if (((AlbumHelper.VideoInfo) mediaList.get(i)).getDuration() < 1000) {
                                continue;
                            } else {
                                newData.add(mediaList.get(i));
                            }
                        }
                    }

                    mediaList.clear();
                    mediaList.addAll(newData);
                }

                if (mediaList != null) {
                    // Marks items whose display path matches an attachment already in the shared
                    // selector, so earlier picks stay checked after a bucket switch. Videos are
                    // also checked against config, with the last argument false; onItemClick
                    // passes true.
                    List<Attachment> attachmentList = selectionManager.getMediaAttachmentList().getMediaAttachments();

                    for (AlbumHelper.MediaInfo media : mediaList) {
                        if (media instanceof VideoInfo) {
                            media.setValid(AlbumHelper.isVideoValid(getContext(), config, (VideoInfo) media, false));
                        }
                        String imagePath = media.getShowImagePath();
                        for (Attachment attachment : attachmentList) {
                            if (imagePath != null && imagePath.equals(attachment.getAttachmentPath())) {
                                media.setSelect(true);
                            }
                        }
                    }

                }

                // Outside mode 2, the worker waits up to 500 ms on the activity's loadLatch before
                // returning. A timeout, an interrupt or any other exception is swallowed, and the
                // list is returned anyway.
                if (config != null && config.getMediaChooserMode() != 2) {
                    try {
                        getChooserActivity().loadLatch.await(500, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                    }
                }

                return mediaList;

            }


            @Override
            protected void onPostExecute(List<AlbumHelper.MediaInfo> mediaList) {
                super.onPostExecute(mediaList);
                if (mediaList == null || !isViewValid()) {
                    titleBar.setDropDownDisabled(true);
                    return;
                }

                // mediaList is final and shared with the adapter, so it is cleared and refilled in
                // place, never reassigned.
                MediaChooserFragment.this.mediaList.clear();
                MediaChooserFragment.this.mediaList.addAll(mediaList);
                // Only the all-video and all-image buckets set the drop-down from the result size.
                // An empty all-media or album result leaves the drop-down as it was.
                if (currentBucketType == 0x1001 || currentBucketType == 0x1002) {
                    titleBar.setDropDownDisabled(MediaChooserFragment.this.mediaList.size() == 0);
                }

                if (MediaChooserFragment.this.mediaList.size() == 0 && config.getMediaChooserMode() == 1 && !hasLoaded) {
                    EventReporter.onEvent(getActivity(), eventName, "local_album_none", 0, 0, extraJson);
                }

                // An empty list shows the empty view and hides the bottom bar. QR scan mode and
                // mode 2 hide the bar whatever the size, and mode 2 also hides its divider.
                ViewUtils.setViewVisibility(albumNoneView, MediaChooserFragment.this.mediaList.size() == 0 ? View.VISIBLE : View.GONE);
                if (fromQrScan) {
                    ViewUtils.setViewVisibility(bottomLayout, View.GONE);
                } else {
                    ViewUtils.setViewVisibility(bottomLayout, MediaChooserFragment.this.mediaList.size() == 0 ? View.GONE : View.VISIBLE);
                }

                if (config.getMediaChooserMode() == 2) {
                    ViewUtils.setViewVisibility(bottomLayout, View.GONE);
                    ViewUtils.setViewVisibility(bottomLayoutDivider, View.GONE);
                }

                // refreshMediaValidity copies the list and re-checks videos off the main thread,
                // then notifies the adapter again after the setMediaList below.
                hasLoaded = true;
                refreshMediaValidity();
                mediaAdapter.setMediaList(MediaChooserFragment.this.mediaList);
            }
        };
        ThreadPoolHelper.executeAsyncTask(task, bucketType);

    }

    /**
     * Marks a valid video invalid when isVideoTypeSupported rejects its path; it never turns an
     * item back to valid. The loop walks a snapshot of the list, so a later refill of mediaList
     * does not disturb it, but the MediaInfo objects themselves are the ones the adapter shows.
     */
    private void refreshMediaValidity() {
        final List<AlbumHelper.MediaInfo> localList = new ArrayList<>(mediaList);
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                if (CollectionUtils.isEmpty(localList)) {
                    return null;
                }
                for (AlbumHelper.MediaInfo media : localList) {
                    if (media instanceof VideoInfo && media.isValid()) {
                        media.setValid(media.isValid() && AlbumHelper.isVideoTypeSupported(((VideoInfo) media).getVideoPath()));
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                mediaAdapter.notifyDataSetChanged();
            }

        };
        ThreadPoolHelper.executeAsyncTask(task);
    }


    /**
     * Loads album buckets for the mode: images for mode 1, videos for mode 2, mixed media for 4
     * and any other value. Buckets with a count of zero are skipped. bucketList is the list object
     * albumAdapter already holds, so refilling it and passing it again updates the album list.
     */
    private void loadBucketList() {
        AsyncTask<Void, Void, List<AlbumHelper.BucketInfo>> task = new AsyncTask<Void, Void, List<AlbumHelper.BucketInfo>>() {
            @Override
            protected List<AlbumHelper.BucketInfo> doInBackground(Void... params) {
                if (!isViewValid()) {
                    return null;
                }
                int mode = config.getMediaChooserMode();
                if (mode == 4) {
                    return AlbumHelper.getMediaBuckets(getActivity());
                } else if (mode == 1) {
                    return AlbumHelper.getImageBuckets(getActivity(), true);
                } else if (mode == 2) {
                    return AlbumHelper.getVideoBuckets(getActivity(), true);
                } else {
                    return AlbumHelper.getMediaBuckets(getActivity());
                }
            }

            @Override
            protected void onPostExecute(List<AlbumHelper.BucketInfo> list) {
                super.onPostExecute(list);
                if (list == null || !isViewValid()) {
                    return;
                }
                bucketList.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getCount() != 0) {
                        bucketList.add(list.get(i));
                    }
                }
                albumAdapter.setBucketList(bucketList);
            }
        };
        ThreadPoolHelper.executeAsyncTask(task);
    }


    /**
     * 初始化预览按钮和完成按钮的点击事件
     */
    private void bindClickListeners() {
        // Opens the preview that matches the type of the last attachment added. An image opens the
        // image preview over the selected image paths at index 0, with request code 2. A video
        // opens the video preview over the whole attachment list, with request code 3. With an
        // empty selection nothing opens and the album list is left as it is.
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectionManager == null) {
                    return;
                }
                int imageNum = selectionManager.getMediaAttachmentList().getImageAttachmentList().size();
                int videoNum = selectionManager.getMediaAttachmentList().getVideoAttachmentList().size();
                List<Attachment> attachList = selectionManager.getMediaAttachmentList().getAllAttachments();
                EventReporter.onEvent(getActivity(), eventName, "preview", 0, 0, extraJson);
                // Multi-select preview is off in comment mode, even when the config allows
                // multi-select.
                boolean isMulti = config.isMultiSelect() && !isCommentMode();
                if (attachList != null && attachList.size() > 0) {
                    if (attachList.get(attachList.size() - 1) instanceof ImageAttachment) {

                        // The image list argument is null, so the preview works only from the
                        // selected paths; those results come back to onActivityResult under
                        // request code 2.
                        MediaChooserLauncher.getInstance().openImagePreview(null, collectSelectedPaths(false), 0, config.getMaxImageSelectCount(), MediaChooserFragment.this, 2, eventName, 0, isMulti, getExtraJsonString());
                    } else if (attachList.get(attachList.size() - 1) instanceof VideoAttachment) {
                        MediaChooserLauncher.getInstance().openVideoPreview(MediaChooserFragment.this, 3, selectionManager.getMediaAttachmentList(), null);
                    }
                    hideAlbumList(false);
                }
            }
        });
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
    }

    /**
     * Does nothing when called before onViewCreated has built the adapters.
     */
    public void refreshAdapter() {
        if (headerAdapter == null) {
            return;
        }
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the attachment count and enables preview and complete only when at least one image or
     * video is selected. In comment mode the count text is blanked and its visibility is left
     * alone. Without animation, the label is simply shown when the count is above zero and hidden
     * at zero.
     */
    public void updateSelectCount(boolean animate) {
        if (selectionManager == null) {
            return;
        }

        final int selected = selectionManager.getMediaAttachmentList().size();
        if (isCommentMode()) {
            selectCountView.setText("");
        } else {
            // The count covers all attachments in the selector, not only those in the current
            // bucket.
            selectCountView.setText("" + selected);
            if (animate) {
                animateSelectCount(selected > 0);
            } else {
                ViewUtils.clearAnimation(selectCountView);
                ViewUtils.setViewVisibility(selectCountView, selected > 0 ? View.VISIBLE : View.GONE);
                selectCountView.clearAnimation();
            }
        }
        int imageNum = selectionManager.getMediaAttachmentList().getImageAttachmentList().size();
        int videoNum = selectionManager.getMediaAttachmentList().getVideoAttachmentList().size();
        previewButton.setPressed(false);
        previewButton.setPressed(false);
        if (!(imageNum > 0 || videoNum > 0)) {
            previewButton.setEnabled(false);
            completeButton.setEnabled(false);
        } else {
            previewButton.setEnabled(true);
            completeButton.setEnabled(true);
        }
    }

    /**
     * Showing scales the label from 0 to 1.3 over 100 ms. When that animation ends, a second one
     * scales it from 1.3 back to 1 over another 100 ms and holds the result, giving a pop. Hiding
     * shrinks the label from 1 to 0 over 160 ms and sets it GONE at the end.
     */
    private void animateSelectCount(boolean isVisible) {
        if (isVisible) {
            ViewUtils.setViewVisibility(selectCountView, View.VISIBLE);
            ViewUtils.clearAnimation(selectCountView);
            final ScaleAnimation animation = new ScaleAnimation(0f, 1.3f, 0.f, 1.3f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(100);
            selectCountView.startAnimation(animation);
            final ScaleAnimation animationFill = new ScaleAnimation(1.3f, 1f, 1.3f, 1f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            animationFill.setInterpolator(new DecelerateInterpolator());
            animationFill.setDuration(100);
            animationFill.setFillAfter(true);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    selectCountView.startAnimation(animationFill);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            // The text is forced to "1", replacing the "0" that updateSelectCount just set, so the
            // shrinking label reads 1 rather than 0.
            ViewUtils.setText(selectCountView, "1");
            final ScaleAnimation animation = new ScaleAnimation(1f, 0f, 1f, 0f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(160);
            animation.setFillAfter(true);
            ViewUtils.clearAnimation(selectCountView);
            selectCountView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ViewUtils.setViewVisibility(selectCountView, View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }


    @Override
    public void onResume() {
        // Refreshes the count on return from another screen, such as a preview that changed the
        // shared selector.
        updateSelectCount(false);
        super.onResume();
    }

    /**
     * Grid positions include header tiles. With one header, position 3 maps to mediaList index 2.
     * A negative result is clamped to 0, so a tap that lands on a header resolves to the first
     * item. Valid videos of a supported type open a preview holding only that video; images open
     * the image preview over every image in the current list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int realPosition, long id) {
        if (mediaList == null || realPosition >= headerAdapter.getCount()) {
            return;
        }
        EventReporter.onEvent(getActivity(), eventName, "preview_photo", 0, 0, extraJson);

        int position = realPosition - headerAdapter.getHeadersCount();
        if (position < 0) {
            position = 0;
        }
        if (position >= mediaList.size()) {
            return;
        }

        AlbumHelper.MediaInfo media = mediaList.get(position);
        if (media instanceof AlbumHelper.VideoInfo) {
            VideoInfo video = (VideoInfo) media;
            if (AlbumHelper.isVideoValid(getContext(), config, video, true)) {
                if (AlbumHelper.isVideoTypeSupported(video.getVideoPath())) {
                    MediaAttachmentList attachmentList = MediaAttachmentList.createFromVideoAttachment(VideoAttachment.createVideoAttachment(video));
                    MediaChooserLauncher.getInstance().openVideoPreview(this, 3, attachmentList, null);
                } else {
                    ViewUtils.displayToast(getContext(), R.string.album_upload_video_type_unsupported);
                }
            }
        } else {
            List<String> imageList = collectImagePaths();
            // The preview's start index counts images only, so videos before the tapped image do
            // not shift it.
            int imageShowPosition = imageList.indexOf(media.getShowImagePath());
            boolean isMulti = config.isMultiSelect() && !isCommentMode();
            MediaChooserLauncher.getInstance().openImagePreview(imageList, collectSelectedPaths(false), imageShowPosition, config.getMaxImageSelectCount(), MediaChooserFragment.this, 2, eventName, 0, isMulti, getExtraJsonString());
        }

    }


    /**
     * 单击选择图片
     */
    @Override
    public void onItemSelectClick(int realPosition) {
        if (this.headerAdapter != null) {
            mediaAdapter.setSelectedPosition(realPosition);
        }
        // Branches on the config's multi-select flag. Each toggle method checks the flag again and
        // returns if called in the wrong mode.
        if (config.isMultiSelect()) {
            toggleMultiSelect(realPosition);
        } else {
            toggleSingleSelect(realPosition);
        }
    }

    /**
     * In mode 2 a tap always selects; in other modes it toggles. Selecting clears the shared
     * selector and adds this item, and syncSelection with this one path then unchecks every other
     * item in mediaList. A selected video also opens the video preview with request code 3 and
     * passes gdExtJson.
     */
    private void toggleSingleSelect(int position) {
        if (config.isMultiSelect()) {
            return;
        }

        AlbumHelper.MediaInfo media = mediaList.get(position);
        if (config.getMediaChooserMode() == 2) {
            media.setSelect(true);
        } else {
            media.setSelect(!media.isSelect());
        }

        String imagePath = media.getShowImagePath();
        // Deselecting removes the attachment by the item's display path, the same key
        // syncSelection uses.
        if (!media.isSelect()) {
            selectionManager.removeAttachment(imagePath);
        } else {
            selectionManager.clearAttachments();
            if (media instanceof ImageInfo) {
                selectionManager.addImageAttachment((ImageInfo) media);
            } else if (media instanceof VideoInfo) {
                selectionManager.addVideoAttachment(VideoAttachment.createVideoAttachment((VideoInfo) media));
            }
            List<String> selected = new ArrayList<>();
            selected.add(imagePath);
            syncSelection(selected);
        }
        updateSelectCount(true);
        this.headerAdapter.notifyDataSetChanged();
        if (media.isSelect() && media instanceof AlbumHelper.VideoInfo) {
            EventReporter.onEvent(getActivity(), eventName, "video_preview", 0, 0, extraJson);
            MediaChooserLauncher.getInstance().openVideoPreview(MediaChooserFragment.this, 3, selectionManager.getMediaAttachmentList(), gdExtJson);
        }
    }

    /**
     * Flips the item. For a new pick it then checks the count limits and the video duration; if
     * either fails, the flag is reset and the method returns before the count or grid refreshes.
     * In QR scan mode every toggle, pick or unpick, ends the screen through finishWithResult.
     */
    private void toggleMultiSelect(int position) {
        if (!config.isMultiSelect()) {
            return;
        }

        AlbumHelper.MediaInfo media = mediaList.get(position);
        media.setSelect(!media.isSelect());

        String imagePath = media.getShowImagePath();
        if (!media.isSelect()) {
            selectionManager.removeAttachment(imagePath);
        } else {
            boolean isVideo = media instanceof VideoInfo;
            // Counts are read before this item is added. With an image limit of 9 and 9 images
            // selected, the tenth pick is refused.
            if (!checkMixLimit(isVideo) || !checkDurationLimit(media)) {
                media.setSelect(false);
                return;
            }
            if (media instanceof ImageInfo) {
                selectionManager.addImageAttachment((ImageInfo) media);
            } else if (isVideo) {
                selectionManager.addVideoAttachment(VideoAttachment.createVideoAttachment((VideoInfo) media));
            }
        }

        if (fromQrScan) {
            finishWithResult();
        }
        updateSelectCount(true);
        this.headerAdapter.notifyDataSetChanged();

    }


    /**
     * Request codes 1 and 4 are the photo and video captures started from the header tiles, 2 the
     * image preview, and 3 the video preview. An OK from the image preview syncs the returned
     * paths and finishes. A cancel from it still syncs any returned paths and passes the data to
     * the activity. An OK from the video preview finishes with the current selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            EventReporter.onEvent(getActivity(), eventName, "confirm_shoot", 0, 0, extraJson);
            handleShootResult(shootImageUri, true);
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            handleShootResult(shootVideoUri, false);
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            syncSelection(data.getStringArrayListExtra("extra_images"));
            if (isCommentMode()) {
                reportDoneEvent();
                MessageBus.post(new SelectionEvent(collectSelectedPaths(true)));
                getActivity().finish();
            } else {
                // The result carries the selector's attachment list plus the enter_type and refer
                // values copied from extraJson.
                data.putExtra("media_attachment_list", selectionManager.getMediaAttachmentList());
                attachEnterExtras(data);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_CANCELED && data != null) {
            // A cancel with no extra_images leaves the selection alone but still refreshes the
            // count.
            final ArrayList<String> selected = data.getStringArrayListExtra("extra_images");
            if (selected != null) {
                syncSelection(selected);
                mediaAdapter.notifyDataSetChanged();
                getChooserActivity().onPreviewResult(data);
            }
            updateSelectCount(false);
        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            EventReporter.onEvent(getActivity(), eventName, "cancel_shoot", 0, 0, extraJson);
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            finishWithResult();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Comment mode changes how results leave: a SelectionEvent on the message bus instead of an
     * activity result, plus the extra report events.
     */
    private boolean isCommentMode() {
        return "comment".equals(enterType);
    }

    /**
     * Lets the host apply a path list from an Intent. A missing extra leaves the selection as it
     * is.
     */
    public void handleExtraImages(Intent data) {
        final ArrayList<String> selected = data.getStringArrayListExtra("extra_images");
        if (selected != null) {
            syncSelection(selected);
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the photo capture tile. In multi-select the tap is refused once the image count
     * reaches its limit. After CAMERA and WRITE_EXTERNAL_STORAGE are granted, single-select clears
     * the selection, and media is reloaded if write access was missing before the tap. A
     * MediaStore image row is then inserted, its folder is created, and the camera is launched
     * with request code 1, writing to that row.
     */
    private View createCameraItem(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_take_photo, parent, false);

        foregroundView = root.findViewById(R.id.forground_view);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.isMultiSelect() && !checkMixLimit(false)) {
                    return;
                }
                reportShootEvent();
                EventReporter.onEvent(getActivity(), eventName, "shoot", 0, 0, extraJson);

                // Read before the request. When write access was missing beforehand, the grant
                // callback loads the media and bucket lists the same way onViewCreated does.
                final boolean needLoad = PermissionManager.getInstance().hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                PermissionManager.getInstance().requestPermissions(MediaChooserFragment.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (!config.isMultiSelect()) {
                            selectionManager.clearAttachments();
                            syncSelection(new ArrayList<String>());
                            updateSelectCount(false);
                            albumAdapter.notifyDataSetChanged();
                        }
                        if (!needLoad) {
                            int loadBucketType = 0x1002;
                            if (config.getMediaChooserMode() == 4) {
                                loadBucketType = 0x1000;
                                titleBar.setTitle(R.string.album_bucket_title_media);
                            } else if (config.getMediaChooserMode() == 1) {
                                titleBar.setTitle(R.string.album_bucket_title_image);
                            } else if (config.getMediaChooserMode() == 2) {
                                loadBucketType = 0x1001;
                                titleBar.setTitle(R.string.album_bucket_title_video);
                            }
                            loadMediaForBucket(loadBucketType);
                            loadBucketList();
                        }

                        // The current time is read once for the title and again for DATE_TAKEN, so
                        // the two can differ slightly.
                        String fileName = fileNameFormat.format(new Date(System.currentTimeMillis())) + ".jpg";
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.TITLE, fileName);
                        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (getActivity().getContentResolver() != null) {
                                // If the activity is finishing or has no resolver, shootImageUri
                                // keeps its previous value, which may be null.
                                shootImageUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            }
                        }
                        // The parent folder is created before the camera starts.
                        ensureDirectory(shootImageUri, true);
                        MediaChooserLauncher.getInstance().openImageCapture(MediaChooserFragment.this, 1, shootImageUri);
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                });
            }
        });
        return root;
    }

    /**
     * Follows the same flow as createCameraItem, with the video icon and title, a video MediaStore
     * row, an .mp4 title and request code 4. The multi-select check uses the video limit.
     */
    private View createVideoItem(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_item_take_photo, parent, false);
        foregroundView = root.findViewById(R.id.forground_view);
        ImageView icon = root.findViewById(R.id.camera_img);
        icon.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.video_icon));
        TextView title = root.findViewById(R.id.take_photo_tv);
        title.setText(getString(R.string.take_videos));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.isMultiSelect() && !checkMixLimit(true)) {
                    return;
                }
                reportShootEvent();
                EventReporter.onEvent(getActivity(), eventName, "shoot", 0, 0, extraJson);
                final boolean needLoad = PermissionManager.getInstance().hasPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                PermissionManager.getInstance().requestPermissions(MediaChooserFragment.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (!config.isMultiSelect()) {
                            selectionManager.clearAttachments();
                            syncSelection(new ArrayList<String>());
                            updateSelectCount(false);
                            albumAdapter.notifyDataSetChanged();
                        }
                        if (!needLoad) {
                            int loadBucketType = 0x1002;
                            if (config.getMediaChooserMode() == 4) {
                                loadBucketType = 0x1000;
                                titleBar.setTitle(R.string.album_bucket_title_media);
                            } else if (config.getMediaChooserMode() == 1) {
                                titleBar.setTitle(R.string.album_bucket_title_image);
                            } else if (config.getMediaChooserMode() == 2) {
                                loadBucketType = 0x1001;
                                titleBar.setTitle(R.string.album_bucket_title_video);
                            }
                            loadMediaForBucket(loadBucketType);
                            loadBucketList();
                        }
                        String fileName = fileNameFormat.format(new Date(System.currentTimeMillis())) + ".mp4";
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Video.Media.TITLE, fileName);
                        values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (getActivity().getContentResolver() != null) {
                                shootVideoUri = getActivity().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                            }
                        }
                        ensureDirectory(shootVideoUri, false);
                        MediaChooserLauncher.getInstance().openVideoCapture(MediaChooserFragment.this, 4, shootVideoUri);
                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                });
            }
        });
        return root;

    }


    /**
     * The grid adapter calls this when its selection becomes full or stops being full; the overlay
     * on the capture tile tracks that state.
     */
    @Override
    public void onSelectFullChanged(boolean isFull) {
        ViewUtils.setViewVisibility(foregroundView, isFull ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns false, after a toast, when one more item of the given kind would go over a limit.
     * Counts come from the shared selector before the add. In mix count mode only mode 4 is
     * limited, by the combined count: with a mix limit of 9, 6 images and 3 videos block any tenth
     * item. Otherwise mode 4 limits images and videos separately, mode 1 images only, and mode 2
     * videos only; any other mode always passes.
     */
    private boolean checkMixLimit(boolean isVideo) {

        int mode = config.getMediaChooserMode();
        int maxImageNum = config.getMaxImageSelectCount();
        int maxVideoNum = config.getMaxVideoSelectCount();
        boolean isMixCountMode = config.isMixCountMode();
        int maxMixCount = config.getMaxMixMediaSelectCount();
        int currentImageNum = selectionManager.getMediaAttachmentList().getImageAttachmentList().size();
        int currentVideoNum = selectionManager.getMediaAttachmentList().getVideoAttachmentList().size();

        if (isMixCountMode) {
            if (mode == 4) {
                if (currentImageNum + currentVideoNum >= maxMixCount) {
                    ViewUtils.showToast(getActivity(), getString(R.string.album_mix_media_max_message, maxMixCount), Toast.LENGTH_SHORT);
                    return false;
                }
            }
        } else {
            if (mode == 4) {
                // The kind being added decides which limit applies. With 9 of 9 images already
                // selected, a video can still be added while its own count is under the video
                // limit.
                if ((!isVideo && currentImageNum >= maxImageNum) || (isVideo && currentVideoNum >= maxVideoNum)) {
                    ViewUtils.showToast(getActivity(), getString(R.string.album_video_message_max_image, maxImageNum, maxVideoNum), Toast.LENGTH_SHORT);
                    return false;
                }
            } else if (mode == 1) {
                if (currentImageNum >= maxImageNum) {
                    ViewUtils.showToast(getActivity(), getString(R.string.album_image_max_message, maxImageNum), Toast.LENGTH_SHORT);
                    return false;
                }
            } else if (mode == 2) {
                if (currentVideoNum >= maxVideoNum) {
                    ViewUtils.showToast(getActivity(), getString(R.string.album_video_max_message, maxVideoNum), Toast.LENGTH_SHORT);
                    return false;
                }
            }
        }

        return true;
    }


    /**
     * Only VideoInfo items are checked; images always pass. Both bounds are inclusive and in the
     * same unit as getDuration. With a minimum of 3 and a maximum of 60, durations 3 and 60 pass,
     * while 2 and 61 are refused with their own toasts.
     */
    private boolean checkDurationLimit(AlbumHelper.MediaInfo media) {
        int minDuration = config.getVideoMinDuration();
        int maxDuration = config.getVideoMaxDuration();
        if (media instanceof AlbumHelper.VideoInfo) {
            long duration = ((AlbumHelper.VideoInfo) media).getDuration();
            if (duration < minDuration) {
                ViewUtils.showToast(getActivity(), getString(R.string.album_upload_video_duration_too_short), Toast.LENGTH_SHORT);
                return false;
            }
            if (duration > maxDuration) {
                ViewUtils.showToast(getActivity(), getString(R.string.album_upload_video_duration_too_long), Toast.LENGTH_SHORT);
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the media scanner to index the captured file and reads its path from the DATA column.
     * When the path is non-empty, a new ImageInfo or VideoInfo is put at the front of mediaList.
     * The screen then ends with the capture selected: through the message bus in comment mode, or
     * as an OK result otherwise. Any exception, such as a null cursor, is printed and the screen
     * stays open.
     */
    private void handleShootResult(Uri uri, boolean isImage) {
        try {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(uri);
            getActivity().sendBroadcast(mediaScanIntent);
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().managedQuery(uri, proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();

            String path = cursor.getString(columnIndex);
            if (!StringUtils.isEmpty(path)) {
                if (isImage) {
                    ImageInfo info = new ImageInfo();
                    info.setImagePath(path);
                    info.setDateTaken(System.currentTimeMillis());
                    mediaList.add(0, info);
                } else {
                    VideoInfo info = new VideoInfo();
                    info.setVideoPath(path);
                    info.setDateTaken(System.currentTimeMillis());
                    mediaList.add(0, info);
                }
                mediaAdapter.setMediaList(mediaList);
                headerAdapter.notifyDataSetChanged();
            }
            // The capture path goes first, followed by every path already in the selector.
            // syncSelection therefore checks the new item and keeps earlier picks checked.
            ArrayList<String> selectedImages = new ArrayList<>();
            selectedImages.add(path);
            Intent data = new Intent();
            data.putStringArrayListExtra("extra_images", selectedImages);
            List<Attachment> attachmentList = selectionManager.getMediaAttachmentList().getMediaAttachments();
            for (int i = 0; i < attachmentList.size(); i++) {
                selectedImages.add(attachmentList.get(i).getAttachmentPath());
            }
            // The list is read back from the Intent, so the extra holds the same list that is
            // synced.
            syncSelection(data.getStringArrayListExtra("extra_images"));

            if (isCommentMode()) {
                reportDoneEvent();
                MessageBus.post(new SelectionEvent(collectSelectedPaths(true)));
                getActivity().finish();
            } else {
                data.putExtra("media_attachment_list", selectionManager.getMediaAttachmentList());
                attachEnterExtras(data);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the album overlay and highlights the last row tapped. Above Lollipop the slide-in uses
     * a path curve, otherwise a decelerate curve, and animateMask fades in the backdrop.
     */
    private void showAlbumList(boolean animate) {
        albumList.setVisibility(View.VISIBLE);
        albumContainer.setVisibility(View.VISIBLE);
        albumAdapter.setSelectedPosition(currentAlbumIndex);
        this.titleBar.setDropDownState(false, showEastIc);
        if (config.getMediaChooserMode() == 2) {
            EventReporter.onEvent(getActivity(), eventName, "video_local_album", 0, 0, extraJson);
        }
        if (animate) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.mediachooser_album_show);
            anim.setInterpolator(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? new PathInterpolator(.14f, 1.f, .34f, 1.f) : new DecelerateInterpolator());
            albumList.startAnimation(anim);
            animateMask(true);
        }
    }

    /**
     * Without animation only the list is hidden; albumContainer stays visible. With animation, the
     * container is hidden when the slide-out ends. If no album was picked since the last hide, an
     * unchanged event for the mode is logged.
     */
    private void hideAlbumList(boolean animate) {
        albumList.setVisibility(View.GONE);
        this.titleBar.setDropDownState(true, showEastIc);

        if (!albumPicked) {
            String albumListUnchanged = config.getMediaChooserMode() == 2 ? "video_album_unchanged" : "album_list_unchanged";
            EventReporter.onEvent(getActivity(), eventName, albumListUnchanged, 0, 0, extraJson);
        }
        albumPicked = false;
        if (animate) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.mediachooser_album_hide);
            anim.setInterpolator(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? new PathInterpolator(.26f, .0f, .6f, .2f) : new DecelerateInterpolator());
            anim.setAnimationListener(new AnimationEndListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    albumContainer.setVisibility(View.GONE);
                }
            });
            albumList.startAnimation(anim);
            animateMask(false);
        }
    }

    /**
     * Fades the container's black backdrop over 300 ms between alpha 0 and 40 percent. A show ends
     * at 1 * 255 * 0.4 = 102, truncated to int, and a hide runs from 102 back to 0.
     */
    public void animateMask(final boolean show) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.f, 1.f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int alpha = (int) ((show ? (Float) animation.getAnimatedValue() : (1f - (Float) animation.getAnimatedValue())) * 255 * 0.4f);
                albumContainer.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * The index is stored before the range check, so an out-of-range tap still moves the
     * highlight. A valid pick sets the title and logs a changed event when the album id differs
     * from the current bucket type. It then reloads the grid for that album id.
     */
    private void selectAlbum(int position) {
        currentAlbumIndex = position;

        if (position < 0 || position >= bucketList.size()) {
            return;
        }
        albumPicked = true;
        AlbumHelper.BucketInfo information = bucketList.get(position);
        String albumName = information.getName();
        titleBar.setTitle(albumName);
        if (showEastIc) {
            titleBar.setIcTitle(albumName);
        }
        if (currentBucketType != information.getId()) {
            String albumListChanged = config.getMediaChooserMode() == 2 ? "video_album_changed" : "album_list_changed";
            EventReporter.onEvent(getActivity(), eventName, albumListChanged, 0, 0, extraJson);
        }
        loadMediaForBucket(information.getId());
    }

    /**
     * The list height is 66 percent of the screen height, truncated to int: 1920 px gives 1267 px.
     * A tap on the container outside the list hides it, and a row tap picks the album and then
     * hides the list. The adapter starts with the still-empty bucketList, which loadBucketList
     * fills later.
     */
    private void initAlbumList() {
        albumList = albumContainer.findViewById(android.R.id.list);
        ViewGroup.LayoutParams layoutParam = albumList.getLayoutParams();

        if (layoutParam != null) {
            layoutParam.height = (int) (ViewUtils.getScreenHeight(getActivity()) * 0.66);
            albumList.setLayoutParams(layoutParam);
        }
        albumAdapter = new AlbumAdapter();
        albumAdapter.setBucketList(bucketList);
        albumContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAlbumList(true);
            }
        });
        albumList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectAlbum(position);
                hideAlbumList(true);
            }
        });
        albumList.setAdapter(albumAdapter);
        albumList.setDivider(null);
        if (showEastIc) {
            titleBar.setCompactMode();
        }
    }

    /**
     * Collects image display paths in grid order. The image preview and its start index rely on
     * this order.
     */
    private ArrayList<String> collectImagePaths() {
        ArrayList<String> imagePathSet = new ArrayList<>();

        for (AlbumHelper.MediaInfo media : mediaList) {
            if (media instanceof AlbumHelper.ImageInfo) {
                imagePathSet.add(media.getShowImagePath());
            }
        }

        return imagePathSet;
    }


    /**
     * Makes the items' flags and the shared selector match the given path list, but only for items
     * in the current mediaList. A listed path checks and adds an unchecked item; a checked item
     * whose path is not listed is unchecked and removed. Attachments whose paths are outside the
     * current bucket are left untouched. selected must be non-null.
     */
    private void syncSelection(List<String> selected) {
        for (AlbumHelper.MediaInfo media : mediaList) {
            String path = media.getShowImagePath();
            if (selected.contains(path) && !media.isSelect()) {
                media.setSelect(true);
                if (media instanceof AlbumHelper.ImageInfo) {
                    selectionManager.addImageAttachment((AlbumHelper.ImageInfo) media);
                } else if (media instanceof AlbumHelper.VideoInfo) {
                    selectionManager.addVideoAttachment(VideoAttachment.createVideoAttachment((AlbumHelper.VideoInfo) media));
                }
            } else if (!selected.contains(path) && media.isSelect()) {
                media.setSelect(false);
                selectionManager.removeAttachment(path);
            }
        }
    }

    /**
     * Returns attachment paths in selector order. Images always use getAttachmentPath. Videos add
     * their video path only when includeVideo is true and are skipped otherwise.
     */
    private ArrayList<String> collectSelectedPaths(boolean includeVideo) {
        ArrayList<String> paths = new ArrayList<>();
        List<Attachment> media = selectionManager.getMediaAttachmentList().getMediaAttachments();
        for (Attachment attachment : media) {
            if (attachment instanceof VideoAttachment && includeVideo) {
                paths.add(((VideoAttachment) attachment).getVideoPath());
            } else if (attachment instanceof ImageAttachment) {
                paths.add(attachment.getAttachmentPath());
            }
        }
        return paths;
    }

    /**
     * Unchecked cast. Callers such as bindActivityViews and finishWithResult require the host to
     * be a MediaChooserActivity.
     */
    private MediaChooserActivity getChooserActivity() {
        return (MediaChooserActivity) getActivity();
    }

    /**
     * Outside comment mode, a non-empty selection returns OK with every path including videos, the
     * attachment list, the activity's term and the enter extras. An empty selection returns
     * CANCELED. The activity finishes in every branch.
     */
    public void finishWithResult() {
        if (isCommentMode()) {
            // 评论入口:通过消息总线回传所选媒体路径
            reportDoneEvent();
            MessageBus.post(new SelectionEvent(collectSelectedPaths(true)));
            getActivity().finish();
            return;
        }

        Intent intent;
        if (selectionManager.getMediaAttachmentList().size() > 0) {
            EventReporter.onEvent(getActivity(), eventName, "finish", 0, 0, extraJson);
            intent = new Intent();
            intent.putStringArrayListExtra("extra_images", collectSelectedPaths(true));
            intent.putExtra("media_attachment_list", selectionManager.getMediaAttachmentList());
            intent.putExtra("term", getChooserActivity().term);
            attachEnterExtras(intent);
            getActivity().setResult(Activity.RESULT_OK, intent);
        } else {
            EventReporter.onEvent(getActivity(), eventName, "finish_none", 0, 0, extraJson);
            getActivity().setResult(Activity.RESULT_CANCELED);
        }
        getActivity().finish();
    }

    @Override
    public void onCancel() {
        // Only mode 2 logs the close tap; closeAlbumOrPage then decides what actually closes.
        if (config.getMediaChooserMode() == 2) {
            EventReporter.onEvent(getActivity(), eventName, "video_click_close", 0, 0, extraJson);
        }

        closeAlbumOrPage();

    }

    /**
     * A close first collapses an open album overlay; the activity is asked to close only when the
     * overlay is hidden. The close event is reported either way, though reportCloseEvent logs only
     * in comment mode.
     */
    public void closeAlbumOrPage() {
        reportCloseEvent();
        if (albumContainer != null && albumContainer.getVisibility() == View.VISIBLE) {
            hideAlbumList(true);
        } else if (getActivity() instanceof MediaChooserActivity) {
            ((MediaChooserActivity) getActivity()).closeChooser();
        }
    }

    @Override
    public void onAlbumClick() {
        // Toggles the album overlay, opening it when the container is GONE. Opening logs
        // album_list and shows the overlay with animation.
        if (albumContainer.getVisibility() == View.GONE) {
            EventReporter.onEvent(getActivity(), eventName, "album_list", 0, 0, extraJson);
            showAlbumList(true);
        } else {
            hideAlbumList(true);
        }
    }

    /**
     * Lets the host log a swipe-to-close, only in mode 2.
     */
    public void logFlickClose() {
        if (config.getMediaChooserMode() == 2) {
            EventReporter.onEvent(getActivity(), eventName, "video_flick_close", 0, 0, extraJson);
        }
    }

    /**
     * Copies enter_type and a positive refer from extraJson into the Intent. optInt gives 0 for a
     * missing refer, so refer 3 is added while 0 or -1 is left out. An empty enter_type is left
     * out as well.
     */
    private void attachEnterExtras(Intent intent) {
        if (extraJson == null || intent == null) {
            return;
        }
        String enterStr = extraJson.optString("enter_type");
        if (!TextUtils.isEmpty(enterStr)) {
            intent.putExtra("enter_type", enterStr);
        }

        int refer = extraJson.optInt("refer");
        if (refer > 0) {
            intent.putExtra("refer", refer);
        }
    }

    /**
     * Passed to the image preview. It is an empty string when the host supplied no extra JSON.
     */
    private String getExtraJsonString() {
        if (extraJson != null) {
            return extraJson.toString();
        }
        return "";
    }

    /**
     * Looks up the file path MediaStore gave the new row and creates its parent folder before
     * capture is launched. For a path a/b/c.jpg, the folder a/b is created. Failures, such as a
     * null uri or a path without a slash, are printed and ignored.
     */
    private void ensureDirectory(Uri uri, boolean isImage) {
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getActivity().managedQuery(uri, proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();

            String path = cursor.getString(columnIndex);
            // lastIndexOf returns -1 when there is no slash, and substring then throws. The catch
            // below handles it.
            String dirstr = path.substring(0, path.lastIndexOf("/"));
            File dir = new File(dirstr);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Message bus handler for FetchTipsEvent. It inflates the tips stub and shows the icon for the
     * current day or night theme only when both icon URLs are set. The text gets a 4dp left margin
     * beside the icon and 15dp without it. The close button, and the whole layout when a schema is
     * present, get debounced click listeners.
     */
    @Subscriber
    private void showAuthorTips(FetchTipsEvent event) {
        if (!isViewValid() || authorTipsStub == null || event.fetchTips == null) {
            return;
        }
        FetchTips tips = event.fetchTips;
        View tipsLayout = authorTipsStub.inflate();
        AsyncImageView authorTipsIcon = tipsLayout.findViewById(R.id.author_tips_iv);
        TextView authorTipsText = tipsLayout.findViewById(R.id.author_tips_tv);
        ImageView authorTipsIconCloseBtn = tipsLayout.findViewById(R.id.author_tips_close_btn);

        if (!TextUtils.isEmpty(tips.getIconDayUrl()) && !TextUtils.isEmpty(tips.getIconNightUrl())) {
            ViewUtils.setViewVisibility(authorTipsIcon, View.VISIBLE);
            authorTipsIcon.setUrl(ThemeManager.isNightMode() ? tips.getIconNightUrl() : tips.getIconDayUrl());
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) authorTipsText.getLayoutParams();
            layoutParam.leftMargin = (int) ViewUtils.dip2Px(getContext(), 4f);
            authorTipsText.setLayoutParams(layoutParam);
        } else {
            ViewUtils.setViewVisibility(authorTipsIcon, View.GONE);
            LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) authorTipsText.getLayoutParams();
            layoutParam.leftMargin = (int) ViewUtils.dip2Px(getContext(), 15f);
            authorTipsText.setLayoutParams(layoutParam);
        }
        authorTipsText.setText(tips.getText());
        authorTipsIconCloseBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

            }
        });

        if (!TextUtils.isEmpty(tips.getSchema())) {
            tipsLayout.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {

                }
            });
        }

    }


    /**
     * Logs the page close only in comment mode, with enter_type in the bundle.
     */
    public void reportCloseEvent() {
        if ("comment".equals(enterType)) {
            Bundle bundle = new Bundle();
            bundle.putString("enter_type", enterType);
            AppLogReporter.onEvent("image_choose_page_close", bundle);
        }
    }

    /**
     * Logs a capture tap only in comment mode. Both capture tiles call it before their own shoot
     * event.
     */
    public void reportShootEvent() {
        if ("comment".equals(enterType)) {
            Bundle bundle = new Bundle();
            bundle.putString("enter_type", enterType);
            AppLogReporter.onEvent("image_choose_page_shoot", bundle);
        }
    }

    /**
     * Logs completion only in comment mode. finishWithResult, handleShootResult and the image
     * preview OK path call it before posting the SelectionEvent.
     */
    public void reportDoneEvent() {
        if ("comment".equals(enterType)) {
            Bundle bundle = new Bundle();
            bundle.putString("enter_type", enterType);
            AppLogReporter.onEvent("image_choose_page_done", bundle);
        }
    }
}
