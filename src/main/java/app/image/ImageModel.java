package app.image;

/**
 * An image to load; ImageLoader.cacheKey builds a cache key from its text form.
 */
public class ImageModel {
}
