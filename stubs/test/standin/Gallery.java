// Stands in for the phone's gallery (the image picker app) and its MediaStore: mounts external
// storage, answers a screen's ACTION_PICK with one image file the run supplies, as a content Uri
// whose MediaStore DATA column names that file.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

public class Gallery extends ContentProvider {
    private static final Uri IMAGE = Uri.parse("content://" + MediaStore.AUTHORITY + "/external/images/media/1");
    private static volatile File image;

    /** Mounts external storage and puts file in the gallery as its one image. */
    public static void install(File file) {
        image = file;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** The user picks the image in the gallery the screen started with ACTION_PICK; false if none was started. */
    public static boolean answerPick(Activity screen) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        if (started == null || !Intent.ACTION_PICK.equals(started.intent.getAction()))
            return false;
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(IMAGE));
        return true;
    }

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
        if (uri.equals(IMAGE))
            c.addRow(new Object[] {image.getAbsolutePath()});
        return c;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!uri.equals(IMAGE))
            throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override public String getType(Uri uri) { return "image/png"; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
