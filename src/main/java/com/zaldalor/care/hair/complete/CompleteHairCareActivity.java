/*
 * Shows a home list of hair-care topics with icons. Tapping a topic swaps the content view, in
 * this same activity, for a list of tips loaded from a string array; the last topic starts a
 * separate activity instead. The field indexlist records which screen is showing, 2 for home and 1
 * for tips, and onBackPressed reads it to go back to the home list or, from home, to ask for a
 * rating or quit. Every rebuild of a screen calls banner, which recreates the banner ad inside the
 * new layout. On a tips screen, tapping a tip copies it with its topic to the clipboard and opens
 * a share chooser.
 */
package com.zaldalor.care.hair.complete;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.Vector;

public class CompleteHairCareActivity extends AppCompatActivity{
    /**
     * Heading of the current tips screen, set by each item method just before it calls list_all.
     * The list_all parameter of the same name shadows this field inside that method and its click
     * listener.
     */
    public String topic = null;
    /**
     * Stays 0 until list() first runs, then holds 2 on the home list and 1 on a tips screen.
     * onBackPressed does nothing for any other value.
     */
    public int indexlist = 0;
    /**
     * Menu item ids passed to menu.add and matched again in onOptionsItemSelected, so the four
     * values must stay distinct.
     */
    private static final int SHARE_MENU_ITEM = 2;
    private static final int HOME_MENU_ITEM = 3;
    private static final int EXIT_MENU_ITEM = 4;
    private static final int RATE_MENU_ITEM = 1;
    private AdView adView;
    public static int list = 1;
    /**
     * Static, so it outlives any one instance of the activity. app_ad shows its dialog only while
     * this is 1 and then increments it, so the dialog appears once per process, even if the
     * activity is recreated.
     */
    public static int applist = 1;
    /**
     * Set in list() before the CustomAdapter is built; getView inflates each row view with it.
     */
    private LayoutInflater mInflater;
    private ListView listView;
    private InterstitialAd interstitial;
    private Vector<RowData> data;
    /**
     * Holds the RowData built most recently in list(); each pass of the loop adds it to data.
     */
    RowData rd;
    /**
     * The order here must match imgid, because a row's index becomes RowData.mId, which getView
     * uses to pick the icon. The order also fixes the click positions: entry i is tapped at
     * position i+1.
     */
    static final String[] title = new String[]{
            "Dandruff",
            "Faster hair growth",
            "Foods for hair",
            "Hair Regrowth",
            "Home made hair packs",
            "Prevent Hair fall",
            "Remedies for hair loss",
            "Silky and shiny hair",
            "Split ends",
            "Grey Hair Coverage",
            "Yoga for Hair"
    };
    /**
     * Parallel to title and must have the same length; getView indexes it with mId, which runs
     * from 0 to title.length-1.
     */
    private Integer[] imgid={
            R.drawable.dandruff,
            R.drawable.fast_hairgrowth,
            R.drawable.foods,
            R.drawable.hair_regrowth,
            R.drawable.hairpacks,
            R.drawable.prevent_hairfall,
            R.drawable.remedies_hairloss,
            R.drawable.shiny_hair,
            R.drawable.split_ends,
            R.drawable.grey_hair,
            R.drawable.yoga
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set, so this comes ahead of
        // super.onCreate and of the setContentView call inside list().
        requestWindowFeature(Window.FEATURE_NO_TITLE); // Hide the window title.
        super.onCreate(savedInstanceState);
        // The dialog is shown before list() sets the layout, and it stays on top of the home
        // screen once that appears.
        app_ad();
        this.list();
    }

    /**
     * Rebuilds the whole home screen on every call: from onCreate, from back on a tips screen and
     * from the Home menu item. Each call sets a fresh layout, banner, row data and adapter, and
     * marks the home state with indexlist 2.
     */
    void list(){
        indexlist = 2;
        setContentView(R.layout.main);
        banner();
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        data = new Vector<RowData>();
        // Gives row i the id i, so title[i] is paired with imgid[i] when the row is drawn.
        for(int i=0;i<title.length;i++){
            try {
                rd = new RowData(i,title[i]);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            data.add(rd);
        }

        // getView inflates R.layout.list itself, so the layout and text ids passed here matter
        // only to the ArrayAdapter superclass.
        CustomAdapter adapter = new CustomAdapter(this, R.layout.list, R.id.title, data);

        listView = findViewById(R.id.list);
        listView.setTextFilterEnabled(true);
        listView.setFastScrollEnabled(true);
        listView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        listView.setFooterDividersEnabled (true);
        // The empty header shifts every adapter row down one position, and the empty footer takes
        // position title.length+1, which is 12.
        listView.addHeaderView (new View(this));
        listView.addFooterView (new View(this));
        // Below API 19, headers and footers must be added before the adapter is set.
        listView.setAdapter(adapter);
        // The divider fades from transparent to an opaque grey in the middle and back to
        // transparent. It is drawn 3 pixels high.
        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0x00000000, 0xff8b8989, 0 } ));
        listView.setDividerHeight(3);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Position 0 is the header view.
                switch(position){
                    // Example: tapping "Dandruff" (title[0]) arrives as position 1 and calls
                    // item1; "Yoga for Hair" (title[10]) arrives as 11 and calls item11. The
                    // header (0) and footer (12) fall to default and do nothing.
                    case 1:
                        item1();
                        break;
                    case 2:
                        item2();
                        break;
                    case 3:
                        item3();
                        break;
                    case 4:
                        item4();
                        break;
                    case 5:
                        item5();
                        break;
                    case 6:
                        item6();
                        break;
                    case 7:
                        item7();
                        break;
                    case 8:
                        item8();
                        break;
                    case 9:
                        item9();
                        break;
                    case 10:
                        item10();
                        break;
                    case 11:
                        item11();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * This must run after setContentView, because it looks up R.id.mainLayout in the current
     * layout. Each call destroys the previous AdView, creates a new one and repoints the adView
     * field at it. The banner is hidden when loading fails and shown once an ad arrives.
     */
    public void banner(){
        // The previous banner belonged to a layout that setContentView has already replaced, so it
        // is destroyed rather than moved into the new layout.
        if(adView!=null){
            adView.destroy();
        }
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adView.setAdSize(AdSize.SMART_BANNER);
        LinearLayout layout = findViewById(R.id.mainLayout);
        layout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int error){
                adView.setVisibility(View.GONE);
            }
        });
    }
    /**
     * item1 to item10 all follow this pattern. They set indexlist to 1 so that back returns home,
     * load that topic's tip array and switch to the main1 layout. They then bind the tips to the
     * new layout's list and let list_all finish the screen. The adapter has to be set before
     * list_all, because list_all reads it back to add the header and footer.
     */
    private void item1() {
        indexlist = 1;
        String[] tips = getResources().getStringArray(R.array.Dandruff);
        setContentView(R.layout.main1);
        ArrayAdapter<String> itemsAdapter =new ArrayAdapter<String>(this,
                R.layout.list_item, tips);
        // This lookup must come after setContentView, since R.id.list is found in the layout just
        // set. Otherwise listView would still point at the home list.
        listView = findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);
        topic = "Dandruff";
        this.list_all(topic);
    }

    private void item2() {
        indexlist = 1;
        String[] tips = getResources().getStringArray(R.array.faster_hair_growth);
        setContentView(R.layout.main1);
        ArrayAdapter<String> itemsAdapter =new ArrayAdapter<String>(this,
                R.layout.list_item, tips);
        listView = findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);
        topic = "Faster Hair Growth";
        this.list_all(topic);
    }
    private void item3() {
        indexlist = 1;
        String[] tips = getResources().getStringArray(R.array.foods_for_hair);
        setContentView(R.layout.main1);
        ArrayAdapter<String> itemsAdapter =new ArrayAdapter<String>(this,
                R.layout.list_item, tips);
        listView = findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);
        topic = "Foods for Hair";
        this.list_all(topic);
    }
    private void item4() {
        indexlist = 1;
        String[] tips = getResources().getStringArray(R.array.hair_regrowth);
        setContentView(R.layout.main1);
        ArrayAdapter<String> itemsAdapter =new ArrayAdapter<String>(this,
                R.layout.list_item, tips);
        listView = findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);
        topic = "Hair Regrowth";
        this.list_all(topic);
    }
    private void item5() {
        indexlist = 1;
        String[] tips = getResources().getStringArray(R.array.homemade_hairpacks);
        setContentView(R.layout.main1);
        ArrayAdapter<String> itemsAdapter =new ArrayAdapter<String>(this,
                R.layout.list_item, tips);
        listView = findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);
        topic = "Home made Hair packs";
        this.list_all(topic);
        // Only this topic and item7 also request a full-screen interstitial, which shows itself as
        // soon as it loads.
        intersads();
    }
    private void item6() {
        indexlist = 1;
        String[] tips = getResources().getStringArray(R.array.hair_fall_control);
        setContentView(R.layout.main1);
        ArrayAdapter<String> itemsAdapter =new ArrayAdapter<String>(this,
                R.layout.list_item, tips);
        listView = findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);
        topic = "Prevent Hair Fall";
        this.list_all(topic);
    }
    private void item7() {
        indexlist = 1;
        String[] tips = getResources().getStringArray(R.array.remedies_hairfall);
        setContentView(R.layout.main1);
        ArrayAdapter<String> itemsAdapter =new ArrayAdapter<String>(this,
                R.layout.list_item, tips);
        listView = findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);
        topic = "Remedies for hair loss";
        this.list_all(topic);
        intersads();
    }
    private void item8() {
        indexlist = 1;
        String[] tips = getResources().getStringArray(R.array.shiny_hair);
        setContentView(R.layout.main1);
        ArrayAdapter<String> itemsAdapter =new ArrayAdapter<String>(this,
                R.layout.list_item, tips);
        listView = findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);
        topic = "Silky and shiny Hair";
        this.list_all(topic);
    }
    private void item9() {
        indexlist = 1;
        String[] tips = getResources().getStringArray(R.array.splitends);
        setContentView(R.layout.main1);
        ArrayAdapter<String> itemsAdapter =new ArrayAdapter<String>(this,
                R.layout.list_item, tips);
        listView = findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);
        topic = "Split Ends";
        this.list_all(topic);
    }
    private void item10() {
        indexlist = 1;
        String[] tips = getResources().getStringArray(R.array.greyhair_coverage);
        setContentView(R.layout.main1);
        ArrayAdapter<String> itemsAdapter =new ArrayAdapter<String>(this,
                R.layout.list_item, tips);
        listView = findViewById(R.id.list);
        listView.setAdapter(itemsAdapter);
        topic = "Grey Hair Coverage";
        this.list_all(topic);
    }
    private void item11() {
        // Leaves indexlist unchanged, so after coming back from the started activity this screen
        // still behaves as the home list.
        Intent i = new Intent(this, Yoga_for_Hair_Loss.class);
        startActivity(i);
    }
    /**
     * Finishes a tips screen that the caller has already built. It needs the main1 layout for
     * R.id.tv and R.id.mainLayout, and it needs listView to already carry the tips adapter. Each
     * call replaces the click listener, so taps on the previous list's rows no longer share
     * anything.
     */
    public void list_all(String topic){
        TextView t= findViewById(R.id.tv);
        t.setBackgroundResource(R.drawable.bg1);
        t.setText(topic);
        banner();
        listView.setTextFilterEnabled(true);
        listView.setFastScrollEnabled(true);
        listView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        listView.setFooterDividersEnabled (true);
        // Below API 19, headers and footers must be added while no adapter is set, so the
        // caller's adapter is taken off and set again around them.
        ListAdapter adapter = listView.getAdapter();
        listView.setAdapter(null);
        listView.addHeaderView (new View(this));
        listView.addFooterView (new View(this));
        listView.setAdapter(adapter);
        listView.setDivider(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0x00000000, 0xff8b8989, 0 } ));
        listView.setDividerHeight(3);
        // Tells the user that tapping a tip shares it, since the rows give no other sign of this.
        Toast.makeText(this,"Click to Share",Toast.LENGTH_SHORT).show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The row view is cast straight to TextView. This holds because the tip rows come
                // from an ArrayAdapter built on R.layout.list_item.
                String tip =(String)((TextView)view).getText();
                // Example: the tip "A" under the topic "Dandruff" becomes "A-Dandruff", both on
                // the clipboard and in the shared text.
                final String sharedText= tip+"-"+topic;
                // Uses the older text-only ClipboardManager, whose setText replaces the current
                // clip with plain text.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(sharedText);

                // Passed as an initial intent below, so the chooser lists it alongside the apps
                // that can handle the send intent.
                final Intent emailIntent = new Intent();
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Extra Text");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");

                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, sharedText);
                intent.setType("text/plain");
                // Wraps the text/plain ACTION_SEND intent so that the user chooses the target app
                // on every share.
                Intent openInChooser = Intent.createChooser(intent, "Share via");
                Intent[] intentArray = new Intent[]{ emailIntent };
                openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                startActivity(openInChooser);
            }
        });
    }
    /**
     * Shows a dialog whose positive button opens a store listing in whatever app handles the https
     * link. "Later" has no listener, so it only dismisses the dialog.
     */
    public void app_ad(){
        if(applist==1){
            AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
            alertbox.setIcon(R.drawable.burn);
            alertbox.setMessage("Its our new design app!");
            alertbox.setTitle("Burn Fat");
            alertbox.setPositiveButton("Download Now. Its Free", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent goToMarket1 = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.fat.burn.fast"));
                    startActivity(goToMarket1);
                }
            });
            alertbox.setNeutralButton("Later", null);
            alertbox.show();
            applist++;
        }
    }
    /**
     * super.onBackPressed is never called, so back does only what these branches do. From a tips
     * screen it rebuilds the home list. From home it shows the rating prompt or ends the process.
     */
    @Override
    public void onBackPressed() {
        if(indexlist==1){
            this.list();
        }
        else if(indexlist==2){
            SharedPreferences pref = this.getSharedPreferences("file", Context.MODE_PRIVATE);
            // Returns "" while the key has never been written, so the prompt keeps appearing until
            // "Rate Now" is tapped at least once.
            String value =  pref.getString("rate","");
            if(!value.equals("clicked")){
                AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
                alertbox.setIcon(android.R.drawable.star_big_on);
                alertbox.setMessage("Please Rate and Review to improve our app");
                alertbox.setTitle("Rate and Review");
                alertbox.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // commit writes the flag synchronously, so it is saved before the store is
                        // opened. From then on, back on the home list ends the process without the
                        // prompt.
                        SharedPreferences.Editor preferences = CompleteHairCareActivity.this.getSharedPreferences("file", MODE_PRIVATE).edit();
                        preferences.putString("rate", "clicked");
                        preferences.commit();
                        // The market: scheme opens this app's own listing in the installed store
                        // app.
                        Intent goToMarket1 = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.zaldalor.care.hair.complete"));
                        startActivity(goToMarket1);
                    }
                });
                alertbox.setNegativeButton("Quit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        System.exit(0);
                    }
                });
                alertbox.show();
            }
            else{
                System.exit(0);
            }
        }
    }
    /**
     * Builds a new InterstitialAd on every call and replaces the previous one in the field. The
     * listener shows the ad whenever the load finishes, which may be after the user has already
     * changed screens.
     */
    private void intersads(){
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                displayInterstitial();
            }
        });
    }
    /**
     * Shows the ad only if the current interstitial has finished loading; otherwise it does
     * nothing.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
    /**
     * All four items use Menu.NONE as their order, so they appear in the order added: Home, Share
     * App, Rate It, Exit.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE,HOME_MENU_ITEM,Menu.NONE,"Home");
        menu.add(Menu.NONE,SHARE_MENU_ITEM,Menu.NONE,"Share App");
        menu.add(Menu.NONE,RATE_MENU_ITEM,Menu.NONE,"Rate It");
        menu.add(Menu.NONE,EXIT_MENU_ITEM,Menu.NONE,"Exit");
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // Shares a fixed recommendation text that carries the app's store link, through a
            // chooser titled "Share App Link".
            case SHARE_MENU_ITEM:
                Intent i=new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT,"Complete Hair Care");
                String sAux="\nLet me recommend you this Hair Care application\n\n";
                sAux=sAux+"https://play.google.com/store/apps/details?id=com.zaldalor.care.hair.complete \n\n";
                i.putExtra(Intent.EXTRA_TEXT,sAux);
                startActivity(Intent.createChooser(i,"Share App Link"));
                break;
            case RATE_MENU_ITEM:
                Intent goToMarket1 = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=com.zaldalor.care.hair.complete"));
                startActivity(goToMarket1);
                break;
            // Rebuilds the home list from any screen and resets indexlist to 2 through list().
            case HOME_MENU_ITEM:{
                this.list();
                break;
            }
            case EXIT_MENU_ITEM:{
                System.exit(0);
                break;
            }
        }
        // Every branch breaks out to here, so the superclass still sees each selected item.
        return super.onOptionsItemSelected(item);
    }
    /**
     * One home row: mId is the index into title and imgid. toString gives text such as "0
     * Dandruff", which ArrayAdapter falls back on wherever it renders or filters items by text.
     */
    private class RowData {
        protected int mId;
        protected String mTitle;

        RowData(int id,String title) {
            mId = id;
            mTitle = title;
        }
        @Override
        public String toString() {
            return mId + " " + mTitle;
        }
    }
    /**
     * Caches the row's title and icon views. Each child lookup runs only on first access, at most
     * once per inflated row view.
     */
    private class ViewHolder{
        private View mRow;
        private TextView title = null;
        private ImageView image=null;
        public ViewHolder(View row){
            mRow=row;
        }
        public TextView getTitle(){
            if(null == title){
                title = mRow.findViewById(R.id.title);
            }
            return title;
        }
        public ImageView getImage(){
            if(null == image){
                image = mRow.findViewById(R.id.img);
            }
            return image;
        }
    }
    private class CustomAdapter extends ArrayAdapter<RowData> {
        public CustomAdapter(Context context, int resource,int textViewResourceId, List<RowData> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        /**
         * Recycles convertView when the list offers one. Otherwise it inflates R.layout.list and
         * stores a new holder in the view's tag. In both cases the holder is read back from the
         * tag. The position counts adapter rows only, so the list's header does not shift it.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            RowData rowData = getItem(position);

            ViewHolder holder = null;

            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder = (ViewHolder) convertView.getTag();
            TextView title = holder.getTitle();
            title.setText(rowData.mTitle);
            ImageView image=holder.getImage();
            // Example: position 2 holds RowData(2, "Foods for hair"), so its icon is imgid[2],
            // R.drawable.foods.
            image.setImageResource(imgid[rowData.mId]);
            return convertView;
        }
    }
    @Override
    public void onDestroy() {
        // Releases the banner that banner() created most recently; earlier ones were destroyed
        // when they were replaced.
        adView.destroy();
        super.onDestroy();
    }
}
