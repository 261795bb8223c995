package dorlevel.tongbuxue.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type that GlideRequests stores (Glide's generated class, with no
 * extension methods).
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
