/*
 * Home screen of the photo editor: the user either takes a camera shot or picks a gallery image,
 * and the result is put in the static bitmap before PhotoEditor is started. A gallery pick is
 * resampled by ImageUtils into MUS.png on external storage, decoded, and scaled to the display
 * size. A camera shot uses the small bitmap the capture app returns. On Android M and later a
 * non-cancelable dialog asks for the camera and storage permissions, and
 * onRequestPermissionsResult keeps asking while canAskAgain allows it. A settings icon toggles a
 * privacy panel that most other taps hide again, and Back shows an exit confirmation.
 */
package com.syneno.ultimatephotoeditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velberio.adsFragments.BannerFragment;
import com.velberio.adsFragments.exitpage_Utils;
import com.velberio.mylibrary.ExitActivity;

import java.io.File;
import java.io.IOException;

public class MainActivity extends AppCompatActivity {
/**
 * Uri of the last gallery pick, set by imageFromGallery from the result intent.
 */
Uri selectedImage ;
Typeface ttf;
SharedPreferences appPreferences;
String payload = "ANY_PAYLOAD_STRING";
private LinearLayout privacyLayout;
private TextView privacyUrlView;
private ImageView settingImage;
private TextView moreAppView;
private TextView rateView;
ImageView cam ;
ImageView gal ;
/**
 * Image for the editor, written just before PhotoEditor starts; the intent itself carries no
 * image.
 */
static Bitmap bitmap;
SharedPreferences remove_ad_pref;
private void showFragmentFBBanner(Fragment fragment) {
	// Puts the given fragment into the banner container, replacing whatever it held there.
	getSupportFragmentManager().beginTransaction().replace(R.id.myContainer_fbBanner, fragment).commit();
}
@Override
@SuppressLint("WrongConstant")
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	// The title feature has to be requested before setContentView adds content, or the framework
	// throws.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

	setContentView(R.layout.activity_main);
	showFragmentFBBanner(new BannerFragment());
	remove_ad_pref =PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

	settingImage = (ImageView) findViewById(R.id.setting);
	Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotet);
	settingImage.startAnimation(animation);

	// The settings icon keeps rotating and toggles the privacy panel on every second tap (see
	// SettingsToggleListener).
	settingImage.setOnClickListener(new SettingsToggleListener(this));

	privacyLayout = (LinearLayout) findViewById(R.id.privacy);

	// A tap anywhere on the main layout closes the privacy panel.
	findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
	   @Override
	   public void onClick(View v) {
	privacyLayout.setVisibility(View.GONE);

	}});

	 cam = (ImageView) findViewById(R.id.cam);
	 gal = (ImageView) findViewById(R.id.gal);
	appPreferences = PreferenceManager.getDefaultSharedPreferences(this);
	ttf = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
	// Runtime permission checks exist only from API 23, so older devices never see the dialog; a
	// single missing permission out of the three is enough to show it.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	if (checkSelfPermission(Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED ||checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
	{
	permissionDialog();
	}}

	
	// Camera clicks come back with request code 2 and gallery clicks with request code 1 in
	// onActivityResult.
	cam.setOnClickListener(new CameraClickListener());
	gal.setOnClickListener(new GalleryClickListener());
	
	
	privacyUrlView = (TextView) findViewById(R.id.privacy_url);
	rateView = (TextView) findViewById(R.id.rate);
	moreAppView = (TextView) findViewById(R.id.more_app);
	moreAppView.setOnClickListener(new MoreAppClickListener(this));

	privacyUrlView.setOnClickListener(new PrivacyPolicyClickListener(this));
	rateView.setOnClickListener(new RateAppClickListener(this));
}

@Override
@SuppressLint("WrongConstant")
protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Request codes: 1 is the gallery chooser, 2 is the camera capture; a cancelled result (not
	// RESULT_OK) leaves the screen unchanged.
	switch (requestCode) {
		case 1:
		if (resultCode == RESULT_OK) {
		if (resultCode == RESULT_OK) {
		try {
		imageFromGallery(resultCode, data);
		} catch (IOException e) {
		try {
		e.printStackTrace();
		} catch (Exception e1) {
		e1.printStackTrace();
		Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectingerror), Toast.LENGTH_LONG).show();
		}
		}
		}
		}
									
		break;

		case 2:
		if (resultCode == RESULT_OK) {
		// With no output file given to ACTION_IMAGE_CAPTURE, the capture app returns a small
		// bitmap under the "data" extra, and it goes to the editor as-is, without display scaling.
		bitmap = (Bitmap) data.getExtras().get("data");
		Intent i = new Intent(MainActivity.this, PhotoEditor.class);
		i.setAction(Intent.ACTION_MAIN);
		startActivity(i);
		}  
		break;
	}

}


@SuppressWarnings("deprecation")
private void imageFromCamera(int resultCode, Intent data) throws IOException {
	
	String realPath = getRealPathFromURI(selectedImage);


	String root = Environment.getExternalStorageDirectory().toString();
	final String phototopath = root + "/MUS.png";
	try {
	ImageUtils.resampleImageAndSaveToNewLocation(realPath, phototopath);
	} catch (Exception e) {
	e.printStackTrace();
	}

	bitmap = BitmapFactory.decodeFile(phototopath);

	// Get device display dimensions
	Display mDisplay = getWindowManager().getDefaultDisplay();
	DisplayMetrics mDisplayMetrics = new DisplayMetrics();
	mDisplay.getMetrics(mDisplayMetrics);
	float maxWidth = mDisplayMetrics.widthPixels;
	float maxHeight = mDisplayMetrics.heightPixels;

	// Scale image to fit the display
	float imageWidth = bitmap.getWidth();
	float imageHeight = bitmap.getHeight();
	float ratioBitmap = imageWidth / imageHeight;
	float ratioMax = imageHeight / imageWidth;
	if (imageWidth > maxWidth) {
	maxHeight = maxWidth * ratioMax;
	} else if (imageHeight > maxHeight) {
	maxWidth = maxHeight * ratioBitmap;
	} else {
	maxHeight = maxWidth * ratioMax;
	}

	// Create scaled bitmap and open the editor

	bitmap = Bitmap.createScaledBitmap(bitmap, (int) maxWidth,
	(int) maxHeight, false);
	Intent a = new Intent(MainActivity.this, PhotoEditor.class);
	a.setAction(Intent.ACTION_MAIN);
	startActivity(a);
}

/*
 * to Import Image From Gallery
 */
@SuppressWarnings("deprecation")
private void imageFromGallery(int resultCode, Intent data) throws IOException {
	// The picked URI is kept in the field and resolved to a file path, which ImageUtils needs as
	// its source.
	selectedImage = data.getData();
		String realPath = getRealPathFromURI(selectedImage);

		String root = Environment.getExternalStorageDirectory().toString();
		final String phototopath = root + "/MUS.png";
		try {
		ImageUtils.resampleImageAndSaveToNewLocation(realPath,
		phototopath);
		} catch (Exception e) {
		e.printStackTrace();
		Toast.makeText(getApplicationContext(), getResources().getString(R.string.selectingerror), Toast.LENGTH_LONG).show();
		// If resampling fails, the editor is not opened and the user gets the selecting-error
		// toast.
		return;
		}
		bitmap = BitmapFactory.decodeFile(phototopath);

                /* Get device display dimensions   */
		Display mDisplay = getWindowManager().getDefaultDisplay();
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		mDisplay.getMetrics(mDisplayMetrics);
		float maxWidth = mDisplayMetrics.widthPixels;
		float maxHeight = mDisplayMetrics.heightPixels;

                /* Scale image to fit the display   */
		float imageWidth = bitmap.getWidth();
		float imageHeight = bitmap.getHeight();
		// ratioBitmap is width over height and ratioMax is its inverse, so each one derives the
		// other side while keeping the aspect ratio.
		float ratioBitmap = imageWidth / imageHeight;
		float ratioMax = imageHeight / imageWidth;
		// Width is tested first; a height derived from the width that exceeds the display is
		// brought back to the display's height.
		if (imageWidth > maxWidth) {
		// Example on a 1080x1920 display: a 2160x1440 image gives height 1080 * (1440/2160) = 720,
		// so it becomes 1080x720.
		maxHeight = maxWidth * ratioMax;
		} else if (imageHeight > maxHeight) {
		// Example: a 500x3000 image fits in width but not in height, so width = 1920 * (500/3000)
		// = 320, giving 320x1920.
		maxWidth = maxHeight * ratioBitmap;
		} else {
		// An image that fits both ways is scaled up to the full display width, e.g. 400x300
		// becomes 1080x810.
		maxHeight = maxWidth * ratioMax;
		}
		if (maxHeight > mDisplayMetrics.heightPixels) {
		// Example: a 400x1000 image reaches this with height 1080 * 2.5 = 2700, which is clamped
		// to 1920, and width = 1920 * 0.4 = 768.
		maxHeight = mDisplayMetrics.heightPixels;
		maxWidth = maxHeight * ratioBitmap;
		}

                /*  Create scaled bitmap and open the editor   */

		bitmap = Bitmap.createScaledBitmap(bitmap, (int) maxWidth,
		(int) maxHeight, false);
		Intent a = new Intent(MainActivity.this, PhotoEditor.class);
		a.setAction(Intent.ACTION_MAIN);
		startActivity(a);


}

/**
 * Resolves a content URI to a file path from the MediaStore DATA column of the first row, or null
 * without such a row or column; a null cursor falls back to the URI's own path, as with file URIs.
 */
private String getRealPathFromURI(Uri contentURI) {
	Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
	if (cursor == null) {
	return contentURI.getPath();
	} else {
	boolean hasRow = cursor.moveToFirst();
	int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
	String realPath = hasRow && idx >= 0 ? cursor.getString(idx) : null;
	cursor.close();
	return realPath;
	}
}

// Remove Image from gallery
private void removeImageGallery(File fdelete) {

	try {
	// Deletes every MediaStore image row whose DATA column equals the file's path, so a removed
	// file no longer shows in the gallery; errors are only printed.
	getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,MediaStore.Images.Media.DATA +"=?",new String[]{fdelete.getPath()});
	} catch (Exception e) {
	e.printStackTrace();
	}
}

@Override
protected void onResume() {
	super.onResume();
}
@Override
public void onBackPressed() {

	// Back does not finish the activity; it hides the panel and leaves the decision to the exit
	// dialog.
	privacyLayout.setVisibility(View.GONE);
	exitAlertDialog();
}
class ExitConfirmListener implements View.OnClickListener {
	@Override
	@SuppressLint("WrongConstant")
	public void onClick(View v) {
		privacyLayout.setVisibility(View.GONE);
		// Ends the whole process, not just this activity.
		System.exit(0);
		finish();

	}
	}
class CameraClickListener implements View.OnClickListener {
private File mFileTemp;

@Override
@SuppressLint("WrongConstant")
public void onClick(View view) {
	privacyLayout.setVisibility(View.GONE);
	// Started for result with code 2; onActivityResult reads the returned bitmap.
	final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	startActivityForResult(intent, 2);

	}

	}
class GalleryClickListener implements View.OnClickListener {

	@Override
	@SuppressLint("WrongConstant")
	public void onClick(View view) {
	privacyLayout.setVisibility(View.GONE);
	try {
	// Before each pick, the files MUS.png, MS.jpg and share.png are removed. Each one is tried by
	// path, then by canonical path, then as an app-private file of the same name, and then its
	// gallery entry is dropped.
	File fdelete = new File(Uri.parse(Environment.getExternalStorageDirectory() + "/MUS.png").getPath());
	fdelete.delete();
	if (fdelete.exists()) {
	fdelete.getCanonicalFile().delete();
	if (fdelete.exists()) {
	getApplicationContext().deleteFile(fdelete.getName());
	}
	}
	removeImageGallery(fdelete);

	File fdelete2 = new File(Uri.parse(Environment.getExternalStorageDirectory() + "/MS.jpg").getPath());
            fdelete2.delete();
	if (fdelete2.exists()) {
	fdelete2.getCanonicalFile().delete();
	if (fdelete2.exists()) {
	getApplicationContext().deleteFile(fdelete2.getName());
	}
	}
	removeImageGallery(fdelete2);




	File fdelete3 = new File(Uri.parse("file:///sdcard/DCIM/share.png").getPath());
	fdelete3.delete();
	if (fdelete3.exists()) {
	fdelete3.getCanonicalFile().delete();
	if (fdelete3.exists()) {
	getApplicationContext().deleteFile(fdelete3.getName());
	}
	}
	removeImageGallery(fdelete3);
	} catch (IOException e) {
	e.printStackTrace();
	}
	// The chooser opens only while external storage is mounted; otherwise the tap does nothing
	// beyond the cleanup above.
	if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	Intent intent = new Intent();

	intent.setType("image/*");
	intent.setAction(Intent.ACTION_PICK);
	startActivityForResult(Intent.createChooser(intent, getApplicationContext().getString(R.string.selectfrom)), 1);
	}
	}
	}
	class MoreAppClickListener implements View.OnClickListener {
	final MainActivity act;

	MoreAppClickListener(MainActivity activity) {
		this.act = activity;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View view) {
		act.privacyLayout.setVisibility(View.GONE);

		// Opens the more-apps address from ExitActivity in a viewer when a network is available,
		// and otherwise shows a short toast instead.
		if (exitpage_Utils.checkInternet(MainActivity.this.getApplicationContext())){
			String more_app=ExitActivity.more_app; 
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(more_app));
			act.startActivity(intent);

		}else {

			Toast.makeText(act.getApplicationContext(), "Network Not Available...", Toast.LENGTH_SHORT).show();
		}
	}
}

class HidePrivacyClickListener implements View.OnClickListener {
	final MainActivity act;

	HidePrivacyClickListener(MainActivity activity) {
		this.act = activity;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View view) {
		act.privacyLayout.setVisibility(View.GONE);

	}
}

class PrivacyPolicyClickListener implements View.OnClickListener {
	final MainActivity act;

	PrivacyPolicyClickListener(MainActivity activity) {
		this.act = activity;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View view) {
		act.privacyLayout.setVisibility(View.GONE);

		// Same network check as for more apps, but it opens ExitActivity's privacy policy address.
		if (exitpage_Utils.checkInternet(MainActivity.this.getApplicationContext())){
			String privacy_policy=ExitActivity.privacy_policy; 
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(privacy_policy));
			act.startActivity(intent);
		} else 
		{

			Toast.makeText(act.getApplicationContext(), "Network Not Available...", Toast.LENGTH_SHORT).show();
		}
	}
}

class RateAppClickListener implements View.OnClickListener {
	final MainActivity act;

	RateAppClickListener(MainActivity activity) {
		this.act = activity;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View view) {
	act.privacyLayout.setVisibility(View.GONE);

	if (exitpage_Utils.checkInternet(MainActivity.this.getApplicationContext())){
	// Store listing page built from this app's own package name.
	String fullUrl="https://play.google.com/store/apps/details?id="+ MainActivity.this.getPackageName(); 
	Intent intent = new Intent(Intent.ACTION_VIEW);
	intent.setData(Uri.parse(fullUrl));
	act.startActivity(intent); 
	}else {

	Toast.makeText(act.getApplicationContext(), "Network Not Available...", Toast.LENGTH_SHORT).show();
	}
	}
	}
	class SettingsToggleListener implements View.OnClickListener {
	/**
	 * Starts at 0, so tap 1 hides the panel and sets it to 1, and tap 2 shows the panel and resets
	 * it to 0.
	 */
	public int toggleState;
	final MainActivity act;

	SettingsToggleListener(MainActivity activity) {
	this.act = activity;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View view) {
	privacyLayout.setVisibility(View.GONE);
	if (toggleState == 1) {
	act.privacyLayout.setVisibility(View.VISIBLE);
	toggleState = 0;
	} else {
	act.privacyLayout.setVisibility(View.GONE);
	toggleState = 1;
	}
	}
	}

@SuppressLint("WrongConstant")
@Override
public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
	switch (requestCode) {

	// Code 100 comes from permissionDialog. Only the first result is read, but both branches
	// recheck all three permissions and reopen the dialog while a missing one can still be asked.
	case 100:
	if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	// checkSelfPermission exists only from API 23, so below that there is nothing more to check.
	if (Build.VERSION.SDK_INT < 23) {
	return;
	}
	if (checkSelfPermission(Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED||checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)

	{
	if (canAskAgain()) permissionDialog();
	}}
	else {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
	if (checkSelfPermission(Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED ||checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
	{
	if (canAskAgain()) permissionDialog();
	}}}
	return;
	}
	}
/**
 * False once every missing permission is denied for good ("don't ask again"), when a request
 * would be answered at once without asking.
 */
private boolean canAskAgain() {
	for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
	if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED && shouldShowRequestPermissionRationale(permission)) {
	return true;
	}
	}
	return false;
}
public void permissionDialog() {
	// To inflate layout for this dialog
	final Dialog dialog = new Dialog(this, android.R.style.Theme_Holo_Dialog_NoActionBar);
	dialog.setContentView(R.layout.permissionsdialog);
	// To set title for this dialog
	dialog.setTitle(getResources().getString(R.string.permission));
	dialog.setCancelable(false);

	// To recognize the press event for ok Button
	Button okButton = (Button) dialog.findViewById(R.id.ok);
	okButton.setOnClickListener(new View.OnClickListener() {

	@Override
	public void onClick(View v) {
	// The dialog is dismissed right after the request is sent; the system's own permission prompt
	// takes over from there.
	requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
	dialog.dismiss();
	}
	});
	dialog.show();
}

public void exitAlertDialog() {
	// To create dialog
	final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
	dialog.setContentView(R.layout.exitalert_dialog);
	dialog.setCancelable(true);

	// To recognize the press event for yes button
	View yesButton = dialog.findViewById(R.id.yes);
	yesButton.setOnClickListener(new ExitConfirmListener());

	// To recognize the press event for no button
	View noButton = dialog.findViewById(R.id.no);
	noButton.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
	dialog.cancel();
	}
	});

	// To show the dialog
	dialog.show();
}
}
