// Part of the stand-in for the app's back end (the real server can't be had here).
package com.ixvafen.callme.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Writes a plain one-colour PNG: the placeholder art the server hands out where the real server
 * had pictures (emoticons). No AWT needed.
 */
public final class Png {

    private Png() {
    }

    /**
     * A {@code width} x {@code height} image in one colour.
     *
     * @param rgb colour as "#RRGGBB"; anything else gives grey
     */
    public static byte[] solid(int width, int height, String rgb) {
        int colour = 0x999999;
        if (rgb != null && rgb.matches("#[0-9a-fA-F]{6}")) {
            colour = Integer.parseInt(rgb.substring(1), 16);
        }
        final int c = colour;
        return image(width, height, (x, y) -> c);
    }

    /** A {@code width} x {@code height} image whose pixel (x, y) has the RGB colour colourAt gives. */
    public static byte[] image(int width, int height, java.util.function.IntBinaryOperator colourAt) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + width * 3]; // filter byte 0, then RGB triples
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int colour = colourAt.applyAsInt(x, y);
                        row[1 + x * 3] = (byte) (colour >> 16);
                        row[2 + x * 3] = (byte) (colour >> 8);
                        row[3 + x * 3] = (byte) colour;
                    }
                    z.write(row);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
            chunk(data, "IHDR", header.toByteArray());
            chunk(data, "IDAT", raw.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] content) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(content.length);
        out.write(typeBytes);
        out.write(content);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(content);
        out.writeInt((int) crc.getValue());
    }
}
