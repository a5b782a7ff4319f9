/*
 * Holds typed, final references to the views of the activity_main layout, so callers read them as
 * fields instead of calling findViewById again. Both inflate methods inflate that layout,
 * optionally add it to a parent, and hand the root to bind; bind can also be called directly on a
 * root that was inflated elsewhere. bind searches the root's hierarchy for each ID in a fixed
 * order and throws NullPointerException naming the first required ID it cannot find, while the
 * four fields marked @Nullable accept a missing view. The root must be a CoordinatorLayout, and
 * each reference is set once by the private constructor.
 */
package website.techalbania.generaldns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import club.cred.synth.views.ElevatedView;
import club.cred.synth.views.SynthButton;
import club.cred.synth.views.SynthImageButton;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.yabu.livechart.view.LiveChart;

import website.techalbania.generaldns.R;
import website.techalbania.generaldns.ui.utils.ScrollViewWithTouchHandler;
import website.techalbania.generaldns.ui.utils.Speedometer;

/**
 * getRoot is the only instance method; the rest of the public surface is the static inflate and
 * bind factories plus the public final view fields, which callers read directly.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the hierarchy, returned by getRoot; it is the same object that was passed to bind, so
   * lookups a caller does on it see the views bound here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nullable because bind stores whatever findViewById returns without checking it; a layout
   * lacking this ID still binds, so every use needs a null test.
   */
  @Nullable
  public final ConstraintLayout RightContainer;

  /**
   * bind does not search for this view; it assigns the cast root, so activityMain and getRoot()
   * return the same instance.
   */
  @NonNull
  public final CoordinatorLayout activityMain;

  /**
   * Bound from animation_view; snake_case IDs become camelCase names, and animationViewBenchmark
   * and animationViewDns below come from animation_view_benchmark and animation_view_dns.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationViewBenchmark;

  @NonNull
  public final LottieAnimationView animationViewDns;

  @NonNull
  public final SynthButton benchmarkButton;

  /**
   * Plain View, so a view of any class with this ID satisfies the type; the same holds for the
   * other View-typed fields.
   */
  @NonNull
  public final View benchmarkSpace;

  @NonNull
  public final TextView benchmarkTitleTextView;

  /**
   * Optional like RightContainer: bind makes no presence check, so this can be null.
   */
  @Nullable
  public final View bottomButtonSpace;

  /**
   * ElevatedView, SynthButton and SynthImageButton come from the synth library; bind casts each
   * lookup to the declared class, so the XML element must be that class or a subclass, or binding
   * fails with ClassCastException.
   */
  @NonNull
  public final ElevatedView bottomPitView;

  @NonNull
  public final ConstraintLayout bottomRelative;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final ConstraintLayout cardBenchmark;

  @NonNull
  public final ConstraintLayout cardSpeedTest;

  /**
   * bind only finds this AutoCompleteTextView; any adapter or listener has to be set by the
   * caller.
   */
  @NonNull
  public final AutoCompleteTextView dnsDropDown;

  @NonNull
  public final TextInputLayout dnsDropDownLayout;

  @NonNull
  public final ConstraintLayout dnsMainContainer;

  @NonNull
  public final TextView downloadTextView;

  @NonNull
  public final RelativeLayout first;

  /**
   * firstDns and secondDns are bound independently, each with its own presence check in bind.
   */
  @NonNull
  public final TextInputLayout firstDns;

  @NonNull
  public final Guideline guidelineAnimation;

  /**
   * Optional; a Guideline is found by ID like any other view, and a missing one leaves this null,
   * unlike the required guidelineAnimation and guidelineContent.
   */
  @Nullable
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineContent;

  @NonNull
  public final LinearLayout headerDetailsLin;

  @NonNull
  public final ElevatedView headerPitView;

  @NonNull
  public final RelativeLayout headerRelative;

  @NonNull
  public final View headerSpace;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final ImageView imgSecurity;

  @NonNull
  public final LinearLayout linearMetrics;

  /**
   * Bound from live_chart, by the same snake_case to camelCase mapping as the other IDs.
   */
  @NonNull
  public final LiveChart liveChart;

  /**
   * Required scroll container of the app's ScrollViewWithTouchHandler class, while
   * nestedContentRight is optional.
   */
  @NonNull
  public final ScrollViewWithTouchHandler nestedContent;

  /**
   * Optional; null whenever the inflated hierarchy has no nestedContentRight ID.
   */
  @Nullable
  public final ScrollViewWithTouchHandler nestedContentRight;

  @NonNull
  public final TextView pingTextView;

  /**
   * pitView, headerPitView and bottomPitView are three separate ElevatedView fields, each looked
   * up by its own ID.
   */
  @NonNull
  public final ElevatedView pitView;

  /**
   * SynthImageButton, a different type from the SynthButton fields; the cast in bind needs this
   * class or a subclass.
   */
  @NonNull
  public final SynthImageButton powerOnButton;

  @NonNull
  public final ConstraintLayout relativeHeader;

  /**
   * Bound from review_list; bind sets no adapter or layout manager, so any configuration comes
   * from the XML or the caller.
   */
  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final TextInputLayout secondDns;

  @NonNull
  public final SynthButton speedTestButton;

  @NonNull
  public final TextView speedTestDescriptionTextView;

  @NonNull
  public final View speedTestSpace;

  @NonNull
  public final TextView speedTestTitleTextView;

  /**
   * App-local view class; the XML element with this ID must be a Speedometer or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final Speedometer speedometer;

  @NonNull
  public final SynthButton startButton;

  @NonNull
  public final ConstraintLayout testData;

  /**
   * The androidx.appcompat Toolbar, not the framework one; a framework Toolbar in the XML would
   * make bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtConnectionDescription;

  @NonNull
  public final TextView txtConnectionStatus;

  /**
   * Bound from txt_subtitle_collapse; the four collapse TextViews map their IDs the same way, such
   * as txt_title_collapse_below to txtTitleCollapseBelow.
   */
  @NonNull
  public final TextView txtSubtitleCollapse;

  @NonNull
  public final TextView txtSubtitleCollapseBelow;

  @NonNull
  public final TextView txtTitleCollapse;

  @NonNull
  public final TextView txtTitleCollapseBelow;

  @NonNull
  public final TextView uploadTextView;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @Nullable ConstraintLayout RightContainer, @NonNull CoordinatorLayout activityMain,
      @NonNull LottieAnimationView animationView,
      @NonNull LottieAnimationView animationViewBenchmark,
      @NonNull LottieAnimationView animationViewDns, @NonNull SynthButton benchmarkButton,
      @NonNull View benchmarkSpace, @NonNull TextView benchmarkTitleTextView,
      @Nullable View bottomButtonSpace, @NonNull ElevatedView bottomPitView,
      @NonNull ConstraintLayout bottomRelative, @NonNull View bottomSpace,
      @NonNull ConstraintLayout cardBenchmark, @NonNull ConstraintLayout cardSpeedTest,
      @NonNull AutoCompleteTextView dnsDropDown, @NonNull TextInputLayout dnsDropDownLayout,
      @NonNull ConstraintLayout dnsMainContainer, @NonNull TextView downloadTextView,
      @NonNull RelativeLayout first, @NonNull TextInputLayout firstDns,
      @NonNull Guideline guidelineAnimation, @Nullable Guideline guidelineCenterVertical,
      @NonNull Guideline guidelineContent, @NonNull LinearLayout headerDetailsLin,
      @NonNull ElevatedView headerPitView, @NonNull RelativeLayout headerRelative,
      @NonNull View headerSpace, @NonNull AppCompatImageView imgArrow,
      @NonNull ImageView imgSecurity, @NonNull LinearLayout linearMetrics,
      @NonNull LiveChart liveChart, @NonNull ScrollViewWithTouchHandler nestedContent,
      @Nullable ScrollViewWithTouchHandler nestedContentRight, @NonNull TextView pingTextView,
      @NonNull ElevatedView pitView, @NonNull SynthImageButton powerOnButton,
      @NonNull ConstraintLayout relativeHeader, @NonNull RecyclerView reviewList,
      @NonNull LinearLayout second, @NonNull TextInputLayout secondDns,
      @NonNull SynthButton speedTestButton, @NonNull TextView speedTestDescriptionTextView,
      @NonNull View speedTestSpace, @NonNull TextView speedTestTitleTextView,
      @NonNull Speedometer speedometer, @NonNull SynthButton startButton,
      @NonNull ConstraintLayout testData, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView txtConnectionDescription,
      @NonNull TextView txtConnectionStatus, @NonNull TextView txtSubtitleCollapse,
      @NonNull TextView txtSubtitleCollapseBelow, @NonNull TextView txtTitleCollapse,
      @NonNull TextView txtTitleCollapseBelow, @NonNull TextView uploadTextView) {
    // Plain assignments in parameter order; nothing is validated here, so the constructor relies
    // on the checks bind has already made.
    this.rootView = rootView;
    this.RightContainer = RightContainer;
    this.activityMain = activityMain;
    this.animationView = animationView;
    this.animationViewBenchmark = animationViewBenchmark;
    this.animationViewDns = animationViewDns;
    this.benchmarkButton = benchmarkButton;
    this.benchmarkSpace = benchmarkSpace;
    this.benchmarkTitleTextView = benchmarkTitleTextView;
    this.bottomButtonSpace = bottomButtonSpace;
    this.bottomPitView = bottomPitView;
    this.bottomRelative = bottomRelative;
    this.bottomSpace = bottomSpace;
    this.cardBenchmark = cardBenchmark;
    this.cardSpeedTest = cardSpeedTest;
    this.dnsDropDown = dnsDropDown;
    this.dnsDropDownLayout = dnsDropDownLayout;
    this.dnsMainContainer = dnsMainContainer;
    this.downloadTextView = downloadTextView;
    this.first = first;
    this.firstDns = firstDns;
    this.guidelineAnimation = guidelineAnimation;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineContent = guidelineContent;
    this.headerDetailsLin = headerDetailsLin;
    this.headerPitView = headerPitView;
    this.headerRelative = headerRelative;
    this.headerSpace = headerSpace;
    this.imgArrow = imgArrow;
    this.imgSecurity = imgSecurity;
    this.linearMetrics = linearMetrics;
    this.liveChart = liveChart;
    this.nestedContent = nestedContent;
    this.nestedContentRight = nestedContentRight;
    this.pingTextView = pingTextView;
    this.pitView = pitView;
    this.powerOnButton = powerOnButton;
    this.relativeHeader = relativeHeader;
    this.reviewList = reviewList;
    this.second = second;
    this.secondDns = secondDns;
    this.speedTestButton = speedTestButton;
    this.speedTestDescriptionTextView = speedTestDescriptionTextView;
    this.speedTestSpace = speedTestSpace;
    this.speedTestTitleTextView = speedTestTitleTextView;
    this.speedometer = speedometer;
    this.startButton = startButton;
    this.testData = testData;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.txtConnectionDescription = txtConnectionDescription;
    this.txtConnectionStatus = txtConnectionStatus;
    this.txtSubtitleCollapse = txtSubtitleCollapse;
    this.txtSubtitleCollapseBelow = txtSubtitleCollapseBelow;
    this.txtTitleCollapse = txtTitleCollapse;
    this.txtTitleCollapseBelow = txtTitleCollapseBelow;
    this.uploadTextView = uploadTextView;
  }

  /**
   * Required by ViewBinding; returns the CoordinatorLayout root, inside which every bound field
   * was found (activityMain being the root itself).
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_* attributes in the
   * XML have no parent to build layout params from, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true, parent.addView
   * is called on it directly.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root rather than parent, which
    // bind needs; parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching is done by hand after inflation; with a null parent this step throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required view makes bind throw here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any root that is already inflated, not only the output of inflate; it never inflates
   * or attaches anything itself, it only searches rootView's hierarchy.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // First lookup, with no null check; a missing RightContainer simply leaves null in the field.
    final ConstraintLayout RightContainer = rootView.findViewById(R.id.RightContainer);
    // The root itself, cast with no lookup; if rootView is not a CoordinatorLayout this throws
    // ClassCastException before any required view is checked.
    final CoordinatorLayout activityMain = (CoordinatorLayout) rootView;
    final LottieAnimationView animationView = rootView.findViewById(R.id.animation_view);
    // Required-view check repeated for every non-nullable field: findViewById returned null, so
    // binding stops here.
    if (animationView == null) {
      // getResourceName turns the int ID into its full resource name, in package:type/entry form,
      // so the message names the ID rather than a raw number.
      final String missingId = rootView.getResources().getResourceName(R.id.animation_view);
      // Checks run in field order and the first failure throws, so when several IDs are missing
      // only the earliest, here animation_view, is reported.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final LottieAnimationView animationViewBenchmark = rootView.findViewById(R.id.animation_view_benchmark);
    if (animationViewBenchmark == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.animation_view_benchmark);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final LottieAnimationView animationViewDns = rootView.findViewById(R.id.animation_view_dns);
    if (animationViewDns == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.animation_view_dns);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final SynthButton benchmarkButton = rootView.findViewById(R.id.benchmarkButton);
    if (benchmarkButton == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.benchmarkButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Plain View lookup; only presence is checked, since a view of any class satisfies the type.
    final View benchmarkSpace = rootView.findViewById(R.id.benchmarkSpace);
    if (benchmarkSpace == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.benchmarkSpace);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView benchmarkTitleTextView = rootView.findViewById(R.id.benchmarkTitleTextView);
    if (benchmarkTitleTextView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.benchmarkTitleTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Optional; stored even if null.
    final View bottomButtonSpace = rootView.findViewById(R.id.bottomButtonSpace);
    final ElevatedView bottomPitView = rootView.findViewById(R.id.bottomPitView);
    if (bottomPitView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.bottomPitView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ConstraintLayout bottomRelative = rootView.findViewById(R.id.bottom_relative);
    if (bottomRelative == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.bottom_relative);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final View bottomSpace = rootView.findViewById(R.id.bottomSpace);
    if (bottomSpace == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.bottomSpace);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ConstraintLayout cardBenchmark = rootView.findViewById(R.id.cardBenchmark);
    if (cardBenchmark == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.cardBenchmark);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ConstraintLayout cardSpeedTest = rootView.findViewById(R.id.cardSpeedTest);
    if (cardSpeedTest == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.cardSpeedTest);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final AutoCompleteTextView dnsDropDown = rootView.findViewById(R.id.dnsDropDown);
    if (dnsDropDown == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.dnsDropDown);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextInputLayout dnsDropDownLayout = rootView.findViewById(R.id.dnsDropDownLayout);
    if (dnsDropDownLayout == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.dnsDropDownLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ConstraintLayout dnsMainContainer = rootView.findViewById(R.id.dnsMainContainer);
    if (dnsMainContainer == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.dnsMainContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView downloadTextView = rootView.findViewById(R.id.downloadTextView);
    if (downloadTextView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.downloadTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // first is looked up as a RelativeLayout while second further down is a LinearLayout; each
    // cast must match its own XML element.
    final RelativeLayout first = rootView.findViewById(R.id.first);
    if (first == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.first);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextInputLayout firstDns = rootView.findViewById(R.id.firstDns);
    if (firstDns == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.firstDns);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Guidelines are views inside ConstraintLayout, so they are found by ID like any other child.
    final Guideline guidelineAnimation = rootView.findViewById(R.id.guidelineAnimation);
    if (guidelineAnimation == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.guidelineAnimation);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Optional, unlike guidelineContent on the next line, which is required.
    final Guideline guidelineCenterVertical = rootView.findViewById(R.id.guidelineCenterVertical);
    final Guideline guidelineContent = rootView.findViewById(R.id.guidelineContent);
    if (guidelineContent == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.guidelineContent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final LinearLayout headerDetailsLin = rootView.findViewById(R.id.headerDetailsLin);
    if (headerDetailsLin == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.headerDetailsLin);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ElevatedView headerPitView = rootView.findViewById(R.id.headerPitView);
    if (headerPitView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.headerPitView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final RelativeLayout headerRelative = rootView.findViewById(R.id.headerRelative);
    if (headerRelative == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.headerRelative);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final View headerSpace = rootView.findViewById(R.id.headerSpace);
    if (headerSpace == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.headerSpace);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Implicit cast to AppCompatImageView; a view of another class with this ID throws
    // ClassCastException.
    final AppCompatImageView imgArrow = rootView.findViewById(R.id.imgArrow);
    if (imgArrow == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.imgArrow);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ImageView imgSecurity = rootView.findViewById(R.id.imgSecurity);
    if (imgSecurity == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.imgSecurity);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final LinearLayout linearMetrics = rootView.findViewById(R.id.linearMetrics);
    if (linearMetrics == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.linearMetrics);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final LiveChart liveChart = rootView.findViewById(R.id.live_chart);
    if (liveChart == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.live_chart);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ScrollViewWithTouchHandler nestedContent = rootView.findViewById(R.id.nestedContent);
    if (nestedContent == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.nestedContent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Optional; null passes straight on to the constructor.
    final ScrollViewWithTouchHandler nestedContentRight = rootView.findViewById(R.id.nestedContentRight);
    final TextView pingTextView = rootView.findViewById(R.id.pingTextView);
    if (pingTextView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.pingTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // If two views shared the ID pitView, findViewById would return the first one found in its
    // traversal; bind never checks for duplicates.
    final ElevatedView pitView = rootView.findViewById(R.id.pitView);
    if (pitView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.pitView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final SynthImageButton powerOnButton = rootView.findViewById(R.id.powerOnButton);
    if (powerOnButton == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.powerOnButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ConstraintLayout relativeHeader = rootView.findViewById(R.id.relativeHeader);
    if (relativeHeader == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.relativeHeader);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Looked up by review_list; a null result throws, so the layout must always contain the list.
    final RecyclerView reviewList = rootView.findViewById(R.id.review_list);
    if (reviewList == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.review_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final LinearLayout second = rootView.findViewById(R.id.second);
    if (second == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.second);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Both firstDns and secondDns must be present; a missing secondDns throws even though firstDns
    // was found.
    final TextInputLayout secondDns = rootView.findViewById(R.id.secondDns);
    if (secondDns == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.secondDns);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The three SynthButtons, benchmarkButton, speedTestButton and startButton, are each required
    // and checked separately.
    final SynthButton speedTestButton = rootView.findViewById(R.id.speedTestButton);
    if (speedTestButton == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.speedTestButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView speedTestDescriptionTextView = rootView.findViewById(R.id.speedTestDescriptionTextView);
    if (speedTestDescriptionTextView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.speedTestDescriptionTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final View speedTestSpace = rootView.findViewById(R.id.speedTestSpace);
    if (speedTestSpace == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.speedTestSpace);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView speedTestTitleTextView = rootView.findViewById(R.id.speedTestTitleTextView);
    if (speedTestTitleTextView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.speedTestTitleTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast to Speedometer is implicit in this assignment; a view of another class with this ID
    // throws ClassCastException here rather than returning null.
    final Speedometer speedometer = rootView.findViewById(R.id.speedometer);
    if (speedometer == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.speedometer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final SynthButton startButton = rootView.findViewById(R.id.startButton);
    if (startButton == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.startButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final ConstraintLayout testData = rootView.findViewById(R.id.testData);
    if (testData == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.testData);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.toolbar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // toolbar_title is searched for from the root, not from inside toolbar, so the view only has
    // to be somewhere in the hierarchy.
    final TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
    if (toolbarTitle == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.toolbar_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView txtConnectionDescription = rootView.findViewById(R.id.txtConnectionDescription);
    if (txtConnectionDescription == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.txtConnectionDescription);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView txtConnectionStatus = rootView.findViewById(R.id.txtConnectionStatus);
    if (txtConnectionStatus == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.txtConnectionStatus);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // txt_subtitle_collapse maps to txtSubtitleCollapse, following the same ID-to-name rule as the
    // rest.
    final TextView txtSubtitleCollapse = rootView.findViewById(R.id.txt_subtitle_collapse);
    if (txtSubtitleCollapse == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.txt_subtitle_collapse);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView txtSubtitleCollapseBelow = rootView.findViewById(R.id.txt_subtitle_collapse_below);
    if (txtSubtitleCollapseBelow == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.txt_subtitle_collapse_below);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView txtTitleCollapse = rootView.findViewById(R.id.txt_title_collapse);
    if (txtTitleCollapse == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.txt_title_collapse);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    final TextView txtTitleCollapseBelow = rootView.findViewById(R.id.txt_title_collapse_below);
    if (txtTitleCollapseBelow == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.txt_title_collapse_below);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Last required lookup; getting past it means all required views were found.
    final TextView uploadTextView = rootView.findViewById(R.id.uploadTextView);
    if (uploadTextView == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.uploadTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView is cast again for the private field, giving the same reference as activityMain.
    // Arguments must follow the constructor's parameter order exactly; many neighbours share a
    // type, such as the TextViews, so a swapped pair would still compile and bind the wrong view.
    return new ActivityMainBinding((CoordinatorLayout) rootView, RightContainer, activityMain,
        animationView, animationViewBenchmark, animationViewDns, benchmarkButton, benchmarkSpace,
        benchmarkTitleTextView, bottomButtonSpace, bottomPitView, bottomRelative, bottomSpace,
        cardBenchmark, cardSpeedTest, dnsDropDown, dnsDropDownLayout, dnsMainContainer,
        downloadTextView, first, firstDns, guidelineAnimation, guidelineCenterVertical,
        guidelineContent, headerDetailsLin, headerPitView, headerRelative, headerSpace, imgArrow,
        imgSecurity, linearMetrics, liveChart, nestedContent, nestedContentRight, pingTextView,
        pitView, powerOnButton, relativeHeader, reviewList, second, secondDns, speedTestButton,
        speedTestDescriptionTextView, speedTestSpace, speedTestTitleTextView, speedometer,
        startButton, testData, toolbar, toolbarTitle, txtConnectionDescription, txtConnectionStatus,
        txtSubtitleCollapse, txtSubtitleCollapseBelow, txtTitleCollapse, txtTitleCollapseBelow,
        uploadTextView);
  }
}
