/*
 * Renders a list of chat messages as RecyclerView rows, each drawn in either a right-hand or a
 * left-hand bubble and laid out as text, image, audio or video according to its File_type.
 * onBindViewHolder picks the side and the type, shows only the matching sub-layouts, and wires tap
 * handlers. Those handlers open full-size image or video dialogs, fetch a video address from the
 * server over Retrofit, or start audio. Every row's audio goes through one shared MediaPlayer:
 * playAudio resets it and runs the Player task, which prepares it off the main thread, starts it
 * and records the row index in mPlayingPosition. Each bind compares its row with that index to
 * attach or detach the PlaybackUpdater runnable, which the Handler reposts to move a seek bar and
 * an elapsed-time label.
 */
package com.calromex.s3dsoft.Chat_Function;

import CustomUI.RoundedTransformation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.calromex.s3dsoft.Language_Preference.Preference_Lang;
import com.calromex.s3dsoft.R;
import com.calromex.s3dsoft.Response_Model.ChatMessage;
import com.calromex.s3dsoft.Utils.CommonCheck;
import com.calromex.s3dsoft.Utils.Constants;
import com.calromex.s3dsoft.models.VideoTrack_Request;
import com.calromex.s3dsoft.models.VideoTrack_Response;
import com.calromex.s3dsoft.new_.helper.AppUtils;
import com.calromex.s3dsoft.new_.helper.LoginDetails;
import com.calromex.s3dsoft.new_.singleton.PreferenceManager;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Must be created and used on the main thread: its Handler binds to the creating thread's looper,
 * and the runnable it posts writes to views.
 */
public class Ask_My_Mech_RecylerAdapter extends RecyclerView.Adapter<Ask_My_Mech_RecylerAdapter.MyViewHolder> {

    private List<ChatMessage> chatMessageList;
    /**
     * Used to inflate views, build dialogs and show toasts, so it has to be a context that can
     * host dialogs, such as an Activity.
     */
    Context context;
    /**
     * Supplies both the date patterns and the localized UI strings, looked up by key, each with a
     * single-space default.
     */
    PreferenceManager mPrefsMgr;
    private SharedPreferences prefs;
    /**
     * Spinner shown while an AMMVID row's tracked-video request is in flight; the Retrofit
     * callback dismisses it before playing, on failure, and on unsuccessful replies.
     */
    KProgressHUD mProgress;
    /**
     * One player shared by every row, so only one clip plays at a time; playAudio stops and resets
     * it before each new clip.
     */
    private final MediaPlayer mPlayer = new MediaPlayer();

    public Ask_My_Mech_RecylerAdapter(List<ChatMessage> chatMessageList, Context context) {
        this.chatMessageList = chatMessageList;
        this.context = context;
        // Opens the same preferences file that the Player task writes clip durations into.
        prefs = context.getSharedPreferences("App_Sh_Prefs", Context.MODE_PRIVATE);
        mPrefsMgr = PreferenceManager.getInstance();
        // Built once here and reused for every tap; setCancellable(true) lets the user dismiss it
        // before the request returns.
        mProgress = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true);
    }

    /**
     * Each row inflates both a left and a right bubble, each with its own text, image, audio and
     * video sub-layouts, and binding decides which side and which sub-layout are visible. Views
     * are looked up once here, so recycled rows skip findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView right_chatText, right_datee, right_name, right_audio_txt, right_image_txt, left_length, right_length, left_chatText, left_datee, left_name, left_image_txt, left_audio_txt;
        private RelativeLayout left, right, right_txt_layout, left_txt_layout, left_triangle, right_triangle, left_audio, right_audio, left_audio_bg, right_audio_bg, right_img_Layout, left_img_Layout,
                right_imgRelativeLayout, left_imgRelativeLayout, left_video_layout, right_video_layout;
        private ImageView left_img, right_img, left_play, right_play, left_attach, right_attach, left_video, right_video;
        private ProgressBar left_gif, right_gif;
        private SeekBar left_SeekBar, right_SeekBar;
        private LinearLayout left_length_LinearLayout, right_length_LinearLayout;
        /**
         * Caption above the left video thumbnail, filled only for AMMVID rows.
         */
        private TextView mLeftVideotitle;

        MyViewHolder(View view) {
            super(view);
            right_video_layout = view.findViewById(R.id.rightvideoview);
            mLeftVideotitle = view.findViewById(R.id.videoammtitle);
            right_video = view.findViewById(R.id.Thumbnailvideo);
            left_video_layout = view.findViewById(R.id.leftvideoview);
            left_video = view.findViewById(R.id.leftThumbnailvideo);
            right_chatText = view.findViewById(R.id.right_msgr);
            right_datee = view.findViewById(R.id.right_txt_date);
            right_audio = view.findViewById(R.id.right_audio);
            left_audio = view.findViewById(R.id.left_audio);
            left_length = view.findViewById(R.id.left_audio_length);
            left_image_txt = view.findViewById(R.id.left_image_txt);
            left_audio_txt = view.findViewById(R.id.left_audio_txt);
            right_length = view.findViewById(R.id.right_audio_length);
            left_play = view.findViewById(R.id.left_play_audio);
            right_play = view.findViewById(R.id.right_play_audio);
            left_SeekBar = view.findViewById(R.id.left_seekBar);
            right_SeekBar = view.findViewById(R.id.right_seekBar);
            right_triangle = view.findViewById(R.id.right_angle);
            right_name = view.findViewById(R.id.right_name);
            right_img_Layout = view.findViewById(R.id.right_image_layout);
            right_txt_layout = view.findViewById(R.id.right_txt_layout);
            right_attach = view.findViewById(R.id.right_attach);
            right_imgRelativeLayout = view.findViewById(R.id.right_img_bitmap_layout);
            left = view.findViewById(R.id.left_chat_layout);
            right = view.findViewById(R.id.right_chat_layout);
            right_img = view.findViewById(R.id.right_lpar);

            left_chatText = view.findViewById(R.id.left_msgr);
            left_datee = view.findViewById(R.id.left_txt_date);
            left_triangle = view.findViewById(R.id.left_angle);
            left_name = view.findViewById(R.id.left_name);
            left_img_Layout = view.findViewById(R.id.left_image_layout);
            left_txt_layout = view.findViewById(R.id.left_txt_layout);
            left_attach = view.findViewById(R.id.left_attach);
            left_imgRelativeLayout = view.findViewById(R.id.left_img_bitmap_layout);
            left_img = view.findViewById(R.id.left_lpar);
            left_gif = view.findViewById(R.id.left_gif);
            right_gif = view.findViewById(R.id.right_gif);
            left_length_LinearLayout = view.findViewById(R.id.left_audio_length_layout);
            right_length_LinearLayout = view.findViewById(R.id.right_audio_length_layout);
            right_audio_bg = view.findViewById(R.id.right_audio_bg);
            left_audio_bg = view.findViewById(R.id.left_audio_bg);
            right_image_txt = view.findViewById(R.id.right_image_txt);
            right_audio_txt = view.findViewById(R.id.right_audio_txt);
        }
    }

    /**
     * Paints a drawable white; it is used for the right-hand audio length pill. mutate() gives
     * this view its own drawable state, so the color does not leak into other views inflated from
     * the same resource. Drawables of any other class are left unchanged.
     */
    private static void setBackgroundColorShape(Drawable background) {
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background.mutate()).getPaint().setColor(Color.parseColor("#ffffff"));
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(Color.parseColor("#ffffff"));
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background.mutate()).setColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * Works like setBackgroundColorShape but uses the button background color from LoginDetails,
     * and changes nothing when that color is empty. Color.parseColor throws
     * IllegalArgumentException for a string it cannot read, and the exception reaches the caller.
     */
    private static void setButtonBackgroundColorwithShape(Drawable background) {
        if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
            String mButtonColor = LoginDetails.getButtonBGColor();
            if (background instanceof ShapeDrawable) {
                ((ShapeDrawable) background.mutate()).getPaint().setColor(Color.parseColor(mButtonColor));
            } else if (background instanceof GradientDrawable) {
                ((GradientDrawable) background.mutate()).setColor(Color.parseColor(mButtonColor));
            } else if (background instanceof ColorDrawable) {
                ((ColorDrawable) background.mutate()).setColor(Color.parseColor(mButtonColor));
            }
        }
    }

    /**
     * Reformats a message timestamp. It parses the text with the pattern stored under
     * And_DateTimeUTCFormat, reading it as UTC, then formats the result with the
     * And_DateTimeFormat pattern. If parsing fails, the raw string is returned. A pattern the
     * formatter rejects throws IllegalArgumentException instead, which only onBindViewHolder's
     * outer catch handles.
     */
    private String ConvertDate(String datetime) {
        try {
            String Inputformat = mPrefsMgr.getString("And_DateTimeUTCFormat", " ");
            SimpleDateFormat inputFormat = new SimpleDateFormat(Inputformat);
            // Without this, the text would be read in the device's zone and the shown time would
            // be off by that zone's UTC offset.
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = inputFormat.parse(datetime);
            String Outputformat = mPrefsMgr.getString("And_DateTimeFormat", " ");
            // No zone is set on the output, so it uses the device's default zone; for example, a
            // UTC 10:00 stamp shows as 15:30 on a device at UTC+5:30.
            SimpleDateFormat outputFormat = new SimpleDateFormat(Outputformat);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return datetime;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses chat_layout regardless of viewType; attachToRoot is false because the
        // RecyclerView adds the view itself.
        View vi = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_layout, parent, false);
        return new MyViewHolder(vi);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int i) {
        final ChatMessage chatMessageObj = chatMessageList.get(i);
        try {
            // A message with an empty File_type enters this branch but fails the next check, so
            // neither bubble is touched and the recycled row keeps the views it had before.
            if (chatMessageObj.left || chatMessageObj.File_type.isEmpty()) {
                if (!chatMessageObj.File_type.isEmpty()) {
                    if (!TextUtils.isEmpty(chatMessageObj.File_type)) {
                        // The length pill behind the duration label is repainted white on every
                        // right-hand bind.
                        setBackgroundColorShape(holder.right_length_LinearLayout.getBackground());
                        holder.right.setVisibility(View.VISIBLE);
                        holder.left.setVisibility(View.GONE);
                        holder.right_datee.setText(ConvertDate(chatMessageObj.dateandTime));
                        holder.right_name.setText(chatMessageObj.name);
                        if (chatMessageObj.File_type.equalsIgnoreCase("AUD")) {
                            // Gray is the resting tint; below, it is replaced with black when this
                            // row is playing or has an audio address.
                            holder.right_SeekBar.getProgressDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
                            holder.right_txt_layout.setVisibility(View.GONE);
                            holder.right_triangle.setVisibility(View.GONE);
                            holder.right_audio.setVisibility(View.VISIBLE);
                            holder.right_img_Layout.setVisibility(View.GONE);
                            holder.right_video_layout.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(chatMessageObj.message)) {
                                // Text starting with the literal prefix {Atta is not shown as a
                                // caption; any other non-empty text is.
                                if (!chatMessageObj.message.startsWith("{Atta")) {
                                    holder.right_audio_txt.setVisibility(View.VISIBLE);
                                    holder.right_audio_txt.setText(chatMessageObj.message);
                                } else
                                    holder.right_audio_txt.setVisibility(View.GONE);
                            } else
                                holder.right_audio_txt.setVisibility(View.GONE);

                            // This row holds the clip now playing. The shared updater is pointed
                            // at this row's seek bar and time label, so progress follows whichever
                            // view currently shows the clip, and one run is scheduled after 100
                            // ms.
                            if (i == mPlayingPosition) {
                                holder.right_SeekBar.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.chat_txt_black), PorterDuff.Mode.SRC_IN);
                                mProgressUpdater.mBarToUpdate = holder.right_SeekBar;
                                mProgressUpdater.tvToUpdate = holder.right_length;
                                mHandler.postDelayed(mProgressUpdater, 100);
                            } else {
                                // Not playing: the bar is zeroed, and if the updater still points
                                // at this recycled seek bar it is detached, so another clip's
                                // progress does not appear here.
                                if (!TextUtils.isEmpty(chatMessageObj.image)) {
                                    holder.right_SeekBar.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.chat_txt_black), PorterDuff.Mode.SRC_IN);
                                    holder.right_SeekBar.setProgress(0);
                                    if (mProgressUpdater.mBarToUpdate == holder.right_SeekBar) {
                                        mProgressUpdater.mBarToUpdate = null;
                                    }
                                }
                            }
                        } else if (chatMessageObj.File_type.equalsIgnoreCase("VID")) {
                            holder.right_txt_layout.setVisibility(View.GONE);
                            holder.right_img_Layout.setVisibility(View.GONE);
                            holder.right_audio.setVisibility(View.GONE);
                            holder.right_triangle.setVisibility(View.GONE);
                            holder.right_video_layout.setVisibility(View.VISIBLE);
                            // The thumbnail is a frame pulled from the video address stored in the
                            // image field, fetched on a background task and set when ready.
                            new Load_Video_Thumbnailview(chatMessageObj.image, holder.right_video).execute();
                        } else if (chatMessageObj.File_type.equalsIgnoreCase("IMG")) {
                            holder.right_img_Layout.setVisibility(View.VISIBLE);
                            holder.right_txt_layout.setVisibility(View.GONE);
                            holder.right_triangle.setVisibility(View.GONE);
                            holder.right_video_layout.setVisibility(View.GONE);
                            holder.right_audio.setVisibility(View.GONE);
                            // Same {Atta caption rule as for audio rows.
                            if (!chatMessageObj.message.startsWith("{Atta")) {
                                holder.right_image_txt.setVisibility(View.VISIBLE);
                                holder.right_image_txt.setText(chatMessageObj.message);
                            } else
                                holder.right_image_txt.setVisibility(View.GONE);
                            try {
                                // Only http addresses go through Picasso, center-cropped to 160 by
                                // 160 with rounded corners. Other values are decoded from Base64
                                // only when the image is tapped.
                                if (chatMessageObj.image.startsWith("http")) {
                                    Picasso.with(context).load(chatMessageObj.image)
                                            .error(R.drawable.ic_menu_gallery)
                                            .centerCrop().resize(160, 160)
                                            .transform(new RoundedTransformation(5, 0))
                                            .into(holder.right_img, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    holder.right_gif.setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onError() {
                                                    holder.right_gif.setVisibility(View.GONE);
                                                }
                                            });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.right_attach.setVisibility(View.GONE);
                        } else if (chatMessageObj.File_type.equalsIgnoreCase("MSG")) {
                            holder.right_audio.setVisibility(View.GONE);
                            holder.right_triangle.setVisibility(View.VISIBLE);
                            // INVISIBLE keeps the attach icon's space in the layout, where GONE
                            // would remove it and shift the text bubble.
                            holder.right_attach.setVisibility(View.INVISIBLE);
                            holder.right_txt_layout.setVisibility(View.VISIBLE);
                            holder.right_img_Layout.setVisibility(View.GONE);
                            holder.right_image_txt.setVisibility(View.GONE);
                            holder.right_video_layout.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(chatMessageObj.message)) {
                                holder.right_chatText.setText(chatMessageObj.message);
                            }
                        }
                    } else {
                        setBackgroundColorShape(holder.right_length_LinearLayout.getBackground());
                        holder.right.setVisibility(View.GONE);
                        holder.left.setVisibility(View.GONE);
                        holder.right_datee.setText(ConvertDate(chatMessageObj.dateandTime));
                        holder.right_name.setText(chatMessageObj.name);
                    }
                    // Registered for every right-hand row whatever its type, replacing any
                    // listener from an earlier bind. It plays the address stored in the image
                    // field in a dialog with no title bar.
                    holder.right_video_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                final Dialog settingsDialog = new Dialog(context);
                                // requestFeature has to run before setContentView; once content is
                                // set, Android rejects feature requests with an exception.
                                settingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                                @SuppressLint("InflateParams")
                                View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.video_layout, null);
                                settingsDialog.setContentView(view);
                                VideoView videoview = view.findViewById(R.id.simpleVideoView);
                                // start() is called before the dialog is shown; VideoView holds
                                // the request and begins playing once its surface and the media
                                // are ready.
                                videoview.setVideoURI(Uri.parse(chatMessageObj.image));
                                videoview.start();
                                settingsDialog.show();
                                videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    public void onCompletion(MediaPlayer vMediaPlayer) {
                                        // The dialog closes itself when the clip finishes.
                                        if (!vMediaPlayer.isPlaying()) {
                                            settingsDialog.dismiss();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, mPrefsMgr.getString("Cant_play_video", " "), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // Plays the clip whose address is in the image field. If the shared player is
                    // already playing anything, even another row's clip, the tap pauses it. The
                    // next tap finds the player not playing and goes through playAudio, which
                    // resets the player and prepares the clip from its start.
                    holder.right_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(chatMessageObj.image)) {
                                if (mPlayer.isPlaying()) {
                                    holder.right_SeekBar.setTag(i);
                                    mPlayer.pause();
                                } else {
                                    holder.right_SeekBar.setTag(i);
                                    playAudio(chatMessageObj.image, i);
                                }
                            } else {
                                // No audio address: a localized File_nt_found toast is shown.
                                AppUtils.showToast(context, mPrefsMgr.getString("File_nt_found", " "), false);
                            }
                        }
                    });
                    // Tapping an image row shows it full-size. Values that do not start with htt
                    // are treated as Base64 image data and decoded on the main thread; web
                    // addresses are downloaded by DownloadImageTask. An IMG row with an empty
                    // image shows the Image_nt_found toast.
                    holder.right_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(chatMessageObj.File_type)
                                    && chatMessageObj.File_type.equalsIgnoreCase("img")) {
                                if (!TextUtils.isEmpty(chatMessageObj.image)) {
                                    if (!chatMessageObj.image.startsWith("htt")) {
                                        byte[] decodedString = Base64.decode(chatMessageObj.image, Base64.DEFAULT);
                                        // decodeByteArray returns null when the bytes are not an
                                        // image, and the dialog then opens with no picture.
                                        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                        ShowImageVIEW(decodedByte);
                                    } else
                                        new DownloadImageTask().execute(chatMessageObj.image);
                                } else
                                    AppUtils.showToast(context, mPrefsMgr.getString("Image_nt_found", " "), false);
                            }
                        }
                    });
                }
            } else {
                // Left-hand bubble: reached when left is false and File_type is non-empty.
                if (!TextUtils.isEmpty(chatMessageObj.File_type)) {
                    holder.left.setVisibility(View.VISIBLE);
                    holder.right.setVisibility(View.GONE);
                    holder.left_datee.setText(ConvertDate(chatMessageObj.dateandTime));
                    holder.left_name.setText(chatMessageObj.name);
                    if (!TextUtils.isEmpty(chatMessageObj.File_type)) {
                        if (chatMessageObj.File_type.equalsIgnoreCase("AUD")) {
                            holder.left_audio.setVisibility(View.VISIBLE);
                            holder.left_triangle.setVisibility(View.GONE);
                            holder.left_txt_layout.setVisibility(View.GONE);
                            holder.left_img_Layout.setVisibility(View.GONE);
                            holder.left_video_layout.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(chatMessageObj.message)) {
                                if (!chatMessageObj.message.startsWith("{Atta")) {
                                    holder.left_audio_txt.setVisibility(View.VISIBLE);
                                    holder.left_audio_txt.setText(chatMessageObj.message);
                                } else
                                    holder.left_audio_txt.setVisibility(View.GONE);
                            } else
                                holder.left_audio_txt.setVisibility(View.GONE);
                            // While this row is playing, its seek bar is also tinted with the
                            // button text color, matching the left-bubble text colored further
                            // down.
                            if (i == mPlayingPosition) {
                                mProgressUpdater.mBarToUpdate = holder.left_SeekBar;
                                mProgressUpdater.tvToUpdate = holder.left_length;
                                mHandler.postDelayed(mProgressUpdater, 100);
                                if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
                                    holder.left_SeekBar.getProgressDrawable().setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()), PorterDuff.Mode.SRC_IN);
                                }
                            } else {
                                if (!TextUtils.isEmpty(chatMessageObj.image)) {
                                    holder.left_SeekBar.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.chat_txt_black), PorterDuff.Mode.SRC_IN);
                                    holder.left_SeekBar.setProgress(0);
                                    if (mProgressUpdater.mBarToUpdate == holder.left_SeekBar) {
                                        mProgressUpdater.mBarToUpdate = null;
                                    }
                                }
                            }
                        } else if (chatMessageObj.File_type.equalsIgnoreCase("VID")) {
                            holder.left_video_layout.setVisibility(View.VISIBLE);
                            holder.left_txt_layout.setVisibility(View.GONE);
                            holder.left_img_Layout.setVisibility(View.GONE);
                            holder.left_audio.setVisibility(View.GONE);
                            holder.left_triangle.setVisibility(View.GONE);
                            new Load_Video_Thumbnailview(chatMessageObj.image, holder.left_video).execute();
                            holder.left_video_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        final Dialog settingsDialog = new Dialog(context);
                                        settingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                                        @SuppressLint("InflateParams")
                                        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.video_layout, null);
                                        settingsDialog.setContentView(view);
                                        VideoView videoview = view.findViewById(R.id.simpleVideoView);
                                        videoview.setVideoURI(Uri.parse(chatMessageObj.image));
                                        videoview.start();
                                        settingsDialog.show();
                                        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                            public void onCompletion(MediaPlayer vMediaPlayer) {
                                                if (!vMediaPlayer.isPlaying()) {
                                                    settingsDialog.dismiss();
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Toast.makeText(context, mPrefsMgr.getString("Cant_play_video", " "), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else if (chatMessageObj.File_type.equalsIgnoreCase("IMG")) {
                            holder.left_img_Layout.setVisibility(View.VISIBLE);
                            holder.left_txt_layout.setVisibility(View.GONE);
                            holder.left_triangle.setVisibility(View.GONE);
                            holder.left_video_layout.setVisibility(View.GONE);
                            holder.left_audio.setVisibility(View.GONE);
                            if (!chatMessageObj.message.startsWith("{Atta")) {
                                holder.left_image_txt.setVisibility(View.VISIBLE);
                                holder.left_image_txt.setText(chatMessageObj.message);
                            } else
                                holder.left_image_txt.setVisibility(View.GONE);
                            try {
                                if (chatMessageObj.image.startsWith("http")) {
                                    Picasso.with(context).load(chatMessageObj.image)
                                            .error(R.drawable.ic_menu_gallery)
                                            .centerCrop().resize(160, 160)
                                            .transform(new RoundedTransformation(5, 0))
                                            .into(holder.left_img, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                    holder.left_gif.setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onError() {
                                                    holder.left_gif.setVisibility(View.GONE);
                                                }
                                            });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            holder.left_attach.setVisibility(View.GONE);
                        } else if (chatMessageObj.File_type.equalsIgnoreCase("MSG")) {
                            holder.left_audio.setVisibility(View.GONE);
                            holder.left_triangle.setVisibility(View.VISIBLE);
                            holder.left_attach.setVisibility(View.INVISIBLE);
                            holder.left_txt_layout.setVisibility(View.VISIBLE);
                            holder.left_img_Layout.setVisibility(View.GONE);
                            holder.left_image_txt.setVisibility(View.GONE);
                            holder.left_video_layout.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(chatMessageObj.message)) {
                                holder.left_chatText.setText(chatMessageObj.message);
                            }
                        } else if (chatMessageObj.File_type.equalsIgnoreCase("AMMVID")) {
                            holder.left_video_layout.setVisibility(View.VISIBLE);
                            holder.left_txt_layout.setVisibility(View.GONE);
                            holder.left_img_Layout.setVisibility(View.GONE);
                            holder.left_audio.setVisibility(View.GONE);
                            holder.left_triangle.setVisibility(View.GONE);

                            if (!TextUtils.isEmpty(chatMessageObj.message)) {
                                holder.mLeftVideotitle.setText(chatMessageObj.message);
                                holder.mLeftVideotitle.setVisibility(View.VISIBLE);
                            } else
                                holder.mLeftVideotitle.setVisibility(View.GONE);

                            Glide.with(context)
                                    .load(chatMessageObj.VideoScreenshot)
                                    .into(holder.left_video);

                            // The tap sends the image path, the preferred shop key and the
                            // selected language to Track_VehicleVideos. enqueue runs the call off
                            // the main thread, and on Android Retrofit delivers the callback on
                            // the main thread, so the dialog can be built inside it.
                            holder.left_video_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mProgress.show();
                                    VideoTrack_Request mTrack_Request = new VideoTrack_Request();
                                    mTrack_Request.setImagePath(chatMessageObj.image);
                                    mTrack_Request.setShopSK(String.valueOf(Constants.mPreferred_ShopSk));
                                    mTrack_Request.setLang(Preference_Lang.GetSelectedLanguage());

                                    Call<VideoTrack_Response> Calltostart = CommonCheck.GetServicesUpgrade().Track_VehicleVideos(mTrack_Request);
                                    Calltostart.enqueue(new retrofit2.Callback<VideoTrack_Response>() {
                                        @SuppressLint({"InflateParams", "SetTextI18n"})
                                        @Override
                                        public void onResponse(Call<VideoTrack_Response> call, Response<VideoTrack_Response> response) {
                                            // Only an HTTP 200 reply with a body whose server
                                            // message equals Success, ignoring case, leads to
                                            // playback. Other codes, a null body and any other
                                            // non-empty message just close the spinner.
                                            if (response.code() == 200) {
                                                final VideoTrack_Response mTrack_Response = response.body();
                                                if (mTrack_Response != null) {
                                                    if (!TextUtils.isEmpty(mTrack_Response.getServerMsg().getMsg())) {
                                                        final String mResultTag = mTrack_Response.getServerMsg().getMsg();
                                                        if (mResultTag.equalsIgnoreCase("Success")) {
                                                            // The spinner is closed before the dialog opens, so
                                                            // the two are not stacked.
                                                            mProgress.dismiss();
                                                            // The address played is the one the server returned,
                                                            // not the row's own image field.
                                                            if (!TextUtils.isEmpty(mTrack_Response.getVehicleVisualVideoURL())) {
                                                                try {
                                                                    final Dialog settingsDialog = new Dialog(context);
                                                                    settingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                                                                    @SuppressLint("InflateParams")
                                                                    View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.video_layout, null);
                                                                    settingsDialog.setContentView(view);
                                                                    VideoView videoview = view.findViewById(R.id.simpleVideoView);
                                                                    videoview.setVideoURI(Uri.parse(mTrack_Response.getVehicleVisualVideoURL()));
                                                                    videoview.start();
                                                                    settingsDialog.show();
                                                                    videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                                        public void onCompletion(MediaPlayer vMediaPlayer) {
                                                                            if (!vMediaPlayer.isPlaying()) {
                                                                                settingsDialog.dismiss();
                                                                            }
                                                                        }
                                                                    });
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                    Toast.makeText(context, mPrefsMgr.getString("Cant_play_video", " "), Toast.LENGTH_SHORT).show();
                                                                }
                                                            } else {
                                                                // Success without a video address shows the
                                                                // Cant_play_video toast.
                                                                Toast.makeText(context, mPrefsMgr.getString("Cant_play_video", " "), Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else
                                                            mProgress.dismiss();
                                                    }
                                                } else
                                                    mProgress.dismiss();
                                            } else
                                                mProgress.dismiss();
                                        }

                                        @Override
                                        public void onFailure(Call<VideoTrack_Response> call, Throwable t) {
                                            // On a network or parsing failure the spinner is
                                            // closed with no message to the user.
                                            mProgress.dismiss();
                                        }
                                    });
                                }
                            });
                        }
                    }
                    // Left image taps follow the same Base64-or-download rule as the right side.
                    // Here, though, the Image_nt_found toast appears when the type is not IMG, and
                    // an IMG row with an empty image does nothing.
                    holder.left_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(chatMessageObj.File_type)) {
                                if (chatMessageObj.File_type.equalsIgnoreCase("img")) {
                                    if (!TextUtils.isEmpty(chatMessageObj.image)) {
                                        if (!chatMessageObj.image.startsWith("htt")) {
                                            byte[] decodedString = Base64.decode(chatMessageObj.image, Base64.DEFAULT);
                                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                            ShowImageVIEW(decodedByte);
                                        } else
                                            new DownloadImageTask().execute(chatMessageObj.image);
                                    }
                                } else
                                    AppUtils.showToast(context, mPrefsMgr.getString("Image_nt_found", " "), false);
                            }
                        }
                    });

                    // Theme colors from LoginDetails recolor the left bubble's text, duration
                    // label, caption and play icon. Color.parseColor throws on an unreadable
                    // string, and the outer catch then ends the bind.
                    if (!TextUtils.isEmpty(LoginDetails.getButtonTextColor())) {
                        holder.left_chatText.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                        holder.left_audio_txt.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                        holder.left_length.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                        holder.left_play.setColorFilter(Color.parseColor(LoginDetails.getButtonTextColor()));
                        holder.left_image_txt.setTextColor(Color.parseColor(LoginDetails.getButtonTextColor()));
                    }
                    if (!TextUtils.isEmpty(LoginDetails.getButtonBGColor())) {
                        // The pointer triangle's background is a layer list whose layer with id
                        // right_tangle is a RotateDrawable wrapping a GradientDrawable. These
                        // casts depend on that structure and throw ClassCastException if the
                        // drawable resource is built differently.
                        GradientDrawable mLeft_tangle = ((GradientDrawable) ((RotateDrawable) ((LayerDrawable) holder.left_triangle.getBackground()).findDrawableByLayerId(R.id.right_tangle)).getDrawable());
                        mLeft_tangle.setColor(Color.parseColor(LoginDetails.getButtonBGColor()));
                        // The text, image and audio backgrounds get the button color through
                        // mutate(), so only this row's drawables change.
                        setButtonBackgroundColorwithShape(holder.left_txt_layout.getBackground());
                        setButtonBackgroundColorwithShape(holder.left_img_Layout.getBackground());
                        setButtonBackgroundColorwithShape(holder.left_audio_bg.getBackground());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, since the constructor kept the reference, so items
        // the caller adds appear only after a notify call.
        return chatMessageList.size();
    }

    /**
     * Prepares the shared player for one clip off the main thread behind a non-cancelable
     * buffering dialog, then starts it on the main thread. name is the file-name key under which
     * the clip's duration is saved, and position is the row index that becomes mPlayingPosition.
     */
    private class Player extends AsyncTask<String, Void, Boolean> {
        private ProgressDialog progress;
        String name;
        int position;

        Player(int pos, String audioName) {
            name = audioName;
            this.position = pos;
            progress = new ProgressDialog(context);
            this.progress.setCancelable(false);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            Boolean prepared;
            try {
                mPlayer.setDataSource(params[0]);
                // When the clip ends, the playing index is cleared; on its next run the updater
                // sees -1, zeroes the bar and stops reposting.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mPlayingPosition = -1;
                    }
                });
                // prepare() blocks until the stream is ready, which is why it runs in
                // doInBackground; an unreachable address lands in the IOException catch.
                mPlayer.prepare();
                int Dur_audio = mPlayer.getDuration();
                // Duration as zero-padded mm:ss: 75000 ms gives 1 minute and 75 - 60 = 15 seconds,
                // so 01:15. Minutes do not wrap at the hour, so 3900000 ms gives 65:00.
                String hms1 = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(Dur_audio));
                String hms2 = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(Dur_audio) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Dur_audio)));
                if (Integer.parseInt(hms1) < 10) {
                    hms1 = "0" + hms1;
                }
                if (Integer.parseInt(hms2) < 10) {
                    hms2 = "0" + hms2;
                }
                String hms_Duration = hms1 + ":" + hms2;
                // Saved under the clip's file name in App_Sh_Prefs; apply() writes the value
                // asynchronously.
                SharedPreferences.Editor editor1 = context.getSharedPreferences("App_Sh_Prefs", Context.MODE_PRIVATE).edit();
                editor1.putString(name, hms_Duration);
                editor1.apply();
                prepared = true;
                return prepared;
            } catch (IOException e) {
                // An IOException from setDataSource or prepare makes the task return false; no
                // message is shown to the user here.
                if (progress.isShowing()) {
                    progress.cancel();
                }
                prepared = false;
                return prepared;
            } catch (Exception e) {
                e.printStackTrace();
                if (progress.isShowing()) {
                    progress.cancel();
                }
                prepared = false;
                return prepared;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (this.progress.isShowing()) {
                this.progress.cancel();
            }
            if (mPlayer != null) {
                mPlayer.start();
                mPlayingPosition = position;
                mHandler.postDelayed(mProgressUpdater, 500);
                // notifyDataSetChanged re-runs onBindViewHolder for the visible rows, and that is
                // where the updater gets its seek bar and label; without it, the updater would
                // have no bar, or a bar from an earlier clip.
                notifyDataSetChanged();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.progress.setMessage(mPrefsMgr.getString("Buffer_label", " "));
            this.progress.show();
        }
    }

    /**
     * Public stop for callers outside the adapter. It clears the playing index, detaches the
     * updater's views, and stops the player only if it is playing. The player is not reset here;
     * playAudio resets it before the next clip.
     */
    public void stopPlayback() {
        mPlayingPosition = -1;
        mProgressUpdater.mBarToUpdate = null;
        mProgressUpdater.tvToUpdate = null;
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
    }

    /**
     * Adapter position of the row whose clip is playing, or -1 when none is. Player.onPostExecute
     * sets it; the completion listener and stopPlayback clear it; each bind compares it with the
     * row. Field initializers run before the constructor body, so where this field sits in the
     * class does not matter.
     */
    private int mPlayingPosition = -1;

    /**
     * Stops and resets the shared player so setDataSource may be called again, then launches a
     * Player task. The text after the last slash becomes the key for the stored duration:
     * dir/clip.mp3 gives clip.mp3, and an address with no slash is used whole.
     */
    private void playAudio(String url, int position) {
        try {
            mPlayer.stop();
            mPlayer.reset();
            String AudioName = url;
            String audioName_rmv = AudioName.substring(AudioName.lastIndexOf("/") + 1);
            new Player(position, audioName_rmv).execute(url);
        } catch (Exception e) {
            e.printStackTrace();
            stopPlayback();
        }
    }

    /**
     * One runnable reused for all rows; binding swaps mBarToUpdate and tvToUpdate to whichever row
     * shows the playing clip. Each run updates the label and the bar, then reposts itself every
     * 500 ms until playback is cleared.
     */
    private class PlaybackUpdater implements Runnable {
        SeekBar mBarToUpdate = null;
        TextView tvToUpdate = null;

        public void run() {
            try {
                // Both conditions are needed: -1 means nothing is playing, and a null bar means no
                // visible row is attached.
                if (mPlayingPosition != -1 && mBarToUpdate != null) {
                    int currentPosition = mPlayer.getCurrentPosition();
                    int maxDuration = mPlayer.getDuration();
                    int duration = mPlayer.getDuration();
                    double timeRemaining = mPlayer.getCurrentPosition();
                    // Elapsed time as zero-padded mm:ss: 125000 ms gives 2 minutes and 125 - 120 =
                    // 5 seconds, so 02:05.
                    String hms1 = String.valueOf(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining));
                    String hms2 = String.valueOf(TimeUnit.MILLISECONDS.toSeconds((long) timeRemaining) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) timeRemaining)));
                    int minute = Integer.parseInt(hms1);
                    if (minute < 10) {
                        hms1 = "0" + hms1;
                    }
                    int sec = Integer.parseInt(hms2);
                    if (sec < 10) {
                        hms2 = "0" + hms2;
                    }
                    tvToUpdate.setText(hms1 + ":" + hms2);
                    mPlayer.getCurrentPosition();
                    // Progress is a percentage: 30000 ms into a 120000 ms clip gives 30000 * 100 /
                    // 120000 = 25. The check avoids dividing by zero before a duration is known.
                    if (mPlayer.getDuration() > 0) {
                        mBarToUpdate.setProgress(mPlayer.getCurrentPosition() * 100 / mPlayer.getDuration());
                    }
                    // Reposting only from this branch keeps the loop alive; the other branch ends
                    // it.
                    mHandler.postDelayed(this, 500);
                } else {
                    // Playback has ended or been stopped: the last attached bar is reset to black
                    // at 0 and nothing is reposted. With no bar attached, this call throws and the
                    // catch below ends the run.
                    mBarToUpdate.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.chat_txt_black), PorterDuff.Mode.SRC_IN);
                    mBarToUpdate.setProgress(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Created on the constructing thread's looper, so every posted run of the updater happens on
     * that thread.
     */
    private Handler mHandler = new Handler();
    private PlaybackUpdater mProgressUpdater = new PlaybackUpdater();

    /**
     * Shows a bitmap in a dialog with no title bar, using image_layout_dialog; a null bitmap
     * leaves the image view empty. Used both for decoded Base64 data and for downloaded images.
     */
    private void ShowImageVIEW(Bitmap BM) {
        final Dialog settingsDialog = new Dialog(context);
        settingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InflateParams")
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.image_layout_dialog, null);
        settingsDialog.setContentView(view);
        ImageView mimage = view.findViewById(R.id.image);
        mimage.setImageBitmap(BM);
        settingsDialog.show();
    }

    /**
     * Downloads an image from the address passed to execute and shows it in the full-size dialog.
     * Any failure is swallowed and yields null, so the dialog then opens with no picture.
     */
    private class DownloadImageTask extends AsyncTask<String, Integer, Bitmap> {
        ProgressDialog mProgressDialog;

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            try {
                URL url = new URL(params[0]);
                // The stream is opened and read on the background thread; decodeStream returns
                // null for data that is not an image.
                bitmap = BitmapFactory.decodeStream(url.openStream());
                return bitmap;
            } catch (Exception er) {

            }
            return bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage(mPrefsMgr.getString("loading", " "));
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Non-cancelable, so the user waits for the download to finish before touching the
            // screen again.
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            mProgressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Runs on the main thread, which is where dialogs can be dismissed and opened.
            mProgressDialog.dismiss();
            ShowImageVIEW(result);
        }
    }

    /**
     * Loads a bitmap from the address given to the constructor, ignoring any execute arguments,
     * and sets it into the given ImageView; a failed load sets null and clears the view.
     */
    private class DownloadImage extends AsyncTask<String, Integer, Bitmap> {
        ProgressDialog mProgressDialog;
        ImageView view;
        String url;

        public DownloadImage(ImageView view, String url) {
            this.view = view;
            this.url = url;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            try {
                URL url = new URL(this.url);
                bitmap = BitmapFactory.decodeStream(url.openStream());
                return bitmap;
            } catch (Exception er) {
            }
            return bitmap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage(mPrefsMgr.getString("loading", " "));
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            view.setImageBitmap(result);
        }
    }

    /**
     * Extracts a frame from a video address on a background thread and sets it into the target
     * ImageView. On failure, the view keeps its current image.
     */
    private class Load_Video_Thumbnailview extends AsyncTask<Void, Void, Bitmap> {
        ImageView aRight_video_global;
        String aVideo_Url_global;


        Load_Video_Thumbnailview(String aVideo_Url, ImageView right_video_global) {
            aVideo_Url_global = aVideo_Url;
            aRight_video_global = right_video_global;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            MediaMetadataRetriever mediaMetadataRetriever = null;
            Bitmap bitmap = null;
            try {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                // The overload that takes a header map accepts remote addresses and exists from
                // API level 14; the plain overload covers older levels.
                if (Build.VERSION.SDK_INT >= 14)
                    mediaMetadataRetriever.setDataSource(aVideo_Url_global, new HashMap<String, String>());
                else
                    mediaMetadataRetriever.setDataSource(aVideo_Url_global);
                // With no time given, the retriever returns a representative frame of its own
                // choosing, or null if none can be decoded.
                bitmap = mediaMetadataRetriever.getFrameAtTime();
            }
            catch (Throwable ex) {
                ex.printStackTrace();
            }
            finally {
                try{
                    // Released in finally, so the native retriever is freed after both success and
                    // failure; errors from release are only logged.
                    if (mediaMetadataRetriever != null) {
                        mediaMetadataRetriever.release();
                    }
                }catch (Throwable th){
                    th.printStackTrace();
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null frame leaves the view unchanged, so a recycled row can keep an earlier
            // thumbnail.
            if (bitmap != null) {
                aRight_video_global.setImageBitmap(bitmap);
            }
        }
    }
}
