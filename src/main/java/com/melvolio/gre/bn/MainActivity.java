/*
 * Shows the word list from the local database in an indexed list with fast scroll, and lets the
 * user switch to the study plan list, open a word in ViewSlider, or open the flash card and test
 * screens. onCreate sets up the database, loads every word, wires the buttons and starts a
 * one-second timer. Once an ad is loaded and any of four activities is in front, the timer warns
 * the user and then shows the ad three ticks later. The inner adapter is rebuilt whenever the
 * shown list changes, and the activity always reaches the current one through awordListAdapter.
 */
package com.melvolio.gre.bn;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.db.DataBaseHelper;
import com.db.DatabaseAccessor;
import com.monopoly.example.demoindexablelistview.widget.IndexableListView;

import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
	DataBaseHelper dbHelper;
	ArrayList<Word> awordlist;
	ArrayList<Word> studyPlanWordList;
	private IndexableListView listViewIndexable;
	private WordListViewAdapter awordListAdapter;
	/**
	 * Id of the word last tapped in the list; static, and reset to 0 in each onCreate.
	 */
	public static int wordId=0;
	ImageView wordListButton,flashCardButton,studyPlanButton,makeTestButton,settingButton;
	public static int currentItemViewSlider=0;
	ArrayList<Word>ViewSliderWordList;
    public static int countTimeforAd=0;
	private Toolbar toolbar;
	/**
	 * Screen size in pixels, measured in onCreate; showToast uses deviceHeight to place its toast.
	 */
	public static int deviceHeight=0,deviceWidth=0;
	
	Context context;
	private long startTime = 0L;
	private Handler customHandler = new Handler();
	long timeInMilliseconds = 0L;
	long timeSwapBuff = 0L;
	long updatedTime = 0L;
	/**
	 * True between onResume and onPause; the ad timer shows the ad only while this is true.
	 */
	boolean isActivityActive;
	int conditionValue;
	int advaluesecond;
	int timeDifferentCounter = 1;
	private final SimplePermissions permissions = SimplePermissions.register(this);

	int checkResume=0;
    public static Menu menu_2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		listViewIndexable =(IndexableListView)findViewById(R.id.listViewIndexable);
		wordListButton=(ImageView)findViewById(R.id.wordListButton);
		flashCardButton=(ImageView)findViewById(R.id.flashCardButton);
		studyPlanButton=(ImageView)findViewById(R.id.studyPlanButton);
		makeTestButton=(ImageView)findViewById(R.id.makeTestButton);
		settingButton=(ImageView)findViewById(R.id.settingButton);
		ViewSliderWordList=new ArrayList<Word>();
		context=this;
		countTimeforAd=0;
		wordId=0;
		checkResume=0;
		toolbar = (Toolbar) findViewById(R.id.app_bar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		// Asks for the notification permission before the database and list are set up.
		getPermission();
		

		// Any exception from database setup is caught and dropped, so getAllWord below still runs.
		try {
	        DataBaseHelper.manageDatabase(this);
	    	DatabaseAccessor.initDB(this);
		} catch (Exception e1) {

		}
		
		awordlist=DatabaseAccessor.getAllWord();
		Log.i("DREG", "Size of ArrayLisint ="+awordlist.size());

		System.out.println("api level in greter value " + Build.VERSION.SDK_INT);

		// Measured once here; the values stay in the static fields until the next onCreate.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		deviceWidth = size.x;
		deviceHeight = size.y;
		System.out.println("device width and height "+deviceWidth+" "+deviceHeight);
		
		// false means the full list shows no remove buttons.
		awordListAdapter = new WordListViewAdapter(awordlist,MainActivity.this,false);
		listViewIndexable.setAdapter(awordListAdapter);
		listViewIndexable.setFastScrollEnabled(true);
		
		
		
		// ViewSlider reads its list and start index from static fields, so both must be set before
		// startActivity. The list passed is a clone of the list the adapter shows, the full word
		// list or the study plan.
		listViewIndexable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
									int position, long arg3) {
				currentItemViewSlider=0;
				wordId =awordListAdapter.getItem(position).getWordId();
				ViewSlider.awordlistforCalling.clear();
				// clone gives a new ArrayList holding the same Word objects, so later removals
				// from the adapter's list do not shrink ViewSlider's list.
				ViewSlider.awordlistforCalling=(ArrayList<Word>)awordListAdapter.wordList.clone();
				// position indexes the adapter's list, the same list that was just cloned, so
				// ViewSlider opens at the tapped word.
				currentItemViewSlider=position;
				ViewSlider.currentItem=position;
				Intent intent = new Intent(MainActivity.this,ViewSlider.class);
				startActivity(intent);         
			}
		});
		
		wordListButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				wordListButton.setImageResource(R.drawable.word_list_selected);
				studyPlanButton.setImageResource(R.drawable.study_plan_non_selected);
				// A new adapter over the full list replaces whatever was shown, including the
				// study plan.
				awordListAdapter = new WordListViewAdapter(awordlist,MainActivity.this,false);
				listViewIndexable.setAdapter(awordListAdapter);
			}
		});
		flashCardButton.setOnClickListener(new  View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,FlashCardActivity.class);
				startActivity(intent);
			}
		});
		studyPlanButton.setOnClickListener(new  View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Queried again on every tap, so changes since the last tap are picked up; if it
				// comes back empty, only the toast shows and the current list and icons stay as
				// they were.
				studyPlanWordList=DatabaseAccessor.getStudyPlanWordList();

				if(studyPlanWordList.size()==0){
					showToast("You have no word in study plan");
				}else {
					wordListButton.setImageResource(R.drawable.word_list_non_selected);
					studyPlanButton.setImageResource(R.drawable.study_plan_selected);
					// true makes getView show the remove button on every row.
					awordListAdapter = new WordListViewAdapter(studyPlanWordList,MainActivity.this,true);
					listViewIndexable.setAdapter(awordListAdapter);
				}
			}
		});

		makeTestButton.setOnClickListener(new  View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,MakeTestActivity.class);
				startActivity(intent);
			}
		});


		settingButton.setOnClickListener(new  View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupMenu popup = new PopupMenu(MainActivity.this, settingButton);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.app_link_2, popup.getMenu());
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem menuItem) {
						// Items other than these three are ignored but still reported as handled.
						if(menuItem.getItemId() == R.id.rate){
							giveRating();
						}
						else if(menuItem.getItemId() == R.id.moreapps){
							Utils.showMoreAppsDialog(MainActivity.this);
						}
						else if(menuItem.getItemId() == R.id.share){
							shareViaIntent(MainActivity.this);
						}
						return true;
					}
				});

				popup.show();
			}
		});


		isActivityActive=true;
		Utils.loadAdvertisement(this);
		// 35998000 ms with a 1000 ms interval gives about one tick per second for 35998 seconds,
		// just under ten hours; onDestroy cancels it.
		countDownTimer = new MalibuCountDownTimer(35998000, 1000);
		countDownTimer.start();
		context=this;
		conditionValue = 120;
		advaluesecond = 0;

		MoreApplicationHandler moreAppHandler = new MoreApplicationHandler(this);
		// THREAD_POOL_EXECUTOR runs this task in parallel with other AsyncTasks instead of queuing
		// on the default serial executor.
		moreAppHandler.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each id is tested on its own, not in an else chain; whatever matches, the item is still
		// passed to the superclass and that result is returned.
		int idNo = item.getItemId();

		if (idNo == R.id.action_more) {
			Utils.showMoreAppsDialog(this);
		}
		if(idNo == R.id.action_rate){
			giveRating();
		}
		if(idNo == R.id.action_feedback){
			Utils.goForEmail(this);
		}
		if(idNo == R.id.action_share){
			shareViaIntent(this);
		}
		if(idNo == R.id.policy_menu){
			Utils.loadPolicy(context, "tar");
		}



		return super.onOptionsItemSelected(item);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Runs before each display of the options menu, so the main_menu_group items are hidden
		// every time.
		showOverflowMenu(false);
		return true;
	}

	public static void showOverflowMenu(boolean isVisible){
        // menu_2 stays null until onCreateOptionsMenu has run, so an earlier call does nothing.
        if(menu_2==null) return;
        menu_2.setGroupVisible(R.id.main_menu_group, false);
    }
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Kept in a static field so the static showOverflowMenu can reach the menu.
		menu_2=menu;

		return true;
	}

	/**
	 * Adapter over one word list, either the full list or the study plan. It holds the list it is
	 * given rather than a copy, so the remove button also changes the caller's list.
	 */
	public class WordListViewAdapter extends BaseAdapter implements SectionIndexer{

		ArrayList<Word> wordList;
		boolean fromStudyPlan;
		private Context mContext;
		/**
		 * Section letters; each letter's index is the section number that getSections hands out
		 * and getPositionForSection receives.
		 */
		private String mSections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"; 
		private LayoutInflater mInflater;
		public WordListViewAdapter(ArrayList<Word> wordList2,Context mContext,boolean fromStudyPlan){

			wordList=wordList2;
			this.mContext = mContext;
			this.fromStudyPlan=fromStudyPlan;
			mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {

			// A null list counts as empty, so getView is never asked for a row.
			return wordList != null ? wordList.size() : 0;

		}

		@Override
		public Word getItem(int i) {

			return wordList != null ? wordList.get(i) : null;
		}

		@Override
		public long getItemId(int i) {

			return i;
		}
		@Override  
		public View getView(final int position, View v, ViewGroup parent) {  
			ViewHolder holder;

			// A recycled row keeps its ViewHolder in its tag, so child views are looked up only
			// when a row is first inflated.
			if (v == null) {
				v = mInflater.inflate(R.layout.word_list2, null);
				holder = new ViewHolder();
				holder.wordmeName = (TextView) v.findViewById(R.id.wordName);
				holder.wordMeaning=(TextView) v.findViewById(R.id.wordMeaning);
				holder.removeButton=(ImageView)v.findViewById(R.id.remove_button);
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}

			if(fromStudyPlan)
				holder.removeButton.setVisibility(View.VISIBLE);

			holder.wordmeName.setText(getItem(position).getWordName().toString().trim());  
			holder.wordMeaning.setText(getItem(position).getWordMeaning().toString().trim());
			// The listener is replaced each time the row is bound, so position always refers to
			// the word the row currently shows.
			holder.removeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clears the word's bookmark in the database first, then drops it from the
					// shown list and refreshes the activity's current adapter.
					DatabaseAccessor.updateBookMark(String.valueOf(wordList.get(position).getWordId()), 0);
					wordList.remove(position);
					awordListAdapter.notifyDataSetChanged();

				}
			});

			return v;
		}

		public void onItemSelected(int arg0) {

		}
		/**
		    * Fast Scroll
		    */  
		   @Override 
		   public int getPositionForSection(int section) { 
		      // Scans the list in order and returns the first index whose word starts, ignoring
		      // case, with the section's character. For section 0 the characters tested are the
		      // digits 0 to 9. For example, section 2 is C, so a list apple, cat, cow returns 1.
		      // The method returns 0 when nothing matches or a word name is null.
		      String word; 
		      for (int i=0;i<getCount();i++) { 
		    	  if(section==0){
		    		  // the first section also covers words starting with a digit
		    		  for( int x=0;x<=9;x++){
		    			  String lowerMoreTxt = String.valueOf(x);

		    			  try {
		    				  word=wordList.get(i).getWordName();
		    			  } catch (Exception e) {
		    				  word=null;
		    			  }
                          if(word==null) return 0;
		    			  String subStrofRemovedTex = String.valueOf(word.charAt(0)).toLowerCase();

		    			  if(subStrofRemovedTex.equals(lowerMoreTxt.toLowerCase())){
		    				  return i;
		    			  }
		    		  }
		    	  }else{
		    	  try {
		    		  word=wordList.get(i).getWordName();
		    	  } catch (Exception e) {
		    		  word=null; 
		    	  }
				  if(word==null) return 0;
		    	  String lowerMoreTxt = String.valueOf(mSections.charAt(section)).toString();
		    	  String subStrofRemovedTex = String.valueOf(word.charAt(0)).toLowerCase();

		    	  if(subStrofRemovedTex.equals(lowerMoreTxt.toLowerCase())){
		    		  return i;
		    	  }
		    	  }
		       } 
		      return 0; 
		   } 
		    
		   @Override
		   public int getSectionForPosition(int position) {
		      return 0;
		   }
		     
		   @Override
		   public Object[] getSections() {
		      // One single-letter string per character of mSections, 26 in all, in the same order.
		      String[] sections = new String[mSections.length()]; 
		      for (int i=0; i < mSections.length(); i++) 
		         sections[i] = String.valueOf(mSections.charAt(i)); 
		      return sections; 
		   } 
	}

	class ViewHolder {
		TextView wordmeName;
		TextView wordMeaning;
		ImageView removeButton;
	}

    private MalibuCountDownTimer countDownTimer;

	/**
	 * Counts its own ticks in timCounter; adValue is the tick on which the ad is shown and stays 0
	 * until an ad is first seen loaded.
	 */
	public class MalibuCountDownTimer extends CountDownTimer {
		private boolean conditionExecuted = false;
		private int adValue = 0;
		private int timCounter = 1;
		public MalibuCountDownTimer(long startTime, long interval) {
			super(startTime, interval);
		}

		@Override
		public void onFinish() {

		}

		@Override
		public void onTick(long millisUntilFinished) {
			{
				// timCounter starts at 1 and is 2 after the first tick, so the initial adValue of
				// 0 never matches.
				timCounter++;

				if (Utils.isAdLoaded()) {
					if (isActivityActive || ViewSlider.isActivityActive || FlashCardActivity.isActivityActive || MakeTestActivity.isActivityActive) {
							// conditionExecuted lets the sound and warning happen only once for
							// the life of this timer.
							if (!conditionExecuted) {
								System.out.println("json ad loaded");
								conditionExecuted = true;
								try {
									Utils.playSound(MainActivity.this);
									Utils.showToast(context, "Ad may be displayed in few seconds", true);
									// Example: if the ad is first seen loaded when timCounter
									// reaches 10, adValue becomes 13 and the ad is shown on the
									// tick where timCounter is 13, about three seconds later.
									adValue = (timCounter + 3);
								} catch (IllegalArgumentException e1) {
									e1.printStackTrace();
								} catch (SecurityException e1) {
									e1.printStackTrace();
								} catch (IllegalStateException e1) {
									e1.printStackTrace();
								} catch (IOException e1) {
									e1.printStackTrace();
								}
							}
						}
					}


				if(timCounter==adValue) {
					// The warning fires while any of the four screens is active, but the ad itself
					// is shown only if this activity is active on that exact tick.
					if (isActivityActive) {
						Utils.showAdvertisement(MainActivity.this);
					}
				}

			}
		}
	}

	private void getPermission(){
		// POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so nothing is
		// requested on older versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			String[] permissionsRequested = {Manifest.permission.POST_NOTIFICATIONS};
			permissions.request(permissionsRequested, null, null);

		}
	}

	public void showToast(String msg){
		Toast toast = Toast.makeText(getBaseContext(),msg, Toast.LENGTH_SHORT);
		// Top-center gravity with a y offset of half the screen height places the toast near the
		// middle; on a 1920-pixel-high screen the offset is 960.
		toast.setGravity(Gravity.TOP|Gravity.CENTER, 0, (deviceHeight/2));
		toast.show();
	}

	private void showOtherApp() {
		if (Utils.isDeviceOnline(context)) {
			try {
				Utils.loadSiteURL(context, "market://search?q=pub:Sample+Apps");
			} catch (Exception e) {
				e.printStackTrace();
				Utils.showAlertDialog(context, "Playstore is not installed into your device.Please install it to continue");
			}
		} else {
			Utils.showAlertDialog(context, "Please check your internet connection");
		}
	}
	private void giveRating(){
		try {

			// Any exception from opening the store page is caught and only printed.
			Utils.loadSiteURL(context, "market://details?id=" + context.getPackageName());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Static so other activities can pass themselves in; the chooser lets the user pick which app
	 * sends the text.
	 */
	public static void shareViaIntent(Activity activity){
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(android.content.Intent.EXTRA_SUBJECT, "GRE Bangla");
		share.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.melvolio.gre.bn");

		activity.startActivity(Intent.createChooser(share, "Share App!"));
	}



	@Override
	public void onPause() {
		super.onPause();
		// Keeps the timer from showing the ad while this screen is in the background.
		isActivityActive=false;
		timeSwapBuff += timeInMilliseconds;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the ticks so the timer does not keep running after the activity is destroyed.
		countDownTimer.cancel();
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
