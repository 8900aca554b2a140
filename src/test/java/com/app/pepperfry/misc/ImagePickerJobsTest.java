package com.app.pepperfry.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import androidx.fragment.app.Fragment;
import com.app.pepperfry.R;
import com.app.pepperfry.TestSupport;
import com.app.pepperfry.main.MainActivity;
import com.app.pepperfry.user.account.ui.EditAccountFragment;
import java.io.ByteArrayInputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A gallery pick or a camera photo on the edit-profile screen (the image picker's one reachable user). The
 * system photo picker and the camera are the device's, so the test hands back their answers: a picked image, served by a
 * gallery provider of the test, or "photo taken".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = com.app.pepperfry.user.ShadowFirebaseMessaging.class)
public class ImagePickerJobsTest {
    @Rule public final TestSupport.Backend backend = new TestSupport.Backend();

    /** The device's gallery: each image's type is its name's ending, its size the bytes handed in. */
    public static final class Gallery extends ContentProvider {
        public static final String AUTHORITY = "gallery.test";
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return uri.getPath().endsWith(".png") ? "image/png" : "image/jpeg"; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            c.addRow(new Object[] {uri.getLastPathSegment(), 6000});
            return c;
        }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private MainActivity activity;
    private EditAccountFragment edit;

    /** Signed in, the account page's name opens edit profile; its photo and then that option of the sheet: the request sent. */
    private org.robolectric.shadows.ShadowActivity.IntentForResult choose(int option) {
        activity = TestSupport.startApp();
        edit = com.app.pepperfry.user.AccountJobsTest.openProfileEdit(activity);
        TestSupport.await("the initials", () -> edit.getView().findViewById(R.id.tvInitials).isShown());
        TestSupport.tap(edit.getView().findViewById(R.id.ivProfile));
        TestSupport.await("the picker sheet", () -> sheet() != null && sheet().getView() != null);
        TestSupport.tap(sheet().getView().findViewById(option));
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** A gallery pick: the system photo picker answers with the image. */
    private void pick(String name, byte[] image) {
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
        Uri picked = Uri.parse("content://" + Gallery.AUTHORITY + "/images/" + name);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = choose(R.id.tvGallery);
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, request.intent.getAction());
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picked));
        TestSupport.idle(200);
    }

    private Fragment sheet() {
        for (Fragment f : edit.getChildFragmentManager().getFragments()) {
            if (f instanceof com.app.pepperfry.user.account.ui.ImagePickerSheet) return f;
        }
        return null;
    }

    /** The picked or taken photo is shown in place of the initials, to be saved. */
    private void photoShown() {
        TestSupport.await("the photo", () -> !edit.getView().findViewById(R.id.tvInitials).isShown()
                && edit.getView().findViewById(R.id.ivProfile).isShown() && edit.getView().findViewById(R.id.btnSave).isEnabled());
    }

    @Test
    public void aPickedPhotoBecomesTheNewProfileImage() throws Exception {
        byte[] jpeg = new byte[6000];
        jpeg[0] = (byte) 0xFF;
        jpeg[1] = (byte) 0xD8;
        pick("photo.jpg", jpeg);
        photoShown();
    }

    @Test
    public void aCameraPhotoBecomesTheNewProfileImage() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = choose(R.id.tvCamera);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        // the camera app is asked to write the photo through the app's file provider, to the cached profile photo
        Uri output = request.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.app.pepperfry.fileprovider/cache/profile.jpg", String.valueOf(output));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        photoShown();
    }

    @Test
    public void aPhotoNotInJpegIsRefused() {
        pick("photo.png", new byte[6000]);
        assertEquals(edit.getString(R.string.img_error), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.getView().findViewById(R.id.tvInitials).isShown());
    }
}
