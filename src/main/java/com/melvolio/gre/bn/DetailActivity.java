/*
 * Shows the detail screen for one vocabulary word. It loads the word chosen by MainActivity.wordId
 * from the database, fills the name, meaning, antonym, example and native-meaning views, and
 * scales vertical margins to the screen height. The example text is rewritten as HTML so that
 * tokens containing the word, or the word minus its last one or two characters, show in bold. A
 * TextToSpeech engine is created in onCreate, configured in onInit, used by the audio button and
 * shut down in onDestroy. The study button flips the stored bookmark flag between 0 and 1.
 */
package com.melvolio.gre.bn;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.db.DataBaseHelper;
import com.db.DatabaseAccessor;

import java.util.ArrayList;
import java.util.Locale;

public class DetailActivity extends Activity implements TextToSpeech.OnInitListener {

    TextView wordNameTextView, wordSynonymTextView, wordAntonymTextView, wordExampleTextView, AntoNymeTextView, synonymeTextView, nativeTextView, exampleTextView, wordNativTextView;
    SpannableString WordtoSpan, WordtoSpanSimple;
    Word aWord;
    String wordName = "", setExamplString = "";
    ImageView audionButton, studyButton;
    private TextToSpeech tts;
    /**
     * deviceHeight is filled in onCreate and reused later by showToast.
     */
    int wordBokkMarkValue, deviceHeight, deviceWidth;
    String htmlExample;
    ArrayList<String> spannablExample;
    /**
     * The full word plus its prefixes without the last one and two characters, used as match stems
     * for bolding.
     */
    String wordNameSubstringFullLength, wordNameSubstringFLengthMinusOne, wordNameSubstringFLengthMinusTwo;
    boolean iscontained = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Screen size in pixels; only the height is used afterwards, for margins and toast
        // placement.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();

        display.getSize(size);
        deviceWidth = size.x;
        deviceHeight = size.y;

        // The activity is its own init listener, so onInit runs once the engine has finished
        // setting up.
        tts = new TextToSpeech(this, this);
        wordNameTextView = (TextView) findViewById(R.id.wordName);
        wordSynonymTextView = (TextView) findViewById(R.id.synonymDescription);
        wordAntonymTextView = (TextView) findViewById(R.id.antonymDescription);
        wordExampleTextView = (TextView) findViewById(R.id.exampleDescription);
        wordNativTextView = (TextView) findViewById(R.id.native_description);

        AntoNymeTextView = (TextView) findViewById(R.id.antonym);
        synonymeTextView = (TextView) findViewById(R.id.synonym);
        nativeTextView = (TextView) findViewById(R.id.native_title);
        exampleTextView = (TextView) findViewById(R.id.example);

        audionButton = (ImageView) findViewById(R.id.audioButton);
        studyButton = (ImageView) findViewById(R.id.studyButton);

        // Title labels get 1.875% of the screen height as top margin, and their content views get
        // 1.25%; on a 1600 px screen that is 30 px and 20 px, truncated by the int cast.
        ViewGroup.MarginLayoutParams paramSynonyme = (ViewGroup.MarginLayoutParams) synonymeTextView.getLayoutParams();
        paramSynonyme.topMargin = (int) (deviceHeight * 0.01875);

        ViewGroup.MarginLayoutParams paramSynonymeWord = (ViewGroup.MarginLayoutParams) wordSynonymTextView.getLayoutParams();
        paramSynonymeWord.topMargin = (int) (deviceHeight * 0.0125);

        ViewGroup.MarginLayoutParams paramNative = (ViewGroup.MarginLayoutParams) nativeTextView.getLayoutParams();
        paramNative.topMargin = (int) (deviceHeight * 0.01875);

        ViewGroup.MarginLayoutParams paramNativeWord = (ViewGroup.MarginLayoutParams) wordNativTextView.getLayoutParams();
        paramNativeWord.topMargin = (int) (deviceHeight * 0.0125);

        ViewGroup.MarginLayoutParams paramAntonyme = (ViewGroup.MarginLayoutParams) AntoNymeTextView.getLayoutParams();
        paramAntonyme.topMargin = (int) (deviceHeight * 0.01875);

        ViewGroup.MarginLayoutParams paramAntonymeWord = (ViewGroup.MarginLayoutParams) wordAntonymTextView.getLayoutParams();
        paramAntonymeWord.topMargin = (int) (deviceHeight * 0.0125);

        ViewGroup.MarginLayoutParams paramExample = (ViewGroup.MarginLayoutParams) exampleTextView.getLayoutParams();
        paramExample.topMargin = (int) (deviceHeight * 0.01875);

        ViewGroup.MarginLayoutParams paramWordExample = (ViewGroup.MarginLayoutParams) wordExampleTextView.getLayoutParams();
        paramWordExample.topMargin = (int) (deviceHeight * 0.0125);


        // This asset font is applied only to the native-meaning text.
        Typeface myTypefaceTitle = Typeface.createFromAsset(getAssets(), "SutonnyMJ.ttf");
        wordNativTextView.setTypeface(myTypefaceTitle);

        // Lets the example view scroll its own text when the text overflows.
        wordExampleTextView.setMovementMethod(new ScrollingMovementMethod());

        try {
            // The database has to be prepared before getSingleWordData below; any exception from
            // setup is caught and dropped.
            DataBaseHelper.manageDatabase(this);
            DatabaseAccessor.initDB(this);
        } catch (Exception e) {

        }


        spannablExample = new ArrayList<>();

        // The word comes from the static MainActivity.wordId, which must be set before this
        // activity starts.
        aWord = DatabaseAccessor.getSingleWordData(MainActivity.wordId);
        wordName = aWord.getWordName().toString().trim();

        wordBokkMarkValue = aWord.getWordBokMark();

        wordNameSubstringFullLength = wordName;
        // Requires a name of at least two characters; for abate the stems are abat and aba.
        wordNameSubstringFLengthMinusOne = wordName.substring(0, (wordName.length() - 1));
        wordNameSubstringFLengthMinusTwo = wordName.substring(0, (wordName.length() - 2));
        System.out.println("substring word " + wordNameSubstringFLengthMinusOne);

        wordNameTextView.setText(wordName);
        wordSynonymTextView.setText(aWord.getWordMeaning().toString().trim());

        // An empty antonym hides both the antonym label and its value instead of showing a blank
        // row.
        if (aWord.getWordAntonym().length() > 0) {


            String wordAntonym = aWord.getWordAntonym().replace('"', ' ').replace("[", "").replace("]", "").toLowerCase();
            // Index 1 skips the space left by the replaced opening quote: ["abate"] becomes "
            // abate ", so the result is Abate with its trailing space kept.
            String firstLetter = String.valueOf(wordAntonym.charAt(1));
            String remaining = wordAntonym.substring(2);

            //capitalize the first letter
            String capitalizedWord = firstLetter.toUpperCase() + remaining;

            wordAntonymTextView.setText(capitalizedWord);

        } else {

            wordAntonymTextView.setVisibility(View.GONE);
            AntoNymeTextView.setVisibility(View.GONE);

        }
        // The icon reflects the stored flag: 1 shows the remove icon and any other value shows the
        // add icon.
        if (aWord.getWordBokMark() == 1) {

            studyButton.setImageResource(R.drawable.bookmark_remove);
        } else {

            studyButton.setImageResource(R.drawable.bookmark_add);
        }
        htmlExample = aWord.getWordExample();


        // Splitting on single spaces keeps punctuation attached to each token.
        for (String each : htmlExample.split(" ")) {

            spannablExample.add(each);
            System.out.println("each word " + each);


        }
        // Bold every example word that contains the word or its shortened stems
        for (int i = 0; i < spannablExample.size(); i++) {

            // contains is case-sensitive, so Abated does not match abate, but abated. does and is
            // wrapped as <b>abated.</b>.
            if (spannablExample.get(i).contains(wordNameSubstringFullLength) || spannablExample.get(i).contains(wordNameSubstringFLengthMinusOne) || spannablExample.get(i).contains(wordNameSubstringFLengthMinusTwo)) {
                String newExampleWord = "<b>" + spannablExample.get(i) + "</b>";

                // String.replace swaps every occurrence of the token in the whole text, not just
                // the one at this position.
                htmlExample = htmlExample.replace(spannablExample.get(i), newExampleWord);


            }


        }


        // Html.fromHtml renders the inserted b tags as bold spans.
        wordExampleTextView.setText(Html.fromHtml(htmlExample));


        // The native meaning goes through BanglaHandler.formatToDisplay before it is shown.
        wordNativTextView.setText(BanglaHandler.formatToDisplay(aWord.getWordMeaningNative()));

        System.out.println("gettext from detail " + wordExampleTextView.getText());


        audionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                speakOut();


            }
        });


        studyButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Reads the word again so the toggle uses the stored flag rather than the one
                // loaded in onCreate. It then writes the opposite value, 1 to 0 or 0 to 1, with a
                // matching icon and toast.
                aWord = DatabaseAccessor.getSingleWordData(MainActivity.wordId);


                if (aWord.getWordBokMark() == 1) {

                    studyButton.setImageResource(R.drawable.bookmark_add);
                    DatabaseAccessor.updateBookMark(String.valueOf(MainActivity.wordId), 0);
                    showToast("Word deleted");


                } else {

                    studyButton.setImageResource(R.drawable.bookmark_remove);
                    DatabaseAccessor.updateBookMark(String.valueOf(MainActivity.wordId), 1);
                    showToast("Word bookmarked");


                }


            }
        });


    }

    @Override
    public void onDestroy() {
        // Stops any speech and releases the engine before the activity is torn down.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            // Asks for US English; missing or unsupported language data is only logged, so speech
            // may then fail silently.
            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    private void speakOut() {

        String text = aWord.getWordName();

        // QUEUE_FLUSH drops anything still queued, so repeated taps restart the word instead of
        // stacking it.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();

    }

    public void showToast(String str) {

        Toast toast = Toast.makeText(getBaseContext(), str, Toast.LENGTH_SHORT);
        // Anchors the toast at the top and pushes it down by half the screen height; on a 1600 px
        // screen that is 800 px, roughly the middle.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, deviceHeight / 2);
        toast.show();

    }

}
