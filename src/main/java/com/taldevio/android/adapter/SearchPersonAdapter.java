/*
 * Binds a list of users into search result rows that all share one layout. Each row loads the
 * user's icon with Glide and DiskCacheStrategy.ALL, then shows the name and title. It also
 * attaches a SearchPersonClickListener that captures the User object itself, so a click opens that
 * user's profile. The item count is the list size.
 */
package com.taldevio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.User;

import java.util.List;

/**
 * is used to show search person list
 */

public class SearchPersonAdapter extends RecyclerView.Adapter {
    Context context;
    private LayoutInflater inflater;
    private List<User> users;

    /**
     * The raw list is stored as List<User>, so any non-User element throws ClassCastException when
     * onBindViewHolder reads it.
     */
    public SearchPersonAdapter(Context context, List users) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_person_view, parent, false);
        return new SearchPersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        User user = users.get(position);
        Glide
                .with(context)
                .load(user.getUserIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(((SearchPersonViewHolder)holder).icon);
        ((SearchPersonViewHolder)holder).nameView.setText(user.getUserName());
        ((SearchPersonViewHolder)holder).describeView.setText(user.getUserTitle());
        ((SearchPersonViewHolder)holder).container.setOnClickListener(new SearchPersonClickListener(this, user));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
