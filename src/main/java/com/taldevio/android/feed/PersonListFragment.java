/*
 * Shows a pull-to-refresh list of users loaded in pages and shares its state with package-level
 * helpers that read and write these fields directly. A swipe, or a scroll that stops at the end,
 * posts a delayed message to PersonListHandler, which calls loadUsers. Each page or error returns
 * through PersonLoadCallback, which appends to users, advances loadedCount and updates the views.
 * initViews must finish before the first load, because the callback and listeners use the adapter
 * and views it sets up.
 */
package com.taldevio.android.feed;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldevio.android.adapter.UserListAdapter;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.source.UserRepository;
import com.taldevio.android.data.model.User;
import com.taldevio.android.util.NetworkUtils;
import com.taldevio.android.view.MaterialProgressBar;

import java.util.ArrayList;
import java.util.List;

public class PersonListFragment extends Fragment implements View.OnClickListener {


    private View rootView;
    private RecyclerView recyclerView;

    UserListAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    LinearLayoutManager layoutManager;
    RelativeLayout networkLayout;
    MaterialProgressBar loadingBar;
    private TextView retryButton;

    /**
     * Count of users received since the last fresh load; it is passed to loadPage as the start of
     * the next page.
     */
    int loadedCount = 0;
    List<User> users = new ArrayList<>();
    /**
     * Receives the delayed refresh (1) and load-more (2) messages from the swipe and scroll
     * listeners.
     */
    Handler handler = new PersonListHandler(this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_person, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadUsers(1);
    }

    private void initViews() {
        // A new list is made on each view build and handed to the adapter below, so the helpers,
        // which reach it through this field, work on the list this adapter holds.
        users = new ArrayList<>();
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout_person);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_person_view);
        loadingBar = (MaterialProgressBar) rootView.findViewById(R.id.progressbar_loading);
        networkLayout = (RelativeLayout) rootView.findViewById(R.id.network_layout);
        retryButton = (TextView) rootView.findViewById(R.id.tv_retry);
        retryButton.setOnClickListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UserListAdapter(getActivity(), users);
        recyclerView.setAdapter(adapter);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Uses networkLayout and loadingBar, so it must follow their lookups; the fresh load still
        // starts afterwards.
        showNetworkErrorIfOffline();
        setListeners();
    }

    private void setListeners() {
        refreshLayout.setOnRefreshListener(new PersonRefreshListener(this));
        recyclerView.addOnScrollListener(new PersonScrollListener(this));
    }


    private void showNetworkErrorIfOffline() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            networkLayout.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Index of the last item on screen, refreshed on each scroll and compared with the item count
     * to detect the end.
     */
    int lastVisiblePosition;

    /** True from a load-more request until its page arrives, so that it is asked for once. */
    boolean loadingMore;

    /**
     * Type 1 resets loadedCount to 0; any other type continues from it, so after 10 and 4 users a
     * load-more passes 14. A new repository and callback are made each call.
     */
    final void loadUsers(int type) {
        UserRepository userRepository = new UserRepository();
        userRepository.setLoadListener(new PersonLoadCallback(this));
        if (type == 1) {// load fresh
            loadedCount = 0;
            userRepository.loadPage(loadedCount);
        } else {// load more
            Log.i("FeedLog", loadedCount + "");
            userRepository.loadPage(loadedCount);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A refresh or load-more still waiting would load into a fragment without its views.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        // The list is emptied and redrawn before reloading, so stale rows are not shown under the
        // loading bar.
        if (v.getId() == R.id.tv_retry) {
            networkLayout.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
            users.clear();
            adapter.notifyDataSetChanged();
            loadUsers(1);
        }
    }
}
