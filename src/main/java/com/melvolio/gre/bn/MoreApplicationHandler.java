/*
 * Promotes one of a fixed set of companion apps that is not on the device, at most about once a
 * day, through a custom dialog with a download button. A background task waits ten seconds and
 * collects the listed packages that Utils.isAppInstalled reports as absent. It picks one at random
 * and copies its name, description and icon into a shared detail object. It then compares today
 * with the next allowed date kept under Constants.KEY_SHOW_MORE_APPLICATION_DATE, stores a new
 * date one interval ahead and sets a flag. On the UI thread that flag decides whether
 * showDownloadDialog builds the dialog from the detail object.
 */
package com.melvolio.gre.bn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Takes and returns Strings only to satisfy AsyncTask: the arguments are ignored and the result is
 * always empty. The slow check runs in doInBackground and the dialog is shown from onPostExecute,
 * with showDialog and applicationDetail carrying the outcome between the two.
 */
public class MoreApplicationHandler extends AsyncTask<String, String, String> {

    /**
     * Days added to today to get the next date on which the dialog may appear; with 1, a dialog
     * shown on some day stores the following day.
     */
    private Integer UPDATE_INTERVAL_DAY = 1; //1 day

    /**
     * Set only on the worker thread in doInBackground and read afterwards in onPostExecute; stays
     * false when every package is installed or the stored date has not passed.
     */
    private boolean showDialog = false;

    /**
     * Must be an Activity, since onPostExecute and the download button cast it; it is also used on
     * the worker thread for the install and preference checks.
     */
    private Context context;



    public MoreApplicationHandler(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Filled in doInBackground from the parallel arrays below and read by showDownloadDialog; if
     * no package is picked its fields keep their defaults, but showDialog then stays false.
     */
    private ApplicationDetail applicationDetail = new ApplicationDetail();
    // all application name
    private String applicationNames[] = {

            "Quran Bangla",
            "JOBs",
            "Contact Backup",
            "Duplicate Contact Remover",
            "Resume Builder",
            "সরকারি ওয়েবসাইট",
            "সরকারি ফরম",
            "বর্ণমালা : পড়ি,লিখি,শিখি",
            "Bangla Note",
            "Salat Time",
            "Dua Bangla",
            "Shobdo Jot",
    };
    //all icon
    private int iconNames[] = {

            R.drawable.quran_icon1,
            R.drawable.ic_jobs,
            R.drawable.contact_backup_100,
            R.drawable.duplicate_100,
            R.drawable.resume_builder,
            R.drawable.sorkaru_website,
            R.drawable.sorkari_form,
            R.drawable.ic_bornomala,
            R.drawable.ic_bangla_note,
            R.drawable.ic_salat_time,
            R.drawable.ic_dua,
            R.drawable.ic_shobdo_jot_1,
    };

    //all package name
    private String packages[] = {

            "com.melvolio.quran",
            "com.melvolio.job.advertise",
            "com.melvolio.contact",
            "com.melvolio.contact_duplicacy",
            "com.melvolio.resumebuilder",
            "tos.govt.bangladesh",
            "com.melvolio.gov_form",
            "com.melvolio.bnalphabet",
            "com.melvolio.banglanote",
            "com.melvolio.namajtime",
            "com.dua.bangla",
            "com.melvolio.wordmaster.bangla",
    };



    /**
     * put all apps name description here
     */
    private String[] descritions = {

            "প্লে-স্টোরে সব থেকে সমৃদ্ধ বাংলা কুরআন অ্যাপ,\n" +
                    "১. ক) আয়াত খ) সূরা গ) বাংলা অনুবাদসহ তেলাওয়াত \n" +
                    "২. বাংলা/আরবি বিষয়-ভিত্তিক অনুসন্ধান\n" +
                    "৩. দুই-জন অনুবাদকের বাংলা অনুবাদ\n" +
                    "৪. আয়াতের শানে-নুযুল,টিকা, ব্যাখ্যা\n" +
                    "৫. হুবহু হাফিজী কুরআন মাজীদ\n ",

            "টাটকা চাকুরীর খবর নির্ভরযোগ্য সুত্র থেকে । ",
            "\"ফোন নষ্ট হোক আর হারিয়ে যাক, কন্টাক্ট হারাবে না\" \n" +
                    "নিজের ইনবক্স/ড্রপবক্স/ডিভাইস এ রেখে দিন. \n" +
                    "অন্য এন্ড্রয়েড/আইফোনে মিনিটের মধ্যে ট্রান্সফার করে ফেলুন,\n" +
                    "\"কন্টাক্ট ব্যাকআপ\" ব্যবহার করে, কোনো ডুপ্লিকেট ছাড়া!",
            "Duplicate Contacts Remover' is the easiest way \n" +
                    "to merge your duplicate contacts. On the other way, \n" +
                    "it minimises duplicated contacts to merge \n" +
                    "in a single contact and delete the other duplicates.",
            "Resume Builder makes it fast and easy to create the powerful, professional resume hiring managers are looking for.\n",
            " সরকারী, বেসরকারী সকল প্রতিষ্ঠানের ওয়েবসাইট ঠিকানা এখন এই অ্যাপে। ",
            "All government ministries, departments and organisations forms can be downloaded using the app and print / share.",
            "ছবি,অডিও,খেলা দিয়ে বাংলা বর্ণমালা,সংখ্যা শিখি।\n" +
                    "বাচ্চাদের জন্য লেখা,পড়া,অনুশীলন এর অ্যাপ\n",
            "বাংলায় লিখুন ৩ ধরণের কীবোর্ড দিয়ে.\n" +
                    "১) অনলাইন সাজেশন-সহ ইংলিশ->বাংলা কীবোর্ড \n" +
                    "২) অফলাইনে ইংলিশ->বাংলা কীবোর্ড \n" +
                    "৩) বাংলা লেআউট কীবোর্ড \n" +
                    "নোট বাংলায় সেভ করে রাখুন ছবিসহ। \n" +
                    "সার্চ, শেয়ার সুবিধা ।  \n" ,
            "সারা বছরের নামাজের সময়-সূচি।\n" +
                    "ওয়াক্ত / জামাতের সময় হিসাবে অ্যালার্ম।\n" +
                    "নামাজ শিক্ষা, আরবি/হিজরী তারিখ, মসজিদ অনুসন্ধান।\n" ,
            "এই মুহূর্তে প্লে-স্টোরে সব থেকে সমৃদ্ধ দু'আ অ্যাপ।\n" +
                    "দৈনন্দিন জীবন,নামাজ নিয়ে কুরআন,হাদিসের জনপ্রিয় দু'আ, দুরুদ,ইস্তেগফার সমূহ।\n" +
                    "বাংলা-অর্থ,সহীহ হাদীসের দলিল ও উচ্চারণসহ। \n" ,
            "আপনার বাংলা শব্দ-ভান্ডার গভীরতা পরীক্ষা করুন।\n" +
                    "নানান বিভাগের বাংলা শব্দ নিয়ে সময় কাটানোর দারুন খেলা। \n",
    };

    @Override
    protected String doInBackground(String... strings) {

        try {
            // Delays the check by ten seconds on the worker thread, so no dialog appears sooner
            // than that after execute; an interrupt only prints the trace and the check goes ahead
            // at once.
            Thread.sleep(10000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //1. first check application installed or not

        List<String> unInstallPackageList = new ArrayList<>();

        for (String packageName : packages) {
            if (!Utils.isAppInstalled(context, packageName)) {
                //if apps is not installed add to list
                unInstallPackageList.add(packageName);
            }
        }

        // Shuffling and then taking element 0 gives each uninstalled package an equal chance; with
        // three missing apps, each is picked about one time in three.
        Collections.shuffle(unInstallPackageList);
        //check is there any packages available
        if (unInstallPackageList.size() > 0) {

            Log.i("DREG", "Found available application : " + unInstallPackageList.size());

            //select random application to show
            //select first one from the list

            for (int i = 0; i < packages.length; i++) {
                // The four arrays are parallel, so index i must refer to the same app in each;
                // packages holds no duplicates, so the first match is the only one.
                if (packages[i].equals(unInstallPackageList.get(0))) {
                    applicationDetail.packageName = packages[i];
                    applicationDetail.applicationName = applicationNames[i];
                    applicationDetail.applicationDescription = descritions[i];
                    applicationDetail.iconName = iconNames[i];
                    break;
                }
            }

            // Dates are stored as year/month/day text with no time, so a parsed stored date falls
            // at midnight of that day.
            DateFormat inputDateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());

            //check last dialog shown date
            if (Utils.isSharedPreferencesContains(context, Constants.KEY_SHOW_MORE_APPLICATION_DATE)) {
                //time already shown

                //show apps if today greater then below date
                String storedDate = Utils.getString(context, Constants.KEY_SHOW_MORE_APPLICATION_DATE);

                Calendar cal1 = Calendar.getInstance();
                Date today = cal1.getTime();

                // stored next date to compare with today
                Calendar cal2 = Calendar.getInstance();
                try {
                    // If parsing fails, cal2 is set to the epoch, so the dialog is shown and a
                    // readable date is stored.
                    cal2.setTime(inputDateFormat.parse(storedDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                    cal2.setTimeInMillis(0);
                }
                // The current time is after the stored midnight at any moment of the stored day or
                // later; a dialog shown on day D stores D plus one, so the check fails for the
                // rest of D and passes from the start of D plus one.
                boolean check = today.after(cal2.getTime());

                Log.i("DREG", "Date1: " + inputDateFormat.format(cal2.getTime()) + "\n" + "Date2: " +
                        inputDateFormat.format(today));
                Log.i("DREG", "Is After: " + check);
                //if current date greater then show again
                if (check) {
                    showDialog = true;
                    //update date
                    //add the update interval from today
                    cal1.setTime(today);
                    // The next date is counted from now, not from the stored date, so days when
                    // the app was not opened do not pile up.
                    cal1.add(Calendar.DATE, UPDATE_INTERVAL_DAY);
                    Log.i("DREG", "Dialog shown.\nNext Date: " + inputDateFormat.format(cal1.getTime()));
                    // The date is saved here on the worker thread, before onPostExecute checks
                    // whether the activity can still show the dialog.
                    Utils.putString(context, Constants.KEY_SHOW_MORE_APPLICATION_DATE, inputDateFormat.format(cal1.getTime()));
                }
            } else {
                //first time shown
                showDialog = true;
                // With no stored date the dialog is shown right away and the following day is
                // stored as the next allowed date.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, UPDATE_INTERVAL_DAY);
                Log.i("DREG", "Dialog First time shown.\nNext Date: " + inputDateFormat.format(calendar.getTime()));
                Utils.putString(context, Constants.KEY_SHOW_MORE_APPLICATION_DATE, inputDateFormat.format(
                        calendar.getTime()
                ));
            }
        } else {
            Log.i("DREG", "No uninstalled appllication : " + unInstallPackageList.size());
        }

        // The return value reaches onPostExecute but is not used there; the outcome travels
        // through showDialog.
        return "";
    }

    @Override
    protected void onPostExecute(String s) {
        // This runs on the UI thread, where the dialog may be created and shown. A screen that was
        // left or rebuilt during the wait has no window for it.
        if (showDialog && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed())
            showDownloadDialog(context);
        else
            Log.i("DREG", "Not Showing Dialog");

        super.onPostExecute(s);
    }

    class ApplicationDetail {
        public String packageName;
        public String applicationName;
        public int iconName;
        public String applicationDescription;

    }

    /**
     * Show the download dialog for the selected application
     *
     * @param contexts activity used for resources and the Play Store link
     */
    public void showDownloadDialog(final Context contexts) {
        // The dialog is built on the context field, while the contexts parameter supplies the
        // button label and the Activity passed to the Play Store call.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_download);

        // A transparent window background lets only the drawn layout of layout_download show,
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside do not close the dialog; the close icon and the download button dismiss
        // it, and the back key can still cancel it because the dialog stays cancelable.
        dialog.setCanceledOnTouchOutside(false);


        ImageView imageView = (ImageView) dialog.findViewById(R.id.img);
        // iconName holds a drawable resource id taken from iconNames, set as the image view's
        // background.
        imageView.setBackgroundResource(applicationDetail.iconName);


        // The view with id tvChangeTranslator serves as the title and shows the picked app's name.
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvChangeTranslator);
        tvTitle.setText(applicationDetail.applicationName);

        TextView tvReadme = (TextView) dialog.findViewById(R.id.tvReadMe);
        tvReadme.setText(applicationDetail.applicationDescription);


        /** close dialog on clicking **/
        ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        /** download button **/
        Button buttonDownload = (Button) dialog.findViewById(R.id.buttonDownload);
        buttonDownload.setText(contexts.getResources().getString(R.string.download));

        buttonDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, then Utils.gotoPlaystoreLink gets the picked package name and
                // the contexts parameter cast to Activity.
                dialog.dismiss();
                Utils.gotoPlaystoreLink((Activity) contexts, applicationDetail.packageName);
            }
        });

        dialog.show();

    }
}
