// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV): its native store can't load under Robolectric on
// the JVM. Keeps the real public names of the members the app calls; values live in a map that is
// written to <root>/<id>.mmkv (a Java-serialized map) after every change. An instance follows the
// root of the latest initialize (the app's files dir), as a new process would.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps each store id's values in an in-memory map, one shared instance per id, and after every
 * put, or every remove that finds the key, writes the whole map as a Java-serialized HashMap to
 * root/id.mmkv, where the real MMKV keeps its own memory-mapped file format. Every encode, decode,
 * containsKey and remove first calls sync, which clears the map and reloads it from the file under
 * the newest root whenever initialize has set a different root since the last load.
 */
public class MMKV {

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String mmapID;
    private String loadedRoot;
    private File file;
    private final HashMap<String, Serializable> values = new HashMap<>();

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
        sync();
    }

    /** (Re)loads from the current root when initialize pointed it elsewhere. */
    private synchronized void sync() {
        if (rootDir != null && !rootDir.equals(loadedRoot)) {
            loadedRoot = rootDir;
            file = new File(rootDir, mmapID + ".mmkv");
            values.clear();
            load();
        }
    }

    /** Sets the root folder (files dir + "/mmkv") and returns it. */
    public static String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        return initialize(dir.getAbsolutePath());
    }

    public static synchronized String initialize(String root) {
        new File(root).mkdirs();
        rootDir = root;
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID);
            instances.put(mmapID, kv);
        }
        return kv;
    }

    @SuppressWarnings("unchecked")
    private void load() {
        if (!file.isFile()) return;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            values.putAll((Map<String, Serializable>) in.readObject());
        } catch (Exception e) {
            // an unreadable file starts an empty store, as a fresh install would
            values.clear();
        }
    }

    private synchronized boolean put(String key, Serializable value) {
        sync();
        values.put(key, value);
        return save();
    }

    private synchronized boolean save() {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(new HashMap<>(values));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private synchronized Object get(String key) {
        sync();
        return values.get(key);
    }

    public boolean encode(String key, boolean value) { return put(key, value); }
    public boolean encode(String key, int value) { return put(key, value); }
    public boolean encode(String key, long value) { return put(key, value); }
    public boolean encode(String key, float value) { return put(key, value); }
    public boolean encode(String key, double value) { return put(key, value); }

    public boolean encode(String key, String value) {
        if (value == null) { removeValueForKey(key); return true; }
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        if (value == null) { removeValueForKey(key); return true; }
        return put(key, value.clone());
    }

    public boolean encode(String key, Set<String> value) {
        if (value == null) { removeValueForKey(key); return true; }
        return put(key, new HashSet<>(value));
    }

    /** Parcelables are kept as their marshalled bytes, as MMKV does. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) { removeValueForKey(key); return true; }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object v = get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = get(key);
        return v instanceof byte[] ? ((byte[]) v).clone() : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object v = get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defaultValue;
    }

    public synchronized boolean containsKey(String key) {
        sync();
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        sync();
        if (values.remove(key) != null) save();
    }

    /** All keys stored in this instance (the real MMKV's allKeys). */
    public synchronized String[] allKeys() {
        return values.keySet().toArray(new String[0]);
    }
}
