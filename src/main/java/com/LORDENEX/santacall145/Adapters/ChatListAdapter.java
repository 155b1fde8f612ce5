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

import com.LORDENEX.santacall145.Activities.ChatActivity;
import com.LORDENEX.santacall145.Models.CharacterData;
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

/**
 * Row views are written into adapter fields, not kept per holder; onBindViewHolder points them at
 * the bound holder's views before it uses them.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.HolidayHolder> {
    LayoutInflater layoutInflater;
    ArrayList<CharacterData> characterDataArrayList;
    Activity activity;
    ImageView circularImageView;
    ImageView imgads;
    TextView title;
    ConstraintLayout constraintLayout;
    RewardedAd rewardedAd;
    private RewardedVideoAd rewardedVideoAd;
    // The locked item last tapped: the one that a finished rewarded ad opens.
    int rewardedPosition;
    // Whether the user earned the reward of the ad shown for rewardedPosition.
    boolean rewardEarned;

    public ChatListAdapter(Activity activity, ArrayList<CharacterData> characterDataArrayList) {
        layoutInflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.characterDataArrayList = characterDataArrayList;

    }

    /**
     * getItemViewType returns the position, so every row is its own view type and a new holder is
     * created per position instead of being recycled.
     */
    @NonNull
    @Override
    public ChatListAdapter.HolidayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.layout_call_recyclerview, parent, false);
        // viewType equals the position here, because getItemViewType returns the position.
        return new HolidayHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatListAdapter.HolidayHolder holder, int position) {
        // setData and the click listener use the shared fields, so they are first pointed at this
        // holder's views.
        circularImageView = holder.itemView.findViewById(R.id.circularImageView);
        imgads = holder.itemView.findViewById(R.id.imgads);
        title = holder.itemView.findViewById(R.id.tvTitle);
        constraintLayout = holder.itemView.findViewById(R.id.constraintLayout);
        setData(position);
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is read again at click time with the bound position, so changing the
                // list after binding changes which item a click opens.
                if (characterDataArrayList.get(position).isAd()) {
                    Intent intentad = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp.wallpaper"));
                    activity.startActivity(intentad);
                    // This recolors the clicked row's title; view is that row's root.
                    ((TextView) view.findViewById(R.id.tvTitle)).setTextColor(Color.parseColor("#B1961B"));

                } else if (characterDataArrayList.get(position).isLocked()) {
                    showRewardedAd(position);
                } else {
                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("title", characterDataArrayList.get(position).getCharacterName());
                    intent.putExtra("imagePath", characterDataArrayList.get(position).getImagePath());
                    // Request code 21 marks results coming back from ChatActivity.
                    activity.startActivityForResult(intent, 21);
                }
            }
        });

    }

    /**
     * Order of preference: a loaded AdMob rewarded ad, then a loaded Facebook rewarded video,
     * otherwise start a new load and offer a retry dialog.
     */
    private void showRewardedAd(int position) {
        rewardedPosition = position;
        rewardEarned = false;
        if (rewardedAd != null) {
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
            rewardedVideoAd.show();
        } else {
            // The load is asynchronous, so the ad is usually not ready yet when the dialog
            // appears; Try again only succeeds once a load callback has set an ad field.
            loadAd(position);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("No Rewarded Ads");
            builder.setMessage("Press Try again to Show Rewarded Ad again");

            builder.setPositiveButton("Try again", (dialog, id) -> {
                // User clicked Try again
                dialog.dismiss();
                showRewardedAd(position);
            });
            builder.setNegativeButton("Cancel", (dialog, id) -> {
                // User cancelled the dialog
                dialog.dismiss();
            });

            AlertDialog dialog = builder.create();
            dialog.show();
            Log.d("REWARDMARDUKREWARDMARDUK", "The rewarded ad wasn't ready yet.");
        }
    }

    /**
     * Any exception here, such as an out-of-range position or a null view field, is only printed,
     * so the row keeps whatever it showed before.
     */
    private void setData(int position) {
        try {
            title.setText(characterDataArrayList.get(position).getCharacterName());
            setBitmapImage(position);
            // For an item that is neither an ad nor locked, imgads is left as it is and never
            // hidden here.
            if (characterDataArrayList.get(position).isAd()) {
                imgads.setVisibility(View.VISIBLE);
                imgads.setImageResource(R.drawable.remove_ads_icon);
            } else if (characterDataArrayList.get(position).isLocked()) {
                imgads.setVisibility(View.VISIBLE);
                imgads.setImageResource(R.drawable.baseline_video_library_24);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Images are read from assets/images/ plus the item's imagePath. A missing file is logged and
     * leaves the previous image in place.
     */
    public void setBitmapImage(int position) {
        try {
            InputStream inputStream = activity.getAssets().open("images/" + characterDataArrayList.get(position).getImagePath());
            // decodeStream returns null for data it cannot decode, and the image view is then
            // cleared.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            circularImageView.setImageBitmap(bitmap);
            // close only runs if no exception is thrown before it, because it is not in a finally
            // block.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    @Override
    public int getItemCount() {
        return characterDataArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    class HolidayHolder extends RecyclerView.ViewHolder {

        public HolidayHolder(View itemView, int position) {
            super(itemView);

            // An ad load is started each time a holder is created, with that holder's view type,
            // which is also its position. Each completed load replaces the shared rewardedAd and
            // its callback.
            loadAd(position);

        }
    }


    /**
     * After a dismissal the chat that opens is the item tapped last, rewardedPosition.
     */
    void loadAd(int position) {

        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("REWARDMARDUK", loadAdError.toString());
                        // When the AdMob load fails, control falls back to a Facebook rewarded
                        // video for the same position.
                        rewardedAd = null;
                        loadFacebookRewarded(position);
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {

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


                                // A ChatActivity is opened only when onUserEarnedReward fired.
                                if (rewardEarned) {
                                    Intent intent = new Intent(activity, ChatActivity.class);
                                    intent.putExtra("title", characterDataArrayList.get(rewardedPosition).getCharacterName());
                                    intent.putExtra("imagePath", characterDataArrayList.get(rewardedPosition).getImagePath());
                                    activity.startActivityForResult(intent, 21);
                                }


                                // The ad is cleared after one use, so the next locked click goes
                                // through a new load.
                                rewardedAd = null;

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when ad fails to show.
                                Log.e(TAG, "Ad failed to show fullscreen content.");
                                rewardedAd = null;
                            }
                        });
                    }
                });


    }

    /**
     * Each call destroys and replaces rewardedVideoAd, so the listener of an earlier load no longer
     * matches the stored ad.
     */
    private void loadFacebookRewarded(int position) {
        if (rewardedVideoAd != null) rewardedVideoAd.destroy();
        this.rewardedVideoAd = new RewardedVideoAd(activity, "");

        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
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
                // The chat opens only when the video was played to the end.
                if (!rewardEarned) return;
                Intent intent = new Intent(activity, ChatActivity.class);
                intent.putExtra("title", characterDataArrayList.get(rewardedPosition).getCharacterName());
                intent.putExtra("imagePath", characterDataArrayList.get(rewardedPosition).getImagePath());
                activity.startActivityForResult(intent, 21);


            }
        };

        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }


}
