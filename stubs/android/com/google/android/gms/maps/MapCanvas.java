// Part of the stand-in for play-services-maps (no registry serves it here); not a class of the
// real library. The view SupportMapFragment shows: it draws its GoogleMap's polylines, markers
// and (when enabled) the platform's last known position, projected with Web Mercator around the
// camera target at the camera zoom (256 dp per world at zoom 0). No tiles: a plain background
// with a light graticule.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Each onDraw scales normalized Mercator coordinates (0 to 1 across the world) by worldSize,
 * offsets them from the camera target's to the view centre, and paints the grid, then copies of
 * GoogleMap's polyline and marker lists in order, then the location dot on top. GoogleMap calls
 * postInvalidate on it after each change it makes, so nothing here caches positions.
 */
final class MapCanvas extends View {

    private final GoogleMap map;
    private final float density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();

    MapCanvas(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        this.density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.rgb(214, 210, 202));
        gridPaint.setStrokeWidth(1f);
        setBackgroundColor(Color.rgb(232, 229, 223));
    }

    /** World size in pixels at the current zoom. */
    private double worldSize() {
        return 256.0 * density * Math.pow(2.0, map.cameraZoom);
    }

    private static double mercatorX(LatLng p) {
        return (p.longitude + 180.0) / 360.0;
    }

    private static double mercatorY(LatLng p) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, p.latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private float screenX(LatLng p, double world) {
        return (float) (getWidth() / 2.0 + (mercatorX(p) - mercatorX(map.cameraTarget)) * world);
    }

    private float screenY(LatLng p, double world) {
        return (float) (getHeight() / 2.0 + (mercatorY(p) - mercatorY(map.cameraTarget)) * world);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double world = worldSize();

        // graticule every 10 degrees (every degree when zoomed in)
        double step = map.cameraZoom >= 8 ? 1.0 : 10.0;
        for (double lng = -180; lng <= 180; lng += step) {
            // LatLng wraps 180 to -180, so the last meridian is nudged just below 180 to land on
            // the east edge rather than the west.
            float x = screenX(new LatLng(0, lng == 180 ? 179.999999 : lng), world);
            if (x >= 0 && x <= getWidth()) {
                canvas.drawLine(x, 0, x, getHeight(), gridPaint);
            }
        }
        for (double lat = -80; lat <= 80; lat += step) {
            float y = screenY(new LatLng(lat, 0), world);
            if (y >= 0 && y <= getHeight()) {
                canvas.drawLine(0, y, getWidth(), y, gridPaint);
            }
        }

        List<PolylineOptions> lines = new ArrayList<PolylineOptions>(map.polylines);
        for (PolylineOptions line : lines) {
            List<LatLng> points = line.getPoints();
            if (points.size() < 2) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                float x = screenX(points.get(i), world);
                float y = screenY(points.get(i), world);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(line.getColor());
            linePaint.setStrokeWidth(Math.max(1f, line.getWidth()));
            canvas.drawPath(path, linePaint);
        }

        float r = 8 * density;
        List<MarkerOptions> pins = new ArrayList<MarkerOptions>(map.markers);
        for (MarkerOptions marker : pins) {
            float x = screenX(marker.getPosition(), world);
            float y = screenY(marker.getPosition(), world);
            // a pin: a circle whose point touches the position
            Path pin = new Path();
            pin.moveTo(x, y);
            pin.lineTo(x - r * 0.75f, y - r * 1.6f);
            pin.lineTo(x + r * 0.75f, y - r * 1.6f);
            pin.close();
            fillPaint.setColor(Color.rgb(234, 67, 53));
            canvas.drawPath(pin, fillPaint);
            canvas.drawCircle(x, y - r * 2f, r, fillPaint);
            fillPaint.setColor(Color.rgb(165, 14, 14));
            canvas.drawCircle(x, y - r * 2f, r * 0.35f, fillPaint);
        }

        if (map.myLocationEnabled) {
            Location here = lastKnownLocation();
            if (here != null) {
                LatLng p = new LatLng(here.getLatitude(), here.getLongitude());
                float x = screenX(p, world);
                float y = screenY(p, world);
                fillPaint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, 7 * density, fillPaint);
                fillPaint.setColor(Color.rgb(66, 133, 244));
                canvas.drawCircle(x, y, 5 * density, fillPaint);
            }
        }
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
                LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            } catch (SecurityException | IllegalArgumentException ignored) {
                // no permission or no such provider: nothing to show from it
            }
        }
        return best;
    }
}
