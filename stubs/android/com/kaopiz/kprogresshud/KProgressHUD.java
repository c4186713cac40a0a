// Stand-in for KProgressHUD (com.kaopiz:kprogresshud), which no registry serves here: a small
// undecorated android.app.Dialog holding an indeterminate ProgressBar on a rounded dark panel.
// Only the members the app calls exist: create, setStyle, setCancellable, show, dismiss, isShowing.
package com.kaopiz.kprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class KProgressHUD {

    /** Look of the HUD; the app only asks for the indeterminate spinner. */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private Style style = Style.SPIN_INDETERMINATE;
    private boolean cancellable;
    private Dialog dialog;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        // The style is stored but never read, so buildDialog always draws the plain spinner. The
        // library chooses its indicator view by style.
        this.style = style == null ? Style.SPIN_INDETERMINATE : style;
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        if (dialog != null) {
            dialog.setCancelable(cancellable);
        }
        return this;
    }

    /** Shows the spinner; a second call while it is showing changes nothing (no stacking). */
    public KProgressHUD show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return this;
        }
        if (dialog == null) {
            dialog = buildDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException detachedWindow) {
                // The host window is already gone; nothing is left on screen to remove.
            }
        }
    }

    private Dialog buildDialog() {
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        float density = context.getResources().getDisplayMetrics().density;
        int panelSize = Math.round(88 * density);

        GradientDrawable panelBackground = new GradientDrawable();
        panelBackground.setColor(Color.argb(204, 17, 17, 17));
        panelBackground.setCornerRadius(10 * density);

        FrameLayout panel = new FrameLayout(context);
        panel.setBackground(panelBackground);
        panel.setMinimumWidth(panelSize);
        panel.setMinimumHeight(panelSize);

        // Style.SPIN_INDETERMINATE: the platform's default ProgressBar is a spinning circle.
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        int spinnerSize = Math.round(48 * density);
        panel.addView(spinner, new FrameLayout.LayoutParams(spinnerSize, spinnerSize, Gravity.CENTER));

        d.setContentView(panel, new FrameLayout.LayoutParams(panelSize, panelSize));
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
        d.setCancelable(cancellable);
        d.setCanceledOnTouchOutside(false);
        return d;
    }
}
