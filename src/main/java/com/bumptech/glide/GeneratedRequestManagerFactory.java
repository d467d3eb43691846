/*
 * Supplies Glide's RequestManagerRetriever with managers of the app's GlideRequestManager type, so
 * each manager built through this factory can be cast to that class.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import app.glide.GlideRequestManager;

/** Makes Glide hand out the app's GlideRequestManager (what ImageLoader casts to). */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {

    @Override
    public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        // Glide's arguments are passed through unchanged.
        return new GlideRequestManager(glide, lifecycle, treeNode, context);
    }
}
