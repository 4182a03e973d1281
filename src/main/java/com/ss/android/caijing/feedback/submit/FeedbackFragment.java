package com.ss.android.caijing.feedback.submit;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bytedance.common.utility.collection.CallbackHandler;
import com.ss.android.caijing.feedback.FeedbackUtils;
import com.ss.android.caijing.feedback.LifecycleAwareFragment;
import com.ss.android.caijing.feedback.R;
import com.ss.android.caijing.feedback.activity.FeedbackActivity;
import com.ss.android.caijing.feedback.adapter.FeedbackListAdapter;
import com.ss.android.caijing.feedback.model.FeedbackListQuery;
import com.ss.android.caijing.feedback.network.FeedbackWorker;
import com.ss.android.caijing.feedback.view.FeedbackActionListener;
import com.ss.android.caijing.feedback.view.FeedbackLoadingView;

/**
 * The list of the user's earlier feedback with the replies, oldest first and the default item on
 * top. Each load fetches what is newer than the stored list, then what is older, and shows the
 * whole stored list (type 4 of FeedbackWorker); refresh() loads again after a new feedback was sent.
 * An empty list shows a line that says so. A failed load keeps whatever the store gave and offers a retry on the error view.
 */
public class FeedbackFragment extends LifecycleAwareFragment implements CallbackHandler.MessageCallback, FeedbackActionListener {
    private final CallbackHandler handler = new CallbackHandler(this);
    private String appKey;
    private ListView listView;
    private FeedbackListAdapter adapter;
    private FeedbackLoadingView loadingView;
    private boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feedback_fragment, container, false);
        listView = (ListView) view.findViewById(R.id.feedback_list);
        loadingView = (FeedbackLoadingView) view.findViewById(R.id.feedback_loading);
        adapter = new FeedbackListAdapter(getActivity(), this);
        listView.setAdapter(adapter);
        listView.setEmptyView(view.findViewById(R.id.feedback_list_empty));
        loadingView.setErrorCallback(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                refresh();
                return true;
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        appKey = getArguments() != null ? getArguments().getString("key_appkey", "") : "";
        refresh();
    }

    public void refresh() {
        if (loading) {
            return;
        }
        loading = true;
        if (adapter.getCount() == 0) {
            loadingView.showLoading();
        }
        FeedbackListQuery query = new FeedbackListQuery(appKey, 0, 0, -1);
        query.type = 4;
        new FeedbackWorker(handler, getActivity(), query, false).start();
    }

    @Override
    public void handleMsg(Message message) {
        loading = false;
        if (!isViewCreated() || !(message.obj instanceof FeedbackListQuery)) {
            return;
        }
        FeedbackListQuery query = (FeedbackListQuery) message.obj;
        adapter.updateData(query.items, query.defaultItems);
        if (adapter.getCount() > 0 || message.what == 10) {
            loadingView.hide();
            listView.setSelection(adapter.getCount() - 1);
        } else {
            loadingView.hideLoading();
            loadingView.setErrorOnlyText(getString(FeedbackUtils.getErrorStringRes(message.arg1)));
            loadingView.showError();
        }
    }

    @Override
    public void onImageReady(String url, String path, Bitmap bitmap) {
        if (getActivity() instanceof FeedbackActivity) {
            ((FeedbackActivity) getActivity()).onImageSelected(url, path, bitmap);
        }
    }
}
