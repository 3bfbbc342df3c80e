/*
 * Drives StickersActivity through Robolectric against the stub ad classes. Each test gets a fresh
 * activity from openApp, which looks up grid, toolbar and drawer, and afterwards waits for the
 * grid's images so no load spills into the next test. Helpers turn the screen into values to
 * compare: gridIds reads the adapter's item ids, drawables builds the expected resource ids from a
 * name pattern, and assertShared unpacks the chooser that a share starts. Posted main-looper work
 * (ad loads, image binds, drawer slides) runs only when a test idles the looper, so most actions
 * are followed by idle or slideDrawer.
 */
package com.daltanex.love.emoji;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersActivityTest {
    /**
     * Both storage permissions in the order the activity asks for them; the permission test
     * compares the requested array to this order, and its result arrays line up with it by index.
     */
    private static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    /**
     * Kept so a test can drive the rest of the lifecycle (pause, stop, destroy) on this same
     * activity.
     */
    private ActivityController<StickersActivity> controller;
    private StickersActivity activity;
    private GridView grid;
    private Toolbar toolbar;
    private DrawerLayout drawer;

    @Before
    public void openApp() {
        controller = Robolectric.buildActivity(StickersActivity.class).setup();
        activity = controller.get();
        // Lets the ad loads that setup posted deliver before any view is read, so the banner and
        // native ad are already bound.
        idle();
        grid = activity.findViewById(R.id.id_grid_view);
        toolbar = activity.findViewById(R.id.toolbar);
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    /** Glide's loads outlive a test: one cut off by a test's end would leave the next test's cells empty. */
    @After
    public void waitForImages() throws InterruptedException {
        // Skipped once a test has destroyed the activity, as
        // destroyingTheActivityDropsARewardedVideoStillLoading does.
        if (!activity.isDestroyed()) {
            StartApp.waitForImages(grid);
        }
    }

    private static void idle() {
        // One second of simulated time runs every main-looper task due within it, including the
        // stub ads' loads, which are posted with no delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Robolectric draws no frames, so the drawer's slide is run on as frames would run it. */
    private void slideDrawer() {
        // 60 frames of 16 ms is about one second of animation; computeScroll advances the drawer's
        // settling slide by one step each frame, as a drawn frame would.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private List<Long> gridIds() {
        List<Long> ids = new ArrayList<>();
        // Reads the adapter rather than the child views, so cells off screen count too; the tests
        // expect each item id to be the cell's drawable resource id.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            ids.add(grid.getAdapter().getItemId(i));
        }
        return ids;
    }

    private List<Long> drawables(String pattern, int count) {
        List<Long> ids = new ArrayList<>();
        // Numbering starts at 1: drawables("card_%d", 20) gives card_1 to card_20 in order.
        // getIdentifier returns 0 for an unknown name, so a wrong pattern or count shows up as
        // zeros in the expected list.
        for (int i = 1; i <= count; i++) {
            ids.add((long) activity.getResources().getIdentifier(String.format(pattern, i), "drawable",
                    activity.getPackageName()));
        }
        return ids;
    }

    private void pickCategory(int id) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Runs the menu item as a tap would, so it reaches the activity's navigation listener; the
        // idle after it lets any ad load that the category posts arrive.
        navigation.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private void tapCell(int position) {
        // The grid sits at its top, so a child's index equals its position; a position with no
        // laid-out cell would hand the click a null view.
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
    }

    /** Checks the chooser that a share starts: its inner intent and the copied file's bytes. */
    private void assertShared(int drawable) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once and a later call gets the next one or null.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Emoji", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/gif", send.getType());
        // The share always writes this one file at the external storage root; comparing its bytes
        // with the raw resource proves the tapped sticker was the one copied.
        File file = new File(Environment.getExternalStorageDirectory(), "sharingGif.gif");
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
        try (InputStream sticker = activity.getResources().openRawResource(drawable)) {
            assertArrayEquals(sticker.readAllBytes(), Files.readAllBytes(file.toPath()));
        }
    }

    @Test
    public void openingShowsLoveCardsBannerNativeAdAndRateUs() throws Exception {
        assertEquals("Love Cards", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
        // Love Cards is the opening category: the 20 card drawables in order.
        assertEquals(drawables("card_%d", 20), gridIds());
        // Calls the @After method itself so that the bound-images check can run inside the test.
        waitForImages();
        assertTrue(StartApp.imagesBound(grid));
        assertEquals("Test ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());
        FrameLayout placeholder = activity.findViewById(R.id.fl_adplaceholder);
        // Exactly one child: the native ad view added once the posted app-install ad arrives.
        assertEquals(1, placeholder.getChildCount());
        assertTrue(placeholder.getChildAt(0) instanceof NativeAppInstallAdView);
        assertEquals("Rate Us", toolbar.getMenu().findItem(R.id.rateUs).getTitle().toString());
    }

    @Test
    public void pickingACategoryRefillsTheGridRetitlesAndClosesTheDrawer() {
        // The drawer is opened first so the test can show that choosing a category closes it.
        drawer.openDrawer(GravityCompat.START);
        slideDrawer();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        pickCategory(R.id.valentine);
        slideDrawer();
        assertEquals(drawables("valentine_%d", 60), gridIds());
        assertEquals("Valentine Day Stickers", toolbar.getTitle().toString());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Picked with the drawer already shut, so only the grid and title are checked.
        pickCategory(R.id.smiley);
        assertEquals(drawables("smiley_sticker%d", 18), gridIds());
        assertEquals("Good Evening", toolbar.getTitle().toString());
    }

    @Test
    public void interstitialShowsOnlyAfterCategoriesThatLoadIt() {
        pickCategory(R.id.heart);
        // The heart category loads no interstitial, so no dialog has been created yet.
        assertNull(ShadowDialog.getLatestDialog());
        pickCategory(R.id.daily_chat);
        assertEquals("Funny Emoji", toolbar.getTitle().toString());
        // The stub interstitial's show builds a Dialog, which ShadowDialog records; it is showing
        // once pickCategory's idle has delivered the load.
        Dialog interstitial = ShadowDialog.getLatestDialog();
        assertNotNull(interstitial);
        assertTrue(interstitial.isShowing());
    }

    @Test
    public void tappingACellWithPermissionsSharesItsSticker() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // Position 2 is the third cell, so with numbering from 1 its sticker is card_3.
        tapCell(2);
        assertShared(R.drawable.card_3);

        File storage = Environment.getExternalStorageDirectory();
        // The file must go before its directory, which deletes only when empty; with storage gone
        // the copy cannot be written, and the next tap starts no share.
        assertTrue(new File(storage, "sharingGif.gif").delete() && storage.delete());
        tapCell(2);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tappingACellWithoutPermissionsAsksForBoth() throws Exception {
        // The gif category, so cell 4 holds gif_5.
        pickCategory(R.id.gif);
        tapCell(4);
        // Robolectric records a permission request as a started ACTION_REQUEST_PERMISSIONS intent;
        // popping it here means later checks see only what the results start.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(StickersActivity.RequestPermissionCode, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // An empty results array, as Android gives for a cancelled request, leads to neither a
        // toast nor a share.
        activity.onRequestPermissionsResult(1, STORAGE, new int[0]);
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // One grant and one denial: both permissions are needed, so the result is the denial toast
        // and no share.
        activity.onRequestPermissionsResult(1, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With both granted, the share of the cell tapped before the request (gif_5) goes ahead.
        activity.onRequestPermissionsResult(1, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertShared(R.drawable.gif_5);
    }

    @Test
    public void rateUsOpensTheMarketOrElseTheStorePage() {
        shadowOf(activity).clickMenuItem(R.id.rateUs);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.daltanex.love.emoji"), market.getData());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // Only these three flags are masked out and compared, so other flags set on the intent do
        // not fail the test.
        assertEquals(flags, market.getFlags() & flags);

        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.daltanex.love.emoji"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // Robolectric otherwise starts any intent; with checking on, an intent that no activity
        // resolves throws ActivityNotFoundException. The browser registered above resolves only
        // the web URL, so the market intent fails and the activity falls back to the store page.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.rateUs);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backClosesAnOpenDrawerThenLeaves() {
        drawer.openDrawer(GravityCompat.START);
        slideDrawer();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first Back only closes the open drawer; the activity stays.
        activity.onBackPressed();
        slideDrawer();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        // With the drawer shut, Back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdIsBoundAndItsMissingPriceHidden() {
        NativeAppInstallAdView ad = (NativeAppInstallAdView) ((FrameLayout) activity.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Test app", ((TextView) ad.findViewById(R.id.appinstall_headline)).getText().toString());
        assertEquals("Install", ((TextView) ad.findViewById(R.id.appinstall_call_to_action)).getText().toString());
        assertNotNull(((ImageView) ad.findViewById(R.id.appinstall_app_icon)).getDrawable());
        assertNotNull(((ImageView) ad.findViewById(R.id.appinstall_image)).getDrawable());
        // The stub ad has a null price, so that view is hidden as INVISIBLE, which keeps its space
        // in the layout, rather than GONE.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.appinstall_price).getVisibility());
        TextView store = ad.findViewById(R.id.appinstall_store);
        assertEquals(View.VISIBLE, store.getVisibility());
        assertEquals("Test store", store.getText().toString());
        RatingBar stars = ad.findViewById(R.id.appinstall_stars);
        assertEquals(View.VISIBLE, stars.getVisibility());
        // A delta of 0 works because 4.5 is exact in float.
        assertEquals(4.5f, stars.getRating(), 0f);
    }

    @Test
    public void rewardDialogButtonsCloseItOrPlayARewardedVideo() {
        // The dialog is shown directly through the activity's dialog field, without the flow that
        // would open it.
        activity.dialog.show();
        activity.dialog.findViewById(R.id.closePopupBtn).performClick();
        assertFalse(activity.dialog.isShowing());
        // Closing by the close button shows no reward toast.
        assertNull(ShadowToast.getLatestToast());

        activity.dialog.show();
        activity.dialog.findViewById(R.id.ShowVideo).performClick();
        assertFalse(activity.dialog.isShowing());
        // The click dismisses the dialog; the idle delivers the rewarded video's load, and the
        // stub's show then reports 10 coins, giving this toast.
        idle();
        assertEquals("onRewarded! currency: coins  amount: 10", ShadowToast.getTextOfLatestToast());
        // This test leaves rewardVideo as the activity set it, and the grid stays on Love Cards.
        assertEquals(drawables("card_%d", 20), gridIds());
    }

    @Test
    public void rewardUnlocksTheCategoryThatRewardVideoNames() throws Exception {
        Field rewardVideo = StickersActivity.class.getDeclaredField("rewardVideo");
        rewardVideo.setAccessible(true);
        // rewardVideo is private, so reflection sets it; the asserts show "0" unlocks premium
        // stickers and "1" the birthday GIFs.
        rewardVideo.set(activity, "0");
        activity.dialog.findViewById(R.id.ShowVideo).performClick();
        idle();
        assertEquals(drawables("premium_%d", 38), gridIds());
        assertEquals("Premium Stickers", toolbar.getTitle().toString());
        rewardVideo.set(activity, "1");
        activity.dialog.findViewById(R.id.ShowVideo).performClick();
        idle();
        assertEquals(drawables("gif_%d", 50), gridIds());
        assertEquals("Birthday GIF", toolbar.getTitle().toString());
    }

    @Test
    public void destroyingTheActivityDropsARewardedVideoStillLoading() {
        activity.dialog.findViewById(R.id.ShowVideo).performClick();
        // The rewarded load is still posted when the activity is destroyed; destroying is expected
        // to reach the video ad's destroy, which clears its listener.
        controller.pause().stop().destroy();
        idle();
        // The load posted before destruction reports to no one, so no reward toast appears.
        assertNull(ShadowToast.getLatestToast());
    }
}
