package dorlevel.tongbuxue.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class UiUtils {
    //描述：通过R.layout加载xml.
    public static View getXml(Context context, int xml, ViewGroup vg)
    {
        return LayoutInflater.from(context).inflate(xml, vg, false);
    }

    public static View getXml(Context context, int xml)
    {
        // With a null root, the layout_* attributes on the XML root are not applied.
        return LayoutInflater.from(context).inflate(xml,null);
    }

    //描述：设置view的宽高.
    public static void setViewWH(View view, int w, int h)
    {
        // getLayoutParams is null until the view has params, so calling this earlier throws
        // NullPointerException. Calling setLayoutParams is what triggers the relayout.
        ViewGroup.LayoutParams localLayoutParams = view.getLayoutParams();
        localLayoutParams.width = w;
        localLayoutParams.height = h;
        view.setLayoutParams(localLayoutParams);
    }

    //修改宽度
    public static void setViewW(View view, int w)
    {
        ViewGroup.LayoutParams localLayoutParams = view.getLayoutParams();
        localLayoutParams.width = w;
        view.setLayoutParams(localLayoutParams);
    }

    //修改高度
    public static void setViewH(View view, int h)
    {
        ViewGroup.LayoutParams localLayoutParams = view.getLayoutParams();
        localLayoutParams.height = h;
        view.setLayoutParams(localLayoutParams);
    }

    //描述：设置ViewGroup的宽高.
    public static void setGroupWH(ViewGroup vg, int w, int h)
    {
        ViewGroup.LayoutParams localLayoutParams = vg.getLayoutParams();
        localLayoutParams.width = w;
        localLayoutParams.height = h;
        vg.setLayoutParams(localLayoutParams);
    }

    //修改宽度
    public static void setGroupW(ViewGroup vg, int w)
    {
        ViewGroup.LayoutParams localLayoutParams = vg.getLayoutParams();
        localLayoutParams.width = w;
        vg.setLayoutParams(localLayoutParams);
    }

    //修改高度
    public static void setGroupH(ViewGroup vg, int h)
    {
        ViewGroup.LayoutParams localLayoutParams = vg.getLayoutParams();
        localLayoutParams.height = h;
        vg.setLayoutParams(localLayoutParams);
    }

    /**
     * ScriptIntrinsicBlur accepts a radius of at most 25. Values outside 0–25 return null without
     * blurring.
     */
    public static Bitmap rsBlur(Context context, Bitmap source, int radius) {
        if(radius < 0||radius > 25){
            return null;
        }
        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, source);
        Allocation output = Allocation.createTyped(rs, input.getType());
        // U8_4 matches 4-byte-per-pixel bitmaps such as ARGB_8888.
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        scriptIntrinsicBlur.setInput(input);
        scriptIntrinsicBlur.setRadius(radius);
        scriptIntrinsicBlur.forEach(output);
        // The result is written back into source, so the caller's bitmap is changed and must be
        // mutable.
        output.copyTo(source);
        rs.destroy();
        return source;
    }

    //textview drawable left
    public static void textDrawableLeft(TextView textView, Drawable drawable){
        // Each drawable is sized to its intrinsic bounds. The other three sides are cleared to
        // null.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
    //textview drawable right
    public static void textDrawableRight(TextView textView, Drawable drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }
    //textview drawable top
    public static void textDrawableTop(TextView textView, Drawable drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }
    //textview drawable bottom
    public static void textDrawableBottom(TextView textView, Drawable drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
    }
}
