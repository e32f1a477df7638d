/*
 * Shows a test-setup card with the question count, the time limit in seconds and the question
 * source, and hands each of its three buttons off to MakeTestActivity.callTargetFragment after
 * setting static flags that say which button was pressed. The two counts come from default
 * SharedPreferences. While Constant.saveButtonClicked is false they are copied into the shared
 * Constant fields. Once it is true, the Constant values are shown instead and written back to
 * preferences. onResume repeats that display-and-save step, so the card shows Constant each time
 * the fragment comes back to the foreground.
 */
package com.melvolio.gre.bn;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class MakeTestAlertFragment extends Fragment {

    View rootView;
    ImageView scorelistButton, settingButton, startButton;
    TextView questionNumberTextView, secondNumberTextView, questionSourceTextView;
    int numberofQuestion, numberofSecond, questionSource;
    /**
     * Static, so it holds the alert layout of whichever instance ran onCreateView most recently.
     */
    public static RelativeLayout alertRelativeLayout;
    RelativeLayout optionRelativeLayout;
    /**
     * These flags are only ever set to true in this class. Each button sets its own flag plus
     * fromAlert before the handoff, so the receiver can tell which entry point was used.
     */
    public static boolean fromSettingButton = false;
    public static boolean fromStartButton = false;
    public static boolean fromScoreButton = false;
    public static boolean fromAlert = false;

    //Key for get and set value in SharedPreference
    String numberofQuestionKey = "numberquestionkey";
    String numberofSecondKey = "numbersecondkey";
    String questionSourceKey = "questionsourcekey";

    private long startTime = 0L;
    private Handler customHandler = new Handler();

    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;

    int checkResume = 0;

    MakeTestAlertFragment alertFragment;


    public MakeTestAlertFragment() {
        // Required empty public constructor

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.alertmaketest, container, false);

        scorelistButton = rootView.findViewById(R.id.scoreList);
        settingButton = rootView.findViewById(R.id.mcqSetting);
        startButton = rootView.findViewById(R.id.start_button);

        questionNumberTextView = rootView.findViewById(R.id.question_number_value);
        secondNumberTextView = rootView.findViewById(R.id.second_number_value);
        questionSourceTextView = rootView.findViewById(R.id.mcq_source_value);

        optionRelativeLayout = rootView.findViewById(R.id.option_layout);
        alertRelativeLayout = rootView.findViewById(R.id.alert_layout);

        checkResume = 0;

        // Defaults of 10 questions and 300 seconds apply when nothing has yet been stored under
        // these keys.
        numberofQuestion = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt(numberofQuestionKey, 10);
        numberofSecond = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt(numberofSecondKey, 300);
        // The source is not persisted. It starts at 0 on every creation, and only the two counts
        // are written to preferences below.
        questionSource = 0;


        // Before any save, the stored or default counts seed the shared Constant fields. After a
        // save, Constant is left untouched so its values are not overwritten by preferences.
        if (!Constant.saveButtonClicked) {
            System.out.println("question source mcq " + questionSource);
            Constant.numberOfQuestion = numberofQuestion;
            Constant.numberOfSecond = numberofSecond;
            Constant.questionSource = questionSource;

        }

        questionNumberTextView.setText(String.valueOf(numberofQuestion));
        secondNumberTextView.setText(String.valueOf(numberofSecond));

        //Default study source is from all word list
        if (questionSource == 0) {
            questionSourceTextView.setText("All words");
        } else {
            questionSourceTextView.setText("Study plan");
        }

        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromSettingButton = true;
                fromAlert = true;
                // All three buttons go through the same call with the parent fragment manager.
                // Only the static flags set just before it differ.
                MakeTestActivity.callTargetFragment(getParentFragmentManager());
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromStartButton = true;
                fromAlert = true;
                MakeTestActivity.callTargetFragment(getParentFragmentManager());
            }
        });

        scorelistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fromScoreButton = true;
                fromAlert = true;
                MakeTestActivity.callTargetFragment(getParentFragmentManager());
            }
        });


        // Replaces the text set above with the Constant values and stores the two counts. commit()
        // writes synchronously, so both are saved before the view is returned.
        if (Constant.saveButtonClicked) {
            System.out.println("clicked save button");
            questionNumberTextView.setText(String.valueOf(Constant.numberOfQuestion));
            secondNumberTextView.setText(String.valueOf(Constant.numberOfSecond));

            if (Constant.questionSource == 0) {
                questionSourceTextView.setText("All word");
            } else {
                questionSourceTextView.setText("Study plan");
            }
            SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            prefsEditor.putInt(numberofQuestionKey, Constant.numberOfQuestion);
            prefsEditor.putInt(numberofSecondKey, Constant.numberOfSecond);
            prefsEditor.commit();
        } else {
            System.out.println("clicked not save button");
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this fragment as the current one in the shared Constant state on every resume.
        Constant.fragmentId = 1;

        // Same refresh as in onCreateView, but it also handles source 2. For example,
        // questionSource 2 shows "Selective", 1 shows "Study plan" and 0 shows "All word". The
        // source itself is still not written to preferences.
        if (Constant.saveButtonClicked) {

            questionNumberTextView.setText(String.valueOf(Constant.numberOfQuestion));
            secondNumberTextView.setText(String.valueOf(Constant.numberOfSecond));

            if (Constant.questionSource == 0) {
                questionSourceTextView.setText("All word");
            } else if (Constant.questionSource == 2) {
                questionSourceTextView.setText("Selective");
            } else {
                questionSourceTextView.setText("Study plan");
            }
            SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
            prefsEditor.putInt(numberofQuestionKey, Constant.numberOfQuestion);
            prefsEditor.putInt(numberofSecondKey, Constant.numberOfSecond);
            prefsEditor.commit();
        }
    }

}
