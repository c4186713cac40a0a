/*
 * Shows one tappable image page. getInstance packs an image address, a path and a title into the
 * fragment arguments, and onCreate unpacks them. onViewCreated loads the image with Picasso and
 * keeps the path and title in the view tag. A tap splits the tag apart and calls Trackvideo, which
 * posts a tracking request through the Retrofit service from CommonCheck while a progress HUD
 * spins. Only a successful reply opens VisualVideoPage with the returned video URL, and the HUD is
 * dismissed on every outcome.
 */
package com.calromex.s3dsoft.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calromex.s3dsoft.Language_Preference.Preference_Lang;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.models.VideoTrack_Request;
import com.calromex.s3dsoft.models.VideoTrack_Response;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PageFragment extends Fragment {

    /**
     * Address of the picture handed to Picasso. The url field is instead the path sent in the
     * tracking request when the image is tapped.
     */
    private String imageResource;
    private String url;
    String title;
    private Bitmap bitmap;

    /**
     * Created in onViewCreated and used by Trackvideo, so a tap can only happen after the view
     * exists and the HUD is ready.
     */
    private KProgressHUD mProgress;

    /**
     * Use this instead of the constructor. The three strings go into the arguments bundle, which
     * Android keeps when it recreates the fragment, and onCreate reads them back under the same
     * keys.
     */
    public static PageFragment getInstance(String dashboardimages,String url, String title) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putString("image_source", dashboardimages);
        args.putString("url", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is null if the fragment was built without getInstance, and these reads
        // would then throw.
        imageResource = getArguments().getString("image_source");
        url = getArguments().getString("url");
        title = getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.vehicle_fragment_page, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cancellable, so the user can close the spinner while a request is still pending.
        mProgress = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);

        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        // The tag carries "url#title" for the click handler
        imageView.setTag(url+"#"+title);

        // Picasso fetches and decodes the image in the background and sets it on the view when
        // done, so this call does not block.
        Picasso.with(getActivity())
                .load(imageResource)
                .into(imageView);

        // The tag splits at its first "#" only, so an empty title still gives index [1] and a
        // title holding "#" stays whole.
        imageView.setOnClickListener(V -> Trackvideo(String.valueOf(V.getTag().toString()).split("#", 2)[0], String.valueOf(V.getTag().toString()).split("#", 2)[1]));
    }



    /**
     * Builds the request from the tapped path, the logged-in shop key and the selected language,
     * then sends it with enqueue so the reply arrives on a callback. The HUD is shown first, and
     * each branch below dismisses it so it cannot stay on screen.
     */
    private void Trackvideo(String mVehicleVisualImagePath,String title) {
        mProgress.show();
        VideoTrack_Request mVideo_Req = new VideoTrack_Request();
        mVideo_Req.setImagePath(mVehicleVisualImagePath);
        // The shop key is turned into text because the request carries it as a String.
        mVideo_Req.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        mVideo_Req.setLang(Preference_Lang.GetSelectedLanguage());
        CommonCheck.GetServicesUpgrade().Track_VehicleVideos(mVideo_Req).enqueue(new Callback<VideoTrack_Response>() {
            @Override
            public void onResponse(Call<VideoTrack_Response> call, Response<VideoTrack_Response> response) {

                // Navigation needs all of these: HTTP 200, a non-null body, a non-empty server
                // message, and that message equal to "Success" in any letter case. Any other
                // combination only dismisses the HUD.
                if (response.code() == 200) {
                    VideoTrack_Response mVehicle_Response = response.body();
                    if (mVehicle_Response != null){
                        if (mVehicle_Response.getServerMsg() != null && !TextUtils.isEmpty(mVehicle_Response.getServerMsg().getMsg())) {
                            if (mVehicle_Response.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                                Bundle bundle = new Bundle();
                                // The video URL comes from the server reply. The title is the one
                                // captured from the tapped tag.
                                bundle.putString("url", mVehicle_Response.getVehicleVisualVideoURL());
                                bundle.putString("title", title);
                                // getActivity() is null if the fragment was detached before the
                                // response arrived: the video then is not started.
                                if (getActivity() != null) {
                                    Intent goVisual = new Intent(getActivity(), VisualVideoPage.class);
                                    goVisual.putExtras(bundle);
                                    startActivity(goVisual);
                                }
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


}
