/*
 * Shows the saved score history in a list, or a "no record" message when there are no scores. When
 * the view is created, it prepares the database, reads every stored score through DatabaseAccessor
 * and binds them to UserScoreListAdapter. It also sets static flags shared with McqFragment.
 */
package com.melvolio.gre.bn;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.db.DataBaseHelper;
import com.db.DatabaseAccessor;

import java.util.ArrayList;

public class ResultFragment extends Fragment {

	TextView noRecordTextView, scoreTextView, scorValueTextView,
			totalQuestionTextView, totalTimeTextView;

	ArrayList<User> scoreList;

	UserScoreListAdapter aUserScoreListAdapter;

	ListView scoreListView;

	View rootView;

	ResultFragment resultFragment;

	public static LinearLayout scoreInfoLinearLayout;

	/**
	 * Static, so its value outlives this fragment instance and can be read without a reference to
	 * it.
	 */
	public static boolean backButtonPressedFromResult = false;

	private long startTime = 0L;
	private Handler customHandler = new Handler();
	long timeInMilliseconds = 0L;
	long timeSwapBuff = 0L;
	long updatedTime = 0L;

	int checkResume = 0;

	public ResultFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.score, container, false);

		scoreListView = (ListView) rootView.findViewById(R.id.score_list);

		noRecordTextView = (TextView) rootView.findViewById(R.id.no_record);

		scoreList = new ArrayList<User>();

		checkResume = 0;
		

		// Any failure while copying or opening the database is ignored, and the score query below
		// still runs.
		try {
			DataBaseHelper.manageDatabase(getActivity());
			DatabaseAccessor.initDB(getActivity());
		} catch (Exception e) {

		}

		// Replaces the empty list created above with the rows loaded from the database.
		scoreList = DatabaseAccessor.getUserScoreList();

		// With no scores, the list view gets no adapter and only the message is shown.
		if (scoreList.size() == 0) {
			noRecordTextView.setVisibility(View.VISIBLE);
		} else {
			aUserScoreListAdapter = new UserScoreListAdapter(getActivity(),
					scoreList);
			scoreListView.setAdapter(aUserScoreListAdapter);
		}

		// Marks the result screen as the current one and clears the MCQ screen's flag.
		backButtonPressedFromResult = true;
		McqFragment.backButtonPressedFromMcq = false;

		return rootView;
	}

}
