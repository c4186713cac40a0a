package com.calromex.s3dsoft.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.new_.helper.LoginDetails;

/**
 * Bottom-navigation dashboard. The menu is inflated in code rather than from the layout.
 */
public class New_Dashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new__dashboard);
        BottomNavigationView navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.inflateMenu(R.menu.navigationtool);
        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            navigation.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
            /***** Sub Menu Item Style change ****/
            navigation.getMenu().getItem(0).setIcon(R.drawable.ic_home_selected);
            navigation.getMenu().getItem(1).setIcon(R.drawable.ic_tools_selected);
            navigation.getMenu().getItem(2).setIcon(R.drawable.ic_vehicle_selected);
            navigation.getMenu().getItem(3).setIcon(R.drawable.ic_profile_selected);
        }
    }
}
