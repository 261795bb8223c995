/*
 * Extends Markwon's AsyncDrawable with a block-or-inline flag that is fixed when the drawable is
 * built and read back through isBlock().
 */
package dorlevel.tongbuxue.ui.ModuleAi.jlatex;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.ImageSize;
import io.noties.markwon.image.ImageSizeResolver;

public class JLatextAsyncDrawable extends AsyncDrawable {

    private final boolean isBlock;

    /**
     * Package-private, so only code in this package can create instances. Every argument except
     * isBlock goes straight to AsyncDrawable.
     */
    JLatextAsyncDrawable(
            @NonNull String destination,
            @NonNull AsyncDrawableLoader loader,
            @NonNull ImageSizeResolver imageSizeResolver,
            @Nullable ImageSize imageSize,
            final boolean isBlock) {
        super(destination, loader, imageSizeResolver, imageSize);
        this.isBlock = isBlock;
    }

    public boolean isBlock() {
        return isBlock;
    }
}
