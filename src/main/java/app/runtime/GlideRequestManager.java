/*
 * A RequestManager that hands out GlideRequest builders: as creates them directly, and the other
 * methods cast whatever the superclass returns, which holds when the superclass builds through as.
 * setRequestOptions keeps the stored default options in the GlideRequestOptions subtype.
 */
package app.runtime;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public class GlideRequestManager extends RequestManager {

    @SuppressWarnings("WeakerAccess")
    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public GlideRequest as(Class resourceClass) {
        // Builders are created here with this manager's Glide instance and context.
        return new GlideRequest(glide, this, resourceClass, context);
    }

    @Override
    public GlideRequest asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public GlideRequest asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    public GlideRequest loadResource(Integer resourceId) {
        // The load helpers delegate to the superclass load and only narrow the result type.
        return (GlideRequest) super.load(resourceId);
    }

    public GlideRequest loadBytes(byte[] model) {
        return (GlideRequest) super.load(model);
    }

    public GlideRequest loadString(String string) {
        return (GlideRequest) super.load(string);
    }

    public GlideRequest loadBitmap(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public void setRequestOptions(com.bumptech.glide.request.RequestOptions requestOptions) {
        if (requestOptions instanceof GlideRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Plain RequestOptions are copied into a new GlideRequestOptions through apply, so the
            // new object is stored rather than the caller's.
            super.setRequestOptions(new GlideRequestOptions().apply(requestOptions));
        }
    }
}
