// Stand-in for io.fabric.sdk.android.Kit (Fabric SDK), which no registry serves here: the type of
// what Fabric.with accepts.
package io.fabric.sdk.android;

/**
 * This Kit is not generic and has no abstract methods, unlike the SDK's Kit<Result>, so a subclass
 * here need implement nothing.
 */
public abstract class Kit {
}
