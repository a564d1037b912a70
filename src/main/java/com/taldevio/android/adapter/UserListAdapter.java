/*
 * Concrete BaseUserAdapter for users. The last position is the extra footer slot: it gets view
 * type 30 and a LoadingFooterViewHolder, whose progress bar follows footerProgressHidden. Every
 * earlier position gets type 10 and a PersonViewHolder, bound from the user at that index.
 * Clicking a person row goes through UserItemClickListener, which checks the stored login
 * preference before opening a profile.
 */
package com.taldevio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.User;

import java.util.List;

/**
 * is used to show list of users
 */

public class UserListAdapter extends BaseUserAdapter<User> {
    public UserListAdapter(Context context, List<User> items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 30 comes only from getItemViewType for the final position.
        if (viewType == 30) {
            View view = inflater.inflate(R.layout.layout_footer, parent, false);
            return new LoadingFooterViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_person_view, parent, false);
            return new PersonViewHolder(view, context);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class rather than on the view type; both follow from the same
        // type value, so they stay in step.
        if (holder instanceof PersonViewHolder) {
            Glide
                    .with(context)
                    .load(items.get(position).getUserIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(((PersonViewHolder) holder).icon);
            ((PersonViewHolder) holder).introView.setText(items.get(position).getUserIntroduce());
            ((PersonViewHolder) holder).nameView.setText(items.get(position).getUserName());
            ((PersonViewHolder) holder).titleView.setText(items.get(position).getUserTitle());
            ((PersonViewHolder) holder).itemLayout.setOnClickListener(new UserItemClickListener(this, position));
        } else {
            ((LoadingFooterViewHolder) holder).progressBar.setVisibility(footerProgressHidden? View.GONE:View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 5 users give a count of 6: position 5 gives 5 + 1 == 6 and type 30, and
        // positions 0 to 4 give type 10. With an empty list, position 0 is the footer.
        return position + 1 == getItemCount() ? 30 : 10;
    }
}
