// Stand-in for com.jarvanmo.exoplayerview.media.ExoMediaSource (ExoVideoView by jarvanmo), which
// no registry serves here: what ExoVideoView.play plays, identified by its URI, and the type of
// the quality entries the app attaches to it.
package com.jarvanmo.exoplayerview.media;

import android.net.Uri;

public interface ExoMediaSource {

    /** The address ExoVideoView hands to its VideoView. */
    Uri uri();

    /** One selectable quality of a source. */
    interface Quality {
    }
}
