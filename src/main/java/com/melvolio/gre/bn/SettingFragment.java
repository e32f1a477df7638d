/*
 * Builds the quiz settings screen: the user picks a question source (all words, the study plan, or
 * words starting with chosen letters), enters a question count and a seconds count, and saves them
 * into static fields of Constant. onCreateView inflates the layout, opens the database, loads the
 * study-plan words and wires two listeners. Tapping the letter-selection option opens a grid
 * dialog whose OK button fills the static selectiveWordlist from the database. The save listener
 * later reads that list, so the dialog must be confirmed before saving in that mode. Each source
 * other than all words needs four words per question.
 */
package com.melvolio.gre.bn;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.db.DataBaseHelper;
import com.db.DatabaseAccessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@SuppressLint("StaticFieldLeak")
public class SettingFragment extends Fragment
{
    


    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * one must stay.
     */
    public SettingFragment() {}

    View rootView;
    public static int questionSource = 0;
    public static  int numberOfQuestion;
    public static int numberOfSecond;
    RadioButton radioMcqSourceStudyplanButton, radioMcqSourceAllwordButton, radioMcqSourceJump;
    EditText numberOfQuestionEdittext, numberOfSecondEdittext;
    RadioGroup radiomsqSourceGroup; // mcqSource selection radioGroup
    ImageView saveButton;
    public static boolean isStudyplanSource = false;
    /**
     * Filled once in onCreateView and checked by the save listener when the study-plan source is
     * chosen.
     */
    ArrayList<Word> studyPlanWordList;
    /**
     * Replaced by the dialog's OK button with the words matching the chosen letters; the save
     * listener reads it only in letter-selection mode.
     */
    public static ArrayList<Word> selectiveWordlist = new ArrayList<>();
    /**
     * The trimmed copy of selectiveWordlist made on a letter-selection save; it is cleared at the
     * start of each such save, so repeated saves don't pile up words.
     */
    public static ArrayList<Word> selectiveWordlistSufficient = new ArrayList<>();
     public static boolean saveButtonClicked = false;
    public static boolean backButtonFromSettingFragment = false;
    private long startTime = 0L;
    private Handler customHandler = new Handler();
    long timeInMilliseconds = 0L;
    long timeSwapBuff = 0L;
    long updatedTime = 0L;
    int checkResume = 0;

  
    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.activity_other, container, false);

        radiomsqSourceGroup = rootView.findViewById(R.id.radioSource);
        radioMcqSourceAllwordButton = rootView.findViewById(R.id.radioAllword);
        radioMcqSourceStudyplanButton = rootView.findViewById(R.id.radioStudyPlan);
        radioMcqSourceJump = rootView.findViewById(R.id.radio_jump);
        numberOfQuestionEdittext = rootView.findViewById(R.id.numberQuestion);
        numberOfSecondEdittext = rootView.findViewById(R.id.numberSecond);
        saveButton = rootView.findViewById(R.id.saveButton);
        backButtonFromSettingFragment = true;
        checkResume = 0;


        // Any exception from database setup is swallowed, so the study-plan list below is still
        // read even if setup failed.
        try {
            DataBaseHelper.manageDatabase(getActivity());
            DatabaseAccessor.initDB(getActivity());
        }
        catch (Exception ignored) {}

        studyPlanWordList = DatabaseAccessor.getStudyPlanWordList();

        // Each tap on the letter-selection option opens a new dialog, which rebuilds
        // selectiveWordlist when confirmed.
        radioMcqSourceJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlertDialog();
            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                String questionNumberS =  numberOfQuestionEdittext.getText().toString();
                String secondNumberS =  numberOfSecondEdittext.getText().toString();
                // Empty or non-numeric text in either field throws here and returns before
                // anything is written to Constant.
                try {
                    numberOfQuestion = Integer.parseInt(questionNumberS);
                    numberOfSecond = Integer.parseInt(secondNumberS);
                } catch (NumberFormatException e) {
                    showToast("Enter the number of questions and seconds");
                    return;
                }
                // Only one branch runs; the study-plan branch is the fallback when neither of the
                // other two radio buttons is checked.
                if(radioMcqSourceAllwordButton.isChecked())
                {
                    System.out.println("all word selected ");
                    Constant.saveButtonClicked= true;
                    Constant.numberOfQuestion = numberOfQuestion;
                    Constant.numberOfSecond = numberOfSecond;
                    Constant.questionSource = 0;
                    showToast("Your setting is saved " );
                }
                else if(radioMcqSourceJump.isChecked()){
                    // Count and seconds reach Constant before the size check below, so they stay
                    // written even when that check fails and the listener returns.
                    Constant.saveButtonClicked= true;
                    Constant.numberOfQuestion = numberOfQuestion;
                    Constant.numberOfSecond = numberOfSecond;
                    System.out.println("Question number in selection " + numberOfQuestion);

                    // Four words per question; for example 5 questions give a limit of 20, so the
                    // selection needs at least 21 words and the copy keeps 20.
                    int limit = numberOfQuestion * 4;
                    selectiveWordlistSufficient.clear();
                    // Source 2 is set only when the selection holds more than limit words.
                    // Otherwise, as with a short study plan, saveButtonClicked is cleared.
                    if(selectiveWordlist.size() > limit){
                        System.out.println("Question number in selection2 " + numberOfQuestion);

                        Constant.questionSource = 2;
                        for(int index=0; index< selectiveWordlist.size(); index++){
                            selectiveWordlistSufficient.add(selectiveWordlist.get(index));
                            System.out.println("Question number in selection3 " + numberOfQuestion);
                            // The word at index limit is taken out of the copy again before the
                            // break, so the copy holds indices 0 through limit - 1.
                            if(index >= limit) {
                                System.out.println("Question number in selection4 " + numberOfQuestion +
                                index);
                                selectiveWordlistSufficient.remove(index);
                                break;}
                        }
                    }
                    else {
                        showToast("you must select more than "+String.valueOf(limit)+" words");
                        Constant.saveButtonClicked= false;
                        return;
                    }
                    System.out.println("Question number size  in selection " + selectiveWordlistSufficient.size());
                    showToast("Your setting is saved " );

                }
                else
                {
                    System.out.println("study plan selected ");
                    // Unlike the letter-selection check, this one accepts exactly four words per
                    // question: with 5 questions, 20 study-plan words pass and 19 fail.
                    if(studyPlanWordList.size()<numberOfQuestion*4) {
                        String message = "you must have "+String.valueOf(numberOfQuestion*4)+" words in study plan";
                        showToast(message);
                        Constant.saveButtonClicked= false;
                    }
                    else {
                        Constant.saveButtonClicked= true;
                        Constant.numberOfQuestion = numberOfQuestion;
                        Constant.numberOfSecond = numberOfSecond;
                        Constant.questionSource = 1;
                        showToast("Your setting is saved ");
                    }
                }
            }
        });

            return rootView;
    }
    public void showToast(String message){
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        // The y offset of half the device height, measured from the top, puts the toast near the
        // middle of the screen.
        toast.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, MainActivity.deviceHeight/2);
        toast.show();
    }

    /**
     * Shows a grid of the 26 letters A to Z that a touch outside does not dismiss; each tap
     * toggles a cell in a map keyed by grid position and holding the lowercase letter.
     */
    private void showAlertDialog()

    {
        List<String> characterList = new ArrayList<>();
       HashMap<Integer, String> selectionHashMap = new HashMap<>();
        Dialog dialogs = new Dialog(getActivity());
        dialogs.setContentView(R.layout.grid_layout);
        dialogs.setTitle("Selection(s)");
        dialogs.setCanceledOnTouchOutside(false);
        GridView grid = (GridView) dialogs.findViewById(R.id.gridView1);
        Button okButton = (Button) dialogs.findViewById(R.id.ok_button);
        List<String> list = new ArrayList<String>();
        String[] words = "A B C D E F G H I J K L M N O P Q R S T U V W X Y Z".split(" ");

        for (String word : words) {
            list.add(word);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, list);
        grid.setAdapter(adapter);
       // A second tap on the same cell removes it and clears its highlight, so the map matches the
       // highlighted cells.
       grid.setOnItemClickListener((parent, view1, position, id) -> {
            String letter = grid.getItemAtPosition(position).toString().toLowerCase(Locale.US).trim();
           if(selectionHashMap.containsKey(position)){
               selectionHashMap.remove(position);
               view1.setBackgroundColor(Color.TRANSPARENT);
           }
           else{
               selectionHashMap.put(position, letter);
               view1.setBackgroundColor(Color.parseColor("#309E00"));
           }
        });
        okButton.setOnClickListener(view -> {
            dialogs.dismiss();
            // The list is cleared even when no letter is chosen; it then stays empty, so a later
            // letter-selection save fails its size check and shows the too-few-words toast.
            selectiveWordlist.clear();
            if(selectionHashMap.size()> 0) {
                selectiveWordlist = DatabaseAccessor.getCharacterBasedWordMultiple(selectionHashMap);
            }
        });

        dialogs.show();
    }

}
