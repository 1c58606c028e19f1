package com.quaranor.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    /**
     * Reads a text asset as UTF-8; a missing or unreadable asset gives an empty text.
     */
    public static String readAssetsTxt(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 4 KB chunks until end of stream, so no size has to be known beforehand.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoding once at the end keeps a multi-byte character that was split across two
            // reads intact.
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            e.printStackTrace();
            // Callers cannot tell an empty asset from a missing one.
            return "";
        }
    }

    /**
     * A file or folder under the app's private files dir, e.g. "2024-03-05.txt".
     */
    public static File getFileDir(Context context, String name) {
        // Builds the path only; nothing is created on disk. The name may include subfolders.
        return new File(context.getFilesDir(), name);
    }

    /**
     * Writes the text in GBK, appending when asked; missing folders are made first.
     */
    public static void writeFileGBK(String path, String content, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // If the folders cannot be made, the error appears when the stream opens below, and it
            // is only logged.
            parent.mkdirs();
        }
        // Closing the writer flushes the text to the file before this returns. With append false,
        // the old content is replaced.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), Charset.forName("GBK"))) {
            writer.write(content);
        } catch (IOException e) {
            // Errors are logged and not passed on, so the caller cannot tell whether the write
            // happened.
            e.printStackTrace();
        }
    }
}
