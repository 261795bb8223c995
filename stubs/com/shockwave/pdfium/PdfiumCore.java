// Stand-in for PdfiumAndroid's PdfiumCore (its native pdfium library is not on this host): the
// members android-pdf-viewer calls, reading the file's pages and sizes and drawing them with PDFBox.
// The library's PdfDocument and Size classes are used as they are.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PdfiumCore {
    private final int dpi;
    private final Map<PdfDocument, PDDocument> docs = new ConcurrentHashMap<>();

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument doc = new PdfDocument();
        byte[] bytes;
        try (FileInputStream in = new FileInputStream(fd.getFileDescriptor())) { // closing it closes the file
            bytes = in.readAllBytes();
        }
        docs.put(doc, password == null ? Loader.loadPDF(bytes) : Loader.loadPDF(bytes, password));
        return doc;
    }

    public int getPageCount(PdfDocument doc) {
        return docs.get(doc).getNumberOfPages();
    }

    /** The page's size in pixels at the screen's density, as pdfium gives it. */
    public Size getPageSize(PdfDocument doc, int index) {
        PDRectangle box = docs.get(doc).getPage(index).getCropBox();
        return new Size((int) (box.getWidth() * dpi / 72), (int) (box.getHeight() * dpi / 72));
    }

    public long openPage(PdfDocument doc, int index) {
        return index;
    }

    /** Draws the page, scaled to drawSizeX x drawSizeY and moved by startX, startY, into the bitmap. */
    public synchronized void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int index, int startX, int startY,
                                              int drawSizeX, int drawSizeY, boolean annotations) {
        PDDocument pdf = docs.get(doc);
        if (pdf == null) return; // closed while the viewer still had this part queued
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setBackground(Color.WHITE); // PDFBox clears the page with it
        g.clearRect(0, 0, w, h);
        g.translate(startX, startY);
        PDRectangle box = pdf.getPage(index).getCropBox();
        try {
            new PDFRenderer(pdf).renderPageToGraphics(index, g, drawSizeX / box.getWidth(), drawSizeY / box.getHeight());
        } catch (IOException e) {
            Log.w("PdfiumCore", "page " + index + " left plain", e);
        }
        g.dispose();
        bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int index) {
        return Collections.emptyList();
    }

    public synchronized void closeDocument(PdfDocument doc) {
        try {
            docs.remove(doc).close();
        } catch (IOException ignored) {
            // nothing to release
        }
    }
}
