// Stand-in for the B4A runtime (no registry serves it): the members that the app calls, on Android's classes.
package anywheresoftware.b4a.objects.streams;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Set;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

/** Files in folders; DirAssets is the app's assets. Maps are stored in the Properties text format. */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static boolean Exists(String dir, String fileName) {
        // This always looks on the file system, so for DirAssets it checks a folder literally
        // named by that string, unlike B4A, whose File.Exists also finds files in the assets.
        return new java.io.File(dir, fileName).exists();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    /** Opens a file to read, from the assets or from a folder. */
    public static InputStream openStream(String dir, String fileName) throws IOException {
        return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName));
    }

    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = openStream(dirSource, fileSource);
             OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
            in.transferTo(out);
        }
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.stream = new FileOutputStream(new java.io.File(dir, fileName), append);
        return out;
    }

    /** Reads the keys and values in the file's order. */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        Map map = new Map();
        map.Initialize();
        try (InputStream in = openStream(dir, fileName)) {
            new Properties() {
                @Override
                public synchronized Object put(Object key, Object value) {
                    return map.Put(key, value);
                }
            }.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Writes the map's keys and values in its order. */
    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        // B4A's WriteMap converts every value to a string, while this stub hands the map's entries
        // to Properties.store as they are.
        Properties p = new Properties() {
            @Override
            public Set<java.util.Map.Entry<Object, Object>> entrySet() {
                return map.getObject().entrySet();
            }
        };
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
            p.store(w, null);
        }
    }

    public static class OutputStreamWrapper {
        private OutputStream stream;

        public void InitializeToBytesArray(int startSize) {
            stream = new ByteArrayOutputStream(startSize);
        }

        public boolean IsInitialized() {
            return stream != null;
        }

        public OutputStream getObject() {
            return stream;
        }

        public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
            stream.write(buffer, start, length);
        }

        public byte[] ToBytesArray() {
            return ((ByteArrayOutputStream) stream).toByteArray();
        }

        public void Flush() throws IOException {
            stream.flush();
        }

        public void Close() throws IOException {
            stream.close();
        }
    }
}
