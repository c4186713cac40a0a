// Stand-in for com.akexorcist.googledirection.GoogleDirection (Android-GoogleDirectionLibrary),
// which no registry serves here. It issues the directions request: an HTTP GET with okhttp3 (off
// the main thread) to <base>maps/api/directions/json?origin=lat,lng&destination=lat,lng[&key=..],
// where <base> is "https://maps.googleapis.com/" passed through
// com.calromex.s3dsoft.Utils.Constants.host(String) (so the JVM property s3dsoft.server can point
// it at a replacement server). The body, in Google's Directions JSON shape, is parsed with Gson
// into a Direction and handed, with the raw body, to the DirectionCallback on the main looper;
// transport errors, non-2xx answers and unparseable bodies go to onDirectionFailure.
//
// Entry point: withServerKey(key).from(origin).to(destination).execute(callback).
package com.akexorcist.googledirection;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import com.calromex.s3dsoft.Utils.Constants;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class GoogleDirection {

    private static final String BASE_URL = "https://maps.googleapis.com/";
    private static final String PATH = "maps/api/directions/json";
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final String serverKey;
    private LatLng origin;
    private LatLng destination;

    private GoogleDirection(String serverKey) {
        this.serverKey = serverKey;
    }

    public static GoogleDirection withServerKey(String apiKey) {
        return new GoogleDirection(apiKey);
    }

    public GoogleDirection from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public GoogleDirection to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    /** Starts the request; the callback runs on the main looper. */
    public void execute(final DirectionCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final HttpUrl url;
        try {
            url = buildUrl();
        } catch (RuntimeException e) {
            deliverFailure(main, callback, e);
            return;
        }
        Request request = new Request.Builder().url(url).get().build();
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(main, callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    final String raw = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        deliverFailure(main, callback, new IOException("HTTP " + response.code() + " from " + url));
                        return;
                    }
                    final Direction direction = new Gson().fromJson(raw, Direction.class);
                    if (direction == null) {
                        deliverFailure(main, callback, new IOException("empty directions body from " + url));
                        return;
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onDirectionSuccess(direction, raw);
                            }
                        }
                    });
                } catch (IOException | JsonParseException e) {
                    deliverFailure(main, callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private HttpUrl buildUrl() {
        if (origin == null || destination == null) {
            throw new IllegalStateException("origin and destination are required");
        }
        HttpUrl base = HttpUrl.parse(serverBase());
        if (base == null) {
            throw new IllegalStateException("bad directions base address: " + serverBase());
        }
        // Only origin, destination and the key go into the query. The library's builder also
        // offers a transport mode, avoid options, language and more, which this stub lacks, so the
        // Directions service falls back to its default mode, driving.
        HttpUrl.Builder b = base.newBuilder()
                .addPathSegments(PATH)
                .addEncodedQueryParameter("origin", origin.latitude + "," + origin.longitude)
                .addEncodedQueryParameter("destination", destination.latitude + "," + destination.longitude);
        if (serverKey != null && serverKey.length() > 0) {
            b.addQueryParameter("key", serverKey);
        }
        return b.build();
    }

    private static String serverBase() {
        return Constants.host(BASE_URL);
    }

    private static void deliverFailure(Handler main, final DirectionCallback callback, final Throwable t) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onDirectionFailure(t);
                }
            }
        });
    }
}
