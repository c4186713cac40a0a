/*
 * Runs a chat screen in which a customer trades text, photo, audio and video messages with a shop,
 * and shows incoming pushes. Attachments are picked or captured through onActivityResult, shrunk
 * and Base64-encoded in AsyncTasks, then passed to Send_Chat_Message, which builds the request for
 * the presenter. The presenter reports back through ChatResultSuccess and ChatResultFailure, whose
 * type codes choose between appending one sent row, rebuilding the list from history, or showing a
 * toast. onResume loads the history and registers a broadcast receiver that onPause unregisters.
 * State is shared through static fields in Constants, the static adapter and isVisible, and
 * mFilepath carries a capture or recording path from the launching call to the handler that reads
 * it back.
 */
package com.calromex.s3dsoft.Chat_Function;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.media.ExifInterface;
import android.media.MediaRecorder;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.daldaria.common.util.FileUtils;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.PreferredLocation.PreferredLoc_Option;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Response_Model.ChatMessage;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.Utils.NotificationUtils;
import com.calromex.s3dsoft.VehicleScroll.MainActivity;
import com.calromex.s3dsoft.models.Notification_resp;
import com.calromex.s3dsoft.new_.extra.camera.CameraPermission;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view side of the chat presenter: the presenter calls showProcess, hideProcess,
 * ChatResultSuccess and ChatResultFailure on this instance, and every button in the layout routes
 * through onClick.
 */
public class Ask_My_Mechanic extends Fragment implements View.OnClickListener, Chat_Confirm_View {

    private EditText mChat_msg;
    private ImageView mImg_Gallery, mPhoto_Camera, mAudio_attach, mFile_Video;
    private LinearLayout mSend_Chat;
    private RecyclerView mChatRecyclerView;
    private RelativeLayout mProgress_layout;
    private Chat_Presenter mChatPresenter;
    /**
     * Static, so it outlives any one view of this fragment; the broadcast receiver appends rows
     * through it only when it is already set.
     */
    public static Ask_My_Mech_RecylerAdapter mRecylerAdapter;
    /**
     * mFilepath is written by the camera launchers, createImageFile (with a "file:" prefix) and
     * the audio dialog, then read back by onActivityResult, Record_Audio and SaveAudio_File;
     * mImgFormat is the extension sent as the attachment's file name.
     */
    private String mFilepath, mImgFormat;
    /**
     * Holds the Base64 payload of the latest attachment; the AsyncTasks write it from background
     * threads before onPostExecute reads it.
     */
    private String mBase64_conv;
    /**
     * Rows that back the adapter; LoadChatList swaps in a new list object, so any adapter built on
     * the old list no longer sees additions.
     */
    private List<ChatMessage> mChatMessageList = new ArrayList<>();
    private KProgressHUD mProgress;
    private PreferenceManager mPreference_Manager;
    private View mView;
    /**
     * Static recorder that is non-null only from Record_Audio until stopAudio releases it.
     */
    private static MediaRecorder mediaRecorder;
    private View mViews_list;
    private AlertDialog mAlertDialog = null;
    /**
     * Guards stopAudio so stop and release run once per recording; Record_Audio sets it and a
     * failed start clears it.
     */
    private boolean isRecording = false;
    /**
     * True from view creation until onStop, onDestroyView or onDestroy; the receiver adds a pushed
     * message to the list only while it is true.
     */
    public static boolean isVisible = false;
    /**
     * One receiver instance per fragment, so onPause unregisters the very object that onResume
     * registered.
     */
    private final Receive_Chat_Message mChatReceiver = new Receive_Chat_Message();

    /**
     * Walks the host activity's support fragments in list order and returns the first non-null one
     * that reports itself visible, or null when there is none or the list is null.
     */
    public Fragment getVisibleFragment(){
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        if(fragments != null){
            for(Fragment fragment : fragments){
                if(fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }


    /**
     * Swaps the locale in this fragment's resource configuration, so later resource lookups
     * through these resources use the given language code.
     */
    private void Change_Language(String lang_type) {
        Locale locale = new Locale(lang_type);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, displayMetrics);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_ask__my__mechanic, container, false);
        // Set here as well as in Variableinit, so the receiver counts the screen as showing as
        // soon as the layout exists.
        isVisible = true;
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Setup waits until here because Variableinit needs both the inflated mView and a live
        // host activity.
        Variableinit();
    }

    private void Variableinit() {
        // Resets shared notification and tab state in Constants each time the screen is built.
        Constants.mClickednotificationType = "";
        Constants.mTab_Click = true;
        Constants.mTab_Loading = 0;
        isVisible = true;
        // Permission requests are fired without waiting for their results; the camera and gallery
        // paths check the permissions again before use.
        RuntimePermission_Chat();

        // The presenter is made once per fragment instance and kept when the view is rebuilt.
        if (mChatPresenter == null) {
            mChatPresenter = new Chat_Confirm_Prese(this);
        }
        // One cancellable spinner shared by GetChat_List_Data and showProcess; ChatResultSuccess
        // and ChatResultFailure dismiss it.
        mProgress = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true);
        mPreference_Manager = PreferenceManager.getInstance();
        mProgress_layout = (RelativeLayout) mView.findViewById(R.id.progress_layout);
        // Raises the progress overlay above the list and input bar drawn later in the same parent.
        mProgress_layout.bringToFront();
        mChat_msg = (EditText) mView.findViewById(R.id.msg);
        // User-facing text in this file is looked up in preferences by key with a single-space
        // fallback, so a missing key shows blank text.
        mChat_msg.setHint(mPreference_Manager.getString("Enter_Message_Here", " "));
        mImg_Gallery = (ImageView) mView.findViewById(R.id.img_gallery);
        mPhoto_Camera = (ImageView) mView.findViewById(R.id.img_capture);
        mAudio_attach = (ImageView) mView.findViewById(R.id.audio_capture);
        mFile_Video = (ImageView) mView.findViewById(R.id.attachments);
        mSend_Chat = (LinearLayout) mView.findViewById(R.id.send);
        mChatRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerlistchat);
        // The list's size does not follow its content, and up to 20 off-screen rows are kept bound
        // for faster scrolling.
        mChatRecyclerView.setHasFixedSize(true);
        mChatRecyclerView.setItemViewCacheSize(20);
        mChatRecyclerView.setDrawingCacheEnabled(true);
        mChatRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(getActivity());
        mChatRecyclerView.setLayoutManager(mLayoutManager);

        mImg_Gallery.setOnClickListener(this);
        mPhoto_Camera.setOnClickListener(this);
        mAudio_attach.setOnClickListener(this);
        mFile_Video.setOnClickListener(this);
        mSend_Chat.setOnClickListener(this);

        // The filter icon belongs to the host activity's layout, not mView, and is shown only when
        // the stored preferred location contains a comma.
        ImageView filterIcon = (ImageView) getActivity().findViewById(R.id.filters);
        if (LoginDetails.GetPreferredLocation().contains(",")) {
            filterIcon.setVisibility(View.VISIBLE);
        } else {
            filterIcon.setVisibility(View.GONE);
        }
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
        // which would end this setup before the icon's click listener is attached.
        filterIcon.setColorFilter(Color.parseColor(LoginDetails.getTitleTextColor()), PorterDuff.Mode.SRC_ATOP );
        Glide.with(getActivity()).load(R.drawable.globe_solid).into(filterIcon);
        filterIcon.setOnClickListener(this);

    }

    /**
     * Runs only on API 23 and above, where permissions are granted at runtime; each missing
     * permission gets its own request.
     */
    private void RuntimePermission_Chat() {
        if (Build.VERSION.SDK_INT > 22) {
            CameraPermission capture_permission = new CameraPermission(getActivity());
            if (!capture_permission.checkPermissionForCamera()) {
                capture_permission.requestPermissionForCamera();
            }
            if (!capture_permission.checkPermissionForExternalStorage()) {
                capture_permission.requestPermissionForExternalStorage();
            }
            if (!capture_permission.checkPermissionForRecord()) {
                capture_permission.requestPermissionForRecord();
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; each attachment flow ends in onActivityResult under
        // its own request code (1 gallery, 2 or 3 camera, 4 video).
        switch (v.getId()) {
            case R.id.filters:
                // Marks in Constants that the preferred-location screen was opened from here, then
                // finishes the host activity, so this fragment is torn down with it.
                Constants.aPosition_PrefLoc=3;
                Constants.mIspreferredaskmymechanic=true;
                Intent intent=new Intent(getActivity(), PreferredLoc_Option.class);
                startActivity(intent);
                getActivity().finish();
                break;

            case R.id.img_gallery:
                // Checks camera, then storage, and requests only the first missing one, so a user
                // who grants it has to tap again to open the picker.
                CameraPermission permission = new CameraPermission(getActivity());
                if (!permission.checkPermissionForCamera()) {
                    permission.requestPermissionForCamera();
                } else if (!permission.checkPermissionForExternalStorage()) {
                    permission.requestPermissionForExternalStorage();
                } else {
                    Intent intent1;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                        // KitKat and above: use the document picker
                        intent1 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent1.addCategory(Intent.CATEGORY_OPENABLE);
                        // Several images can be chosen, but the request-code-1 handler uses only
                        // getData or the first ClipData item.
                        intent1.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        intent1.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                    } else {
                        // do something for phones running an SDK before KitKat
                        intent1 = new Intent();
                        intent1.setAction(Intent.ACTION_GET_CONTENT);
                    }
                    intent1.setType("image/*");
                    // Request code 1 leads to the gallery branch of onActivityResult, which needs
                    // a document URI.
                    startActivityForResult(intent1, 1);
                }
                break;
            case R.id.img_capture:
                // API 23 and above go through cameraPermission; older builds launch the camera
                // straight away with a file URI.
                if (Build.VERSION.SDK_INT > 22) {
                    cameraPermission();
                } else {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // mkdirs makes "temp.jpg" a directory, which then serves as the parent for the
                    // timestamped temp file.
                    File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                    try {
                        File file1 = File.createTempFile("IMG_" + timeStamp, ".jpg", file);
                        if (Build.VERSION.SDK_INT <= 23) {
                            // The request-code-2 handler expects mFilepath to hold this plain
                            // absolute path, with no URI scheme.
                            mFilepath = file1.getAbsolutePath();
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(file1));
                            startActivityForResult(cameraIntent, 2);
                        } else {
                            try {
                                dispatchTakePictureIntent();
                            } catch (IOException e) {
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                break;

            case R.id.audio_capture:
                ShowAudioList();
                break;
            case R.id.attachments:
                // Request code 4 leads to the video branch, which reads the picked content URI and
                // also looks up its file path for the extension.
                Intent intent_upload = new Intent();
                //restricts the selection to video files
                intent_upload.setType("video/*");
                //allows to select data and return it
                intent_upload.setAction(Intent.ACTION_GET_CONTENT);
                //starts new activity to select file and return data
                startActivityForResult(Intent.createChooser(intent_upload, "Select a Video"), 4);
                break;
            case R.id.send:
                // Hides the keyboard before sending so the list is not covered when the new row
                // appears.
                InputMethodManager inputManager = (InputMethodManager) getActivity().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(mSend_Chat.getWindowToken(),
                        0);
                // Trimmed first, so input made only of whitespace counts as empty and shows the
                // "Empty_message" toast instead of sending.
                String send_msg = mChat_msg.getText().toString().trim();
                if (!TextUtils.isEmpty(send_msg)) {
                    Send_Chat_Message("MSG", send_msg, null);
                } else {
                    Show_Toast(mPreference_Manager.getString("Empty_message", " "));
                }
                break;
        }
    }

    /**
     * Builds the recording dialog: a mic tap starts recording, Stop ends it and enables Ok, Ok
     * closes the dialog and encodes and sends the file, and Cancel closes the dialog and stops any
     * recording.
     */
    private void ShowAudioList() {

        mViews_list = LayoutInflater.from(getActivity()).inflate(R.layout.audio_record, null);
        TextView mTxt_record = (TextView) mViews_list.findViewById(R.id.txt);
        Button mCancel_btn = (Button) mViews_list.findViewById(R.id.cancel);
        Button mStop_btn = (Button) mViews_list.findViewById(R.id.stop);
        Button mOk_btn = (Button) mViews_list.findViewById(R.id.ok);
        ImageView mic_image = (ImageView) mViews_list.findViewById(R.id.micimage);
        mOk_btn.setText(mPreference_Manager.getString("Ok", " "));
        mStop_btn.setText(mPreference_Manager.getString("Stop", " "));
        mCancel_btn.setText(mPreference_Manager.getString("Cancel", " "));
        // Ok and Stop start disabled, so Ok is reachable only after Stop, and Stop only after the
        // mic was tapped.
        mOk_btn.setEnabled(false);
        mStop_btn.setEnabled(false);
        TextView textView = (TextView) mViews_list.findViewById(R.id.txt);
        textView.setText(mPreference_Manager.getString("Mic_icon_record", " "));
        mic_image.setOnClickListener(v -> {
            mTxt_record.setText(mPreference_Manager.getString("Recording", " "));
            mTxt_record.setSelected(true);
            mTxt_record.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTxt_record.setSingleLine(true);
            mStop_btn.setEnabled(true);
            mic_image.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.microphonerecord));
            // A fixed file name in the external storage root; Record_Audio deletes any earlier
            // file there, so each recording replaces the last one.
            mFilepath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "myaudio.aac";
            // Record_Audio reads the mFilepath field set on the line above, not the argument it is
            // given.
            new Record_Audio().execute(mFilepath);
        });
        mCancel_btn.setOnClickListener(v -> {
            mAlertDialog.dismiss();
            // stopAudio does nothing when no recording is running, so cancelling before the mic
            // was tapped is harmless.
            stopAudio(v);
        });
        mStop_btn.setOnClickListener(v -> {
            View txt = mViews_list.findViewById(R.id.txt);
            txt.setVisibility(View.GONE);
            stopAudio(v);
            mOk_btn.setEnabled(true);
            mStop_btn.setEnabled(false);
        });

        mOk_btn.setOnClickListener(v -> {
            mAlertDialog.dismiss();
            new SaveAudio_File().execute();
        });

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setView(mViews_list);
        mAlertDialog = alertDialog.create();
        mAlertDialog.show();
        // Back presses and outside taps no longer close the dialog; only Cancel and Ok dismiss it.
        mAlertDialog.setCancelable(false);
    }

    /**
     * Stops and releases the recorder and clears the flag, so a second call (Cancel after Stop,
     * for example) skips the recorder entirely; the view argument is not used.
     */
    public void stopAudio(View v) {
        if (isRecording) {
            mediaRecorder.stop();
            mediaRecorder.release();
            mediaRecorder = null;
            isRecording = false;
        }
    }

    /**
     * Reads the whole file into memory and Base64-encodes it with DEFAULT flags, which insert line
     * breaks; returns null on any failure, which SaveAudio_File treats as nothing to send.
     */
    private String EncodeAudio(String filepath) {
        try {
            File file = new File(filepath);
            byte[] bytes = FileUtils.readFileBytes(file);
            return Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void showProcess() {
        if (mProgress != null)
            mProgress.show();
    }

    @Override
    public void hideProcess() {
        if (mProgress != null)
            mProgress.dismiss();
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker or camera does nothing; each request code
     * starts a background task whose onPostExecute calls Send_Chat_Message.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    try {
                        new AsyncTask<Void, Void, Bitmap>() {
                            @Override
                            protected Bitmap doInBackground(Void... voids) {
                                // A single pick fills getData, while a multi-pick fills ClipData;
                                // only the first picked item is used.
                                Uri pickedUri = data.getData() != null ? data.getData() : data.getClipData().getItemAt(0).getUri();
                                // getDocumentId expects a document URI; the part after the last
                                // colon is the media id, so "image:42" gives "42", which is then
                                // matched against MediaStore _ID to fetch the DATA file path.
                                String wholeID = DocumentsContract.getDocumentId(pickedUri);
                                String id = wholeID.substring(wholeID.lastIndexOf(":") + 1);
                                String[] column = {MediaStore.Images.Media.DATA};
                                String sel = MediaStore.Images.Media._ID + "=?";
                                Cursor cursor = getActivity().getContentResolver().
                                        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                                column, sel, new String[]{id}, null);
                                // Stays empty when no MediaStore row matches the id.
                                String filePath = "";
                                int columnIndex = cursor.getColumnIndex(column[0]);
                                if (cursor.moveToFirst()) {
                                    filePath = cursor.getString(columnIndex);
                                }
                                cursor.close();
                                final String imgPath = filePath;
                                // compressImage writes a reduced JPEG copy and returns its path;
                                // when it fails, decodeFile gets null and the task returns null,
                                // so nothing is sent.
                                String str_file = compressImage(imgPath);
                                Bitmap bitmapsize = null;
                                Bitmap bitmapsize_conv = BitmapFactory.decodeFile(str_file);
                                if (bitmapsize_conv == null) {
                                    return null;
                                }
                                double ratio;
                                double bitmap_height = bitmapsize_conv.getHeight();
                                double bitmap_width = bitmapsize_conv.getWidth();
                                // Scales to a fixed 512-pixel width and keeps the aspect ratio: a
                                // 612x816 image gives a ratio of 512/612 ≈ 0.8366 and a height of
                                // (int) 682.67 = 682.
                                ratio = 512.0 / bitmap_width;
                                bitmapsize = Bitmap.createScaledBitmap(bitmapsize_conv, 512, (int) (bitmap_height * ratio), true);

                                // The extension is taken from the original path, not the
                                // compressed copy, so "/x/pic.png" yields "png" even though the
                                // payload is JPEG.
                                int lastIndex = imgPath.lastIndexOf(".");
                                mImgFormat = imgPath.substring(lastIndex + 1);
                                return bitmapsize;
                            }

                            @Override
                            protected void onPostExecute(Bitmap bitmap) {
                                super.onPostExecute(bitmap);
                                if (bitmap != null) {
                                    // Encoding runs on the UI thread here, after the scaled bitmap
                                    // is ready.
                                    mBase64_conv = encodeImage(bitmap);
                                    Send_Chat_Message("IMG", mBase64_conv, mImgFormat);
                                }
                            }
                        }.execute(null, null, null);
                    } catch (Exception ex) {
                        Log.e("exceptions", ex.toString() + "\n" + ex.getMessage() + "\n"
                                + ex.getStackTrace() + "\n" + ex.fillInStackTrace());
                    }
                }
            } else if (requestCode == 2) {
                final File file = new File(mFilepath);


                try {
                    new AsyncTask<Void, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(Void... voids) {
                            try {
                                // mFilepath holds the plain absolute path stored before the camera
                                // was launched with request code 2.
                                String str_file = compressImage(mFilepath);
                                Bitmap bit_returned = BitmapFactory.decodeFile(str_file);
                                int lastIndexCamera = mFilepath.lastIndexOf(".");
                                mImgFormat = mFilepath.substring(lastIndexCamera + 1);
                                Bitmap scaledBitmap;
                                double ration;
                                double bitmap_height = bit_returned.getHeight();
                                double bitmap_width = bit_returned.getWidth();
                                ration = 512.0 / bitmap_width;
                                try {
                                    scaledBitmap = Bitmap.createScaledBitmap(bit_returned, 512, (int) (bitmap_height * ration), true);
                                } catch (Exception e) {
                                    return null;
                                }
                                return scaledBitmap;
                            } catch (Exception e) {
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Bitmap bitmap) {
                            super.onPostExecute(bitmap);
                            if (bitmap != null) {
                                mBase64_conv = encodeImage(bitmap);
                                Send_Chat_Message("IMG", mBase64_conv, mImgFormat);
                            }
                        }
                    }.execute(null, null, null);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 3) {
                // For request code 3, mFilepath carries the "file:" prefix from createImageFile;
                // parsing it as a URI and taking getPath yields the plain path that compressImage
                // and decodeFile need.
                final Uri imageUri = Uri.parse(mFilepath);
                File file = new File(imageUri.getPath());
                try {
                    new AsyncTask<Void, Void, Bitmap>() {
                        @Override
                        protected Bitmap doInBackground(Void... voids) {
                            try {
                                String str_file = compressImage(imageUri.getPath());
                                Bitmap bit_returned = BitmapFactory.decodeFile(str_file);
                                // The extension comes from the prefixed mFilepath, which still
                                // ends in ".jpg", so the result is "jpg".
                                int lastIndexCamera = mFilepath.lastIndexOf(".");
                                mImgFormat = mFilepath.substring(lastIndexCamera + 1);
                                Bitmap scaledBitmap = null;
                                double ration;
                                double bitmap_height = bit_returned.getHeight();
                                double bitmap_width = bit_returned.getWidth();
                                ration = 512.0 / bitmap_width;

                                try {
                                    scaledBitmap = Bitmap.createScaledBitmap(bit_returned, 512, (int) (bitmap_height * ration), true);
                                } catch (Exception e) {
                                    return null;
                                }
                                return scaledBitmap;
                            } catch (Exception e) {
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Bitmap bitmap) {
                            if (bitmap != null) {
                                mBase64_conv = encodeImage(bitmap);
                                Send_Chat_Message("IMG", mBase64_conv, mImgFormat);
                            }
                        }
                    }.execute(null, null, null);
                } catch (Exception e) {
                    try {

                        e.printStackTrace();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else if (requestCode == 4) {
                if (data != null) {
                    try {
                        new AsyncTask<Void, Void, Uri>() {
                            @Override
                            protected Uri doInBackground(Void... voids) {
                                Uri selectedVideo = data.getData();
                                // The first query reads column 0 of the picked item as a document
                                // id and keeps the part after the last colon; the second matches
                                // it against MediaStore video _ID to get the DATA path, which is
                                // used only to derive the extension.
                                Cursor cursor_sub = getActivity().getContentResolver().query(selectedVideo, null, null, null, null);
                                cursor_sub.moveToFirst();
                                String document_id = cursor_sub.getString(0);
                                document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
                                cursor_sub.close();
                                Cursor cursor_sub_second = getActivity().getContentResolver()
                                        .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                                null, MediaStore.Video.Media._ID + " = ? ",
                                                new String[]{document_id}, null);
                                cursor_sub_second.moveToFirst();
                                String file_path = cursor_sub_second.getString(cursor_sub_second.getColumnIndex(MediaStore.Video.Media.DATA));
                                cursor_sub_second.close();
                                int lastIndex = file_path.lastIndexOf(".");
                                mImgFormat = file_path.substring(lastIndex + 1);
                                InputStream iStream = null;
                                try {
                                    // The bytes are read from the content URI itself, not from the
                                    // looked-up file path.
                                    iStream = getActivity().getContentResolver().openInputStream(selectedVideo);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                                if (iStream == null) {
                                    return null;
                                }
                                // Cleared first so onPostExecute can tell whether encoding
                                // succeeded for this video.
                                mBase64_conv = null;
                                // Reads in 1 KB chunks and keeps the whole video in memory; the
                                // Base64 text is about four thirds of the byte count, plus line
                                // breaks.
                                byte[] inputData = new byte[1024];
                                ByteArrayOutputStream byteBufferString = new ByteArrayOutputStream();
                                {
                                    int count;
                                    try {
                                        while ((count = iStream.read(inputData)) != -1) {

                                            byteBufferString.write(inputData, 0, count);
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    byte[] video = byteBufferString.toByteArray();
                                    try {
                                        mBase64_conv = Base64.encodeToString(video, Base64.DEFAULT);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return selectedVideo;
                            }

                            @Override
                            protected void onPostExecute(Uri selectedVideo) {
                                super.onPostExecute(selectedVideo);
                                // Sends only when the stream opened and encoding produced text.
                                if (selectedVideo != null && mBase64_conv != null) {
                                    Send_Chat_Message("VID", mBase64_conv, mImgFormat);
                                }
                            }
                        }.execute(null, null, null);

                    } catch (Exception ex) {
                        Log.e("exceptions", ex.toString() + "\n" + ex.getMessage() + "\n"
                                + ex.getStackTrace() + "\n" + ex.fillInStackTrace());
                    }
                }
            }
        }
    }

    /**
     * Shows the spinner and asks the presenter for this customer's chat with the given shop; the
     * customer id falls back to 0 when not stored, and the reply comes back as ChatResultSuccess
     * type 4 or ChatResultFailure.
     */
    private void GetChat_List_Data(String shop_sk) {
        mProgress.show();
        int customer_sk = mPreference_Manager.getInt("CustomerSK", 0);
        String mParent_Shop_Sk = Constants.mParent_Shop_Sk;
        Get_Chat_Inputs get_chat_inputs = new Get_Chat_Inputs();
        get_chat_inputs.setCustomerSK(customer_sk);
        get_chat_inputs.setShopSK(shop_sk);

        mChatPresenter.GetChat_Data(getActivity(), get_chat_inputs);
    }


    /**
     * Type selects how the request is filled: for "MSG", file is the text and no payload is sent;
     * for "IMG", "AUD" and "VID", file is the Base64 payload and the message text becomes
     * "{Attachment from <name>}"; any other type keeps that text with an empty payload and a null
     * file type.
     */
    private void Send_Chat_Message(String type, String file, String img_format) {
        String str_customer_sk = String.valueOf(mPreference_Manager.getInt("CustomerSK", 0));
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // Uses day, abbreviated month and year, two spaces, then 12-hour time with an AM/PM
        // marker, in the default locale.
        String dateMsg = new SimpleDateFormat("dd-MMM-yyyy  hh:mm a").format(date);
        String msg = "";
        String img_base64 = "";
        String file_type = null;
        String sender_name = mPreference_Manager.getString("Name", "");
        String mParent_Shop_Sk = Constants.mParent_Shop_Sk;
        if (!TextUtils.isEmpty(type)) {
            // msg is always empty at this point, so the attachment text is always set first and
            // then replaced for "MSG".
            if (TextUtils.isEmpty(msg)) {
                msg = "{Attachment from " + sender_name + "}";
            }
            if (type.equalsIgnoreCase("MSG")) {
                img_base64 = "";
                msg = file;
                file_type = "MSG";
            } else if (type.equalsIgnoreCase("IMG")) {
                img_base64 = file.toString();
                file_type = "IMG";
            } else if (type.equalsIgnoreCase("AUD")) {
                img_base64 = file.toString();
                file_type = "AUD";
            } else if (type.equalsIgnoreCase("VID")) {
                img_base64 = file.toString();
                file_type = "VID";
            }
        }

        // Guarantees at least one recipient entry, using an empty string when no recipient is
        // known yet; the receiver adds real ids from pushes later.
        if (Constants.mToChat_Sk.size() == 0) {
            Constants.mToChat_Sk.add("");
        }

        Send_Chat_Inputs chat_inputs = new Send_Chat_Inputs();
        Send_Chat_Inputs.NewChatMsg new_chat_msg = new Send_Chat_Inputs.NewChatMsg();
        new_chat_msg.setSender_Name(LoginDetails.getName());
        new_chat_msg.setToSK(Constants.mToChat_Sk);
        new_chat_msg.setFromSK(str_customer_sk); //customer code
        new_chat_msg.setChatMessageSK("0");//chat message code
        new_chat_msg.setMessage(msg);//message
        new_chat_msg.setImagePath("null");
        // The parent id comes from the last LoadChatList, so messages sent after a history load
        // carry that thread's id.
        new_chat_msg.setParentChatMessageSK(mParent_Shop_Sk);//parent chatsk
        new_chat_msg.setStatusCode("SENT");
        new_chat_msg.setFromType("CUST");
        new_chat_msg.setIsRead("N");
        new_chat_msg.setDateCreated(dateMsg);//date
        new_chat_msg.setFileType(file_type);
        new_chat_msg.setMessage_From("Android");
        chat_inputs.setNewChatMsg(new_chat_msg);
        chat_inputs.setImgFileName(img_format);
        chat_inputs.setImgBase64String(img_base64);
        chat_inputs.setShopSK(String.valueOf(Constants.mPreferred_ShopSk));
        // Blocks a second send until ChatResultSuccess or ChatResultFailure makes the button
        // clickable again.
        mSend_Chat.setClickable(false);
        mChatPresenter.AddChat_Data(getActivity(), chat_inputs);
    }


    /**
     * Formats as month-day-year with 24-hour time, for example "03-07-… 15:04:05"-style text in
     * the pattern MM-dd-yyyy HH:mm:ss.
     */
    private String dateChanged2(Date date) {
        DateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
        String mnthdate = dateFormat.format(date);
        return mnthdate;
    }

    /**
     * Makes a reduced, upright JPEG copy in two decode passes: the first reads only the bounds,
     * the second decodes a subsampled bitmap, which is then scaled onto a canvas of the target
     * size, rotated by EXIF, and written at quality 80 to a new file; the new path is returned, or
     * null with a toast on failure.
     */
    private String compressImage(String imageUri) {
        String filePath = imageUri;
        Bitmap scaledBitmap = null;
        BitmapFactory.Options options;
        try {
            // Resolves the argument through getRealPathFromURI before any decoding.
            filePath = getRealPathFromURI(imageUri);
            options = new BitmapFactory.Options();
            //by setting this field as true, the actual bitmap pixels are not loaded in the memory.
            // Just the bounds are loaded. If you try the use the bitmap here, you will get null.
            options.inJustDecodeBounds = true;
            Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;
            //max Height and width values of the compressed imageuri is taken as 612x816

            float maxHeight = 816.0f;
            float maxWidth = 612.0f;
            // maxRatio 0.75 equals 612/816, so the three branches below split images into narrower
            // than, wider than, or exactly the target shape.
            float imgRatio = (float) actualWidth / actualHeight;
            float maxRatio = 0.75f;
            //width and height values are set maintaining the aspect ratio of the imageuri
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                // Only images above 612 wide or 816 high are reduced: 1000x4000 (ratio 0.25) gives
                // 816/4000 = 0.204, so 204x816; 4000x3000 (ratio 1.33) gives 612/4000 = 0.153, so
                // 612x459; 3000x4000 (exactly 0.75) gives 612x816.
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight;
                    actualWidth = (int) (imgRatio * actualWidth);
                    actualHeight = (int) maxHeight;
                } else if (imgRatio > maxRatio) {
                    imgRatio = maxWidth / actualWidth;
                    actualHeight = (int) (imgRatio * actualHeight);
                    actualWidth = (int) maxWidth;
                } else {
                    actualHeight = (int) maxHeight;
                    actualWidth = (int) maxWidth;
                }
            }
            //setting inSampleSize value allows to load a scaled down version of the original image
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
            //inJustDecodeBounds set to false to load the actual bitmap
            options.inJustDecodeBounds = false;
            //this options allow android to claim the bitmap memory if it runs low on memory
            options.inPurgeable = true;
            options.inInputShareable = true;
            // Gives the decoder a 16 KB scratch buffer.
            options.inTempStorage = new byte[16 * 1024];
            try {
                //load the bitmap from its path
                bmp = BitmapFactory.decodeFile(filePath, options);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            }
            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            }
            // After the second decode, outWidth and outHeight hold the subsampled size, so these
            // ratios stretch it to the exact target; a 1000-pixel decode for a 612 target gives
            // ratioX 0.612.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;
            Matrix scaleMatrix = new Matrix();
            // Scaling around the centre, together with drawing the bitmap centred on the same
            // point, makes the scaled image fill the canvas exactly.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
            //check the rotation of the image and display it properly
            ExifInterface exif;
            try {
                exif = new ExifInterface(filePath);
                // These are the standard EXIF orientation values: 6 needs 90 degrees, 3 needs 180
                // and 8 needs 270; any other value keeps an identity matrix, so the copy is
                // unrotated.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap != null ? scaledBitmap.getWidth() : 0, scaledBitmap != null ? scaledBitmap.getHeight() : 0, matrix, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileOutputStream out = null;
            String filename = getFilename();
            try {
                out = new FileOutputStream(filename);
                //write the compressed bitmap at the destination specified by filename
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return filename;
        } catch (Exception e) {
            // compressImage runs inside doInBackground, so the toast is posted to the UI thread.
            final String failed_msg = mPreference_Manager.getString("Failed_to_load", " ");
            getActivity().runOnUiThread(() -> Show_Toast(failed_msg));
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Queries the URI; with no cursor it returns the URI's path part, otherwise the image DATA
     * column of the first row.
     */
    private String getRealPathFromURI(String contentURI) {
        Uri contentUri = Uri.parse(contentURI);
        Cursor cursor = getActivity().getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(index);
        }
    }

    /**
     * Starts from the smaller rounded ratio between the real and the requested size, then raises
     * it until the subsampled pixel count is at most twice the requested count; 3000x4000 to
     * 612x816 gives round(4.90) = 5, and 12,000,000 / 25 = 480,000 is under 998,784, so 5 is
     * returned.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int in_sample_size = 1;

        if (height > reqHeight || width > reqWidth) {
            final int height_ratio = Math.round((float) height / (float) reqHeight);
            final int width_ratio = Math.round((float) width / (float) reqWidth);
            in_sample_size = height_ratio < width_ratio ? height_ratio : width_ratio;
        }
        // width * height is multiplied as int before the conversion to float.
        final float total_pixels = width * height;
        final float total_reqPixelsCap = reqWidth * reqHeight * 2;
        while (total_pixels / (in_sample_size * in_sample_size) > total_reqPixelsCap) {
            in_sample_size++;
        }
        return in_sample_size;
    }


    /**
     * Returns a path in a "vvImages" folder at the external storage root, created when missing,
     * named by the current time in milliseconds, so two calls in the same millisecond give the
     * same name.
     */
    private String getFilename() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "vvImages");
        if (!file.exists()) {
            file.mkdirs();
        }
        String imageUriRt = (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        return imageUriRt;
    }

    /**
     * Compresses to JPEG at quality 80 and trims the Base64 text; returns null when compression or
     * encoding throws.
     */
    private String encodeImage(Bitmap bm) {
        String encImage = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] b = baos.toByteArray();
            encImage = Base64.encodeToString(b, Base64.DEFAULT).trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encImage;
    }

    public void Show_Toast(String result) {
        Toast toast = Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * For every type, dismisses the spinner and re-enables Send; 3 appends the row the server
     * echoes back for a sent message, 4 rebuilds the list from history, and 5 and 6 show the
     * result text as a toast.
     */
    @Override
    public void ChatResultSuccess(int type, Object result) {
        mProgress.dismiss();
        mSend_Chat.setClickable(true);
        if (type == 3) {
            //send new chat msg
            Send_Chat_Outputs chat_outputs = (Send_Chat_Outputs) result;
            boolean alignment_check = false;
            // True when the sender type equals Constants.CUST, which the adapter receives as the
            // row's alignment flag.
            alignment_check = chat_outputs.getStatus().getSentChat().getNewChatMsg().getFromType().equalsIgnoreCase(Constants.CUST);

            mChatMessageList.add(new ChatMessage(alignment_check, chat_outputs.getStatus().getSentChat().getNewChatMsg().getMessage(),
                    chat_outputs.getStatus().getSentChat().getNewChatMsg().getDateCreated(),
                    chat_outputs.getStatus().getSentChat().getNewChatMsg().getImagePath(),
                    chat_outputs.getStatus().getSentChat().getNewChatMsg().getSender_Name(),
                    chat_outputs.getStatus().getSentChat().getNewChatMsg().getFileType(),
                    chat_outputs.getStatus().getSentChat().getNewChatMsg().getVideoScreenshot()));
            // A first row, or a missing adapter, gets a new adapter on the current list; later
            // rows are announced as inserted at the end and scrolled into view.
            if (mRecylerAdapter != null) {
                if (mChatMessageList.size() == 1) {
                    mRecylerAdapter = new Ask_My_Mech_RecylerAdapter(mChatMessageList, getActivity());
                    mChatRecyclerView.setAdapter(mRecylerAdapter);
                } else if (mChatMessageList.size() > 1) {
                    if (mRecylerAdapter != null) {
                        mRecylerAdapter.notifyItemInserted(mChatMessageList.size() - 1);
                        mChatRecyclerView.scrollToPosition(mRecylerAdapter.getItemCount() - 1);
                    }
                }
            } else {
                mRecylerAdapter = new Ask_My_Mech_RecylerAdapter(mChatMessageList, getActivity());
                mChatRecyclerView.setAdapter(mRecylerAdapter);
            }
            // Clears the input only after the server confirms the send, so failed text stays for a
            // retry.
            mChat_msg.setText("");
        } else if (type == 4) {
            // get new chat list
            LoadChatList(result);
        } else if (type == 5) {
            Show_Toast(result.toString());
        } else if (type == 6) {
            mProgress.dismiss();
            String message = result.toString();
            Show_Toast(message);
        }
    }

    /**
     * Replaces the list, stores the thread's parent id in Constants for later sends, keeps only
     * rows that have a file type, and sets a new adapter only when at least one row was kept.
     */
    private void LoadChatList(Object result) {
        mChatMessageList = new ArrayList<>();
        mChatMessageList.clear();
        Get_Chat_Outputs get_chat_outputs = (Get_Chat_Outputs) result;
        Constants.mParent_Shop_Sk = get_chat_outputs.getParentChatMessageSK();
        if (get_chat_outputs.getChatMessageData().size() > 0) {
            for (int i = 0; i < get_chat_outputs.getChatMessageData().size(); i++) {
                boolean alignment_check = false;
                // Rows from the customer get true, which decides their side in the adapter.
                alignment_check = get_chat_outputs.getChatMessageData().get(i).getFromType().equalsIgnoreCase(Constants.CUST);
                if (!TextUtils.isEmpty(get_chat_outputs.getChatMessageData().get(i).getFileType())) {
                    mChatMessageList.add(new ChatMessage(alignment_check, get_chat_outputs.getChatMessageData().get(i).getMessage(),
                            get_chat_outputs.getChatMessageData().get(i).getMessageTime(),
                            get_chat_outputs.getChatMessageData().get(i).getImagePath(),
                            get_chat_outputs.getChatMessageData().get(i).getByName(),
                            get_chat_outputs.getChatMessageData().get(i).getFileType(),
                            get_chat_outputs.getChatMessageData().get(i).getVideoScreenshot()));

                }
            }
            if (mChatMessageList != null) {
                if (mChatMessageList.size() > 0) {
                    mRecylerAdapter = new Ask_My_Mech_RecylerAdapter(mChatMessageList, getActivity());
                    mChatRecyclerView.setAdapter(mRecylerAdapter);
                    mChatRecyclerView.scrollToPosition(mRecylerAdapter.getItemCount() - 1);
                }
            }
        }
        mChat_msg.setText("");
    }

    /**
     * Dismisses the spinner and re-enables Send; type 2 shows the send error text held in
     * Constants, and types 6 and 7 show preference strings by key.
     */
    @Override
    public void ChatResultFailure(int type) {
        mProgress.dismiss();
        mSend_Chat.setClickable(true);
        if (type == 2) {
            //send new chat msg
            String message = Constants.mChat_Msg;
            Show_Toast(message);
        } else if (type == 6) {
            String message = mPreference_Manager.getString("validationfailed", " ");
            Show_Toast(message);
        } else if (type == 7) {
            String message = mPreference_Manager.getString("verifyint", " ");
            Show_Toast(message);
        }
    }


    /**
     * Checks camera, then storage, requesting the first one missing; with both granted, API 23
     * uses a file URI under request code 2 and later APIs use dispatchTakePictureIntent with code
     * 3; any exception shows a camera error toast.
     */
    private void cameraPermission() {
        try {
            CameraPermission permission = new CameraPermission(getActivity());
            if (!permission.checkPermissionForCamera()) {
                permission.requestPermissionForCamera();
            } else if (!permission.checkPermissionForExternalStorage()) {
                permission.requestPermissionForExternalStorage();
            } else {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
                if (!file.exists()) {
                    file.mkdirs();
                }
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                try {
                    if (Build.VERSION.SDK_INT <= 23) {
                        File file1 = File.createTempFile("IMG_" + timeStamp, ".jpg", file);
                        mFilepath = file1.getAbsolutePath();
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                Uri.fromFile(file1));
                        startActivityForResult(cameraIntent, 2);
                    } else {
                        try {
                            dispatchTakePictureIntent();
                        } catch (IOException e) {
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            Show_Toast(mPreference_Manager.getString("Error_Camera_access", " "));
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Continues only when some app can handle image capture; the URI handed to the camera comes
     * from a second createImageFile call, and as each call overwrites mFilepath, mFilepath names
     * that second file, the one the camera writes.
     */
    private void dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();

            } catch (IOException ex) {
                // Error occurred while creating the File
                return;
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string has to match a FileProvider declared by the app, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        "com.calromex.s3dsoft.provider",
                        createImageFile());
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 3);
            }
        }
    }

    /**
     * Creates an empty file in the public DCIM/Camera folder; createTempFile inserts random digits
     * between the prefix and ".jpg", and throws IOException when the folder is missing.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Camera");

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path, parsed back in onActivityResult
        mFilepath = "file:" + image.getAbsolutePath();
        return image;
    }

    @Override
    public void onDestroyView() {
        // Stops any playback in the static adapter so it does not continue after the view is gone.
        super.onDestroyView();
        if (mRecylerAdapter != null) {
            mRecylerAdapter.stopPlayback();
        }
        isVisible = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the shared notification state so the receiver ignores broadcasts until
        // mNotification_Receive is set again.
        Constants.mChat_Notify_type = "";

        if (mRecylerAdapter != null) {
            mRecylerAdapter.stopPlayback();
        }
        Constants.mNotification_Receive = false;
        isVisible = false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Constants.mChat_Notify_type = "";

        if (mRecylerAdapter != null) {
            mRecylerAdapter.stopPlayback();
        }
        Constants.mNotification_Receive = false;
        isVisible = false;


    }

    @Override
    public void onResume() {
        // The history is reloaded on every resume; both branches load the same shop, and the
        // selection flag is only cleared.
        super.onResume();
        Constants.mClickednotificationType = "";

        if (Constants.mPreferred_ShopSelection) {
            Constants.mPreferred_ShopSelection = false;
            GetChat_List_Data(String.valueOf(Constants.mPreferred_ShopSk));
        } else {
            GetChat_List_Data(String.valueOf(Constants.mPreferred_ShopSk));
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.calromex.s3dsoft.Ask_My_Mechanic.Receive_Chat_Message");
            // API 33 and above register as not exported; older releases instead require senders to
            // hold the app's chat permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(mChatReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(mChatReceiver, filter, "com.calromex.s3dsoft.permission.RECEIVE_CHAT", null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        Constants.mClickednotificationType = "";

        try {
            // Unregistering a receiver that was never registered throws, which is caught here.
            getActivity().unregisterReceiver(mChatReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Left empty, so presenter calls to showToast show nothing.
     */
    @Override
    public void showToast(String message) {

    }

    /**
     * Acts only while Constants.mNotification_Receive is true and clears it at once, so each time
     * the flag is set one broadcast is handled; it parses the "notify" extra, posts a system
     * notification, and for ASKM messages from WEB records recipients and appends a row.
     */
    public class Receive_Chat_Message extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Constants.mNotification_Receive) {
                Constants.mNotification_Receive = false;
                String rawMessage = intent.getExtras().getString("notify");
                Gson gson = new Gson();
                JSONObject object = null;
                if (!TextUtils.isEmpty(rawMessage)) {
                    try {
                        object = new JSONObject(rawMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // When the JSON fails to parse, object stays null, String.valueOf gives
                    // "null", and Gson turns that into a null result, so the notification block is
                    // skipped.
                    Notification_resp notification_resp = gson.fromJson(String.valueOf(object), Notification_resp.class);
                    if (notification_resp != null) {
                        try {
                            String message = notification_resp.getPayload().getMessage();
                            String title = notification_resp.getTitle();
                            String payLoadImage = notification_resp.getPayload().getFilePath();
                            Intent intent1 = new Intent(context, MainActivity.class);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                            // The system notification is posted whether or not this screen is
                            // visible.
                            new NotificationUtils(context).showNotificationMessage(title, message, intent1, payLoadImage);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // The notification type is compared ignoring case, but the "WEB" source must
                    // match exactly.
                    if (notification_resp.getPayload().NotificationType.equalsIgnoreCase("ASKM") && notification_resp.getPayload().MessageFrom.equals("WEB")) {
                        for (String chat_sk : notification_resp.getPayload().ToSK) {

                            // Duplicates are skipped, so later sends address each recipient once.
                            if (!Constants.mToChat_Sk.contains(chat_sk)) {
                                Constants.mToChat_Sk.add(chat_sk);
                            }

                        }
                        if (isVisible) {
                            boolean alignment = false;
                            alignment = notification_resp.getPayload().MessageFrom.equalsIgnoreCase(Constants.CUST);
                            mChatMessageList.add(new ChatMessage(alignment, notification_resp.getPayload().message,
                                    notification_resp.getPayload().SentTime,
                                    notification_resp.getPayload().FilePath,
                                    notification_resp.getPayload().SentBy,
                                    notification_resp.getPayload().MessageType,
                                    notification_resp.getPayload().VideoScreenshot));
                            // The row is drawn only when an adapter already exists, and the
                            // insertion notice fits only while the adapter is built on this same
                            // list.
                            if (mRecylerAdapter != null) {
                                if (mChatMessageList.size() > 0) {
                                    if (mRecylerAdapter != null) {
                                        mRecylerAdapter.notifyItemInserted(mChatMessageList.size() - 1);
                                        mChatRecyclerView.scrollToPosition(mRecylerAdapter.getItemCount() - 1);
                                    }
                                }

                            }
                        }
                    }

                }


            }
        }
    }

    /**
     * An empty message shows nothing; an image path that passes the URL check is downloaded on the
     * calling thread for a big-picture notification, falling back to the small one when the
     * download fails; an empty image path gives the small notification plus a sound; a non-empty
     * path that fails the check shows nothing.
     */
    public void showNotificationMessage(String title, String message, Intent intent, String payLoadImage) {
        if (TextUtils.isEmpty(message))
            return;
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final PendingIntent resultPendingIntent =
                PendingIntent.getActivity(getActivity(), 0, intent, 0);
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getActivity());
        // The same sound URI is built in playNotificationSound.
        Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getActivity().getPackageName() + "/2131623937");
        if (!TextUtils.isEmpty(payLoadImage)) {
            if (payLoadImage != null && payLoadImage.length() > 4 && Patterns.WEB_URL.matcher(payLoadImage).matches()) {
                Bitmap bitmap = getBitmapFromURL(payLoadImage);
                if (bitmap != null) {
                    showBigNotification(bitmap, notificationBuilder, title, message, resultPendingIntent, alarmSound);
                } else {
                    showSmallNotification(notificationBuilder, title, message, resultPendingIntent, alarmSound);
                }
            }
        } else {
            showSmallNotification(notificationBuilder, title, message, resultPendingIntent, alarmSound);
            playNotificationSound();
        }
    }

    /**
     * Shows the message as one inbox line under id 100, so each small notification replaces the
     * previous one; big-picture ones use 101 and do not collide with these.
     */
    private void showSmallNotification(NotificationCompat.Builder mBuilder, String title, String message, PendingIntent resultPendingIntent, Uri alarmSound) {
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(message);
        Notification notification;
        notification = mBuilder.setTicker(title).setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setSound(alarmSound)
                .setStyle(inboxStyle)
                .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                .setContentText(message)
                .build();
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(100, notification);
    }

    private void showBigNotification(Bitmap bitmap, NotificationCompat.Builder mBuilder, String title, String message, PendingIntent resultPendingIntent, Uri alarmSound) {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        // Html.fromHtml removes markup, so the summary shows plain text.
        bigPictureStyle.setSummaryText(Html.fromHtml(message).toString());
        bigPictureStyle.bigPicture(bitmap);
        Notification notification;
        notification = mBuilder.setTicker(title).setWhen(0)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setSound(alarmSound)
                .setStyle(bigPictureStyle)
                .setSmallIcon(R.drawable.ic_time_to_leave_white_24dp)
                .setContentText(message)
                .build();
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(101, notification);
    }

    /**
     * Blocking download; returns null on an IOException or when the stream does not decode as an
     * image.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void playNotificationSound() {
        try {
            // Uses the same resource URI as showNotificationMessage; a failure to get or play the
            // ringtone is caught and only logged.
            Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getActivity().getPackageName() + "/2131623937");
            Ringtone r = RingtoneManager.getRingtone(getActivity(), alarmSound);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onPreExecute shows a buffering dialog, doInBackground deletes any old file and configures
     * the recorder for AAC in an MPEG-4 container, and onPostExecute on the UI thread closes the
     * dialog, then prepares and starts recording.
     */
    private class Record_Audio extends AsyncTask<String, Void, Boolean> {
        private ProgressDialog progress = new ProgressDialog(getActivity());

        @Override
        protected Boolean doInBackground(String... audio_record) {
            boolean result = true;
            try {
                File filename = new File(mFilepath);
                if (filename.exists()) {
                    filename.delete();
                }
                // The flag is raised before the recorder exists and is lowered again in
                // onPostExecute when preparing or starting fails.
                isRecording = true;
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setOutputFile(mFilepath);
            } catch (Exception e) {
                result = false;
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (progress.isShowing()) {
                progress.cancel();
            }
            try {
                // MediaRecorder requires prepare after the output file is set and before start; an
                // exception from either call leaves isRecording false.
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (Exception e) {
                isRecording = false;
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress.setMessage(mPreference_Manager.getString("Buffer_label", " "));
            progress.show();
        }
    }


    /**
     * Encodes the recorded file in the background, then on the UI thread sets the format to "aac"
     * and sends it as an "AUD" message when encoding produced text.
     */
    private class SaveAudio_File extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... aacfile) {
            mBase64_conv = EncodeAudio(mFilepath);
            return mBase64_conv;
        }

        @Override
        protected void onPostExecute(String mBase64_conv) {
            super.onPostExecute(mBase64_conv);
            mImgFormat = "aac";
            if (mBase64_conv != null) {
                Send_Chat_Message("AUD", mBase64_conv, mImgFormat);
            }
        }
    }


}
