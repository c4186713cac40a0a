/*
 * Shows a pager of sibling videos, taken from the static list Vehiclevishuals.videoListClass and
 * starting at the index passed in the intent, with a strip of child-video thumbnails under it for
 * the current page. onCreate themes the screen from LoginDetails colors and reads the intent
 * extras, then asks the presenter for the children of the starting parent video. Each page change
 * sends a new request, and the answer comes back through VehicleVisualsResult, which rebuilds the
 * thumbnails. Tapping a thumbnail either opens Vehicle_Visual_Videos for a child that has parts,
 * or calls a tracking service and opens VisualVideoPage with the URL it returns. The thumbnail
 * listeners read the static videoParentChildOutput by index, so it must match the strip that is
 * currently shown.
 */
package com.calromex.s3dsoft.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.Language_Preference.Preference_Lang;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.models.ListOfChildVideoResponse;
import com.calromex.s3dsoft.models.List_of_Child_Video_Request;
import com.calromex.s3dsoft.models.VideoParentChildInput;
import com.calromex.s3dsoft.models.VideoTrack_Request;
import com.calromex.s3dsoft.models.VideoTrack_Response;
import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.presenters.GetVehicleVisualsVideoPresenter;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.views.IViews;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class VideoParentChildActivity extends AppCompatActivity implements IViews.VehicleVisuals {
    private ViewPager viewPager;
    private FragmentStatePagerAdapter adapter;
    private LinearLayout thumbnailsContainer;
    private BitmapFactory.Options options;
    private View btnPrev;
    private View btnNext;
    TextView vdoTitle;
    int position;
    String aLangs = "";
    private ArrayList<String> images;
    int positin;

    public static List<ListOfChildVideoResponse.VVisualVideosList> aVehicle_ChildVideo = new ArrayList<>();
    public static ListOfChildVideoResponse videoParentChildOutput;

    RelativeLayout parent;
    View snackBarView;
    IPresenters.IVehicleVisualsPresenter presenter;
    private KProgressHUD mProgress;
    PreferenceManager mPrefsMgr = PreferenceManager.getInstance();
    TextView norec;
    int parentVideoSK;
    ImageView mBackbutton;



    /**
     * Downloads and decodes an image with a blocking HTTP call, so callers must run it off the
     * main thread. On IOException the returned drawable wraps a null bitmap. decodeStream also
     * yields null when the data is not an image, so callers always get a drawable, which may be
     * empty.
     */
    public static Drawable drawableFromUrl(String url) {
        Bitmap x = null;

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            InputStream input = connection.getInputStream();

            x = BitmapFactory.decodeStream(input);
            return new BitmapDrawable(Resources.getSystem(), x);
        } catch (IOException e) {
            e.printStackTrace();

        }
        return new BitmapDrawable(Resources.getSystem(), x);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_parent_child);

        ImageView imghome = (ImageView) findViewById(R.id.homeicon);
        // Color.parseColor throws IllegalArgumentException on an empty or malformed string, so a
        // valid title color must be configured before this screen opens.
        imghome.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_IN);
        imghome.setOnClickListener(v -> {
            // Sets the shared tab flags to tab 0 before starting MainActivity, then finishes this
            // screen so it is not kept on the back stack.
            Constants.Dynamic_Tabclick = true;
            Constants.DynamicTabPos = 0;
            Intent mIntent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(mIntent);
            finish();
        });



        RelativeLayout toplayout = (RelativeLayout) findViewById(R.id.toplayout);

        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            toplayout.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        } else {
            // A color of 0 is fully transparent, so the bar shows whatever lies behind it.
            toplayout.setBackgroundColor(0);
        }

        String aImg = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(aImg)) {
           // The background is fetched off the main thread, where Android forbids network access.
           new Thread(() -> {
               Drawable background = drawableFromUrl(aImg);
               runOnUiThread(() -> getWindow().getDecorView().setBackground(background));
           }).start();
        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }

        if (!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
                View view = this.getWindow().getDecorView();
            // The check matches only the exact value "#000000", ignoring case; in that case dark
            // status-bar icons are requested.
            if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                    view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }


        // Only API 22 and above reach this block, where the status bar gets the same color as the
        // top layout, or transparent when none is set.
        if (Build.VERSION.SDK_INT > 21) {
            Window window = this.getWindow();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            } else {
                window.setStatusBarColor(0);
            }
        }

        // Below API 26 the screen is locked to portrait here and again in onResume.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        mBackbutton = (ImageView) findViewById(R.id.backbutton);
        mBackbutton.setOnClickListener(v -> finish());
        // The default is a single space, which TextUtils.isEmpty treats as non-empty, so
        // LoadToolView sets the title to " " when the preference is missing.
        String aToolbar = mPrefsMgr.getString("Vehicle_Visuals", " ");
        String mSub_Title = getIntent().getStringExtra("partid");
        String mPosition = getIntent().getStringExtra("position");
        // Integer.parseInt throws NumberFormatException when the "position" extra is missing or
        // not numeric, so callers must pass it as a numeric String. Vehicle_Visual_Videos is
        // started with the same extra names from onChagePageClickListener.
        positin = Integer.parseInt(mPosition);
         // getInt returns 0 when "parentVideoSK" is absent.
         parentVideoSK = getIntent().getExtras().getInt("parentVideoSK");
        mProgress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        vdoTitle = (TextView) findViewById(R.id.textView2);
        thumbnailsContainer = (LinearLayout) findViewById(R.id.container);
        btnNext = findViewById(R.id.next);
        btnPrev = findViewById(R.id.prev);
        btnPrev.setOnClickListener(onClickListener(0));
        btnNext.setOnClickListener(onClickListener(1));

        if (positin == 0) {
            btnPrev.setVisibility(View.INVISIBLE);
        }

        // lastposition defaults to 0, so when it is missing and the start index is 0, both arrows
        // are hidden.
        if (getIntent().getIntExtra("lastposition", 0) == positin) {
            btnNext.setVisibility(View.INVISIBLE);
        }
        // The start index must lie inside the static list, or get throws
        // IndexOutOfBoundsException.
        vdoTitle.setText(Vehiclevishuals.videoListClass.get(positin).getTitle());
        // The HUD shown here is dismissed by hideProcess, which both VehicleVisualsResult and
        // Error call.
        showProcess();
        presenter = new GetVehicleVisualsVideoPresenter(this);
        VideoParentChildInput req = new VideoParentChildInput();
        req.setBrand(Vehiclevishuals.brand);
        req.setDriver_side(Vehiclevishuals.driver);
        req.setLang(Vehiclevishuals.lang);
        req.setWeb_site_id(Vehiclevishuals.website);
        req.setPart_id(mSub_Title);

        aLangs= Preference_Lang.GetSelectedLanguage();
        List_of_Child_Video_Request req1 = new List_of_Child_Video_Request();
        req1.setLang(aLangs);
        req1.setParentVideoSK(String.valueOf(parentVideoSK));
        req1.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        req1.setNeedLangaugeLabel("Y");

        // Asks for the children of the starting parent video. The answer arrives asynchronously in
        // VehicleVisualsResult, with request code 46 for success, or in Error.
        presenter.getVideoParentAndChild(this, req1);


        // The adapter is built over the same static list that supplies titles and part IDs, so a
        // pager index is also a list index.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), Vehiclevishuals.videoListClass);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(positin);
        // The listener is attached after setCurrentItem, so the starting page does not send a
        // second request for the children already requested above.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                position = i;
                vdoTitle.setText(Vehiclevishuals.videoListClass.get(position).getTitle());

                VideoParentChildInput req = new VideoParentChildInput();
                req.setBrand(Vehiclevishuals.brand);
                req.setDriver_side(Vehiclevishuals.driver);
                req.setLang(Vehiclevishuals.lang);
                req.setWeb_site_id(Vehiclevishuals.website);
                req.setPart_id(Vehiclevishuals.videoListClass.get(position).getPartID());

                List_of_Child_Video_Request req1 = new List_of_Child_Video_Request();
                req1.setLang(aLangs);
                // Each page requests the children of its own parent video, using that item's
                // VehicleVisualVideoSK.
                req1.setParentVideoSK(String.valueOf(Vehiclevishuals.videoListClass.get(position).getVehicleVisualVideoSK()));
                req1.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
                req1.setNeedLangaugeLabel("Y");

                presenter.getVideoParentAndChild(VideoParentChildActivity.this, req1);

                // With 5 pages, selecting index 4 hides Next and selecting index 0 hides Prev; any
                // page in between shows both arrows.
                if (position == viewPager.getAdapter().getCount() - 1) {
                    btnNext.setVisibility(View.INVISIBLE);
                } else {
                    btnNext.setVisibility(View.VISIBLE);
                }

                if (position == 0) {
                    btnPrev.setVisibility(View.INVISIBLE);
                } else {
                    btnPrev.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        LoadToolView((TextView) findViewById(R.id.title), this, aToolbar);
    }

    /**
     * Sets the title text only when toolname is non-empty. The back arrow is tinted white and then
     * re-tinted with the configured title color. The arrow is only set on mBackbutton inside the
     * title-color branch.
     */
    public void LoadToolView(TextView txtTitle, Context context, String toolname) {

        if (!TextUtils.isEmpty(toolname)) {
            txtTitle.setText(toolname);
        }
        Drawable mBackDrawable = ContextCompat.getDrawable(context, R.drawable.backbutton_arrow);

        if (mBackDrawable != null) {
            mBackDrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);

            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                txtTitle.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));
                mBackDrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(mBackDrawable);

            }
        }
    }

    /**
     * i of 0 builds the Prev handler and any positive i builds Next. Arrow visibility is first set
     * for the page before the move. The move itself triggers onPageSelected, which sets it again
     * for the new page. Example: on index 3 of 5, tapping Next sets arrows for 3, then moves to 4,
     * where onPageSelected hides Next.
     */
    private View.OnClickListener onClickListener(final int i) {
        return v -> {
            position = viewPager.getCurrentItem();
            if (position == viewPager.getAdapter().getCount() - 1) {
                btnNext.setVisibility(View.INVISIBLE);
            } else {
                btnNext.setVisibility(View.VISIBLE);
            }

            if (position == 0) {
                btnPrev.setVisibility(View.INVISIBLE);
            } else {
                btnPrev.setVisibility(View.VISIBLE);
            }

            if (i > 0) {

                // The bounds checks make taps on the first page (Prev) or the last page (Next) do
                // nothing.
                if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
                    btnPrev.setVisibility(View.VISIBLE);
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }

            } else {
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }
        };
    }

    /**
     * images must hold one entry per item of videoParentChildOutput.VehicleVisualVideosList, in
     * the same order, because index i is used in both lists.
     */
    private void inflateThumbnails() {
        for (int i = 0; i < images.size(); i++) {
            View v = getLayoutInflater().inflate(R.layout.item_image, null);

            ImageView thumb = (ImageView) v.findViewById(R.id.img_thumb);
            TextView editText = (TextView) v.findViewById(R.id.editText);
            thumb.setOnClickListener(onChagePageClickListener(i));
            editText.setText(videoParentChildOutput.VehicleVisualVideosList.get(i).Title);
            Picasso.with(this).load(images.get(i)).into(thumb);
            // The item's AvURL is kept as the thumbnail's tag.
            thumb.setTag(videoParentChildOutput.VehicleVisualVideosList.get(i).AvURL);
            thumbnailsContainer.addView(v);

        }
    }

    /**
     * The child at index j is read from the static response when the thumbnail is tapped, not when
     * the listener is built.
     */
    private View.OnClickListener onChagePageClickListener(final int j) {
        return v -> {
            // PartCount arrives as a String and is parsed here, so a non-numeric value throws
            // NumberFormatException. A child with parts opens another list screen with the same
            // extras this activity reads. A child without parts goes to tracking and playback
            // instead.
            if (Integer.parseInt(videoParentChildOutput.VehicleVisualVideosList.get(j).PartCount) > 0) {
                Intent mintent = new Intent(VideoParentChildActivity.this, Vehicle_Visual_Videos.class);
                mintent.putExtra("position", String.valueOf(j));
                mintent.putExtra("title", videoParentChildOutput.VehicleVisualVideosList.get(j).Title);
                mintent.putExtra("lastposition", videoParentChildOutput.VehicleVisualVideosList.size() - 1);
                mintent.putExtra("parentVideoSK", videoParentChildOutput.VehicleVisualVideosList.get(j).VehicleVisualVideoSK);
                mintent.putExtra("partid", videoParentChildOutput.VehicleVisualVideosList.get(j).PartID);
                startActivity(mintent);


            } else {
                // The child's PartID is passed as Trackvideo's first argument and ends up as the
                // request's image path.
                Trackvideo(videoParentChildOutput.VehicleVisualVideosList.get(j).PartID, videoParentChildOutput.VehicleVisualVideosList.get(j).Title);

            }

            // After either branch, the list currently shown is published in the static
            // aVehicle_ChildVideo.
            aVehicle_ChildVideo = videoParentChildOutput.VehicleVisualVideosList;

        };
    }

    /**
     * Shows the HUD and posts the tracking request. Playback opens only on HTTP 200 with a body
     * whose server message equals "Success", ignoring case. Every other branch dismisses the HUD
     * except a body with an empty message.
     */
    private void Trackvideo(String AvURL, final String aTitle) {
        mProgress.show();
        VideoTrack_Request req = new VideoTrack_Request();
        req.setImagePath(AvURL);
        req.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        req.setLang(Preference_Lang.GetSelectedLanguage());


        CommonCheck.GetServicesUpgrade().Track_VehicleVideos(req)
                .enqueue(new retrofit2.Callback<VideoTrack_Response>() {
                    @Override
                    public void onResponse(Call<VideoTrack_Response> call, Response<VideoTrack_Response> response) {

                        if (response.code() == 200) {
                            VideoTrack_Response response1 = response.body();
                            if (response1 != null) {
                                if (!TextUtils.isEmpty(response1.getServerMsg().getMsg())) {
                                    if (response1.getServerMsg().getMsg().equalsIgnoreCase("Success")) {

                                        // VisualVideoPage receives the URL returned by the
                                        // tracking service, not the one stored on the thumbnail,
                                        // together with the child's title.
                                        Bundle mBundle = new Bundle();
                                        mBundle.putString("url", response1.getVehicleVisualVideoURL());
                                        mBundle.putString("title", aTitle);

                                        Intent intent = new Intent(VideoParentChildActivity.this, VisualVideoPage.class);
                                        intent.putExtras(mBundle);
                                        startActivity(intent);
                                        mProgress.dismiss();
                                    } else {
                                        mProgress.dismiss();

                                    }
                                }
                            } else {
                                mProgress.dismiss();
                            }
                        } else {
                            mProgress.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<VideoTrack_Response> call, Throwable t) {
                        mProgress.dismiss();
                    }
                });


    }


    @Override
    public void VehicleVisualsResult(int requestcode, Object response) {
        hideProcess();
        switch (requestcode) {
            // request code of the parent/child video list call
            case 46: {
                // The response is stored in the static field so the thumbnail click listeners can
                // read it later.
                videoParentChildOutput = (ListOfChildVideoResponse) response;
                images = new ArrayList<>();
                // Old thumbnails are removed first, so moving to another page replaces the strip
                // instead of adding to it.
                thumbnailsContainer.removeAllViews();


                // A null or empty child list leaves the strip empty.
                if (videoParentChildOutput.VehicleVisualVideosList != null) {
                    if (videoParentChildOutput.VehicleVisualVideosList.size() > 0) {
                        for (int i = 0; i < videoParentChildOutput.VehicleVisualVideosList.size(); i++) {
                            // Icon URLs are collected in list order so that index i in
                            // inflateThumbnails matches item i of the response.
                            images.add(videoParentChildOutput.VehicleVisualVideosList.get(i).IconImage);
                        }
                        inflateThumbnails();
                    }
                }
            }
        }
    }

    @Override
    public void Error(int requestcode, String error) {
        hideProcess();
        // Clearing the strip on failure keeps thumbnails from a previous page from showing under
        // the current one.
        thumbnailsContainer.removeAllViews();

    }

    @Override
    public void showToast(String message) {
        AppUtils.showToast(this, message, true);
    }

    @Override
    public void showProcess() {
        // mProgress is created in onCreate before the first call here; the null check covers calls
        // made before that point.
        if (mProgress != null) {
            mProgress.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void hideProcess() {
        if (mProgress != null) {
            mProgress.dismiss();
        }
    }

    public void Show_Toast(String aprompt) {
        Toast.makeText(getApplicationContext(), aprompt, Toast.LENGTH_SHORT).show();
    }
}
