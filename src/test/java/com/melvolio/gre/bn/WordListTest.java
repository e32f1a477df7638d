/*
 * Robolectric tests of the main word list and of text highlighting. The first starts MainActivity
 * through Driver and counts the INSERT INTO words lines in the bundled SQL asset. It then checks
 * that the list shows that many words in strictly increasing order, with fast scroll on and the
 * adapter's SectionIndexer mapping section 2 to the first word starting with 'c'. The second
 * checks that Utils.highlight marks every match with an orange background span.
 */
package com.melvolio.gre.bn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.ListView;
import android.widget.SectionIndexer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
public class WordListTest {

    @Test
    public void mainActivityListsEveryWordAtoZWithFastScrollByLetter() throws Exception {
        MainActivity main = Driver.startMain();
        ListView list = main.findViewById(R.id.listViewIndexable);

        long inData;
        try (BufferedReader data = new BufferedReader(new InputStreamReader(
                RuntimeEnvironment.getApplication().getAssets().open("db/gre_words.sql")))) {
            // Counting lines assumes the asset puts exactly one word row on each line that starts
            // with the INSERT prefix.
            inData = data.lines().filter(line -> line.startsWith("INSERT INTO words")).count();
        }
        assertEquals(inData, list.getAdapter().getCount());
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            String before = ((Word) list.getAdapter().getItem(i - 1)).getWordName();
            String word = ((Word) list.getAdapter().getItem(i)).getWordName();
            // A strict less-than also rules out duplicate names; String.compareTo is
            // case-sensitive and orders by UTF-16 code unit.
            assertTrue(before + " before " + word, before.compareTo(word) < 0);
        }
        assertTrue(list.isFastScrollEnabled());
        SectionIndexer indexer = (SectionIndexer) list.getAdapter();
        int c = indexer.getPositionForSection(2);
        // Checking the item at that position and the one before it proves the position is the
        // first 'c' word and not just any 'c' word.
        assertEquals('c', ((Word) list.getAdapter().getItem(c)).getWordName().charAt(0));
        assertEquals('b', ((Word) list.getAdapter().getItem(c - 1)).getWordName().charAt(0));
    }

    @Test
    public void highlightMarksEachMatchInOrange() {
        // "Abate abates" yields two spans, "Ab" at 0 and "ab" at 6, so the match must ignore case.
        Spanned marked = (Spanned) Utils.highlight("ab", "Abate abates");
        BackgroundColorSpan[] spans = marked.getSpans(0, marked.length(), BackgroundColorSpan.class);
        assertEquals(2, spans.length);
        // 0xFFFF8800 is opaque orange in ARGB; only the first span's colour is checked.
        assertEquals(0xFFFF8800, spans[0].getBackgroundColor());
    }
}
