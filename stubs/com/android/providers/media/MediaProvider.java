// Stand-in for the platform's media provider (authority "media", the MediaStore tables), which is
// not part of the Robolectric host. It indexes the real files under the emulated external storage
// and answers the MediaStore queries, inserts, updates, deletes and file opens the app makes.
// Register it with MediaProvider.install(context) (or Robolectric.setupContentProvider(MediaProvider.class, "media")).
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class MediaProvider extends ContentProvider {

    public static final int MEDIA_TYPE_NONE = 0;
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_AUDIO = 2;
    public static final int MEDIA_TYPE_VIDEO = 3;

    private static final String TABLE = "files";

    private static final String[] COLUMNS = {
            "_id", "_data", "_display_name", "_size", "mime_type", "media_type", "title",
            "date_added", "date_modified", "date_taken", "relative_path", "bucket_display_name",
            "bucket_id", "duration", "width", "height", "orientation", "is_pending", "volume_name"
    };

    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        String[][] table = {
                {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"gif", "image/gif"},
                {"webp", "image/webp"}, {"bmp", "image/bmp"}, {"heic", "image/heic"},
                {"mp4", "video/mp4"}, {"3gp", "video/3gpp"}, {"mkv", "video/x-matroska"},
                {"webm", "video/webm"}, {"avi", "video/avi"}, {"mov", "video/quicktime"},
                {"mp3", "audio/mpeg"}, {"wav", "audio/x-wav"}, {"aac", "audio/aac"}, {"m4a", "audio/mp4"},
                {"ogg", "audio/ogg"}, {"flac", "audio/flac"}, {"amr", "audio/amr"},
                {"pdf", "application/pdf"}, {"doc", "application/msword"},
                {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
                {"xls", "application/vnd.ms-excel"},
                {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
                {"ppt", "application/vnd.ms-powerpoint"},
                {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
                {"txt", "text/plain"}, {"html", "text/html"}, {"htm", "text/html"}, {"xml", "text/xml"},
                {"json", "application/json"}, {"zip", "application/zip"}, {"rar", "application/x-rar-compressed"},
                {"7z", "application/x-7z-compressed"}, {"apk", "application/vnd.android.package-archive"}
        };
        for (String[] row : table) {
            MIME_TYPES.put(row[0], row[1]);
        }
    }

    private SQLiteDatabase db;

    /**
     * Creates the provider for {@code context} and registers it with the Robolectric host under the
     * "media" authority (Robolectric is on the host's class path only, hence the reflective call).
     */
    public static MediaProvider install(Context context) {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        info.name = MediaProvider.class.getName();
        info.packageName = context.getPackageName();
        info.exported = true;
        MediaProvider provider = new MediaProvider();
        provider.attachInfo(context, info);
        try {
            Class.forName("org.robolectric.shadows.ShadowContentResolver")
                    .getMethod("registerProviderInternal", String.class, ContentProvider.class)
                    .invoke(null, "media", provider);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Robolectric's ShadowContentResolver is not on the class path", e);
        }
        return provider;
    }

    @Override
    public boolean onCreate() {
        // The table lives in an in-memory database, so each provider instance starts empty and is
        // filled from the files on disk by sync; the platform's media provider keeps its table in
        // a database file that outlasts the process.
        db = SQLiteDatabase.create(null);
        StringBuilder sql = new StringBuilder("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE");
        for (String column : COLUMNS) {
            if (!column.equals("_id") && !column.equals("_data")) {
                // Typed columns, as in the platform's table, so that "media_type = ?" with a string
                // argument compares as a number.
                boolean text = Arrays.asList("_display_name", "mime_type", "title", "relative_path",
                        "bucket_display_name", "volume_name").contains(column);
                sql.append(", ").append(column).append(text ? " TEXT" : " INTEGER");
            }
        }
        db.execSQL(sql.append(")").toString());
        return true;
    }

    // ---- URIs: content://media/<volume>/{images,video,audio}/media[/<id>], .../file[/<id>] and
    // .../downloads[/<id>] (the files under Download/) ----

    private static boolean isDownloads(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 1 && segments.get(1).equals("downloads");
    }

    private static int collectionType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String kind = segments.size() > 1 ? segments.get(1) : "file";
        switch (kind) {
            case "images":
                return MEDIA_TYPE_IMAGE;
            case "video":
                return MEDIA_TYPE_VIDEO;
            case "audio":
                return MEDIA_TYPE_AUDIO;
            default:
                return -1;
        }
    }

    /** The row id at the end of an item URI, or -1 for a collection URI. */
    private static long itemId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        try {
            return Long.parseLong(last);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Uri collectionUri(Uri uri) {
        long id = itemId(uri);
        if (id < 0) {
            return uri;
        }
        String path = uri.getPath();
        return uri.buildUpon().path(path.substring(0, path.lastIndexOf('/'))).build();
    }

    private static String where(Uri uri, String selection, List<String> args, String[] selectionArgs) {
        StringBuilder clause = new StringBuilder();
        int type = collectionType(uri);
        if (type >= 0) {
            clause.append("media_type = ?");
            args.add(String.valueOf(type));
        }
        if (isDownloads(uri)) {
            if (clause.length() > 0) clause.append(" AND ");
            clause.append("relative_path LIKE ?");
            args.add(Environment.DIRECTORY_DOWNLOADS + "/%");
        }
        long id = itemId(uri);
        if (id >= 0) {
            if (clause.length() > 0) clause.append(" AND ");
            clause.append("_id = ?");
            args.add(String.valueOf(id));
        }
        if (selection != null && !selection.trim().isEmpty()) {
            if (clause.length() > 0) clause.append(" AND ");
            clause.append("(").append(selection).append(")");
            if (selectionArgs != null) {
                args.addAll(Arrays.asList(selectionArgs));
            }
        }
        return clause.length() == 0 ? null : clause.toString();
    }

    // ---- index of the files on the emulated external storage ----

    private static File root() {
        return Environment.getExternalStorageDirectory();
    }

    static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    static String mimeTypeOf(String name) {
        String mime = MIME_TYPES.get(extension(name));
        return mime == null ? "application/octet-stream" : mime;
    }

    static int mediaTypeOf(String mimeType) {
        if (mimeType.startsWith("image/")) return MEDIA_TYPE_IMAGE;
        if (mimeType.startsWith("video/")) return MEDIA_TYPE_VIDEO;
        if (mimeType.startsWith("audio/")) return MEDIA_TYPE_AUDIO;
        return MEDIA_TYPE_NONE;
    }

    private void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.getName().startsWith(".")) continue;
            if (child.isDirectory()) {
                // Apps' private folders under Android/data and Android/obb are not media.
                if (child.getName().equals("Android") && dir.equals(root())) continue;
                collect(child, out);
            } else {
                out.add(child);
            }
        }
    }

    private ContentValues rowFor(File file, String mimeType) {
        String rootPath = root().getAbsolutePath();
        String parent = file.getParentFile().getAbsolutePath();
        String relative = parent.startsWith(rootPath) ? parent.substring(rootPath.length()) : parent;
        if (relative.startsWith("/")) relative = relative.substring(1);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("_display_name", name);
        row.put("_size", file.length());
        row.put("mime_type", mimeType);
        row.put("media_type", mediaTypeOf(mimeType));
        row.put("title", dot > 0 ? name.substring(0, dot) : name);
        row.put("date_modified", file.lastModified() / 1000);
        row.put("date_taken", file.lastModified());
        row.put("relative_path", relative.isEmpty() ? "" : relative + "/");
        row.put("bucket_display_name", file.getParentFile().getName());
        row.put("bucket_id", parent.hashCode());
        row.put("orientation", 0);
        row.put("is_pending", 0);
        row.put("volume_name", "external_primary");
        return row;
    }

    /** Brings the table in line with the files on disk: new files get rows, gone files lose theirs. */
    private synchronized void sync() {
        List<File> files = new ArrayList<>();
        collect(root(), files);
        Set<String> present = new HashSet<>();
        for (File file : files) {
            String path = file.getAbsolutePath();
            present.add(path);
            try (Cursor c = db.query(TABLE, new String[]{"_id", "_size", "date_modified", "mime_type"},
                    "_data = ?", new String[]{path}, null, null, null)) {
                if (c.moveToFirst()) {
                    if (c.getLong(1) != file.length() || c.getLong(2) != file.lastModified() / 1000) {
                        ContentValues changed = new ContentValues();
                        changed.put("_size", file.length());
                        changed.put("date_modified", file.lastModified() / 1000);
                        db.update(TABLE, changed, "_id = ?", new String[]{String.valueOf(c.getLong(0))});
                    }
                } else {
                    // A file found on disk counts as added when it was last written.
                    ContentValues row = rowFor(file, mimeTypeOf(file.getName()));
                    row.put("date_added", file.lastModified() / 1000);
                    db.insert(TABLE, null, row);
                }
            }
        }
        List<String> gone = new ArrayList<>();
        try (Cursor c = db.query(TABLE, new String[]{"_id", "_data"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                if (!present.contains(c.getString(1))) gone.add(String.valueOf(c.getLong(0)));
            }
        }
        for (String id : gone) {
            db.delete(TABLE, "_id = ?", new String[]{id});
        }
    }

    private String pathOf(Uri uri) {
        return columnOf(uri, "_data");
    }

    private String columnOf(Uri uri, String column) {
        sync();
        List<String> args = new ArrayList<>();
        String clause = where(uri, null, args, null);
        try (Cursor c = db.query(TABLE, new String[]{column}, clause, args.toArray(new String[0]), null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    // ---- ContentProvider ----

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        sync();
        String[] columns = null;
        if (projection != null) {
            Set<String> known = new HashSet<>(Arrays.asList(COLUMNS));
            columns = new String[projection.length];
            for (int i = 0; i < projection.length; i++) {
                String column = projection[i];
                boolean plain = column.matches("[A-Za-z_][A-Za-z0-9_]*");
                // A plain name that is not one of COLUMNS is answered as a NULL column here, so
                // the query still succeeds; the platform's media provider rejects a projection
                // column it does not know with an IllegalArgumentException.
                columns[i] = plain && !known.contains(column) ? "NULL AS " + column : column;
            }
        }
        List<String> args = new ArrayList<>();
        String clause = where(uri, selection, args, selectionArgs);
        return db.query(TABLE, columns, clause, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        if (itemId(uri) < 0) {
            switch (collectionType(uri)) {
                case MEDIA_TYPE_IMAGE:
                    return "vnd.android.cursor.dir/image";
                case MEDIA_TYPE_VIDEO:
                    return "vnd.android.cursor.dir/video";
                case MEDIA_TYPE_AUDIO:
                    return "vnd.android.cursor.dir/audio";
                default:
                    return "vnd.android.cursor.dir/file";
            }
        }
        return columnOf(uri, "mime_type");
    }

    /**
     * Creates an empty file at RELATIVE_PATH/DISPLAY_NAME (a numbered name when it is taken) and
     * returns its item URI; the caller writes the content through openOutputStream.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString("_display_name");
        if (name == null) return null;
        String relative = values.getAsString("relative_path");
        int type = collectionType(uri);
        if (relative == null) {
            // Any RELATIVE_PATH is accepted as given, whatever the collection; the platform's
            // media provider refuses one whose top folder is not allowed for the collection (for
            // images, only DCIM or Pictures), throwing an IllegalArgumentException.
            relative = type == MEDIA_TYPE_IMAGE ? Environment.DIRECTORY_PICTURES
                    : type == MEDIA_TYPE_VIDEO ? Environment.DIRECTORY_MOVIES
                    : type == MEDIA_TYPE_AUDIO ? Environment.DIRECTORY_MUSIC
                    : Environment.DIRECTORY_DOWNLOADS;
        }
        File dir = new File(root(), relative);
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, name);
        String base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        for (int n = 1; file.exists(); n++) {
            file = new File(dir, base + " (" + n + ")" + ext);
        }
        try {
            if (!file.createNewFile()) return null;
        } catch (IOException e) {
            return null;
        }
        String mimeType = values.getAsString("mime_type");
        if (mimeType == null) mimeType = mimeTypeOf(file.getName());
        // Only DISPLAY_NAME, RELATIVE_PATH and MIME_TYPE are read from the inserted values, and
        // rowFor always sets IS_PENDING to 0; the platform's media provider honours an IS_PENDING
        // of 1 and leaves the item out of plain queries until it is cleared.
        ContentValues row = rowFor(file, mimeType);
        row.put("date_added", System.currentTimeMillis() / 1000);
        long id;
        synchronized (this) {
            id = db.insert(TABLE, null, row);
        }
        if (id < 0) return null;
        return ContentUris.withAppendedId(collectionUri(uri), id);
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        sync();
        List<String> args = new ArrayList<>();
        String clause = where(uri, selection, args, selectionArgs);
        List<String[]> rows = new ArrayList<>();
        try (Cursor c = db.query(TABLE, new String[]{"_id", "_data"}, clause, args.toArray(new String[0]), null, null, null)) {
            while (c.moveToNext()) rows.add(new String[]{String.valueOf(c.getLong(0)), c.getString(1)});
        }
        int count = 0;
        for (String[] row : rows) {
            File file = new File(row[1]);
            if (!file.exists() || file.delete()) {
                synchronized (this) {
                    count += db.delete(TABLE, "_id = ?", new String[]{row[0]});
                }
            }
        }
        return count;
    }

    /**
     * A new DISPLAY_NAME renames the file, a new RELATIVE_PATH moves it there; other columns are
     * stored as given.
     */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        sync();
        List<String> args = new ArrayList<>();
        String clause = where(uri, selection, args, selectionArgs);
        List<String[]> rows = new ArrayList<>();
        try (Cursor c = db.query(TABLE, new String[]{"_id", "_data", "mime_type"}, clause, args.toArray(new String[0]), null, null, null)) {
            while (c.moveToNext()) rows.add(new String[]{String.valueOf(c.getLong(0)), c.getString(1), c.getString(2)});
        }
        int count = 0;
        for (String[] row : rows) {
            ContentValues changed = new ContentValues(values);
            String newName = values.getAsString("_display_name");
            String newRelative = values.getAsString("relative_path");
            if (newName != null || newRelative != null) {
                File file = new File(row[1]);
                File dir = newRelative != null ? new File(root(), newRelative) : file.getParentFile();
                File renamed = new File(dir, newName != null ? newName : file.getName());
                if (!renamed.getAbsolutePath().equals(file.getAbsolutePath())) {
                    if (renamed.exists() || (!dir.exists() && !dir.mkdirs()) || !file.renameTo(renamed)) continue;
                }
                changed.remove("_display_name");
                changed.remove("relative_path");
                changed.putAll(rowFor(renamed, newName != null ? mimeTypeOf(newName) : row[2]));
            }
            synchronized (this) {
                count += db.update(TABLE, changed, "_id = ?", new String[]{row[0]});
            }
        }
        return count;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = pathOf(uri);
        if (path == null) throw new FileNotFoundException("No media item for " + uri);
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }
}
