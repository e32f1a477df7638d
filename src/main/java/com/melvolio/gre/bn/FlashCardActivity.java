/*
 * Shows words as flip cards: the question side holds only the word name, and tapping it fills the
 * answer side through updateValue and flips the ViewAnimator, while tapping the answer side moves
 * to the next word and flips back. Words come from DatabaseAccessor into awordlistforFlash, and
 * position indexes the current word; every handler that swaps in a new list resets position to 0
 * and reads index 0. The bookmark button writes the flag to both the database and the in-memory
 * Word. A popup menu can advance, load the study plan, or open a letter picker built once in
 * onCreate, and a TextToSpeech engine created in onCreate speaks the word and is shut down in
 * onDestroy.
 */
package com.melvolio.gre.bn;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.method.CharacterPickerDialog;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.db.DatabaseAccessor;
import com.flashcard.AnimationFactory;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements the TextToSpeech init callback so the engine created with this activity as its
 * listener reports back to onInit.
 */
public class FlashCardActivity extends Activity implements
		TextToSpeech.OnInitListener {

	TextView wordNameTextView, wordNameAnswerTextView, synonymDescriptionTextView, 
			nativeDescriptionTextView, exampleDescriptionTextView,
			AntoNymeTextView, wordAntonymTextView;
	/**
	 * Index of the card on screen, shared by every click handler and updateValue, so it must stay
	 * below the size of awordlistforFlash.
	 */
	int position = 0;
	/**
	 * Current card list, replaced whole by onCreate, the answer-side handler, the study-plan menu
	 * item and the letter picker.
	 */
	ArrayList<Word> awordlistforFlash;
	ImageView audionButton, optionButton, studyButton;
	RelativeLayout relativeQueston, relativeAnswer;
	ViewAnimator viewAnimator;
	Typeface font;
	private CharacterPickerDialog dialog = null;
	String options = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	int deviceHeight;
	private long startTime = 0L;
	ArrayList<String> spannablExample;
	private Handler customHandler = new Handler();
	long timeInMilliseconds = 0L;
	long timeSwapBuff = 0L;
	long updatedTime = 0L;
	/**
	 * Static, so it reflects the most recent instance: false after onCreate and onPause, true
	 * after onResume.
	 */
	public static boolean isActivityActive;
	public static int currentItem;
	int checkResume = 0;
	int deviceWidth;
	private TextToSpeech tts;
	/**
	 * Working strings for updateValue: the trimmed word and its prefixes with one and two trailing
	 * characters dropped, used to find inflected forms in the example sentence.
	 */
	String htmlExample, setExamplString = "", wordName = "",
			wordNameSubstringFullLength, wordNameSubstringFLengthMinusOne,
			wordNameSubstringFLengthMinusTwo;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flashcard);
		isActivityActive = false;

		// Hides the status bar so the card uses the whole screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		relativeQueston = (RelativeLayout) findViewById(R.id.relative_question);
		relativeAnswer = (RelativeLayout) findViewById(R.id.relative_answer);
		wordNameTextView = (TextView) findViewById(R.id.word_name_flash);
		wordNameAnswerTextView = (TextView) findViewById(R.id.wordName);
		synonymDescriptionTextView = (TextView) findViewById(R.id.synonymDescription);

		nativeDescriptionTextView = (TextView) findViewById(R.id.native_description);
		exampleDescriptionTextView = (TextView) findViewById(R.id.exampleDescription);
		wordAntonymTextView = (TextView) findViewById(R.id.antonymDescription);
		AntoNymeTextView = (TextView) findViewById(R.id.antonym);
		
		
		audionButton = (ImageView) findViewById(R.id.audioButton);
		studyButton = (ImageView) findViewById(R.id.studyButton);
		optionButton = (ImageView) findViewById(R.id.optionButton);

		spannablExample = new ArrayList<>();
		checkResume = 0;

		// The letter picker is built here, before any list is loaded, and is only shown later from
		// the popup menu's jump item.
		showCharacterDialog();
		font = Typeface.createFromAsset(getAssets(), "SutonnyMJ.ttf");

		synonymDescriptionTextView.setMovementMethod(new ScrollingMovementMethod());
		exampleDescriptionTextView.setMovementMethod(new ScrollingMovementMethod());


		// Get device dimensions
		System.out.println("api level in greter value "+ Build.VERSION.SDK_INT);
		// deviceHeight is used later by showToast to place toasts halfway down the screen.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		deviceWidth = size.x;
		deviceHeight = size.y;

		// Passing this as listener means onInit runs once the engine has initialised, and that is
		// where the language is set.
		tts = new TextToSpeech(this, this);

		position = 0;
		awordlistforFlash = new ArrayList<Word>();
		viewAnimator = (ViewAnimator) findViewById(R.id.viewFlipper);

		// Replaces the empty list created above; the next line reads index 0, so the query must
		// return at least one word.
		awordlistforFlash = DatabaseAccessor.getFlashCardWord();

		// Only the word name goes on the question side; all other fields wait for updateValue.
		wordNameTextView.setText(awordlistforFlash.get(position).getWordName());

		relativeQueston.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// updateValue must run before the flip so the answer side already shows the
				// current word's details when it turns into view.
				updateValue();
				AnimationFactory.flipTransition(viewAnimator,
						AnimationFactory.FlipDirection.LEFT_RIGHT);
				relativeAnswer.invalidate();
			}
		});

		relativeAnswer.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Advances while position is below size minus 1, then reloads from index 0.
				// With 5 words, indexes 0 to 4 are shown before the reload.
				if (position < (awordlistforFlash.size() - 1)) {
					position++;
					wordNameTextView.setText(awordlistforFlash.get(position)
							.getWordName());
				} else {
					position = 0;
					awordlistforFlash.clear();
					awordlistforFlash = DatabaseAccessor.getFlashCardWord();
					wordNameTextView.setText(awordlistforFlash.get(position)
							.getWordName());
				}

				// The flip returns to the question side, which now shows the new word.
				AnimationFactory.flipTransition(viewAnimator,
						AnimationFactory.FlipDirection.LEFT_RIGHT);
			}
		});

		audionButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				speakOut(awordlistforFlash.get(position).getWordName());
			}
		});

		studyButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				
				// The database row, the cached Word and the icon are updated together, so
				// updateValue picks the matching icon the next time this word is shown.
				if(awordlistforFlash.get(position).getWordBokMark() == 1){
					DatabaseAccessor.updateBookMark(String.valueOf(awordlistforFlash.get(position).getWordId()),0);
					awordlistforFlash.get(position).setWordBokMark(0);
					studyButton.setImageResource(R.drawable.bookmark_add);
					showToast("Word deleted");
				}
				else {
					DatabaseAccessor.updateBookMark(String.valueOf(awordlistforFlash.get(position).getWordId()),1);
					awordlistforFlash.get(position).setWordBokMark(1);
					studyButton.setImageResource(R.drawable.bookmark_remove);
					showToast("Word bookmarked");
				}
			}
		});

		optionButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				PopupMenu popup = new PopupMenu(FlashCardActivity.this,
						optionButton);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.settings_menu, popup.getMenu());
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					public boolean onMenuItemClick(MenuItem item) {

						if (item.getItemId() == R.id.randomly) {
							// Reuses the answer-side handler, which advances to the next word and
							// flips.
							relativeAnswer.performClick();
						} else if (item.getItemId() == R.id.studtplan) {
							
							// Needs at least three study-plan words; otherwise the current list is
							// kept and a toast is shown.
							if (DatabaseAccessor.getStudyPlanWordList().size() >= 3) {

								position = 0;
								awordlistforFlash.clear();
								awordlistforFlash = DatabaseAccessor.getStudyPlanWordList();
								wordNameTextView.setText(awordlistforFlash.get(position).getWordName());
								
								AnimationFactory.flipTransition(viewAnimator,
										AnimationFactory.FlipDirection.LEFT_RIGHT);
							}

							else {
								showToast("You do not sufficient word in study plan");
							}
						} else if (item.getItemId() == R.id.jump) {
							// Opens the letter picker built in showCharacterDialog.
							dialog.show();
						}

						// Returning true marks every item click as handled.
						return true;
					}
				});
				popup.show();
			}
		});
	}

	// Destroy the TTS when the activeity will be destroyed
	@Override
	public void onDestroy() {
		// Stops any speech in progress, then releases the engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {
		if (status == TextToSpeech.SUCCESS) {
			// US English is requested; missing or unsupported language data is only logged, and
			// the engine is kept.
			int result = tts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "This Language is not supported");
			}
		} else {
			Log.e("TTS", "Initilization Failed!");
		}
	}

	// TextToSpeech funtion to convert word to audio
	private void speakOut(String wordName) {
		// QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the word instead
		// of queuing it.
		tts.speak(wordName, TextToSpeech.QUEUE_FLUSH, null);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Fills every view on the answer side from the word at position, and is called by the question
	 * side's click handler just before the flip.
	 */
	public void updateValue() {

		nativeDescriptionTextView.setTypeface(font);
		
		if (awordlistforFlash.get(position).getWordBokMark() == 1) {
			studyButton.setImageResource(R.drawable.bookmark_remove);
		} else {
			studyButton.setImageResource(R.drawable.bookmark_add);
		}

		wordName = awordlistforFlash.get(position).getWordName().toString()
				.trim();

		// Example: for "abate" the patterns are "abate", "abat" and "aba", so tokens such as
		// "abated" or "abating" in the example also match.
		wordNameSubstringFullLength = wordName;
		wordNameSubstringFLengthMinusOne = wordName.substring(0,
				wordName.length() - 1);
		wordNameSubstringFLengthMinusTwo = wordName.substring(0,
				wordName.length() - 2);

		htmlExample = awordlistforFlash.get(position).getWordExample();

		spannablExample.clear();
		// The example is split on single spaces, so each token keeps any punctuation attached to
		// it.
		for (String each : htmlExample.split(" ")) {
			spannablExample.add(each);
			System.out.println("each word "+each);
		}

		for (int i = 0; i < spannablExample.size(); i++) {

			if (spannablExample.get(i).contains(wordNameSubstringFullLength)
					|| spannablExample.get(i).contains(
							wordNameSubstringFLengthMinusOne)
					|| spannablExample.get(i).contains(
							wordNameSubstringFLengthMinusTwo)) {
				// A matching token is wrapped in a yellow font tag, e.g. "abated," becomes "<font
				// color='yellow'>abated,</font>"; String.replace changes every occurrence of that
				// token in the whole string, not just this one.
				htmlExample = htmlExample.replace(spannablExample.get(i),
						"<font color='yellow'>" + spannablExample.get(i)
								+ "</font>");
			}
		}
		Word data = awordlistforFlash.get(position);
		System.out.println("condition on antony name "+data.getWordAntonym());
		// An empty antonym hides both the label and the value views.
		if (data.getWordAntonym().length() > 0) {
		System.out.println("condition of antonym true ");
		
		    // Quotes become spaces, brackets are removed, and all is lowercased. Example: ["calm"]
		    // becomes " calm ", so charAt(1) is 'c' and substring(2) is "alm ", giving "Calm ".
		    String antonymString = data.getWordAntonym().replace('"', ' ').replace("[", "").replace("]", "").toLowerCase();	 
		    
		    String capitalizeFirstLetter = String.valueOf(antonymString.charAt(1)); 
		    String leftLetterCharactorAfterFirst = antonymString.substring(2);
		    String capitalizeName = capitalizeFirstLetter.toUpperCase() + leftLetterCharactorAfterFirst;
			wordAntonymTextView.setText(capitalizeName);
			
			wordAntonymTextView.setVisibility(View.VISIBLE);
			AntoNymeTextView.setVisibility(View.VISIBLE);
		} else {
			wordAntonymTextView.setVisibility(View.GONE);
			AntoNymeTextView.setVisibility(View.GONE);
		}
		wordNameAnswerTextView.setText(awordlistforFlash.get(position)
				.getWordName());
		synonymDescriptionTextView.setText(awordlistforFlash.get(position)
				.getWordMeaning());

		// The native meaning goes through BanglaHandler.formatToDisplay and is drawn with the
		// asset typeface set at the top of this method.
		nativeDescriptionTextView.setText(BanglaHandler.formatToDisplay(awordlistforFlash
				.get(position)
				.getWordMeaningNative()));

		// show the example with the word highlighted, in italics
		exampleDescriptionTextView.setText(Html.fromHtml(htmlExample));
		exampleDescriptionTextView.setTypeface(null, Typeface.ITALIC);

	}

	public void showToast(String message) {

		Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
		// TOP gravity with a y offset of half the screen height puts the toast near the middle; on
		// a 1920 pixel tall display the offset is 960.
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
				deviceHeight / 2);
		toast.show();
	}

	/*
	 * This fuction help to Jumping to words based on the starting words
	 */
	public void showCharacterDialog() {

		// A new bare View is passed as the dialog's target view, and options supplies the letters
		// A to Z offered by the picker.
		dialog = new CharacterPickerDialog(this, new View(this), null,
				options, false) {

			@Override
			public void onItemClick(AdapterView parent, View view,
					int position, long id) {
				// Picking an item only closes the dialog; the word list is changed in onClick
				// below.
				dismiss();
			}

			@Override
			public void onClick(View v) {
				// Lowercased with Locale.US so the query receives a lowercase letter, e.g. "M"
				// becomes 'm'.
				String option = ((Button) v).getText().toString()
						.toLowerCase(Locale.US);

				if (option.length() > 0) {

					char ch = option.charAt(0);
					// position is reset before the list is swapped so no handler reads past the
					// end of the new list; index 0 is read next, so the letter must match at least
					// one word.
					position = 0;
					awordlistforFlash.clear();
					awordlistforFlash = DatabaseAccessor
							.getCharacterBasedWord(ch);

					wordNameTextView.setText(awordlistforFlash.get(position)
							.getWordName());

					AnimationFactory.flipTransition(viewAnimator,
							AnimationFactory.FlipDirection.LEFT_RIGHT);

				}

				// The dialog closes on every click, even when the button text is empty.
				dismiss();
			}
		};
	}

	/** Called when the activity is about to be paused. */
	@Override
	public void onPause() {
		super.onPause();
		timeSwapBuff += timeInMilliseconds;
		isActivityActive = false;
	}

	/** Called when the activity is resumed from its paused state and now lives */
	@Override
	public void onResume() {
		super.onResume();
		isActivityActive = true;

		if (checkResume == 0) {
			checkResume = 1;
		}
	}

}
