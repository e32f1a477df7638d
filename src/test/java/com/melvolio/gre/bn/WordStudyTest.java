/*
 * Robolectric tests that drive MainActivity, the ViewSlider pager, FlashCardActivity and
 * DetailActivity through taps and popup menus. They check bookmarks, the study plan,
 * text-to-speech, letter jumps and the styling of example sentences. Bookmarks are written and
 * read back through DatabaseAccessor, so the screens share database state; ViewSlider's word list
 * is a static field, while FlashCardActivity's is an instance field. Private helpers find rows and
 * pages by word name, open the option menu, pick a letter in the jump dialog and collect the text
 * under styled spans.
 */
package com.melvolio.gre.bn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.viewpager.widget.ViewPager;

import com.db.DatabaseAccessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WordStudyTest {

    /**
     * Must match the app's toast text character for character, since it is compared with
     * assertEquals.
     */
    private static final String FEW_IN_PLAN = "You do not sufficient word in study plan";

    @Test
    public void studyPlanShowsBookmarkedWordsAndRemoveClearsTheBookmark() {
        MainActivity main = Driver.startMain();
        ListView list = main.findViewById(R.id.listViewIndexable);
        int all = list.getAdapter().getCount();
        Driver.click(main, R.id.studyPlanButton);
        // With no bookmarks, the tap only raises a toast and the full list stays in place.
        assertEquals("You have no word in study plan", ShadowToast.getTextOfLatestToast());
        assertEquals(all, list.getAdapter().getCount());

        // Bookmarks are set in the database directly, so the next tap reloads the plan from it.
        bookmark("alacrity", "deride");
        Driver.click(main, R.id.studyPlanButton);
        assertEquals(2, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row rather than reuse one.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.remove_button).getVisibility());
        Driver.click(row, R.id.remove_button);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("deride", word(list, 0));
        // Removing a row must also reset the word's bookmark flag in the database, not just drop
        // it from the adapter.
        assertEquals(0, DatabaseAccessor.getSingleWordData(id("alacrity")).getWordBokMark());

        Driver.click(main, R.id.wordListButton);
        assertEquals(all, list.getAdapter().getCount());
        // Back on the full list, rows hide the remove button entirely (GONE, not INVISIBLE).
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.remove_button).getVisibility());
    }

    @Test
    public void aStudyPlanRowOpensThatWordInTheSlider() throws Exception {
        MainActivity main = Driver.startMain();
        bookmark("alacrity", "deride", "zenith");
        Driver.click(main, R.id.studyPlanButton);
        ListView list = main.findViewById(R.id.listViewIndexable);
        // Position 1 of the plan alacrity, deride, zenith is deride, so the plan is expected in
        // alphabetical order.
        list.performItemClick(null, 1, 1);
        ViewSlider slider = (ViewSlider) Driver.follow(main);
        assertEquals("deride", Driver.text(page(slider), R.id.wordName));
        // The slider's static list holds only the three plan words, not the whole word list.
        assertEquals(3, ViewSlider.awordlistforCalling.size());
    }

    @Test
    public void rowTapOpensTheSliderAtThatWordWithItsMeaningsAntonymsAndExample() throws Exception {
        ViewSlider slider = openSlider(Driver.startMain(), "castigate");
        View page = page(slider);
        assertEquals("castigate", Driver.text(page, R.id.wordName));
        assertEquals("to criticize or scold severely", Driver.text(page, R.id.synonymDescription));
        assertEquals("কঠোর সমালোচনা করা, তিরস্কার করা", Driver.text(page, R.id.native_description));
        Typeface bangla = ((TextView) page.findViewById(R.id.native_description)).getTypeface();
        // The Bangla text must be set in the SutonnyMJ font, read back through the Typeface
        // shadow.
        assertEquals("SutonnyMJ.ttf", shadowOf(bangla).getFontDescription().getFamilyName());
        // Antonyms come back comma-joined, each capitalised, with the spacing asserted exactly.
        assertEquals("Praise , commend ", Driver.text(page, R.id.antonymDescription));
        assertEquals("The coach would castigate players who came late.", Driver.text(page, R.id.exampleDescription));
        // One span only: the example bolds the word itself and nothing else.
        assertEquals("castigate", styled(page.findViewById(R.id.exampleDescription)));
    }

    @Test
    public void antonymsAreCapitalisedAndAnEmptyOneHidesItsViews() throws Exception {
        MainActivity main = Driver.startMain();
        assertEquals("Honesty ", Driver.text(page(openSlider(main, "chicanery")), R.id.antonymDescription));
        View page = page(openSlider(main, "acumen"));
        // For a word without antonyms, both the label and the text are hidden.
        assertEquals(View.GONE, page.findViewById(R.id.antonym).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.antonymDescription).getVisibility());
    }

    @Test
    public void theExampleBoldsATokenThatHoldsTheWordWithoutItsLastLetter() throws Exception {
        View page = page(openSlider(Driver.startMain(), "placate"));
        // The token "placating" is styled because it contains "placat", which is "placate" minus
        // its last letter.
        assertEquals("placating", styled(page.findViewById(R.id.exampleDescription)));
    }

    @Test
    public void theAudioButtonSpeaksTheWordOnTheSliderTheFlashCardAndTheDetailScreen() throws Exception {
        MainActivity main = Driver.startMain();
        ViewSlider slider = openSlider(main, "castigate");
        Driver.click(page(slider), R.id.audioButton);
        assertEquals("castigate", spoken());

        FlashCardActivity flash = openFlashCards(main);
        Driver.click(flash, R.id.audioButton);
        // The flash card speaks whichever word its front currently shows.
        assertEquals(Driver.text(flash, R.id.word_name_flash), spoken());

        // DetailActivity opens on the word MainActivity last selected, castigate here.
        Activity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        Driver.click(detail, R.id.audioButton);
        assertEquals("castigate", spoken());
    }

    @Test
    public void theStudyButtonBookmarksAndUnbookmarksOnEachScreen() throws Exception {
        MainActivity main = Driver.startMain();
        ViewSlider slider = openSlider(main, "castigate");
        Driver.click(page(slider), R.id.studyButton);
        // A second tap on the same button must undo the first, so the bookmark acts as a toggle.
        assertBookmarked("castigate", true, page(slider).findViewById(R.id.studyButton));
        Driver.click(page(slider), R.id.studyButton);
        assertBookmarked("castigate", false, page(slider).findViewById(R.id.studyButton));

        FlashCardActivity flash = openFlashCards(main);
        String shown = Driver.text(flash, R.id.word_name_flash);
        Driver.click(flash, R.id.studyButton);
        assertBookmarked(shown, true, flash.findViewById(R.id.studyButton));
        Driver.click(flash, R.id.studyButton);
        assertBookmarked(shown, false, flash.findViewById(R.id.studyButton));

        Activity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        Driver.click(detail, R.id.studyButton);
        assertBookmarked("castigate", true, detail.findViewById(R.id.studyButton));
        Driver.click(detail, R.id.studyButton);
        assertBookmarked("castigate", false, detail.findViewById(R.id.studyButton));
    }

    @Test
    public void theSliderMenuShufflesJumpsToALetterAndShowsTheStudyPlan() throws Exception {
        MainActivity main = Driver.startMain();
        ViewSlider slider = openSlider(main, "abate");
        ViewPager pager = slider.findViewById(R.id.pager);
        // Captured before shuffling; it is already in natural String order, so sorting the
        // shuffled list must reproduce it.
        ArrayList<String> aToZ = names(ViewSlider.awordlistforCalling);

        sliderMenu(slider, R.id.randomly);
        ArrayList<String> shuffled = names(ViewSlider.awordlistforCalling);
        assertEquals(70, pager.getCurrentItem());
        assertNotEquals(aToZ, shuffled);
        // Sorting shows the shuffle is a permutation, with no word lost or added.
        assertEquals(aToZ, sorted(shuffled));

        sliderMenu(slider, R.id.jump);
        pickLetter("Q");
        int firstQ = 0;
        while (!shuffled.get(firstQ).startsWith("q")) firstQ++;
        assertEquals(firstQ, pager.getCurrentItem());

        bookmark("alacrity", "deride", "zenith");
        sliderMenu(slider, R.id.studtplan);
        // The study plan menu item replaces the slider's static list with the database's plan and
        // shows its first word.
        assertEquals(names(DatabaseAccessor.getStudyPlanWordList()), names(ViewSlider.awordlistforCalling));
        assertEquals("alacrity", Driver.text(page(slider), R.id.wordName));
    }

    @Test
    public void aLetterThatNoShownWordHasLeavesTheSliderOnItsLastWord() throws Exception {
        MainActivity main = Driver.startMain();
        bookmark("alacrity", "deride", "zenith");
        Driver.click(main, R.id.studyPlanButton);
        ((ListView) main.findViewById(R.id.listViewIndexable)).performItemClick(null, 0, 0);
        ViewSlider slider = (ViewSlider) Driver.follow(main);
        sliderMenu(slider, R.id.jump);
        pickLetter("M");
        // The plan alacrity, deride, zenith holds no 'm' word, so the jump settles on the list's
        // last entry, zenith.
        assertEquals("zenith", Driver.text(page(slider), R.id.wordName));
    }

    @Test
    public void flashCardsFlipToTheAnswerGoOnAndFollowTheirMenu() throws Exception {
        FlashCardActivity flash = openFlashCards(Driver.startMain());
        ViewAnimator faces = flash.findViewById(R.id.viewFlipper);
        Word first = flash.awordlistforFlash.get(0);
        assertEquals(first.getWordName(), Driver.text(flash, R.id.word_name_flash));

        // Tapping the question face flips the ViewAnimator to child 1, which shows the answer.
        Driver.click(flash, R.id.relative_question);
        assertEquals(1, faces.getDisplayedChild());
        assertEquals(first.getWordName(), Driver.text(flash, R.id.wordName));
        assertEquals(first.getWordMeaning(), Driver.text(flash, R.id.synonymDescription));
        assertEquals(BanglaHandler.formatToDisplay(first.getWordMeaningNative()), Driver.text(flash, R.id.native_description));
        assertEquals(first.getWordExample(), Driver.text(flash, R.id.exampleDescription));
        String name = first.getWordName();
        // This checks for the name minus its last two letters, e.g. "castigate" gives "castiga",
        // which any styled span must contain.
        assertTrue(styled(flash.findViewById(R.id.exampleDescription)).contains(name.substring(0, name.length() - 2)));

        // Tapping the answer flips back to the question and moves on to the next word.
        Driver.click(flash, R.id.relative_answer);
        assertEquals(0, faces.getDisplayedChild());
        assertEquals(flash.awordlistforFlash.get(1).getWordName(), Driver.text(flash, R.id.word_name_flash));

        flashMenu(flash, R.id.randomly);
        assertEquals(flash.awordlistforFlash.get(2).getWordName(), Driver.text(flash, R.id.word_name_flash));

        flashMenu(flash, R.id.jump);
        pickLetter("X");
        // Jumping to a letter in the flash cards replaces the whole list with that letter's words
        // from the database.
        assertEquals(names(DatabaseAccessor.getCharacterBasedWord('x')), names(flash.awordlistforFlash));
        assertEquals("xenophobia", Driver.text(flash, R.id.word_name_flash));
        Driver.click(flash, R.id.relative_answer);
        assertEquals("xeric", Driver.text(flash, R.id.word_name_flash));
        flashMenu(flash, R.id.randomly);
        // After a jump, shuffling expects a 20-word list and shows its first entry.
        assertEquals(20, flash.awordlistforFlash.size());
        assertEquals(flash.awordlistforFlash.get(0).getWordName(), Driver.text(flash, R.id.word_name_flash));

        bookmark("alacrity", "deride", "zenith");
        flashMenu(flash, R.id.studtplan);
        assertEquals("alacrity", Driver.text(flash, R.id.word_name_flash));
        assertEquals(3, flash.awordlistforFlash.size());
    }

    @Test
    public void theStudyPlanNeedsThreeWordsOnTheSliderAndTheFlashCards() throws Exception {
        MainActivity main = Driver.startMain();
        bookmark("alacrity", "deride");
        ViewSlider slider = openSlider(main, "abate");
        sliderMenu(slider, R.id.studtplan);
        // Only two words are bookmarked, so the toast appears and the slider keeps the full list.
        assertEquals(FEW_IN_PLAN, ShadowToast.getTextOfLatestToast());
        assertEquals(main.awordlist.size(), ViewSlider.awordlistforCalling.size());

        FlashCardActivity flash = openFlashCards(main);
        String shown = Driver.text(flash, R.id.word_name_flash);
        // Clears the slider's toast, so the next assertion must see a new toast from the flash
        // card menu.
        ShadowToast.reset();
        flashMenu(flash, R.id.studtplan);
        assertEquals(FEW_IN_PLAN, ShadowToast.getTextOfLatestToast());
        // The refused menu action leaves the current card unchanged.
        assertEquals(shown, Driver.text(flash, R.id.word_name_flash));
    }

    @Test
    public void theDetailScreenShowsTheWordWhoseIdMainActivityHolds() throws Exception {
        openSlider(Driver.startMain(), "chicanery");
        Activity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertEquals("chicanery", Driver.text(detail, R.id.wordName));
        assertEquals("the use of tricks to deceive", Driver.text(detail, R.id.synonymDescription));
        assertEquals("প্রতারণা, ছলচাতুরী", Driver.text(detail, R.id.native_description));
        assertEquals("Honesty ", Driver.text(detail, R.id.antonymDescription));
        // The styled span here includes the full stop after the word.
        assertEquals("chicanery.", styled(detail.findViewById(R.id.exampleDescription)));
    }

    private static ViewSlider openSlider(MainActivity main, String name) throws Exception {
        ListView list = main.findViewById(R.id.listViewIndexable);
        int row = 0;
        while (!word(list, row).equals(name)) row++;
        list.performItemClick(null, row, row);
        return (ViewSlider) Driver.follow(main);
    }

    private static FlashCardActivity openFlashCards(MainActivity main) throws Exception {
        Driver.click(main, R.id.flashCardButton);
        return (FlashCardActivity) Driver.follow(main);
    }

    /** The slider's page of the word at its current position. */
    private static View page(ViewSlider slider) {
        ViewPager pager = slider.findViewById(R.id.pager);
        String name = ViewSlider.awordlistforCalling.get(pager.getCurrentItem()).getWordName();
        // The pager keeps neighbouring pages as children too, and child order does not follow item
        // position, so the page is matched by its word name.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (Driver.text(pager.getChildAt(i), R.id.wordName).equals(name)) return pager.getChildAt(i);
        }
        throw new AssertionError("no page for " + name);
    }

    private static void sliderMenu(ViewSlider slider, int item) {
        View page = page(slider);
        Driver.click(page, R.id.optionButton);
        // Reads the popup's private anchor field to make sure the menu was opened from this page's
        // button and not a neighbour's.
        assertSame(page.findViewById(R.id.optionButton), ReflectionHelpers.getField(ShadowPopupMenu.getLatestPopupMenu(), "mAnchor"));
        Driver.pick(item);
    }

    private static void flashMenu(FlashCardActivity flash, int item) {
        Driver.click(flash, R.id.optionButton);
        Driver.pick(item);
    }

    /** Taps a letter's button in the jump dialog that is showing. */
    private static void pickLetter(String letter) {
        // Idling first lets the dialog show; idling after lets the button's click handling finish.
        ShadowLooper.idleMainLooper();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), letter).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search for a Button whose text equals the letter; returns null if none, so the
     * caller's performClick would throw.
     */
    private static View find(View view, String letter) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(letter)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), letter);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void assertBookmarked(String name, boolean marked, View studyButton) {
        // A bookmark is checked three ways: the database flag (1 or 0), the toast, and the button
        // icon, which offers the opposite action.
        assertEquals(marked ? 1 : 0, DatabaseAccessor.getSingleWordData(id(name)).getWordBokMark());
        assertEquals(marked ? "Word bookmarked" : "Word deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(marked ? R.drawable.bookmark_remove : R.drawable.bookmark_add,
                shadowOf(((ImageView) studyButton).getDrawable()).getCreatedFromResId());
    }

    private static void bookmark(String... names) {
        // The database update takes the id as a string.
        for (String name : names) DatabaseAccessor.updateBookMark(String.valueOf(id(name)), 1);
    }

    private static int id(String name) {
        // Linear scan of every word; an unknown name fails the test with the name as the message.
        for (Word word : DatabaseAccessor.getAllWord()) if (word.getWordName().equals(name)) return word.getWordId();
        throw new AssertionError(name);
    }

    private static String spoken() {
        // Reads the text the most recently created TextToSpeech instance last spoke.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /** The text under the example's bold or colour spans, joined by "|". */
    private static String styled(TextView view) {
        Spanned text = (Spanned) view.getText();
        ArrayList<String> parts = new ArrayList<>();
        // Bold and colour spans are both CharacterStyle subclasses, so one query collects them in
        // getSpans order; with no spans the result is the empty string.
        for (CharacterStyle span : text.getSpans(0, text.length(), CharacterStyle.class)) {
            parts.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        return String.join("|", parts);
    }

    private static String word(ListView list, int row) {
        return ((Word) list.getAdapter().getItem(row)).getWordName();
    }

    private static ArrayList<String> names(ArrayList<Word> words) {
        ArrayList<String> names = new ArrayList<>();
        for (Word word : words) names.add(word.getWordName());
        return names;
    }

    private static ArrayList<String> sorted(ArrayList<String> names) {
        // Sorts a copy so the caller's shuffled list is not changed; a null comparator means
        // natural String order.
        ArrayList<String> copy = new ArrayList<>(names);
        copy.sort(null);
        return copy;
    }
}
