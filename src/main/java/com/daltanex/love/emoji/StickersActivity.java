/*
 * Shows a grid of sticker images drawn from one of thirteen drawable-id arrays, lets the user
 * switch sets from a navigation drawer, and shares a tapped image as a file, alongside banner,
 * interstitial, native and rewarded-video ads. onCreate wires every view and ad, then fills the
 * grid with the love_cards set. onNavigationItemSelected and the rewarded-video callback both
 * rebuild the shared items list and push it into the one GridAdapter. A tap saves its position in
 * pos and then either shares at once or asks for storage permissions. onRequestPermissionsResult
 * resumes the share from that saved position, and shareGif copies the image's raw bytes to
 * external storage and opens a share chooser on that file.
 */
package com.daltanex.love.emoji;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * The activity is its own drawer-selection listener and grid-click listener, so switching sets and
 * sharing are both handled by methods of this class, registered in onCreate.
 */
public class StickersActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, GridView.OnItemClickListener {
    /**
     * The single grid whose adapter is refilled on every set switch; its click listener is this
     * activity.
     */
    GridView gridView;
    private static final String TAG = "StickersActivity";
    /**
     * Weak reference to this activity, handed to GridAdapter and read back in rateUs. The code
     * only dereferences it from the activity's own callbacks, while the activity is running.
     */
    private WeakReference<StickersActivity> context;
    /**
     * The list currently shown in the grid. Each switch assigns a fresh ArrayList instead of
     * clearing this one, so the list passed to the adapter earlier is never cleared or appended to
     * by this class.
     */
    private List<GridViewItems> items;
    /**
     * Scratch holder reused by every fill loop; after a loop it only refers to the last item
     * added.
     */
    GridViewItems gridViewItems;
    GridAdapter gridAdapter;
    Toolbar toolbar;
    /**
     * Grid position of the latest tap, kept so onRequestPermissionsResult can share the same image
     * after the asynchronous permission dialog returns.
     */
    int pos;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; a
     * result carrying any other code is ignored by the switch there.
     */
    public static final int RequestPermissionCode = 1;
    RelativeLayout relativeLayout;
    /**
     * Built once in onCreate and reused for the banner and for every interstitial load triggered
     * from the drawer.
     */
    AdRequest adRequest;
    AdView mAdView;
    /**
     * Loaded from several drawer choices; its listener, set in onCreate, calls displayInterstitial
     * as soon as a load completes, so the ad shows without a separate show call.
     */
    private InterstitialAd interstitial;
    /**
     * Pop-up built from reward_video_pop_up in onCreate; its two buttons either dismiss it or
     * start a rewarded-video load and then dismiss it.
     */
    Dialog dialog;
    /**
     * Rewarded-video ad object from MobileAds; onResume, onPause and onDestroy forward the
     * activity lifecycle to it.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Selects what a completed rewarded video unlocks in onRewarded: "0" loads premium_stickers,
     * "1" loads gif, and null or any other value only shows the reward toast.
     */
    private String rewardVideo = null;
    /**
     * The reward dialog's title and text views, found once in onCreate from the dialog's own
     * layout rather than the activity's.
     */
    TextView title,desc;

    /**
     * 38 drawable ids in grid order, shown for the drawer's premium item and also when onRewarded
     * runs with rewardVideo equal to "0"; both use the title "Premium Stickers".
     */
    Integer[] premium_stickers = {
            R.drawable.premium_1,
            R.drawable.premium_2,
            R.drawable.premium_3,
            R.drawable.premium_4,
            R.drawable.premium_5,
            R.drawable.premium_6,
            R.drawable.premium_7,
            R.drawable.premium_8,
            R.drawable.premium_9,
            R.drawable.premium_10,
            R.drawable.premium_11,
            R.drawable.premium_12,
            R.drawable.premium_13,
            R.drawable.premium_14,
            R.drawable.premium_15,
            R.drawable.premium_16,
            R.drawable.premium_17,
            R.drawable.premium_18,
            R.drawable.premium_19,
            R.drawable.premium_20,
            R.drawable.premium_21,
            R.drawable.premium_22,
            R.drawable.premium_23,
            R.drawable.premium_24,
            R.drawable.premium_25,
            R.drawable.premium_26,
            R.drawable.premium_27,
            R.drawable.premium_28,
            R.drawable.premium_29,
            R.drawable.premium_30,
            R.drawable.premium_31,
            R.drawable.premium_32,
            R.drawable.premium_33,
            R.drawable.premium_34,
            R.drawable.premium_35,
            R.drawable.premium_36,
            R.drawable.premium_37,
            R.drawable.premium_38
    };

    /**
     * 20 drawable ids; the only set loaded by onCreate, so it is what the grid shows at start, and
     * it is shown again for the love_card drawer item, with the title "Love Cards" in both places.
     */
    Integer[] love_cards = {
            R.drawable.card_1,
            R.drawable.card_2,
            R.drawable.card_3,
            R.drawable.card_4,
            R.drawable.card_5,
            R.drawable.card_6,
            R.drawable.card_7,
            R.drawable.card_8,
            R.drawable.card_9,
            R.drawable.card_10,
            R.drawable.card_11,
            R.drawable.card_12,
            R.drawable.card_13,
            R.drawable.card_14,
            R.drawable.card_15,
            R.drawable.card_16,
            R.drawable.card_17,
            R.drawable.card_18,
            R.drawable.card_19,
            R.drawable.card_20

    };

    /**
     * 41 drawable ids shown for the daily_chat drawer item under the title "Funny Emoji"; array
     * index i becomes grid position i.
     */
    Integer[] daily_stickers = {
            R.drawable.daily_chat_1,
            R.drawable.daily_chat_2,
            R.drawable.daily_chat_3,
            R.drawable.daily_chat_4,
            R.drawable.daily_chat_5,
            R.drawable.daily_chat_6,
            R.drawable.daily_chat_7,
            R.drawable.daily_chat_8,
            R.drawable.daily_chat_9,
            R.drawable.daily_chat_10,
            R.drawable.daily_chat_11,
            R.drawable.daily_chat_12,
            R.drawable.daily_chat_13,
            R.drawable.daily_chat_14,
            R.drawable.daily_chat_15,
            R.drawable.daily_chat_16,
            R.drawable.daily_chat_17,
            R.drawable.daily_chat_18,
            R.drawable.daily_chat_19,
            R.drawable.daily_chat_20,
            R.drawable.daily_chat_21,
            R.drawable.daily_chat_22,
            R.drawable.daily_chat_23,
            R.drawable.daily_chat_24,
            R.drawable.daily_chat_25,
            R.drawable.daily_chat_26,
            R.drawable.daily_chat_27,
            R.drawable.daily_chat_28,
            R.drawable.daily_chat_29,
            R.drawable.daily_chat_30,
            R.drawable.daily_chat_31,
            R.drawable.daily_chat_32,
            R.drawable.daily_chat_33,
            R.drawable.daily_chat_34,
            R.drawable.daily_chat_35,
            R.drawable.daily_chat_36,
            R.drawable.daily_chat_37,
            R.drawable.daily_chat_38,
            R.drawable.daily_chat_39,
            R.drawable.daily_chat_40,
            R.drawable.daily_chat_41
    };
    /**
     * 42 drawable ids shown for the food drawer item under the title "Kiss Emoji".
     */
    Integer[] food = {
            R.drawable.food_text_1,
            R.drawable.food_text_2,
            R.drawable.food_text_3,
            R.drawable.food_text_4,
            R.drawable.food_text_5,
            R.drawable.food_text_6,
            R.drawable.food_text_7,
            R.drawable.food_text_8,
            R.drawable.food_text_9,
            R.drawable.food_text_10,
            R.drawable.food_text_11,
            R.drawable.food_text_12,
            R.drawable.food_text_13,
            R.drawable.food_text_14,
            R.drawable.food_text_15,
            R.drawable.food_text_16,
            R.drawable.food_text_17,
            R.drawable.food_text_18,
            R.drawable.food_text_19,
            R.drawable.food_text_20,
            R.drawable.food_text_21,
            R.drawable.food_text_22,
            R.drawable.food_text_23,
            R.drawable.food_text_24,
            R.drawable.food_text_25,
            R.drawable.food_text_26,
            R.drawable.food_text_27,
            R.drawable.food_text_28,
            R.drawable.food_text_29,
            R.drawable.food_text_30,
            R.drawable.food_text_31,
            R.drawable.food_text_32,
            R.drawable.food_text_33,
            R.drawable.food_text_34,
            R.drawable.food_text_35,
            R.drawable.food_text_36,
            R.drawable.food_text_37,
            R.drawable.food_text_38,
            R.drawable.food_text_39,
            R.drawable.food_text_40,
            R.drawable.food_text_41,
            R.drawable.food_text_42
    };
    /**
     * 50 drawable ids shown for the gif drawer item titled "Birthday Wishes", and by onRewarded
     * when rewardVideo is "1", titled "Birthday GIF".
     */
    Integer[] gif = {
            R.drawable.gif_1,
            R.drawable.gif_2,
            R.drawable.gif_3,
            R.drawable.gif_4,
            R.drawable.gif_5,
            R.drawable.gif_6,
            R.drawable.gif_7,
            R.drawable.gif_8,
            R.drawable.gif_9,
            R.drawable.gif_10,
            R.drawable.gif_11,
            R.drawable.gif_12,
            R.drawable.gif_13,
            R.drawable.gif_14,
            R.drawable.gif_15,
            R.drawable.gif_16,
            R.drawable.gif_17,
            R.drawable.gif_18,
            R.drawable.gif_19,
            R.drawable.gif_20,
            R.drawable.gif_21,
            R.drawable.gif_22,
            R.drawable.gif_23,
            R.drawable.gif_24,
            R.drawable.gif_25,
            R.drawable.gif_26,
            R.drawable.gif_27,
            R.drawable.gif_28,
            R.drawable.gif_29,
            R.drawable.gif_30,
            R.drawable.gif_31,
            R.drawable.gif_32,
            R.drawable.gif_33,
            R.drawable.gif_34,
            R.drawable.gif_35,
            R.drawable.gif_36,
            R.drawable.gif_37,
            R.drawable.gif_38,
            R.drawable.gif_39,
            R.drawable.gif_40,
            R.drawable.gif_41,
            R.drawable.gif_42,
            R.drawable.gif_43,
            R.drawable.gif_44,
            R.drawable.gif_45,
            R.drawable.gif_46,
            R.drawable.gif_47,
            R.drawable.gif_48,
            R.drawable.gif_49,
            R.drawable.gif_50
    };


    /**
     * 60 drawable ids shown for the heart drawer item under the title "Heart Emoji"; this branch
     * does not load an interstitial.
     */
    Integer[] heart = {
            R.drawable.heart_sticker1,
            R.drawable.heart_sticker2,
            R.drawable.heart_sticker3,
            R.drawable.heart_sticker4,
            R.drawable.heart_sticker5,
            R.drawable.heart_sticker6,
            R.drawable.heart_sticker7,
            R.drawable.heart_sticker8,
            R.drawable.heart_sticker9,
            R.drawable.heart_sticker10,
            R.drawable.heart_sticker11,
            R.drawable.heart_sticker12,
            R.drawable.heart_sticker13,
            R.drawable.heart_sticker14,
            R.drawable.heart_sticker15,
            R.drawable.heart_sticker16,
            R.drawable.heart_sticker17,
            R.drawable.heart_sticker18,
            R.drawable.heart_sticker19,
            R.drawable.heart_sticker20,
            R.drawable.heart_sticker21,
            R.drawable.heart_sticker22,
            R.drawable.heart_sticker23,
            R.drawable.heart_sticker24,
            R.drawable.heart_sticker25,
            R.drawable.heart_sticker26,
            R.drawable.heart_sticker27,
            R.drawable.heart_sticker28,
            R.drawable.heart_sticker29,
            R.drawable.heart_sticker30,
            R.drawable.heart_sticker31,
            R.drawable.heart_sticker32,
            R.drawable.heart_sticker33,
            R.drawable.heart_sticker34,
            R.drawable.heart_sticker35,
            R.drawable.heart_sticker36,
            R.drawable.heart_sticker37,
            R.drawable.heart_sticker38,
            R.drawable.heart_sticker39,
            R.drawable.heart_sticker40,
            R.drawable.heart_sticker41,
            R.drawable.heart_sticker42,
            R.drawable.heart_sticker43,
            R.drawable.heart_sticker44,
            R.drawable.heart_sticker45,
            R.drawable.heart_sticker46,
            R.drawable.heart_sticker47,
            R.drawable.heart_sticker48,
            R.drawable.heart_sticker49,
            R.drawable.heart_sticker50,
            R.drawable.heart_sticker51,
            R.drawable.heart_sticker52,
            R.drawable.heart_sticker53,
            R.drawable.heart_sticker54,
            R.drawable.heart_sticker55,
            R.drawable.heart_sticker56,
            R.drawable.heart_sticker57,
            R.drawable.heart_sticker58,
            R.drawable.heart_sticker59,
            R.drawable.heart_sticker60,
    };


    /**
     * 60 drawable ids shown for the love drawer item under the title "Love Stickers".
     */
    Integer[] love = {
            R.drawable.love_sticker1,
            R.drawable.love_sticker2,
            R.drawable.love_sticker3,
            R.drawable.love_sticker4,
            R.drawable.love_sticker5,
            R.drawable.love_sticker6,
            R.drawable.love_sticker7,
            R.drawable.love_sticker8,
            R.drawable.love_sticker9,
            R.drawable.love_sticker10,
            R.drawable.love_sticker11,
            R.drawable.love_sticker12,
            R.drawable.love_sticker13,
            R.drawable.love_sticker14,
            R.drawable.love_sticker15,
            R.drawable.love_sticker16,
            R.drawable.love_sticker17,
            R.drawable.love_sticker18,
            R.drawable.love_sticker19,
            R.drawable.love_sticker20,
            R.drawable.love_sticker21,
            R.drawable.love_sticker22,
            R.drawable.love_sticker23,
            R.drawable.love_sticker24,
            R.drawable.love_sticker25,
            R.drawable.love_sticker26,
            R.drawable.love_sticker27,
            R.drawable.love_sticker28,
            R.drawable.love_sticker29,
            R.drawable.love_sticker30,
            R.drawable.love_sticker31,
            R.drawable.love_sticker32,
            R.drawable.love_sticker33,
            R.drawable.love_sticker34,
            R.drawable.love_sticker35,
            R.drawable.love_sticker36,
            R.drawable.love_sticker37,
            R.drawable.love_sticker38,
            R.drawable.love_sticker39,
            R.drawable.love_sticker40,
            R.drawable.love_sticker41,
            R.drawable.love_sticker42,
            R.drawable.love_sticker43,
            R.drawable.love_sticker44,
            R.drawable.love_sticker45,
            R.drawable.love_sticker46,
            R.drawable.love_sticker47,
            R.drawable.love_sticker48,
            R.drawable.love_sticker49,
            R.drawable.love_sticker50,
            R.drawable.love_sticker51,
            R.drawable.love_sticker52,
            R.drawable.love_sticker53,
            R.drawable.love_sticker54,
            R.drawable.love_sticker55,
            R.drawable.love_sticker56,
            R.drawable.love_sticker57,
            R.drawable.love_sticker58,
            R.drawable.love_sticker59,
            R.drawable.love_sticker60
    };

    /**
     * 44 drawable ids, each of love_text_1 to love_text_44 once, stored out of numeric order: the
     * k-th group of five holds k, k+9, k+18, k+27 and k+36. For example the second group is 2, 11,
     * 20, 29, 38, and the last group, for k = 9, has only four ids: 9, 18, 27, 36. The grid shows
     * them in this stored order.
     */
    Integer[] love_chat = {
            R.drawable.love_text_1,
            R.drawable.love_text_10,
            R.drawable.love_text_19,
            R.drawable.love_text_28,
            R.drawable.love_text_37,
            R.drawable.love_text_2,
            R.drawable.love_text_11,
            R.drawable.love_text_20,
            R.drawable.love_text_29,
            R.drawable.love_text_38,
            R.drawable.love_text_3,
            R.drawable.love_text_12,
            R.drawable.love_text_21,
            R.drawable.love_text_30,
            R.drawable.love_text_39,
            R.drawable.love_text_4,
            R.drawable.love_text_13,
            R.drawable.love_text_22,
            R.drawable.love_text_31,
            R.drawable.love_text_40,
            R.drawable.love_text_5,
            R.drawable.love_text_14,
            R.drawable.love_text_23,
            R.drawable.love_text_32,
            R.drawable.love_text_41,
            R.drawable.love_text_6,
            R.drawable.love_text_15,
            R.drawable.love_text_24,
            R.drawable.love_text_33,
            R.drawable.love_text_42,
            R.drawable.love_text_7,
            R.drawable.love_text_16,
            R.drawable.love_text_25,
            R.drawable.love_text_34,
            R.drawable.love_text_43,
            R.drawable.love_text_8,
            R.drawable.love_text_17,
            R.drawable.love_text_26,
            R.drawable.love_text_35,
            R.drawable.love_text_44,
            R.drawable.love_text_9,
            R.drawable.love_text_18,
            R.drawable.love_text_27,
            R.drawable.love_text_36,
    };
    /**
     * 50 drawable ids shown for the romantic drawer item under the title "Romantic Emoji".
     */
    Integer[] romantic = {
            R.drawable.romantic_sticker_1,
            R.drawable.romantic_sticker_2,
            R.drawable.romantic_sticker_3,
            R.drawable.romantic_sticker_4,
            R.drawable.romantic_sticker_5,
            R.drawable.romantic_sticker_6,
            R.drawable.romantic_sticker_7,
            R.drawable.romantic_sticker_8,
            R.drawable.romantic_sticker_9,
            R.drawable.romantic_sticker_10,
            R.drawable.romantic_sticker_11,
            R.drawable.romantic_sticker_12,
            R.drawable.romantic_sticker_13,
            R.drawable.romantic_sticker_14,
            R.drawable.romantic_sticker_15,
            R.drawable.romantic_sticker_16,
            R.drawable.romantic_sticker_17,
            R.drawable.romantic_sticker_18,
            R.drawable.romantic_sticker_19,
            R.drawable.romantic_sticker_20,
            R.drawable.romantic_sticker_21,
            R.drawable.romantic_sticker_22,
            R.drawable.romantic_sticker_23,
            R.drawable.romantic_sticker_24,
            R.drawable.romantic_sticker_25,
            R.drawable.romantic_sticker_26,
            R.drawable.romantic_sticker_27,
            R.drawable.romantic_sticker_28,
            R.drawable.romantic_sticker_29,
            R.drawable.romantic_sticker_30,
            R.drawable.romantic_sticker_31,
            R.drawable.romantic_sticker_32,
            R.drawable.romantic_sticker_33,
            R.drawable.romantic_sticker_34,
            R.drawable.romantic_sticker_35,
            R.drawable.romantic_sticker_36,
            R.drawable.romantic_sticker_37,
            R.drawable.romantic_sticker_38,
            R.drawable.romantic_sticker_39,
            R.drawable.romantic_sticker_40,
            R.drawable.romantic_sticker_41,
            R.drawable.romantic_sticker_42,
            R.drawable.romantic_sticker_43,
            R.drawable.romantic_sticker_44,
            R.drawable.romantic_sticker_45,
            R.drawable.romantic_sticker_46,
            R.drawable.romantic_sticker_47,
            R.drawable.romantic_sticker_48,
            R.drawable.romantic_sticker_49,
            R.drawable.romantic_sticker_50,
    };
    /**
     * 40 drawable ids shown for the rose drawer item under the title "Good Morning".
     */
    Integer[] rose = {
            R.drawable.rose_sticker1,
            R.drawable.rose_sticker2,
            R.drawable.rose_sticker3,
            R.drawable.rose_sticker4,
            R.drawable.rose_sticker5,
            R.drawable.rose_sticker6,
            R.drawable.rose_sticker7,
            R.drawable.rose_sticker8,
            R.drawable.rose_sticker9,
            R.drawable.rose_sticker10,
            R.drawable.rose_sticker11,
            R.drawable.rose_sticker12,
            R.drawable.rose_sticker13,
            R.drawable.rose_sticker14,
            R.drawable.rose_sticker15,
            R.drawable.rose_sticker16,
            R.drawable.rose_sticker17,
            R.drawable.rose_sticker18,
            R.drawable.rose_sticker19,
            R.drawable.rose_sticker20,
            R.drawable.rose_sticker21,
            R.drawable.rose_sticker22,
            R.drawable.rose_sticker23,
            R.drawable.rose_sticker24,
            R.drawable.rose_sticker25,
            R.drawable.rose_sticker26,
            R.drawable.rose_sticker27,
            R.drawable.rose_sticker28,
            R.drawable.rose_sticker29,
            R.drawable.rose_sticker30,
            R.drawable.rose_sticker31,
            R.drawable.rose_sticker32,
            R.drawable.rose_sticker33,
            R.drawable.rose_sticker34,
            R.drawable.rose_sticker35,
            R.drawable.rose_sticker36,
            R.drawable.rose_sticker37,
            R.drawable.rose_sticker38,
            R.drawable.rose_sticker39,
            R.drawable.rose_sticker40,

    };

    /**
     * 18 drawable ids, the smallest set, shown for the smiley drawer item under the title "Good
     * Evening".
     */
    Integer[] smiley = {
            R.drawable.smiley_sticker1,
            R.drawable.smiley_sticker2,
            R.drawable.smiley_sticker3,
            R.drawable.smiley_sticker4,
            R.drawable.smiley_sticker5,
            R.drawable.smiley_sticker6,
            R.drawable.smiley_sticker7,
            R.drawable.smiley_sticker8,
            R.drawable.smiley_sticker9,
            R.drawable.smiley_sticker10,
            R.drawable.smiley_sticker11,
            R.drawable.smiley_sticker12,
            R.drawable.smiley_sticker13,
            R.drawable.smiley_sticker14,
            R.drawable.smiley_sticker15,
            R.drawable.smiley_sticker16,
            R.drawable.smiley_sticker17,
            R.drawable.smiley_sticker18,
    };

    /**
     * 41 drawable ids shown for the teddy drawer item under the title "Good Night".
     */
    Integer[] teddy = {
            R.drawable.teddy_sticker1,
            R.drawable.teddy_sticker2,
            R.drawable.teddy_sticker3,
            R.drawable.teddy_sticker4,
            R.drawable.teddy_sticker5,
            R.drawable.teddy_sticker6,
            R.drawable.teddy_sticker7,
            R.drawable.teddy_sticker8,
            R.drawable.teddy_sticker9,
            R.drawable.teddy_sticker10,
            R.drawable.teddy_sticker11,
            R.drawable.teddy_sticker12,
            R.drawable.teddy_sticker13,
            R.drawable.teddy_sticker14,
            R.drawable.teddy_sticker15,
            R.drawable.teddy_sticker16,
            R.drawable.teddy_sticker17,
            R.drawable.teddy_sticker18,
            R.drawable.teddy_sticker19,
            R.drawable.teddy_sticker20,
            R.drawable.teddy_sticker21,
            R.drawable.teddy_sticker22,
            R.drawable.teddy_sticker23,
            R.drawable.teddy_sticker24,
            R.drawable.teddy_sticker25,
            R.drawable.teddy_sticker26,
            R.drawable.teddy_sticker27,
            R.drawable.teddy_sticker28,
            R.drawable.teddy_sticker29,
            R.drawable.teddy_sticker30,
            R.drawable.teddy_sticker31,
            R.drawable.teddy_sticker32,
            R.drawable.teddy_sticker33,
            R.drawable.teddy_sticker34,
            R.drawable.teddy_sticker35,
            R.drawable.teddy_sticker36,
            R.drawable.teddy_sticker37,
            R.drawable.teddy_sticker38,
            R.drawable.teddy_sticker39,
            R.drawable.teddy_sticker40,
            R.drawable.teddy_sticker41,
    };

    /**
     * 60 drawable ids shown for the valentine drawer item under the title "Valentine Day
     * Stickers"; this branch does not load an interstitial.
     */
    Integer[] valentine = {
            R.drawable.valentine_1,
            R.drawable.valentine_2,
            R.drawable.valentine_3,
            R.drawable.valentine_4,
            R.drawable.valentine_5,
            R.drawable.valentine_6,
            R.drawable.valentine_7,
            R.drawable.valentine_8,
            R.drawable.valentine_9,
            R.drawable.valentine_10,
            R.drawable.valentine_11,
            R.drawable.valentine_12,
            R.drawable.valentine_13,
            R.drawable.valentine_14,
            R.drawable.valentine_15,
            R.drawable.valentine_16,
            R.drawable.valentine_17,
            R.drawable.valentine_18,
            R.drawable.valentine_19,
            R.drawable.valentine_20,
            R.drawable.valentine_21,
            R.drawable.valentine_22,
            R.drawable.valentine_23,
            R.drawable.valentine_24,
            R.drawable.valentine_25,
            R.drawable.valentine_26,
            R.drawable.valentine_27,
            R.drawable.valentine_28,
            R.drawable.valentine_29,
            R.drawable.valentine_30,
            R.drawable.valentine_31,
            R.drawable.valentine_32,
            R.drawable.valentine_33,
            R.drawable.valentine_34,
            R.drawable.valentine_35,
            R.drawable.valentine_36,
            R.drawable.valentine_37,
            R.drawable.valentine_38,
            R.drawable.valentine_39,
            R.drawable.valentine_40,
            R.drawable.valentine_41,
            R.drawable.valentine_42,
            R.drawable.valentine_43,
            R.drawable.valentine_44,
            R.drawable.valentine_45,
            R.drawable.valentine_46,
            R.drawable.valentine_47,
            R.drawable.valentine_48,
            R.drawable.valentine_49,
            R.drawable.valentine_50,
            R.drawable.valentine_51,
            R.drawable.valentine_52,
            R.drawable.valentine_53,
            R.drawable.valentine_54,
            R.drawable.valentine_55,
            R.drawable.valentine_56,
            R.drawable.valentine_57,
            R.drawable.valentine_58,
            R.drawable.valentine_59,
            R.drawable.valentine_60,
    };

    /**
     * Sets up, in order, the banner, interstitial, reward dialog, toolbar, grid, drawer, rewarded
     * video and native ad. The grid must have its adapter before any drawer selection, because
     * every later switch calls gridAdapter.updateList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; without it they would find
        // no views.
        setContentView(R.layout.activity_stickers);

        relativeLayout = findViewById(R.id.id_relativeLayout);

        mAdView = findViewById(R.id.adView);
        // One request object serves the banner here and the interstitial loads in
        // onNavigationItemSelected.
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial's unit id comes from a string resource, while the rewarded and native
        // units further down use literal ids.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));

        // Showing from onAdLoaded ties each drawer-triggered load directly to a display once the
        // network answers.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });


        // The dialog gets its own content view, so its buttons and text views must be looked up on
        // the dialog, not on the activity.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.reward_video_pop_up);


        title = dialog.findViewById(R.id.id_videoTitle);
        desc = dialog.findViewById(R.id.id_text);
        Button closePopUp = dialog.findViewById(R.id.closePopupBtn);
        Button showVideo = dialog.findViewById(R.id.ShowVideo);

        // Closing only dismisses; no ad is requested.
        closePopUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

       // Starts the rewarded-video load and then dismisses at once; the video itself appears later
       // from onRewardedVideoAdLoaded, or at once if an earlier load already finished.
       showVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadRewardedVideoAd();
                dialog.dismiss();
            }
        });



        // Title is set before setSupportActionBar so the starting love_cards set is labelled when
        // the bar first appears.
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Love Cards");
        setSupportActionBar(toolbar);


        // The adapter below receives this weak reference, not the activity itself.
        context = new WeakReference<>(this);
        items = new ArrayList<>();
        gridView = findViewById(R.id.id_grid_view);
        gridView.setOnItemClickListener(this);

        // Wraps each of the 20 love_cards ids in a GridViewItems, so items holds 20 entries in
        // array order.
        for (int i = 0; i < love_cards.length; i++) {
            gridViewItems = new GridViewItems(love_cards[i]);
            items.add(gridViewItems);
        }

        // Adapter is built once; every later set change reuses it through updateList instead of
        // creating a new adapter.
        gridAdapter = new GridAdapter(context, items);
        gridView.setAdapter(gridAdapter);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer; syncState sets the icon
        // to match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps go to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);


        // The listener must be set before loadRewardedVideoAd runs, because the display and the
        // reward both happen inside these callbacks.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Loading and showing are split: loadRewardedVideoAd only requests, and this
                // callback shows once the video is ready.
                showRewardedVideo();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            // Shows the reward type and amount, then swaps the grid to the set chosen by
            // rewardVideo.
            @Override
            public void onRewarded(RewardItem rewardItem) {
                Toast.makeText(
                        StickersActivity.this, "onRewarded! currency: " + rewardItem.getType() + "  amount: " +
                                rewardItem.getAmount(), Toast.LENGTH_SHORT).show();
                // The null check must come first, since calling equals on a null rewardVideo would
                // throw; "0" and "1" are the only values acted on.
                if (rewardVideo != null) {
                    if (rewardVideo.equals("0")) {
                        toolbar.setTitle("Premium Stickers");
                        items = new ArrayList<>();
                        for (int n = 0; n < premium_stickers.length; n++) {
                            gridViewItems = new GridViewItems(premium_stickers[n]);
                            items.add(gridViewItems);
                        }
                        // updateList hands the new list to the adapter and notifyDataSetChanged
                        // redraws the grid; the same pair ends every set switch in this class.
                        gridAdapter.updateList(items);
                        gridAdapter.notifyDataSetChanged();
                    }else if (rewardVideo.equals("1")){
                        toolbar.setTitle("Birthday GIF");
                        items = new ArrayList<>();
                        for (int j = 0; j < gif.length; j++) {
                            gridViewItems = new GridViewItems(gif[j]);
                            items.add(gridViewItems);
                        }
                        gridAdapter.updateList(items);
                        gridAdapter.notifyDataSetChanged();
                    }


                }
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {

            }
        });
        // Native ads come from a separate AdLoader with its own literal unit id, loaded once per
        // onCreate.
        AdLoader.Builder builder = new AdLoader.Builder(this, "ca-app-pub-3940256099942544/2247696110");

        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                // Inflated with no parent; it is attached to the placeholder only after
                // populateAppInstallAdView has filled it.
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                        .inflate(R.layout.ad_app_install, null);
                populateAppInstallAdView(appInstallAd, adView);
                // Clearing first keeps at most one native ad in the placeholder.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        // A failed native load only shows a toast with the SDK's numeric error code; the
        // placeholder keeps whatever it held before.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Toast.makeText(StickersActivity.this, "Failed to load native ad: "
                                + errorCode, Toast.LENGTH_SHORT).show();

            }
        }).build().loadAd(new AdRequest.Builder().build());

    }

    /**
     * Registers each asset view with the NativeAppInstallAdView, fills headline, body, call to
     * action, icon, image, price, store and rating, then calls setNativeAd last so the ad view is
     * bound after its assets are in place.
     */
    private void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setImageView(adView.findViewById(R.id.appinstall_image));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        ((ImageView) adView.getIconView()).setImageDrawable(
                nativeAppInstallAd.getIcon().getDrawable());


        // Only the first image is used; an empty list leaves the image view as inflated.
        List<NativeAd.Image> images = nativeAppInstallAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());
        }

        // Price, store and star rating may be missing, so each is checked for null before use.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE keeps the view's space in the layout, so the other assets do not shift
            // when price, store or rating is absent.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        if (nativeAppInstallAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAppInstallAd.getStore());
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign the NativeAd to the NativeAdView.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * With the drawer open, Back closes it and stays in the activity; only with it closed does
     * Back go to the default handling.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.stickers, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.rateUs) {
            // The rateUs item is consumed here; any other id goes to the default handling.
            rateUs();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens this app's store page using the package name read through the weak reference.
     * NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
     * opens it as a separate task.
     */
    public void rateUs() {
        Uri uri = Uri.parse("market://details?id=" + context.get().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            // Throws ActivityNotFoundException when nothing handles the market scheme; the catch
            // then retries with the web URL.
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // No market app installed, fall back to the store web page.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.get().getPackageName())));
        }
    }

    /**
     * Every branch follows one pattern: for some ids start an interstitial load, set the title,
     * build a new list from one array and push it to the adapter. An id that matches no branch
     * leaves the grid unchanged, but the drawer is still closed and true is returned.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.premium) {
            // The load is asynchronous; the interstitial appears later through onAdLoaded while
            // the grid switches now.
            interstitial.loadAd(adRequest);
            items = new ArrayList<>();
            for (int n = 0; n < premium_stickers.length; n++) {
                gridViewItems = new GridViewItems(premium_stickers[n]);
                items.add(gridViewItems);
            }
            toolbar.setTitle("Premium Stickers");
            gridAdapter.updateList(items);
            gridAdapter.notifyDataSetChanged();


        }
        else if (id == R.id.love_card) {
            // Same 20 ids as the start-up set, so choosing this item restores the initial grid; no
            // interstitial is loaded here.
            items = new ArrayList<>();
            for (int k = 0; k < love_cards.length; k++) {
                gridViewItems = new GridViewItems(love_cards[k]);
                items.add(gridViewItems);
            }
            toolbar.setTitle("Love Cards");
            gridAdapter.updateList(items);
            gridAdapter.notifyDataSetChanged();
        }

        else if (id == R.id.daily_chat) {
            // Interstitial load, then title, then list; order among these three does not matter
            // because the ad shows asynchronously.
            interstitial.loadAd(adRequest);
            toolbar.setTitle("Funny Emoji");
            items = new ArrayList<>();
            for (int i = 0; i < daily_stickers.length; i++) {
                gridViewItems = new GridViewItems(daily_stickers[i]);
                items.add(gridViewItems);
            }
            gridAdapter.updateList(items);
            gridAdapter.notifyDataSetChanged();

        }



        else if (id == R.id.food) {
            // The food array is titled "Kiss Emoji" here.
            interstitial.loadAd(adRequest);
            toolbar.setTitle("Kiss Emoji");
            items = new ArrayList<>();
            for (int j = 0; j < food.length; j++) {
                gridViewItems = new GridViewItems(food[j]);
                items.add(gridViewItems);
            }
            gridAdapter.updateList(items);
            gridAdapter.notifyDataSetChanged();


        }

        else if (id == R.id.gif) {
            // Unlike the rewarded path, which titles this set "Birthday GIF", this branch uses
            // "Birthday Wishes".
            interstitial.loadAd(adRequest);
            toolbar.setTitle("Birthday Wishes");
            items = new ArrayList<>();
            for (int j = 0; j < gif.length; j++) {
                gridViewItems = new GridViewItems(gif[j]);
                items.add(gridViewItems);
            }
            gridAdapter.updateList(items);
            gridAdapter.notifyDataSetChanged();
        }



        else if (id == R.id.heart) {
            // No interstitial load on this branch.
            toolbar.setTitle("Heart Emoji");
            items = new ArrayList<>();
            for (int j = 0; j < heart.length; j++) {
                gridViewItems = new GridViewItems(heart[j]);
                items.add(gridViewItems);
            }
            gridAdapter.updateList(items);
            gridAdapter.notifyDataSetChanged();


        }
        else if (id == R.id.love) {
            // No interstitial load on this branch.
            toolbar.setTitle("Love Stickers");
            items = new ArrayList<>();

            for (int f = 0; f < love.length; f++) {
                gridViewItems = new GridViewItems(love[f]);
                items.add(gridViewItems);

            }
            gridAdapter.updateList(items);
            gridAdapter.notifyDataSetChanged();


        }


        else if (id == R.id.love_chat) {
            // Grid shows love_chat in its stored interleaved order, e.g. position 1 holds
            // love_text_10.
            interstitial.loadAd(adRequest);
            toolbar.setTitle("Love Chat Emoji");
            items = new ArrayList<>();

            for (int i = 0; i < love_chat.length; i++) {
                gridViewItems = new GridViewItems(love_chat[i]);
                items.add(gridViewItems);
            }
            gridAdapter.updateList(items);
            gridAdapter.notifyDataSetChanged();
        }

        else if (id == R.id.romantic) {
            // Interstitial load precedes the list rebuild, as in the other ad-bearing branches.
            interstitial.loadAd(adRequest);
            toolbar.setTitle("Romantic Emoji");
            items = new ArrayList<>();

            for (int i = 0; i < romantic.length; i++) {
                gridViewItems = new GridViewItems(romantic[i]);
                items.add(gridViewItems);
            }
            gridAdapter.updateList(items);
            gridAdapter.notifyDataSetChanged();

        }
        else if (id == R.id.rose) {
            // No interstitial load on this branch.
            toolbar.setTitle("Good Morning");
            items = new ArrayList<>();

            for (int i = 0; i < rose.length; i++) {
                gridViewItems = new GridViewItems(rose[i]);
                items.add(gridViewItems);
            }
            gridAdapter.updateList(items);
            gridAdapter.notifyDataSetChanged();
        }

        else if (id == R.id.smiley) {
            // With only 18 ids this branch builds the shortest list.
            interstitial.loadAd(adRequest);
            toolbar.setTitle("Good Evening");
            items = new ArrayList<>();

            for (int i = 0; i < smiley.length; i++) {
                gridViewItems = new GridViewItems(smiley[i]);
                items.add(gridViewItems);
            }
            gridAdapter.updateList(items);
            gridAdapter.notifyDataSetChanged();

        }

        else if (id == R.id.teddy) {
            // Interstitial load precedes the list rebuild.
            interstitial.loadAd(adRequest);
            toolbar.setTitle("Good Night");
            items = new ArrayList<>();

            for (int i = 0; i < teddy.length; i++) {
                gridViewItems = new GridViewItems(teddy[i]);
                items.add(gridViewItems);
            }
            gridAdapter.updateList(items);
            gridAdapter.notifyDataSetChanged();
        }

        else if (id == R.id.valentine) {
            // No interstitial load on this branch.
            toolbar.setTitle("Valentine Day Stickers");
            items = new ArrayList<>();

            for (int i = 0; i < valentine.length; i++) {
                gridViewItems = new GridViewItems(valentine[i]);
                items.add(gridViewItems);
            }
            gridAdapter.updateList(items);
            gridAdapter.notifyDataSetChanged();
        }



        // Runs after whichever branch matched, so the drawer closes on every selection; returning
        // true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Stores the position before the permission check so both paths, share now or share after the
     * permission dialog, use the same tap. The adapter's item id is cast to int and treated as a
     * drawable resource id. Any exception, for example from getResourceName when the id is not a
     * resource, is printed and the tap does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            pos = i;
            if (CheckingPermissionIsEnabledOrNot()) {
                // getResourceName returns the full package:type/entry name, which shareGif turns
                // back into the same id.
                shareGif(getResources().getResourceName((int) gridAdapter.getItemId(i)));

            } else {
                RequestMultiplePermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void displayInterstitial() {
        // Guard so a show is only attempted once the load has completed.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    private void RequestMultiplePermission() {
        // Both permissions go in one request, so the result array follows this order: index 0 is
        // read, index 1 is write.
        ActivityCompat.requestPermissions(StickersActivity.this, new String[]
                {
                        READ_EXTERNAL_STORAGE,
                        WRITE_EXTERNAL_STORAGE
                }, RequestPermissionCode);
    }

    /**
     * Matches the request code from RequestMultiplePermission. An empty result array, as the
     * platform returns when the request is interrupted, leads to no share and no toast.
     */
    @Override
    public void onRequestPermissionsResult(int RC, String per[], int[] PResult) {

        switch (RC) {

            case RequestPermissionCode:

                if (PResult.length > 0) {

                    boolean permissionRead = PResult[0] == PackageManager.PERMISSION_GRANTED;
                    boolean permissionWrite = PResult[1] == PackageManager.PERMISSION_GRANTED;

                    // Sharing needs both grants; if either is refused the user only sees the
                    // "Permission Denied" toast.
                    if (permissionRead && permissionWrite) {

                        // Uses pos saved by onItemClick, so the image shared is the one tapped
                        // before the dialog appeared.
                        shareGif(getResources().getResourceName((int) gridAdapter.getItemId(pos)));

                    } else {
                        Toast.makeText(StickersActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }

                break;
        }
    }


    /**
     * Copies the bytes of the drawable named by name into sharingGif.gif at the root of external
     * storage and offers that file to other apps. Every share overwrites the same file, so only
     * the latest image is on disk.
     */
    private void shareGif(String name) {
        // Default VM policy so the file:// Uri below can be shared.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The new policy applies to the whole process and replaces any VM policy set before it.
        StrictMode.setVmPolicy(builder.build());
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File gifFile = new File(path, "sharingGif.gif");
        try {
            // Copies in chunks of up to 512000 bytes; read returns -1 only at end of stream, and
            // each write uses bytesRead so a short final chunk is written exactly.
            int bufferSize = 512000;
            byte[] buffer = new byte[bufferSize];
            int bytesRead;

            // getIdentifier resolves the full resource name back to its id; openRawResource then
            // streams the file as stored, not a decoded bitmap, so an animated gif keeps its
            // frames. Try-with-resources closes both streams even if the copy throws.
            try (InputStream input = getResources().openRawResource(getResources().getIdentifier(name,
                    "drawable", getPackageName()));
                 FileOutputStream output = new FileOutputStream(gifFile)) {

                while ((bytesRead = input.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The copy failed, so sharingGif.gif does not hold this sticker: share nothing.
            return;
        }
        // ACTION_SEND with an image/gif type and the file as EXTRA_STREAM lets receiving apps take
        // the file.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/gif");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(gifFile));
        // The chooser makes the user pick a target app each time, titled "Share Emoji".
        startActivity(Intent.createChooser(intent, "Share Emoji"));

    }

    /**
     * Returns true only if both read and write storage are granted; a single missing permission
     * makes onItemClick request both.
     */
    public boolean CheckingPermissionIsEnabledOrNot() {

        int FirstPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(),
                READ_EXTERNAL_STORAGE);
        int SecondPermissionResult = ContextCompat.checkSelfPermission(getApplicationContext(),
                WRITE_EXTERNAL_STORAGE);

        return FirstPermissionResult == PackageManager.PERMISSION_GRANTED &&
                SecondPermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The load is asynchronous, so the show call right after it only acts if a video from an
     * earlier load is already ready. Otherwise the video appears from onRewardedVideoAdLoaded.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("ca-app-pub-3940256099942544/5224354917",
                new AdRequest.Builder().build());
        showRewardedVideo();
    }

    private void showRewardedVideo() {
        // The isLoaded check keeps show from being called before the video is ready.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onResume() {
        // Forwards the activity's resume to the rewarded-video object before the default handling.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the rewarded-video object together with the activity.
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the rewarded-video object's hold on this activity before the activity is
        // destroyed.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

}
