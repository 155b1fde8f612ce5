/*
 * Runs a scripted chat with one character whose name and picture come from the launching intent's
 * "title" and "imagePath" extras. The adapter lists suggested questions sideways, and a tap calls
 * SendQuestion. SendQuestion appends the question bubble at once, then a CountDownTimer appends
 * the answer bubble 2.5 seconds later, scrolls to the end and shows tvRepeat after the last
 * question. Every bubble is built in code and appended to conversationLayout, so bubbles appear in
 * call order. The single MediaPlayer is shared by the bubble builders and released in onDestroy,
 * and every way out reports result code 21.
 */
package com.LORDENEX.santacall145.Activities;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LORDENEX.santacall145.Adapters.MessagesAdapter;
import com.LORDENEX.santacall145.AdmobAds.AdaptiveBannerAds;
import com.LORDENEX.santacall145.AdmobAds.AwoInterstitialAds;
import com.LORDENEX.santacall145.Interfaces.SendMessages;
import com.LORDENEX.santacall145.R;
import com.LORDENEX.santacall145.Utilities.DBPreferences;
import com.LORDENEX.santacall145.Utilities.FlashUtility;
import com.LORDENEX.santacall145.Utilities.JsonHelper;
import com.LORDENEX.santacall145.Utilities.SettingsDialog;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ChatActivity extends AppCompatActivity implements SendMessages {

    RecyclerView recyclerView;
    LinearLayout conversationLayout;
    TextView tvStatus, tvRepeat;
    /**
     * Holds only the most recent answer timer: each SendQuestion replaces the reference, but a
     * timer already started still runs to its onFinish.
     */
    CountDownTimer countDownTimer;
    /**
     * Created once in onCreate and started again for each question and text answer when sound is
     * on.
     */
    MediaPlayer mediaPlayer;
    ScrollView scrollView;

    FlashUtility flashUtility;

    @Override
    public void onBackPressed() {
        // Result code 21 is set whether the user presses the hardware back key or the on-screen
        // back arrow.
        setResult(21);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is empty, so nothing waits for the interstitial and the layout is set up
        // straight after the call.
        AwoInterstitialAds.ShowInterstitialAds(this, () -> {

        });
        setContentView(R.layout.activity_chat);

        AdView adView = new AdView(this);
        // The banner view is created in code and handed over together with the frameBanner
        // container that it is placed into.
        AdaptiveBannerAds.AdaptiveBannerAds(adView, findViewById(R.id.frameBanner), this);

        // MediaPlayer.create returns null when the resource cannot be prepared, which is why
        // onDestroy checks for null before releasing it.
        mediaPlayer = MediaPlayer.create(this, R.raw.effect);
        recyclerView = findViewById(R.id.recyclerViewMessages);
        conversationLayout = findViewById(R.id.ViewGroup);
        tvStatus = findViewById(R.id.tvStatus);
        tvRepeat = findViewById(R.id.btnReturn);
        // The vertical scroller that wraps conversationLayout; SendQuestion scrolls it to the
        // bottom after each answer.
        scrollView = findViewById(R.id.recyclerViewChat);


        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both steps end with result 21, because onBackPressed sets the same code again
                // before finishing.
                setResult(21);
                onBackPressed();
            }
        });


        // The adapter hands taps back to this activity, so each tapped question runs
        // SendQuestion here.
        // The "title" extra selects which character's chat entries are read from chatdata.json; a
        // launch without extras throws a NullPointerException here.
        MessagesAdapter adapter = new MessagesAdapter(this, this, JsonHelper.getChatData(this, "chatdata.json", getIntent().getExtras().getString("title")));
        // Suggested questions scroll sideways; the conversation itself is built into
        // conversationLayout inside the vertical ScrollView.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        TextView title = findViewById(R.id.tvTitle);
        ImageView Image = findViewById(R.id.imgProfile);

        flashUtility = new FlashUtility(this);

        // The header shows the same "title" extra that selected this character's chat entries.
        title.setText(getIntent().getExtras().getString("title"));
        AssetManager assetManager = null;
        InputStream inputStream = null;

        try {
            assetManager = getAssets();
            // The profile picture is read from assets under images/ plus the "imagePath" extra; if
            // opening fails, the exception is only logged and the ImageView stays empty.
            inputStream = assetManager.open("images/" + getIntent().getExtras().getString("imagePath"));
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            Image.setImageBitmap(bitmap);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An IOException from the dialog is rethrown unchecked, so it ends the app instead of
        // being ignored.
        findViewById(R.id.imgSettings).setOnClickListener(view -> {
            SettingsDialog settingsDialog = new SettingsDialog(ChatActivity.this);
            try {
                settingsDialog.showSettingsDialog();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's native resources; no sound can be played after this point.
        if (mediaPlayer != null) mediaPlayer.release();
    }

    /**
     * Flashes twice on every call, but vibrates for 500 ms only when the KEY_VIBRATION setting is
     * true; only the two answer builders call it, never setQuestion.
     */
    public void triggerVibration(Context context) {
        flashUtility.flashTwice();
        boolean data = DBPreferences.getSettingsData(context, "KEY_VIBRATION");
        if (data) {
            Vibrator vibrator = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(500);
            }
        }
    }

    @Override
    public void SendQuestion(String question, String answer, int questionsLeft) {
        setQuestion(question);
        // Runs 2500 ms with 500 ms ticks; the ticks do nothing, so the only effect is an answer
        // that arrives 2.5 seconds after its question.
        countDownTimer = new CountDownTimer(2500, 500) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // A chat left before its answer came gets none.
                if (isDestroyed()) return;
                // Any answer containing ".jpg" anywhere, e.g. "gift.jpg", gets a picture bubble,
                // and the answer text itself is not displayed.
                if (answer.contains(".jpg")) {
                    setImageAnswer();
                } else {
                    setAnswer(answer);
                }
                // questionsLeft == 1 was the last question: tvRepeat tells that none are left.
                if (questionsLeft == 1) tvRepeat.setVisibility(View.VISIBLE);
                // Posting waits until the new bubble has been laid out, so getBottom includes it;
                // scrolling at once would stop above the newest bubble.
                scrollView.post(new Runnable() {
                    public void run() {
                        // Child 0 is the scroller's single content child, and its bottom edge is
                        // the end of the conversation.
                        scrollView.scrollTo(0, scrollView.getChildAt(0).getBottom());
                    }
                });
            }
        }.start();
    }

    // Load imageview and create Layout dynamically to add the imageview and text
    private void setImageAnswer() {
        // Image answers flash and vibrate but play no sound, unlike text answers.
        triggerVibration(this);
        CardView cardView = new CardView(ChatActivity.this);
        // The radius is 8 px, much tighter than the 50 px used for text bubbles.
        cardView.setRadius(8);
        cardView.setCardBackgroundColor(Color.parseColor("#D2D6D9"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        cardView.setLayoutParams(params);

        LinearLayout vg = new LinearLayout(this);
        vg.setOrientation(LinearLayout.VERTICAL);

        vg.setPadding(10, 10, 10, 10);
        // A fixed size of 500 by 800 pixels (not dp), so the picture bubble has the same pixel
        // size on every screen.
        LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(500, 800);
        tp.gravity = Gravity.CENTER;
        vg.setLayoutParams(tp);

        TextView textViewTs = new TextView(this);
        // The time shown is the device clock in 24-hour form, e.g. 14:05, taken when the bubble is
        // built.
        String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        textViewTs.setText(currentTime);
        textViewTs.setTextSize(10);
        textViewTs.setGravity(Gravity.LEFT);
        textViewTs.setTextColor(getResources().getColor(R.color.black));
        // The timestamp row is 80 px high and has weight 1 beside the image's weight 1, so the two
        // share any spare height in the 800 px column.
        LinearLayout.LayoutParams txp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                80,
                1
        );
        txp.setMargins(5, 5, 5, 5);
        txp.gravity = Gravity.END;
        textViewTs.setLayoutParams(txp);

        ImageView imageView = new ImageView(this);
        AssetManager assetManager = null;
        InputStream inputStream = null;

        try {
            assetManager = getAssets();
            // The picture shown is the same profile image used in the header, read again from the
            // "imagePath" extra rather than from the answer string.
            inputStream = assetManager.open("images/" + getIntent().getExtras().getString("imagePath"));
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            imageView.setImageBitmap(bitmap);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // FIT_XY stretches the bitmap to fill its area and ignores the aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(10, 10, 10, 10);
        // Left gravity puts answers on the left side, while questions use right gravity.
        linearLayoutParams.gravity = Gravity.LEFT;
        linearLayout.setLayoutParams(linearLayoutParams);

        vg.addView(imageView);
        vg.addView(textViewTs);
        cardView.addView(vg);
        linearLayout.addView(cardView);
        // Appending at the end keeps the conversation in the same order as the calls.
        conversationLayout.addView(linearLayout);
    }

    // Create text and textview with Layout dynamically and add it into mainlayout
    private void setAnswer(String nameanswer) {
        triggerVibration(this);
        // Text answers play the shared sound only when the KEY_SOUND setting is true, as well as
        // flashing and vibrating.
        boolean data = DBPreferences.getSettingsData(this, "KEY_SOUND");
        if (data) {
            mediaPlayer.start();
        }
        CardView cardView = new CardView(this);
        // The 50 px radius gives text answers a rounded pill shape, with a grey fill and black
        // text.
        cardView.setRadius(50);
        cardView.setCardBackgroundColor(Color.parseColor("#D2D6D9"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        cardView.setLayoutParams(params);

        LinearLayout vg = new LinearLayout(this);
        vg.setOrientation(LinearLayout.VERTICAL);


        vg.setPadding(10, 10, 10, 10);
        LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tp.gravity = Gravity.CENTER;
        tp.setMargins(10, 10, 10, 10);
        vg.setLayoutParams(tp);

        TextView txtAns = new TextView(this);

        txtAns.setText(nameanswer);
        txtAns.setTextSize(17);
        txtAns.setTextColor(getResources().getColor(R.color.black));
        LinearLayout.LayoutParams txp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both rows are aligned to the end of the vertical column, so the time sits under the
        // right edge of the text.
        txp.gravity = Gravity.END;
        txtAns.setLayoutParams(txp);

        TextView txtAnsTime = new TextView(this);
        String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        txtAnsTime.setText(currentTime);
        txtAnsTime.setTextSize(10);
        txtAnsTime.setGravity(Gravity.LEFT);
        txtAnsTime.setTextColor(getResources().getColor(R.color.black));
        LinearLayout.LayoutParams bxp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        bxp.gravity = Gravity.END;
        txtAnsTime.setLayoutParams(bxp);

        vg.addView(txtAns);
        vg.addView(txtAnsTime);
        cardView.addView(vg);


        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(10, 10, 10, 10);
        linearLayoutParams.gravity = Gravity.LEFT;
        linearLayout.setLayoutParams(linearLayoutParams);

        linearLayout.addView(cardView);
        // The answer row becomes the last child of conversationLayout.
        conversationLayout.addView(linearLayout);
    }


    // Create text and textview with Layout dynamically and add it into mainlayout
    private void setQuestion(String nameQuestion) {
        // Questions play the sound when KEY_SOUND is on, but they never vibrate or flash.
        boolean data = DBPreferences.getSettingsData(this, "KEY_SOUND");
        if (data) {
            mediaPlayer.start();
        }
        CardView cardView = new CardView(this);
        cardView.setRadius(50);
        // A gold fill and white text set the user's questions apart from the grey answers.
        cardView.setCardBackgroundColor(Color.parseColor("#B29918"));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        cardView.setLayoutParams(params);

        LinearLayout vg = new LinearLayout(this);
        vg.setOrientation(LinearLayout.VERTICAL);


        vg.setPadding(10, 10, 10, 10);
        LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tp.gravity = Gravity.CENTER;
        tp.setMargins(10, 10, 10, 10);
        vg.setLayoutParams(tp);

        TextView txtQue = new TextView(this);

        txtQue.setText(nameQuestion);
        txtQue.setTextSize(17);
        txtQue.setTextColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams txp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        txp.gravity = Gravity.END;
        txtQue.setLayoutParams(txp);

        TextView txtQueTime = new TextView(this);

        String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        txtQueTime.setText(currentTime);
        txtQueTime.setTextSize(10);
        txtQueTime.setGravity(Gravity.LEFT);
        txtQueTime.setTextColor(getResources().getColor(R.color.white));
        LinearLayout.LayoutParams bxp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        bxp.gravity = Gravity.END;
        txtQueTime.setLayoutParams(bxp);

        vg.addView(txtQue);
        vg.addView(txtQueTime);
        cardView.addView(vg);


        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(10, 10, 10, 10);
        // Right gravity places question bubbles on the right side of the conversation.
        linearLayoutParams.gravity = Gravity.RIGHT;
        linearLayout.setLayoutParams(linearLayoutParams);

        linearLayout.addView(cardView);
        conversationLayout.addView(linearLayout);
    }


}
