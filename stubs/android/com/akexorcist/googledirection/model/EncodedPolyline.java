// Part of the stand-in for Android-GoogleDirectionLibrary (no registry serves it here); not a
// class of the real library: the {"points": "..."} object of the Directions JSON and a decoder
// for Google's published encoded-polyline format (signed, zig-zag, 5-bit chunks + 63, 1e-5
// degrees, deltas from the previous point).
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

final class EncodedPolyline {

    String points;

    static List<LatLng> decode(String encoded) {
        List<LatLng> out = new ArrayList<LatLng>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        int length = encoded.length();
        while (index < length) {
            int[] result = new int[2];
            for (int k = 0; k < 2; k++) {
                int shift = 0;
                int value = 0;
                int chunk;
                do {
                    if (index >= length) {
                        return out; // truncated input: keep what was complete
                    }
                    chunk = encoded.charAt(index++) - 63;
                    value |= (chunk & 0x1f) << shift;
                    shift += 5;
                } while (chunk >= 0x20);
                result[k] = (value & 1) != 0 ? ~(value >> 1) : (value >> 1);
            }
            lat += result[0];
            lng += result[1];
            out.add(new LatLng(lat / 1e5, lng / 1e5));
        }
        return out;
    }
}
