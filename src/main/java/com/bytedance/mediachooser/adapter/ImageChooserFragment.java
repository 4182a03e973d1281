/*
 * Runs an image search grid inside MediaChooserActivity. It searches by the fragment's title
 * argument or by the typed query, shows the first page of results, and appends later pages as the
 * user scrolls to the end. The fragment's own onResponse handles first pages and replaces the
 * list, while the callback built in initViews appends later pages. Both share the response,
 * loading and canLoadMore fields, and the latest response's term, offset and req_count drive the
 * next page request. Tapping a tile's check mark toggles it in the shared AttachmentSelector, up
 * to the config's limit. Tapping the image opens a preview whose returned URLs are synced back
 * into the grid.
 */
package com.bytedance.mediachooser.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.ViewUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.mediachooser.ActivityDataProvider;
import com.bytedance.mediachooser.MediaChooserActivity;
import com.bytedance.mediachooser.MediaChooserLauncher;
import com.bytedance.mediachooser.R;
import com.bytedance.mediachooser.baseui.GridViewWithHeaderAndFooter;
import com.bytedance.mediachooser.baseui.LoadMoreFooter;
import com.bytedance.mediachooser.baseui.NoDataView;
import com.bytedance.mediachooser.baseui.NoDataViewFactory;
import com.bytedance.mediachooser.common.Attachment;
import com.bytedance.mediachooser.common.ImageChooserConfig;
import com.bytedance.mediachooser.model.IcImageAttachment;
import com.bytedance.mediachooser.model.ImageAttachment;
import com.bytedance.mediachooser.response.BrowseImageCall;
import com.bytedance.mediachooser.response.LoadMoreImageCall;
import com.bytedance.mediachooser.response.WDIcImageResponse;
import com.bytedance.mediachooser.selection.AttachmentSelector;
import com.bytedance.retrofit2.b_2;
import com.bytedance.retrofit2.e;
import com.bytedance.retrofit2.v;
import com.ss.android.account.utils.KeyboardController;
import com.ss.android.common.app.BaseFragment;
import com.ss.android.common.util.NetworkUtils2;
import com.ss.android.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ImageChooserFragment extends BaseFragment implements ImageGridAdapter.ImageItemListener, e<WDIcImageResponse> {

    /**
     * Footer appended to the grid; its onLoadMore override calls loadMore, and paging state
     * (loading, error, retry, no more) is shown through it.
     */
    protected LoadMoreFooter loadMoreFooter;
    private GridViewWithHeaderAndFooter imageGrid;
    private EditText searchInput;
    private ImageView cancelSearch;

    private String title;
    private TextView rightButton;
    private TextView previewButton;
    private TextView sendButton;
    private TextView selectedCountView;
    private NoDataView noDataView;
    private ImageGridAdapter adapter;
    /**
     * Paging callback created in initViews; unlike this fragment's own onResponse, it adds each
     * page to the adapter's existing list.
     */
    private e<WDIcImageResponse> responseCallback;
    private AttachmentSelector selectionManager;
    /**
     * Most recent page from either a search or a load-more. Its term, offset and req_count become
     * the next loadMore parameters, and while it is null neither loadMore nor scroll paging sends
     * anything.
     */
    private WDIcImageResponse response;
    private ImageChooserConfig chooserConfig;
    private String eventName;
    /**
     * Set only when the host activity is an ActivityDataProvider; supplies enter_type and refer to
     * result intents and the JSON string passed to previews.
     */
    private JSONObject logParams;
    private TextView noResultView;
    private String gdExtJson = "";
    /**
     * Filled from the selected_images argument; readArguments appends, so each call adds the
     * argument's entries again.
     */
    private final ArrayList<String> selectedImages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used as the query text when search runs with byTitle true.
        title = getArguments().getString("title");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment framework attaches the returned view itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.new_ic_image_fragment, container, false);
    }

    /**
     * With no arguments every field keeps its default and chooserConfig stays null.
     * max_image_count defaults to 9 and is used only when no media_chooser_config parcel is given;
     * for example max_image_count 3 without a config yields a config that caps selection at 3.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        int maxImageCount = arguments.getInt("max_image_count", 9);
        eventName = arguments.getString("event_name");
        if (getActivity() instanceof ActivityDataProvider) {
            logParams = ((ActivityDataProvider) getActivity()).getExtraJson();
        }
        gdExtJson = arguments.getString("gd_ext_json");

        ArrayList<String> images = arguments.getStringArrayList("selected_images");
        if (images != null) {
            selectedImages.addAll(images);
        }
        chooserConfig = arguments.getParcelable("media_chooser_config");
        if (chooserConfig == null) {
            chooserConfig = ImageChooserConfig.Builder.newBuilder().withMaxImageSelectCount(maxImageCount).build();
        }
    }

    /**
     * Hides the grid and shows a no-network page whose button runs retryListener; the page is
     * built once, then refreshed and reused on later errors.
     */
    private void showNetworkError() {
        if (imageGrid != null) {
            imageGrid.setVisibility(View.GONE);
        }
        if (noDataView == null) {
            noDataView = NoDataViewFactory.createView(getActivity(), getView(), NoDataViewFactory.ImgOption.build(NoDataViewFactory.ImgType.NOT_NETWORK),
                    NoDataViewFactory.TextOption.build(getString(R.string.not_network_tip)),
                    NoDataViewFactory.ButtonOption.build(new NoDataViewFactory.ButtonAction(getString(R.string.label_retry), retryListener)));
        }
        noDataView.refresh();
        noDataView.setVisibility(View.VISIBLE);
    }

    /**
     * Reverse of showNetworkError, used before a retry and on every successful first page.
     */
    public void showGrid() {
        ViewUtils.setViewVisibility(noDataView, View.GONE);
        imageGrid.setVisibility(View.VISIBLE);
    }

    /**
     * URLs follow adapter order, so the position passed to the preview matches the tapped grid
     * position. Returns null when nothing is loaded.
     */
    private ArrayList<String> getImageUrls() {
        if (adapter == null || adapter.getCount() == 0) {
            return null;
        }
        if (adapter.getImageList() == null) {
            return null;
        }
        ArrayList<String> urls = new ArrayList<>();
        for (IcImageAttachment icImageAttachment : adapter.getImageList()) {
            urls.add(icImageAttachment.medium_img);
        }
        return urls;
    }

    /**
     * Gives the preview an empty string when the host supplied no log params.
     */
    private String getLogParamsJson() {
        if (logParams != null) {
            return logParams.toString();
        }
        return "";
    }

    /**
     * Returns RESULT_OK with the selector's attachment list and the current term only when at
     * least one attachment is selected; otherwise RESULT_CANCELED. The activity finishes in both
     * cases.
     */
    private void finishWithResult() {
        if (selectionManager.getMediaAttachmentList().size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("media_attachment_list", selectionManager.getMediaAttachmentList());
            intent.putExtra("term", (response != null) ? response.term : "");
            putEnterParams(intent);
            getActivity().setResult(Activity.RESULT_OK, intent);
        } else {
            getActivity().setResult(Activity.RESULT_CANCELED);
        }
        getActivity().finish();
    }

    /**
     * enter_type is copied only when non-empty, and refer only when positive; optInt yields 0 for
     * a missing key, so an absent refer is not written.
     */
    private void putEnterParams(Intent data) {
        if (logParams != null && data != null) {
            String enterType = logParams.optString("enter_type");
            if (!TextUtils.isEmpty(enterType)) {
                data.putExtra("enter_type", enterType);
            }
            int refer = logParams.optInt("refer");
            if (refer > 0) {
                data.putExtra("refer", refer);
            }
        }
    }

    /**
     * A plain cast, so a host that is not a MediaChooserActivity throws ClassCastException here.
     */
    private MediaChooserActivity getChooserActivity() {
        return ((MediaChooserActivity)getActivity());
    }

    /**
     * Wires the footer, buttons, adapter, paging callback and listeners. It needs chooserConfig
     * and the view fields set by onViewCreated first.
     */
    private void initViews() {
        View loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.list_footer, imageGrid, false);
        loadMoreFooter = new LoadMoreFooter(loadMoreView) {
            @Override
            protected void onLoadMore() {
                loadMore();
            }
        };
        imageGrid.addFooterView(loadMoreFooter.getFooterView());
        // The search button stays disabled until updateSearchState sees non-blank text.
        rightButton.setEnabled(false);
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previews only the selected images: no URL list, start position 0 and request
                // code 4099, which onActivityResult does not match, so that result goes straight
                // to super.
                MediaChooserLauncher.getInstance().openImagePreview(
                        null,
                        getSelectedImagePaths(),
                        0, chooserConfig.getMaxImageSelectCount(), ImageChooserFragment.this,
                        4099,
                        eventName,
                        0, chooserConfig.isMultiSelect(), getLogParamsJson());
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        adapter = new ImageGridAdapter(chooserConfig);
        adapter.setListener(this);
        // Appends the next page of results
        responseCallback = new e<WDIcImageResponse>() {
            @Override
            public void onResponse(b_2<WDIcImageResponse> call, v<WDIcImageResponse> response) {
                if (response == null) {
                    return;
                }
                if (!isViewValid()) {
                    return;
                }
                // An empty body stops paging and shows the footer error; with canLoadMore false,
                // the next scroll to the end shows retry instead of loading.
                if (response.body() == null) {
                    canLoadMore = false;
                    loading = false;
                    loadMoreFooter.showLoadError();
                    return;
                }
                canLoadMore = true;
                ImageChooserFragment.this.response = response.body();
                // An empty page also turns canLoadMore off, but the response is still replaced, so
                // that page's has_more decides whether a later scroll shows retry.
                if (CollectionUtils.isEmpty(ImageChooserFragment.this.response.img_list)) {
                    canLoadMore = false;
                } else {
                    adapter.getImageList().addAll(ImageChooserFragment.this.response.img_list);
                }
                adapter.notifyDataSetChanged();
                loading = false;
                // Keeps the host activity's term in step with the latest page.
                getChooserActivity().term = ImageChooserFragment.this.response.term;
                // The footer is only switched to its no-more state when the server reports no
                // further pages.
                if (!ImageChooserFragment.this.response.has_more) {
                    loadMoreFooter.showNoMore(R.string.no_more_data);
                }
            }

            @Override
            public void onFailure(b_2<WDIcImageResponse> call, Throwable throwable) {
                if (!isViewValid()) {
                    return;
                }
                // Any failed page disables paging until a retry or a new search sets canLoadMore
                // back to true.
                canLoadMore = false;
                loading = false;
                loadMoreFooter.showLoadError();
            }
        };
        imageGrid.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Hides the keyboard as soon as the user drags the grid.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    KeyboardController.hideKeyboard(getContext());
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Without a network connection, each scroll callback shows the footer error and no
                // request is sent.
                if (!NetworkUtils2.isNetworkAvailable(getContext())) {
                    loadMoreFooter.showError(R.string.ss_error_network_error);
                    return;
                }
                // Paging triggers when the last item is visible (for example first 8 + visible 12
                // == total 20), no request is in flight and the last response reports has_more.
                if (firstVisibleItem + visibleItemCount == totalItemCount && !loading
                        && response != null && response.has_more) {
                    if (!canLoadMore) {
                        loadMoreFooter.showRetry();
                    } else {
                        loadMore();
                    }

                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button acts as both Search and Cancel, chosen by its current label.
                // With the Cancel label it reloads title results, restores the Search label,
                // clears the input and updates the badge with animation.
                if (StringUtils.equal(rightButton.getText().toString(), getString(R.string.cancel))) {
                    search(true, true);
                    rightButton.clearFocus();
                    rightButton.setEnabled(false);
                    rightButton.setText(R.string.title_search);
                    // Clearing the text fires afterTextChanged, so updateSearchState also hides
                    // the clear icon.
                    searchInput.setText("");
                    updateSelectedCount(true);
                } else {
                    // Whitespace-only input does nothing.
                    if (!StringUtils.isEmpty(searchInput.getText().toString().trim())) {
                        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
                            ToastUtils.showToast(getContext(), R.string.network_inavailable);
                            return;
                        }
                        rightButton.clearFocus();
                        // The label switches to Cancel before the request returns, so the next tap
                        // goes back to title results.
                        rightButton.setText(getString(R.string.cancel));
                        noResultView.setVisibility(View.GONE);
                        search(false, true);
                    }
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers the Enter key; returning true consumes the event even when the
                // search is refused.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    if (StringUtils.isEmpty(searchInput.getText().toString())) {
                        ToastUtils.showToast(getContext(), R.string.no_search_text_hint);
                    } else {
                        if (!NetworkUtils2.isNetworkAvailable(getContext())) {
                            ToastUtils.showToast(getContext(), R.string.network_inavailable);
                            return true;
                        }
                        search(false, true);
                    }
                    return true;
                }
                return false;
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refreshes the right button and the clear icon.
                updateSearchState();
            }
        });
        cancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the query and reloads title results; the false argument makes search show
                // the keyboard.
                search(true, false);
                rightButton.clearFocus();
                rightButton.setEnabled(false);
                rightButton.setText(R.string.title_search);
                searchInput.setText("");
            }
        });
        imageGrid.setAdapter(adapter);
        // Resets the footer once the grid and adapter are wired.
        loadMoreFooter.reset();

    }

    /**
     * Non-blank text enables the button with the Search label and shows the clear icon. Blank text
     * disables it and hides the icon without changing the label.
     */
    private void updateSearchState() {
        boolean hasText = searchInput.getText().toString().trim().length() > 0;
        if (hasText) {
            rightButton.setText(R.string.title_search);
            rightButton.setEnabled(true);
            cancelSearch.setVisibility(View.VISIBLE);
        } else {
            cancelSearch.setVisibility(View.GONE);
            rightButton.setEnabled(false);
        }
    }


    /**
     * Order matters: the selector and arguments are read before views are looked up, and initViews
     * runs last. The send button and count badge belong to the host activity, so this fragment
     * shares them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        selectionManager = AttachmentSelector.getInstance();
        readArguments();
        imageGrid = (GridViewWithHeaderAndFooter) view.findViewById(R.id.image_list);
        searchInput = (EditText) view.findViewById(R.id.search_input);
        cancelSearch = (ImageView) view.findViewById(R.id.cancel_search);
        rightButton = (TextView) view.findViewById(R.id.right_btn);
        previewButton = (TextView) view.findViewById(R.id.preview_btn);
        sendButton = getChooserActivity().completeButton;
        selectedCountView = getChooserActivity().selectCountView;
        noResultView = (TextView) view.findViewById(R.id.no_result);
        // Preview and send stay disabled until updateSelectedCount sees at least one image
        // selected.
        previewButton.setEnabled(false);
        previewButton.setPressed(false);
        sendButton.setEnabled(false);
        sendButton.setPressed(false);
        initViews();
    }

    /**
     * Keeps selector order and skips attachments that are not ImageAttachment.
     */
    private ArrayList<String> getSelectedImagePaths() {
        ArrayList<String> paths = new ArrayList<String>();
        for (Attachment attachment : selectionManager.getMediaAttachmentList().getMediaAttachments()) {
            if (attachment instanceof ImageAttachment) {
                paths.add(attachment.getAttachmentPath());
            }
        }

        return paths;
    }

    /**
     * Searches by the title argument or by the text in the search box.
     */
    public void search(boolean byTitle, boolean showKeyboard) {

        // A true flag hides the keyboard and false shows it.
        if (showKeyboard) {
            KeyboardController.hideKeyboard(getContext());
        } else {
            KeyboardController.showKeyboard(getContext());
        }
        if (loadMoreFooter != null) {
            loadMoreFooter.reset();
        }
        // Blocks scroll paging while the new search is in flight; onResponse and onFailure clear
        // it.
        loading = true;
        HashMap<String, String> params = new HashMap<>();
        // Sends is_title 1 with the title, or is_title 0 with the trimmed input, and omits text
        // when empty. For example, input " cat " sends text=cat and is_title=0.
        if (byTitle) {
            if (!StringUtils.isEmpty(title)) {
                params.put("text", title);
            }
            params.put("is_title", "1");
        } else {
            String text = searchInput.getText().toString().trim();
            if(!StringUtils.isEmpty(text)){
                params.put("text", text);
            }
            params.put("is_title", "0");
        }
        // Results come back to this fragment's onResponse and onFailure, which replace the list.
        new BrowseImageCall(params, this).enqueueStored();

    }

    /**
     * Requests the page after the last response using its term, offset and req_count (for example
     * offset 20, count 20). It does nothing before the first response, and its results go to
     * responseCallback.
     */
    private void loadMore() {
        if (response == null) {
            return;
        }
        loadMoreFooter.showLoading();
        loading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("term", response.term);
        params.put("offset", String.valueOf(response.offset));
        params.put("count", String.valueOf(response.req_count));
        new LoadMoreImageCall(params, responseCallback).enqueueStored();
    }

    /**
     * True while a search or page request is in flight; it blocks scroll-triggered paging.
     */
    private boolean loading = false;
    /**
     * Cleared after an empty or failed page so that scrolling to the end shows retry; set again by
     * each successful response.
     */
    private boolean canLoadMore = true;

    @Override
    public void onResponse(b_2<WDIcImageResponse> call, v<WDIcImageResponse> response) {
        if (response == null) {
            return;
        }
        if (!isViewValid()) {
            return;
        }
        // A first page with no body shows the full-screen network error rather than the footer
        // error.
        if (response.body() == null) {
            loading = false;
            showNetworkError();
            return;
        }
        showGrid();
        ImageChooserFragment.this.response = response.body();
        canLoadMore = true;
        // Shows Cancel whenever a query is typed, so the right button can return to title results.
        if (!StringUtils.isEmpty(searchInput.getText().toString())) {
            rightButton.setText(getString(R.string.cancel));
        }
        loading = false;
        getChooserActivity().term = ImageChooserFragment.this.response.term;

        // An empty result shows the no-result text while the grid stays visible.
        if (CollectionUtils.isEmpty(ImageChooserFragment.this.response.img_list)) {
            noResultView.setVisibility(View.VISIBLE);
        } else {
            noResultView.setVisibility(View.GONE);
        }
        adapter.setImageList(ImageChooserFragment.this.response.img_list);
        // Scrolls back to the first item 50 ms after the list is replaced.
        imageGrid.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageGrid.setSelection(0);
            }
        }, 50);

    }

    @Override
    public void onFailure(b_2<WDIcImageResponse> call, Throwable throwable) {
        // loading is cleared before the view check, so the flag resets even when the view is gone.
        loading = false;
        if (!isViewValid()) {
            return;
        }
        showNetworkError();
    }

    /**
     * Repeats the same kind of search as before: a title search when the box is blank, otherwise a
     * text search.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showGrid();
            if (StringUtils.isEmpty(searchInput.getText().toString().trim())) {
                search(true, true);
            } else {
                search(false, true);
            }

        }
    };

    /**
     * Previews every loaded image starting at the tapped position, with the current selection,
     * under request code 2, which onActivityResult handles.
     */
    @Override
    public void onImageClick(int pos) {
        if (CollectionUtils.isEmpty(adapter.getImageList())) {
            return;
        }
        KeyboardController.hideKeyboard(getContext());
        MediaChooserLauncher.getInstance().openImagePreview(
                getImageUrls(),
                getSelectedImagePaths(),
                pos, chooserConfig.getMaxImageSelectCount(), this, 2,
                eventName, 0,
                chooserConfig.isMultiSelect(), getLogParamsJson());
    }

    /**
     * Does nothing before initViews creates the adapter.
     */
    public void refreshAdapter() {
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The badge counts attachments of every type, but preview and send are enabled only by the
     * number of image attachments.
     */
    public void updateSelectedCount(boolean animated) {
        if (selectionManager == null) {
            return;
        }
        int selectedCount = selectionManager.getMediaAttachmentList().size();
        // Appending "" turns the count into a String; setText(int) would treat the number as a
        // resource id.
        selectedCountView.setText(selectedCount + "");
        if (animated) {
            animateSelectedCount(selectedCount > 0);
        } else {
            ViewUtils.setViewVisibility(selectedCountView, selectedCount > 0 ? View.VISIBLE : View.GONE);
            selectedCountView.clearAnimation();
        }
        int selectedImageCount = selectionManager.getMediaAttachmentList().getImageAttachmentList().size();
        previewButton.setPressed(false);
        sendButton.setPressed(false);
        if (selectedImageCount > 0) {
            previewButton.setEnabled(true);
            sendButton.setEnabled(true);
        } else {
            previewButton.setEnabled(false);
            sendButton.setEnabled(false);
        }

    }

    /**
     * The in animation scales from 0 to 1.3 over 100 ms, then chains 1.3 back to 1 over 100 ms and
     * keeps the final state. The out animation shrinks from 1 to 0 over 160 ms and then hides the
     * badge. Both pivot on the view's center.
     */
    private void animateSelectedCount(boolean inAnimation) {

        if (inAnimation) {
            ViewUtils.setViewVisibility(selectedCountView, View.VISIBLE);
            ViewUtils.clearAnimation(selectedCountView);
            ScaleAnimation animation = new ScaleAnimation(0, 1.3f, 0, 1.3f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(100);
            selectedCountView.startAnimation(animation);

            final ScaleAnimation fillAnim = new ScaleAnimation(1.3f, 1f, 1.3f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            fillAnim.setInterpolator(new DecelerateInterpolator());
            fillAnim.setDuration(100);
            fillAnim.setFillAfter(true);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Starts the settle-back scale once the overshoot finishes.
                    selectedCountView.startAnimation(fillAnim);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {


                }
            });

        } else {

            ScaleAnimation animation = new ScaleAnimation(1f, 0, 1f, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(160);
            animation.setFillAfter(true);
            ViewUtils.clearAnimation(selectedCountView);
            selectedCountView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hides the badge after the shrink so it no longer takes up layout space.
                    ViewUtils.setViewVisibility(selectedCountView, View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
    }

    /**
     * Flips the tile's flag first, then removes or adds it in the selector. When the limit is hit,
     * the flag is flipped back and the method returns without updating the badge or redrawing.
     */
    @Override
    public void onCheckClick(int pos) {
        if (CollectionUtils.isEmpty(adapter.getImageList())) {
            return;
        }
        KeyboardController.hideKeyboard(getContext());
        adapter.setSelectedPosition(pos);
        adapter.getImageList().get(pos).mIsSelect = !adapter.getImageList().get(pos).mIsSelect;

        if (!adapter.getImageList().get(pos).mIsSelect) {
            selectionManager.removeAttachment(adapter.getImageList().get(pos));
        } else {
            if (!canSelectMore()) {
                adapter.getImageList().get(pos).mIsSelect = false;
                return;
            }
            selectionManager.addAttachment(adapter.getImageList().get(pos));
        }
        updateSelectedCount(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * The limit applies only in mode 1 and counts only image attachments; for example, with a max
     * of 9 and 9 selected, it shows a toast and returns false. Other modes always allow more.
     */
    private boolean canSelectMore() {
        int mediaChooserMode = chooserConfig.getMediaChooserMode();
        int maxImageSelectCount = chooserConfig.getMaxImageSelectCount();
        int selectedCount = selectionManager.getMediaAttachmentList().getImageAttachmentList().size();
        if (mediaChooserMode == 1) {
            if (selectedCount >= maxImageSelectCount) {
                Toast.makeText(getActivity(), getString(R.string.album_image_max_message, maxImageSelectCount),
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * For request 2, RESULT_OK syncs the grid to the returned URLs and finishes with the preview's
     * intent plus the attachment list. RESULT_CANCELED syncs and redraws, forwards the intent to
     * the host when it carries URLs, and then updates the badge without animation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectedPaths = data.getStringArrayListExtra("extra_images");
            syncSelection(selectedPaths);
            data.putExtra("media_attachment_list", selectionManager.getMediaAttachmentList());
            putEnterParams(data);
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_CANCELED) {
            ArrayList<String> selectedPaths = data.getStringArrayListExtra("extra_images");
            if(selectedPaths != null) {
                syncSelection(selectedPaths);
                adapter.notifyDataSetChanged();
                getChooserActivity().onPreviewResult(data);
            }
            updateSelectedCount(false);
        }
        // super runs for every request code, including 4099.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lets the host apply a returned URL list to the grid; it does nothing when the intent has no
     * extra_images.
     */
    public void handleResultImages(Intent data){
        ArrayList<String> selectedPaths = data.getStringArrayListExtra("extra_images");
        if(selectedPaths != null){
            syncSelection(selectedPaths);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Matches by medium_img URL across loaded tiles only. Tiles in the list become selected and
     * tiles not in it become unselected. For example, with list [a, c] and tiles a (selected), b
     * (selected), c: b is removed, c is added and a is unchanged. Selections that are not in the
     * grid stay untouched.
     */
    private void syncSelection(List<String> localSelections) {
        if (adapter.isEmpty()) {
            return;
        }
        for (IcImageAttachment imageAttachment : adapter.getImageList()) {
            String url = imageAttachment.medium_img;
            if (localSelections.contains(url) && !imageAttachment.mIsSelect) {
                imageAttachment.mIsSelect = true;
                selectionManager.addAttachment(imageAttachment);
            } else if (!localSelections.contains(url) && imageAttachment.mIsSelect) {
                imageAttachment.mIsSelect = false;
                selectionManager.removeAttachment(imageAttachment);
            }
        }
    }


}
