// Stand-in for com.jarvanmo.exoplayerview.media.SimpleQuality (ExoVideoView by jarvanmo), which
// no registry serves here: a named quality entry pointing at a URI; kept by SimpleMediaSource.
package com.jarvanmo.exoplayerview.media;

import android.net.Uri;

public class SimpleQuality implements ExoMediaSource.Quality {

    private final CharSequence name;
    private final Uri uri;

    public SimpleQuality(CharSequence name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }

    @Override
    public String toString() {
        return name + " -> " + uri;
    }
}
