/*
 * ViewHolder for a search person row. It finds the container layout, the icon image view, and the
 * name and description text views by id once. SearchPersonAdapter fills these views and attaches
 * its click listener to the container.
 */
package com.taldevio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldevio.android.cn.R;
import com.taldevio.android.view.BoundImageView;

public class SearchPersonViewHolder extends RecyclerView.ViewHolder {
    BoundImageView icon;
    TextView nameView;
    TextView describeView;
    LinearLayout container;

    public SearchPersonViewHolder(View view) {
        super(view);
        container = (LinearLayout) view.findViewById(R.id.ll_user_profile);
        icon = (BoundImageView) view.findViewById(R.id.img_user);
        nameView = (TextView) view.findViewById(R.id.tv_user_name);
        describeView = (TextView) view.findViewById(R.id.tv_user_describe);
    }
}
