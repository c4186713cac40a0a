// Stand-in for com.akexorcist.googledirection.DirectionCallback (Android-GoogleDirectionLibrary),
// which no registry serves here: the outcome of a directions request, delivered on the main
// looper by GoogleDirection.execute.
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.model.Direction;

public interface DirectionCallback {

    void onDirectionSuccess(Direction direction, String rawBody);

    void onDirectionFailure(Throwable t);
}
