// Stand-in for an image library's request (Glide's RequestBuilder): decodes a drawable resource into an ImageView.
package media.image.loader;

import android.content.Context;
import android.widget.ImageView;

import media.image.loader.options.ImageOptions;

public class ImageRequest<T> {
    private final Context context;
    private final Integer resourceId;

    ImageRequest(Context context, Integer resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    public ImageRequest<T> apply(ImageOptions options) {
        return this;
    }

    public void into(ImageView view) {
        if (resourceId == null) {
            view.setImageDrawable(null);
        } else {
            view.setImageDrawable(context.getDrawable(resourceId));
        }
    }
}
