/*
 * Gathers the static helpers the app's screens call directly: ad loading, connectivity checks,
 * image decoding and thumbnail writing, dialogs, keyboard control, store and email intents,
 * preference access, and text matching. The class keeps no instance state, and its only field is
 * the external storage root. Every preference helper uses the default SharedPreferences file
 * except createShortCut, which keeps its flag in a file named after the package. Network checks
 * gate ad loading and store links: loadAdvertisement and gotoLink use isNetworkAvailable, while
 * gotoPlaystoreLink uses the stricter isDeviceOnline. The three image methods share one approach:
 * read the bounds first, then subsample. They differ only in the target width.
 */
package com.melvolio.gre.bn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.melvolio.utils.ad_utils.InterstitialAdUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
	/**
	 * Evaluated once when the class loads; saveToSdCard does not read it and asks Environment
	 * again.
	 */
	public static final File ROOT = Environment.getExternalStorageDirectory();

	public static boolean isAdLoaded() {
		return InterstitialAdUtil.isAdLoaded();
	}

	/**
	 * Requests an interstitial only when isNetworkAvailable reports a connected network; when
	 * offline the call returns without loading anything or signalling a failure.
	 */
	public static void loadAdvertisement(Activity ctx) {
		int openCount = PreferenceManager.getDefaultSharedPreferences(ctx).getInt(
				"OpenCount", 0);
		PreferenceManager.getDefaultSharedPreferences(ctx).edit()
				.putInt("OpenCount", openCount).commit();
		if (isNetworkAvailable(ctx)) {
			InterstitialAdUtil.INTERSTITIAL_AD_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
			InterstitialAdUtil.loadInterstitialAd(ctx, false);
		}
	}

	/**
	 * Unlike loadAdvertisement, this performs no connectivity check and passes true to the loader.
	 */
	public static void showAdvertisement(Activity ctx) {
		InterstitialAdUtil.INTERSTITIAL_AD_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
		InterstitialAdUtil.loadInterstitialAd(ctx, true);
	}

	/**
	 * Any status other than SUCCESS, such as a missing or outdated services package, yields false.
	 */
	public static boolean isGooglePlayServiceAvailable(Context context) {
		int result = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(context);
		if (result == ConnectionResult.SUCCESS) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Stricter than isNetworkAvailable: the active network must be both connected and available. A
	 * null active network, as when no link is up, gives false.
	 */
	public static boolean isDeviceOnline(Context context) {
		boolean connected = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()
				&& networkInfo.isAvailable()) {
			connected = true;
		} else {
			connected = false;
		}
		return connected;

	}

	/**
	 * The int is autoboxed and compared with equals, so duplicates in the list make no difference
	 * to the result.
	 */
	public static boolean isNumberInList(int num, List<Integer> list) {
		return list.contains(num);
	}

	/**
	 * No resolver check is made, so a URI that no installed app can view makes startActivity throw
	 * ActivityNotFoundException.
	 */
	public static void loadSiteURL(Context ctx, String url) {
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(url));
		ctx.startActivity(i);
	}

	public static String getCurrentTime() {
		// Pattern letter k is hour-of-day from 1 to 24, so midnight prints as 24. Underscores
		// instead of colons keep the result usable inside file names, as saveToSdCard uses it.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy_k_mm_ss");
		return sdf.format(new Date());
	}

	/**
	 * Copies the stream into a new file under a "Bangla_diary" folder on external storage and
	 * returns its absolute path. The stream is read to its end but never closed here, so the
	 * caller keeps ownership of it.
	 */
	public static String saveToSdCard(InputStream ins) {
		String extr = Environment.getExternalStorageDirectory().toString();
		File mFolder = new File(extr + "/Bangla_diary");
		if (!mFolder.exists()) {
			// mkdir creates only the last folder level, and its result is not checked.
			mFolder.mkdir();
		}
		// The time stamp plus a random int keeps names distinct within the same second. nextInt
		// can be negative, which puts a minus sign in the name.
		String s = "image_" + getCurrentTime() + new Random().nextInt();
		File f = new File(mFolder, s);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(f);
			byte[] buf = new byte[1024];
			int len;
			// Reads in 1 KB chunks; read returns -1 at the end of the stream, which ends the loop.
			while ((len = ins.read(buf)) != -1) { // InputStream to FileOutputStream
				fos.write(buf, 0, len);
			}
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// fos is also closed inside the try, so this second close covers the paths where write
			// or flush threw.
			try { if (fos != null) fos.close(); } catch (IOException ignored) {}
		}
		// The path is built and returned even when a step above failed, so the caller cannot tell
		// from it whether the file exists or is complete.
		return (extr + "/Bangla_diary/" + s);
	}

	public static byte[] bitmapToByteArray(Bitmap bp) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the encoder ignores the quality value of 100.
		bp.compress(Bitmap.CompressFormat.PNG, 100, stream);
		return stream.toByteArray();
	}

	/**
	 * Decodes a file scaled toward a 700-pixel width, or returns null if decoding throws. The
	 * first pass sets inJustDecodeBounds, so only the dimensions are read and no pixels are
	 * allocated. The target height keeps the aspect ratio, and the sample size is the smaller of
	 * the two integer shrink ratios. Example: a 3000x2000 image gives ratio 1.5, height 466 and
	 * scale min(4, 4) = 4, so the decoder returns about 750x500.
	 */
	@SuppressLint("SdCardPath")
	public static Bitmap getPreviewBitmap(String imagePath) {
		Bitmap bm = null;
		try {
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			bmOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, bmOptions);
			int width = 700;
			float old_width = (float) bmOptions.outWidth;
			float old_height = (float) bmOptions.outHeight;
			float ratio = old_width / old_height;
			int height = (int) (width / ratio);

			System.out.println(width + " " + height);

			int scaleFactor = Math.min(bmOptions.outWidth / width,
					bmOptions.outHeight / height);

			System.out.println(bmOptions.outWidth);
			// Subsampling applies only to images wider than the target; narrower ones are decoded
			// at full size. The decoder rounds inSampleSize down to a power of two, so a value of
			// 5 acts as 4.
			if (bmOptions.outWidth > width) {
				System.out.println(scaleFactor);
				BitmapFactory.Options bmOptions1 = new BitmapFactory.Options();
				bmOptions1.inSampleSize = scaleFactor;
				bm = BitmapFactory.decodeFile(imagePath, bmOptions1);
			} else {
				bm = BitmapFactory.decodeFile(imagePath);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return bm;
	}

	/**
	 * Uses the same two-pass decode as getPreviewBitmap with a 400-pixel target. Example:
	 * 3000x2000 gives height 266 and scale min(7, 7) = 7. The decoder rounds 7 down to 4 and
	 * returns about 750x500, so the result can be well over 400 pixels wide.
	 */
	@SuppressLint("SdCardPath")
	public static Bitmap getPreviewImage(String imagePath) {
		Bitmap bm = null;
		try {
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			bmOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, bmOptions);
			int width = 400;
			float old_width = (float) bmOptions.outWidth;
			float old_height = (float) bmOptions.outHeight;
			float ratio = old_width / old_height;
			int height = (int) (width / ratio);

			System.out.println(width + " " + height);

			int scaleFactor = Math.min(bmOptions.outWidth / width,
					bmOptions.outHeight / height);

			System.out.println(bmOptions.outWidth);
			if (bmOptions.outWidth > width) {
				System.out.println(scaleFactor);
				BitmapFactory.Options bmOptions1 = new BitmapFactory.Options();
				bmOptions1.inSampleSize = scaleFactor;
				bm = BitmapFactory.decodeFile(imagePath, bmOptions1);
			} else {
				bm = BitmapFactory.decodeFile(imagePath);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return bm;
	}

	/**
	 * Returns about ten evenly spaced indices from 0 to size-1, as strings. The step is size/10,
	 * raised to 1 when size is below ten. Example: size 25 gives step 2 and the 13 entries "0",
	 * "2" up to "24"; size 5 gives "0" to "4"; a size of zero or less gives an empty list.
	 */
	@SuppressLint("SdCardPath")
	public static ArrayList<String> getSelections(int size) {
		ArrayList<String> al = new ArrayList<String>();
		int dig = size / 10;
		if (size < 10)
			dig = 1;
		for (int i = 0; i < size; i += dig) {
			al.add(Integer.toString(i));
		}
		return al;
	}

	/**
	 * Writes a PNG thumbnail about 160 pixels wide beside the source, named imagePath plus
	 * "_thumb", replacing any file of that name, and returns that path. Decoding follows
	 * getPreviewBitmap. Example: a 1600x1200 image gives height 120 and scale min(10, 10) = 10.
	 * The decoder rounds 10 down to 8, so the thumbnail is 200x150.
	 */
	@SuppressLint("SdCardPath")
	public static String getThumbBitmapPath(String imagePath) {
		Bitmap bm = null;
		String thumb_path = imagePath + "_thumb";
		try {
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			bmOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, bmOptions);
			int width = 160;
			float old_width = (float) bmOptions.outWidth;
			float old_height = (float) bmOptions.outHeight;
			float ratio = old_width / old_height;
			int height = (int) (width / ratio);

			System.out.println(width + " " + height);

			int scaleFactor = Math.min(bmOptions.outWidth / width,
					bmOptions.outHeight / height);

			System.out.println(bmOptions.outWidth);
			if (bmOptions.outWidth > width) {
				System.out.println(scaleFactor);
				BitmapFactory.Options bmOptions1 = new BitmapFactory.Options();
				bmOptions1.inSampleSize = scaleFactor;
				bm = BitmapFactory.decodeFile(imagePath, bmOptions1);
			} else {
				bm = BitmapFactory.decodeFile(imagePath);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(thumb_path);
			// Any failure here is caught and logged, including a null bm after a failed decode,
			// and the path is still returned.
			bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return thumb_path;
	}

	/**
	 * FEATURE_CAMERA refers to a back-facing camera, so a device with only a front camera reports
	 * false.
	 */
	public static boolean isCameraAvailable(Context ctx) {

		if (ctx.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Collects runs of digits in order and returns an empty array for null input. Because \d* also
	 * matches the empty string, the result holds empty entries around the runs: "a12b" yields "",
	 * "12", "", "".
	 */
	public static final String[] findNumbers(String input) {
		String[] str;
		if (input != null) {
			Pattern pattern = Pattern.compile("(\\d*)");
			Matcher matcher = pattern.matcher(input);
			List<String> al = new ArrayList<String>();
			while (matcher.find()) {
				al.add(matcher.group(1));
			}
			str = new String[al.size()];
			al.toArray(str);
		} else {
			str = new String[0];
		}
		return str;
	}

	/**
	 * Turns on logging for every StrictMode check on API 9 and above. On API 11 and above, thread
	 * violations also flash the screen. The thread policy applies only to the thread that calls
	 * this method.
	 */
	public static void enableStrictMode() {
		if (Utils.hasGingerbread()) {
			StrictMode.ThreadPolicy.Builder threadPolicyBuilder = new StrictMode.ThreadPolicy.Builder()
					.detectAll().penaltyLog();
			StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder()
					.detectAll().penaltyLog();

			if (Utils.hasHoneycomb()) {
				threadPolicyBuilder.penaltyFlashScreen();
			}
			StrictMode.setThreadPolicy(threadPolicyBuilder.build());
			StrictMode.setVmPolicy(vmPolicyBuilder.build());
		}
	}

	/**
	 * Sends the launcher broadcast that adds a home-screen shortcut to activity c, at most once
	 * per install. The once-only flag lives in a SharedPreferences file named after the package,
	 * not in the default file.
	 */
	public static void createShortCut(Context ctx, Class c) {

		try {
			SharedPreferences shortcutPrefs = ctx.getSharedPreferences(
					ctx.getPackageName(), 0);
			boolean installed = shortcutPrefs.getBoolean("INSTALLED", false);
			if (!installed) {
				// The flag is committed before the broadcast is built, so if building or sending
				// throws, the catch below swallows the error and later calls make no second
				// attempt.
				shortcutPrefs.edit().putBoolean("INSTALLED", true).commit();
				Intent shortcutIntent = new Intent(
						"com.android.launcher.action.INSTALL_SHORTCUT");

				// Tells the launcher not to add a second shortcut when one with the same name
				// already exists.
				shortcutIntent.putExtra("duplicate", false);
				shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
						ctx.getString(R.string.app_name));
				Parcelable icon = Intent.ShortcutIconResource.fromContext(
						ctx.getApplicationContext(), R.drawable.app_icon_normal);
				shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
						icon);

				Intent intent = new Intent(ctx.getApplicationContext(), c);
				shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

				ctx.sendBroadcast(shortcutIntent);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the android keyboard.
	 * 
	 * @param ctx
	 *            the activity context
	 */
	public static void showKeyboard(Activity ctx) {
		// toggleSoftInput flips the current state, so calling this while the keyboard is already
		// visible can hide it instead of showing it.
		try {
			InputMethodManager imm = (InputMethodManager) ctx
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the android keyboard.
	 * 
	 * @param ctx
	 *            The activity context
	 */
	public static void hideKeyboard(Activity ctx) {
		try {
			InputMethodManager imm = (InputMethodManager) ctx
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				// Without a focused view there is no window token to target, so the call silently
				// does nothing.
				if (ctx.getCurrentFocus() != null
						&& ctx.getCurrentFocus().getWindowToken() != null) {
					imm.hideSoftInputFromWindow(ctx.getCurrentFocus()
							.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns false only for the Bengali, Hindi and Persian codes from Constants. Any other value
	 * gives true, including null, because equals is called on the constant.
	 */
	public static final boolean isShareable(String inputLang) {
		boolean return_value = false;
		if (Constants.LANG_CODE_BENGALI.equals(inputLang)) {
			return_value = false;
		} else if (Constants.LANG_CODE_HINDI.equals(inputLang)) {
			return_value = false;
		} else if (Constants.LANG_CODE_PERSIAN.equals(inputLang)) {
			return_value = false;
		} else {
			return_value = true;
		}
		return return_value;
	}

	/**
	 * setCancelable(false) means the back key cannot dismiss the dialog; the user must press a
	 * button. A null listener is allowed and the press then just closes the dialog.
	 */
	public static void showAlertDialogYesNo(Context ctx, String msg,
			DialogInterface.OnClickListener dyes,
			DialogInterface.OnClickListener dno) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(R.string.yes, dyes)
				.setNegativeButton(R.string.no,
						dno);
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	public static void showAlertDialog(Context ctx, String msg,
			DialogInterface.OnClickListener dyes) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(R.string.ok, dyes);
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * The empty listener exists only so that pressing OK closes the dialog.
	 */
	public static void showAlertDialog(Context ctx, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface argDialog, int id) {
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Builds a horizontal progress dialog running from 0 to 100, so callers pass percentages to
	 * setProgress. The back key cannot dismiss it, so callers must dismiss it themselves. The
	 * extra button is added only when both the label and its listener are non-null. The dialog is
	 * returned unshown.
	 */
	public static ProgressDialog getProgressDialog(Context ctx, String msg,
			String title, String labelputBehindProgressBar,
			DialogInterface.OnClickListener d) {
		ProgressDialog dialog = new ProgressDialog(ctx);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setProgress(0);
		dialog.setTitle(title);
		dialog.setMessage(msg);
		dialog.setCancelable(false);
		dialog.setMax(100);
		if (labelputBehindProgressBar != null && d != null)
			dialog.setButton(labelputBehindProgressBar, d);
		return dialog;
	}

	public static byte[] getAssetsFileData(Context ctx, String file_name)
			throws Exception {
		byte[] return_data = null;
		InputStream is = null;

		// Reads the whole asset into memory in 2 KB chunks. Despite the throws clause, every
		// exception is caught and logged here and the method returns null, so callers must check
		// the result for null.
		try {
			is = ctx.getAssets().open(file_name);
			byte[] buffer = new byte[2048];
			int len;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			while ((len = is.read(buffer)) != -1) {
				baos.write(buffer, 0, len);

			}
			is.close();
			is = null;
			return_data = baos.toByteArray();
			baos.close();
			baos = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return return_data;
	}

	/**
	 * Returns an unshown, indeterminate spinner that the user can cancel with back; no title or
	 * message is set.
	 */
	public static final ProgressDialog getProgressDialog(Context ctx) {
		ProgressDialog pd = new ProgressDialog(ctx);

		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setCancelable(true);
		pd.setIndeterminate(true);
		return pd;
	}

	/**
	 * Each version check compares the running SDK level with the named release, so it also returns
	 * true on every later release.
	 */
	public static boolean hasICS() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	public static boolean hasHoneycombMR1() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1;
	}

	public static boolean hasHoneycomb() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
	}

	public static boolean hasGingerbread() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD;
	}

	/**
	 * Returns true as soon as one char falls in any of four ranges: the basic Arabic block, the
	 * Arabic Supplement block and parts of the two Arabic presentation-form blocks. str must not
	 * be null, since its length is read unguarded, and an empty string gives false. The test runs
	 * per UTF-16 char, so a supplementary-plane character never matches.
	 */
	public static boolean containsArabicLetters(String str) {
		int arabic = 0x0600; // start of arabic/persian input
		int arabicEnd = 0x06ff;
		int arabic_suppliment = 0x0750;
		int arabic_suppliment_end = 0x077f;
		int arabic_presentation_a_from = 0xfb50;
		int arabic_presentation_a_to = 0xfc3f;
		int arabic_presentation_b_from = 0xfe70;
		int arabic_presentation_b_to = 0xfefc;

		boolean outcome = false;
		int strlen = str.length();
		for (int i = 0; i < strlen; i++) {
			char fc = str.charAt(i);
			if (fc >= arabic && fc <= arabicEnd) {
				outcome = true;
				break;
			} else if (fc >= arabic_suppliment
					&& fc <= arabic_suppliment_end) {
				outcome = true;
				break;
			} else if (fc >= arabic_presentation_a_from
					&& fc <= arabic_presentation_a_to) {
				outcome = true;
				break;
			} else if (fc >= arabic_presentation_b_from
					&& fc <= arabic_presentation_b_to) {
				outcome = true;
				break;
			}
		}
		return outcome;
	}

	/**
	 * Returns the full stack trace text as printStackTrace prints it, or null if writing it fails.
	 * The bytes are decoded with the platform default charset, the same one PrintWriter used to
	 * encode them.
	 */
	public static final String getException(Exception e) {
		String stack =null;
		try {
			ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
			PrintWriter writer = new PrintWriter(byteOutputStream);
			e.printStackTrace(writer);
			// Closing the writer flushes its buffer into the byte stream; reading the bytes before
			// this could give incomplete or empty text.
			writer.close();
			byte[] byteArray = byteOutputStream.toByteArray();
			byteOutputStream.close();
			stack = new String(byteArray);
		} catch (Exception e1) {
		}
		return stack;
	}

	/**
	 * Only checks for a file at the path the context assigns to this name; the database is not
	 * opened and its contents are not checked.
	 */
	public static boolean doesDatabaseExist(ContextWrapper context, String dbName) {
		File dbFile = context.getDatabasePath(dbName);
		return dbFile.exists();
	}

	/**
	 * Matching runs on a copy with accents removed and letters lowercased, but search is used
	 * unchanged, so callers pass it already lowercase and accent-free. Each match gets an orange
	 * background span on the original text. With no match or an empty search, originalText is
	 * returned as is.
	 */
	public static CharSequence highlight(String search, String originalText) {
		String normalizedText = Normalizer.normalize(originalText,
				Normalizer.Form.NFD)
				.replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
				.toLowerCase(Locale.getDefault());
		int start = normalizedText.indexOf(search);
		// The empty check keeps the loop finite: indexOf("") always succeeds, and a zero-length
		// match leaves spanEnd equal to start, so the search below would never advance.
		if (start < 0 || search.isEmpty()) {
			// not found, nothing to do
			return originalText;
		} else {
			Spannable highlighted = new SpannableString(originalText);
			while (start >= 0) {
				// Offsets come from the normalized copy but are applied to the original. Removing
				// combining marks can make the copy shorter, so both ends are clamped to the
				// original length. Example: original "Café" with search "cafe" gives start 0 and a
				// span from 0 to 4.
				int spanStart = Math.min(start, originalText.length());
				int spanEnd = Math.min(start + search.length(),
						originalText.length());

				highlighted.setSpan(new BackgroundColorSpan(Resources.getSystem()
						.getColor(android.R.color.holo_orange_dark)), spanStart, spanEnd,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				// Each search resumes at the end of the last match, so matches never overlap:
				// "aaaa" with search "aa" gets two spans, at 0 and 2.
				start = normalizedText.indexOf(search, spanEnd);
			}
			return highlighted;
		}
	}

	public static int getVerseListSelectedLang(String selectedLangString) {
		if (TextUtils.isEmpty(selectedLangString)) {
			selectedLangString = "";
		}
		// Null or empty maps to ALL_LANG, the same as any other code. Matching ignores case.
		if (selectedLangString.equalsIgnoreCase(Constants.ARABIC)) {
			return Constants.ARABIC_LANG;
		} else if (selectedLangString.equalsIgnoreCase(Constants.BANGLA)) {
			return Constants.BANGLA_LANG;
		} else {
			return Constants.ALL_LANG;
		}
	}

	/**
	 * s and a are joined directly and ".mp3" is added. The final path segment equals
	 * getVerseFileName for the same arguments, so a saved file can be matched to its URL.
	 */
	public static final String getVerseUrl(String s, String a) {
		return "http://media.example:8080/reciter_1/" + s + a
				+ ".mp3";
	}

	public static final String getVerseFileName(String s, String a) {
		return s + a + ".mp3";
	}

	/**
	 * Pads to at least three digits using the default locale's symbols: 7 gives "007", 42 gives
	 * "042", 1234 stays "1234", and -5 gives "-005".
	 */
	public static final String getThreeDigits(int i) {
		DecimalFormat df = new DecimalFormat("000");
		return df.format(i);
	}

	/**
	 * Computes a SHA-1 digest of each signing certificate, Base64-encodes it and logs it under the
	 * "DREG" tag. Only the last signature's value is returned, or null if the lookup fails. Flag 0
	 * is Base64.DEFAULT, which wraps lines and ends the text with a newline.
	 */
	public static String printKeyHash(Activity context) {
		PackageInfo packageInfo;
		String key = null;
		try {
			// retrieving the package name
			String packageName = context.getApplicationContext()
					.getPackageName();

			// Retrieving package info
			packageInfo = context.getPackageManager().getPackageInfo(
					packageName, PackageManager.GET_SIGNATURES);

			for (Signature signature : packageInfo.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				key = new String(Base64.encode(md.digest(), 0));

				Log.i("DREG", "Hash Key = " + key);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return key;
	}

	/**
	 * Each put helper commits synchronously and returns the result of commit, which is true once
	 * the write has reached storage.
	 */
	public static final boolean putValue(Context ctx, String key, String value) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).edit()
				.putString(key, value).commit();
	}

	public static final boolean putLongValue(Context ctx, String key, long value) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).edit()
				.putLong(key, value).commit();
	}

	/**
	 * Unlike getString, a missing key returns "avro" rather than null.
	 */
	public static final String getValue(Context ctx, String key) {
		String defaultVal = "avro";
		return PreferenceManager.getDefaultSharedPreferences(ctx).getString(
				key, defaultVal);
	}

	/**
	 * i is appended without padding, so 7 yields "qm7.png".
	 */
	public static final String getImageUrl(int i) {
		return "http://media.example:8080/para/qm"
				+ Integer.toString(i) + ".png";
	}

	/**
	 * Builds a dialog from R.layout.dialog_custom_row with no title and a fully transparent window
	 * background. Each row closes the dialog first and then opens a store listing through
	 * gotoLink. Touching outside the dialog or pressing back also closes it.
	 */
	public static void showMoreAppsDialog(final Activity activity) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(R.layout.dialog_custom_row);

		dialog.setCancelable(true);

		LinearLayout quranBanglaLayout = (LinearLayout) dialog
				.findViewById(R.id.layout_quran_bangla);
		LinearLayout bornomalLayout = (LinearLayout) dialog
				.findViewById(R.id.layout_bornomal);
		LinearLayout jobsLayout = (LinearLayout) dialog
				.findViewById(R.id.layout_jobs);
		LinearLayout banglaNoteLayout = (LinearLayout) dialog
				.findViewById(R.id.layout_bangla_note);
		LinearLayout shobdoJotLayout = (LinearLayout) dialog
				.findViewById(R.id.layout_shobdo_jot);
		LinearLayout duaBanglaLayout = (LinearLayout) dialog
				.findViewById(R.id.layout_dua_bangla);
		LinearLayout salatTimeLayout = (LinearLayout) dialog
				.findViewById(R.id.layout_salattime);
		LinearLayout tourismLayout = (LinearLayout) dialog
				.findViewById(R.id.layout_tourism);

		bornomalLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.melvolio.bnalphabet");
			}
		});
		quranBanglaLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.melvolio.quran");
			}
		});
		jobsLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.melvolio.job.advertise");
			}
		});
		banglaNoteLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.melvolio.banglanote");
			}
		});

		shobdoJotLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.melvolio.wordmaster.bangla");
			}
		});

		duaBanglaLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.dua.bangla");
			}
		});

		salatTimeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.melvolio.namajtime");
			}
		});

		tourismLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				gotoLink(activity, "com.melvolio.tourism");
			}
		});

		if (dialog.isShowing()) {
			dialog.dismiss();
		} else {
			dialog.show();
		}
	}

	/**
	 * link is a package name. When offline, only a toast appears. The market: URI needs a store
	 * app; if nothing handles it, the web listing is opened instead.
	 */
	public static void gotoLink(Activity c, String link) {
		if (isNetworkAvailable(c)) {
			try {
				c.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + link)));
			} catch (android.content.ActivityNotFoundException anfe) {
				c.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ link)));
			}
		} else {
			Toast.makeText(c, "Please check your internet connection.",
					Toast.LENGTH_SHORT).show();
		}
	}

	// check to see if we're connected to a network
	public static boolean isNetworkAvailable(Context c) {
		// Weaker than isDeviceOnline: being connected is enough, and availability is not checked.
		// A null active network gives false.
		ConnectivityManager connectivityManager = (ConnectivityManager) c
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	public static void loadPolicy(Context c, String x) {
		c.startActivity(new Intent(c, Security_policy.class));
	}

	/**
	 * Opens a mail chooser with a fixed recipient and subject, and the message/rfc822 type limits
	 * matches to apps that handle email. When nothing resolves, below API 21 a chooser with an
	 * empty title is still shown; from API 21 on, a toast is shown instead.
	 */
	public static void goForEmail(Activity c) {
		Intent email = new Intent(Intent.ACTION_SEND);

		email.putExtra(
				android.content.Intent.EXTRA_EMAIL,
				new String[] { "info@app.example" });
		email.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback on GRE Bangla");

		// need this to prompts email client only
		email.setType("message/rfc822");

		if (isIntentAvailable(c, email)) {
			c.startActivity(Intent.createChooser(email,
					"Choose an option: "));
		} else {

			if (android.os.Build.VERSION.SDK_INT < 21) {
				c.startActivity(Intent.createChooser(email, ""));

			} else {
				Toast.makeText(c, "No apps can perform this action",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * MATCH_DEFAULT_ONLY limits the results to activities declaring the DEFAULT category, the ones
	 * an implicit startActivity can reach.
	 */
	public static boolean isIntentAvailable(Context context, Intent intent) {
		final PackageManager mPackageManager = context.getPackageManager();
		List<ResolveInfo> list = mPackageManager.queryIntentActivities(intent,
				PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	/**
	 * x true gives a short toast, and false gives a long one.
	 */
	public static void showToast(Context c, String s, boolean x) {
		if (x) {
			Toast.makeText(c, s, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(c, s, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Plays the default notification sound once on the alarm stream, but only when the alarm
	 * volume is above zero; otherwise the player is released without playing. The player releases
	 * itself on completion, so the caller holds nothing to clean up. Setup errors propagate as the
	 * declared exceptions.
	 */
	public static void playSound(Context context) throws IllegalArgumentException,
			SecurityException, IllegalStateException, IOException {
		Uri soundUri = RingtoneManager
				.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		MediaPlayer mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setDataSource(context, soundUri);
		final AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
			mMediaPlayer.setLooping(false);
			mMediaPlayer.prepare();
			mMediaPlayer.setOnCompletionListener(MediaPlayer::release);
			mMediaPlayer.start();
		} else {
			mMediaPlayer.release();
		}
	}

	/**
	 * Checks only that the key is present, so a key stored with any type, even an empty string,
	 * counts as present.
	 */
	public static final boolean isSharedPreferencesContains(Context ctx, String key) {
		return PreferenceManager.getDefaultSharedPreferences(ctx)
				.contains(key);
	}

	public static final boolean putString(Context ctx, String key, String value) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).edit()
				.putString(key, value).commit();
	}

	/**
	 * Returns null for a missing key. A key stored with a non-string type makes getString throw
	 * ClassCastException.
	 */
	public static final String getString(Context ctx, String key) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getString(
				key, null);
	}

	public static final boolean putBoolean(Context ctx, String key, boolean value) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).edit()
				.putBoolean(key, value).commit();
	}

	/**
	 * A missing key yields false, which cannot be told apart from a stored false without
	 * isSharedPreferencesContains.
	 */
	public static final boolean getBoolean(Context ctx, String key) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(
				key, false);
	}

	/**
	 * Differs from gotoLink in two ways: it checks isDeviceOnline, and when no store app is
	 * present it shows a toast instead of opening the web listing.
	 */
	public static void gotoPlaystoreLink(Activity c, String link) {
		if (Utils.isDeviceOnline(c)) {
			try {
				c.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + link)));
			} catch (android.content.ActivityNotFoundException anfe) {
				Toast.makeText(c, "Playstore is not installed on your device.",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(c, "Please check your internet connection.",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * uri is a package name. The lookup throws NameNotFoundException when that package is absent,
	 * and this maps to false.
	 */
	public static boolean isAppInstalled(Context context, String uri) {
		PackageManager pm = context.getPackageManager();
		boolean app_installed = false;
		try {
			pm.getApplicationInfo(uri, 0);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	/**
	 * Maps the four AdRequest error codes to short text; any other code gives "unknown error".
	 */
	public static String getAdMobErrorReason(int errorCode) {
		String errorReason = "";
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "no fill";
			break;
		default:
			errorReason = "unknown error";
		}
		return errorReason;
	}
}
