// Part of the backend stand-in: the pictures and sounds it serves, made from its data.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntBinaryOperator;
import java.util.function.Supplier;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** WAV tones, PNG pictures and zips, shared by the backend's parts. */
final class Media {
    /** The addresses of the files made once per server, by the server's address and the file's name. */
    private static final Map<String, String> served = new ConcurrentHashMap<>();

    private Media() {
    }

    /** The address of a file the server serves: made (by make) and saved the first time it is asked for. */
    static String served(BackendServer server, String name, Supplier<byte[]> make) {
        return served.computeIfAbsent(server.baseUrl() + "/" + name, k -> {
            try {
                return server.saveFile(name, make.get());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** A colour (0xRRGGBB) picked by n: a book's colour by its id. */
    static int colour(int n) {
        return 0x4FC3F7 + n * 0x0B1F37 & 0xFFFFFF;
    }

    /** The address of the book's cover, 120 x 160: its colour with a white band for the title. */
    static String cover(BackendServer server, String bookId) {
        return served(server, "cover_" + bookId + ".png",
                () -> picture(120, 160, colour(Integer.parseInt(bookId)), new int[][]{{12, 24, 108, 60}}, 0xFFFFFF));
    }

    /** An RGB PNG of one colour with filled rectangles {left, top, right, bottom}. */
    static byte[] picture(int w, int h, int background, int[][] rects, int rectColor) {
        return png(w, h, (x, y) -> {
            for (int[] r : rects) {
                if (x >= r[0] && x < r[2] && y >= r[1] && y < r[3]) return rectColor;
            }
            return background;
        });
    }

    /** A sine tone of hz lasting millis: 8 kHz, 8-bit mono PCM WAV. */
    static byte[] tone(int hz, int millis) {
        int n = 8 * millis;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put(ascii("RIFF")).putInt(36 + n).put(ascii("WAVEfmt ")).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put(ascii("data")).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * hz * i / 8000.0)));
        return b.array();
    }

    /** An 8-bit RGB PNG; rgb gives the colour (0xRRGGBB) of pixel (x, y). */
    static byte[] png(int w, int h, IntBinaryOperator rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = rgb.applyAsInt(x, y);
                        z.write(new byte[]{(byte) (c >> 16), (byte) (c >> 8), (byte) c});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A zip of these entries (name to content), in the map's order. */
    static byte[] zip(Map<String, byte[]> entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        d.write(ascii(type));
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(ascii(type));
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
