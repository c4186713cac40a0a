// Stand-in for com.jarvanmo.exoplayerview.media.SimpleMediaSource (ExoVideoView by jarvanmo),
// which no registry serves here: a media source for one URI, with the quality list the app sets
// kept alongside (ExoVideoView always plays uri()).
package com.jarvanmo.exoplayerview.media;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class SimpleMediaSource implements ExoMediaSource {

    private final Uri uri;
    private final List<ExoMediaSource.Quality> qualities = new ArrayList<ExoMediaSource.Quality>();

    public SimpleMediaSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    public void setQualities(List<ExoMediaSource.Quality> qualities) {
        this.qualities.clear();
        if (qualities != null) {
            this.qualities.addAll(qualities);
        }
    }
}
