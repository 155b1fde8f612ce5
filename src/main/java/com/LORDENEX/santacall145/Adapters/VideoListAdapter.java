/*
 * Lists video calls and routes each tap by the item's flags. Ad items open an external store page.
 * Locked items go through a rewarded ad first. All other items start VideoCallActivity with a
 * title, a video path and an image path. AdMob ads are loaded whenever a holder is created or no
 * ad is ready, and a Facebook Audience Network ad is loaded as the fallback when an AdMob load
 * fails. Four fields are shared by every row: the two ad objects, rewardedPosition and
 * rewardEarned. showRewarded sets the last two before it shows an ad, and the dismissal or close
 * callbacks read them to decide whether to open a call, and which one.
 */
package com.LORDENEX.santacall145.Adapters;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.LORDENEX.santacall145.Activities.VideoCallActivity;
import com.LORDENEX.santacall145.Models.VideoModel;
import com.LORDENEX.santacall145.R;
import com.facebook.ads.Ad;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.HolidayHolder> {
    LayoutInflater layoutInflater;
    ArrayList<VideoModel> videoModelArrayList;
    Activity activity;
    ImageView circularImageView;
    ImageView imgads;
    int anInt;
    TextView title;
    ConstraintLayout constraintLayout;
    /**
     * Holds the AdMob ad that is ready to show, or null. It is set by each successful load and
     * cleared again when the ad is dismissed or fails to show.
     */
    RewardedAd rewardedAd;
    /**
     * The fallback ad. It is replaced only when an AdMob load fails, and it is shown only once
     * isAdLoaded reports true.
     */
    private RewardedVideoAd rewardedVideoAd;
    // The locked item last tapped: the one that a finished rewarded ad opens.
    int rewardedPosition;
    // Whether the user earned the reward of the ad shown for rewardedPosition.
    boolean rewardEarned;

    public VideoListAdapter(Activity activity, ArrayList<VideoModel> videoModelArrayList) {
        layoutInflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.videoModelArrayList = videoModelArrayList;

    }

    @NonNull
    @Override
    public VideoListAdapter.HolidayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_call_recyclerview, parent, false);
        // viewType equals the adapter position, because getItemViewType returns it, and it is
        // handed on to the holder constructor.
        return new HolidayHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListAdapter.HolidayHolder holder, int position) {
        // Binds through the shared view fields, first pointed at this holder's views.
        circularImageView = holder.itemView.findViewById(R.id.circularImageView);
        imgads = holder.itemView.findViewById(R.id.imgads);
        title = holder.itemView.findViewById(R.id.tvTitle);
        constraintLayout = holder.itemView.findViewById(R.id.constraintLayout);
        setData(position);
        // The listener captures this bind's position. That stays correct because a holder is only
        // rebound at the position it was created for.
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checks run in order, so an item flagged both as an ad and as locked is
                // treated as an ad.
                if (videoModelArrayList.get(position).isAd()) {
                    Intent intentad = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp.wallpaper"));
                    activity.startActivity(intentad);
                    ((TextView) view.findViewById(R.id.tvTitle)).setTextColor(Color.parseColor("#B1961B"));

                } else if (videoModelArrayList.get(position).isLocked()) {
                    // Locked items never open directly. The call starts from an ad callback, and
                    // only once the reward is earned.
                    showRewarded(position);
                } else {
                    Intent intent = new Intent(activity, VideoCallActivity.class);
                    intent.putExtra("title", videoModelArrayList.get(position).getVideoTitle());
                    intent.putExtra("videoPath", videoModelArrayList.get(position).getVideoPath());
                    intent.putExtra("imagePath", videoModelArrayList.get(position).getImagePath());
                    // The extras carry the same three values as the rewarded paths, so
                    // VideoCallActivity receives identical input however the call is reached.
                    activity.startActivityForResult(intent, 12);
                }
            }
        });

    }

    /**
     * Tries the AdMob ad first, then a loaded Facebook ad. If neither is ready, it starts a new
     * load and shows a dialog whose Try again button calls this method again for the same
     * position.
     */
    private void showRewarded(int position) {
        // Both fields are reset before any ad is shown. This way a reward left over from an
        // earlier ad cannot open this item, and the callbacks open the item tapped last.
        rewardedPosition = position;
        rewardEarned = false;
        if (rewardedAd != null) {

            // This listener only records the reward. The call itself starts in
            // onAdDismissedFullScreenContent, once the ad has closed.
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d("REWARDMARDUK", "The user earned the reward.");
                    rewardEarned = true;
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                }
            });
        } else if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {

            // For this ad, onRewardedVideoCompleted and onRewardedVideoClosed set and read
            // rewardEarned in the same way.
            rewardedVideoAd.show();
        } else {

            // Loading is asynchronous, so the ad is usually not ready when the dialog appears.
            // Each Try again that still finds no ad lands here again and starts another load.
            loadAd(position);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("No Rewarded Ads");
            builder.setMessage("Press Try again to Show Rewarded Ad again");

            builder.setPositiveButton("Try again", (dialog, id) -> {
                // User clicked Try again
                dialog.dismiss();
                showRewarded(position);
            });
            builder.setNegativeButton("Cancel", (dialog, id) -> {
                // User cancelled the dialog
                dialog.dismiss();
            });

            AlertDialog dialog = builder.create();
            dialog.show();

        }
    }

    /**
     * Exceptions are only printed, and non-ad, unlocked rows keep imgads unchanged.
     */
    private void setData(int position) {
        try {
            title.setText(videoModelArrayList.get(position).getVideoTitle());
            setBitmapImage(position);
            // This uses the same order as the click handler, so ad rows get the ad icon even when
            // they are also locked.
            if (videoModelArrayList.get(position).isAd()) {
                imgads.setVisibility(View.VISIBLE);
                imgads.setImageResource(R.drawable.remove_ads_icon);
            } else if (videoModelArrayList.get(position).isLocked()) {
                imgads.setVisibility(View.VISIBLE);
                imgads.setImageResource(R.drawable.baseline_video_library_24);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setBitmapImage(int position) {
        try {
            // Image paths are relative to the images folder in the app's assets. If opening fails,
            // the row keeps the bitmap it showed before.
            InputStream inputStream = activity.getAssets().open("images/" + videoModelArrayList.get(position).getImagePath());
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            circularImageView.setImageBitmap(bitmap);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return videoModelArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView never reuses a
        // holder across positions. A holder is therefore created, and an ad load started, for each
        // position the first time it is shown.
        return position;
    }


    class HolidayHolder extends RecyclerView.ViewHolder {

        public HolidayHolder(View itemView, int position) {
            super(itemView);

            // Each holder creation starts a load that replaces the shared rewardedAd.
            loadAd(position);

        }
    }

    /**
     * Requests an AdMob rewarded ad. The result arrives later through the callback, so rewardedAd
     * may still be null when this returns. On success the ad is stored with a callback that opens
     * the call after dismissal. On failure the work falls through to the Facebook fallback.
     */
    void loadAd(int position) {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("REWARDMARDUK", loadAdError.toString());
                        // With rewardedAd null, showRewarded moves on to the Facebook ad.
                        rewardedAd = null;
                        loadFacebookRewarded(position);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        // A later successful load overwrites this ad, even if it was never shown.
                        rewardedAd = ad;
                        Log.d("REWARDMARDUK", "Ad was loaded.");
                        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                // Called when a click is recorded for an ad.
                                Log.d(TAG, "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when ad is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                Log.d(TAG, "Ad dismissed fullscreen content.");
                                // Opens the call only when the reward was earned, for the item
                                // tapped last.
                                if (rewardEarned) {
                                    // rewardedPosition is read at dismissal, not when the ad was
                                    // loaded. For example, after tapping locked item 3 and earning
                                    // the reward, item 3 opens.
                                    Intent intent = new Intent(activity, VideoCallActivity.class);
                                    intent.putExtra("title", videoModelArrayList.get(rewardedPosition).getVideoTitle());
                                    intent.putExtra("videoPath", videoModelArrayList.get(rewardedPosition).getVideoPath());
                                    intent.putExtra("imagePath", videoModelArrayList.get(rewardedPosition).getImagePath());
                                    activity.startActivityForResult(intent, 12);
                                }
                                // After this, the next locked tap falls through to the Facebook ad
                                // or to a new load.
                                rewardedAd = null;

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                // A failed show leaves rewardEarned false, so no call opens.
                                rewardedAd = null;
                            }

                            @Override
                            public void onAdImpression() {
                                // Called when an impression is recorded for an ad.
                                Log.d(TAG, "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when ad is shown.
                                Log.d(TAG, "Ad showed fullscreen content.");
                            }
                        });
                    }
                });


    }

    private void loadFacebookRewarded(int position) {
        // A new Facebook ad object replaces, and destroys, any earlier one each time AdMob fails to
        // load.
        if (rewardedVideoAd != null) rewardedVideoAd.destroy();
        this.rewardedVideoAd = new RewardedVideoAd(activity, "");

        // Completion sets rewardEarned and closing reads it, mirroring the AdMob reward listener
        // and dismissal callback.
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // After a load error isAdLoaded stays false, so showRewarded keeps reaching the
                // dialog branch.
                Log.e(TAG, "Rewarded video ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad was loaded. Call rewardedVideoAd.show() to present the video ad to the user.
                Log.d(TAG, "Rewarded video ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad was clicked.
                Log.d(TAG, "Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression - the event will fire when the
                // video starts playing
                Log.d(TAG, "Rewarded video ad impression logged!");
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete - the video has been played to the end.
                Log.d(TAG, "Rewarded video completed!");
                rewardEarned = true;
            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed - this can occur during the video
                // by closing the app, or closing the end card.
                // The call opens only when the video was played to the end.
                if (!rewardEarned) return;
                Intent intent = new Intent(activity, VideoCallActivity.class);
                intent.putExtra("title", videoModelArrayList.get(rewardedPosition).getVideoTitle());
                intent.putExtra("videoPath", videoModelArrayList.get(rewardedPosition).getVideoPath());
                intent.putExtra("imagePath", videoModelArrayList.get(rewardedPosition).getImagePath());
                activity.startActivityForResult(intent, 12);


            }
        };

        // showRewarded shows this ad only after the asynchronous load makes isAdLoaded return
        // true.
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }

}
