/*
 * Hosts the dashboard screen, which holds a sliding side menu, a toolbar with a custom font, a
 * banner ad and one fragment container. Every touch goes through the side menu. Each menu listener
 * in this package calls back into this activity to close the menu and swap the fragment in the
 * container. The login flag is read from default shared preferences at creation and shown on the
 * menu's login item again on each resume. The back key closes an open menu, or pops the fragment
 * stack, or needs a second press within two seconds to exit.
 */
package com.selretix.sdarcastrology.dashboard;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.selretix.sdarcastrology.R;
import com.selretix.sdarcastrology.database.MyUpasanaStore;
import com.selretix.sdarcastrology.database.LikeStore;
import com.selretix.sdarcastrology.database.UserStore;
import com.selretix.sdarcastrology.dashboard.disclaimer.DisclaimerFragment;
import com.selretix.sdarcastrology.dashboard.home.HomeFragment;
import com.selretix.sdarcastrology.dashboard.privacypolicy.PrivacyPolicyFragment;
import com.selretix.sdarcastrology.helpers.residemenu.ResideMenu;
import com.selretix.sdarcastrology.helpers.residemenu.ResideMenuItem;

public class DashboardActivity extends AppCompatActivity {
    /**
     * Static, so it can be reached without an activity reference; each onCreate replaces it with a
     * new non-cancelable dialog bound to this activity.
     */
    public static ProgressDialog progressDialog;
    /**
     * Mirrors the LOGIN_STATUS preference ("1" is true, "0" is false); LoginClickListener sets it
     * false on logout, and updateLoginMenuItem reads it.
     */
    public static boolean loggedIn;
    public static boolean fromLogin;
    /**
     * Set to the newest activity in onCreate and returned by getInstance; nothing here clears it.
     */
    private static DashboardActivity instance;

    /**
     * Created in initDataStores; LoginClickListener opens, clears and closes all three on logout.
     */
    UserStore userStore;
    LikeStore likeStore;
    MyUpasanaStore myUpasanaStore;

    /**
     * Static so the click listeners can close the menu without an activity reference; it must
     * exist before any touch arrives, because dispatchTouchEvent forwards to it.
     */
    public static ResideMenu sideMenu;

    private ResideMenuItem homeItem;
    /**
     * Package-private so LoginClickListener can change its title and icon on logout.
     */
    ResideMenuItem loginItem;
    private ResideMenuItem contactItem;
    private ResideMenuItem aboutItem;
    private ResideMenuItem appsItem;
    private ResideMenuItem rateItem;
    private ResideMenuItem syncItem;

    private TextView toolbarTitle;

    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;

    private Menu menu;
    /**
     * Package-private so BannerAdListener can make it visible.
     */
    AdView bannerAd;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Created once in initFragments and reused each time the options menu opens these pages.
     */
    private DisclaimerFragment disclaimerFragment;
    private PrivacyPolicyFragment privacyPolicyFragment;

    /**
     * True for two seconds after a first back press on an empty back stack; ResetBackPressRunnable
     * clears it.
     */
    boolean backPressed = false;

    public static ResideMenu getSideMenu() {
        return sideMenu;
    }

    public static DashboardActivity getInstance() {
        return instance;
    }

    /**
     * Store a tab layout and a view pager handed in by the caller.
     */
    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        instance = this;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pads the root view at the bottom by the system navigation bar height on Lollipop and
            // later; older versions get no padding.
            int height = getNavigationBarHeight();
            findViewById(R.id.rlDashboardFullView).setPadding(0,0,0,height);
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(DashboardActivity.this,R.drawable.custom_progress_bar));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        // getPreference returns "0" for a missing key, so a first launch counts as logged out; any
        // value other than "0" or "1" leaves loggedIn at its previous static value.
        if(getPreference("LOGIN_STATUS").equals("0"))
            loggedIn = false;
        else if(getPreference("LOGIN_STATUS").equals("1"))
            loggedIn = true;

        // Stores and fragments are created before the menu so its listeners can use them;
        // setupSideMenu calls updateLoginMenuItem, which needs loggedIn to be set above.
        initDataStores();
        initFragments();

        setupSideMenu();
        setupToolbar();

        // showHomeFragment empties the back stack and puts HomeFragment in the container without
        // adding it to the stack.
        showHomeFragment();

        bannerAd = (AdView) findViewById(R.id.adViewDashboardBanner);
        // Kept invisible until BannerAdListener.onAdLoaded shows it, so no empty ad slot appears;
        // bringToFront draws it above the sibling views.
        bannerAd.setVisibility(View.INVISIBLE);
        bannerAd.bringToFront();
        // The request registers the device id read from a string resource as a test device.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getResources().getString(R.string.admob_test_device_id))
                .build();
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new BannerAdListener(DashboardActivity.this));
    }

    private void initDataStores(){
        myUpasanaStore = new MyUpasanaStore(this);
        likeStore = new LikeStore(this);
        userStore = new UserStore(this);
    }

    private void initFragments(){
        disclaimerFragment = new DisclaimerFragment();
        privacyPolicyFragment = new PrivacyPolicyFragment();
    }

    /**
     * Looks up the platform dimension navigation_bar_height by name; getIdentifier returns 0 when
     * no such resource exists, and the height is then 0.
     */
    private int getNavigationBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;

    }

    /**
     * Loads the default shared preferences on first use; a missing key yields "0".
     */
    public String getPreference(String key){
        if(preferences == null)
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
        return preferences.getString(key,"0");
    }

    public void setupToolbar(){
        // Set the support action bar
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        toolbarTitle = ((TextView)findViewById(R.id.tvToolbarTitle));
        // Get the custom font from the assets folder.
        Typeface type2 = Typeface.createFromAsset(getAssets(),"Chantelli_Antiqua.ttf");
        // Assign the typeface to the view object.
        toolbarTitle.setTypeface(type2);

        // The home button becomes the side menu toggle with a drawer icon tinted white; the
        // default title is hidden, and toolbarTitle is a separate view.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        Drawable icon = ContextCompat.getDrawable(this,R.drawable.ic_drawer);
        icon.setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(icon);

    }

    /**
     * Creates the editor on first use, reloading preferences even if getPreference already loaded
     * them; apply writes asynchronously.
     */
    public void setPreference(String key, String value){
        if(preferences == null || preferencesEditor == null)
        {
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            preferencesEditor = preferences.edit();
        }
        preferencesEditor.putString(key,value);
        preferencesEditor.apply();
    }

    public void showHomeFragment(){
        // Popping inclusively with a null name empties the whole back stack; HomeFragment then
        // replaces the container without joining the stack, so a back press from Home goes to the
        // exit check.
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, new HomeFragment())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
    }

    /**
     * Hands every touch event to the side menu and returns its result; super.dispatchTouchEvent is
     * not called here, so delivery to other views depends on the side menu.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return sideMenu.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // The order matters: an open menu is closed first, otherwise one fragment is popped, and
        // the double-press exit applies only when the back stack is empty.
        if (sideMenu.isOpened())
            sideMenu.closeMenu();
        else if(getFragmentManager().getBackStackEntryCount() > 0)
            getFragmentManager().popBackStack();
        else
        {
            // Example: a press at 0 s sets backPressed and shows the Snackbar; a press at 1.5 s
            // exits, while a press at 2.5 s finds the flag reset and starts over.
            if(backPressed)
            {
                super.onBackPressed();
                finish();
                System.exit(0);
            }
            else
            {
                backPressed = true;
                Snackbar.make(getWindow().findViewById(android.R.id.content), "Please click BACK again to exit", Snackbar.LENGTH_LONG).show();
                new Handler().postDelayed(new ResetBackPressRunnable(DashboardActivity.this), 2000);
            }
        }
    }

    private void setupSideMenu(){
        sideMenu = new ResideMenu(this);
        sideMenu.setBackground(R.drawable.residemenu_bg);
        sideMenu.attachToActivity(this);
        sideMenu.setMenuListener(new SideMenuListener(DashboardActivity.this));
        sideMenu.setScaleValue(0.6f);

        // Each item gets its own listener holding this activity, and all seven items are added
        // with the same second argument, 0.
        homeItem = new ResideMenuItem(this, R.drawable.ic_menu_home,getResources().getString(R.string.menu_home));
        homeItem.setOnClickListener(new HomeClickListener(DashboardActivity.this));
        sideMenu.addMenuItem(homeItem, 0);

        // The title and icon are set from loggedIn here, before the item is added, and set again
        // in each onResume.
        loginItem = new ResideMenuItem(this, R.drawable.ic_menu_login,getResources().getString(R.string.menu_login));
        updateLoginMenuItem();
        loginItem.setOnClickListener(new LoginClickListener(DashboardActivity.this));
        sideMenu.addMenuItem(loginItem, 0);

        aboutItem = new ResideMenuItem(this, R.drawable.ic_menu_about_us,getResources().getString(R.string.menu_about_us));
        aboutItem.setOnClickListener(new AboutClickListener(DashboardActivity.this));
        sideMenu.addMenuItem(aboutItem, 0);

        contactItem = new ResideMenuItem(this, R.drawable.ic_menu_contact_us,getResources().getString(R.string.menu_contact_us));
        contactItem.setOnClickListener(new ContactClickListener(DashboardActivity.this));
        sideMenu.addMenuItem(contactItem, 0);

        appsItem = new ResideMenuItem(this, R.drawable.ic_menu_our_apps,getResources().getString(R.string.menu_our_apps));
        appsItem.setOnClickListener(new OurAppsClickListener(DashboardActivity.this));
        sideMenu.addMenuItem(appsItem, 0);

        rateItem = new ResideMenuItem(this, R.drawable.ic_menu_rate_us,getResources().getString(R.string.menu_rate_us));
        rateItem.setOnClickListener(new RateClickListener(DashboardActivity.this));
        sideMenu.addMenuItem(rateItem, 0);

        syncItem = new ResideMenuItem(this, R.drawable.ic_menu_sync,getResources().getString(R.string.menu_sync));
        syncItem.setOnClickListener(new SyncClickListener(DashboardActivity.this));
        sideMenu.addMenuItem(syncItem, 0);

        sideMenu.setSwipeDirectionDisable(1);
    }

    /**
     * Shows the logout title and icon when loggedIn is true and the login ones otherwise; it runs
     * at menu setup and on every resume.
     */
    private void updateLoginMenuItem(){
        if(loggedIn) {
            loginItem.setTitle(getResources().getString(R.string.menu_logout));
            loginItem.setIcon(R.drawable.ic_menu_logout);
        }
        else {
            loginItem.setTitle(getResources().getString(R.string.menu_login));
            loginItem.setIcon(R.drawable.ic_menu_login);
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.dashboard, menu);
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls through to the super call, so the return value always comes from
        // AppCompatActivity.
        switch (item.getItemId()){
            // The toolbar's home button toggles the side menu.
            case android.R.id.home:
                if(sideMenu.isOpened())
                    sideMenu.closeMenu();
                else
                    sideMenu.openMenu(0);
                break;

            case R.id.menuDashboardShareApp:
                shareApp();
                break;

            case R.id.menuDashboardPrivacyPolicy:
                // The isVisible check skips the replace when the same reused page is already
                // showing, so the page is not committed twice.
                if(privacyPolicyFragment == null || !privacyPolicyFragment.isVisible())
                    replaceFragment(privacyPolicyFragment);
                break;

            case R.id.menuDashboardDisclaimer:
                if(disclaimerFragment == null || !disclaimerFragment.isVisible())
                    replaceFragment(disclaimerFragment);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login item then matches loggedIn as it stands whenever the activity returns to the
        // foreground, such as after the authentication screen.
        updateLoginMenuItem();
    }

    /**
     * Opens the system chooser with a plain-text share message that carries a store link.
     */
    private void shareApp(){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Horoscope and Kundali Guidance by NSI");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey, let me recommend you this Astrology and Horoscope app from Northwind Star Institute, available on play store! The app provides daily/weekly/monthly Horoscopes, Shiv likhit Choghadiya, Daily Rahukaal, and many other features providing astrological guidance. To download app, click on link below- \n\nhttps://play.google.com/store/apps/details?id=com.selretix.sdarcastrology");
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "Share App via"));
    }

    /**
     * Closes the menu, empties the back stack, then commits the fragment as the only back-stack
     * entry. Example: Home, then About, then Contact; the About entry is popped first, so back
     * from Contact shows Home, not About.
     */
    void replaceFragment(Fragment fragment) {
        sideMenu.closeMenu();
        getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Tries the market URI first and falls back to the web store page; a toast appears only when
     * neither intent has a handler.
     */
    final void openAppStore(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.selretix.sdarcastrology"));
        boolean marketFound = tryStartActivity(intent);

        if (!marketFound)
        {
            Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.selretix.sdarcastrology");
            intent = new Intent(Intent.ACTION_VIEW, webpage);

            marketFound = tryStartActivity(intent);
            if (!marketFound)
                Toast.makeText(DashboardActivity.this, "Could not open Google Play Store, please install the app!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when startActivity returns normally; only ActivityNotFoundException is caught,
     * so any other exception still propagates.
     */
    private boolean tryStartActivity(Intent intent){
        boolean value;
        try
        {
            startActivity(intent);
            value = true;
        }
        catch (ActivityNotFoundException e)
        {
            value = false; // not found
        }

        return value;
    }

}
