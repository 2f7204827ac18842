// Stand-in for the com.zk.banner library (no served coordinates known): only the members the app calls.
package com.zk.banner.loader;

import android.widget.ImageView;

/**
 * Loader of the picture pages.
 */
public abstract class ImageLoader implements ViewLoaderInterface<ImageView> {
}
