// Stand-in for the com.zk.banner library (no served coordinates known): only the members the app calls.
package com.zk.banner.loader;

import android.view.View;

/**
 * Loader of the video pages (items whose path names a video file).
 */
public abstract class VideoLoader implements ViewLoaderInterface<View> {
}
