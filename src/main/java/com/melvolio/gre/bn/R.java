package com.melvolio.gre.bn;

public final class R {
    private R() {}

    public static final class array {
        public static int mcq_source=0x7f030000;

        private array() {}
    }
    public static final class color {
        public static int accent=0x7f060019;
        public static int accentColor=0x7f06001a;
        public static int colorDivider=0x7f06002f;
        public static int colorHighlight=0x7f060030;
        public static int colorPressed=0x7f060031;
        public static int colorSecondaryText=0x7f060032;
        public static int colorprimaryText=0x7f060033;
        public static int primary=0x7f060057;
        public static int primaryColor=0x7f060058;
        public static int primaryColorDark=0x7f060059;
        public static int primaryColorLight=0x7f06005a;
        public static int primary_dark=0x7f06005b;
        public static int redColor=0x7f060064;
        public static int whiteColor=0x7f060073;

        private color() {}
    }
    public static final class dimen {
        public static int activity_horizontal_margin=0x7f070051;
        public static int activity_vertical_margin=0x7f070052;
        public static int gridview_spacing=0x7f07005e;
        public static int height_checkbox=0x7f07005f;
        public static int height_complete_button=0x7f070060;
        public static int height_edittext_other=0x7f070061;
        public static int height_next_button=0x7f070062;
        public static int height_question=0x7f070063;
        public static int height_start_button=0x7f070064;
        public static int height_tab_btuuon=0x7f070065;
        public static int height_yes_button=0x7f070066;
        public static int hieght_scorelist_button=0x7f070067;
        public static int margin_alert=0x7f07006f;
        public static int margin_bottom=0x7f070070;
        public static int margin_left_Word_meaning=0x7f070071;
        public static int margin_left_Word_name=0x7f070072;
        public static int margin_left_audio_button=0x7f070073;
        public static int margin_left_detail=0x7f070074;
        public static int margin_left_mcq=0x7f070075;
        public static int margin_left_radio_other=0x7f070076;
        public static int margin_left_right=0x7f070077;
        public static int margin_left_right_other=0x7f070078;
        public static int margin_left_top_mcq=0x7f070079;
        public static int margin_result=0x7f07007a;
        public static int margin_right_Word_meaning=0x7f07007b;
        public static int margin_right_Word_name=0x7f07007c;
        public static int margin_score_content=0x7f07007d;
        public static int margin_score_listview=0x7f07007e;
        public static int margin_top_detail=0x7f07007f;
        public static int margin_top_option_description=0x7f070080;
        public static int margin_top_scorlist=0x7f070081;
        public static int margin_top_start_button=0x7f070082;
        public static int margin_top_word_meaning=0x7f070083;
        public static int margin_top_word_name_coverflow=0x7f070084;
        public static int margin_top_word_synonym_coverflow=0x7f070085;
        public static int margin_top_word_synonym_description_coverflow=0x7f070086;
        public static int native_textview=0x7f070087;
        public static int paddin_left_option=0x7f070097;
        public static int text_size_option=0x7f070098;
        public static int text_size_option_description=0x7f070099;
        public static int text_size_question_other=0x7f07009a;
        public static int text_size_radio=0x7f07009b;
        public static int text_size_result_description=0x7f07009c;
        public static int text_size_result_score=0x7f07009d;
        public static int text_size_score_name=0x7f07009e;
        public static int text_size_synonyme_description_detail=0x7f07009f;
        public static int text_size_synonyme_detail=0x7f0700a0;
        public static int text_size_word_counter=0x7f0700a1;
        public static int text_size_word_meaning=0x7f0700a2;
        public static int text_size_word_name=0x7f0700a3;
        public static int text_size_word_name_detail=0x7f0700a4;
        public static int width_complete_button=0x7f0700ad;
        public static int width_next_button=0x7f0700ae;
        public static int width_scorelist_button=0x7f0700af;
        public static int width_start_button=0x7f0700b0;
        public static int width_tab_btuuon=0x7f0700b1;
        public static int width_yes_button=0x7f0700b2;

        private dimen() {}
    }
    public static final class drawable {
        public static int app_icon_large=0x7f080051;
        public static int app_icon_normal=0x7f080052;
        public static int audio=0x7f080053;
        public static int background_mcq=0x7f080054;
        public static int bookmark_add=0x7f080055;
        public static int bookmark_remove=0x7f080056;
        public static int box_question=0x7f080057;
        public static int check_box_icon=0x7f080060;
        public static int check_box_icon_selected=0x7f080061;
        public static int circle=0x7f080062;
        public static int colon_sign_icon=0x7f080063;
        public static int complet_mcq=0x7f080077;
        public static int contact_backup_100=0x7f080078;
        public static int custom_bg=0x7f080079;
        public static int divider_icon=0x7f08007a;
        public static int download_layout_bg=0x7f08007b;
        public static int dua4kid1=0x7f08007c;
        public static int duplicate_100=0x7f08007d;
        public static int flash_card_non_selected=0x7f08007e;
        public static int flash_card_selected=0x7f08007f;
        public static int gre_icon=0x7f080082;
        public static int header=0x7f080083;
        public static int ic_bangla_arabic=0x7f080084;
        public static int ic_bangla_note=0x7f080085;
        public static int ic_bornomala=0x7f080086;
        public static int ic_close=0x7f080087;
        public static int ic_contact=0x7f080088;
        public static int ic_dua=0x7f080089;
        public static int ic_dua_bangla=0x7f08008a;
        public static int ic_feedback=0x7f08008b;
        public static int ic_jobs=0x7f08008c;
        public static int ic_launcher=0x7f08008d;
        public static int ic_menu_moreoverflow_mtrl_alpha=0x7f08008e;
        public static int ic_menu_share_holo_dark=0x7f08008f;
        public static int ic_more_apps=0x7f080090;
        public static int ic_notif_small=0x7f080091;
        public static int ic_quran=0x7f080092;
        public static int ic_rating=0x7f080093;
        public static int ic_salat_time=0x7f080094;
        public static int ic_share=0x7f080095;
        public static int ic_shobdo_jot_1=0x7f080096;
        public static int ic_shobdojot=0x7f080097;
        public static int ic_tourbd=0x7f080098;
        public static int mcq_background_small=0x7f080099;
        public static int next=0x7f08009a;
        public static int next_arrow=0x7f08009b;
        public static int non_selected_checkbox=0x7f08009c;
        public static int note_bangla=0x7f08009d;
        public static int policy_icon=0x7f0800aa;
        public static int quran_icon1=0x7f0800ab;
        public static int resume_builder=0x7f0800ac;
        public static int right_arrow_icon=0x7f0800ad;
        public static int save=0x7f0800ae;
        public static int score=0x7f0800af;
        public static int score_list_icon=0x7f0800b0;
        public static int selected_checkbox=0x7f0800b1;
        public static int setting_non_selected=0x7f0800b2;
        public static int setting_selected=0x7f0800b3;
        public static int sorkari_form=0x7f0800b4;
        public static int sorkaru_website=0x7f0800b5;
        public static int start=0x7f0800b6;
        public static int study=0x7f0800b7;
        public static int study_plan_non_selected=0x7f0800b8;
        public static int study_plan_selected=0x7f0800b9;
        public static int take_test_non_selected=0x7f0800ba;
        public static int take_test_selected=0x7f0800bb;
        public static int word_list_non_selected=0x7f0800bf;
        public static int word_list_selected=0x7f0800c0;

        private drawable() {}
    }
    public static final class id {
        public static int action_feedback=0x7f090031;
        public static int action_more=0x7f090038;
        public static int action_rate=0x7f090039;
        public static int action_settings=0x7f09003a;
        public static int action_share=0x7f09003b;
        public static int adRelativeLayout=0x7f09003f;
        public static int alert_layout=0x7f090044;
        public static int antonym=0x7f090046;
        public static int antonymDescription=0x7f090047;
        public static int app_bar=0x7f090048;
        public static int audioButton=0x7f09004a;
        public static int buttonCancel=0x7f090054;
        public static int buttonDownload=0x7f090055;
        public static int completeButton=0x7f09005c;
        public static int descriptionLinearLayout=0x7f090064;
        public static int descriptionTextView=0x7f090065;
        public static int detailLayout=0x7f090066;
        public static int example=0x7f09006b;
        public static int exampleDescription=0x7f09006c;
        public static int firstCheckBox=0x7f09006f;
        public static int firstOption=0x7f090070;
        public static int first_option_layout=0x7f090071;
        public static int firstcheckboxnew=0x7f090072;
        public static int flashCardButton=0x7f090073;
        public static int fourthCheckBox=0x7f090075;
        public static int fourthOption=0x7f090076;
        public static int fourth_option_layout=0x7f090077;
        public static int fourthcheckboxnew=0x7f090078;
        public static int fragment_place=0x7f09007a;
        public static int gridView1=0x7f09007b;
        public static int img=0x7f090084;
        public static int iv_close=0x7f090087;
        public static int jump=0x7f090088;
        public static int layoutMain=0x7f09008a;
        public static int layout_bangla_note=0x7f09008b;
        public static int layout_bornomal=0x7f09008c;
        public static int layout_dua_bangla=0x7f09008d;
        public static int layout_jobs=0x7f09008e;
        public static int layout_quran_bangla=0x7f09008f;
        public static int layout_salattime=0x7f090090;
        public static int layout_shobdo_jot=0x7f090091;
        public static int layout_tourism=0x7f090092;
        public static int linear_layout=0x7f090096;
        public static int listViewIndexable=0x7f090098;
        public static int main_menu_group=0x7f09009a;
        public static int main_webView=0x7f09009b;
        public static int makeTestButton=0x7f09009c;
        public static int mcqRelativeLayout=0x7f09009d;
        public static int mcqSetting=0x7f09009e;
        public static int mcq_source_title=0x7f09009f;
        public static int mcq_source_value=0x7f0900a0;
        public static int mcqlayot2=0x7f0900a1;
        public static int menu_overflow=0x7f0900a2;
        public static int menu_share=0x7f0900a3;
        public static int moreapps=0x7f0900a6;
        public static int name_layout=0x7f0900a8;
        public static int native_description=0x7f0900a9;
        public static int native_title=0x7f0900aa;
        public static int nextArrow=0x7f0900ac;
        public static int no_record=0x7f0900ad;
        public static int nothanks_score=0x7f0900b0;
        public static int numberCounting=0x7f0900b4;
        public static int numberQuestion=0x7f0900b5;
        public static int numberSecond=0x7f0900b6;
        public static int ok_button=0x7f0900b8;
        public static int optionButton=0x7f0900ba;
        public static int optionListLatuout=0x7f0900bb;
        public static int option_description=0x7f0900bc;
        public static int option_layout=0x7f0900bd;
        public static int pager=0x7f0900be;
        public static int policy_menu=0x7f0900c0;
        public static int progressBar=0x7f0900c1;
        public static int progressLayout=0x7f0900c2;
        public static int questionLayout=0x7f0900c5;
        public static int questionName=0x7f0900c6;
        public static int questionSource=0x7f0900c7;
        public static int question_number_title=0x7f0900c8;
        public static int question_number_value=0x7f0900c9;
        public static int radioAllword=0x7f0900cb;
        public static int radioSource=0x7f0900cc;
        public static int radioStudyPlan=0x7f0900cd;
        public static int radio_jump=0x7f0900ce;
        public static int randomly=0x7f0900cf;
        public static int rate=0x7f0900d0;
        public static int relative_answer=0x7f0900d1;
        public static int relative_question=0x7f0900d2;
        public static int removeButton=0x7f0900d3;
        public static int remove_button=0x7f0900d4;
        public static int saveButton=0x7f0900d7;
        public static int save_score=0x7f0900d8;
        public static int scor=0x7f0900d9;
        public static int scorInfo=0x7f0900da;
        public static int scoreList=0x7f0900db;
        public static int scoreValue=0x7f0900dc;
        public static int score_date=0x7f0900dd;
        public static int score_list=0x7f0900de;
        public static int score_name=0x7f0900df;
        public static int score_value=0x7f0900e0;
        public static int secondCheckBox=0x7f0900ef;
        public static int secondLayout=0x7f0900f0;
        public static int secondOption=0x7f0900f1;
        public static int second_number_title=0x7f0900f2;
        public static int second_number_value=0x7f0900f3;
        public static int second_option_layout=0x7f0900f4;
        public static int secondcheckboxnew=0x7f0900f5;
        public static int settingButton=0x7f0900f7;
        public static int share=0x7f0900f8;
        public static int start_button=0x7f090104;
        public static int studtplan=0x7f090105;
        public static int studyButton=0x7f090106;
        public static int studyPlanButton=0x7f090107;
        public static int synonym=0x7f09010a;
        public static int synonymDescription=0x7f09010b;
        public static int tabrBarMain=0x7f09010d;
        public static int thirdCheckBox=0x7f09011f;
        public static int thirdOption=0x7f090120;
        public static int third_option_layout=0x7f090121;
        public static int thirdcheckboxnew=0x7f090122;
        public static int timeCounting=0x7f090124;
        public static int titleTextView=0x7f090127;
        public static int toolbar_title=0x7f090129;
        public static int totalQuestionLevel=0x7f09012c;
        public static int totalQuestionValue=0x7f09012d;
        public static int totalTimeValue=0x7f09012e;
        public static int totoaltimeLevel=0x7f09012f;
        public static int tv10=0x7f090130;
        public static int tvChangeTranslator=0x7f090131;
        public static int tvReadMe=0x7f090132;
        public static int txt_bangla_note=0x7f090133;
        public static int txt_bornomal=0x7f090134;
        public static int txt_dua_bangla=0x7f090135;
        public static int txt_jobs=0x7f090136;
        public static int txt_quran_bangla=0x7f090137;
        public static int txt_salattime=0x7f090138;
        public static int txt_shobdojot=0x7f090139;
        public static int txt_tourism=0x7f09013a;
        public static int viewFlipper=0x7f09013f;
        public static int webView=0x7f090145;
        public static int wordListButton=0x7f090148;
        public static int wordMeaning=0x7f090149;
        public static int wordName=0x7f09014a;
        public static int word_name_flash=0x7f09014b;

        private id() {}
    }
    public static final class layout {
        public static int activity_detail=0x7f0c001c;
        public static int activity_flash_card=0x7f0c001d;
        public static int activity_flashcard=0x7f0c001e;
        public static int activity_main=0x7f0c001f;
        public static int activity_make_test=0x7f0c0020;
        public static int activity_other=0x7f0c0021;
        public static int activity_push_notification=0x7f0c0022;
        public static int alertmaketest=0x7f0c0024;
        public static int app_bar=0x7f0c0025;
        public static int coverflow_layout=0x7f0c0028;
        public static int dialog_custom_row=0x7f0c002a;
        public static int dialog_more_application=0x7f0c002b;
        public static int grid_layout=0x7f0c002c;
        public static int layout_download=0x7f0c002d;
        public static int mcq=0x7f0c002e;
        public static int mcqnew=0x7f0c002f;
        public static int result=0x7f0c0036;
        public static int score=0x7f0c0037;
        public static int score_list=0x7f0c0038;
        public static int security_police=0x7f0c0039;
        public static int view_banner_ad=0x7f0c003e;
        public static int word_list=0x7f0c003f;
        public static int word_list2=0x7f0c0040;

        private layout() {}
    }
    public static final class menu {
        public static int app_link=0x7f0d0000;
        public static int app_link_2=0x7f0d0001;
        public static int detail=0x7f0d0002;
        public static int flash_card=0x7f0d0003;
        public static int main=0x7f0d0004;
        public static int make_test=0x7f0d0005;
        public static int other=0x7f0d0006;
        public static int settings_menu=0x7f0d0007;

        private menu() {}
    }
    public static final class raw {
        public static int policy=0x7f0e0001;

        private raw() {}
    }
    public static final class string {
        public static int action_settings=0x7f0f001b;
        public static int admob_app_id=0x7f0f001c;
        public static int app_name=0x7f0f001e;
        public static int cancel=0x7f0f001f;
        public static int channel_desc=0x7f0f0020;
        public static int default_web_client_id=0x7f0f0034;
        public static int download=0x7f0f0035;
        public static int firebase_database_url=0x7f0f003a;
        public static int gcm_defaultSenderId=0x7f0f003b;
        public static int google_api_key=0x7f0f003c;
        public static int google_app_id=0x7f0f003d;
        public static int google_crash_reporting_api_key=0x7f0f003e;
        public static int google_storage_bucket=0x7f0f003f;
        public static int hello_world=0x7f0f0040;
        public static int informatique=0x7f0f0041;
        public static int mcq_source_prompt=0x7f0f0042;
        public static int no=0x7f0f0046;
        public static int ok=0x7f0f0051;
        public static int project_id=0x7f0f0052;
        public static int title_activity_detail=0x7f0f005c;
        public static int title_activity_flash_card=0x7f0f005d;
        public static int title_activity_make_test=0x7f0f005e;
        public static int title_activity_other=0x7f0f005f;
        public static int yes=0x7f0f0061;

        private string() {}
    }
    public static final class style {
        public static int AppBaseTheme=0x7f100005;
        public static int AppTheme=0x7f100006;
        public static int AppTheme_Base=0x7f100007;
        public static int CustomActionBarTheme=0x7f1000a4;
        public static int DetailTheme=0x7f1000a5;
        public static int MyActionBar=0x7f1000a6;
        public static int MyCustomToolBarPopUpTheme=0x7f1000a7;
        public static int MyCustomToolBarTheme=0x7f1000a8;
        public static int OverflowMenu=0x7f1000a9;
        public static int cust_dialog=0x7f100168;
        public static int dialog_title_style=0x7f100169;

        private style() {}
    }
}
