/*
 * Collects app-wide static values: folder names, key strings, URLs, language codes, numeric state
 * and language ids, and ad identifiers. Most are final constants. Several are plain statics that
 * any class can reassign, so they act as shared process-wide state.
 */
package com.melvolio.gre.bn;

public class Constants {

	public static final String DEVELOPER_URL = "market://search?q=pub:Sample+Publisher";
	public static final String CONTACT_EMAIL = "info@devstudio.example";

	/**
	 * Each folder name ends in a slash, so a file name can be appended directly.
	 */
	public static final String DATABSE_FILE_FOLDER_NAME = "db/";
	public static final String JSON_FILE_FOLDER_NAME = "json/";
	public static final String FONTS_FILE_FOLDER_NAME = "fonts/";
	public static final String APP_FOLDER = "Quran_APP/";
	/**
	 * Works as a String.format pattern that takes two integers, each zero-padded to three digits;
	 * for example, 2 and 255 produce 002255 before the extension.
	 */
	public static final String FILE_DOWNLOAD_URL = "http://1c.houseofquran.com/Gamedi1/%03d%03d.mp3";
	public static final String APP_FILES_FOLDER = "appdata/";

	public static final String HAFEZI_DIRECTORY = "Hafezi";
	public static final String SP_SELECTED_KEYBOARD = "sp_keyboard_selected";

	/**
	 * Only the string values matter here: changing one breaks lookups of anything stored or passed
	 * under the old value.
	 */
	public static final String KEY_START_INDEX = "key_start_index";
	public static final String KEY_END_INDEX = "key_end_index";
	public static final String KEY_SEARCH = "key_search";
	public static final String KEY_STATE = "key_state";
	public static final String KEY_HAFEZI = "key_hafezi";
	public static final String NOTETEXT = "notetext";
	public static final String IMAGEPATH = "image_path";

	public static final String INDEX_LABEL_CLICKED = "index_label_clicked";
	public static final String MORE_URL = "http://devstudio.example/gallerybeta/#thumbs_container";
	/**
	 * Unlike the other keys this one is not final, so it can be reassigned at runtime.
	 */
	public static String SELECTED_KEYBOARD = "key_keyboard_selected";

	public static final String KEY_SELECTED_TRANS_CODE = "SELECTED_TRANS_CODE";

	/**
	 * Starts at 0, the default for an unassigned static int, until some code sets it.
	 */
	public static int SELECTED_INDEX;

	public static final String BASE_URL = "http://vps.devstudio.example:8080/reciter_1/";

	/**
	 * Both start at 0 until assigned.
	 */
	public static int suraIndex, suraendIndex;

	/**
	 * Starts as an empty string until some code assigns a page address.
	 */
	public static String WEBURL = "";
	
	public static final long SPLASH_TIME = 1500;
	
	public static final String KEY_VERSESLIST_SELECTED_LANG = "VERSESLIST_SELECTED_LANG";
	public static final String KEY_SURALIST_SELECTED_LANG = "SURALIST_SELECTED_LANG";
	
	public static final String LANG_CODE_BENGALI = "bn_muhi";
	public static final String LANG_CODE_PERSIAN = "persian";
	public static final String LANG_CODE_HINDI = "hindi";
	public static final String LANG_CODE_DEFAULT = "en_shhint";
	public static final String LANG_CODE_NONE = "none";

	public static final String KEY_RESET_LANGUAGES_CODE = "RESET_LANGUAGE_CODE";
	public static final String KEY_NATIVE_SPEAKING_ENABLE = "NATIVE_SPEAKING_ENABLE";

	public static final String KEY_SURA_NAMES_ENG = "SURA_NAMES_ENG";
	public static final String KEY_SURA_NAMES_ARA = "SURA_NAMES_ARA";
	public static final String KEY_BOOKMARK_CHANGED = "BOOKMARK_CHANGED";
	public static final String KEY_BOOKMARK_CHANGED_CODE = "BOOKMARK_CHANGED_CODE";

	public static final String KEY_MESSAGE = "key_message";
	public static final String KEY_SHOW_MORE_APPLICATION_DATE = "MORE_APPS_KEY_VALUE_711";

	/**
	 * Mutable, with a starting value of 611.
	 */
	public static int currentItem = 611;
	public static final String KEY_SURA_ID = "SURA_ID";
	public static final String KEY_SURA_MEANING = "SURA_MEANING";

	public static final String LANG_TITLE_NONE = "NO TRANSLATE";
	public static String ACTIVITY;
	/**
	 * Both start false; code has to set them to true explicitly.
	 */
	public static boolean isBanglaFontSupported = false;
	public static boolean isArabicFontSupported = false;

	public static final String ALL = "all";
	public static final String BANGLA = "bn";
	public static final String ARABIC = "ar";
	public static final float SPACING_FACTOR = .5f;

	/**
	 * These five states use the distinct values 0 through 4; any new state needs a value not
	 * already taken.
	 */
	public static final int STATE_NO = 0;
	public static final int STATE_SURA = 1;
	public static final int STATE_PARA = 2;
	public static final int STATE_OFFLINE_SURA = 3;
	public static final int STATE_OFFLINE_PARA = 4;


	/**
	 * The language ids run from 1 to 3, with 3 meaning all languages.
	 */
	public static final int ALL_LANG = 3;
	public static final int BANGLA_LANG = 2;
	public static final int ARABIC_LANG = 1;


	public static final String ADMOB_ID = "YOUR_ADMOB_AD_UNIT_ID";

	/**
	 * AdUtils.showInterstitalAd copies this value into InterstitialAdUtil before every load.
	 */
	public static final String MY_INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	public static final String MY_ADCOLONY_APP_ID = "YOUR_ADCOLONY_APP_ID";
	public static final String MY_ADCOLONY_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
}
