/*
 * Marks the app-wide Glide module, which the annotation processor uses to generate the typed
 * request API such as GlideRequests.
 */
package dorlevel.tongbuxue.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

// 不从清单文件中解析 GlideModule
@GlideModule
public class MyAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

}
