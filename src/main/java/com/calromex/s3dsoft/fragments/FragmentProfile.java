/*
 * Shows the signed-in user's profile screen. It loads the background, header colour, picture and
 * name from stored login details, then fetches a list of profile options from the server and
 * filters it. Tapping an option opens another screen or starts sign-out. Tapping the picture runs
 * a chain of activity results: camera or gallery, then a UCrop crop, then JPEG/Base64 encoding and
 * an upload. Request codes 1, 2, 3 and UCrop.REQUEST_CROP tie each launch to its result, and
 * mPath, mCurrentPhotoPath and IsProfile_Loaded carry state across that chain.
 */
package com.calromex.s3dsoft.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.calromex.s3dsoft.Interface_Onclick.ProfileListPermitOnClick;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Request_Model.Profile_Options_Request;
import com.calromex.s3dsoft.Request_Model.Profile_Upd_Request;
import com.calromex.s3dsoft.Response_Model.GetProfileOption_Response;
import com.calromex.s3dsoft.Response_Model.Profile_Upd_Response;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.activity.Change_Language;
import com.calromex.s3dsoft.activity.Change_Password;
import com.calromex.s3dsoft.activity.ChoosePreferLoc;
import com.calromex.s3dsoft.activity.Permit_term_activity;
import com.calromex.s3dsoft.adapters.ProfileOption_Adapter;
import com.calromex.s3dsoft.models.RemoveDeviceIdInput;
import com.calromex.s3dsoft.new_.extra.camera.CameraPermission;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jackandphantom.circularimageview.CircleImage;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ProfileListPermitOnClick so the options adapter can report row taps here, and
 * View.OnClickListener for the profile picture.
 */
public class FragmentProfile extends Fragment implements ProfileListPermitOnClick, View.OnClickListener {

    View mView;

    /**
     * mIs_Frag_visible becomes true in onActivityCreated and misVisibleToUser mirrors the pager
     * hint; setup runs only when both are true. IsProfile_Loaded is set when the photo flow starts
     * or an upload succeeds, which stops onResume from running setup again.
     */
    private boolean mIs_Frag_visible = false, misVisibleToUser = false, IsProfile_Loaded = false;
    PreferenceManager mPref_manager;
    private KProgressHUD mProgress;
    private CircleImage mProfile_Image;
    private TextView mProfile_name;
    private RecyclerView mProfile_Listview;
    /**
     * Holds the options after PROFILE and REFERAL entries are removed; positions reported to
     * permitOnClick index into this same list, so it must stay in step with the adapter's list.
     */
    private ArrayList<GetProfileOption_Response.ProfileOptions> mProfile_List_Array = new ArrayList<>();
    /**
     * Matched in onRequestPermissionsResult to reopen the gallery picker once read access is
     * granted.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Base name of the crop output file in the cache dir; every crop writes to the same
     * SampleCropImage.jpg, replacing the last one.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage";
    /**
     * mCaptureUri is set by both camera paths; mImageUri holds the last gallery pick.
     */
    private Uri mImageUri, mCaptureUri;
    /**
     * mPath is the file the legacy camera path writes, read back for request code 1;
     * mCurrentPhotoPath carries a "file:" prefix and is parsed for request code 3; mEncodedimg
     * keeps the last Base64 upload payload.
     */
    private String mCurrentPhotoPath, mPath, mImage_Path, mEncodedimg;
    private AlertDialog mAlertDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.profile_frag, container, false);

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mIs_Frag_visible = true;
    }

    /**
     * Called on every visibility change, so each time the page becomes visible after the activity
     * exists, the whole setup and the options request run again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.misVisibleToUser = isVisibleToUser;
        if (this.misVisibleToUser && mIs_Frag_visible) {
            Varibleinit();
        }
    }

    /**
     * Covers a resume while the page is already visible, but skips setup once the photo flow or an
     * upload has set IsProfile_Loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (misVisibleToUser && mIs_Frag_visible) {
            if (!IsProfile_Loaded) {
                Varibleinit();
            }
        }
    }

    /**
     * Order matters: mProgress and mPref_manager are created here before Load_ProfileOptions shows
     * the HUD and before any click reads preferences. The list stays hidden until the server
     * answers.
     */
    private void Varibleinit() {

        final FrameLayout aLoad_Background = (FrameLayout) mView.findViewById(R.id.framelayout);
        String mBackground_Source = Constants.mBackground_Source;

        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                aLoad_Background.setBackground(new BitmapDrawable(bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
        // A background URL takes precedence over the stored colour; if both are empty the layout's
        // own background stays.
        if (!TextUtils.isEmpty(mBackground_Source)) {
            // Picasso keeps only a weak reference to a Target, so tagging the view holds it
            // strongly until the bitmap arrives.
            aLoad_Background.setTag(target);
            Picasso.with(getActivity()).load(mBackground_Source).into(target);
        } else if (!TextUtils.isEmpty(LoginDetails.getHomeBGColor())) {
            // Color.parseColor throws IllegalArgumentException if the stored home colour is
            // malformed.
            aLoad_Background.setBackgroundColor(Color.parseColor(LoginDetails.getHomeBGColor()));
        }


        mProgress = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);

        mPref_manager = PreferenceManager.getInstance();
        // Both branches set mTab_Click; only mTab_Loading differs, 3 when tools are shown and 2
        // otherwise.
        if (LoginDetails.isToolsShow()) {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 3;
        } else {
            Constants.mTab_Click = true;
            Constants.mTab_Loading = 2;
        }


        // API 23 and above use runtime permissions. Camera and storage are checked and requested
        // independently here, ahead of any photo action.
        if (Build.VERSION.SDK_INT > 22) {
            {
                CameraPermission permission = new CameraPermission(getActivity());
                if (!permission.checkPermissionForCamera()) {
                    permission.requestPermissionForCamera();
                }
                if (!permission.checkPermissionForExternalStorage()) {
                    permission.requestPermissionForExternalStorage();
                }
            }

        }


        // The curved layout's background must be a GradientDrawable or the cast fails; setColor
        // recolours the shape while keeping its corners.
        if (!TextUtils.isEmpty(LoginDetails.getTopStatusBarBGColor())) {
            LinearLayout curved = mView.findViewById(R.id.curvedlayout);
            GradientDrawable drawable = (GradientDrawable) curved.getBackground();
            drawable.setColor(Color.parseColor(LoginDetails.getTopStatusBarBGColor()));
        }

        // The list is hidden here and shown only from the request callbacks; up to 20 off-screen
        // row views are kept cached.
        mProfile_Listview = (RecyclerView) mView.findViewById(R.id.profilelistview);
        mProfile_Listview.setHasFixedSize(true);
        mProfile_Listview.setItemViewCacheSize(20);
        mProfile_Listview.setDrawingCacheEnabled(true);
        mProfile_Listview.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mProfile_Listview.setLayoutManager(layoutManager);
        mProfile_Listview.setVisibility(View.GONE);


        mProfile_Image = mView.findViewById(R.id.profilePic);
        mProfile_Image.setOnClickListener(this);
        mProfile_name = mView.findViewById(R.id.profileName);

        // Glide skips both disk and memory cache, so the picture is fetched from the network on
        // every load.
        if (!TextUtils.isEmpty(LoginDetails.GetProfile_Image())) {
            Glide.with(getActivity()).load(LoginDetails.GetProfile_Image()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(mProfile_Image);
        }
        if (!TextUtils.isEmpty(LoginDetails.getName())) {
            mProfile_name.setText(LoginDetails.getName());
        }

        Load_ProfileOptions();

    }

    /**
     * Sends the customer and shop keys with a request for language labels; Retrofit's enqueue runs
     * the call in the background and delivers the callbacks on the main thread.
     */
    private void Load_ProfileOptions() {
        mProgress.show();

        Profile_Options_Request request = new Profile_Options_Request();
        request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        request.setShopSK(String.valueOf(LoginDetails.getSHOP_CUSTOMER_SK()));
        request.setNeedLangaugeLabel("Y");
        request.setName("Tdsoft");

        Call<GetProfileOption_Response> call = CommonCheck.GetServicesUpgrade().GetProfile_Options(request);

        call.enqueue(new Callback<GetProfileOption_Response>() {
            @Override
            public void onResponse(final Call<GetProfileOption_Response> call, final Response<GetProfileOption_Response> response) {
                // Only HTTP 200 is examined; any other status just dismisses the HUD and leaves
                // the list hidden.
                if (response.code() == 200) {
                    mProgress.dismiss();

                    GetProfileOption_Response response1 = response.body();
                    // A "Success" message (any case) fills the list; any other non-empty message
                    // shows the list without a new adapter; an empty message leaves it hidden.
                    if (!TextUtils.isEmpty(response1.getServerMsg().getMsg())) {
                        if (response1.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            mProfile_Listview.setVisibility(View.VISIBLE);

                            mProfile_List_Array = response1.getProfileOptions();
                            // The i-- after each removal re-checks the item that shifted into slot
                            // i. For [PROFILE, REFERAL, LOGOUT]: at i=0 PROFILE is removed, i
                            // returns to 0 and REFERAL is removed, then LOGOUT at 0 is kept.
                            for (int i = 0; i < mProfile_List_Array.size(); i++) {
                                if (mProfile_List_Array.get(i).getOptCode().equalsIgnoreCase("PROFILE")) {
                                    mProfile_List_Array.remove(i);
                                    i--;
                                } else if (mProfile_List_Array.get(i).getOptCode().equalsIgnoreCase("REFERAL")) {
                                    mProfile_List_Array.remove(i);
                                    i--;
                                }
                            }
                            // The adapter gets this fragment as its click handler, so the row
                            // positions it reports refer to the filtered list.
                            ProfileOption_Adapter mProfile_Adapter = new ProfileOption_Adapter(getActivity(), mProfile_List_Array, FragmentProfile.this);
                            mProfile_Listview.setAdapter(mProfile_Adapter);
                        } else {
                            mProfile_Listview.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    mProgress.dismiss();
                }
            }

            // On a network failure the list is still made visible, showing whatever adapter it
            // already had, or none.
            @Override
            public void onFailure(Call<GetProfileOption_Response> call, Throwable t) {
                mProgress.dismiss();
                mProfile_Listview.setVisibility(View.VISIBLE);

            }

        });

        mProgress.dismiss();
    }






    /**
     * Dispatches on the option's code, compared case-insensitively. PRIVACY and TERMS open the
     * same activity with a localized title from preferences and the option's own URL. Codes not
     * listed do nothing.
     */
    @Override
    public void permitOnClick(int position) {
        if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("CHLANG")) {
            startActivity(new Intent(getActivity(), Change_Language.class));
        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("LOGOUT")) {
            Signout_Function();
        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("PRIVACY")) {
            startActivity(new Intent(getActivity(), Permit_term_activity.class).putExtra("title", mPref_manager.getString("privacy_policy", " ")).putExtra("url", mProfile_List_Array.get(position).getURL()));
        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("TERMS")) {
            startActivity(new Intent(getActivity(), Permit_term_activity.class).putExtra("title", mPref_manager.getString("term_use", " ")).putExtra("url", mProfile_List_Array.get(position).getURL()));
        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("PRELOC")) {
            startActivity(new Intent(getActivity(), ChoosePreferLoc.class));
        } else if (mProfile_List_Array.get(position).getOptCode().equalsIgnoreCase("CHPASS")) {
            startActivity(new Intent(getActivity(), Change_Password.class));
        }

    }

    /**
     * IsProfile_Loaded is set before the picker opens so that returning from camera, gallery or
     * crop does not rerun setup in onResume and reset the screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.profilePic) {
            IsProfile_Loaded = true;
            selectImage();
        }
    }

    /**
     * Item index 0 is camera, 1 is gallery and 2 is cancel; each label comes from preferences,
     * with a single space as fallback.
     */
    private void selectImage() {
        final CharSequence[] items = {mPref_manager.getString("Take_photo", " "), mPref_manager.getString("Choose_gallery", " "), mPref_manager.getString("Cancel", " ")};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(mPref_manager.getString("Add_photo", " "));
        builder.setItems(items, (dialog1, item) -> {

            if (item == 0) {
                if (Build.VERSION.SDK_INT > 22) {
                    try {
                        cameraPermission();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    File mediafile = new File(Environment.getExternalStorageDirectory(), "vvImages");
                    if (!mediafile.exists()) {
                        mediafile.mkdirs();
                    }
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    try {
                        // createTempFile inserts random digits between prefix and suffix, so two
                        // captures in the same second still get distinct files.
                        File file = File.createTempFile("IMG_" + timeStamp, ".jpg", mediafile);
                        mCaptureUri = Uri.fromFile(file);
                        mPath = file.getAbsolutePath();
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (item == 1) {
                PickFromGallery();
            } else if (item == 2) {
                dialog1.dismiss();
            }
        });
        builder.show();

    }

    /**
     * READ_EXTERNAL_STORAGE exists from API 16, hence the version check. Without the grant it asks
     * first, and the grant result calls this method again; with the grant it opens an image
     * chooser under request code 2.
     */
    private void PickFromGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, mPref_manager.getString("Storage_Read_perm", " "), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
        }
    }


    /**
     * The rationale dialog appears only when the system reports the user denied before; its
     * positive button then issues the real request, and the null negative listener just closes it.
     */
    protected void requestPermission(String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
            showAlertDialog(mPref_manager.getString("Permission_ExternalStorage", " "), rationale, (dialog, which) -> ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode), mPref_manager.getString("Ok", " "), null, mPref_manager.getString("Cancel", " "));
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
        }
    }

    /**
     * The built dialog is kept in mAlertDialog.
     */
    protected void showAlertDialog(String title, String message, DialogInterface.OnClickListener onPositiveButtonClickListener, String positiveText, DialogInterface.OnClickListener onNegativeButtonClickListener, String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        mAlertDialog = builder.show();
    }

    /**
     * Only a grant for the read-storage code reopens the gallery; a denial does nothing further.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Check if the only required permission has been granted
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                PickFromGallery();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Advances one step per tap: if the camera is missing it asks for that and stops, else if
     * storage is missing it asks for that, and only with both granted does it launch a capture, so
     * the user taps again after each grant.
     */
    private void cameraPermission() throws Exception {
        {
            CameraPermission permission = new CameraPermission(getActivity());
            if (!permission.checkPermissionForCamera()) {
                permission.requestPermissionForCamera();
            } else if (!permission.checkPermissionForExternalStorage()) {
                permission.requestPermissionForExternalStorage();
            } else {
                File mediafile = new File(Environment.getExternalStorageDirectory(), "vvImages");
                if (!mediafile.exists()) {
                    mediafile.mkdirs();
                }

                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                File file = File.createTempFile("IMG_" + timeStamp, ".jpg", mediafile);

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    try {
                        dispatchTakePictureIntent();
                    } catch (IOException ignored) {

                    }
                } else {
                    mCaptureUri = Uri.fromFile(file);
                    mPath = file.getAbsolutePath();
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    startActivityForResult(intent, 1);
                }
            }
        }

    }

    /**
     * Ignores every result that is not RESULT_OK. Codes 1, 2 and 3 each obtain a source URI and
     * start UCrop; REQUEST_CROP encodes the cropped image and uploads it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {

                try {
                    // insertImage copies the captured file into the media store, which is disk
                    // I/O, so it runs off the main thread behind a non-cancellable dialog. Any
                    // exception leaves the URI null, which falls through to the toast.
                    new AsyncTask<Void, Void, Uri>() {

                        ProgressDialog dialog;

                        @Override
                        protected Uri doInBackground(Void... params) {
                            Uri newUri = null;

                            try {

                                mImage_Path = mPath;
                                String capturedImageUrl = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), mPath, "sample", null);
                                newUri = Uri.parse(capturedImageUrl);

                            } catch (Exception ex) {
                            }
                            return newUri;
                        }

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();


                            dialog = new ProgressDialog(getActivity());
                            dialog.setMessage("LOADING");
                            dialog.setCancelable(false);
                            dialog.show();
                        }

                        @Override
                        protected void onPostExecute(Uri uri) {

                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if(uri != null) {

                                String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;

                                destinationFileName += ".jpg";

                                // Passing this fragment to start sends the crop result back to
                                // this onActivityResult under UCrop.REQUEST_CROP rather than to
                                // the activity.
                                UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName)));

                                uCrop = basisConfig(uCrop);
                                uCrop = advancedConfig(uCrop);

                                uCrop.start(getActivity(), FragmentProfile.this);
                            } else {
                                Toast.makeText(getActivity(), mPref_manager.getString("Cant_retrieve_Selimg", " "), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }.execute(null, null, null);


                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 3) {

                // mCurrentPhotoPath carries the "file:" prefix, so parsing gives a file-scheme URI
                // to the same image the camera wrote through the FileProvider URI.
                Uri mUri = Uri.parse(mCurrentPhotoPath);
                if (mUri != null) {

                    String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;

                    destinationFileName += ".jpg";

                    UCrop uCrop = UCrop.of(mUri, Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName)));

                    uCrop = basisConfig(uCrop);
                    uCrop = advancedConfig(uCrop);

                    uCrop.start(getActivity(), this);

                } else {
                    Toast.makeText(getActivity(), mPref_manager.getString("Cant_retrieve_Selimg", " "), Toast.LENGTH_SHORT).show();
                }

            } else if (requestCode == 2) {


                // A chooser result's data carries the picked image's URI.
                mImageUri = data.getData();

                if (mImageUri != null) {
                    String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;

                    destinationFileName += ".jpg";

                    UCrop uCrop = UCrop.of(mImageUri, Uri.fromFile(new File(getActivity().getCacheDir(), destinationFileName)));

                    uCrop = basisConfig(uCrop);
                    uCrop = advancedConfig(uCrop);

                    uCrop.start(getActivity(), this);
                } else {
                    Toast.makeText(getActivity(), mPref_manager.getString("Cant_retrieve_Selimg", " "), Toast.LENGTH_SHORT).show();
                }


            } else if (requestCode == UCrop.REQUEST_CROP) {
                // getOutput returns the destination set in UCrop.of, i.e. the cached
                // SampleCropImage.jpg; the bitmap is read at full size before encoding.
                Uri uri = UCrop.getOutput(data);
                try {
                    mEncodedimg = encodeImage(MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri));
                    if (CommonCheck.isNetworkAvailable(getActivity())) {
                        Update_Profile(mEncodedimg);
                    } else {
                        Show_Toast(mPref_manager.getString("verifyint", " "));
                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The parameter carries the Base64 image data, not a path. On a "Success" reply the returned
     * image URL is shown, stored under "profilelogo", and the tab flags are set as in setup.
     */
    private void Update_Profile(final String pImage_Path) {
        mProgress.show();
        Profile_Upd_Request request = new Profile_Upd_Request();
        request.setCustomerSK(String.valueOf(LoginDetails.getCUSTOMERSK()));
        request.setImageData(pImage_Path);


        Call<Profile_Upd_Response> call = CommonCheck.GetServicesUpgrade().Update_Profile(request);

        call.enqueue(new Callback<Profile_Upd_Response>() {
            @Override
            public void onResponse(final Call<Profile_Upd_Response> call, final Response<Profile_Upd_Response> response) {
                if (response.code() == 200) {
                    mProgress.dismiss();
                    Profile_Upd_Response response1 = response.body();
                    if (response1 != null && !TextUtils.isEmpty(response1.getServerMsg().getMsg())) {
                         mProgress.dismiss();
                        if (response1.getServerMsg().getMsg().equalsIgnoreCase("Success")) {
                            IsProfile_Loaded = true;
                            Glide.with(getActivity()).load(response1.getImage()).into(mProfile_Image);

                            mPref_manager.setString("profilelogo", response1.getImage());
                            if (LoginDetails.isToolsShow()) {
                                Constants.mTab_Click = true;
                                Constants.mTab_Loading = 3;
                            } else {
                                Constants.mTab_Click = true;
                                Constants.mTab_Loading = 2;
                            }
                        }

                    }
                } else {
                    mProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Profile_Upd_Response> call, Throwable t) {
                mProgress.dismiss();

            }

        });
    }

    /**
     * Compresses to JPEG at quality 80 and Base64-encodes it. Base64.DEFAULT breaks lines every 76
     * characters and ends with a newline, and trim removes only the leading and trailing
     * whitespace. On any exception it returns the literal string "imagepath" in place of image
     * data.
     */
    private String encodeImage(Bitmap bm) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] b = baos.toByteArray();
            String encImage = Base64.encodeToString(b, Base64.DEFAULT).trim();
            return encImage;
        } catch (Exception e) {
            e.printStackTrace();
            return "imagepath";
        }
    }

    /**
     * Starts the crop frame at the source image's own aspect ratio.
     */
    private UCrop basisConfig(UCrop uCrop) {
        try {
            uCrop = uCrop.useSourceImageAspectRatio();
        } catch (NumberFormatException ignored) {

        }

        return uCrop;
    }

    /**
     * Sometimes you want to adjust more options, it's done via {@link com.yalantis.ucrop.UCrop.Options} class.
     */
    private UCrop advancedConfig(UCrop uCrop) {
        // Free-style cropping lets the user resize the frame in both directions; the output is
        // JPEG and the frame is drawn 5 pixels wide.
        UCrop.Options options = new UCrop.Options();

        options.setFreeStyleCropEnabled(true);

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setShowCropFrame(true);
        options.setCropFrameStrokeWidth(5);
        return uCrop.withOptions(options);
    }


    /**
     * Launches only if some app can handle the capture intent. The camera writes through a
     * FileProvider content URI, and the result comes back under request code 3.
     */
    private void dispatchTakePictureIntent() throws IOException {
        File photoFile;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = createImageFile();
                if (photoFile == null) return;
            } catch (IOException ex) {
                // Error occurred while creating the File

                return;
            }
            // Continue only if the File was successfully created
            Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.calromex.s3dsoft.provider", createImageFile());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(intent, 3);
        }
    }

    // Creates the file the camera app writes the captured image into.
    private File createImageFile() throws IOException {

        //Create Image file with Date Format.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The underscore before the random digits that createTempFile appends keeps the timestamp
        // separate in the final file name.
        String imageFileName = "JPEG_" + timeStamp + "_";

        //Create Directory
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");

        File image = File.createTempFile(imageFileName,  /* prefix */  ".jpg",         /* suffix */ storageDir      /* directory */);

        // Both fields point at the new file; mCurrentPhotoPath is what the request-code-3 branch
        // reads back.
        mCaptureUri = Uri.fromFile(image);
        // Save a file: path for use with ACTION_VIEW intents
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Asks for confirmation first. On "yes" with a network, it sends the customer key and the
     * Firebase token so the server removes this device, and SignoutCallback finishes the logout.
     * Without a network it closes the dialog and shows a toast.
     */
    private void Signout_Function() {

        new android.app.AlertDialog.Builder(getActivity()).setTitle(mPref_manager.getString("Confirm_label", " ")).setMessage(mPref_manager.getString("logout_stmt", " ")).setPositiveButton(mPref_manager.getString("yes", " "), (dialog, which) -> {

            if (CommonCheck.isNetworkAvailable(getActivity())) {
                RemoveDeviceIdInput request = new RemoveDeviceIdInput();
                request.setCustomerSK(LoginDetails.getCUSTOMERSK());
                request.setDeviceID(FirebaseInstanceId.getInstance().getToken());
                request.setNeedLangaugeLabel("Y");
                try {
                    // Inside a lambda, this is the enclosing fragment, which SignoutCallback needs
                    // for its fields and to start activities.
                    CommonCheck.GetServicesUpgrade().removeDevice(request).enqueue(new SignoutCallback(this, dialog));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dialog.dismiss();
                }
            } else {
                dialog.dismiss();
                Toast.makeText(getActivity(), mPref_manager.getString("verifyint", " "), Toast.LENGTH_SHORT).show();
            }


        }).setNegativeButton(mPref_manager.getString("no", " "), (dialog, which) -> {
            dialog.dismiss();
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /**
     * Public so SignoutCallback can show its failure message through the fragment.
     */
    public void Show_Toast(String pMessage) {
        Toast.makeText(getContext(), pMessage, Toast.LENGTH_SHORT).show();
    }

}
