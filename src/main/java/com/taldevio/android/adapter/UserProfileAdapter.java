/*
 * Drives a respondent's profile screen: position 0 is a header built from the respondent, and the
 * other positions are history rows built from the question list. The constructor and updateUser
 * both rebuild a payment key from the respondent's price. updateUser also asks RecyclerView to
 * rebind position 0. On each header bind, the adapter keeps the header holder, fills it through
 * bindHeader and caches the price. Clicking a history row goes through QuestionClickListener,
 * which reads the package-visible activity field here to start the detail screen.
 */
package com.taldevio.android.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;
import com.taldevio.android.util.TimeFormatter;

import java.util.List;

/**
 * is used to show user information and user question history
 */

public class UserProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<Question> questions;
    /**
     * Serves as the context for inflating, Glide loads and string resources, and as the launcher
     * for QuestionClickListener.
     */
    Activity activity;
    User user;//respondent
    User askUser;
    /**
     * "payment_" followed by the price with two decimals, so 1.5 gives payment_1.50. String.format
     * uses the default locale, so some devices use a comma as the separator.
     */
    private String paymentKey;
    /**
     * Set in onBindViewHolder before bindHeader runs; bindHeader writes into whichever header
     * holder was bound last.
     */
    private AskViewHolder headerHolder;
    /**
     * Copied from the respondent on each header bind; it stays 0.0 until the header has been
     * bound.
     */
    double price;
    String questionText;
    boolean anonymous = true;

    /**
     * The user must be non-null, because its price is read right away to build paymentKey. The raw
     * list must hold Question objects.
     */
    public UserProfileAdapter(Activity activity, User user, List questions) {
        this.activity = activity;
        this.user = user;
        inflater = LayoutInflater.from(activity);
        this.questions = questions;
        paymentKey = "payment_" + String.format("%.2f", user.getUserPrice());
        Log.i("AppDebug", paymentKey);
    }

    public void setAskUser(User user) {
        this.askUser = user;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 20 for the header, 30 for the footer, and anything
        // else for a history row.
        if (viewType == 20) {
            View view = inflater.inflate(R.layout.headview_user_profile, parent, false);
            return new AskViewHolder(this, view, activity);
        } else if (viewType == 30) {
            View view = inflater.inflate(R.layout.layout_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_user_voice_history, parent, false);
            return new HistoryViewHolder(view, activity);
        }
    }

    /**
     * Rebuilds paymentKey for the new price. notifyItemChanged(0) makes RecyclerView rebind
     * position 0, which refreshes the header through bindHeader.
     */
    public void updateUser(User user) {
        this.user = user;
        paymentKey = "payment_" + String.format("%.2f", user.getUserPrice());
        notifyItemChanged(0);
    }

    /**
     * Fills every header view from the current respondent and caches its price, so price matches
     * the amount the header shows.
     */
    private void bindHeader() {

        // The answered-question count is put into the format_answered resource.
        String label = String.format(activity.getResources().getString(R.string.format_answered), user.getAnswerQuesNum());
        headerHolder.historyView.setText(label);
        headerHolder.nameView.setText(user.getUserName());
        headerHolder.titleView.setText(user.getUserTitle());
        headerHolder.describeView.setText(user.getUserIntroduce());
        headerHolder.priceView.setText(String.format(activity.getString(R.string.format_dollar), user.getUserPrice()));
        price = user.getUserPrice();
        Glide
                .with(activity)
                .load(user.getUserIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(headerHolder.avatarView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryViewHolder) {
            // The question index is the adapter position itself.
            Question question = questions.get(position);
            Glide
                    .with(activity)
                    .load(question.getAskUser().getUserIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(((HistoryViewHolder) holder).questionerIcon);
            // Every history row shows the same respondent icon, taken from this adapter's user
            // rather than from the question.
            Glide
                    .with(activity)
                    .load(user.getUserIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(((HistoryViewHolder) holder).respondentIcon);
            ((HistoryViewHolder) holder).questionView.setText(question.getQuesContent());
            ((HistoryViewHolder) holder).answeredTimeView.setText(TimeFormatter.formatRelativeTime(question.getAskTime(), activity));
            ((HistoryViewHolder) holder).lengthView.setText(String.format(activity.getString(R.string.format_second), question.getVoiceTime()));
            ((HistoryViewHolder) holder).listenersView.setVisibility(View.VISIBLE);
            ((HistoryViewHolder) holder).listenersView.setText(String.format(activity.getString(R.string.format_listerers), question.getListenerNum()));
            ((HistoryViewHolder) holder).priceView.setText(String.format(activity.getString(R.string.format_dollar), question.getQuesPrice()));
            ((HistoryViewHolder) holder).listenersView.setText(String.format(activity.getResources().getString(R.string.format_listerers), question.getListenerNum()));
            ((HistoryViewHolder) holder).historyLayout.setOnClickListener(new QuestionClickListener(this, question));
        } else if (holder instanceof AskViewHolder) {
            // Keeping this holder lets bindHeader, including rebinds triggered by updateUser,
            // write into the header currently shown.
            headerHolder = (AskViewHolder) holder;
            bindHeader();
        }
    }

    @Override
    public int getItemCount() {
        // The header at position 0 is counted within the question list size; no extra slot is
        // added for it.
        return questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always gives 20. For example, with 12 questions, positions 1 to 11 compare
        // unequal to the count of 12 and give 10.
        return position == 0 ? 20 : position == getItemCount() && getItemCount() >= 10 ? 30 : 10;
    }
}
