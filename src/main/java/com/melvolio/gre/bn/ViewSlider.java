/*
 * Shows a swipeable flash-card deck of vocabulary words, one page per Word in the static
 * awordlistforCalling list. onCreate prepares text-to-speech, a native-language font, the database
 * and a letter-picker dialog, then calls callAdapter, which builds a fresh FlashCardPagerAdapter
 * over the static list and moves to a position. Each page fills in the word, its meaning, its
 * native meaning, its antonym and an example with the word's forms in bold. Its buttons speak the
 * word, toggle its bookmark in the database, or open a menu that reloads the list or jumps by
 * first letter. Every list or bookmark change is followed by callAdapter, so all pages are rebuilt
 * from the list.
 */
package com.melvolio.gre.bn;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.method.CharacterPickerDialog;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.db.DataBaseHelper;
import com.db.DatabaseAccessor;

import java.util.ArrayList;
import java.util.Locale;

public class ViewSlider extends AppCompatActivity implements TextToSpeech.OnInitListener {

    /**
     * Holds the database copy of a word, read fresh on each bookmark click.
     */
    Word bookmarkCheckWord;
    /**
     * Set for each page in instantiateItem: the trimmed name and, below, the name minus its last
     * one and two characters, used to find example tokens to bold.
     */
    String wordName = "";
    String wordNameSubstringFullLength;
    String wordNameSubstringFLengthMinusOne;
    String wordNameSubstringFLengthMinusTwo;

    ViewPager flashCardViewPager;
    /**
     * Static, so it outlives this activity instance; callAdapter always reads the current
     * reference, and the options menu replaces it with database lists.
     */
    public static ArrayList<Word> awordlistforCalling = new ArrayList<>();
    /**
     * Static start page for onCreate; the letter dialog also reuses it as its scan counter, so the
     * last jump position carries over to the next onCreate.
     */
    public static int currentItem = 0;
    private Toolbar toolbar;
    ImageView studyButton;
    ViewSlider.FlashCardPagerAdapter aFlashCardPagerAdapter;
    /**
     * Screen size in pixels, read once in onCreate; the height places toasts.
     */
    int deviceWidth;
    int deviceHeight;
    private TextToSpeech tts;
    ImageView optionButton;
    ImageView audionButton;
    Typeface font;
    /**
     * These view fields are overwritten each time a page is inflated, so they point at the most
     * recently instantiated page, not necessarily the visible one.
     */
    TextView wordNameTextView;
    TextView wordNativTextView;
    TextView synonymeTextView;
    TextView nativeTextView;
    TextView exampleTextView;
    TextView AntoNymeTextView;
    TextView wordSynonymTextView;
    TextView wordAntonymTextView;
    TextView wordExampleTextView;
    int wordBokkMarkValue;
    String setExamplString = "";
    String htmlExample;
    /**
     * Tokens of the current page's example, cleared and refilled per page.
     */
    ArrayList<String> spannablExample;
    /**
     * Stays null until showCharacterDialog runs in onCreate.
     */
    private CharacterPickerDialog dialog = null;
    /**
     * Letters offered by the picker; the chosen one is lowercased before matching.
     */
    String options = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Timer fields; onPause adds timeInMilliseconds into timeSwapBuff.
     */
    private long startTime = 0L;
    private Handler customHandler = new Handler();
    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    /**
     * 0 until the first onResume, then 1.
     */
    int checkResume=0;
    /**
     * True only between onResume and onPause.
     */
    public static boolean isActivityActive = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_card);
        isActivityActive=false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        toolbar = (Toolbar) findViewById(R.id.app_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        System.out.println("api level in greter value " + Build.VERSION.SDK_INT);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        deviceWidth = size.x;
        deviceHeight = size.y;

        checkResume=0;
        // Passing this as the listener means onInit receives the engine status once it is ready.
        tts = new TextToSpeech(this, this);
        flashCardViewPager = (ViewPager) findViewById(R.id.pager);
        font = Typeface.createFromAsset(getAssets(), "SutonnyMJ.ttf");
        spannablExample = new ArrayList<String>();
        try {
            // The database is prepared before callAdapter because bookmark clicks and menu items
            // query DatabaseAccessor; setup exceptions are caught, so the deck is still built from
            // the static list.
            DataBaseHelper.manageDatabase(this);
            DatabaseAccessor.initDB(this);
        } catch (Exception e) {

        }
        // Opens at the static currentItem, which may be left over from an earlier letter jump.
        callAdapter(currentItem);
        // Built here so the Jump menu item's dialog.show() finds a non-null dialog.
        showCharacterDialog();

    }


    @Override
    public void onDestroy() {
        // Stops any speech and releases the engine before the activity goes away.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);

            // A missing or unsupported language is only logged; the engine is kept.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    private void speakOut(String message) {

        // QUEUE_FLUSH drops anything still queued, so quick repeated taps speak only the latest
        // word.
        tts.speak(message, TextToSpeech.QUEUE_FLUSH, null);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();

    }

    public void showToast(String message) {

        Toast toast = Toast.makeText(getBaseContext(), message, Toast.LENGTH_SHORT);
        // A y offset of half the screen height from the top places the toast near the vertical
        // middle.
        toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, deviceHeight / 2);
        toast.show();


    }


    public void callAdapter(int currentItem) {
        // A new adapter captures the list reference passed now, so after the static list is
        // reassigned this must be called again for the pager to see it.
        aFlashCardPagerAdapter = new ViewSlider.FlashCardPagerAdapter(this, awordlistforCalling);
        flashCardViewPager.setAdapter(aFlashCardPagerAdapter);
        flashCardViewPager.setCurrentItem(currentItem);
        flashCardViewPager.invalidate();
    }

    private class FlashCardPagerAdapter extends PagerAdapter {

        ArrayList<Word> awordlist = new ArrayList<Word>();
        private LayoutInflater inflater;

        FlashCardPagerAdapter(Context context, ArrayList<Word> awordlist) {
            this.awordlist = awordlist;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the page view that instantiateItem returned as its key.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return awordlist.size();
        }

        public Word getItem(int i) {
            return awordlist.get(i);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is plain
            // equality.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {

            // Inflated without attaching; it is added to the container further down, at index 0.
            View imageLayout = inflater.inflate(R.layout.coverflow_layout, view, false);
            final Word aWord = getItem(position);
            wordNameTextView = (TextView) imageLayout.findViewById(R.id.wordName);
            wordSynonymTextView = (TextView) imageLayout.findViewById(R.id.synonymDescription);
            wordAntonymTextView = (TextView) imageLayout.findViewById(R.id.antonymDescription);
            wordExampleTextView = (TextView) imageLayout.findViewById(R.id.exampleDescription);
            wordNativTextView = (TextView) imageLayout.findViewById(R.id.native_description);

            AntoNymeTextView = (TextView) imageLayout.findViewById(R.id.antonym);
            synonymeTextView = (TextView) imageLayout.findViewById(R.id.synonym);
            nativeTextView = (TextView) imageLayout.findViewById(R.id.native_title);
            exampleTextView = (TextView) imageLayout.findViewById(R.id.example);
            audionButton = (ImageView) imageLayout.findViewById(R.id.audioButton);
            studyButton = (ImageView) imageLayout.findViewById(R.id.studyButton);
            optionButton = (ImageView) imageLayout.findViewById(R.id.optionButton);


            wordSynonymTextView.setMovementMethod(new ScrollingMovementMethod());
            wordExampleTextView.setMovementMethod(new ScrollingMovementMethod());
            wordNativTextView.setTypeface(font);
            wordNativTextView.setText(BanglaHandler.formatToDisplay(aWord.getWordMeaningNative()));
            wordNameTextView.setText(aWord.getWordName().toString().trim());
            wordSynonymTextView.setText((aWord.getWordMeaning()).toString().trim());


            // The icon reflects the in-memory flag of the list entry, which the bookmark click
            // updates before rebuilding.
            if (aWord.getWordBokMark() == 1) {
                System.out.println("bookmark 1 ");
                ViewSlider.this.studyButton.setImageResource(R.drawable.bookmark_remove);
            } else {
                System.out.println("bookmark 0 ");
                ViewSlider.this.studyButton.setImageResource(R.drawable.bookmark_add);
            }


            if (aWord.getWordAntonym().length() > 0) {


                // Example: ["calm"] becomes " calm " after quotes turn to spaces and brackets go,
                // then the character at index 1 is uppercased and joined with the rest, giving
                // "Calm ".
                String getAntoNym2 = (((aWord.getWordAntonym().replace('"', ' ')).replace("[", "")).replace("]", "")).toLowerCase();
                String fi = String.valueOf(getAntoNym2.charAt(1));
                String rest = getAntoNym2.substring(2);
                String finalAntoNym = fi.toUpperCase() + rest;
                wordAntonymTextView.setText(finalAntoNym);
            } else {
                wordAntonymTextView.setVisibility(View.GONE);
                AntoNymeTextView.setVisibility(View.GONE);
            }

            wordName = aWord.getWordName().toString().trim();
            wordBokkMarkValue = aWord.getWordBokMark();
            wordNameSubstringFullLength = wordName;
            // Example: "abate" gives the stems "abat" and "aba".
            wordNameSubstringFLengthMinusOne = wordName.substring(0, wordName.length() - 1);
            wordNameSubstringFLengthMinusTwo = wordName.substring(0, wordName.length() - 2);

            htmlExample = aWord.getWordExample();

            spannablExample.clear();
            // Split on single spaces, so each token keeps its punctuation.
            String[] listOfarray = htmlExample.split(" ");
            for (String e : listOfarray) {
                spannablExample.add(e);
                System.out.println("each word " + e);

            }

            // Bold every example token that contains the word or its stem
            for (int i = 0; i < spannablExample.size(); i++) {
                // The full name is tried before the shorter stems, so each token is wrapped once;
                // String.replace wraps every occurrence of that token's text in htmlExample.
                // Example: word "abate", token "abated" contains "abate", giving "<b>abated</b>".
                if (spannablExample.get(i).contains(wordNameSubstringFullLength)) {
                    htmlExample = htmlExample.replace(spannablExample.get(i), "<b>" + spannablExample.get(i) + "</b>");
                } else if (spannablExample.get(i).contains(wordNameSubstringFLengthMinusOne)) {
                    htmlExample = htmlExample.replace(spannablExample.get(i), "<b>" + spannablExample.get(i) + "</b>");
                } else if (spannablExample.get(i).contains(wordNameSubstringFLengthMinusTwo)) {
                    htmlExample = htmlExample.replace(spannablExample.get(i), "<b>" + spannablExample.get(i) + "</b>");
                }

            }


            // fromHtml turns the added b tags into bold spans.
            wordExampleTextView.setText(Html.fromHtml(htmlExample));
            wordExampleTextView.setTypeface(null, Typeface.ITALIC);
            view.addView(imageLayout, 0);


            // Listeners are attached while the fields still point at this page's views and capture
            // its final aWord and position, so each page acts on its own word.
            audionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    speakOut(aWord.getWordName());
                }
            });


            studyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reads the stored flag rather than the page's copy, so the toggle follows
                    // what is saved.
                    bookmarkCheckWord = DatabaseAccessor.getSingleWordData(aWord.getWordId());
                    if (bookmarkCheckWord.getWordBokMark() == 1) {
                        DatabaseAccessor.updateBookMark(String.valueOf(aWord.getWordId()), 0);
                        showToast("Word deleted");
                        // The static list entry is updated too, so the rebuilt page shows the new
                        // icon, and callAdapter(position) keeps the user on the same card.
                        awordlistforCalling.get(position).setWordBokMark(0);
                        callAdapter(position);

                    } else {
                        DatabaseAccessor.updateBookMark(String.valueOf(aWord.getWordId()), 1);
                        showToast("Word bookmarked");
                        awordlistforCalling.get(position).setWordBokMark(1);
                        callAdapter(position);
                    }
                }
            });

            optionButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(ViewSlider.this, v);
                    popup.getMenuInflater().inflate(R.menu.settings_menu, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == R.id.randomly) {

                                // The old list is emptied and the reference replaced by a new
                                // database list; the rebuilt deck is opened at position 70.
                                awordlistforCalling.clear();
                                awordlistforCalling = DatabaseAccessor.getSliderWord();
                                callAdapter(70);
                            } else if (item.getItemId() == R.id.studtplan) {
                                // Needs at least 3 study-plan words; the list is queried once to
                                // count and again to load.
                                if (DatabaseAccessor.getStudyPlanWordList().size() >= 3) {
                                    awordlistforCalling.clear();
                                    awordlistforCalling = DatabaseAccessor.getStudyPlanWordList();
                                    callAdapter(0);
                                } else {
                                    showToast("You do not sufficient word in study plan");
                                }
                            } else if (item.getItemId() == R.id.jump) {
                                dialog.show();
                            }
                            // Returning true marks the item as handled.
                            return true;
                        }
                    });
                    popup.show();
                }
            });


            return imageLayout;
        }

        @Override
        public Parcelable saveState() {
            // The adapter keeps no saved state, and restoreState ignores what it is given.
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    public void showCharacterDialog() {
        Context context = this;
        // An unattached view serves as the dialog's required view argument.
        View root = new View(context);

        // Passing null text and overriding both click handlers means no character is inserted
        // anywhere; a click only drives navigation.
        dialog = new CharacterPickerDialog(context, root, null, options, false) {
            @Override
            public void onClick(View v) {
                Button button = (Button) v;
                String letter = button.getText().toString().toLowerCase(Locale.US);
                if (letter.length() > 0) {
                    // Counts up from 0 until the first word whose trimmed name starts with the
                    // letter.
                    currentItem = 0;
                    char firstLetter = letter.charAt(0);
                    for (int i = 0; i < awordlistforCalling.size(); i++) {
                        String wn = awordlistforCalling.get(i).getWordName();
                        char startLetter = wn.trim().charAt(0);
                        String StartLetterString = String.valueOf(startLetter);

                        // Example: names apple, bold, cat and letter B give "b", which stops the
                        // scan at index 1; with no match currentItem ends equal to the list size.
                        if (StartLetterString.equals(letter) == true) {
                            break;
                        } else {
                            currentItem++;
                        }

                    }
                    flashCardViewPager.setCurrentItem(currentItem);
                }
                // Closes the dialog after any button click, matched or not.
                dismiss();
            }

            @Override
            public void onItemClick(AdapterView l, View v, int pos, long id) {
                // Item clicks in the dialog's grid only close it.
                dismiss();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityActive=true;
        if(checkResume==0){
            checkResume=1;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Adds elapsed time into the buffer on each pause.
        timeSwapBuff += timeInMilliseconds;
        isActivityActive=false;
    }




}
