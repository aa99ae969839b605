/*
 * Turns an inflated view and a layout id into the matching binding object. The static layoutIdMap
 * maps each of 69 layout ids to a local index from 1 to 69. getDataBinder then reads the root
 * view's tag and sends indices 1 to 50 to createBinding, while it handles 51 to 69 in its own
 * switch. In every case a binding is built only when the tag equals the expected layout string,
 * and IllegalArgumentException is thrown otherwise. Most layouts go straight to a binding
 * constructor; a few are assembled here from mapBindings output, with tags cleared, the binding
 * attached to the view and a rebind requested.
 */
package com.wellevex.ai.avatar.maker.ai.art.generator;

import constants.crop.CropTags;

import databinding.BindingBase;
import binder.ServiceStubBase;

import app.ui.binding.ResultScreenBinding;
import app.ui.binding.DrawingEditorBinding;
import app.ui.binding.CropScreenBinding;
import app.ui.binding.VideoCardBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.ProgressPanelBinding;
import app.ui.binding.FormBinding;
import app.ui.binding.ProgressOverlayBinding;
import app.ui.binding.ResultScreenBinding2;
import app.ui.binding.PagerDotsBinding;
import app.ui.binding.ItemOptionBinding;
import app.ui.binding.ProgressCardBinding;
import app.ui.binding.SeekBarItemBinding;
import app.ui.binding.EditorOverlayBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.GradientTextBinding;
import app.ui.binding.ArtworkDetailBinding;
import app.ui.binding.BannerBinding;
import app.ui.binding.LottieListBinding;
import app.ui.binding.VideoPlayerBinding;
import app.ui.binding.CardBinding;
import app.ui.binding.EditorBinding;
import app.ui.binding.RadioItemBinding;
import app.ui.binding.ToolbarBinding;
import app.ui.binding.LottieHeaderBinding;
import app.ui.binding.PhotoGridBinding;
import app.ui.binding.ProfileBinding;
import app.ui.binding.SplashBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.AnimationBinding;
import app.ui.binding.ResultBinding;
import app.ui.binding.PreviewBinding;
import app.ui.binding.EditBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.HomeScreenBinding;
import app.ui.binding.ResultScreenBinding3;
import app.ui.binding.ListItemBinding2;
import app.ui.binding.ProfileScreenBinding;
import app.ui.binding.MainTabsBinding;
import app.ui.binding.PreviewScreenBinding;
import app.ui.binding.SettingsItemBinding;
import app.ui.binding.ScreenBinding;
import app.ui.binding.ImageBinding;
import app.ui.binding.TabViewPagerBinding;
import app.ui.binding.CustomPagerBinding;
import app.ui.binding.CardBinding2;
import app.ui.binding.RecyclerLottieBinding;
import app.ui.binding.LottieRecyclerBinding;
import app.ui.binding.ListItemTextBinding;
import app.ui.binding.FormBinding2;
import app.ui.binding.SimpleFrameBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.GridItemBinding;
import app.ui.binding.EditTextBinding;
import app.ui.binding.LottieItemBinding;
import app.ui.binding.TabPagerBinding2;
import app.ui.binding.VideoItemBindingImpl;
import app.ui.binding.TitleBarBindingImpl;
import app.ui.binding.SettingsBindingImpl;
import app.ui.binding.CardItemBindingImpl;
import app.ui.binding.GridBindingImpl;
import app.ui.binding.ToolbarBindingImpl;
import app.ui.binding.PlayerBindingImpl;
import app.ui.binding.PlayerOverlayBindingImpl;
import app.ui.binding.ScreenBindingImpl;
import app.ui.binding.ProfileItemBindingImpl;
import app.ui.binding.PhotoPreviewBinding;
import app.ui.binding.BeforeAfterBinding;

import strings.language.LanguageTags;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.view.menu.fEJ.wbPWCjDP;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.wellevex.ai.avatar.maker.ai.art.generator.view.PreviewFrameLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.applovin.impl.mediation.nativeAds.cF.SUkLPegbAtd;

import com.util.DialogWindowHelper;

import holder.FaceSwapHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the lookup methods of ServiceStubBase and holds no instance fields, so the index
 * constants and layoutIdMap are static and shared by every instance.
 */
public class DataBinderMapperImpl extends ServiceStubBase {
  /**
   * Local indices run from 1 to 69 in steps of one, and none is 0. SparseIntArray.get returns 0
   * for a key that isn't present, and getDataBinder treats any result of 0 or below as a layout
   * this mapper does not handle. The order of the indices also decides the split below: 1 to 50 go
   * through createBinding and 51 onward stay in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCLOTHCHAGE = 1;

  private static final int LAYOUT_ACTIVITYCLOTHSELECT = 2;

  private static final int LAYOUT_ACTIVITYCROPIMAGEVIEW = 3;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 4;

  private static final int LAYOUT_ACTIVITYFACESWAP = 5;

  private static final int LAYOUT_ACTIVITYFEATURES = 6;

  private static final int LAYOUT_ACTIVITYFULLVIEWSCREEN = 7;

  private static final int LAYOUT_ACTIVITYGENERATING = 8;

  private static final int LAYOUT_ACTIVITYIMAGEEDITOR = 9;

  private static final int LAYOUT_ACTIVITYIMAGESELECTION = 10;

  private static final int LAYOUT_ACTIVITYINFOPHOTOSELECTION = 11;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 12;

  private static final int LAYOUT_ACTIVITYPERMISSION = 13;

  private static final int LAYOUT_ACTIVITYPHOTOSELECTIONGENERATEVIEW = 14;

  private static final int LAYOUT_ACTIVITYPROACTIVE = 15;

  private static final int LAYOUT_ACTIVITYRESULTSCREEN = 16;

  private static final int LAYOUT_ACTIVITYSETTINGSCREEN = 17;

  private static final int LAYOUT_ACTIVITYSHARESCREEN = 18;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 19;

  private static final int LAYOUT_ACTIVITYTEMPLATESCREEN = 20;

  private static final int LAYOUT_ACTIVITYTEXTTOIMAGE = 21;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 22;

  private static final int LAYOUT_ACTIVITYUPGRADEPRO = 23;

  private static final int LAYOUT_ACTIVITYVIDEOPROCESSINGDIALOG = 24;

  private static final int LAYOUT_ADAPTERFACERECENTIMAGE = 25;

  private static final int LAYOUT_ADAPTERFOLDERSELECT = 26;

  private static final int LAYOUT_ADAPTERGRIDIMAGE = 27;

  private static final int LAYOUT_ADAPTERIMAGERECENT = 28;

  private static final int LAYOUT_ADAPTERRATIO = 29;

  private static final int LAYOUT_ADAPTERTEXTRATIO = 30;

  private static final int LAYOUT_AISTYLESFRAGMENTLAYOUT = 31;

  private static final int LAYOUT_AIFRAGMNETLAYOUT = 32;

  private static final int LAYOUT_BOTTOMSHEETBACKPRESS = 33;

  private static final int LAYOUT_BOTTOMSHEETBACKPRESSDS = 34;

  private static final int LAYOUT_CLOTHCHANGEBOTTOMSHEET = 35;

  private static final int LAYOUT_CREATIONFRAGMNETLAYOUT = 36;

  private static final int LAYOUT_DIALOGBOX = 37;

  private static final int LAYOUT_DIALOGCLOTHCHANGE = 38;

  private static final int LAYOUT_DIALOGDOWNLOADTEMPLATE = 39;

  private static final int LAYOUT_DIALOGENHANCING = 40;

  private static final int LAYOUT_DIALOGFACESWAP = 41;

  private static final int LAYOUT_DIALOGFEEDBACK = 42;

  private static final int LAYOUT_DIALOGPURSUCCESS = 43;

  private static final int LAYOUT_FACESWAPGENERATEFRAGMENT = 44;

  private static final int LAYOUT_FACEFRAGMENTLAYOUT = 45;

  private static final int LAYOUT_FEATURESITEM = 46;

  private static final int LAYOUT_FEEDBACKITEMADAPTER = 47;

  private static final int LAYOUT_FRAGMENTCLOTHGENERATING = 48;

  private static final int LAYOUT_FRAGMENTGENERATING = 49;

  private static final int LAYOUT_FRAGMENTTOOLS = 50;

  private static final int LAYOUT_FRAGMENTVIEWPAGER = 51;

  private static final int LAYOUT_GENERATEIMAGEDIALOG = 52;

  private static final int LAYOUT_HOMENATIVEADITEM = 53;

  private static final int LAYOUT_HOMETEMPLATESITEMADAPTER = 54;

  private static final int LAYOUT_IMAGECREATIONLAYOUT = 55;

  private static final int LAYOUT_IMAGERESULTFRAGMENTLAYOUT = 56;

  private static final int LAYOUT_ITEMEFFECT = 57;

  private static final int LAYOUT_ITEMLANGUAGE = 58;

  private static final int LAYOUT_MYCREATIONITEMIMAGE = 59;

  private static final int LAYOUT_NEWITEMEFFECT = 60;

  private static final int LAYOUT_NOTIFICATIONPERMISSIONDIALOG = 61;

  private static final int LAYOUT_REPORTBOTTOMSHEETDIALOG = 62;

  private static final int LAYOUT_REPORTTYPEDIALOG = 63;

  private static final int LAYOUT_TEXTTOIMAGEGENERATE = 64;

  private static final int LAYOUT_TOOLSADAPTER = 65;

  private static final int LAYOUT_TXTTOIMGBOTTOMSHEET = 66;

  private static final int LAYOUT_VIDEOCREATIONLAYOUT = 67;

  private static final int LAYOUT_VIDEORESULTFRAGMENTLAYOUT = 68;

  /**
   * The highest index, 69, equals the number of entries and the capacity given to the
   * SparseIntArray below. Adding a layout means an index 70, a put in the static block and a case
   * in getDataBinder's second group, because (70 - 1) / 50 is 1.
   */
  private static final int LAYOUT_WATERMARKDIALOG = 69;

  // layout resource id -> local layout index
  public static final SparseIntArray layoutIdMap = new SparseIntArray(69);

  static {
    // Each put links one raw layout id key to one local index. The keys are all distinct and so
    // are the values; a put on an existing key would replace the earlier index rather than add a
    // second entry. The block runs once, during class initialisation, so the map is full before
    // another class can read it.
    layoutIdMap.put(2131558428, LAYOUT_ACTIVITYCLOTHCHAGE);
    layoutIdMap.put(2131558429, LAYOUT_ACTIVITYCLOTHSELECT);
    layoutIdMap.put(2131558430, LAYOUT_ACTIVITYCROPIMAGEVIEW);
    layoutIdMap.put(2131558431, LAYOUT_ACTIVITYDASHBOARD);
    layoutIdMap.put(2131558432, LAYOUT_ACTIVITYFACESWAP);
    layoutIdMap.put(2131558433, LAYOUT_ACTIVITYFEATURES);
    layoutIdMap.put(2131558434, LAYOUT_ACTIVITYFULLVIEWSCREEN);
    layoutIdMap.put(2131558435, LAYOUT_ACTIVITYGENERATING);
    layoutIdMap.put(2131558436, LAYOUT_ACTIVITYIMAGEEDITOR);
    layoutIdMap.put(2131558437, LAYOUT_ACTIVITYIMAGESELECTION);
    layoutIdMap.put(2131558438, LAYOUT_ACTIVITYINFOPHOTOSELECTION);
    layoutIdMap.put(2131558439, LAYOUT_ACTIVITYLANGUAGE);
    layoutIdMap.put(2131558440, LAYOUT_ACTIVITYPERMISSION);
    layoutIdMap.put(2131558441, LAYOUT_ACTIVITYPHOTOSELECTIONGENERATEVIEW);
    layoutIdMap.put(2131558442, LAYOUT_ACTIVITYPROACTIVE);
    layoutIdMap.put(2131558443, LAYOUT_ACTIVITYRESULTSCREEN);
    layoutIdMap.put(2131558444, LAYOUT_ACTIVITYSETTINGSCREEN);
    layoutIdMap.put(2131558445, LAYOUT_ACTIVITYSHARESCREEN);
    layoutIdMap.put(2131558446, LAYOUT_ACTIVITYSPLASHSCREEN);
    layoutIdMap.put(2131558447, LAYOUT_ACTIVITYTEMPLATESCREEN);
    layoutIdMap.put(2131558448, LAYOUT_ACTIVITYTEXTTOIMAGE);
    layoutIdMap.put(2131558449, LAYOUT_ACTIVITYTUTORIAL);
    layoutIdMap.put(2131558450, LAYOUT_ACTIVITYUPGRADEPRO);
    layoutIdMap.put(2131558451, LAYOUT_ACTIVITYVIDEOPROCESSINGDIALOG);
    layoutIdMap.put(2131558464, LAYOUT_ADAPTERFACERECENTIMAGE);
    layoutIdMap.put(2131558465, LAYOUT_ADAPTERFOLDERSELECT);
    layoutIdMap.put(2131558466, LAYOUT_ADAPTERGRIDIMAGE);
    layoutIdMap.put(2131558467, LAYOUT_ADAPTERIMAGERECENT);
    layoutIdMap.put(2131558468, LAYOUT_ADAPTERRATIO);
    layoutIdMap.put(2131558469, LAYOUT_ADAPTERTEXTRATIO);
    layoutIdMap.put(2131558471, LAYOUT_AISTYLESFRAGMENTLAYOUT);
    layoutIdMap.put(2131558472, LAYOUT_AIFRAGMNETLAYOUT);
    layoutIdMap.put(2131558477, LAYOUT_BOTTOMSHEETBACKPRESS);
    layoutIdMap.put(2131558478, LAYOUT_BOTTOMSHEETBACKPRESSDS);
    layoutIdMap.put(2131558481, LAYOUT_CLOTHCHANGEBOTTOMSHEET);
    layoutIdMap.put(2131558487, LAYOUT_CREATIONFRAGMNETLAYOUT);
    layoutIdMap.put(2131558508, LAYOUT_DIALOGBOX);
    layoutIdMap.put(2131558509, LAYOUT_DIALOGCLOTHCHANGE);
    layoutIdMap.put(2131558510, LAYOUT_DIALOGDOWNLOADTEMPLATE);
    layoutIdMap.put(2131558511, LAYOUT_DIALOGENHANCING);
    layoutIdMap.put(2131558512, LAYOUT_DIALOGFACESWAP);
    layoutIdMap.put(2131558513, LAYOUT_DIALOGFEEDBACK);
    layoutIdMap.put(2131558515, LAYOUT_DIALOGPURSUCCESS);
    layoutIdMap.put(2131558532, LAYOUT_FACESWAPGENERATEFRAGMENT);
    layoutIdMap.put(2131558533, LAYOUT_FACEFRAGMENTLAYOUT);
    layoutIdMap.put(2131558535, LAYOUT_FEATURESITEM);
    layoutIdMap.put(2131558536, LAYOUT_FEEDBACKITEMADAPTER);
    layoutIdMap.put(2131558537, LAYOUT_FRAGMENTCLOTHGENERATING);
    layoutIdMap.put(2131558538, LAYOUT_FRAGMENTGENERATING);
    layoutIdMap.put(2131558539, LAYOUT_FRAGMENTTOOLS);
    layoutIdMap.put(2131558540, LAYOUT_FRAGMENTVIEWPAGER);
    layoutIdMap.put(2131558541, LAYOUT_GENERATEIMAGEDIALOG);
    layoutIdMap.put(2131558542, LAYOUT_HOMENATIVEADITEM);
    layoutIdMap.put(2131558543, LAYOUT_HOMETEMPLATESITEMADAPTER);
    layoutIdMap.put(2131558544, LAYOUT_IMAGECREATIONLAYOUT);
    layoutIdMap.put(2131558545, LAYOUT_IMAGERESULTFRAGMENTLAYOUT);
    layoutIdMap.put(2131558550, LAYOUT_ITEMEFFECT);
    layoutIdMap.put(2131558552, LAYOUT_ITEMLANGUAGE);
    layoutIdMap.put(2131558637, LAYOUT_MYCREATIONITEMIMAGE);
    layoutIdMap.put(2131558638, LAYOUT_NEWITEMEFFECT);
    layoutIdMap.put(2131558643, LAYOUT_NOTIFICATIONPERMISSIONDIALOG);
    layoutIdMap.put(2131558657, LAYOUT_REPORTBOTTOMSHEETDIALOG);
    layoutIdMap.put(2131558658, LAYOUT_REPORTTYPEDIALOG);
    layoutIdMap.put(2131558670, LAYOUT_TEXTTOIMAGEGENERATE);
    layoutIdMap.put(2131558672, LAYOUT_TOOLSADAPTER);
    layoutIdMap.put(2131558673, LAYOUT_TXTTOIMGBOTTOMSHEET);
    layoutIdMap.put(2131558675, LAYOUT_VIDEOCREATIONLAYOUT);
    layoutIdMap.put(2131558676, LAYOUT_VIDEORESULTFRAGMENTLAYOUT);
    layoutIdMap.put(2131558679, LAYOUT_WATERMARKDIALOG);
  }

  /**
   * Builds a new two-element list on each call, always in the same order: the androidx base
   * adapters mapper first, then LegacyBinderMapper. Nothing is cached, so every call hands out new
   * mapper instances.
   */
  @Override
  public final List<ServiceStubBase> collectDependencies() {
    // The library's base adapters mapper and the older screens' mapper are also asked for
    // bindings.
    ArrayList<ServiceStubBase> result = new ArrayList<ServiceStubBase>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new databinding.LegacyBinderMapper());
    return result;
  }

  /**
   * Resolves the local index, requires a non-null root tag, then picks a handler group by integer
   * division of the index. For a known id the result is a new binding or an exception. An id the
   * map doesn't hold skips all of that and returns null.
   */
  @Override
  public final BindingBase getDataBinder(int layoutId, View view) {
    // For an id absent from layoutIdMap, SparseIntArray.get yields 0, so such an id never passes
    // the check below and never touches the view's tag.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down. Each case compares it with its own expected string,
      // so the view must carry the tag for that exact layout, not just any layout this mapper
      // knows.
      final Object tag = view.getTag();
      // A known layout whose view has no tag fails here with RuntimeException before any string is
      // compared. A tag that is present but wrong reaches a case below and gets
      // IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50
      switch((localizedLayoutId - 1) / 50) {
        // Indices 1 to 50 give (i - 1) / 50 == 0. For index 50 this is 49 / 50 = 0, so the last of
        // the first fifty still goes to createBinding.
        case 0: {
          // createBinding receives the tag already read and checked for null, so it does not call
          // view.getTag() again.
          return createBinding(view, localizedLayoutId, tag);
        }
        // Indices 51 to 69 give 1, for example (51 - 1) / 50 = 1 and (69 - 1) / 50 = 1. Each of
        // those indices has a case below, and each case returns or throws, so control never leaves
        // this inner switch normally.
        case 1: {
          switch(localizedLayoutId) {
            case  LAYOUT_FRAGMENTVIEWPAGER: {
              // String.equals(Object) returns false for a tag that is not a String or that names
              // another layout or suffix, so every such tag falls through to the throw.
              if ("layout/fragment_view_pager_0".equals(tag)) {
                return new RecyclerLottieBinding(view);
              }
              // Every tag mismatch in the file is reported through
              // DialogWindowHelper.buildTagError, which gets the received tag and a message
              // prefix; its result becomes the IllegalArgumentException text.
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for fragment_view_pager is invalid. Received: "));
            }
            // In the one-line cases the constructor receives only the view. This method clears no
            // tags and requests no rebind for these layouts.
            case  LAYOUT_GENERATEIMAGEDIALOG: {
              if ("layout/generate_image_dialog_0".equals(tag)) {
                return new ToolbarBindingImpl(view);
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for generate_image_dialog is invalid. Received: "));
            }
            case  LAYOUT_HOMENATIVEADITEM: {
              if ("layout/home_native_ad_item_0".equals(tag)) {
                // Unlike the one-line cases, this binding is assembled here. mapBindings is asked
                // for 2 slots matching SimpleFrameBinding.VIEW_IDS: slot 0 is the root and slot 1
                // the inner frame. The count stays one above the highest slot read.
                Object[] mappedViews = BindingBase.mapBindings(view, 2, SimpleFrameBinding.VIEW_IDS);
                // Each cast assumes the view in that slot has the stated widget type. A layout
                // change that alters the type turns this into a ClassCastException at bind time.
                FrameLayout rootLayout = (FrameLayout) mappedViews[0];
                FrameLayout frameLayout1 = (FrameLayout) mappedViews[1];
                SimpleFrameBinding binding = new SimpleFrameBinding(view, rootLayout, frameLayout1);
                // Setting dirtyFlags to -1L sets every bit of the long. It is narrowed to 1L
                // further down, before the rebind request.
                binding.dirtyFlags = -1L;
                // The root's plain tag is cleared once it has been matched. If rootView is the
                // same object as view, a second getDataBinder call on it stops at the null-tag
                // check with a RuntimeException.
                binding.rootView.setTag(null);
                // The binding is stored on the view under a keyed tag, which is separate from the
                // plain tag just cleared, so View.getTag with the same key returns it.
                view.setTag(2131362109, binding);
                // The flag is written while holding the binding's own monitor, so other code that
                // synchronises on the same binding sees 1L. A plain write of a long without the
                // lock would carry no such guarantee.
                synchronized (binding) {
                  binding.dirtyFlags = 1L;
                }
                // requestRebind comes only after the flags and both tags are in place. Moving it
                // higher would make it run while the flags still hold -1L and the tags are in
                // their old state.
                binding.requestRebind();
                return binding;
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for home_native_ad_item is invalid. Received: "));
            }
            case  LAYOUT_HOMETEMPLATESITEMADAPTER: {
              if ("layout/home_templates_item_adapter_0".equals(tag)) {
                return new VideoItemBindingImpl(view);
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for home_templates_item_adapter is invalid. Received: "));
            }
            case  LAYOUT_IMAGECREATIONLAYOUT: {
              if ("layout/image_creation_layout_0".equals(tag)) {
                return new LottieRecyclerBinding(view);
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for image_creation_layout is invalid. Received: "));
            }
            case  LAYOUT_IMAGERESULTFRAGMENTLAYOUT: {
              if ("layout/image_result_fragment_layout_0".equals(tag)) {
                return new BeforeAfterBinding(view);
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for image_result_fragment_layout is invalid. Received: "));
            }
            case  LAYOUT_ITEMEFFECT: {
              if ("layout/item_effect_0".equals(tag)) {
                return new PreviewBinding(view);
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for item_effect is invalid. Received: "));
            }
            case  LAYOUT_ITEMLANGUAGE: {
              if ("layout/item_language_0".equals(tag)) {
                // Four slots, 0 to 3, are mapped against ScreenBindingImpl.idIndexMap, and the
                // constructor takes only the root from slot 0.
                Object[] mappedViews = BindingBase.mapBindings(view, 4, ScreenBindingImpl.idIndexMap);
                ConstraintLayout rootLayout = (ConstraintLayout) mappedViews[0];
                AppCompatImageView imageView1 = (AppCompatImageView) mappedViews[1];
                AppCompatTextView textView2 = (AppCompatTextView) mappedViews[2];
                RadioButton radioButton3 = (RadioButton) mappedViews[3];
                ScreenBindingImpl binding = new ScreenBindingImpl(view, rootLayout);
                binding.dirtyFlags = -1L;
                binding.rootView.setTag(null);
                view.setTag(2131362109, binding);
                synchronized (binding) {
                  binding.dirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for item_language is invalid. Received: "));
            }
            case  LAYOUT_MYCREATIONITEMIMAGE: {
              if ("layout/mycreation_item_image_0".equals(tag)) {
                // Six slots, 0 to 5. Here the root in slot 0 is a CardView, not a
                // ConstraintLayout, and the constructor takes slots 0, 4 and 2, in that order.
                Object[] mappedViews = BindingBase.mapBindings(view, 6, ProfileItemBindingImpl.idIndexMap);
                PreviewFrameLayout previewLayout1 = (PreviewFrameLayout) mappedViews[1];
                CardView rootCard = (CardView) mappedViews[0];
                FrameLayout frameLayout4 = (FrameLayout) mappedViews[4];
                AppCompatImageView imageView2 = (AppCompatImageView) mappedViews[2];
                LottieAnimationView lottieView3 = (LottieAnimationView) mappedViews[3];
                TextView textView5 = (TextView) mappedViews[5];
                // The same flag, tag and rebind sequence follows as for the other layouts this
                // method assembles.
                ProfileItemBindingImpl binding = new ProfileItemBindingImpl(view, rootCard, frameLayout4, imageView2);
                binding.dirtyFlags = -1L;
                binding.rootView.setTag(null);
                view.setTag(2131362109, binding);
                synchronized (binding) {
                  binding.dirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for mycreation_item_image is invalid. Received: "));
            }
            case  LAYOUT_NEWITEMEFFECT: {
              if ("layout/new_item_effect_0".equals(tag)) {
                return new PlayerBindingImpl(view);
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for new_item_effect is invalid. Received: "));
            }
            case  LAYOUT_NOTIFICATIONPERMISSIONDIALOG: {
              if ("layout/notification_permission_dialog_0".equals(tag)) {
                return new SplashBinding(view);
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for notification_permission_dialog is invalid. Received: "));
            }
            case  LAYOUT_REPORTBOTTOMSHEETDIALOG: {
              if ("layout/report_bottom_sheet_dialog_0".equals(tag)) {
                return new EditBinding(view);
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for report_bottom_sheet_dialog is invalid. Received: "));
            }
            case  LAYOUT_REPORTTYPEDIALOG: {
              if ("layout/report_type_dialog_0".equals(tag)) {
                return new SettingsBinding(view);
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for report_type_dialog is invalid. Received: "));
            }
            case  LAYOUT_TEXTTOIMAGEGENERATE: {
              if ("layout/text_to_image_generate_0".equals(tag)) {
                return new PhotoPreviewBinding(view);
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for text_to_image_generate is invalid. Received: "));
            }
            case  LAYOUT_TOOLSADAPTER: {
              if ("layout/tools_adapter_0".equals(tag)) {
                // Four slots against PlayerOverlayBindingImpl.idIndexMap. The constructor takes
                // the root, then slots 2, 3 and 1, so its argument order differs from slot order.
                // An edit has to follow the constructor's parameters, not the indices.
                Object[] mappedViews = BindingBase.mapBindings(view, 4, PlayerOverlayBindingImpl.idIndexMap);
                ConstraintLayout rootLayout = (ConstraintLayout) mappedViews[0];
                ImageView imageView2 = (ImageView) mappedViews[2];
                LottieAnimationView lottieView3 = (LottieAnimationView) mappedViews[3];
                VideoView videoView1 = (VideoView) mappedViews[1];
                // The ImageView, LottieAnimationView and VideoView arguments have distinct types,
                // so a misplaced argument here fails to compile instead of silently wiring the
                // wrong view.
                PlayerOverlayBindingImpl binding = new PlayerOverlayBindingImpl(view, rootLayout, imageView2, lottieView3, videoView1);
                binding.dirtyFlags = -1L;
                binding.rootView.setTag(null);
                view.setTag(2131362109, binding);
                synchronized (binding) {
                  binding.dirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for tools_adapter is invalid. Received: "));
            }
            case  LAYOUT_TXTTOIMGBOTTOMSHEET: {
              if ("layout/txt_to_img_bottom_sheet_0".equals(tag)) {
                return new LoginBinding(view);
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for txt_to_img_bottom_sheet is invalid. Received: "));
            }
            case  LAYOUT_VIDEOCREATIONLAYOUT: {
              if ("layout/video_creation_layout_0".equals(tag)) {
                return new ListBinding(view);
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for video_creation_layout is invalid. Received: "));
            }
            case  LAYOUT_VIDEORESULTFRAGMENTLAYOUT: {
              if ("layout/video_result_fragment_layout_0".equals(tag)) {
                return new AnimationBinding(view);
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, SUkLPegbAtd.BPYBVYcHx));
            }
            // Index 69 is the highest the map produces, so this is the last case reachable through
            // the second group.
            case  LAYOUT_WATERMARKDIALOG: {
              if ("layout/watermark_dialog_0".equals(tag)) {
                return new ResultBinding(view);
              }
              throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for watermark_dialog is invalid. Received: "));
            }
          }
        }
      }
    }
    // Reached when layoutIdMap has no entry for the id and get returns 0. An index outside groups
    // 0 and 1 would also end here, but the map as filled only holds 1 to 69.
    return null;
  }

  /**
   * Variant for a layout with several root views: the tag is taken from views[0] only.
   */
  @Override
  public final BindingBase getDataBinder(View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read out of range.
    if (views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: an unknown id gives 0 and skips the tag check.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets this far returns null. The only other outcome is the RuntimeException
    // for a known layout whose first view has no tag.
    return null;
  }

  /**
   * Builds bindings for indices 1 to 50. The caller must pass an index taken from layoutIdMap
   * together with the tag of the same view; getDataBinder does both. Any index without a case,
   * such as 0 or 51, falls out of the switch and returns null instead of throwing.
   */
  public static BindingBase createBinding(View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 1, the first of this group. Here, as in every case, equals is called on the expected
      // value, so a tag of any type can be compared without a cast.
      case  LAYOUT_ACTIVITYCLOTHCHAGE: {
        if ("layout/activity_cloth_chage_0".equals(tag)) {
          return new VideoCardBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_cloth_chage is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYCLOTHSELECT: {
        if ("layout/activity_cloth_select_0".equals(tag)) {
          return new DrawingEditorBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_cloth_select is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYCROPIMAGEVIEW: {
        // The expected tag here is the CropTags.CROP_TAG constant rather than a string literal, so
        // a change to that constant changes which tag this layout accepts.
        if (CropTags.CROP_TAG.equals(tag)) {
          return new CropScreenBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_crop_image_view is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYDASHBOARD: {
        if ("layout/activity_dashboard_0".equals(tag)) {
          return new ResultScreenBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_dashboard is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYFACESWAP: {
        if ("layout/activity_face_swap_0".equals(tag)) {
          return new ProfileBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_face_swap is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYFEATURES: {
        if ("layout/activity_features_0".equals(tag)) {
          return new ListItemBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_features is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYFULLVIEWSCREEN: {
        if ("layout/activity_full_view_screen_0".equals(tag)) {
          return new VideoPlayerBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_full_view_screen is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYGENERATING: {
        if ("layout/activity_generating_0".equals(tag)) {
          return new ProgressOverlayBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_generating is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYIMAGEEDITOR: {
        if ("layout/activity_image_editor_0".equals(tag)) {
          return new ProfileScreenBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_image_editor is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYIMAGESELECTION: {
        if ("layout/activity_image_selection_0".equals(tag)) {
          return new ResultScreenBinding3(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_image_selection is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYINFOPHOTOSELECTION: {
        if ("layout/activity_info_photo_selection_0".equals(tag)) {
          return new ListItemBinding2(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_info_photo_selection is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYLANGUAGE: {
        // As with the crop layout, the accepted tag comes from a constant,
        // LanguageTags.LANGUAGE_TAG, instead of a literal.
        if (LanguageTags.LANGUAGE_TAG.equals(tag)) {
          return new HomeScreenBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_language is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYPERMISSION: {
        if ("layout/activity_permission_0".equals(tag)) {
          return new ScreenBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_permission is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYPHOTOSELECTIONGENERATEVIEW: {
        if ("layout/activity_photo_selection_generate_view_0".equals(tag)) {
          return new PreviewScreenBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_photo_selection_generate_view is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYPROACTIVE: {
        if ("layout/activity_pro_active_0".equals(tag)) {
          return new SettingsItemBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_pro_active is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYRESULTSCREEN: {
        if ("layout/activity_result_screen_0".equals(tag)) {
          return new MainTabsBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_result_screen is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYSETTINGSCREEN: {
        if ("layout/activity_setting_screen_0".equals(tag)) {
          return new CardBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_setting_screen is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYSHARESCREEN: {
        if ("layout/activity_share_screen_0".equals(tag)) {
          return new ResultScreenBinding2(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_share_screen is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYSPLASHSCREEN: {
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new GradientTextBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_splash_screen is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYTEMPLATESCREEN: {
        if ("layout/activity_template_screen_0".equals(tag)) {
          return new RecyclerPanelBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_template_screen is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYTEXTTOIMAGE: {
        if ("layout/activity_text_to_image_0".equals(tag)) {
          return new EditorBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_text_to_image is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYTUTORIAL: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new PagerDotsBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_tutorial is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYUPGRADEPRO: {
        if ("layout/activity_upgrade_pro_0".equals(tag)) {
          return new ArtworkDetailBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_upgrade_pro is invalid. Received: "));
      }
      case  LAYOUT_ACTIVITYVIDEOPROCESSINGDIALOG: {
        if ("layout/activity_video_processing_dialog_0".equals(tag)) {
          return new ProgressPanelBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for activity_video_processing_dialog is invalid. Received: "));
      }
      case  LAYOUT_ADAPTERFACERECENTIMAGE: {
        if ("layout/adapter_face_recent_image_0".equals(tag)) {
          return new RadioItemBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for adapter_face_recent_image is invalid. Received: "));
      }
      case  LAYOUT_ADAPTERFOLDERSELECT: {
        if ("layout/adapter_folder_select_0".equals(tag)) {
          return new ItemOptionBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for adapter_folder_select is invalid. Received: "));
      }
      case  LAYOUT_ADAPTERGRIDIMAGE: {
        if ("layout/adapter_grid_image_0".equals(tag)) {
          return new CardItemBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for adapter_grid_image is invalid. Received: "));
      }
      case  LAYOUT_ADAPTERIMAGERECENT: {
        if ("layout/adapter_image_recent_0".equals(tag)) {
          return new ImageBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for adapter_image_recent is invalid. Received: "));
      }
      case  LAYOUT_ADAPTERRATIO: {
        if ("layout/adapter_ratio_0".equals(tag)) {
          return new TitleBarBindingImpl(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for adapter_ratio is invalid. Received: "));
      }
      case  LAYOUT_ADAPTERTEXTRATIO: {
        if ("layout/adapter_text_ratio_0".equals(tag)) {
          return new ListItemTextBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for adapter_text_ratio is invalid. Received: "));
      }
      case  LAYOUT_AISTYLESFRAGMENTLAYOUT: {
        if ("layout/ai_styles_fragment_layout_0".equals(tag)) {
          return new GridItemBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for ai_styles_fragment_layout is invalid. Received: "));
      }
      case  LAYOUT_AIFRAGMNETLAYOUT: {
        if ("layout/aifragmnet_layout_0".equals(tag)) {
          return new TabViewPagerBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for aifragmnet_layout is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMSHEETBACKPRESS: {
        if ("layout/bottom_sheet_back_press_0".equals(tag)) {
          return new SettingsBindingImpl(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for bottom_sheet_back_press is invalid. Received: "));
      }
      case  LAYOUT_BOTTOMSHEETBACKPRESSDS: {
        if ("layout/bottom_sheet_back_press_ds_0".equals(tag)) {
          return new FormBinding2(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, wbPWCjDP.ObM));
      }
      case  LAYOUT_CLOTHCHANGEBOTTOMSHEET: {
        if ("layout/cloth_change_bottom_sheet_0".equals(tag)) {
          return new EditTextBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for cloth_change_bottom_sheet is invalid. Received: "));
      }
      case  LAYOUT_CREATIONFRAGMNETLAYOUT: {
        if ("layout/creationfragmnet_layout_0".equals(tag)) {
          return new CustomPagerBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for creationfragmnet_layout is invalid. Received: "));
      }
      case  LAYOUT_DIALOGBOX: {
        if ("layout/dialog_box_0".equals(tag)) {
          return new CardItemBindingImpl(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for dialog_box is invalid. Received: "));
      }
      case  LAYOUT_DIALOGCLOTHCHANGE: {
        if ("layout/dialog_cloth_change_0".equals(tag)) {
          return new ToolbarBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for dialog_cloth_change is invalid. Received: "));
      }
      case  LAYOUT_DIALOGDOWNLOADTEMPLATE: {
        if ("layout/dialog_download_template_0".equals(tag)) {
          return new ProgressCardBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for dialog_download_template is invalid. Received: "));
      }
      case  LAYOUT_DIALOGENHANCING: {
        if ("layout/dialog_enhancing_0".equals(tag)) {
          return new LottieItemBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for dialog_enhancing is invalid. Received: "));
      }
      case  LAYOUT_DIALOGFACESWAP: {
        if ("layout/dialog_face_swap_0".equals(tag)) {
          return new BannerBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for dialog_face_swap is invalid. Received: "));
      }
      case  LAYOUT_DIALOGFEEDBACK: {
        if ("layout/dialog_feedback_0".equals(tag)) {
          return new FormBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for dialog_feedback is invalid. Received: "));
      }
      case  LAYOUT_DIALOGPURSUCCESS: {
        if ("layout/dialog_pur_success_0".equals(tag)) {
          return new LottieHeaderBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for dialog_pur_success is invalid. Received: "));
      }
      case  LAYOUT_FACESWAPGENERATEFRAGMENT: {
        if ("layout/face_swap_generate_fragment_0".equals(tag)) {
          return new SeekBarItemBinding(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for face_swap_generate_fragment is invalid. Received: "));
      }
      case  LAYOUT_FACEFRAGMENTLAYOUT: {
        if ("layout/facefragment_layout_0".equals(tag)) {
          return new TabPagerBinding2(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for facefragment_layout is invalid. Received: "));
      }
      case  LAYOUT_FEATURESITEM: {
        if ("layout/features_item_0".equals(tag)) {
          return new CardBinding2(view);
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for features_item is invalid. Received: "));
      }
      case  LAYOUT_FEEDBACKITEMADAPTER: {
        if ("layout/feedback_item_adapter_0".equals(tag)) {
          // Twenty-three slots, 0 to 22, match the highest index read below. The row layouts sit
          // at 3, 7, 11, 15 and 19, each followed by an image at +1 and two text views at +2 and
          // +3. Slots 1 and 2 are text views and slot 0 is the root.
          Object[] mappedViews = BindingBase.mapBindings(view, 23, GridBindingImpl.idIndexMap);
          AppCompatImageView imageView4 = (AppCompatImageView) mappedViews[4];
          AppCompatImageView imageView8 = (AppCompatImageView) mappedViews[8];
          AppCompatImageView imageView20 = (AppCompatImageView) mappedViews[20];
          AppCompatImageView imageView16 = (AppCompatImageView) mappedViews[16];
          AppCompatImageView imageView12 = (AppCompatImageView) mappedViews[12];
          LinearLayout rowLayout3 = (LinearLayout) mappedViews[3];
          LinearLayout rowLayout7 = (LinearLayout) mappedViews[7];
          LinearLayout rowLayout19 = (LinearLayout) mappedViews[19];
          LinearLayout rowLayout15 = (LinearLayout) mappedViews[15];
          LinearLayout rowLayout11 = (LinearLayout) mappedViews[11];
          ConstraintLayout rootLayout = (ConstraintLayout) mappedViews[0];
          AppCompatTextView textView5 = (AppCompatTextView) mappedViews[5];
          AppCompatTextView textView6 = (AppCompatTextView) mappedViews[6];
          AppCompatTextView textView9 = (AppCompatTextView) mappedViews[9];
          AppCompatTextView textView10 = (AppCompatTextView) mappedViews[10];
          AppCompatTextView textView21 = (AppCompatTextView) mappedViews[21];
          AppCompatTextView textView22 = (AppCompatTextView) mappedViews[22];
          AppCompatTextView textView17 = (AppCompatTextView) mappedViews[17];
          AppCompatTextView textView18 = (AppCompatTextView) mappedViews[18];
          AppCompatTextView textView13 = (AppCompatTextView) mappedViews[13];
          AppCompatTextView textView14 = (AppCompatTextView) mappedViews[14];
          AppCompatTextView textView2 = (AppCompatTextView) mappedViews[2];
          AppCompatTextView textView1 = (AppCompatTextView) mappedViews[1];
          // Only the five rows and the root reach the constructor, passed as slots 3, 7, 19, 15,
          // 11 and then 0. All rows are LinearLayout, so swapping two of them compiles and wires
          // the wrong rows to the binding's fields without any error.
          GridBindingImpl binding = new GridBindingImpl(view, rowLayout3, rowLayout7, rowLayout19, rowLayout15, rowLayout11, rootLayout);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          // In this group the binding is attached with setRootTag on the view instead of the keyed
          // view.setTag used by the cases from 51 onward.
          binding.setRootTag(view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for feedback_item_adapter is invalid. Received: "));
      }
      case  LAYOUT_FRAGMENTCLOTHGENERATING: {
        if ("layout/fragment_cloth_generating_0".equals(tag)) {
          // Twelve slots, 0 to 11, against PhotoGridBinding.viewIds. Slot 2 holds a view that is
          // handed to FaceSwapHolder.bind.
          Object[] mappedViews = BindingBase.mapBindings(view, 12, PhotoGridBinding.viewIds);
          ConstraintLayout constraintLayout5 = (ConstraintLayout) mappedViews[5];
          ConstraintLayout rootLayout = (ConstraintLayout) mappedViews[0];
          FrameLayout frameLayout1 = (FrameLayout) mappedViews[1];
          AppCompatImageView imageView6 = (AppCompatImageView) mappedViews[6];
          ImageView imageView3 = (ImageView) mappedViews[3];
          FrameLayout frameLayout11 = (FrameLayout) mappedViews[11];
          SeekBar seekBar9 = (SeekBar) mappedViews[9];
          LottieAnimationView lottieView7 = (LottieAnimationView) mappedViews[7];
          TextView textView4 = (TextView) mappedViews[4];
          Object includedView = mappedViews[2];
          // Slot 2 is null-checked, so a null entry from mapBindings skips FaceSwapHolder.bind
          // instead of reaching the View cast.
          if (includedView != null) {
            FaceSwapHolder.bind((View) includedView);
          }
          TextView textView10 = (TextView) mappedViews[10];
          TextView textView8 = (TextView) mappedViews[8];
          // The constructor takes slots 0, 1 and 11.
          PhotoGridBinding binding = new PhotoGridBinding(view, rootLayout, frameLayout1, frameLayout11);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          // The root's bound layout view is untagged as well, so it is not later taken for an
          // unbound layout.
          binding.containerLayout.setTag(null);
          // setRootTag runs only after rootView and containerLayout are untagged, so the binding
          // is attached to a view whose plain tags are already cleared.
          binding.setRootTag(view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for fragment_cloth_generating is invalid. Received: "));
      }
      // fragment_generating is index 49, and (49 - 1) / 50 = 0, so it is built here.
      // fragment_view_pager at index 51 is built in getDataBinder instead.
      case  LAYOUT_FRAGMENTGENERATING: {
        if ("layout/fragment_generating_0".equals(tag)) {
          // Fifteen slots, 0 to 14, against EditorOverlayBinding.viewsWithIds. Slot 2 again goes
          // through FaceSwapHolder.bind, and this time the result is kept.
          Object[] mappedViews = BindingBase.mapBindings(view, 15, EditorOverlayBinding.viewsWithIds);
          ConstraintLayout constraintLayout6 = (ConstraintLayout) mappedViews[6];
          ConstraintLayout rootLayout = (ConstraintLayout) mappedViews[0];
          AppCompatImageView imageView5 = (AppCompatImageView) mappedViews[5];
          FrameLayout frameLayout1 = (FrameLayout) mappedViews[1];
          AppCompatImageView imageView7 = (AppCompatImageView) mappedViews[7];
          AppCompatImageView imageView3 = (AppCompatImageView) mappedViews[3];
          FrameLayout frameLayout14 = (FrameLayout) mappedViews[14];
          AppCompatSeekBar seekBar12 = (AppCompatSeekBar) mappedViews[12];
          LottieAnimationView lottieView9 = (LottieAnimationView) mappedViews[9];
          LottieAnimationView lottieView8 = (LottieAnimationView) mappedViews[8];
          LottieAnimationView lottieView10 = (LottieAnimationView) mappedViews[10];
          AppCompatTextView textView4 = (AppCompatTextView) mappedViews[4];
          Object includedView = mappedViews[2];
          // A null slot 2 gives a null includedBinding, which is passed to the constructor
          // unchanged. Code that reads that part of the binding has to allow for null.
          FaceSwapHolder includedBinding = includedView != null ? FaceSwapHolder.bind((View) includedView) : null;
          AppCompatTextView textView13 = (AppCompatTextView) mappedViews[13];
          AppCompatTextView textView11 = (AppCompatTextView) mappedViews[11];
          // The arguments after the view follow slots 6, 0, 5, 1, 7, 3, 14, 12, 9, 8, 10 and 4,
          // then the FaceSwapHolder and slot 11. The three LottieAnimationView arguments, slots 9,
          // 8 and 10, share a type, so swapping them compiles without complaint.
          EditorOverlayBinding binding = new EditorOverlayBinding(view, constraintLayout6, rootLayout, imageView5, frameLayout1, imageView7, imageView3, frameLayout14, seekBar12, lottieView9,
              lottieView8, lottieView10, textView4, includedBinding, textView11);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          // boundView is untagged as well, as containerLayout is in the cloth-generating case,
          // before setRootTag attaches the binding.
          binding.boundView.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for fragment_generating is invalid. Received: "));
      }
      // fragment_tools is index 50, the last one createBinding handles, since (50 - 1) / 50 is
      // still 0.
      case  LAYOUT_FRAGMENTTOOLS: {
        if ("layout/fragment_tools_0".equals(tag)) {
          // Seven slots, 0 to 6, against LottieListBinding.viewIdIndex.
          Object[] mappedViews = BindingBase.mapBindings(view, 7, LottieListBinding.viewIdIndex);
          AppCompatImageView imageView1 = (AppCompatImageView) mappedViews[1];
          ConstraintLayout rootLayout = (ConstraintLayout) mappedViews[0];
          TextView textView5 = (TextView) mappedViews[5];
          LottieAnimationView lottieView4 = (LottieAnimationView) mappedViews[4];
          RecyclerView recyclerView3 = (RecyclerView) mappedViews[3];
          AppCompatTextView textView2 = (AppCompatTextView) mappedViews[2];
          TextView textView6 = (TextView) mappedViews[6];
          // The constructor takes slots 1, 0, 4 and 3, in that order, so the image comes before
          // the root.
          LottieListBinding binding = new LottieListBinding(view, imageView1, rootLayout, lottieView4, recyclerView3);
          binding.dirtyFlags = -1L;
          binding.rootView.setTag(null);
          binding.setRootTag(view);
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          binding.requestRebind();
          return binding;
        }
        throw new IllegalArgumentException(DialogWindowHelper.buildTagError(tag, "The tag for fragment_tools is invalid. Received: "));
      }
    }
    // Reached for any index with no case in this switch, meaning anything outside 1 to 50. A tag
    // mismatch never gets here, because every matching case throws first.
    return null;
  }
}
