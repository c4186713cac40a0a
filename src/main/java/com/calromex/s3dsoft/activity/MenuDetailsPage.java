/*
 * Hosts a single fragment in R.id.menu_details_container, chosen from the Constants.ACTIVITY
 * extra. A switch maps the eleven codes 2 to 8, 10, 11, 13 and 15 to their screens.
 */
package com.calromex.s3dsoft.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.calromex.s3dsoft.Chat_Function.Ask_My_Mechanic;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.fragments.Add_Appointment_Fragment;
import com.calromex.s3dsoft.fragments.AppoinmentFragment;
import com.calromex.s3dsoft.fragments.Current_offers;
import com.calromex.s3dsoft.fragments.Faq_Group_Category;
import com.calromex.s3dsoft.fragments.Office_Hours_Fragment;
import com.calromex.s3dsoft.fragments.RatingView;
import com.calromex.s3dsoft.fragments.ReCalls_View;
import com.calromex.s3dsoft.fragments.Services_Jobs_Packages;
import com.calromex.s3dsoft.fragments.View_Appointment;

/**
 * Shows one screen, chosen by the int under Constants.ACTIVITY. The screens find the filter icon
 * (R.id.filters) in this page and show it when they use it.
 */
public class MenuDetailsPage extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_details_page);
        // On recreation the fragment manager restores the fragment that is already shown.
        // Replacing it again would reset that screen, so this runs only on a fresh start.
        if (savedInstanceState == null) {
            // A missing ACTIVITY key reads as 0, which reaches the default branch and throws.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.menu_details_container, screen(getIntent().getExtras().getInt(Constants.ACTIVITY)))
                    .commit();
        }
    }

    /**
     * Returns a new fragment on each call. Codes such as 1, 9, 12 and 14 have no screen and throw
     * IllegalArgumentException.
     */
    private static Fragment screen(int activity) {
        switch (activity) {
            case 2:
                return new Vehiclevishuals();
            case 3:
                return new ReCalls_View();
            case 4:
                return new Current_offers();
            case 5:
                return new Office_Hours_Fragment();
            case 6:
                return new Ask_My_Mechanic();
            case 7:
                return new Faq_Group_Category();
            case 8:
                return new AppoinmentFragment();
            case 10:
                return new Add_Appointment_Fragment();
            case 11:
                return new Services_Jobs_Packages();
            case 13:
                return new View_Appointment();
            case 15:
                return new RatingView();
            default:
                throw new IllegalArgumentException("No screen " + activity);
        }
    }
}
