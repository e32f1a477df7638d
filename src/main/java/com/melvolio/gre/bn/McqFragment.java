/*
 * Runs a timed multiple-choice vocabulary test inside a fragment. Words are loaded from the
 * database or from a selection held by SettingFragment, grouped in fours into questions, and shown
 * one at a time. A question stays in a keyed map until it is answered and next is pressed, so
 * skipped questions come round again in key order. The four checkbox handlers record one pick per
 * question and count correct picks, while next, complete and the countdown's end all lead to the
 * same score formula and result dialog. The countdown is rebuilt in onResume from the time left
 * and cancelled in onPause and when the dialog opens.
 */
package com.melvolio.gre.bn;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.db.DataBaseHelper;
import com.db.DatabaseAccessor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class McqFragment extends Fragment {

    View rootView;
    RelativeLayout optionsRelativeLayout;
    RelativeLayout McqLayout;
    TextView timeCountingTextView, numberCountingTextView;
    TextView questionNameTextView, firstOptionTextView, secondOptionTextView, thirdOptionTextView, fourthOptionTextView;
    ImageView nextImageView, completImageView;
    ImageView firstCheckboxImageview, secondCheckboxImageview, thirdCheckboxImageview, fourthCheckboxImageview;
    /**
     * Position in keyList where the next search for an unanswered question begins; setQuestion
     * sets it to one past the key it shows.
     */
    int countIndex;
    /**
     * Meaning of the word asked in the shown question; a pick is correct only when its option text
     * equals this string.
     */
    String answer;
    ArrayList<Question> arrayListQuestion;
    int countCorrectAnswer, countAnseredQuestion, countWrongAnser;
    /**
     * Next key to give a question in prepareQuestion; keys start at 1 and rise by one per
     * question.
     */
    int k = 1;
    int numberOfQuestion, countQuestion;
    ArrayList<Word> studyPlanList, aWordList, questionWordlist;
    String numberofQuestionKey = "numberquestionkey";
    String numberofSecondKey = "numbersecondkey";
    String questionSourceKey = "questionsourcekey";
    int numberofQuestion, numberofSecond;
    private MalibuCountDownTimer countDownTimer;
    /**
     * Full test length in milliseconds, read from Constant.numberOfSecond when the fragment object
     * is built; e.g. 300 seconds gives 300000.
     */
    final long startTime = Constant.numberOfSecond * 1000;
    final long interval = 1 * 1000;
    /**
     * Milliseconds left, updated on each tick; onResume restarts the countdown from it, and the
     * dialog reports elapsed time as startTime minus this value.
     */
    long timeUntilFinished = Constant.numberOfSecond * 1000;
    int questionSource;
    public static int score;
    /**
     * Questions not yet answered, keyed by their number; the test ends when next finds it empty.
     */
    HashMap<Integer, Question> questionHashMap;
    /**
     * Key of the question now on screen, removed from the map once it is answered and next is
     * pressed.
     */
    int removeKey;
    public static boolean backButtonPressedFromMcq, fromMcq;
    public static String countAnserQuestionString;
    /**
     * Set by any checkbox pick and cleared by next; it decides whether next or complete counts the
     * shown question as answered.
     */
    public boolean isAnswerd = false;
    /**
     * Question keys in creation order; entries are never removed, so setQuestion walks them in a
     * fixed order while the map loses answered ones.
     */
    ArrayList<Integer> keyList;
    int numclick, numentered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        backButtonPressedFromMcq = true;

        rootView = inflater.inflate(R.layout.mcqnew, container, false);
        McqLayout = (RelativeLayout) rootView.findViewById(R.id.mcqlayot2);

        numberCountingTextView = (TextView) rootView.findViewById(R.id.numberCounting);
        timeCountingTextView = (TextView) rootView.findViewById(R.id.timeCounting);
        questionNameTextView = (TextView) rootView.findViewById(R.id.questionName);
        firstOptionTextView = (TextView) rootView.findViewById(R.id.firstOption);
        secondOptionTextView = (TextView) rootView.findViewById(R.id.secondOption);
        thirdOptionTextView = (TextView) rootView.findViewById(R.id.thirdOption);
        fourthOptionTextView = (TextView) rootView.findViewById(R.id.fourthOption);

        firstCheckboxImageview = (ImageView) rootView.findViewById(R.id.firstcheckboxnew);
        secondCheckboxImageview = (ImageView) rootView.findViewById(R.id.secondcheckboxnew);
        thirdCheckboxImageview = (ImageView) rootView.findViewById(R.id.thirdcheckboxnew);
        fourthCheckboxImageview = (ImageView) rootView.findViewById(R.id.fourthcheckboxnew);
        nextImageView = (ImageView) rootView.findViewById(R.id.nextArrow);
        completImageView = (ImageView) rootView.findViewById(R.id.completeButton);
        optionsRelativeLayout = (RelativeLayout) rootView.findViewById(R.id.optionListLatuout);

        firstOptionTextView.setMovementMethod(new ScrollingMovementMethod());
        secondOptionTextView.setMovementMethod(new ScrollingMovementMethod());
        thirdOptionTextView.setMovementMethod(new ScrollingMovementMethod());
        fourthOptionTextView.setMovementMethod(new ScrollingMovementMethod());

        // The next and complete buttons are sized from the screen: for a 1080 by 1920 display,
        // width is 1080 * 0.3125 = 337.5, cut to 337, and height is 1920 * 0.0843 = 161.856, cut
        // to 161. params and params1 are both fetched from the same view.
        ViewGroup.LayoutParams params = nextImageView.getLayoutParams();
        params.width = (int) (MainActivity.deviceWidth * (0.3125));
        ViewGroup.LayoutParams params1 = nextImageView.getLayoutParams();
        params1.height = (int) (MainActivity.deviceHeight * (0.0843));

        ViewGroup.LayoutParams params2 = completImageView.getLayoutParams();
        params2.width = (int) (MainActivity.deviceWidth * (0.3125));
        ViewGroup.LayoutParams params3 = completImageView.getLayoutParams();
        params3.height = (int) (MainActivity.deviceHeight * (0.0843));

        // Counters and lookup state are reset here so each new view starts a fresh test.
        countCorrectAnswer = 0;
        countAnseredQuestion = 0;
        countWrongAnser = 0;
        numberOfQuestion = 20;
        countQuestion = 1;
        countIndex = 0;
        removeKey = 0;
        fromMcq = true;

        numclick = 0;
        numentered = 0;
        keyList = new ArrayList<>();
        k = 1;
        questionHashMap = new HashMap<>();
        score = 0;
        isAnswerd = false;

        aWordList = new ArrayList<>();
        questionWordlist = new ArrayList<>();
        arrayListQuestion = new ArrayList<>();
        studyPlanList = new ArrayList<>();
        studyPlanList.clear();
        try {
            DataBaseHelper.manageDatabase(requireActivity());
            DatabaseAccessor.initDB(requireActivity());
        } catch (Exception e) {
        }

        // Test settings are copied from Constant: the question count, the time limit and where
        // words come from.
        numberofQuestion = Constant.numberOfQuestion;
        numberofSecond = Constant.numberOfSecond;
        questionSource = Constant.questionSource;

        Constant.fragmentId = 2;

        if (aWordList != null) {
            aWordList.clear();
        }

        // Each question needs four words, so source 0 and the study plan ask for four times the
        // question count; source 2 takes a shallow copy of the selective list, so
        // SettingFragment's list object is not changed by this fragment.
        if (questionSource == 0) {
            aWordList = DatabaseAccessor.getRandomWordList(numberofQuestion * 4);
        } else if (questionSource == 2) {
            aWordList = (ArrayList<Word>) SettingFragment.selectiveWordlistSufficient.clone();
        } else {
            aWordList = DatabaseAccessor.getRandomWordListFromStudyPlan(numberofQuestion * 4);
        }
        // prepareQuestion must run before setQuestion, since setQuestion reads the keyList and map
        // that it fills.
        prepareQuestion();
        System.out.println("questionlist size " + arrayListQuestion.size());
        setQuestion();

        // Shows answered over total, starting at 0/N.
        numberCountingTextView.setText(String.valueOf(countAnseredQuestion) + "/" + String.valueOf(numberofQuestion));

        firstCheckboxImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All four checkboxes are locked after one pick, so only one pick counts per
                // question until setQuestion unlocks them.
                firstCheckboxImageview.setClickable(false);
                secondCheckboxImageview.setClickable(false);
                thirdCheckboxImageview.setClickable(false);
                fourthCheckboxImageview.setClickable(false);

                firstCheckboxImageview.setImageResource(R.drawable.selected_checkbox);
                isAnswerd = true;
                String selectedOption = firstOptionTextView.getText().toString();
                System.out.println("first item  " + selectedOption);
                // A pick is scored at once: countCorrectAnswer rises here, while the answered
                // count waits for next or complete.
                if (answer.equals(selectedOption)) {
                    System.out.println("first item true ");
                    countCorrectAnswer++;
                    System.out.println("correct answer " + countCorrectAnswer);
                }

            }
        });

        secondCheckboxImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                firstCheckboxImageview.setClickable(false);
                secondCheckboxImageview.setClickable(false);
                thirdCheckboxImageview.setClickable(false);
                fourthCheckboxImageview.setClickable(false);

                isAnswerd = true;
                secondCheckboxImageview.setImageResource(R.drawable.selected_checkbox);
                String selectedOption = secondOptionTextView.getText().toString();
                System.out.println("second item  " + selectedOption);
                if (answer.equals(selectedOption)) {

                    System.out.println("second item true ");

                    countCorrectAnswer++;
                    System.out.println("correct answer " + countCorrectAnswer);
                }
            }
        });

        thirdCheckboxImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                firstCheckboxImageview.setClickable(false);
                secondCheckboxImageview.setClickable(false);
                thirdCheckboxImageview.setClickable(false);
                fourthCheckboxImageview.setClickable(false);

                isAnswerd = true;
                thirdCheckboxImageview.setImageResource(R.drawable.selected_checkbox);
                String selectedOption = thirdOptionTextView.getText().toString();
                System.out.println("third item  " + selectedOption);
                if (answer.equals(selectedOption)) {
                    System.out.println("third item true ");
                    countCorrectAnswer++;
                    System.out.println("correct answer " + countCorrectAnswer);
                }

            }
        });

        fourthCheckboxImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                firstCheckboxImageview.setClickable(false);
                secondCheckboxImageview.setClickable(false);
                thirdCheckboxImageview.setClickable(false);
                fourthCheckboxImageview.setClickable(false);

                isAnswerd = true;
                fourthCheckboxImageview.setImageResource(R.drawable.selected_checkbox);
                String selectedOption = fourthOptionTextView.getText().toString();
                System.out.println("fourth item  " + selectedOption);
                if (answer.equals(selectedOption)) {
                    System.out.println("fourth item true ");
                    countCorrectAnswer++;
                    System.out.println("correct answer " + countCorrectAnswer);
                }

            }
        });

        nextImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                numclick++;
                System.out.println("number clicked " + numclick);
                // Only an answered question leaves the map; an unanswered one stays and is shown
                // again on a later pass.
                if (isAnswerd) {
                    countAnseredQuestion++;

                    questionHashMap.remove(removeKey);

                    isAnswerd = false;
                }

                // While unanswered questions remain, the counter updates and the next one is
                // shown; once the map is empty the test is scored.
                if (questionHashMap.size() != 0) {
                    numberCountingTextView.setText(String.valueOf(countAnseredQuestion) + "/" + String.valueOf(numberofQuestion));
                    setQuestion();

                } else {
                    countAnserQuestionString = String.valueOf(countAnseredQuestion) + "/" + String.valueOf(numberofQuestion);
                    // Score is correct minus a quarter per wrong pick, cut toward zero and floored
                    // at 0: 10 answered with 8 correct gives 8 - 0.25 * 2 = 7.5, so 7; 4 answered
                    // with 0 correct gives -1, so 0.
                    countWrongAnser =countAnseredQuestion - countCorrectAnswer;
                    double score1 = countCorrectAnswer - 0.25 * countWrongAnser;
                    score = (int) score1;

                    if (score < 0) {
                        score = 0;
                    }
                    fromMcq = true;

                    // On this path an ad is shown before the result dialog; complete instead shows
                    // the dialog first, then a toast, sound and advertisement if an ad is loaded.
                    AdUtils.showAd(requireActivity());

                    MainActivity.countTimeforAd = 0;
                    showScoreDialog();
                }

            }

        });

        completImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A pick not yet followed by next counts as answered, as it already counts in
                // countCorrectAnswer.
                if (isAnswerd)
                    countAnseredQuestion++;
                // Same scoring as next, applied to whatever has been answered so far; questions
                // never picked count neither right nor wrong.
                countAnserQuestionString = String.valueOf(countAnseredQuestion) + "/" + String.valueOf(numberofQuestion);
                countWrongAnser =countAnseredQuestion - countCorrectAnswer;
                double score1 = countCorrectAnswer - 0.25 * countWrongAnser;
                score = (int) score1;
                if (score < 0) {
                    score = 0;
                }
                fromMcq = true;

                MainActivity.countTimeforAd = 0;
                // The dialog appears first; Utils.isAdLoaded then decides whether the toast, sound
                // and advertisement follow.
                showScoreDialog();
                if (Utils.isAdLoaded()) {
                        // Toast and sound failures are printed and passed over, so the
                        // advertisement is still shown.
                        try {
                            Utils.showToast(requireActivity(), "Ad may be displayed in few seconds", true);
                            Utils.playSound(requireActivity());
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Utils.showAdvertisement(requireActivity());
                    }

            }
        });

        return rootView;

    }

    /**
     * Resets all checkboxes to unselected and clickable, then shows the first unanswered question
     * found by walking keyList from countIndex, wrapping past the end. With keys 1, 2, 3, key 2
     * answered and countIndex 3, the walk resets countIndex to 0 and shows key 1, leaving
     * countIndex at 1. The map must hold at least one key from keyList when this runs, or the walk
     * keeps wrapping.
     */
    public void setQuestion() {

        firstCheckboxImageview.setImageResource(R.drawable.non_selected_checkbox);
        secondCheckboxImageview.setImageResource(R.drawable.non_selected_checkbox);
        thirdCheckboxImageview.setImageResource(R.drawable.non_selected_checkbox);
        fourthCheckboxImageview.setImageResource(R.drawable.non_selected_checkbox);

        firstCheckboxImageview.setClickable(true);
        secondCheckboxImageview.setClickable(true);
        thirdCheckboxImageview.setClickable(true);
        fourthCheckboxImageview.setClickable(true);

        // countIndex passes the end after the last key is shown, so it wraps to the start.
        if (countIndex >= keyList.size()) {

            countIndex = 0;

        }
        System.out.println(" numbered count index " + countIndex);
        for (int i = countIndex; i < keyList.size(); i++) {
            numentered++;
            System.out.println("number entered " + numentered);
            if (!questionHashMap.containsKey(keyList.get(i))) {
                 // When the last key was skipped, the walk starts over from the first key, where
                 // an unanswered question is left while the map is not empty.
                 if(i==keyList.size()-1)
                    i=-1;
                continue;
            }
            // Remember which key is shown so next can remove it from the map once answered.
            removeKey = keyList.get(i);
            System.out.println("number remove key " + removeKey);
            Question question = questionHashMap.get(removeKey);
            answer = question.getAnswerName();
            System.out.println("answer " + answer);
            questionNameTextView.setText(question.getQeustionName());
            firstOptionTextView.setText(question.getFirstOption());
            secondOptionTextView.setText(question.getSecondOption());
            thirdOptionTextView.setText(question.getThirdOption());
            fourthOptionTextView.setText(question.getFourthOption());

            // The next walk starts after this key, so unanswered questions rotate instead of the
            // same one repeating.
            countIndex = i + 1;
            break;

        }
    }

    /**
     * Takes the loaded words four at a time in list order; each full group becomes one question
     * whose options are the four meanings in that order. Words left after the last full group,
     * e.g. 2 of 42, make no question. Each question goes into arrayListQuestion, the map and
     * keyList under the same key k.
     */
    public void prepareQuestion() {

        for (int i = 0; i < aWordList.size(); i++) {

            questionWordlist.add(aWordList.get(i));
            if (questionWordlist.size() == 4) {

                Question question = new Question();
                question.setFirstOption(questionWordlist.get(0).getWordMeaning());
                question.setSecondOption(questionWordlist.get(1).getWordMeaning());
                question.setThirdOption(questionWordlist.get(2).getWordMeaning());
                question.setFourthOption(questionWordlist.get(3).getWordMeaning());

                // pick a random one of the four words as the asked word
                Collections.shuffle(questionWordlist);
                // Only the asked word is random; the option order stays that of the loaded list,
                // so the answer can sit in any of the four places.
                question.setQeustionName(questionWordlist.get(0).getWordName());
                question.setAnswerName(questionWordlist.get(0).getWordMeaning());
                question.setArrayListWord(questionWordlist);
                System.out.println("qlist in prep " + questionWordlist.size());
                arrayListQuestion.add(question);
                questionHashMap.put(k, question);
                keyList.add(k);

                // Cleared to start collecting the next group of four.
                questionWordlist.clear();
                System.out.println("size of question " + k);

                ++k;
            }

        }

    }

    /**
     * Stops the countdown, then shows a result dialog with score over total questions, answered
     * over total, and seconds used. Both buttons dismiss it and move on through
     * MakeTestActivity.callTargetFragment; save first stores the score with the user name.
     */
    public void showScoreDialog() {

        countDownTimer.cancel();
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.result);
        // Not cancelable, so the dialog is left only through its two buttons.
        dialog.setCancelable(false);
        dialog.show();

        Button saveScore = (Button) dialog.findViewById(R.id.save_score);
        Button notThanks = (Button) dialog.findViewById(R.id.nothanks_score);
        TextView scoreValue = (TextView) dialog.findViewById(R.id.scoreValue);
        TextView questionValue = (TextView) dialog.findViewById(R.id.totalQuestionValue);
        TextView totalTime = (TextView) dialog.findViewById(R.id.totalTimeValue);
        scoreValue.setText(String.valueOf(score) + "/" + String.valueOf(Constant.numberOfQuestion));
        questionValue.setText(countAnserQuestionString);
        // Elapsed seconds: with startTime 300000 and 120000 left, (300000 - 120000) / 1000 = 180.
        totalTime.setText((String.valueOf((int) ((startTime - timeUntilFinished) / 1000))));

        saveScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                User user = new User();
                // getUsername may return null, and that value is what gets stored as the user
                // name.
                user.setUserName(getUsername());
                user.setUserScore(String.valueOf(score) + "/" + String.valueOf(Constant.numberOfQuestion));
                DatabaseAccessor.insertUserScore(user);
                System.out.println("user name " + getUsername());
                MakeTestActivity.callTargetFragment(getParentFragmentManager());
            }
        });
        notThanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MakeTestActivity.callTargetFragment(getParentFragmentManager());
            }
        });

    }

    /**
     * Returns the part before the first @ of the first account name of the given type, or null
     * when there is no such account or the name does not split into more than one part at @.
     */
    public String getUsername() {
        AccountManager manager = AccountManager.get(requireActivity());
        Account[] accounts = manager.getAccountsByType("com.google");
        List<String> possibleEmails = new LinkedList<String>();
        for (Account account : accounts) {
            possibleEmails.add(account.name);

        }
        if (!possibleEmails.isEmpty() && possibleEmails.get(0) != null) {
            String email = possibleEmails.get(0);
            String[] parts = email.split("@");
            if (parts.length > 1)
                return parts[0];
        }
        return null;

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new timer is built on each resume from the time left, so a test that was paused and
        // resumed keeps its remaining time instead of restarting.
        countDownTimer = new MalibuCountDownTimer(timeUntilFinished, interval);
        countDownTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled on pause; onTick has already saved the time left for the next
        // resume.
        countDownTimer.cancel();
    }

    /**
     * Counts down in one-second steps, showing seconds left against the full limit and ending the
     * test when time runs out.
     */
    public class MalibuCountDownTimer extends CountDownTimer {

        public MalibuCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {

            System.out.println("check finish");
            // Time is up: the test ends as with the complete button, scoring the answers given.
            completImageView.performClick();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Saved so onResume and the result dialog can use the latest time left.
            timeUntilFinished = millisUntilFinished;
            System.out.println("check ontick");
            // Shows e.g. 120/300 with 120000 ms left of a 300-second limit.
            timeCountingTextView.setText(String.valueOf(millisUntilFinished / 1000) + "/" + String.valueOf(Constant.numberOfSecond));
        }
    }

}
