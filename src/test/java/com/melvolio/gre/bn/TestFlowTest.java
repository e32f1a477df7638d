/*
 * Robolectric tests of the test-making flow in MakeTestActivity: the saved question count, seconds
 * and word source on its home fragment, the checks on saving settings, the multiple-choice run
 * with skips, scoring and countdown, and the score list. Each test starts MainActivity through
 * Driver, opens the test home, and drives it by clicks and back presses, reading the fragment in
 * fragment_place to know which screen is shown. Settings pass through the default shared
 * preferences and static flags such as Constant.questionSource, which Driver resets for each test.
 * Answers are chosen by looking up the asked word's meaning in the database.
 */
package com.melvolio.gre.bn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.db.DatabaseAccessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TestFlowTest {

    /**
     * BOXES and OPTIONS line up by index: box i picks the meaning shown in option i.
     */
    private static final int[] BOXES = {R.id.firstcheckboxnew, R.id.secondcheckboxnew, R.id.thirdcheckboxnew, R.id.fourthcheckboxnew};
    private static final int[] OPTIONS = {R.id.firstOption, R.id.secondOption, R.id.thirdOption, R.id.fourthOption};

    @Test
    public void theTestHomeShowsTheSavedCountSecondsAndSource() throws Exception {
        MainActivity main = Driver.startMain();
        MakeTestActivity home = openTestHome(main);
        assertTrue(shown(home) instanceof MakeTestAlertFragment);
        // With nothing saved, the home shows 10 questions, 300 seconds and all words.
        assertEquals("10", Driver.text(home, R.id.question_number_value));
        assertEquals("300", Driver.text(home, R.id.second_number_value));
        assertEquals("All words", Driver.text(home, R.id.mcq_source_value));

        // Preferences saved before the home opens are what it shows, so it reads them when it
        // opens.
        saveSettings(5, 120);
        home = openTestHome(main);
        assertEquals("5", Driver.text(home, R.id.question_number_value));
        assertEquals("120", Driver.text(home, R.id.second_number_value));
    }

    @Test
    public void settingsAreSavedAndTheTestHomeShowsAndStoresThem() throws Exception {
        // Eight bookmarked words meet two questions at four words each, so this save goes through.
        MakeTestActivity home = saveTwoQuestionsFromTheStudyPlan(8);
        assertEquals("Your setting is saved ", ShadowToast.getTextOfLatestToast());

        back(home);
        assertTrue(shown(home) instanceof MakeTestAlertFragment);
        assertEquals("2", Driver.text(home, R.id.question_number_value));
        assertEquals("60", Driver.text(home, R.id.second_number_value));
        assertEquals("Study plan", Driver.text(home, R.id.mcq_source_value));
        SharedPreferences saved = PreferenceManager.getDefaultSharedPreferences(home);
        // The home's values come from the same preference keys that saveSettings writes.
        assertEquals(2, saved.getInt("numberquestionkey", 0));
        assertEquals(60, saved.getInt("numbersecondkey", 0));

        Driver.click(home, R.id.start_button);
        // Starting from the study plan draws only bookmarked words.
        for (Word word : ((McqFragment) shown(home)).aWordList) assertEquals(1, word.getWordBokMark());
    }

    @Test
    public void aStudyPlanNeedsFourWordsAQuestion() throws Exception {
        MakeTestActivity home = saveTwoQuestionsFromTheStudyPlan(7);
        // Seven words are one short of the eight that two questions need, so nothing is saved.
        assertEquals("you must have 8 words in study plan", ShadowToast.getTextOfLatestToast());
        ((EditText) home.findViewById(R.id.numberQuestion)).setText("");
        // An empty question field gets its own toast.
        Driver.click(home, R.id.saveButton);
        assertEquals("Enter the number of questions and seconds", ShadowToast.getTextOfLatestToast());

        back(home);
        // The home still shows the defaults, so neither refused save was kept.
        assertEquals("10", Driver.text(home, R.id.question_number_value));
        assertEquals("All words", Driver.text(home, R.id.mcq_source_value));
    }

    @Test
    public void pickedLettersAreTheSourceOnlyWhenTheyHoldMoreWordsThanTheTestNeeds() throws Exception {
        MainActivity main = Driver.startMain();
        MakeTestActivity home = openTestHome(main);
        Driver.click(home, R.id.mcqSetting);
        Driver.click(home, R.id.radio_jump);
        // The letters dialog opens from the radio button; the grid needs a looper pass to lay out
        // its items before they can be clicked.
        Dialog letters = ShadowDialog.getLatestDialog();
        GridView grid = letters.findViewById(R.id.gridView1);
        ShadowLooper.idleMainLooper();
        // Items 0 and 2 are taken to be a and c, which the count check below confirms against the
        // database.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        letters.findViewById(R.id.ok_button).performClick();
        int inAandC = SettingFragment.selectiveWordlist.size();
        assertEquals(DatabaseAccessor.getCharacterBasedWord('a').size() + DatabaseAccessor.getCharacterBasedWord('c').size(), inAandC);

        // inAandC / 4 + 1 questions always need more words than were picked: with 30 words that is
        // 8 questions and 32 words, so the save is refused, the source stays 0 and the toast names
        // 32.
        fill(home, inAandC / 4 + 1, 60);
        Driver.click(home, R.id.saveButton);
        assertEquals(0, Constant.questionSource);
        assertFalse(Constant.saveButtonClicked);
        assertEquals("you must select more than " + (inAandC / 4 + 1) * 4 + " words", ShadowToast.getTextOfLatestToast());

        // Two questions need 8 words, which the two letters are expected to exceed, so the source
        // becomes 2.
        fill(home, 2, 60);
        Driver.click(home, R.id.saveButton);
        assertEquals(2, Constant.questionSource);
        back(home);
        Driver.click(home, R.id.start_button);
        // Every drawn word must start with a or c.
        for (Word word : ((McqFragment) shown(home)).aWordList) assertTrue("ac".indexOf(word.getWordName().charAt(0)) >= 0);
    }

    @Test
    public void aMultipleChoiceTestAsksEachQuestionOnceAnsweredAndScoresIt() throws Exception {
        MakeTestActivity home = startTest(4, 60);
        // The counters start at none answered of 4 and the full 60 of 60 seconds.
        assertEquals("0/4", Driver.text(home, R.id.numberCounting));
        assertEquals("60/60", Driver.text(home, R.id.timeCounting));
        String skipped = Driver.text(home, R.id.questionName);
        // Next without a pick skips to a different question; skipped questions come back after the
        // others.
        Driver.click(home, R.id.nextArrow);
        String skippedToo = Driver.text(home, R.id.questionName);
        assertNotEquals(skipped, skippedToo);
        Driver.click(home, R.id.nextArrow);
        answer(home, true);
        Driver.click(home, R.id.nextArrow);
        assertEquals("1/4", Driver.text(home, R.id.numberCounting));
        answer(home, false);
        Driver.click(home, R.id.nextArrow);
        // After all four have been seen, the first skipped one returns, then, when it is skipped
        // again, the second.
        assertEquals(skipped, Driver.text(home, R.id.questionName));
        Driver.click(home, R.id.nextArrow);
        assertEquals(skippedToo, Driver.text(home, R.id.questionName));
        answer(home, true);
        Driver.click(home, R.id.nextArrow);
        assertEquals(skipped, Driver.text(home, R.id.questionName));
        answer(home, true);
        // Five seconds of simulated time pass before the last step, which the dialog reports as
        // the time taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Driver.click(home, R.id.nextArrow);

        Dialog score = ShadowDialog.getLatestDialog();
        // Three right picks and one wrong give 2/4, so a wrong pick costs a point; 4/4 counts the
        // questions answered.
        assertEquals("2/4", Driver.text(score, R.id.scoreValue));
        assertEquals("4/4", Driver.text(score, R.id.totalQuestionValue));
        assertEquals("5", Driver.text(score, R.id.totalTimeValue));
    }

    @Test
    public void aQuestionTakesOnePickAndTheScoreNeverFallsBelowZero() throws Exception {
        MakeTestActivity home = startTest(4, 60);
        for (int question = 0; question < 4; question++) {
            answer(home, false);
            // After one pick all four boxes stop taking clicks, so a question takes only one
            // answer.
            for (int box : BOXES) assertFalse(home.findViewById(box).isClickable());
            Driver.click(home, R.id.nextArrow);
        }
        // Four wrong picks leave the score at 0, not below it.
        assertEquals("0/4", Driver.text(ShadowDialog.getLatestDialog(), R.id.scoreValue));
    }

    @Test
    public void theEndOfTheCountdownEndsTheTestWithItsScore() throws Exception {
        MakeTestActivity home = startTest(4, 60);
        answer(home, true);
        Driver.click(home, R.id.nextArrow);
        // 61 seconds pass the 60-second limit, so the test ends by itself with one right answer
        // and one question counted as answered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Dialog score = ShadowDialog.getLatestDialog();
        assertTrue(score.isShowing());
        assertEquals("1/4", Driver.text(score, R.id.scoreValue));
        assertEquals("1/4", Driver.text(score, R.id.totalQuestionValue));
    }

    @Test
    public void aSavedScoreIsListedAndNoThanksSavesNothing() throws Exception {
        MakeTestActivity home = startTest(4, 60);
        // Back during a running test keeps the question screen.
        back(home);
        assertTrue(shown(home) instanceof McqFragment);
        Driver.click(home, R.id.completeButton);
        Driver.click(ShadowDialog.getLatestDialog(), R.id.save_score);
        assertTrue(shown(home) instanceof ResultFragment);
        ListView scores = home.findViewById(R.id.score_list);
        assertEquals(1, scores.getAdapter().getCount());
        View row = scores.getAdapter().getView(0, null, scores);
        assertEquals("0/4", Driver.text(row, R.id.score_value));
        // The row date uses the same Locale.US dd/MM/yyyy form the accessor writes, so it equals
        // today's date formatted here.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()), Driver.text(row, R.id.score_date));

        back(home);
        Driver.click(home, R.id.start_button);
        Driver.click(home, R.id.completeButton);
        // No thanks also leads to the score list, which still holds only the first score.
        Driver.click(ShadowDialog.getLatestDialog(), R.id.nothanks_score);
        assertEquals(1, ((ListView) home.findViewById(R.id.score_list)).getAdapter().getCount());
        back(home);
        // Opening the list from the home button shows the same single saved score.
        Driver.click(home, R.id.scoreList);
        assertTrue(shown(home) instanceof ResultFragment);
        assertEquals(1, ((ListView) home.findViewById(R.id.score_list)).getAdapter().getCount());
    }

    @Test
    public void withNoScoreTheScoreListSaysNoRecord() throws Exception {
        MakeTestActivity home = openTestHome(Driver.startMain());
        Driver.click(home, R.id.scoreList);
        assertEquals(View.VISIBLE, home.findViewById(R.id.no_record).getVisibility());
        // With no scores the no-record view shows and the list gets no adapter.
        assertEquals(null, ((ListView) home.findViewById(R.id.score_list)).getAdapter());
    }

    @Test
    public void aFinishedTestGoesToTheScoresFirstThenEachStepFallsBackToTheTestHome() throws Exception {
        MakeTestActivity home = openTestHome(Driver.startMain());
        FragmentManager fragments = home.getSupportFragmentManager();
        // With these flags set as after a finished test reached through the settings, each
        // callTargetFragment call moves one step: scores, then settings, then the test home.
        McqFragment.fromMcq = true;
        MakeTestAlertFragment.fromAlert = MakeTestAlertFragment.fromSettingButton = true;
        MakeTestActivity.callTargetFragment(fragments);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(home) instanceof ResultFragment);
        MakeTestActivity.callTargetFragment(fragments);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(home) instanceof SettingFragment);
        MakeTestActivity.callTargetFragment(fragments);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(home) instanceof MakeTestAlertFragment);
    }

    /** Opens the settings with that many words in the study plan, asks for two questions from it, saves. */
    private static MakeTestActivity saveTwoQuestionsFromTheStudyPlan(int planWords) throws Exception {
        MainActivity main = Driver.startMain();
        // Bookmarks random words straight in the database; updateBookMark takes the id as a
        // string.
        for (Word word : DatabaseAccessor.getRandomWordList(planWords)) DatabaseAccessor.updateBookMark(String.valueOf(word.getWordId()), 1);
        MakeTestActivity home = openTestHome(main);
        Driver.click(home, R.id.mcqSetting);
        assertTrue(shown(home) instanceof SettingFragment);
        fill(home, 2, 60);
        Driver.click(home, R.id.radioStudyPlan);
        Driver.click(home, R.id.saveButton);
        return home;
    }

    private static MakeTestActivity startTest(int questions, int seconds) throws Exception {
        MainActivity main = Driver.startMain();
        // Settings are saved before the home opens because it reads them when it is created.
        saveSettings(questions, seconds);
        MakeTestActivity home = openTestHome(main);
        Driver.click(home, R.id.start_button);
        return home;
    }

    private static MakeTestActivity openTestHome(MainActivity main) throws Exception {
        Driver.click(main, R.id.makeTestButton);
        // The home is the activity that MainActivity started, built by Driver from that intent.
        return (MakeTestActivity) Driver.follow(main);
    }

    private static void saveSettings(int questions, int seconds) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("numberquestionkey", questions).putInt("numbersecondkey", seconds).commit();
    }

    /**
     * Only types the values; nothing is saved until saveButton is clicked.
     */
    private static void fill(MakeTestActivity home, int questions, int seconds) {
        ((EditText) home.findViewById(R.id.numberQuestion)).setText(String.valueOf(questions));
        ((EditText) home.findViewById(R.id.numberSecond)).setText(String.valueOf(seconds));
    }

    /** Picks the shown question's right meaning, or a wrong one. */
    private static void answer(MakeTestActivity home, boolean right) {
        // The meaning comes from scanning all words for the asked name; if none matches, meaning
        // stays null and a right answer clicks nothing.
        String asked = Driver.text(home, R.id.questionName);
        String meaning = null;
        for (Word word : DatabaseAccessor.getAllWord()) if (word.getWordName().equals(asked)) meaning = word.getWordMeaning();
        for (int i = 0; i < 4; i++) {
            // The first option whose match with the meaning equals right is picked: the correct
            // one, or the first wrong one.
            if (Driver.text(home, OPTIONS[i]).equals(meaning) == right) {
                Driver.click(home, BOXES[i]);
                return;
            }
        }
    }

    private static Fragment shown(MakeTestActivity home) {
        // The fragment now in fragment_place is the screen on show.
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_place);
    }

    private static void back(MakeTestActivity home) {
        // Idling lets any fragment change caused by the back press finish before the next check.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
    }
}
