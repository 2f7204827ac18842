// Stand-in for the com.zk.banner library (no served coordinates known): only the members the app calls.
package com.zk.banner.loader;

import android.content.Context;
import android.view.View;

import com.zk.banner.listener.OnVideoStateListener;

/**
 * Makes the view of one banner page and shows one item of the banner's data in it.
 */
public interface ViewLoaderInterface<V extends View> {
    V createView(Context context);

    void displayView(Context context, Object data, V view, OnVideoStateListener listener);
}
