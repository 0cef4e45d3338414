/*
 * Binds a row for a linked social account: the username, a formatted score, a social-type button,
 * the account avatar, and counter rows whose labels and values depend on the account's social
 * type. The constructor resolves the views named in socialDataIds into statViews in the same
 * order, so statViews[i] is the view for socialDataIds[i]. bindData clears every counter row
 * before it fills the rows the type uses, so a recycled holder never shows another account's
 * numbers. Row taps and remove taps go to a SocialCallback with the adapter position.
 */
package app.ui.holders;

import ai.norbero.fluents.R;
import ai.norbero.fluents.views.ButtonSocial;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.SocialAccount;
import app.search.callback.DefaultValueCallback;
import app.ui.helpers.GlideRequests;
import app.ui.helpers.ImageLoader;

public class SocialViewHolder extends RecyclerView.ViewHolder {
    public static final String TAG = "k";
    /**
     * Eight slots; the widest branch in bindData fills seven, and bindData empties the rest.
     */
    public int[] socialDataIds = {R.id.sns_data_1, R.id.sns_data_2, R.id.sns_data_3, R.id.sns_data_4,
            R.id.sns_data_5, R.id.sns_data_6, R.id.sns_data_7, R.id.sns_data_8};
    public TextView nameView;
    public ImageView avatarView;
    public Activity activity;
    public ButtonSocial socialButton;
    public TextView scoreView;
    public View removeView;
    /**
     * Runs parallel to socialDataIds. The constructor fills it, and the switch in bindData writes
     * into it by index.
     */
    public TextView[] statViews;

    public SocialViewHolder(View view, SocialCallback callback, Activity activity, boolean editable) {
        super(view);
        this.activity = activity;
        nameView = view.findViewById(R.id.nameSocial);
        scoreView = view.findViewById(R.id.fluent_score);
        statViews = new TextView[socialDataIds.length];
        for (int i = 0; i < socialDataIds.length; i++) {
            statViews[i] = view.findViewById(socialDataIds[i]);
        }
        avatarView = view.findViewById(R.id.imageView);
        removeView = view.findViewById(R.id.removeSNS);
        socialButton = view.findViewById(R.id.socialButton);
        view.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (callback != null && position != RecyclerView.NO_POSITION) {
                callback.onItemClick(getAdapterPosition());
            }
        });
        // Whether the remove control shows is fixed when the holder is created. It does not change
        // from one account to the next.
        removeView.setVisibility(editable ? View.VISIBLE : View.GONE);
        removeView.setOnClickListener((v) -> {
            if (callback != null) {
                callback.onRemoveClick(getAdapterPosition());
            }
        });
    }

    /**
     * Wraps bindData in a value callback, so an account that arrives through a callback binds by
     * the same path as bind.
     */
    private DefaultValueCallback<SocialAccount> createBindListener() {
        return new DefaultValueCallback<SocialAccount>() {
            @Override
            public void onSuccess(SocialAccount socialAccount) {
                bindData(socialAccount);
            }
        };
    }

    public void bind(SocialAccount socialAccount) {
        bindData(socialAccount);
    }

    public void bindData(SocialAccount socialAccount) {
        nameView.setText(socialAccount.getUsername());
        Resources res = activity.getResources();
        scoreView.setText(res.getString(R.string.fluents_score, socialAccount.getFluentsScore()));
        socialButton.setSocialType(socialAccount.getSocialType());
        // With a null avatar the image a previous binding loaded is cleared.
        if (socialAccount.getSocialAvatar() != null) {
            ImageLoader.loadUrl(GlideRequests.withActivity(activity), socialAccount.getSocialAvatar(), avatarView);
        } else {
            GlideRequests.withActivity(activity).clear(avatarView);
        }
        // Each social type fills the stat rows with its own set of counters; rows it leaves keep
        // no earlier account's counters.
        for (TextView statView : statViews) {
            statView.setText("");
        }
        // The type number picks which counter array is read and how many rows are filled. Type 4
        // fills seven rows, types 3 and 2 fill six, and type 1 fills five. Any other type leaves
        // every row blank. Each array must be at least that long; a six-value array from
        // getYoutubeData would throw at counts[6].
        switch (socialAccount.getSocialType()) {
            case 4:
                // The array indexes map to the rows in order, and each row gets its label from the
                // string resource on its own line.
                int[] counts = socialAccount.getYoutubeData();
                statViews[0].setText(res.getString(R.string.subscriber_count, counts[0]));
                statViews[1].setText(res.getString(R.string.like_count, counts[1]));
                statViews[2].setText(res.getString(R.string.dislike_count, counts[2]));
                statViews[3].setText(res.getString(R.string.video_count, counts[3]));
                statViews[4].setText(res.getString(R.string.view_count, counts[4]));
                statViews[5].setText(res.getString(R.string.share_count, counts[5]));
                statViews[6].setText(res.getString(R.string.comment_count, counts[6]));
                break;
            // Some labels sit on different rows depending on the type: like_count is row 1 for
            // type 4, row 2 for types 3 and 1, and row 3 for type 2.
            case 3:
                int[] activityCounts = socialAccount.getInstagramData();
                statViews[0].setText(res.getString(R.string.follower_count, activityCounts[0]));
                statViews[1].setText(res.getString(R.string.following_count, activityCounts[1]));
                statViews[2].setText(res.getString(R.string.like_count, activityCounts[2]));
                statViews[3].setText(res.getString(R.string.post_count, activityCounts[3]));
                statViews[4].setText(res.getString(R.string.comment_count, activityCounts[4]));
                statViews[5].setText(res.getString(R.string.share_count, activityCounts[5]));
                break;
            case 2:
                int[] engagementCounts = socialAccount.getTwitterData();
                statViews[0].setText(res.getString(R.string.follower_count, engagementCounts[0]));
                statViews[1].setText(res.getString(R.string.following_count, engagementCounts[1]));
                statViews[2].setText(res.getString(R.string.tweet_count, engagementCounts[2]));
                statViews[3].setText(res.getString(R.string.like_count, engagementCounts[3]));
                statViews[4].setText(res.getString(R.string.retweet_count, engagementCounts[4]));
                statViews[5].setText(res.getString(R.string.share_count, engagementCounts[5]));
                break;
            case 1:
                int[] socialCounts = socialAccount.getFacebookData();
                statViews[0].setText(res.getString(R.string.friend_count, socialCounts[0]));
                statViews[1].setText(res.getString(R.string.post_count, socialCounts[1]));
                statViews[2].setText(res.getString(R.string.like_count, socialCounts[2]));
                statViews[3].setText(res.getString(R.string.share_count, socialCounts[3]));
                statViews[4].setText(res.getString(R.string.comment_count, socialCounts[4]));
                break;
        }
    }

    public interface SocialCallback {
        void onItemClick(int position);

        void onRemoveClick(int position);
    }
}
