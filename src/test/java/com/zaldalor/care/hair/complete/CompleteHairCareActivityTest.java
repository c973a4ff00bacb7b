/*
 * Robolectric tests that launch CompleteHairCareActivity and use it as a user would: the promo
 * dialog, the topic list, the tip screens, copying and sharing a tip, the options menu, the back
 * key and the ads. The helpers start(), tap() and press() each idle the main looper after acting,
 * so that posted work such as ad listener callbacks has run before a test asserts. Tests share the
 * static applist and the activity field, which start() replaces on each call. Positions in the
 * topic list count its header as 0, so topic n sits at position n.
 */
package com.zaldalor.care.hair.complete;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompleteHairCareActivityTest {
    /**
     * Also read by Yoga_for_Hair_LossTest, whose rate menu item must open this same market link.
     */
    static final String MARKET = "market://details?id=com.zaldalor.care.hair.complete";

    private CompleteHairCareActivity activity;

    /** Starts the app as the launcher does, and lets the posted work (ad loads, menus) run. */
    private void start() {
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launch intent from the package manager starts the activity with the same
        // intent the launcher sends.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        activity = Robolectric.buildActivity(CompleteHairCareActivity.class, launch).setup().get();
        // Runs the tasks posted during setup, such as ad load results, before any assertion reads
        // the screen.
        shadowOf(getMainLooper()).idle();
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.list);
    }

    /** Taps the row at a click position of the current list, header included. */
    private void tap(int position) {
        ListView list = list();
        // The row view is built fresh from the adapter because the list is never laid out. The
        // position doubles as the id, so tap(1) clicks the first row after the header.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(getMainLooper()).idle();
    }

    private Intent started() {
        // Each call consumes the intent it returns and yields null when nothing new was started,
        // which is what the assertNull(started()) checks rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private AlertDialog dialog() {
        // Returns the latest dialog across all activities, so an unchanged result after a later
        // start means no new dialog was built.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void press(int button) {
        dialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startShowsThePromoDialogOncePerProcess() {
        // applist is static, so its value carries across start() calls within one test. Setting it
        // to 1 before the first start is what this test and the next rely on to get the promo
        // shown.
        CompleteHairCareActivity.applist = 1;
        start();
        AlertDialog promo = dialog();
        assertTrue(promo.isShowing());
        assertEquals("Burn Fat", shadowOf(promo).getTitle());
        press(DialogInterface.BUTTON_POSITIVE);
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.fat.burn.fast", store.getDataString());

        start();
        // The second launch builds a new activity but no new dialog, so the latest dialog is still
        // the first promo.
        assertSame(promo, dialog());
    }

    @Test
    public void laterClosesThePromoDialog() {
        CompleteHairCareActivity.applist = 1;
        start();
        press(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(dialog().isShowing());
        assertNull(started());
    }

    @Test
    public void topicListShowsElevenTitlesWithTheirImages() {
        start();
        int[] images = {R.drawable.dandruff, R.drawable.fast_hairgrowth, R.drawable.foods,
                R.drawable.hair_regrowth, R.drawable.hairpacks, R.drawable.prevent_hairfall,
                R.drawable.remedies_hairloss, R.drawable.shiny_hair, R.drawable.split_ends,
                R.drawable.grey_hair, R.drawable.yoga};
        ListView list = list();
        // The adapter count of 13 is 1 header plus 11 topics plus 1 footer. Topics therefore sit
        // at positions 1 to 11, and positions 0 and 12 hold the header and footer.
        assertEquals(1, list.getHeaderViewsCount());
        assertEquals(1, list.getFooterViewsCount());
        assertEquals(13, list.getAdapter().getCount());
        for (int position = 1; position <= 11; position++) {
            View row = list.getAdapter().getView(position, null, list);
            assertEquals(CompleteHairCareActivity.title[position - 1],
                    ((TextView) row.findViewById(R.id.title)).getText().toString());
            ImageView image = (ImageView) row.findViewById(R.id.img);
            // getCreatedFromResId tells which drawable resource the row's image was loaded from.
            assertEquals(images[position - 1], shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertEquals("Dandruff", CompleteHairCareActivity.title[0]);
        assertEquals("Yoga for Hair", CompleteHairCareActivity.title[10]);
    }

    @Test
    public void eachTopicRowShowsItsOwnTipsAndHeader() {
        start();
        // Only ten arrays are listed: the eleventh row, yoga, starts another activity, which
        // lastRowStartsYoga checks.
        int[] arrays = {R.array.Dandruff, R.array.faster_hair_growth, R.array.foods_for_hair,
                R.array.hair_regrowth, R.array.homemade_hairpacks, R.array.hair_fall_control,
                R.array.remedies_hairfall, R.array.shiny_hair, R.array.splitends,
                R.array.greyhair_coverage};
        String[] headers = {"Dandruff", "Faster Hair Growth", "Foods for Hair", "Hair Regrowth",
                "Home made Hair packs", "Prevent Hair Fall", "Remedies for hair loss",
                "Silky and shiny Hair", "Split Ends", "Grey Hair Coverage"};
        for (int position = 1; position <= 10; position++) {
            tap(position);
            TextView header = (TextView) activity.findViewById(R.id.tv);
            assertEquals(headers[position - 1], header.getText().toString());
            assertEquals(R.drawable.bg1, shadowOf(header.getBackground()).getCreatedFromResId());
            ListView tips = list();
            // The tip list also has one header and one footer, so with 20 tips getCount() is 22,
            // and the tips are read from positions 1 to 20.
            String[] shown = new String[tips.getCount() - 2];
            for (int i = 0; i < shown.length; i++) {
                shown[i] = (String) tips.getItemAtPosition(i + 1);
            }
            assertArrayEquals(activity.getResources().getStringArray(arrays[position - 1]), shown);
            assertEquals("Click to Share", ShadowToast.getTextOfLatestToast());
            // Back returns to the topic list, so the next pass of the loop taps a topic row again
            // rather than a tip.
            activity.onBackPressed();
        }
    }

    @Test
    public void tappingATipCopiesAndSharesIt() {
        start();
        tap(1);
        String tip = activity.getResources().getStringArray(R.array.Dandruff)[0];
        // The first tap opened Dandruff. This second tap(1) hits that screen's first tip, the one
        // read just above.
        tap(1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the tip, a hyphen and the topic's header.
        assertEquals(tip + "-Dandruff", clipboard.getText().toString());
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(tip + "-Dandruff", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void lastRowStartsYoga() {
        start();
        tap(11);
        assertEquals(Yoga_for_Hair_Loss.class.getName(), started().getComponent().getClassName());
        // indexlist stays at 2, the value the topic list holds, because yoga opens in its own
        // activity and the list is not replaced.
        assertEquals(2, activity.indexlist);
    }

    @Test
    public void backLeavesTheTopicThenAsksToRate() {
        start();
        tap(3);
        // indexlist is 1 while a topic's tips are shown, and 2 back on the list.
        assertEquals(1, activity.indexlist);
        activity.onBackPressed();
        assertNull(activity.findViewById(R.id.tv));
        assertEquals(13, list().getAdapter().getCount());

        // A second back, now on the topic list, asks for a rating instead of leaving.
        activity.onBackPressed();
        assertEquals("Rate and Review", shadowOf(dialog()).getTitle());
        press(DialogInterface.BUTTON_POSITIVE);
        // The positive button records the value clicked under the key rate in the preferences file
        // named file.
        assertEquals("clicked", activity.getSharedPreferences("file", Context.MODE_PRIVATE).getString("rate", ""));
        Intent market = started();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(MARKET, market.getDataString());
    }

    @Test
    public void optionsMenuGoesHomeSharesAndRates() {
        start();
        tap(2);
        // The items as the action bar holds them: Home, Share App, Rate It, Exit.
        Menu menu = ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
        assertEquals("Home", menu.getItem(0).getTitle());
        // performIdentifierAction dispatches the item as a tap would. Home from a topic returns to
        // the list without starting anything.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        assertEquals(2, activity.indexlist);
        assertNull(activity.findViewById(R.id.tv));

        menu.performIdentifierAction(menu.getItem(1).getItemId(), 0);
        Intent chooser = started();
        assertEquals("Share App Link", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("Let me recommend you this Hair Care application"));

        menu.performIdentifierAction(menu.getItem(2).getItemId(), 0);
        assertEquals(MARKET, started().getDataString());
    }

    /** The banner that banner() appended to the current screen, after its failed load. */
    private void assertBannerHidden() {
        LinearLayout layout = (LinearLayout) activity.findViewById(R.id.mainLayout);
        // The banner is the last child of mainLayout on both the list and the tip screens.
        View banner = layout.getChildAt(layout.getChildCount() - 1);
        assertTrue(banner instanceof AdView);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void everyScreenHasABannerAndTopicsFiveAndSevenAnInterstitial() {
        start();
        assertBannerHidden();
        tap(1);
        assertBannerHidden();
        // The interstitial field is read reflectively: topic 1 leaves it null.
        assertNull(ReflectionHelpers.getField(activity, "interstitial"));
        activity.onBackPressed();
        tap(5);
        Object fifth = ReflectionHelpers.getField(activity, "interstitial");
        assertNotNull(fifth);
        activity.onBackPressed();
        tap(6);
        // Topic 6 reuses the object that topic 5 created.
        assertTrue(ReflectionHelpers.getField(activity, "interstitial") == fifth);
        activity.onBackPressed();
        tap(7);
        assertBannerHidden();
        // Topic 7 replaces it with a new interstitial.
        assertFalse(ReflectionHelpers.getField(activity, "interstitial") == fifth);
    }

    @Test
    public void headerAndFooterRowsOpenNothing() {
        start();
        // Position 0 is the header and 12 the footer. Neither changes the screen or starts an
        // activity.
        tap(0);
        tap(12);
        assertEquals(2, activity.indexlist);
        assertNull(activity.findViewById(R.id.tv));
        assertNull(started());
    }
}
