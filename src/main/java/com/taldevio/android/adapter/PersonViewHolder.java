/*
 * ViewHolder for one person row. It finds the avatar image, the name, introduction and title text
 * views, and the clickable item layout by id once, at construction. Binding then only sets content
 * and listeners on these stored references.
 */
package com.taldevio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldevio.android.cn.R;

public class PersonViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView nameView;
    TextView introView;
    TextView titleView;
    RelativeLayout itemLayout;

    public PersonViewHolder(View itemView, Context context) {
        super(itemView);

        icon = (ImageView) itemView.findViewById(R.id.img_respondent);
        nameView = (TextView) itemView.findViewById(R.id.tv_respondent_name);
        introView = (TextView) itemView.findViewById(R.id.tv_respondent_describe);
        titleView = (TextView) itemView.findViewById(R.id.tv_respondent_followers);
        itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_person_item);
    }
}
