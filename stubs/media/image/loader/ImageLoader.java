// Stand-in for an image library's entry point (Glide's with()/RequestManager): starts a load for a context.
package media.image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ImageLoader {
    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequest<Drawable> load(Integer resourceId) {
        return new ImageRequest<Drawable>(context, resourceId);
    }
}
