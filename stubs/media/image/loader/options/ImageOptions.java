// Stand-in for an image library's request options (Glide's RequestOptions): the defaults, nothing set.
package media.image.loader.options;

public class ImageOptions {
    public ImageOptions() {
    }
}
