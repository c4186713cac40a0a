/*
 * Shows a rating form for the appointment whose key is held in Constants.AppointmentSK, styled
 * from colours in LoginDetails and text from PreferenceManager. onCreateView inflates the layout
 * into mView, and onActivityCreated then runs Variableinit, which themes the window and views and
 * starts the appointment fetch. A successful fetch shows the logo and keeps the whole response as
 * JSON in myJson, which the detail links pass to RatingAppointment_Detail. Submitting checks for a
 * non-zero rating and posts a RatingRequest; a "Success" reply finishes the host activity. The
 * single mProgress spinner is shown before each network call and dismissed from its callbacks.
 */
package com.calromex.s3dsoft.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.activity.RatingAppointment_Detail;
import com.calromex.s3dsoft.models.AppointDataResponse;
import com.calromex.s3dsoft.models.RatingRequest;
import com.calromex.s3dsoft.models.ServerMessage;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingView extends Fragment implements View.OnClickListener {

    /**
     * Receives the logo URL from the appointment response through Picasso.
     */
    ImageView img_veh_rate;
    /**
     * Indeterminate spinner shared by both network calls; it is cancellable, so the user can close
     * it before a reply arrives.
     */
    private KProgressHUD mProgress;
    private RatingBar mRatingView;
    private EditText mComment;
    /**
     * Root inflated in onCreateView; Variableinit looks up every child view from it, so it must be
     * set before onActivityCreated runs.
     */
    private View mView;
    private PreferenceManager mPref_Mgr;
    TextView visitDetailTitle;
    /**
     * Stays empty until the appointment load succeeds; the filter button opens the detail screen
     * only once it is non-empty, while the title link passes it as it is.
     */
    String myJson="";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView=inflater.inflate(R.layout.activity_rating_view, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Variableinit(mView);
    }

    /**
     * Themes the window and every view from LoginDetails colours and stored strings, then starts
     * the appointment fetch. Color.parseColor throws IllegalArgumentException on a malformed
     * colour string, so each colour getter used here must return a valid one.
     */
    private void Variableinit(View v){
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Both branches request portrait, so the screen is locked to portrait on every API level.
        if (Build.VERSION.SDK_INT < 26) {
            getActivity(). setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getActivity(). setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Status bar colouring runs only from API 22 up; on older versions the window keeps its
        // default bar.
        if (Build.VERSION.SDK_INT > 21) {
            Window w = getActivity().getWindow();
            w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // An empty colour string leaves the status bar transparent instead of calling
            // parseColor on it.
            if(!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
                w.setStatusBarColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
            }
            else{
                w.setStatusBarColor(Color.TRANSPARENT);
            }

            if(!TextUtils.isEmpty(LoginDetails.getMobileStatusBar())) {
                View decor = getActivity().getWindow().getDecorView();
                // Dark status bar icons are requested only when the stored value is "#000000"
                // (case ignored); any other value leaves the system UI flags unchanged.
                if (LoginDetails.getMobileStatusBar().equalsIgnoreCase("#000000")) {
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
        img_veh_rate=(ImageView) mView.findViewById(R.id.img_veh_rate);
        mProgress = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mPref_Mgr = PreferenceManager.getInstance();
        final RelativeLayout parentLayout = (RelativeLayout) v.findViewById(R.id.parentlayout);
        visitDetailTitle=(TextView) v.findViewById(R.id.visitDetailTitle);
        // A missing key yields " ", and the underline span covers the text's full length.
        SpannableString content = new SpannableString(mPref_Mgr.getString("visit_details"," "));
        visitDetailTitle.setTextColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        visitDetailTitle.setText(content);
        visitDetailTitle.setOnClickListener(this);
        // Picasso delivers the bitmap here and it becomes the parent layout's background; failures
        // and the placeholder are ignored, so the layout keeps its default background.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                parentLayout.setBackground(new BitmapDrawable(bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        String baseURL_Background=Constants.mBackground_Source;
        // A remote background image takes precedence, and the home colour is applied only when no
        // background URL is set.
        if(!TextUtils.isEmpty(baseURL_Background)){
            // keep a strong reference to the target so Picasso does not drop it
            parentLayout.setTag(target);
            Picasso.with(getActivity()).load(baseURL_Background).into(target);
        }else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            parentLayout.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }



        // Looked up in the activity's layout, not the fragment's, and hidden on this screen.
        ImageView btn_Filter=(ImageView) getActivity().findViewById(R.id.filters);
        btn_Filter.setVisibility(View.GONE);
        TextView headerView = (TextView) v.findViewById(R.id.ratingtitleheader);
        TextView ratingView= (TextView) v.findViewById(R.id.ratingtitle);
        TextView feedbackView = (TextView) v.findViewById(R.id.feedbacktitle);
        TextView submitButton =(TextView) v.findViewById(R.id.submitbtn);
        submitButton.setOnClickListener(this);
        View view1 = v.findViewById(R.id.viewone);
        View view2 = v.findViewById(R.id.viewtwo);
        View view3 = v.findViewById(R.id.viewthree);
        View view4 = v.findViewById(R.id.viewfour);
        mRatingView = (RatingBar) v.findViewById(R.id.ratingbar);
        mComment = (EditText) v.findViewById(R.id.comment);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(2, Color.parseColor(LoginDetails.getSubTitleTextColor()));
        // Eight values give the x and y radius of each of the four corners, here 20 px each.
        shape.setCornerRadii(new float[]{20,20,20,20,20,20,20,20});
        mComment.setBackground(shape);
        ratingView.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        feedbackView.setTextColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        view1.setBackgroundColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        view2.setBackgroundColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        view3.setBackgroundColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));
        view4.setBackgroundColor(Color.parseColor(LoginDetails.getSubTitleTextColor()));

        // Layer 2 of a RatingBar's progress drawable is the filled-star layer; SRC_ATOP tints only
        // its drawn pixels with the button colour.
        LayerDrawable stars = (LayerDrawable) mRatingView.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(Color.parseColor(LoginDetails.getButtonBGColor()), PorterDuff.Mode.SRC_ATOP);

        GradientDrawable shape_sub = new GradientDrawable();
        shape_sub.setShape(GradientDrawable.RECTANGLE);

        shape_sub.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
        shape_sub.setCornerRadii(new float[]{15,15,15,15,15,15,15,15});
        submitButton.setBackground(shape_sub);
        submitButton.setText(mPref_Mgr.getString("submit"," "));
        submitButton.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
        btn_Filter.setOnClickListener(this);
        headerView.setText(mPref_Mgr.getString("thanks_bring"," "));
        ratingView.setText(mPref_Mgr.getString("rate_our_service"," "));
        feedbackView.setText(mPref_Mgr.getString("feedback"," "));
        submitButton.setText(mPref_Mgr.getString("submit"," "));
        // Runs after the views are bound, so the callback can load the logo into img_veh_rate.
        getAppointData();
    }
    /**
     * Fetches the appointment by key. On HTTP 200 with a message equal to "Success" (case
     * ignored), it closes the spinner, loads the logo if one is given and serialises the response.
     * A non-200 reply or a transport failure only closes the spinner.
     */
    private void getAppointData(){
        mProgress.show();
        final String appointSK= Constants.AppointmentSK;
        Call<AppointDataResponse> appointData=CommonCheck.GetServicesUpgrade().GetAppointmentData(appointSK);
        appointData.enqueue(new Callback<AppointDataResponse>() {
            @Override
            public void onResponse(Call<AppointDataResponse> call, Response<AppointDataResponse> response) {
                if(response.code()==200){
                    AppointDataResponse appointmentData = response.body();
                    if(appointmentData!=null && !TextUtils.isEmpty(appointmentData.getServerMsg().getMsg())){
                        if(appointmentData.getServerMsg().getMsg().equalsIgnoreCase("Success")){
                            mProgress.dismiss();
                            if(!TextUtils.isEmpty(appointmentData.getAppointmentData().getLogo())) {
                                Uri mUri = Uri.parse(appointmentData.getAppointmentData().getLogo());
                                Picasso.with(getContext()).load(mUri).into(img_veh_rate);
                            }
                            // The whole response is kept as a Gson string so it can travel as the
                            // "myjson" Intent extra.
                            myJson = new Gson().toJson(appointmentData);
                        }
                    }
                }
                else{
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<AppointDataResponse> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }

    /**
     * Dispatches by view id among the submit button, the activity's filter button and the
     * visit-detail title.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.submitbtn:
                // getRating returns a float, so four stars are sent as "4.0".
                String rating = String.valueOf(mRatingView.getRating());
                String comments =  mComment.getText().toString();
                // A rating of 0 means no star was chosen; a localised prompt is shown and nothing
                // is sent.
                if(mRatingView.getRating() == 0){
                    Toast.makeText(getActivity(), mPref_Mgr.getString("provide_rating"," "), Toast.LENGTH_SHORT).show();
                }else {
                    Load_RatingApiCall(rating,comments);
                }
                break;
            case R.id.filters:
                if(!myJson.isEmpty()){
                    startActivity(new Intent(getActivity(), RatingAppointment_Detail.class).putExtra("myjson",myJson));
                }
                break;
            case R.id.visitDetailTitle:
                startActivity(new Intent(getContext(), RatingAppointment_Detail.class).putExtra("myjson",myJson));
                break;
        }
    }
    /**
     * Builds the request from the rating text, the comment, the customer and shop keys from
     * LoginDetails and the current appointment key, then posts it.
     */
    private void Load_RatingApiCall(String rating,String comments){
        mProgress.show();
        RatingRequest ratingRequest = new RatingRequest();
        ratingRequest.setRating(rating);
        ratingRequest.setComments(comments);
        // String.valueOf turns whatever type these getters return into the text the request fields
        // take.
        ratingRequest.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        ratingRequest.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        ratingRequest.setAppointmentSK(Constants.AppointmentSK);

        Call<ServerMessage> ratingRespose = CommonCheck.GetServicesUpgrade().RatingServices(ratingRequest);
        ratingRespose.enqueue(new Callback<ServerMessage>() {
            @Override
            public void onResponse(Call<ServerMessage> call, Response<ServerMessage> response) {
                if (response.code() == 200) {
                    ServerMessage ratingResponse = response.body();
                    if(ratingResponse!=null && !TextUtils.isEmpty(ratingResponse.getMsg())){
                        // On success the server's display message is shown and the host activity
                        // is finished, which ends the rating flow.
                        if(ratingResponse.getMsg().equalsIgnoreCase("Success")){
                            mProgress.dismiss();
                            // The reply can arrive after the fragment is detached, when
                            // getActivity returns null; returning here avoids both the toast and
                            // finish.
                            if (getActivity() == null) {
                                return;
                            }
                            Toast.makeText(getActivity(), ratingResponse.getDisplayMsg(), Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        }
                        else{
                            mProgress.dismiss();
                            Toast.makeText(getActivity(), ratingResponse.getDisplayMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // A non-200 status closes the spinner without showing a message.
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ServerMessage> call, Throwable t) {
                mProgress.dismiss();
            }
        });
    }
}
