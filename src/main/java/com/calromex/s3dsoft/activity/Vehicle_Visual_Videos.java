/*
 * Shows a pager of child vehicle-visual videos taken from
 * VideoParentChildActivity.aVehicle_ChildVideo, starting at the intent's position, with prev/next
 * buttons and a row of related-video thumbnails below it. onCreate themes the window from
 * LoginDetails colors and an optional background image fetched on a worker thread. It then asks
 * the presenter for the related videos of the starting item, and every page change asks again for
 * the newly selected item. VehicleVisualsResult stores the reply in the static
 * videoParentChildOutput and rebuilds the thumbnail row from it. Tapping a thumbnail posts a
 * tracking request, and a successful reply opens VisualVideoPage with the returned URL.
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
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.calromex.s3dsoft.adapters.ViewPagerAdapter_child;
import com.calromex.s3dsoft.models.ListOfChildVideoResponse;
import com.calromex.s3dsoft.models.List_of_Child_Video_Request;
import com.calromex.s3dsoft.models.VideoParentChildInput;
import com.calromex.s3dsoft.models.VideoTrack_Request;
import com.calromex.s3dsoft.models.VideoTrack_Response;
import com.calromex.s3dsoft.new_.extra.CustomTypefaceSpan;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.ipresenters.IPresenters;
import com.calromex.s3dsoft.new_.presenters.GetVehicleVisualsVideoPresenter;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.calromex.s3dsoft.new_.views.IViews;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Vehicle_Visual_Videos extends AppCompatActivity implements IViews.VehicleVisuals {

    /**
     * Icon URLs in the same order as videoParentChildOutput.VehicleVisualVideosList, so entry i
     * belongs to thumbnail i; replaced on every id 46 result.
     */
    private ArrayList<String> images;
    private View btnPrev;
    private View btnNext;
    TextView norec;
    RelativeLayout parent;
    private ViewPager viewPager;
    /**
     * Index of the page last selected by the pager or read by a prev/next click.
     */
    int position;
    private FragmentStatePagerAdapter adapter;
    private LinearLayout thumbnailsContainer;
    /**
     * Parent key from the "parentVideoSK" int extra; it is 0 if the extra is absent, and only the
     * first request uses it.
     */
    int parentVideoSK;
    private KProgressHUD mProgress;
    TextView vdoTitle;
    IPresenters.IVehicleVisualsPresenter presenter;
    View snackBarView;
    private BitmapFactory.Options options;
    /**
     * Latest related-video reply, overwritten on every id 46 result; thumbnail listeners read it
     * by index when clicked, not when built.
     */
    public static ListOfChildVideoResponse videoParentChildOutput;
    ImageView mBackbutton;
    /**
     * Starting page, parsed from the "position" String extra, e.g. "3" gives 3.
     */
    int positin;
       /**
        * Fetches and decodes the image synchronously on the calling thread, which onCreate starts
        * for it. If the connection or read fails, the bitmap stays null and an empty
        * BitmapDrawable is still returned, so callers always get a non-null Drawable.
        */
       public static Drawable drawableFromUrl(String urll) {
        Bitmap bit = null;
        try {
            URL url = new URL(urll);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            bit = BitmapFactory.decodeStream(conn.getInputStream());
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return  new BitmapDrawable(Resources.getSystem(), bit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_parent_child);

        RelativeLayout toplayout2=(RelativeLayout)findViewById(R.id.toplayout);
        if(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            toplayout2.setBackgroundColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }
        else
            toplayout2.setBackgroundColor(Color.TRANSPARENT);

        // A background image URL takes priority over the home color. drawableFromUrl blocks on the
        // network, so it runs on a new thread, and only the setBackground call is posted back with
        // runOnUiThread, because views may only be touched on the UI thread.
        String mBackground_Source = Constants.mBackground_Source;
        if (!TextUtils.isEmpty(mBackground_Source))
            new Thread(() -> {
                Drawable background = drawableFromUrl(mBackground_Source);
                runOnUiThread(() -> getWindow().getDecorView().setBackground(background));
            }).start();
        else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor()))
            getWindow().getDecorView().setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));

        if(!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
            View decorView = getWindow().getDecorView();
            // Only the exact color "#000000", in any letter case, turns on the light-status-bar
            // flag, which draws dark status icons.
            if(LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000"))
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        // setStatusBarColor only takes effect when the translucent-status flag is cleared and the
        // draws-system-bar-backgrounds flag is set, so both flags are changed before the color is
        // applied.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
// clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor()))
                window.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            else
                window.setStatusBarColor(Color.TRANSPARENT);

        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mBackbutton = (ImageView)findViewById(R.id.backbutton);
        mBackbutton.setOnClickListener(view -> finish());

        String mTitle = getIntent().getStringExtra("title");
        // The "partid" and "position" extras are String extras that must be present; calling
        // toString on a missing one throws before the screen loads.
        String partid = getIntent().getStringExtra("partid").toString();
        positin = Integer.parseInt(getIntent().getStringExtra("position").toString());
        Bundle bundle = getIntent().getExtras();
        parentVideoSK = bundle.getInt("parentVideoSK");

        Typeface titleTypeface = Typeface.createFromAsset(getAssets(), "fonts/PTC55F.ttf");
        PreferenceManager preferenceManager2 = PreferenceManager.getInstance();
        String vehicleText2 = preferenceManager2.getString("Vehicle_Visuals", " ");
        SpannableString newTitle2 = new SpannableString(vehicleText2);
        newTitle2.setSpan(new CustomTypefaceSpan("",
                titleTypeface), 0, newTitle2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mProgress = KProgressHUD.create(Vehicle_Visual_Videos.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
        viewPager = findViewById(R.id.view_pager);

        vdoTitle=(TextView)findViewById(R.id.textView2);
        thumbnailsContainer = findViewById(R.id.container);
        btnNext = findViewById(R.id.next);
        btnPrev = findViewById(R.id.prev);
        // Argument 0 builds the "previous" listener and any value above 0 builds the "next"
        // listener.
        btnPrev.setOnClickListener(onClickListener(0));
        btnNext.setOnClickListener(onClickListener(1));
        if(positin==0){
            btnPrev.setVisibility(View.INVISIBLE);
        }
        // When the "lastposition" extra equals the starting index, the next button starts hidden;
        // e.g. start 4 and last 4 hide it. The extra defaults to 0.
        int pp=getIntent().getIntExtra("lastposition",0);

        if(pp==positin){
            btnNext.setVisibility(View.INVISIBLE);
        }

        // positin indexes the shared list directly, so it must be within that list's bounds.
        vdoTitle.setText(VideoParentChildActivity.aVehicle_ChildVideo.get(positin).Title);

        // The HUD shown here is dismissed by hideProcess, which both VehicleVisualsResult and
        // Error call.
        this.showProcess();
        presenter = new GetVehicleVisualsVideoPresenter(this);
        VideoParentChildInput videoParentChildInput = new VideoParentChildInput();
        videoParentChildInput.setBrand(Vehiclevishuals.brand);
        videoParentChildInput.setDriver_side(Vehiclevishuals.driver);
        videoParentChildInput.setLang(Vehiclevishuals.lang);
        videoParentChildInput.setWeb_site_id(Vehiclevishuals.website);
        videoParentChildInput.setPart_id(partid);

        // The related-video request is keyed by parent video, selected language and shop.
        List_of_Child_Video_Request list_of_child_video_request = new List_of_Child_Video_Request();
        list_of_child_video_request.setLang(Preference_Lang.GetSelectedLanguage());
        list_of_child_video_request.setParentVideoSK(String.valueOf(parentVideoSK));
        list_of_child_video_request.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));

        // Passing this activity as the view lets the reply come back through VehicleVisualsResult
        // or Error.
        presenter.getVideoParentAndChild(this, list_of_child_video_request);

        // The pager is backed by the same list the titles come from, so page index i and list
        // index i refer to the same video.
        adapter = new ViewPagerAdapter_child(getSupportFragmentManager(), VideoParentChildActivity.aVehicle_ChildVideo);
        viewPager.setAdapter(adapter);
        // The start page is set after the adapter so that the pages already exist when the pager
        // moves to it.
        viewPager.setCurrentItem(positin);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each newly selected page uses its own VehicleVisualVideoSK as the parent key, so
                // the thumbnail row is rebuilt for that item when the reply arrives.
                position = i;

                vdoTitle.setText(VideoParentChildActivity.aVehicle_ChildVideo.get(i).Title);

                VideoParentChildInput videoParentChildInput = new VideoParentChildInput();
                videoParentChildInput.setBrand(Vehiclevishuals.brand);
                videoParentChildInput.setDriver_side(Vehiclevishuals.driver);
                videoParentChildInput.setLang(Vehiclevishuals.lang);
                videoParentChildInput.setWeb_site_id(Vehiclevishuals.website);
                videoParentChildInput.setPart_id(VideoParentChildActivity.aVehicle_ChildVideo.get(i).PartID);

                List_of_Child_Video_Request list_of_child_video_request = new List_of_Child_Video_Request();
                list_of_child_video_request.setLang(Preference_Lang.GetSelectedLanguage());
                list_of_child_video_request.setParentVideoSK(String.valueOf(VideoParentChildActivity.aVehicle_ChildVideo.get(i).VehicleVisualVideoSK));
                list_of_child_video_request.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));

                presenter.getVideoParentAndChild(Vehicle_Visual_Videos.this, list_of_child_video_request);


                // With 5 pages, page 4 hides next and shows prev, and page 0 hides prev and shows
                // next.
                if (position == (viewPager.getAdapter().getCount() - 1)){
                    btnNext.setVisibility(View.INVISIBLE);
                }
                else {
                    btnNext.setVisibility(View.VISIBLE);
                }
                if (position == 0){
                    btnPrev.setVisibility(View.INVISIBLE);
                }
                else {
                    btnPrev.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        TextView title=(TextView)findViewById(R.id.title);
        LoadToolView(title,this, mTitle);
    }

    /**
     * Sets the title only when it is non-empty. The back arrow is first tinted white, but the
     * arrow image is replaced and the title text recolored only when LoginDetails supplies a title
     * text color.
     */
    public void LoadToolView(TextView textView,Context con,String mTitle)
    {
        if(!TextUtils.isEmpty(mTitle))
            textView.setText(mTitle);
        Drawable drawable = ContextCompat.getDrawable(con,R.drawable.backbutton_arrow);
        if(drawable!=null) {
            drawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
            if (!TextUtils.isEmpty(LoginDetails.getTitleTextColor())) {
                textView.setTextColor(Color.parseColor(LoginDetails.getTitleTextColor()));

                Drawable mdrawable = drawable;
                mdrawable.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP);
                mBackbutton.setImageDrawable(mdrawable);
            }
        }
    }

    /**
     * Visibility is first refreshed for the current page. The guarded move keeps the index within
     * 0 to count-1, and any page change also fires onPageSelected, which refreshes visibility
     * again for the new page.
     */
    private View.OnClickListener onClickListener(final int b) {
        return view -> {
            position = viewPager.getCurrentItem();
            if (position == (viewPager.getAdapter().getCount() - 1))
                btnNext.setVisibility(View.INVISIBLE);
            else
                btnNext.setVisibility(View.VISIBLE);

            if (position == 0)
                btnPrev.setVisibility(View.INVISIBLE);
            else
                btnPrev.setVisibility(View.VISIBLE);

            if (b > 0) {
                if (viewPager.getCurrentItem() < (viewPager.getAdapter().getCount() - 1)) {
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
     * One item view is inflated per entry in images. The title and AvURL are read from
     * videoParentChildOutput at the same index, so images must have been built from that same
     * list, as VehicleVisualsResult does. Picasso loads each icon asynchronously into its
     * ImageView.
     */
    private void inflateThumbnails() {
        for (int i = 0; i < images.size(); i++) {
            LayoutInflater inflater = getLayoutInflater();
            View view = inflater.inflate(R.layout.item_image, null);
            ImageView imageView = view.findViewById(R.id.img_thumb);
            TextView textView = view.findViewById(R.id.editText);
            // The listener captures index i, so a click resolves against whatever reply
            // videoParentChildOutput holds at that moment.
            imageView.setOnClickListener(onChagePageClickListener(i));
            textView.setText(videoParentChildOutput.VehicleVisualVideosList.get(i).Title);
            Picasso
                    .with(this)
                    .load(this.images.get(i))
                    .into(imageView);
            imageView.setTag(videoParentChildOutput.VehicleVisualVideosList.get(i).AvURL);
            thumbnailsContainer.addView(view);

        }
    }

    private View.OnClickListener onChagePageClickListener(final int a) {
        return view -> {

            // The item's PartID is what Trackvideo sends as the image path.
            Trackvideo(videoParentChildOutput.VehicleVisualVideosList.get(a).PartID, videoParentChildOutput.VehicleVisualVideosList.get(a).Title);

        };
    }
    /**
     * Shows the HUD and posts the tracking request, and every branch of the callback dismisses the
     * HUD. Only a 200 response with a non-null body whose server message equals "Success" in any
     * letter case opens VisualVideoPage; all other outcomes only dismiss the HUD.
     */
    private void Trackvideo(String image, final String title) {
        mProgress.show();
        VideoTrack_Request videoTrack_request=new VideoTrack_Request();
        videoTrack_request.setImagePath(image);

        videoTrack_request.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        videoTrack_request.setLang(Preference_Lang.GetSelectedLanguage());

        // enqueue runs the call asynchronously, and Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so the callback may start an activity directly.
        Call<VideoTrack_Response> login = CommonCheck.GetServicesUpgrade().Track_VehicleVideos(videoTrack_request);
        login.enqueue(new Callback<VideoTrack_Response>() {
            @Override
            public void onResponse(Call<VideoTrack_Response> call, Response<VideoTrack_Response> response) {

                if (response.code() == 200) {
                    VideoTrack_Response video = response.body();
                    if (video != null) {
                        if (!TextUtils.isEmpty(video.getServerMsg().getMsg())) {
                            if (video.getServerMsg().getMsg().equalsIgnoreCase("Success")) {

                                Bundle b = new Bundle();
                                // VisualVideoPage receives the playback URL from the tracking
                                // reply, not the thumbnail's AvURL tag, together with the clicked
                                // item's title.
                                b.putString("url", video.getVehicleVisualVideoURL());
                                b.putString("title",title);
                                Intent intent = new Intent(Vehicle_Visual_Videos.this, VisualVideoPage.class);
                                intent.putExtras(b);
                                startActivity(intent);
                                mProgress.dismiss();
                            } else {

                                mProgress.dismiss();
                            }
                        } else {
                            mProgress.dismiss();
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
    public void VehicleVisualsResult(int id, Object result) {
        this.hideProcess();
        if (id == 46) {
            videoParentChildOutput = ((ListOfChildVideoResponse) result);
            images = new ArrayList<>();
            thumbnailsContainer.removeAllViews();
            if (videoParentChildOutput.VehicleVisualVideosList != null && videoParentChildOutput.VehicleVisualVideosList.size() > 0) {
                for (int i = 0; i < videoParentChildOutput.VehicleVisualVideosList.size(); i++) {
                    images.add(videoParentChildOutput.VehicleVisualVideosList.get(i).IconImage);
                }
                inflateThumbnails();
            }
        }
    }

    @Override
    public void Error(int id, String msg) {
        this.hideProcess();
        // Clearing the row keeps thumbnails from the previous page from staying under a page whose
        // request failed.
        thumbnailsContainer.removeAllViews();

    }

    @Override
    public void showToast(String msg) {
        this.Show_Toast(msg);
    }

    @Override
    public void showProcess() {
        if (mProgress != null)
            mProgress.show();
    }




    @Override
    public void onResume() {
        super.onResume();


        // Requests portrait again on every resume below Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    @Override
    public void hideProcess() {
        if (mProgress != null)
            mProgress.dismiss();
    }

    /**
     * Shows a short Toast, using the application context.
     */
    public void Show_Toast(String s) {
        // The application context keeps the toast independent of this activity's window, so it can
        // still show after the activity finishes.
        Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT).show();

    }

}
