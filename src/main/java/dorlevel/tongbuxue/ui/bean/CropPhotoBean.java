/*
 * Pairs a cropped image's Uri with its path string. The fields are public, and the accessors read
 * and write those same fields, so either route sees changes made through the other.
 */
package dorlevel.tongbuxue.ui.bean;

import android.net.Uri;

public class CropPhotoBean {
    public Uri cropImgUri;
    public String cropImgPath;

    public CropPhotoBean(Uri cropImgUri, String cropImgPath) {
        this.cropImgUri = cropImgUri;
        this.cropImgPath = cropImgPath;
    }

    public Uri getCropImgUri() {
        return cropImgUri;
    }

    public void setCropImgUri(Uri cropImgUri) {
        this.cropImgUri = cropImgUri;
    }

    public String getCropImgPath() {
        return cropImgPath;
    }

    public void setCropImgPath(String cropImgPath) {
        this.cropImgPath = cropImgPath;
    }
}
