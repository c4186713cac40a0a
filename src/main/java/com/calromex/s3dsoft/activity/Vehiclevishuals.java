/*
 * A fragment that asks a presenter for the vehicle visuals videos and lists the top-level system
 * videos in a RecyclerView. It also keeps a flattened list of systems, part videos and defect
 * videos, and filters that list by title as the user types. onCreateView must run first so that
 * mView exists. Variableinit then builds the views and calls the presenter, which replies through
 * VehicleVisualsResult or Error. The search listener and onMethodCallback share mShowingClone,
 * which tells the click handler whether a position indexes videoList or videoListClone before it
 * opens VideoParentChildActivity with that entry's details.
 */
package com.calromex.s3dsoft.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Interface_Onclick.Vehicle_Visuals_Onclick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Response_Model.VehicleVisualsVideo_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.adapters.VisualVideoListAdapter;
import com.calromex.s3dsoft.models.VehicleVideoList;
import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.presenters.GetVehicleVisualsVideoPresenter;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.views.IViews;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Acts as the presenter's view callback and as the click callback handed to each
 * VisualVideoListAdapter it creates.
 */
public class Vehiclevishuals extends Fragment implements IViews.VehicleVisuals, Vehicle_Visuals_Onclick {
    private PreferenceManager mPrefsMgr;
    /**
     * Holds the latest response passed to videosResult; the shown code only assigns it.
     */
    VehicleVisualsVideo_Response mClonedResult;
    /**
     * Every system, then each of its part videos, then each part's defect videos, appended
     * depth-first in videosResult; the search filter scans this list.
     */
    ArrayList<VehicleVideoList> mFullVideos = new ArrayList<>();
    private SearchView mSearchviewstore;
    private TextView norec;
    /**
     * Only the top-level systems; it is null until the first result arrives and is replaced on
     * each result.
     */
    private ArrayList<VehicleVideoList> videoList;
    /**
     * Reused filter output: it is cleared and refilled on every non-empty query change.
     */
    private ArrayList<VehicleVideoList> videoListClone = new ArrayList<>();
    /**
     * True while the adapter shows videoListClone, false while it shows videoList.
     */
    private boolean mShowingClone;
    RecyclerView listView;
    private KProgressHUD mProgress;
    IPresenters.IVehicleVisualsPresenter presenter;
    View mView;
    String mdata;
    /**
     * brand, website and lang are copied from a non-empty response in videosResult; being static,
     * they are shared by all instances and outlive the fragment.
     */
    public static String brand, lang, website, driver;
    /**
     * Set on a click to the same list object the clicked position indexes into, as a reference and
     * not a copy.
     */
    public static ArrayList<VehicleVideoList> videoListClass = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fragment lifecycle runs onActivityCreated after onCreateView, so mView is already
        // inflated when Variableinit reads it.
        Variableinit();
    }

    //Variable Initialization
    private void Variableinit() {
        mPrefsMgr = PreferenceManager.getInstance();
        // Records tab position 1 in the shared Constants; the bottom bar handlers overwrite it
        // with 0, 2 or 3.
        Constants.Dynamic_Tabclick = true;
        Constants.DynamicTabPos = 1;
        final View view = getView();
        // findFocus returns null when nothing in this hierarchy holds focus, so the keyboard is
        // hidden only when a focused view exists.
        View v1 = view.findFocus();
        if (v1 != null) {
            InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.hideSoftInputFromWindow(v1.getWindowToken(), 0);
        }
        // Cancellable, so the user can dismiss the spinner before the presenter replies.
        mProgress = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        listView = mView.findViewById(R.id.llv_offer);
        listView.setHasFixedSize(true);
        // Keeps up to 20 off-screen item views bound, so short scrolls back do not rebind them.
        listView.setItemViewCacheSize(20);
        listView.setDrawingCacheEnabled(true);
        listView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager linlaHeaderManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(linlaHeaderManager);
        mSearchviewstore = mView.findViewById(R.id.searcheditfn);
        // Making the search view non-focusable and clearing focus keeps the keyboard from opening
        // when the screen appears.
        mSearchviewstore.setFocusable(false);
        mSearchviewstore.clearFocus();
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //The below code is to change the search text box color.
        int searchPlateId = mSearchviewstore.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlateView = mSearchviewstore.findViewById(searchPlateId);
        if (searchPlateView != null) {
            searchPlateView.setBackgroundColor(Color.TRANSPARENT);
            int searchTextId = searchPlateView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            final Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "fonts/PTC55F.ttf");
            TextView searchTextView = (TextView) searchPlateView.findViewById(searchTextId);
            ViewGroup.LayoutParams params = searchTextView.getLayoutParams();
            // Layout params are in pixels, so 80 is raw pixels and not density-scaled.
            params.height = 80;
            searchTextView.setLayoutParams(params);
            try {
                // Sets TextView's private cursor drawable field by reflection; if the field is
                // missing or inaccessible, the exception is swallowed and the default cursor
                // stays.
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(searchTextView, R.drawable.cursorcolor);
            } catch (Exception e) {
            }
            searchTextView.setTypeface(tf);
            if (searchTextView != null) {
                searchTextView.setTextColor(Color.parseColor("#333333"));
                searchTextView.setHintTextColor(Color.parseColor("#585858"));
                searchTextView.setTextSize(13);
                searchTextView.setHeight(100);
            }
        }
        norec = mView.findViewById(R.id.txt_no_records_found);
        // Text comes from preferences, falling back to a single space when the key is absent.
        norec.setText(mPrefsMgr.getString("no_data", " "));
        showProcess();
        mProgress.show();
        // The presenter receives this fragment as its view, so getVehicleVideos answers through
        // VehicleVisualsResult or Error.
        presenter = new GetVehicleVisualsVideoPresenter(this);
        presenter.getVehicleVideos(getActivity());
        mSearchviewstore.setQueryHint(mPrefsMgr.getString("Search", " "));
        mSearchviewstore.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Filtering is local but still requires connectivity; offline, only a toast is
                // shown and the current adapter stays.
                if (CommonCheck.isNetworkAvailable(getActivity())) {
                    if (!TextUtils.isEmpty(query)) {
                        // The query is trimmed and both sides are lowercased, so " Brake " matches
                        // a title such as "Front Brake Pads".
                        mdata = query.trim();
                        videoListClone.clear();
                        // Scans mFullVideos rather than videoList, so part and defect videos can
                        // appear in results even though the unfiltered list shows only systems;
                        // before any result arrives there are no matches.
                        for (int i = 0; i < mFullVideos.size(); i++) {
                            if (mFullVideos.get(i).getTitle().toLowerCase().contains(mdata.toLowerCase())) {
                                videoListClone.add(mFullVideos.get(i));
                            }
                        }
                        // A fresh adapter is built on every keystroke, and positions then index
                        // videoListClone.
                        listView.setAdapter(new VisualVideoListAdapter(getActivity(), videoListClone, Vehiclevishuals.this));
                        mShowingClone = true;
                    } else {
                        // Clearing the query restores the systems-only list and resets the flag so
                        // clicks read videoList again.
                        videoListClone.clear();
                        listView.setAdapter(new VisualVideoListAdapter(getActivity(), videoList, Vehiclevishuals.this));
                        mShowingClone = false;
                    }
                } else {
                    Show_Toast(mPrefsMgr.getString("verifyint", " "));
                }
                // Returning true marks the text change as handled.
                return true;
            }
        });
        Load_Bottom_View();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in mView, because Variableinit and Load_Bottom_View look up
        // every child through it.
        mView = inflater.inflate(R.layout.activity_vehiclevishuals, container, false);
        return mView;
    }

    //Loading Bottom View
    private void Load_Bottom_View() {
        LinearLayout status_layout = mView.findViewById(R.id.layout_top);
        final ImageView Img_home = mView.findViewById(R.id.home);
        final ImageView Img_tools = mView.findViewById(R.id.tools);
        final ImageView Img_vehicle = mView.findViewById(R.id.vehicle);
        final ImageView Img_profile = mView.findViewById(R.id.profile);
        // Only the tools icon gets the highlight colour, and the other three get the tab text
        // colour; Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        Img_home.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        Img_tools.setColorFilter(Color.parseColor(LoginDetails.getTapHighLightedColor()), PorterDuff.Mode.SRC_IN);
        Img_vehicle.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        Img_profile.setColorFilter(Color.parseColor(LoginDetails.getTabTextColor()), PorterDuff.Mode.SRC_IN);
        // An empty status bar colour falls back to 0, which is fully transparent.
        if (!TextUtils.isEmpty(LoginDetails.getStatusBarBGColor())) {
            status_layout.setBackgroundColor(Color.parseColor(LoginDetails.getStatusBarBGColor()));
        } else {
            status_layout.setBackgroundColor(0);
        }
        // Home, profile and vehicle each store their tab position (0, 3 and 2) in Constants before
        // starting MainActivity.
        Img_home.setOnClickListener(v -> {
            Constants.Dynamic_Tabclick = true;
            Constants.DynamicTabPos = 0;
            Vehiclevishuals obj = new Vehiclevishuals();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().getSupportFragmentManager().beginTransaction().remove(obj).commit();
        });
        Img_profile.setOnClickListener(v -> {
            Constants.Dynamic_Tabclick = true;
            Constants.DynamicTabPos = 3;
            Vehiclevishuals obj = new Vehiclevishuals();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().getSupportFragmentManager().beginTransaction().remove(obj).commit();
        });
        Img_vehicle.setOnClickListener(v -> {
            Constants.Dynamic_Tabclick = true;
            Constants.DynamicTabPos = 2;
            Vehiclevishuals obj = new Vehiclevishuals();
            startActivity(new Intent(getActivity(), MainActivity.class));
            getActivity().getSupportFragmentManager().beginTransaction().remove(obj).commit();
        });
        // Tools changes no tab state; it only finishes the hosting activity.
        Img_tools.setOnClickListener(v -> {
            getActivity().finish();
        });
    }

    @Override
    public void VehicleVisualsResult(int taskType, Object result) {
        // Task type 26 carries the videos response; any other type only hides the spinner.
        switch (taskType) {
            case 26:
                videosResult((VehicleVisualsVideo_Response) result);
                break;
            default:
                hideProcess();
                break;
        }
    }

    @Override
    public void Error(int taskType, String error) {
        // Hides the spinner first so a failed request does not leave it spinning, then toasts the
        // raw error text.
        hideProcess();
        Show_Toast(error);
    }

    @Override
    public void showToast(String message) {
        // Goes through AppUtils, while Error and the offline search path use Show_Toast instead.
        AppUtils.showToast(getActivity(), message, true);
    }

    @Override
    public void showProcess() {
        // Does nothing until Variableinit has created mProgress.
        if (mProgress != null) {
            mProgress.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void hideProcess() {
        if (mProgress != null) {
            mProgress.dismiss();
        }
    }

    //Shows a short toast message.
    public void Show_Toast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    //Builds the video lists from the response.
    private void videosResult(VehicleVisualsVideo_Response result) {
        // videoList is rebuilt on every call, while mFullVideos is only appended to here.
        videoList = new ArrayList<>();
        mClonedResult = result;
        // A null or empty systems list hides the spinner and shows the no-records text, leaving
        // the adapter as it was.
        if (result.getSystems() != null) {
            if (result.getSystems().size() > 0) {
                brand = result.getBrand();
                website = result.getWeb_site_id();
                lang = result.getLang();
                if (result.getSystems() != null) {
                    // Example: two systems, where the first has three parts and its second part
                    // has two defects, give mFullVideos S1, P1, P2, D1, D2, P3, S2 (seven
                    // entries).
                    for (int i = 0; i < result.getSystems().size(); i++) {
                        VehicleVideoList mVisualsList = new VehicleVideoList();
                        mVisualsList.setTitle(result.getSystems().get(i).getTitle());
                        mVisualsList.setAvUrl(result.getSystems().get(i).getAvURL());
                        mVisualsList.setPartID(result.getSystems().get(i).getPartID());
                        mVisualsList.setIconImage(result.getSystems().get(i).getIconImage());
                        // Integer.parseInt throws NumberFormatException when the SK string is not
                        // numeric, and that escapes from the presenter callback.
                        mVisualsList.setVehicleVisualVideoSK(Integer.parseInt(result.getSystems().get(i).getVehicleVisualVideoSK()));
                        mFullVideos.add(mVisualsList);
                        if (result.getSystems().get(i).getPartvideos() != null) {
                            for (int partVideo = 0; partVideo < result.getSystems().get(i).getPartvideos().size(); partVideo++) {
                                VehicleVideoList partVideoList = new VehicleVideoList();
                                partVideoList.setTitle(result.getSystems().get(i).getPartvideos().get(partVideo).getTitle());
                                partVideoList.setAvUrl(result.getSystems().get(i).getPartvideos().get(partVideo).getAvURL());
                                partVideoList.setPartID(result.getSystems().get(i).getPartvideos().get(partVideo).getPartID());
                                partVideoList.setIconImage(result.getSystems().get(i).getPartvideos().get(partVideo).getIconImage());
                                partVideoList.setVehicleVisualVideoSK(Integer.parseInt(result.getSystems().get(i).getPartvideos().get(partVideo).getVehicleVisualVideoSK()));
                                mFullVideos.add(partVideoList);
                                if (result.getSystems().get(i).getPartvideos().get(partVideo).getDefectVideo() != null) {
                                    for (int defectVideo = 0; defectVideo < result.getSystems().get(i).getPartvideos().get(partVideo).getDefectVideo().size(); defectVideo++) {
                                        VehicleVideoList defectVideoList = new VehicleVideoList();
                                        defectVideoList.setTitle(result.getSystems().get(i).getPartvideos().get(partVideo).getDefectVideo().get(defectVideo).getTitle());
                                        defectVideoList.setAvUrl(result.getSystems().get(i).getPartvideos().get(partVideo).getDefectVideo().get(defectVideo).getAvURL());
                                        defectVideoList.setPartID(result.getSystems().get(i).getPartvideos().get(partVideo).getDefectVideo().get(defectVideo).getPartID());
                                        defectVideoList.setIconImage(result.getSystems().get(i).getPartvideos().get(partVideo).getDefectVideo().get(defectVideo).getIconImage());
                                        defectVideoList.setVehicleVisualVideoSK(Integer.parseInt(result.getSystems().get(i).getPartvideos().get(partVideo).getDefectVideo().get(defectVideo).getVehicleVisualVideoSK()));
                                        mFullVideos.add(defectVideoList);
                                    }
                                }
                            }
                        }
                    }
                }
                // A second pass builds separate objects for the systems only, so videoList in the
                // example above holds S1 and S2.
                for (int i = 0; i < result.getSystems().size(); i++) {
                    VehicleVideoList mVisualsList = new VehicleVideoList();
                    mVisualsList.setTitle(result.getSystems().get(i).getTitle());
                    mVisualsList.setAvUrl(result.getSystems().get(i).getAvURL());
                    mVisualsList.setPartID(result.getSystems().get(i).getPartID());
                    mVisualsList.setIconImage(result.getSystems().get(i).getIconImage());
                    mVisualsList.setVehicleVisualVideoSK(Integer.parseInt(result.getSystems().get(i).getVehicleVisualVideoSK()));
                    videoList.add(mVisualsList);
                }
                hideProcess();
                // Positions index videoList from here on, so the flag is reset with the adapter.
                listView.setAdapter(new VisualVideoListAdapter(getActivity(), videoList, Vehiclevishuals.this));
                mShowingClone = false;
            } else {
                hideProcess();
                norec.setVisibility(View.VISIBLE);
            }
        } else {
            hideProcess();
            norec.setVisibility(View.VISIBLE);
        }

    }

    //Video List Item Click Function
    @Override
    public void onMethodCallback(int position) {
        Bundle b = new Bundle();
        // The position comes from whichever list the adapter currently shows: the filtered
        // videoListClone after a query filtered the list, otherwise videoList. mShowingClone
        // records which of the two was last set on the adapter.
        if (mShowingClone) {
            // With an empty filtered list, the bundle stays empty but the activity below is still
            // started.
            if (videoListClone != null && videoListClone.size() > 0) {
                // Joins part ID and position with a hyphen, then splits them back; part ID "12" at
                // position 4 gives "12-4", which becomes partid "12" and position "4".
                String partIdPosition = videoListClone.get(position).getPartID() + "-" + position;
                String[] parts = partIdPosition.toString().split("-");
                b.putString("partid", parts[0]);
                b.putString("position", parts[1]);
                b.putString("title", videoListClone.get(position).getTitle());
                // Index of the last entry in the list being shown: a list of 5 gives 4.
                b.putInt("lastposition", videoListClone.size() - 1);
                b.putInt("parentVideoSK", videoListClone.get(position).getVehicleVisualVideoSK());
                // Publishes the filtered list through the static field, so it holds the list the
                // sent position refers to.
                videoListClass = videoListClone;
            }
        } else {
            String partIdPosition = videoList.get(position).getPartID() + "-" + position;
            String[] parts = partIdPosition.toString().split("-");
            b.putString("partid", parts[0]);
            b.putString("position", parts[1]);
            b.putString("title", videoList.get(position).getTitle());
            b.putInt("lastposition", videoList.size() - 1);
            b.putInt("parentVideoSK", videoList.get(position).getVehicleVisualVideoSK());
            // Same as the filtered branch, but for the systems-only list.
            videoListClass = videoList;
        }
        // The activity is started in both branches with whatever the bundle holds.
        Intent mIntent = new Intent(getActivity(), VideoParentChildActivity.class);
        mIntent.putExtras(b);
        startActivity(mIntent);
    }
}
