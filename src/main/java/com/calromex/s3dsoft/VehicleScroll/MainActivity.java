package com.calromex.s3dsoft.VehicleScroll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Menu;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Config;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.Utils.NotificationUtils;
import com.calromex.s3dsoft.activity.HomePage;
import com.calromex.s3dsoft.activity.MenuHomePage;
import com.calromex.s3dsoft.activity.ToolsPage;
import com.calromex.s3dsoft.fragments.FragmentProfile;
import com.calromex.s3dsoft.fragments.VehicleListFragment;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.ui.adapters.ViewPagerAdapter;

/**
 * The main screen: the home, tools, vehicles and profile tabs under a bottom navigation. The tools
 * tab is left out when the stored ToolsShow_Hide says so, and the later tabs move up by one.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * True while this screen is paused behind another one.
     */
    public static boolean isPause;
    private ViewPager mPager;
    private BottomNavigationView navigation;

    /**
     * A push that arrives while the app is open away from the chat is shown as the notification that
     * it would be in the background; an ASKM one opens that shop's chat through HomePage.
     */
    private final BroadcastReceiver mPushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Tapping clears the task and starts HomePage afresh.
            Intent resultIntent = new Intent(getApplicationContext(), HomePage.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            resultIntent.putExtra("message", intent.getStringExtra("message"));
            resultIntent.putExtra("title", intent.getStringExtra("title"));
            resultIntent.putExtra("images", intent.getStringExtra("images"));
            resultIntent.putExtra("background", false);
            // The push's type travels under "notificationload".
            resultIntent.putExtra("notificationload", intent.getStringExtra("type"));
            new NotificationUtils(getApplicationContext()).showNotificationMessage(intent.getStringExtra("title"),
                    intent.getStringExtra("message"), resultIntent, intent.getStringExtra("images"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__dashboard);
        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.inflateMenu(R.menu.navigationtool);
        // The selected-state icons are used only together with a custom bar color.
        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            navigation.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
            /***** Sub Menu Item Style change ****/
            navigation.getMenu().getItem(0).setIcon(R.drawable.ic_home_selected);
            navigation.getMenu().getItem(1).setIcon(R.drawable.ic_tools_selected);
            navigation.getMenu().getItem(2).setIcon(R.drawable.ic_vehicle_selected);
            navigation.getMenu().getItem(3).setIcon(R.drawable.ic_profile_selected);
        }
        PreferenceManager mPrefsMgr = PreferenceManager.getInstance();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new MenuHomePage(), mPrefsMgr.getString("Home", " "));
        // Removing the menu item keeps menu positions equal to adapter pages. Without tools, 0 is
        // home, 1 vehicles and 2 profile.
        if (LoginDetails.isToolsShow()) {
            adapter.addFrag(new ToolsPage(), mPrefsMgr.getString("Tools", " "));
        } else {
            navigation.getMenu().removeItem(R.id.navigation_tools);
        }
        adapter.addFrag(new VehicleListFragment(), mPrefsMgr.getString("Vehicles", " "));
        adapter.addFrag(new FragmentProfile(), mPrefsMgr.getString("Profile", " "));
        // Titles are set by position, which relies on the menu and the adapter holding the same
        // tabs in the same order.
        for (int i = 0; i < adapter.getCount(); i++) {
            navigation.getMenu().getItem(i).setTitle(adapter.getPageTitle(i));
        }
        mPager = (ViewPager) findViewById(R.id.main_pager);
        mPager.setAdapter(adapter);
        navigation.setOnNavigationItemSelectedListener(item -> {
            Menu menu = navigation.getMenu();
            // An item's position in the menu is its page index.
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i) == item) {
                    // Recorded like the other screens' tab buttons do; a tab created by this
                    // selection sets itself up in onResume when it is the recorded tab.
                    Constants.DynamicTabPos = i;
                    mPager.setCurrentItem(i);
                }
            }
            return true;
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom navigation in step when the pages are swiped.
                navigation.getMenu().getItem(position).setChecked(true);
            }
        });
        // Registered for the activity's whole life, so pushes are still received while this screen
        // is paused behind another one.
        LocalBroadcastManager.getInstance(this).registerReceiver(mPushReceiver, new IntentFilter(Config.PUSH_NOTIFICATION));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mPushReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // A screen that sent the user here may ask for a tab: 0 home, 1 tools, 2 vehicles, 3 profile.
        if (Constants.Dynamic_Tabclick) {
            // Cleared before switching, so later resumes keep the tab the user chose.
            Constants.Dynamic_Tabclick = false;
            mPager.setCurrentItem(Constants.DynamicTabPos);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set after super, so isPause turns true only once the pause has been handled.
        isPause = true;
    }
}
