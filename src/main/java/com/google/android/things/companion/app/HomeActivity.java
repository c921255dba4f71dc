/*
 * Main screen with a bottom navigation bar, a navigation drawer and one content area holding one
 * tab screen at a time. onNavigationItemSelected switches the content between a nearby-devices
 * screen and a playground screen with slide animations. Drawer items instead open a web page,
 * MenuItemLauncher or SettingsActivity. The drawer header shows the chosen account's name, email
 * and photo. A device returned by a started activity waits in deviceEntity until the playground
 * tab uses it, and a local "show_apps_tab" receiver lives from onCreate to onDestroy.
 */
package com.google.android.things.companion.app;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.bottomnavigation.BottomNavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.things.companion.R;
import com.google.android.things.companion.app.settings.SettingsActivity;

import java.util.ArrayList;

import unnamed.ActiveAccount;
import unnamed.BaseScreen;
import unnamed.CircleCropTransform;
import unnamed.DeviceEntity;
import unnamed.ContextUtils;
import unnamed.DrawableTransition;
import unnamed.FragmentManager;
import unnamed.HomeBottomNavigationListener;
import unnamed.HomeDrawerOpenClickListener;
import unnamed.ShowAppsTabReceiver;
import unnamed.HomeDrawerTitleUpdater;
import unnamed.HomeWindowInsetsListener;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageRequest;
import unnamed.LocalBroadcaster;
import unnamed.MenuItemLauncher;
import unnamed.NavigationItemSelectedListener;
import unnamed.NavigationViewHolder;
import unnamed.NearbyDevicesFragment;
import unnamed.PlaygroundFragment;
import unnamed.ReadyCheck;
import unnamed.ScaleStrategy;
import unnamed.ToolkitScreenActivity;
import unnamed.WindowInsetsUtils;

public class HomeActivity extends ToolkitScreenActivity
        implements NavigationItemSelectedListener {
    /**
     * Each array is an enter/exit pair for setCustomAnimations, so the devices tab and the
     * playground tab slide in from opposite sides.
     */
    private static final int[] firstTabAnimations;
    private static final int[] secondTabAnimations;

    static
    {
        firstTabAnimations = new int[] {R.anim.slide_in_left, R.anim.slide_out_right};
        secondTabAnimations = new int[] { R.anim.slide_in_right, R.anim.slide_out_left };
    }

    public BottomNavigationView bottomNavigation;
    private ImageView avatarView;
    public DrawerLayout drawerLayout;
    private TextView emailView;
    /**
     * Device set by onActivityResult and waiting for the playground tab. It is cleared once used,
     * so it is handed over only once.
     */
    private DeviceEntity deviceEntity;
    private TextView nameView;
    public View headerView;
    private NavigationViewHolder navigationView;
    public Toolbar toolbar;
    /**
     * Registered in onCreate and unregistered in onDestroy, and the two calls must stay paired
     * over the activity's lifetime.
     */
    private final ShowAppsTabReceiver messageReceiver = new ShowAppsTabReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Only a fresh start adds the devices screen. On recreation the existing content is left
        // to the fragment manager, and adding again would stack a second screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().
                    add(R.id.home_content, new NearbyDevicesFragment()).
                    commit();
        }

        drawerLayout = findViewById(R.id.home_drawer_layout);
        toolbar = findViewById(R.id.toolbar);

        bottomNavigation = findViewById(R.id.home_bottom_navigation);
        bottomNavigation.selectedListener = new HomeBottomNavigationListener(this);

        setSupportActionBar(toolbar);
        getActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationIcon(
                ContextUtils.getDrawable(toolbar.getContext(), R.drawable.ic_menu));
        toolbar.setNavigationContentDescription(R.string.drawer_open);
        toolbar.setNavigationOnClickListener(new HomeDrawerOpenClickListener(this));

        HomeDrawerTitleUpdater statusUpdater = new HomeDrawerTitleUpdater(this);
        // The drawer's listener list is created on first use, then the title updater is appended
        // to it.
        if (drawerLayout.mListeners == null)
            drawerLayout.mListeners = new ArrayList();
        drawerLayout.mListeners.add(statusUpdater);

        navigationView = findViewById(R.id.home_navigation_view);
        navigationView.menu.getItem(0).setChecked(true);

        // The header layout's first child holds the avatar, name and email views looked up next.
        headerView = navigationView.presenter.headerLayout.getChildAt(0);
        avatarView = headerView.findViewById(R.id.header_avatar);
        nameView = headerView.findViewById(R.id.header_display_name);
        emailView = headerView.findViewById(R.id.header_account_name);
        // Drawer selections come back to onNavigationItemSelected, the same method that handles
        // the tab ids.
        navigationView.itemSelectedListener = this;
        WindowInsetsUtils.setOnApplyWindowInsetsListener(navigationView, new HomeWindowInsetsListener(this));

        String activeAccount = ActiveAccount.getChosenAccount(this);
        String displayName = this.
                getSharedPreferences("active_account", Context.MODE_PRIVATE).
                getString("pref_active_account_display_name", "");

        String photoURLString = getSharedPreferences("active_account", Context.MODE_PRIVATE).
                getString("pref_active_account_photo_url", null);
        Uri photoUri = null;
        if (photoURLString != null)
            photoUri = Uri.parse(photoURLString);

        nameView.setText(displayName);
        emailView.setText(activeAccount);
        if (photoUri != null) {
            ImageRequest requestBuilder =
                    ImageLoader.getRetriever(this).
                            get(this).
                            as(Drawable.class).
                            load(photoUri);
            // The circular crop options are built once and shared.
            if (ImageOptions.circleCropOptions == null)
                ImageOptions.circleCropOptions = new ImageOptions().
                        transform(ScaleStrategy.CENTER_OUTSIDE, new CircleCropTransform()).
                        lock();

            // Loads the photo URI as a Drawable, scales it center-outside with a circle crop, and
            // cross-fades it into avatarView.
            requestBuilder.apply(ImageOptions.circleCropOptions).transition(DrawableTransition.withCrossFade()).into(avatarView);
        }

        LocalBroadcaster.getInstance(this).registerReceiver(messageReceiver, new IntentFilter("show_apps_tab"));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcaster.getInstance(this).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 answered with result 102 carries a device. It is kept in deviceEntity
        // for onNavigationItemSelected, and R.id.home_navigation_messages is the id that method
        // maps to the playground tab.
        if ((requestCode == 101) && (resultCode == 102))
        {
            deviceEntity = data.getParcelableExtra("KEY_DEVICE_ENTITY");
            bottomNavigation.setSelectedItemId(R.id.home_navigation_messages);
        }
    }

    @Override
    public final String getScreenName()
    {
        return "devices_list";
    }

    @Override
    public void onBackPressed() {
        // When the drawer at the start edge is open, back only closes it.
        View drawerView = drawerLayout.findDrawerWithGravity(GravityCompat.START);
        boolean isOpen;
        // With no drawer on the start edge, the drawer counts as closed.
        if (drawerView != null)
        {
            isOpen = drawerLayout.isDrawerOpen(drawerView);
        }
        else {
            isOpen = false;
        }

        if (isOpen) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else {
            // The current screen may consume the back press itself.
            FragmentManager fragmentManager = getSupportFragmentManager();
            BaseScreen baseScreen = fragmentManager.findFragmentById(R.id.home_content);
            boolean handled;
            // Only a screen that implements ReadyCheck can take the back press. When isReady
            // returns true the press stops here; otherwise the activity's default back handling
            // runs.
            if (!(baseScreen instanceof ReadyCheck)) {
                handled = false;
            } else {
                handled = ((ReadyCheck)baseScreen).isReady();
            }

            if (!handled)
                super.onBackPressed();
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem)
    {
        BaseScreen baseScreen = null;
        int[] animations = null;
        // Tab ids create a screen and pick its animation pair. Any other id leaves baseScreen null
        // and is handled as a drawer action below.
        if (menuItem.getItemId() == R.id.home_navigation_devices) {
            baseScreen = new NearbyDevicesFragment();
            animations = HomeActivity.firstTabAnimations;
        } else if (menuItem.getItemId() == R.id.home_navigation_messages) {
            if (deviceEntity != null) {
                baseScreen = PlaygroundFragment.newInstance(deviceEntity);
                // Clearing deviceEntity means a later tap on this tab builds a plain
                // PlaygroundFragment without the device.
                deviceEntity = null;
            }
            else {
                baseScreen = new PlaygroundFragment();
            }

            animations = HomeActivity.secondTabAnimations;
        }

        if (baseScreen != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            BaseScreen currentScreen = fragmentManager.findFragmentById(R.id.home_content);
            // A tab whose screen class is already showing is not replaced, which avoids a reload.
            // animations is non-null here because both branches that create a screen set it.
            if ((currentScreen == null) || (!baseScreen.getClass().equals(currentScreen.getClass()))) {
                // replace swaps out the current screen, so home_content holds one tab screen. The
                // first array element animates the entering screen and the second the leaving one.
                fragmentManager.beginTransaction().
                        setCustomAnimations(animations[0], animations[1]).
                        replace(R.id.home_content, baseScreen).
                        commit();
            }
        }
        else {
            if (menuItem.getItemId() == R.id.drawer_codelabs) {
                // Opens the web page parsed here with a VIEW intent.
                Uri uri = Uri.parse("https://codelabs.developers.google.com/?cat=Android+Things");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                startActivity(intent);
            }
            else if (menuItem.getItemId() == R.id.drawer_licenses) {
                MenuItemLauncher.launch(this);
            }
            else if (menuItem.getItemId() == R.id.drawer_settings) {
                Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivity(intent);
            }

            // Every non-tab item closes the start drawer, including an id that matches none of the
            // three branches.
            drawerLayout.closeDrawer(GravityCompat.START);
        }

        // true is returned for every item, whichever branch ran.
        return true;
    }
}
