/*
 * Tests Yoga_for_Hair_Loss, started with the intent that the topic list sends from its last row,
 * so the yoga screen gets exactly what a user's tap produces. The tests check its eight pager
 * pages, its toolbar menu and its banner. page() moves the pager and then finds the page fragment
 * by tag, so a page's views are read only after the pager has created them.
 */
package com.zaldalor.care.hair.complete;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Yoga_for_Hair_LossTest {
    private Yoga_for_Hair_Loss activity;

    /** Opens the yoga screen as a user does: from the launcher, the topic list's last row. */
    @Before
    public void openFromTheTopicList() {
        CompleteHairCareActivity home = Robolectric.buildActivity(CompleteHairCareActivity.class).setup().get();
        ListView list = (ListView) home.findViewById(R.id.list);
        // Position 11 is the yoga row: the last topic, since the header takes position 0.
        list.performItemClick(list.getAdapter().getView(11, null, list), 11, 11);
        Intent yoga = shadowOf(home).getNextStartedActivity();
        activity = Robolectric.buildActivity(Yoga_for_Hair_Loss.class, yoga).setup().get();
        shadowOf(getMainLooper()).idle();
    }

    /** The view of the page at this position, once the pager has made it. */
    private View page(int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.container);
        // Jumping without smooth scrolling and then idling lets the pager create the page's
        // fragment before it is looked up.
        pager.setCurrentItem(position, false);
        shadowOf(getMainLooper()).idle();
        // Relies on the pager's adapter tagging fragments as FragmentPagerAdapter does, with the
        // item id equal to the position.
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.container + ":" + position);
        return fragment.getView();
    }

    private void assertPage(View page, String number, int image, String textStart) {
        // The number reads as page over total, so position 2 shows 3/8.
        assertEquals(number, ((TextView) page.findViewById(R.id.num)).getText().toString());
        ImageView picture = (ImageView) page.findViewById(R.id.recipe_image);
        assertEquals(image, shadowOf(picture.getDrawable()).getCreatedFromResId());
        assertTrue(((TextView) page.findViewById(R.id.section_label)).getText().toString().startsWith(textStart));
        // Each page carries its own banner, expected to be hidden.
        View banner = page.findViewById(R.id.adView);
        assertTrue(banner instanceof AdView);
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void pagesShowTheirTextImageAndNumber() {
        // As the action bar, the toolbar shows the activity's title.
        assertEquals("Yoga for Hair", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(8, ((ViewPager) activity.findViewById(R.id.container)).getAdapter().getCount());
        // Images do not follow page numbers one to one: page 2 shows hairloss_2 and page 7 shows
        // hairloss_7.
        assertPage(page(0), "1/8", R.drawable.hairloss_1, "Practicing yoga for hair loss");
        assertPage(page(2), "3/8", R.drawable.hairloss_2, "Vajrasana");
        assertPage(page(7), "8/8", R.drawable.hairloss_7, "Uttanpadasana");
    }

    @Test
    public void toolbarMenuGoesHomeSharesAndRates() {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Home", menu.getItem(0).getTitle());
        // Home starts CompleteHairCareActivity as a new activity rather than only finishing this
        // one.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        assertEquals(CompleteHairCareActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        menu.performIdentifierAction(menu.getItem(1).getItemId(), 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share App Link", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("Let me recommend you this Hair Care application"));

        menu.performIdentifierAction(menu.getItem(2).getItemId(), 0);
        assertEquals(CompleteHairCareActivityTest.MARKET, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void setAdsBannerLoadsTheBannerOnTheScreen() {
        View banner = activity.findViewById(R.id.adView);
        // The banner the screen shows is the same object the activity keeps in mAdView.
        assertSame(banner, ReflectionHelpers.getField(activity, "mAdView"));
        assertEquals(View.GONE, banner.getVisibility());
    }
}
