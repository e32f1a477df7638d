/*
 * Hosts the test screens by swapping fragments in R.id.fragment_place. callTargetFragment reads
 * static flags held by McqFragment and MakeTestAlertFragment to choose the next fragment, and
 * clears the flags it used. onBackPressed checks flags on ResultFragment, McqFragment and
 * SettingFragment to decide whether back goes through that routing, is ignored, or leaves the
 * activity. isActivityActive tells MainActivity's ad timer whether this screen is in front.
 */
package com.melvolio.gre.bn;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class MakeTestActivity extends AppCompatActivity {

	public static Context context;
	private Toolbar toolbar;
	/**
	 * Static; set false in onCreate and onPause and true in onResume, and read by MainActivity's
	 * timer.
	 */
	public static boolean isActivityActive;

	private long startTime = 0L;
	 private Handler customHandler = new Handler();
	 long timeInMilliseconds = 0L;
	  long timeSwapBuff = 0L;
	  long updatedTime = 0L;

	  int checkResume=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_make_test);
		isActivityActive=false;
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		context=this;
		checkResume=0;
		toolbar = (Toolbar) findViewById(R.id.app_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

	}
	 /**
	  * Checks in order. A finished MCQ goes to results. Otherwise, only when fromAlert is set, the
	  * start, score and setting flags lead to the MCQ, results and settings fragments. Anything
	  * else shows the alert fragment. For example, fromAlert and fromStartButton both true give
	  * McqFragment and reset both flags; fromAlert true with no button flag shows the alert
	  * fragment and leaves fromAlert true.
	  */
	 public static void callTargetFragment(FragmentManager fm){
		 FragmentTransaction fragmentTransaction = fm.beginTransaction();
		 Fragment showFrag;
		  
		 if(McqFragment.fromMcq==true){
		  showFrag = new ResultFragment();
			 System.out.println("result page ");
		  fragmentTransaction.replace(R.id.fragment_place, showFrag);
		  McqFragment.fromMcq=false;
		 }else if(MakeTestAlertFragment.fromAlert && MakeTestAlertFragment.fromStartButton ){
		  showFrag = new McqFragment();
			 System.out.println("mcq page ");
		  fragmentTransaction.replace(R.id.fragment_place, showFrag);
		  MakeTestAlertFragment.fromStartButton=false;
		  MakeTestAlertFragment.fromAlert=false;
		 }else if(MakeTestAlertFragment.fromAlert && MakeTestAlertFragment.fromScoreButton ){
		  showFrag = new ResultFragment();
			 System.out.println("result page and score button");
		  fragmentTransaction.replace(R.id.fragment_place, showFrag);
		  MakeTestAlertFragment.fromScoreButton=false;
		  MakeTestAlertFragment.fromAlert=false;
		 }else if(MakeTestAlertFragment.fromAlert && MakeTestAlertFragment.fromSettingButton ){
		  showFrag = new SettingFragment();
			 System.out.println("setting page");
		  fragmentTransaction.replace(R.id.fragment_place, showFrag);
		  MakeTestAlertFragment.fromSettingButton=false;
		  MakeTestAlertFragment.fromAlert=false;
		 }else{
		  showFrag = new MakeTestAlertFragment();
			 System.out.println("alert page");
		  fragmentTransaction.replace(R.id.fragment_place, showFrag);
		 }
		 
		 fragmentTransaction.commit();
		 // Runs after the commit and pops the top back-stack entry, if there is one.
		 fm.popBackStack();
	 }
	 
	 @Override
	 public void onBackPressed() {
		 // Back from results goes through callTargetFragment instead of leaving the activity.
		 if(ResultFragment.backButtonPressedFromResult==true){
			 ResultFragment.backButtonPressedFromResult=false;
			 System.out.println("from result fragment ");
			 callTargetFragment(getSupportFragmentManager());
		 }else if(McqFragment.backButtonPressedFromMcq==false){
			 if(SettingFragment.backButtonFromSettingFragment==true){
				 SettingFragment.backButtonFromSettingFragment=false;
				 callTargetFragment(getSupportFragmentManager());
			 }else
			super.onBackPressed();
		 }
		 
	 }
	
	@Override
	public void onPause() {
		super.onPause();
		timeSwapBuff += timeInMilliseconds;
		isActivityActive=false;
	}
	@Override
	public void onResume() {
		super.onResume();
		isActivityActive=true;
		if(checkResume==0){
			checkResume=1;
		}

	}
}
