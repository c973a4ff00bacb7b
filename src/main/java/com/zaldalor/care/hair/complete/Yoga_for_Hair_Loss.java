/*
 * Shows a swipeable series of pages, each pairing one entry of a fixed text list with a drawable,
 * in an activity that also has a toolbar options menu and banner ads. onCreate installs the
 * toolbar and hands a SectionsPagerAdapter to the ViewPager. It then posts setAdsBanner so that it
 * runs after the pager has laid out its first page. The pager asks the adapter for len pages, and
 * getItem builds each page through PlaceholderFragment.newInstance, which packs the chosen text
 * and image into the fragment's arguments. onCreateView reads those arguments back, works out the
 * page's "n/total" label and loads a banner of its own. The text list appears three times, in the
 * activity and twice in PlaceholderFragment, and all three copies must keep the same entries in
 * the same order.
 */
package com.zaldalor.care.hair.complete;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Yoga_for_Hair_Loss extends AppCompatActivity {
    /**
     * Item ids count up from Menu.FIRST, so the four options get the distinct values 1 to 4.
     * onOptionsItemSelected tells the options apart by these ids.
     */
    private static final int RATE_MENU_ITEM = Menu.FIRST;
    private static final int SHARE_MENU_ITEM = Menu.FIRST + 1;
    private static final int HOME_MENU_ITEM = Menu.FIRST + 2;
    private static final int EXIT_MENU_ITEM = Menu.FIRST + 3;

    /**
     * Created once in onCreate over the support FragmentManager and never replaced.
     */
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    /**
     * Assigned in setAdsBanner and read again inside its listener callbacks to toggle visibility.
     */
    private AdView mAdView;

    /**
     * Page text by position: index 0 is the introduction and indexes 1 to 7 are the poses. Its
     * length sets the page count through len. The copies in newInstance and onCreateView must
     * match it entry for entry.
     */
    String[] strarr = {"Practicing yoga for hair loss is a very effective form of treatment if you suffer from excessive hair loss. In fact, the good thing about practicing yoga poses for hair loss is that you are not only rejuvenating hair growth but also reaping the benefits that yoga will have on your entire body "
            ,"Balayam Yoga (Rubbing nails):You can do this asana either sitting or standing. Curl the fingers of both hands inwards towards your palm. Bring the nails of both your hands in contact with each other and start rubbing them vigorously ensure leaving out the thumbnails. Keep rubbing your nails continuously for 5-7 minutes at a stretch. "
            ,"Vajrasana:Kneel down on the floor. Your knees, big toes and ankles should be parallel to each other and should touch the ground. Place your palms on the knees. Keep your spine straight. Look in the front direction, close your eyes. Relax. "
            ,"Uttanasana (Stand forward bend pose): Stand straight with your legs close to one another touching your knees, heels, feet and toes. Inhale deeply. Now while exhaling, lift up your hands and bend forward, until your fingers and then your hands touch the floor. If possible, you can also bring your hands behind your heels. Hold on this position with some normal breathing. When you want to come out of this pose, inhale in deeply and stand back straight. For beginners, if you are not able to touch the ground with your hands, then fold your hands and hold your right elbow with left hand and left elbow with right hand. "
            ,"Sasangasana (Rabbit pose):Sit with your knees on the floor, hips on your heels in Balasana pose (child pose). Now put both your hands at the back and hold your heels. Place the crown of your head on the floor and slowly inhale and lift up your hips. Hold this position until five breaths. Exhale as you slowly unroll yourself back to child pose. Relax and repeat again "
            ,"Matsyasana (Fish pose):Lie down straight on the floor with your legs together, both your hands should go at the back of your thighs with palms facing downwards. Now with pressure on your elbows, pull the mid portion of your upper torso dropping your head a bit more backwards such that the crown of your head touches the ground. Your body position will be such that an arch will be formed between your hips and crown. Breathe in deeply and try filling in as much oxygen possible to your respiratory organs. "
            ,"Shalabhasana ( Locust pose) : Lie on your stomach, your hands below your thighs and palms resting on the ground and facing thighs. Your chin should touch the floor. Stretch your body and keep it taut and then raise your legs as much as possible. Make sure there is no stress on your shoulders, arms or chest muscles. Only the stomach and lower back should feel the strain. Hold the position for as long as you can and return back to the original position and relax. Repeat 3-5 times. "
            ,"Uttanpadasana ( Raised  foot pose): Lie on your back, your hands beside your thighs and palms resting on the ground. Stretch your body and keep it taut. Inhale and raise both legs slowly, placing pressure on your hands. Hold your legs at the angle of 60 degree to the ground as long as you can. Breather normally. Feel the strain in your legs and your abdomen. Do not tense your neck or face at all. Repeat legs to the original position. Practice 3-5 times."};

    /**
     * Field initializers run in declaration order, so this reads the already-built strarr and
     * holds 8. It is computed once per activity instance and never updated.
     */
    int len = strarr.length;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoga_for__hair__loss);


        //setting action bar
        Toolbar actionBar = findViewById(R.id.toolbar);
        // Makes the toolbar act as the action bar, which is where the items added in
        // onCreateOptionsMenu appear.
        setSupportActionBar(actionBar);

        // Create the adapter that will return a fragment for each
        // section of the activity.
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = findViewById(R.id.container);
        // From here the pager calls getCount and then getItem only for pages it is about to show
        // or keep near the current one.
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // The banner lives in a page, which the pager adds at its first layout.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                // The call is queued on the main thread instead of running immediately. Run
                // immediately, findViewById could find no adView yet and loadAd would be called on
                // null.
                setAdsBanner();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // All four items use Menu.NONE as their order, so they are listed in the order they are
        // added: Home, Share App, Rate It, Exit.
        menu.add(Menu.NONE, HOME_MENU_ITEM, Menu.NONE, "Home");
        menu.add(Menu.NONE, SHARE_MENU_ITEM, Menu.NONE, "Share App");
        menu.add(Menu.NONE, RATE_MENU_ITEM, Menu.NONE, "Rate It");
        menu.add(Menu.NONE, EXIT_MENU_ITEM, Menu.NONE, "Exit");

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each branch creates and uses at most one of these intents.
        Intent i, home_list, goToMarket;

        // Handle item selection
        switch (item.getItemId()) {
            case RATE_MENU_ITEM:
                // The market: scheme asks a store app on the device to open the details page for
                // this package name.
                goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                        + "com.zaldalor.care.hair.complete"));
                startActivity(goToMarket);
                break;

            case SHARE_MENU_ITEM:
                // ACTION_SEND with type text/plain lets any app that accepts shared text receive
                // the subject and body. Wrapping the intent in createChooser below shows the
                // picker every time instead of a remembered default.
                i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Complete Hair Care");

                // The shared body is a greeting line followed by the web store link for the same
                // package that the Rate option opens.
                String sAux = "\nLet me recommend you this Hair Care application\n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=com.zaldalor.care.hair.complete \n\n";

                i.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(i, "Share App Link"));
                break;

            case HOME_MENU_ITEM:
                // No intent flags are set, so the home screen opens on top of this activity, which
                // stays in the back stack.
                home_list = new Intent(this, CompleteHairCareActivity.class);
                startActivity(home_list);
                break;

            case EXIT_MENU_ITEM:
                // Ends the whole app process at once, not just this activity.
                System.exit(0);
                break;

            default:

                break;
        }
        // The result comes from super for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Looks up R.id.adView across the whole activity window, sends a default AdRequest, and then
     * sets a listener. The listener shows the banner once an ad arrives and sets it to GONE on
     * failure, so the banner takes no space when empty.
     */
    public void setAdsBanner() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int error) {
                mAdView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A placeholder fragment containing a simple view.
     */
    public static class PlaceholderFragment extends Fragment {
        /**
         * Despite its name, this key stores the page's full text string, not a number.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";
        /**
         * Key for the drawable resource id shown on the page.
         */
        private static final String ARG_SECTION_IMG = "section_img";
        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {

            // sectionNumber is 1-based. For example, 3 gives index 2, which selects the Vajrasana
            // text and hairloss_2. A value of 0 or above 8 throws ArrayIndexOutOfBoundsException.
            PlaceholderFragment fragment = new PlaceholderFragment();
            String[] strarr = {"Practicing yoga for hair loss is a very effective form of treatment if you suffer from excessive hair loss. In fact, the good thing about practicing yoga poses for hair loss is that you are not only rejuvenating hair growth but also reaping the benefits that yoga will have on your entire body "
                    ,"Balayam Yoga (Rubbing nails):You can do this asana either sitting or standing. Curl the fingers of both hands inwards towards your palm. Bring the nails of both your hands in contact with each other and start rubbing them vigorously ensure leaving out the thumbnails. Keep rubbing your nails continuously for 5-7 minutes at a stretch. "
                    ,"Vajrasana:Kneel down on the floor. Your knees, big toes and ankles should be parallel to each other and should touch the ground. Place your palms on the knees. Keep your spine straight. Look in the front direction, close your eyes. Relax. "
                    ,"Uttanasana (Stand forward bend pose): Stand straight with your legs close to one another touching your knees, heels, feet and toes. Inhale deeply. Now while exhaling, lift up your hands and bend forward, until your fingers and then your hands touch the floor. If possible, you can also bring your hands behind your heels. Hold on this position with some normal breathing. When you want to come out of this pose, inhale in deeply and stand back straight. For beginners, if you are not able to touch the ground with your hands, then fold your hands and hold your right elbow with left hand and left elbow with right hand. "
                    ,"Sasangasana (Rabbit pose):Sit with your knees on the floor, hips on your heels in Balasana pose (child pose). Now put both your hands at the back and hold your heels. Place the crown of your head on the floor and slowly inhale and lift up your hips. Hold this position until five breaths. Exhale as you slowly unroll yourself back to child pose. Relax and repeat again "
                    ,"Matsyasana (Fish pose):Lie down straight on the floor with your legs together, both your hands should go at the back of your thighs with palms facing downwards. Now with pressure on your elbows, pull the mid portion of your upper torso dropping your head a bit more backwards such that the crown of your head touches the ground. Your body position will be such that an arch will be formed between your hips and crown. Breathe in deeply and try filling in as much oxygen possible to your respiratory organs. "
                    ,"Shalabhasana ( Locust pose) : Lie on your stomach, your hands below your thighs and palms resting on the ground and facing thighs. Your chin should touch the floor. Stretch your body and keep it taut and then raise your legs as much as possible. Make sure there is no stress on your shoulders, arms or chest muscles. Only the stomach and lower back should feel the strain. Hold the position for as long as you can and return back to the original position and relax. Repeat 3-5 times. "
                    ,"Uttanpadasana ( Raised  foot pose): Lie on your back, your hands beside your thighs and palms resting on the ground. Stretch your body and keep it taut. Inhale and raise both legs slowly, placing pressure on your hands. Hold your legs at the angle of 60 degree to the ground as long as you can. Breather normally. Feel the strain in your legs and your abdomen. Do not tense your neck or face at all. Repeat legs to the original position. Practice 3-5 times."};
            // Indexes 0 and 1 both hold hairloss_1, so the introduction and the first pose show
            // the same image. From index 2 on, page n+1 shows hairloss_n. The array needs one
            // entry per text.
            Integer[] imgid = {R.drawable.hairloss_1,R.drawable.hairloss_1,R.drawable.hairloss_2
                    ,R.drawable.hairloss_3,R.drawable.hairloss_4,R.drawable.hairloss_5,
                    R.drawable.hairloss_6,R.drawable.hairloss_7};

            Bundle args = new Bundle();
            // Only the selected text and image id go into the arguments. The page position itself
            // is not stored, so onCreateView has to recover it.
            args.putString(ARG_SECTION_NUMBER, strarr[sectionNumber - 1]);
            args.putInt(ARG_SECTION_IMG, imgid[sectionNumber-1]);

            // Arguments set here are kept by the framework, so a fragment re-created after a
            // configuration change or process restore still finds its text and image.
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * The framework re-creates fragments through a public no-argument constructor. Per-page
         * data must therefore travel in the arguments, not in constructor parameters.
         */
        public PlaceholderFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            // attachToRoot is false because the pager adds the page view to its container itself.
            View rootView = inflater.inflate(R.layout.fragment_yoga_for__hair__loss, container, false);
            // Each page loads its own banner. adView is final so that the anonymous listener can
            // capture it.
            final AdView adView = rootView.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int error) {
                    adView.setVisibility(View.GONE);
                }
            });

            TextView number = rootView.findViewById(R.id.num);
            String[] strarr = {"Practicing yoga for hair loss is a very effective form of treatment if you suffer from excessive hair loss. In fact, the good thing about practicing yoga poses for hair loss is that you are not only rejuvenating hair growth but also reaping the benefits that yoga will have on your entire body "
                    ,"Balayam Yoga (Rubbing nails):You can do this asana either sitting or standing. Curl the fingers of both hands inwards towards your palm. Bring the nails of both your hands in contact with each other and start rubbing them vigorously ensure leaving out the thumbnails. Keep rubbing your nails continuously for 5-7 minutes at a stretch. "
                    ,"Vajrasana:Kneel down on the floor. Your knees, big toes and ankles should be parallel to each other and should touch the ground. Place your palms on the knees. Keep your spine straight. Look in the front direction, close your eyes. Relax. "
                    ,"Uttanasana (Stand forward bend pose): Stand straight with your legs close to one another touching your knees, heels, feet and toes. Inhale deeply. Now while exhaling, lift up your hands and bend forward, until your fingers and then your hands touch the floor. If possible, you can also bring your hands behind your heels. Hold on this position with some normal breathing. When you want to come out of this pose, inhale in deeply and stand back straight. For beginners, if you are not able to touch the ground with your hands, then fold your hands and hold your right elbow with left hand and left elbow with right hand. "
                    ,"Sasangasana (Rabbit pose):Sit with your knees on the floor, hips on your heels in Balasana pose (child pose). Now put both your hands at the back and hold your heels. Place the crown of your head on the floor and slowly inhale and lift up your hips. Hold this position until five breaths. Exhale as you slowly unroll yourself back to child pose. Relax and repeat again "
                    ,"Matsyasana (Fish pose):Lie down straight on the floor with your legs together, both your hands should go at the back of your thighs with palms facing downwards. Now with pressure on your elbows, pull the mid portion of your upper torso dropping your head a bit more backwards such that the crown of your head touches the ground. Your body position will be such that an arch will be formed between your hips and crown. Breathe in deeply and try filling in as much oxygen possible to your respiratory organs. "
                    ,"Shalabhasana ( Locust pose) : Lie on your stomach, your hands below your thighs and palms resting on the ground and facing thighs. Your chin should touch the floor. Stretch your body and keep it taut and then raise your legs as much as possible. Make sure there is no stress on your shoulders, arms or chest muscles. Only the stomach and lower back should feel the strain. Hold the position for as long as you can and return back to the original position and relax. Repeat 3-5 times. "
                    ,"Uttanpadasana ( Raised  foot pose): Lie on your back, your hands beside your thighs and palms resting on the ground. Stretch your body and keep it taut. Inhale and raise both legs slowly, placing pressure on your hands. Hold your legs at the angle of 60 degree to the ground as long as you can. Breather normally. Feel the strain in your legs and your abdomen. Do not tense your neck or face at all. Repeat legs to the original position. Practice 3-5 times."};
           // Always 8, the denominator of the position label.
           int total = strarr.length;
            ImageView img = rootView.findViewById(R.id.recipe_image);
            // The stored text is compared against this local copy to find the page index. For
            // example, the Vajrasana text matches at i = 2 and gives "3/8". If nothing matches,
            // the label keeps its layout text. If two entries were equal, the loop does not stop,
            // so the last match would win.
            String find=getArguments().getString(ARG_SECTION_NUMBER);
            // show the page position as "n/total"
            for(int i=0;i< strarr.length;i++){
                if(find.equals(strarr[i])){
                    // i is zero-based, so 1 is added to get the page number shown to the user.
                    number.setText((i+1)+"/"+total);
                }
            }
            TextView textView = rootView.findViewById(R.id.section_label);
            // The body text and image come from the arguments, not from the local array.
            textView.setText(getArguments().getString(ARG_SECTION_NUMBER));
            img.setImageResource(getArguments().getInt(ARG_SECTION_IMG));
            return rootView;
        }
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Once a FragmentPagerAdapter has created a page's fragment, that fragment stays in the
         * FragmentManager, and getItem is called again only for positions that have no fragment
         * yet.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // The pager counts positions from 0 while newInstance expects a 1-based section
            // number, so position 0 becomes section 1.
            return PlaceholderFragment.newInstance(position + 1);
        }

        /**
         * The count comes from the activity's own copy of the text array. If that copy grew
         * without the arrays in PlaceholderFragment growing too, newInstance would index past
         * their end for the extra pages.
         */
        @Override
        public int getCount() {
            // One page per text entry.
            return len;
        }

    }
}
