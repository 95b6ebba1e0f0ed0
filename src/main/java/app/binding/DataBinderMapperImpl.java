/*
 * Maps a layout id and its inflated root view to the matching ViewDataBinding object for the
 * androidx data binding library. A static SparseIntArray first turns each known layout id into a
 * dense local number from 1 to 84. getDataBinder then checks that the root view carries a tag and
 * splits the local number into blocks of fifty. Numbers 1–50 go to getBindingFromFirstBlock and
 * 51–84 go to getBindingFromSecondBlock. Each block method compares the tag with the one string
 * expected for that layout, then either builds the binding or throws. The lookup table is filled
 * once in a static initializer and is only read after that.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import com.obvario.xiangzhi.R;

import app.databinding.AboutBindingImpl;
import app.databinding.AlterHeadBindingImpl;
import app.databinding.AlterMobileBinding;
import app.databinding.AlterNameBinding;
import app.databinding.AlterStudentPwdBinding;
import app.databinding.BindPhoneBindingImpl;
import app.databinding.CategoryBinding;
import app.databinding.ActivityColumnBindingImpl;
import app.databinding.CommentInfoActivityBindingImpl;
import app.databinding.CommentReplyBinding;
import app.databinding.ComplainBindingImpl;
import app.databinding.ConfirmDialogBindingImpl;
import app.databinding.CollectListBindingImpl;
import app.databinding.CourseDetailBinding;
import app.databinding.ActivityMyCourseBindingImpl;
import app.databinding.CourseListBindingImpl;
import app.databinding.CourseStudyBindingImpl;
import app.databinding.DailyRewardActivityBindingImpl;
import app.databinding.DailySignBinding;
import app.databinding.FragmentDynamicCommentBindingImpl;
import app.databinding.PraiseListBindingImpl;
import app.databinding.ExamExplainBindingImpl;
import app.databinding.ExerciseDoingBindingImpl;
import app.databinding.ActivityMyExerciseDoneBindingImpl;
import app.databinding.ExerciseExplainBindingImpl;
import app.databinding.ExerciseReviewBinding;
import app.databinding.FansListBinding;
import app.databinding.FeedBinding;
import app.databinding.FeedbackBindingImpl;
import app.databinding.ForgotPwdBindingImpl;
import app.databinding.FragmentStudyBinding;
import app.databinding.HandpickBindingImpl;
import app.databinding.HomeBinding;
import app.databinding.IntegralRecordBinding;
import app.databinding.LoginMobileBindingImpl;
import app.databinding.LoginModeBinding;
import app.databinding.LoginPwdBindingImpl;
import app.databinding.LoginStudentBindingImpl;
import app.databinding.MessageBinding;
import app.databinding.MessageDetailBinding;
import app.databinding.MessageListBinding;
import app.databinding.MyExamDoingBinding;
import app.databinding.MyExamDoneBinding;
import app.databinding.MyHomeBinding;
import app.databinding.MyInfoBindingImpl;
import app.databinding.MyReadBinding;
import app.databinding.MyReadCoursesBinding;
import app.databinding.DialogPhotoBindingImpl;
import app.databinding.PraiseMyListBindingImpl;
import app.databinding.ProfessorListBindingImpl;
import app.databinding.ProfessorDetailBinding;
import app.databinding.ActivityProfessorListBindingImpl;
import app.databinding.PublishBinding;
import app.databinding.TabViewPagerBinding;
import app.databinding.ColumnBinding;
import app.databinding.FollowBinding;
import app.databinding.PostPublishBinding;
import app.databinding.ActivityRechargeBindingImpl;
import app.databinding.RegisterBindingImpl;
import app.databinding.SchoolFindBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.SettingsBinding;
import app.databinding.AlarmSettingBinding;
import app.databinding.SexSelectBinding;
import app.databinding.SignBinding;
import app.databinding.ActivityMyNotesBindingImpl;
import app.databinding.ActivityMyNotesCourseBindingImpl;
import app.databinding.ActivityMyExerciseListBindingImpl;
import app.databinding.StudyHelperBinding;
import app.databinding.ActivityMyExamBindingImpl;
import app.databinding.StudyRecordsBinding;
import app.databinding.SystemMessageBindingImpl;
import app.databinding.ActivityIntegralExchangeBindingImpl;
import app.databinding.TradingRecordBinding;
import app.databinding.UpdateDialogBinding;
import app.databinding.DialogUserAgreementBindingImpl;
import app.databinding.ProfileTabBindingImpl;
import app.databinding.WebFragmentBinding;
import app.databinding.ActivityWebviewBindingImpl;
import app.databinding.ActivityProtocolBindingImpl;
import app.databinding.SplashAdBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * All state declared in this class is static, so every instance reads the same table and constants
 * and differs in nothing this class defines.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder treats any value above 0 as a known layout. The numbers run
   * without gaps up to 84. They must stay dense because the block split in getDataBinder relies on
   * (number - 1) / 50.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYALTERHEAD = 2;

  /**
   * The case for this number builds AlterMobileBinding, a class without the Impl suffix. Which
   * class is built is decided case by case, not by a naming rule.
   */
  private static final int LAYOUT_ACTIVITYALTERMOBILE = 3;

  private static final int LAYOUT_ACTIVITYALTERNAME = 4;

  /**
   * The activity_alter_sex layout is bound with SexSelectBinding. Constant names follow the
   * layout, not the binding class, so read the case to see which class is created.
   */
  private static final int LAYOUT_ACTIVITYALTERSEX = 5;

  private static final int LAYOUT_ACTIVITYALTERSTUDENTPWD = 6;

  private static final int LAYOUT_ACTIVITYCOLLECT = 7;

  private static final int LAYOUT_ACTIVITYCOLUMN = 8;

  private static final int LAYOUT_ACTIVITYCOMMENTINFO = 9;

  private static final int LAYOUT_ACTIVITYCOMMENTREPLY = 10;

  private static final int LAYOUT_ACTIVITYCOMPLAIN = 11;

  /**
   * Number 12 and number 71 (fragment_chapter_lecture) both construct WebFragmentBinding, so two
   * layouts share one binding class. A change to that class's constructor affects both cases.
   */
  private static final int LAYOUT_ACTIVITYCOURSEEXTENDSDETAIL = 12;

  private static final int LAYOUT_ACTIVITYCOURSEINFO = 13;

  private static final int LAYOUT_ACTIVITYCOURSELIST = 14;

  private static final int LAYOUT_ACTIVITYDAILYREWARD = 15;

  private static final int LAYOUT_ACTIVITYDAILYSIGN = 16;

  /**
   * Number 17 (activity_dynamic) is bound with FeedBinding in the first block.
   */
  private static final int LAYOUT_ACTIVITYDYNAMIC = 17;

  private static final int LAYOUT_ACTIVITYFANS = 18;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 19;

  /**
   * Number 20 shares FollowBinding with number 82 (fragment_recess_follow) in the second block.
   */
  private static final int LAYOUT_ACTIVITYFOLLOW = 20;

  private static final int LAYOUT_ACTIVITYFORGOTPWD = 21;

  private static final int LAYOUT_ACTIVITYINTEGRALEXCHANGE = 22;

  private static final int LAYOUT_ACTIVITYINTEGRALRECORD = 23;

  /**
   * Number 24 (activity_login_bind) is bound with BindPhoneBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYLOGINBIND = 24;

  private static final int LAYOUT_ACTIVITYLOGINMOBILE = 25;

  private static final int LAYOUT_ACTIVITYLOGINMODE = 26;

  private static final int LAYOUT_ACTIVITYLOGINPWD = 27;

  private static final int LAYOUT_ACTIVITYLOGINSTUDENT = 28;

  private static final int LAYOUT_ACTIVITYMESSAGE = 29;

  private static final int LAYOUT_ACTIVITYMYCOURSE = 30;

  private static final int LAYOUT_ACTIVITYMYEXAM = 31;

  private static final int LAYOUT_ACTIVITYMYEXAMDOING = 32;

  private static final int LAYOUT_ACTIVITYMYEXAMDONE = 33;

  private static final int LAYOUT_ACTIVITYMYEXAMEXPLAIN = 34;

  private static final int LAYOUT_ACTIVITYMYEXERCISEDOING = 35;

  private static final int LAYOUT_ACTIVITYMYEXERCISEDONE = 36;

  private static final int LAYOUT_ACTIVITYMYEXERCISEEXPLAIN = 37;

  private static final int LAYOUT_ACTIVITYMYEXERCISELIST = 38;

  private static final int LAYOUT_ACTIVITYMYEXERCISEREVIEW = 39;

  /**
   * Number 40 keeps the plural "exercises" in its layout name and tag, and its case builds
   * CourseStudyBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMYEXERCISESCOURSES = 40;

  private static final int LAYOUT_ACTIVITYMYINFO = 41;

  private static final int LAYOUT_ACTIVITYMYNOTES = 42;

  private static final int LAYOUT_ACTIVITYMYNOTESCOURSE = 43;

  private static final int LAYOUT_ACTIVITYMYREAD = 44;

  private static final int LAYOUT_ACTIVITYMYREADCOURSES = 45;

  /**
   * Number 46 shares TabViewPagerBinding with number 80 (fragment_recess).
   */
  private static final int LAYOUT_ACTIVITYNAVI = 46;

  private static final int LAYOUT_ACTIVITYPRAISEMY = 47;

  private static final int LAYOUT_ACTIVITYPROFESSORDETAIL = 48;

  private static final int LAYOUT_ACTIVITYPROFESSORLIST = 49;

  /**
   * Number 50 is the last value the first block handles, since (50 - 1) / 50 = 0. Its case
   * therefore lives in getBindingFromFirstBlock.
   */
  private static final int LAYOUT_ACTIVITYPROTOCOL = 50;

  /**
   * Number 51 opens the second block, since (51 - 1) / 50 = 1. Its case and every later one must
   * be written in getBindingFromSecondBlock, or the lookup falls through to a null result.
   */
  private static final int LAYOUT_ACTIVITYPUBLISH = 51;

  private static final int LAYOUT_ACTIVITYRECHARGE = 52;

  private static final int LAYOUT_ACTIVITYREGISTER = 53;

  private static final int LAYOUT_ACTIVITYSCHOOLFIND = 54;

  private static final int LAYOUT_ACTIVITYSEARCH = 55;

  private static final int LAYOUT_ACTIVITYSETTINGS = 56;

  /**
   * Number 57 (activity_settings_prompt) is bound with AlarmSettingBinding.
   */
  private static final int LAYOUT_ACTIVITYSETTINGSPROMPT = 57;

  private static final int LAYOUT_ACTIVITYSTUDYHELPER = 58;

  private static final int LAYOUT_ACTIVITYSTUDYRECORDS = 59;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGE = 60;

  private static final int LAYOUT_ACTIVITYSYSTEMMESSAGEDETAIL = 61;

  private static final int LAYOUT_ACTIVITYTRADINGRECORD = 62;

  /**
   * Number 63 (activity_user) is bound with ProfileTabBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYUSER = 63;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 64;

  /**
   * Number 65 (activity_welcome) is bound with SplashAdBinding and is the last activity layout in
   * the numbering.
   */
  private static final int LAYOUT_ACTIVITYWELCOME = 65;

  /**
   * Dialog and fragment layouts continue the same numbering and follow the same lookup path as
   * activity layouts. Nothing in the dispatch tells them apart except their local number.
   */
  private static final int LAYOUT_DIALOGCONFIRM = 66;

  private static final int LAYOUT_DIALOGPHOTO = 67;

  /**
   * Number 68 (dialog_sign_in) is bound with SignBinding.
   */
  private static final int LAYOUT_DIALOGSIGNIN = 68;

  private static final int LAYOUT_DIALOGUPDATE = 69;

  private static final int LAYOUT_DIALOGUSERAGREEMENT = 70;

  private static final int LAYOUT_FRAGMENTCHAPTERLECTURE = 71;

  private static final int LAYOUT_FRAGMENTDYNAMICCOMMENT = 72;

  private static final int LAYOUT_FRAGMENTDYNAMICPRAISE = 73;

  private static final int LAYOUT_FRAGMENTHOME = 74;

  private static final int LAYOUT_FRAGMENTHOMECATEGORY = 75;

  private static final int LAYOUT_FRAGMENTHOMEHANDPICK = 76;

  private static final int LAYOUT_FRAGMENTMESSAGELIST = 77;

  private static final int LAYOUT_FRAGMENTMY = 78;

  private static final int LAYOUT_FRAGMENTPROFESSOR = 79;

  private static final int LAYOUT_FRAGMENTRECESS = 80;

  private static final int LAYOUT_FRAGMENTRECESSCOLUMN = 81;

  private static final int LAYOUT_FRAGMENTRECESSFOLLOW = 82;

  private static final int LAYOUT_FRAGMENTRECESSRECOMMEND = 83;

  /**
   * 84 is the highest local number, and (84 - 1) / 50 = 1 keeps it in the second block. A new
   * layout numbered 85 through 100 would also go to the second block. A number of 101 or more
   * would give block 2, which getDataBinder does not route, so the lookup would answer null.
   */
  private static final int LAYOUT_FRAGMENTSTUDY = 84;

  /**
   * Keys are the layoutId values that callers pass to getDataBinder, and values are the local
   * numbers above. The initial capacity of 84 matches the number of put calls in the static block,
   * so the array does not need to grow while it is filled.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // This block runs once when the class is initialized, before any getDataBinder call can read
    // the table. Each put pairs one layout id with its local number. If two puts used the same
    // key, the later one would replace the earlier value. Any id that is never put here reads back
    // as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_head, LAYOUT_ACTIVITYALTERHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_mobile, LAYOUT_ACTIVITYALTERMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_name, LAYOUT_ACTIVITYALTERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_sex, LAYOUT_ACTIVITYALTERSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alter_student_pwd, LAYOUT_ACTIVITYALTERSTUDENTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect, LAYOUT_ACTIVITYCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_column, LAYOUT_ACTIVITYCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_info, LAYOUT_ACTIVITYCOMMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment_reply, LAYOUT_ACTIVITYCOMMENTREPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain, LAYOUT_ACTIVITYCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_extends_detail, LAYOUT_ACTIVITYCOURSEEXTENDSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_info, LAYOUT_ACTIVITYCOURSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_list, LAYOUT_ACTIVITYCOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_reward, LAYOUT_ACTIVITYDAILYREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_sign, LAYOUT_ACTIVITYDAILYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic, LAYOUT_ACTIVITYDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fans, LAYOUT_ACTIVITYFANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_follow, LAYOUT_ACTIVITYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_pwd, LAYOUT_ACTIVITYFORGOTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_exchange, LAYOUT_ACTIVITYINTEGRALEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_integral_record, LAYOUT_ACTIVITYINTEGRALRECORD);
    // The order of these puts has no effect on lookup; only each key and value matter. Here
    // activity_login_bind gets 24.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_bind, LAYOUT_ACTIVITYLOGINBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_mobile, LAYOUT_ACTIVITYLOGINMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_mode, LAYOUT_ACTIVITYLOGINMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_pwd, LAYOUT_ACTIVITYLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_student, LAYOUT_ACTIVITYLOGINSTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_course, LAYOUT_ACTIVITYMYCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_exam, LAYOUT_ACTIVITYMYEXAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_exam_doing, LAYOUT_ACTIVITYMYEXAMDOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_exam_done, LAYOUT_ACTIVITYMYEXAMDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_exam_explain, LAYOUT_ACTIVITYMYEXAMEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_exercise_doing, LAYOUT_ACTIVITYMYEXERCISEDOING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_exercise_done, LAYOUT_ACTIVITYMYEXERCISEDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_exercise_explain, LAYOUT_ACTIVITYMYEXERCISEEXPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_exercise_list, LAYOUT_ACTIVITYMYEXERCISELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_exercise_review, LAYOUT_ACTIVITYMYEXERCISEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_exercises_courses, LAYOUT_ACTIVITYMYEXERCISESCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_notes, LAYOUT_ACTIVITYMYNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_notes_course, LAYOUT_ACTIVITYMYNOTESCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_read, LAYOUT_ACTIVITYMYREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_read_courses, LAYOUT_ACTIVITYMYREADCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navi, LAYOUT_ACTIVITYNAVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_praise_my, LAYOUT_ACTIVITYPRAISEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_professor_detail, LAYOUT_ACTIVITYPROFESSORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_professor_list, LAYOUT_ACTIVITYPROFESSORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_protocol, LAYOUT_ACTIVITYPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_find, LAYOUT_ACTIVITYSCHOOLFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_prompt, LAYOUT_ACTIVITYSETTINGSPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_helper, LAYOUT_ACTIVITYSTUDYHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_records, LAYOUT_ACTIVITYSTUDYRECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_message, LAYOUT_ACTIVITYSYSTEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_system_message_detail, LAYOUT_ACTIVITYSYSTEMMESSAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trading_record, LAYOUT_ACTIVITYTRADINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user, LAYOUT_ACTIVITYUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // From here the entries switch from activity layouts to dialog and fragment layouts, and the
    // numbering continues at 66.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo, LAYOUT_DIALOGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_in, LAYOUT_DIALOGSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_agreement, LAYOUT_DIALOGUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapter_lecture, LAYOUT_FRAGMENTCHAPTERLECTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_comment, LAYOUT_FRAGMENTDYNAMICCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_praise, LAYOUT_FRAGMENTDYNAMICPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_category, LAYOUT_FRAGMENTHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_handpick, LAYOUT_FRAGMENTHOMEHANDPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, LAYOUT_FRAGMENTMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_professor, LAYOUT_FRAGMENTPROFESSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recess, LAYOUT_FRAGMENTRECESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recess_column, LAYOUT_FRAGMENTRECESSCOLUMN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recess_follow, LAYOUT_FRAGMENTRECESSFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recess_recommend, LAYOUT_FRAGMENTRECESSRECOMMEND);
    // This is the last entry, local number 84. When every layout id here is distinct, the table
    // ends up holding 84 pairs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study, LAYOUT_FRAGMENTSTUDY);
  }

  /**
   * This override reports the other mappers to consult alongside this one. The returned list is
   * sized for a single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The single element is a newly created instance of this same class, which reads the same
    // static table.
    result.add(new app.binding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root lookup: translates layoutId through the table, throws a RuntimeException if the
   * root has no tag, then dispatches by block. For example, a layoutId stored with value 53 gives
   * block (53 - 1) / 50 = 1 and goes to getBindingFromSecondBlock. An unknown layoutId reads 0,
   * fails the > 0 test, and the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get without a default value returns 0 for a missing key, which is why the
    // local numbers begin at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag check, so an unknown layoutId never throws, even when the
    // view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the block methods compare against the same object
      // that passed the null check.
      final Object tag = view.getTag();
      // For a known layout, an untagged root is treated as an error rather than a null result.
      // Without this check, the block methods would still throw, but with an
      // IllegalArgumentException reporting "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50
      int block = (localizedLayoutId - 1) / 50;
      // With the split (number - 1) / 50, numbers 1–50 give 0 and 51–84 give 1. For example, 50
      // maps to 49 / 50 = 0 and 51 maps to 50 / 50 = 1.
      if (block == 0) {
        return getBindingFromFirstBlock(component, view, localizedLayoutId, tag);
      }
      // Block 1 covers numbers 51–84, and no branch exists for a block value of 2 or more.
      if (block == 1) {
        return getBindingFromSecondBlock(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unknown layoutId and for any block value other than 0 or 1. The block methods
    // also return null on their own when their switch has no matching case.
    return null;
  }

  /**
   * Multi-root lookup for a layout whose inflation produces several root views. A null or empty
   * array returns null at once. For a known layoutId, the first root must carry a tag or a
   * RuntimeException is thrown. Past that check no case follows, so every call that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read, which would otherwise fail on a null array or an
    // empty one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-root overload: 0 means the layout is unknown, and
    // the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the rest of the array is never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layouts and for known ones whose first root has a tag.
    return null;
  }

  /**
   * Builds the binding for local numbers 1 through 50. Each case accepts exactly one tag string,
   * formed as "layout/" plus the layout name plus "_0". On a match it returns a new binding built
   * from component and view. On a mismatch it throws IllegalArgumentException naming the layout
   * and the tag received. For example, number 1 with tag "layout/activity_about_0" yields an
   * AboutBindingImpl, while number 1 with any other tag throws.
   */
  public final ViewDataBinding getBindingFromFirstBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // If this method is called directly with a null tag, a matching case still throws
    // IllegalArgumentException, because equals returns false for null. Through getDataBinder, a
    // null tag is rejected earlier with a RuntimeException.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYABOUT: {
        // The literal is on the left of equals, so the comparison accepts a tag of any type,
        // including a non-String one, which simply fails to match.
        if ("layout/activity_about_0".equals(tag)) {
          return new AboutBindingImpl(component, view);
        }
        // A failed match throws instead of returning null, so a wrong tag on a known layout shows
        // up at the call site. String concatenation puts the tag's toString in the message, or
        // "null".
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALTERHEAD: {
        if ("layout/activity_alter_head_0".equals(tag)) {
          return new AlterHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alter_head is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALTERMOBILE: {
        if ("layout/activity_alter_mobile_0".equals(tag)) {
          // Built without the Impl suffix, like several other cases here. Check each case before
          // renaming or splitting a binding class.
          return new AlterMobileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alter_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALTERNAME: {
        if ("layout/activity_alter_name_0".equals(tag)) {
          return new AlterNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alter_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALTERSEX: {
        if ("layout/activity_alter_sex_0".equals(tag)) {
          // SexSelectBinding is chosen for activity_alter_sex even though its name does not echo
          // the layout name.
          return new SexSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alter_sex is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALTERSTUDENTPWD: {
        if ("layout/activity_alter_student_pwd_0".equals(tag)) {
          return new AlterStudentPwdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alter_student_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLLECT: {
        if ("layout/activity_collect_0".equals(tag)) {
          return new CollectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOLUMN: {
        if ("layout/activity_column_0".equals(tag)) {
          return new ActivityColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_column is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTINFO: {
        if ("layout/activity_comment_info_0".equals(tag)) {
          return new CommentInfoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENTREPLY: {
        if ("layout/activity_comment_reply_0".equals(tag)) {
          return new CommentReplyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_reply is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAIN: {
        if ("layout/activity_complain_0".equals(tag)) {
          return new ComplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
      }
      // WebFragmentBinding is built here for activity_course_extends_detail and again in the
      // second block for fragment_chapter_lecture. Each layout still needs its own tag string to
      // match, even though the class is the same.
      case  LAYOUT_ACTIVITYCOURSEEXTENDSDETAIL: {
        if ("layout/activity_course_extends_detail_0".equals(tag)) {
          return new WebFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_extends_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEINFO: {
        if ("layout/activity_course_info_0".equals(tag)) {
          return new CourseDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSELIST: {
        if ("layout/activity_course_list_0".equals(tag)) {
          return new CourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAILYREWARD: {
        if ("layout/activity_daily_reward_0".equals(tag)) {
          return new DailyRewardActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDAILYSIGN: {
        if ("layout/activity_daily_sign_0".equals(tag)) {
          return new DailySignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_daily_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDYNAMIC: {
        if ("layout/activity_dynamic_0".equals(tag)) {
          // FeedBinding serves activity_dynamic and appears in no other case.
          return new FeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFANS: {
        if ("layout/activity_fans_0".equals(tag)) {
          return new FansListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fans is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new FeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      // FollowBinding is also returned for fragment_recess_follow (number 82) in the second block.
      case  LAYOUT_ACTIVITYFOLLOW: {
        if ("layout/activity_follow_0".equals(tag)) {
          return new FollowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPWD: {
        if ("layout/activity_forgot_pwd_0".equals(tag)) {
          return new ForgotPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTEGRALEXCHANGE: {
        if ("layout/activity_integral_exchange_0".equals(tag)) {
          return new ActivityIntegralExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTEGRALRECORD: {
        if ("layout/activity_integral_record_0".equals(tag)) {
          return new IntegralRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_integral_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINBIND: {
        if ("layout/activity_login_bind_0".equals(tag)) {
          // BindPhoneBindingImpl is the class for activity_login_bind, and the tag must be
          // "layout/activity_login_bind_0".
          return new BindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINMOBILE: {
        if ("layout/activity_login_mobile_0".equals(tag)) {
          return new LoginMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINMODE: {
        if ("layout/activity_login_mode_0".equals(tag)) {
          return new LoginModeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINPWD: {
        if ("layout/activity_login_pwd_0".equals(tag)) {
          return new LoginPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINSTUDENT: {
        if ("layout/activity_login_student_0".equals(tag)) {
          return new LoginStudentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_student is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGE: {
        if ("layout/activity_message_0".equals(tag)) {
          return new MessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOURSE: {
        if ("layout/activity_my_course_0".equals(tag)) {
          return new ActivityMyCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEXAM: {
        if ("layout/activity_my_exam_0".equals(tag)) {
          return new ActivityMyExamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_exam is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEXAMDOING: {
        if ("layout/activity_my_exam_doing_0".equals(tag)) {
          return new MyExamDoingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_exam_doing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEXAMDONE: {
        if ("layout/activity_my_exam_done_0".equals(tag)) {
          return new MyExamDoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_exam_done is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEXAMEXPLAIN: {
        if ("layout/activity_my_exam_explain_0".equals(tag)) {
          return new ExamExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_exam_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEXERCISEDOING: {
        if ("layout/activity_my_exercise_doing_0".equals(tag)) {
          return new ExerciseDoingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_exercise_doing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEXERCISEDONE: {
        if ("layout/activity_my_exercise_done_0".equals(tag)) {
          return new ActivityMyExerciseDoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_exercise_done is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEXERCISEEXPLAIN: {
        if ("layout/activity_my_exercise_explain_0".equals(tag)) {
          return new ExerciseExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_exercise_explain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEXERCISELIST: {
        if ("layout/activity_my_exercise_list_0".equals(tag)) {
          return new ActivityMyExerciseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_exercise_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYEXERCISEREVIEW: {
        if ("layout/activity_my_exercise_review_0".equals(tag)) {
          return new ExerciseReviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_exercise_review is invalid. Received: " + tag);
      }
      // The tag keeps the plural "exercises" from the layout name, and the result is a
      // CourseStudyBindingImpl.
      case  LAYOUT_ACTIVITYMYEXERCISESCOURSES: {
        if ("layout/activity_my_exercises_courses_0".equals(tag)) {
          return new CourseStudyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_exercises_courses is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYINFO: {
        if ("layout/activity_my_info_0".equals(tag)) {
          return new MyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYNOTES: {
        if ("layout/activity_my_notes_0".equals(tag)) {
          return new ActivityMyNotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYNOTESCOURSE: {
        if ("layout/activity_my_notes_course_0".equals(tag)) {
          return new ActivityMyNotesCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_notes_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYREAD: {
        if ("layout/activity_my_read_0".equals(tag)) {
          return new MyReadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_read is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYREADCOURSES: {
        if ("layout/activity_my_read_courses_0".equals(tag)) {
          return new MyReadCoursesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_read_courses is invalid. Received: " + tag);
      }
      // activity_navi and fragment_recess (number 80) both produce TabViewPagerBinding.
      case  LAYOUT_ACTIVITYNAVI: {
        if ("layout/activity_navi_0".equals(tag)) {
          return new TabViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_navi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRAISEMY: {
        if ("layout/activity_praise_my_0".equals(tag)) {
          return new PraiseMyListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_praise_my is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFESSORDETAIL: {
        if ("layout/activity_professor_detail_0".equals(tag)) {
          return new ProfessorDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_professor_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFESSORLIST: {
        if ("layout/activity_professor_list_0".equals(tag)) {
          return new ActivityProfessorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_professor_list is invalid. Received: " + tag);
      }
      // Number 50 is the last case this block holds. A case for 51 or above placed here would
      // never be reached through getDataBinder, which sends those numbers to the second block.
      case  LAYOUT_ACTIVITYPROTOCOL: {
        if ("layout/activity_protocol_0".equals(tag)) {
          return new ActivityProtocolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
      }
    }
    // Reached only when localizedLayoutId is outside 1–50 or matches no case, which can happen
    // when this method is called directly with such a number.
    return null;
  }

  /**
   * Builds the binding for local numbers 51 through 84 with the same rule as the first block: one
   * accepted tag per layout, a new binding on a match, and IllegalArgumentException on a mismatch.
   * The switch also covers the dialog and fragment layouts, and several cases reuse classes the
   * first block builds. For example, number 74 with tag "layout/fragment_home_0" returns a
   * HomeBinding.
   */
  public final ViewDataBinding getBindingFromSecondBlock(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Number 51 is the first case of this block and the first value that (number - 1) / 50 sends
      // here.
      case  LAYOUT_ACTIVITYPUBLISH: {
        if ("layout/activity_publish_0".equals(tag)) {
          return new PublishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGE: {
        if ("layout/activity_recharge_0".equals(tag)) {
          return new ActivityRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new RegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHOOLFIND: {
        if ("layout/activity_school_find_0".equals(tag)) {
          return new SchoolFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_school_find is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSPROMPT: {
        if ("layout/activity_settings_prompt_0".equals(tag)) {
          // activity_settings_prompt is bound with AlarmSettingBinding, another class whose name
          // does not follow the layout name.
          return new AlarmSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDYHELPER: {
        if ("layout/activity_study_helper_0".equals(tag)) {
          return new StudyHelperBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_helper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDYRECORDS: {
        if ("layout/activity_study_records_0".equals(tag)) {
          return new StudyRecordsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_records is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMMESSAGE: {
        if ("layout/activity_system_message_0".equals(tag)) {
          return new SystemMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYSTEMMESSAGEDETAIL: {
        if ("layout/activity_system_message_detail_0".equals(tag)) {
          return new MessageDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_system_message_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRADINGRECORD: {
        if ("layout/activity_trading_record_0".equals(tag)) {
          return new TradingRecordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trading_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSER: {
        if ("layout/activity_user_0".equals(tag)) {
          // activity_user is bound with ProfileTabBindingImpl.
          return new ProfileTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWELCOME: {
        if ("layout/activity_welcome_0".equals(tag)) {
          // activity_welcome is bound with SplashAdBinding.
          return new SplashAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
      }
      // Dialog layouts start at 66 and follow the same match-or-throw pattern as the activity
      // layouts.
      case  LAYOUT_DIALOGCONFIRM: {
        if ("layout/dialog_confirm_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPHOTO: {
        if ("layout/dialog_photo_0".equals(tag)) {
          return new DialogPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIGNIN: {
        if ("layout/dialog_sign_in_0".equals(tag)) {
          // dialog_sign_in is bound with SignBinding.
          return new SignBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new UpdateDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERAGREEMENT: {
        if ("layout/dialog_user_agreement_0".equals(tag)) {
          return new DialogUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_agreement is invalid. Received: " + tag);
      }
      // This is the second use of WebFragmentBinding, after number 12 in the first block. A tag of
      // "layout/activity_course_extends_detail_0" would not match here.
      case  LAYOUT_FRAGMENTCHAPTERLECTURE: {
        if ("layout/fragment_chapter_lecture_0".equals(tag)) {
          return new WebFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chapter_lecture is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICCOMMENT: {
        if ("layout/fragment_dynamic_comment_0".equals(tag)) {
          return new FragmentDynamicCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICPRAISE: {
        if ("layout/fragment_dynamic_praise_0".equals(tag)) {
          return new PraiseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_praise is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMECATEGORY: {
        if ("layout/fragment_home_category_0".equals(tag)) {
          return new CategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEHANDPICK: {
        if ("layout/fragment_home_handpick_0".equals(tag)) {
          return new HandpickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_handpick is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGELIST: {
        if ("layout/fragment_message_list_0".equals(tag)) {
          return new MessageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new MyHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFESSOR: {
        if ("layout/fragment_professor_0".equals(tag)) {
          return new ProfessorListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_professor is invalid. Received: " + tag);
      }
      // This is the second use of TabViewPagerBinding, after number 46 in the first block.
      case  LAYOUT_FRAGMENTRECESS: {
        if ("layout/fragment_recess_0".equals(tag)) {
          return new TabViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recess is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECESSCOLUMN: {
        if ("layout/fragment_recess_column_0".equals(tag)) {
          return new ColumnBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recess_column is invalid. Received: " + tag);
      }
      // This is the second use of FollowBinding, after number 20 in the first block.
      case  LAYOUT_FRAGMENTRECESSFOLLOW: {
        if ("layout/fragment_recess_follow_0".equals(tag)) {
          return new FollowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recess_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECESSRECOMMEND: {
        if ("layout/fragment_recess_recommend_0".equals(tag)) {
          // fragment_recess_recommend is bound with PostPublishBinding.
          return new PostPublishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recess_recommend is invalid. Received: " + tag);
      }
      // Number 84 is the highest case. A new layout numbered 85 to 100 would add its case after
      // this one and its put to the static block.
      case  LAYOUT_FRAGMENTSTUDY: {
        if ("layout/fragment_study_0".equals(tag)) {
          return new FragmentStudyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study is invalid. Received: " + tag);
      }
    }
    // Returned when localizedLayoutId matches none of the cases 51–84, including first-block
    // numbers passed here by a direct call.
    return null;
  }
}
