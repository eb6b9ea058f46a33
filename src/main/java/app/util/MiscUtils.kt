/*
 * Groups unrelated helpers in one open class and its companion object. The companion holds shared
 * constant tables: view attribute ID arrays for reading styled attributes, two index-aligned lists
 * of reserved event names and short codes, and singleton state symbols. It also has static
 * conversions for surface rotation, alpha, color text, comma-separated placeholders, object
 * identity text and collection-to-array copying. Instances implement five interfaces with small
 * bodies: host lookup through InetAddress, reading a color from a token stream, map and
 * default-value creation, and empty view lifecycle hooks. The only mutable shared state is the
 * volatile CurrentSnapshot; everything else is fixed when the companion initialises.
 */
package app.util

import android.graphics.Color
import android.view.Surface
import android.view.View

import com.google.android.gms.internal.ads.tk
import com.google.android.gms.internal.ads.w00
import com.karumi.dexter.R
import com.onesignal.x2_2
import com.drarerix.beautyselfie.cameraeffect.R as AppR

import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Objects

import app.colorwheel.PrimaryWheelRenderer
import app.colorwheel.SecondaryWheelRenderer
import app.colorwheel.WheelRenderer
import app.factory.ObjectFactory
import app.flags.DefaultValueProvider
import app.flags.FlagValue
import app.flags.Flags
import app.holders.Holder
import app.json.TokenReader
import app.json.TokenReaderException
import app.measurement.FlagStore
import app.net.HostResolver
import app.parse.ValueDecoder
import app.source.StateSource
import app.state.StateSnapshot
import app.symbols.StateSymbol
import app.tasks.DebugLog
import app.view.ViewCallback

/**
 * Open, so subclasses such as OverlayVariant can override isOverlay and applyPosition. It declares
 * no instance fields, so all instances behave alike unless a subclass adds state.
 */
open class MiscUtils : ViewCallback, DefaultValueProvider, ValueDecoder, ObjectFactory, HostResolver
{
    // Every field here is created once, when the class is first initialised, and @JvmField exposes
    // each one to Java as a plain static field with no getter.
    companion object
    {
        // The five INSTANCE_ values are separate objects built from the same constructor. They
        // differ only by identity, so code that compares them with === tells them apart even
        // though their behaviour is the same.
        @JvmField val INSTANCE_A : MiscUtils = MiscUtils()

        @JvmField val INSTANCE_B : MiscUtils = MiscUtils()

        @JvmField val INSTANCE_C : MiscUtils = MiscUtils()

        @JvmField val INSTANCE_D : MiscUtils = MiscUtils()

        @JvmField val INSTANCE_E : MiscUtils = MiscUtils()

        /** Attributes that can be used with {@link ActionBar}.  */
        @JvmField val ActionBarAttrs : IntArray = intArrayOf(
            R.attr.background,
            R.attr.backgroundSplit,
            R.attr.backgroundStacked,
            R.attr.contentInsetEnd,
            R.attr.contentInsetEndWithActions,
            R.attr.contentInsetLeft,
            R.attr.contentInsetRight,
            R.attr.contentInsetStart,
            R.attr.contentInsetStartWithNavigation,
            R.attr.customNavigationLayout,
            R.attr.displayOptions,
            R.attr.divider,
            R.attr.elevation,
            R.attr.height,
            R.attr.hideOnContentScroll,
            R.attr.homeAsUpIndicator,
            R.attr.homeLayout,
            R.attr.icon,
            R.attr.indeterminateProgressStyle,
            R.attr.itemPadding,
            R.attr.logo,
            R.attr.navigationMode,
            R.attr.popupTheme,
            R.attr.progressBarPadding,
            R.attr.progressBarStyle,
            R.attr.subtitle,
            R.attr.subtitleTextStyle,
            R.attr.title,
            R.attr.titleTextStyle
        )

        /**
         * <tt>FrameLayout_Layout</tt> attributes
         */
        @JvmField val LayoutGravityAttrs : IntArray = intArrayOf(
            android.R.attr.layout_gravity
        )

        // Like the other attribute arrays, this one is meant for Context.obtainStyledAttributes.
        // The TypedArray index of each value equals its position in the array, so here minWidth is
        // read at index 0.
        @JvmField val MinWidthAttrs : IntArray = intArrayOf(
            android.R.attr.minWidth
        )

        // Entries from the library R and the framework android.R can be mixed in one array.
        // Inserting, removing or reordering an entry shifts the TypedArray index of every later
        // attribute, so code reading these values by fixed index has to change with it.
        @JvmField val ActionModeAttrs : IntArray = intArrayOf(
            R.attr.background,
            R.attr.backgroundSplit,
            R.attr.closeItemLayout,
            R.attr.height,
            R.attr.subtitleTextStyle,
            R.attr.titleTextStyle
        )

        // Index 0 is the overflow button drawable and index 1 is the initial activity count when
        // resolved as styled attributes.
        @JvmField val ActivityChooserViewAttrs : IntArray = intArrayOf(
            R.attr.expandActivityOverflowButtonDrawable,
            R.attr.initialActivityCount
        )

        // android.R.attr.layout sits first, ahead of the library attributes, so it is read at
        // TypedArray index 0.
        @JvmField val AlertDialogAttrs : IntArray = intArrayOf(
            android.R.attr.layout,
            R.attr.buttonIconDimen,
            R.attr.buttonPanelSideLayout,
            R.attr.listItemLayout,
            R.attr.listLayout,
            R.attr.multiChoiceItemLayout,
            R.attr.showTitle,
            R.attr.singleChoiceItemLayout
        )

        // src comes before srcCompat, so a reader can check index 1 and fall back to index 0 when
        // it is absent.
        @JvmField val AppCompatImageViewAttrs : IntArray = intArrayOf(
            android.R.attr.src,
            R.attr.srcCompat,
            R.attr.tint,
            R.attr.tintMode
        )

        // The framework thumb attribute is at index 0; the three tick mark values follow at
        // indices 1 to 3.
        @JvmField val AppCompatSeekBarAttrs : IntArray = intArrayOf(
            android.R.attr.thumb,
            R.attr.tickMark,
            R.attr.tickMarkTint,
            R.attr.tickMarkTintMode
        )

        // Index 0 is the text appearance and indices 1 to 6 are the six compound drawable
        // positions in the order listed.
        @JvmField val AppCompatTextHelperAttrs : IntArray = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.drawableTop,
            android.R.attr.drawableBottom,
            android.R.attr.drawableLeft,
            android.R.attr.drawableRight,
            android.R.attr.drawableStart,
            android.R.attr.drawableEnd
        )

        // This array mixes library attributes (R) with app-defined ones (AppR), such as the compat
        // drawables and textLocale. Both resource sets must define these IDs for the array to
        // compile.
        @JvmField val AppCompatTextViewAttrs : IntArray = intArrayOf(
            android.R.attr.textAppearance,
            R.attr.autoSizeMaxTextSize,
            R.attr.autoSizeMinTextSize,
            R.attr.autoSizePresetSizes,
            R.attr.autoSizeStepGranularity,
            R.attr.autoSizeTextType,
            AppR.attr.drawableBottomCompat,
            AppR.attr.drawableEndCompat,
            AppR.attr.drawableLeftCompat,
            AppR.attr.drawableRightCompat,
            AppR.attr.drawableStartCompat,
            AppR.attr.drawableTint,
            AppR.attr.drawableTintMode,
            AppR.attr.drawableTopCompat,
            AppR.attr.emojiCompatEnabled,
            R.attr.firstBaselineToTopHeight,
            R.attr.fontFamily,
            R.attr.fontVariationSettings,
            R.attr.lastBaselineToBottomHeight,
            R.attr.lineHeight,
            R.attr.textAllCaps,
            AppR.attr.textLocale
        )

        // This is the largest table. Two framework window attributes sit at indices 0 and 1, and
        // every library and app attribute comes after them in the order shown.
        @JvmField val AppThemeAttrs : IntArray = intArrayOf(
            android.R.attr.windowIsFloating,
            android.R.attr.windowAnimationStyle,
            R.attr.actionBarDivider,
            R.attr.actionBarItemBackground,
            R.attr.actionBarPopupTheme,
            R.attr.actionBarSize,
            R.attr.actionBarSplitStyle,
            R.attr.actionBarStyle,
            R.attr.actionBarTabBarStyle,
            R.attr.actionBarTabStyle,
            R.attr.actionBarTabTextStyle,
            R.attr.actionBarTheme,
            R.attr.actionBarWidgetTheme,
            R.attr.actionButtonStyle,
            R.attr.actionDropDownStyle,
            R.attr.actionMenuTextAppearance,
            R.attr.actionMenuTextColor,
            R.attr.actionModeBackground,
            R.attr.actionModeCloseButtonStyle,
            AppR.attr.actionModeCloseContentDescription,
            R.attr.actionModeCloseDrawable,
            R.attr.actionModeCopyDrawable,
            R.attr.actionModeCutDrawable,
            R.attr.actionModeFindDrawable,
            R.attr.actionModePasteDrawable,
            R.attr.actionModePopupWindowStyle,
            R.attr.actionModeSelectAllDrawable,
            R.attr.actionModeShareDrawable,
            R.attr.actionModeSplitBackground,
            R.attr.actionModeStyle,
            AppR.attr.actionModeTheme,
            R.attr.actionModeWebSearchDrawable,
            R.attr.actionOverflowButtonStyle,
            R.attr.actionOverflowMenuStyle,
            R.attr.activityChooserViewStyle,
            R.attr.alertDialogButtonGroupStyle,
            R.attr.alertDialogCenterButtons,
            R.attr.alertDialogStyle,
            R.attr.alertDialogTheme,
            R.attr.autoCompleteTextViewStyle,
            R.attr.borderlessButtonStyle,
            R.attr.buttonBarButtonStyle,
            R.attr.buttonBarNegativeButtonStyle,
            R.attr.buttonBarNeutralButtonStyle,
            R.attr.buttonBarPositiveButtonStyle,
            R.attr.buttonBarStyle,
            R.attr.buttonStyle,
            R.attr.buttonStyleSmall,
            R.attr.checkboxStyle,
            R.attr.checkedTextViewStyle,
            R.attr.colorAccent,
            R.attr.colorBackgroundFloating,
            R.attr.colorButtonNormal,
            R.attr.colorControlActivated,
            R.attr.colorControlHighlight,
            R.attr.colorControlNormal,
            R.attr.colorError,
            R.attr.colorPrimary,
            R.attr.colorPrimaryDark,
            R.attr.colorSwitchThumbNormal,
            R.attr.controlBackground,
            R.attr.dialogCornerRadius,
            R.attr.dialogPreferredPadding,
            R.attr.dialogTheme,
            R.attr.dividerHorizontal,
            R.attr.dividerVertical,
            R.attr.dropDownListViewStyle,
            R.attr.dropdownListPreferredItemHeight,
            R.attr.editTextBackground,
            R.attr.editTextColor,
            R.attr.editTextStyle,
            R.attr.homeAsUpIndicator,
            R.attr.imageButtonStyle,
            R.attr.listChoiceBackgroundIndicator,
            AppR.attr.listChoiceIndicatorMultipleAnimated,
            AppR.attr.listChoiceIndicatorSingleAnimated,
            R.attr.listDividerAlertDialog,
            R.attr.listMenuViewStyle,
            R.attr.listPopupWindowStyle,
            R.attr.listPreferredItemHeight,
            R.attr.listPreferredItemHeightLarge,
            R.attr.listPreferredItemHeightSmall,
            AppR.attr.listPreferredItemPaddingEnd,
            R.attr.listPreferredItemPaddingLeft,
            R.attr.listPreferredItemPaddingRight,
            AppR.attr.listPreferredItemPaddingStart,
            R.attr.panelBackground,
            R.attr.panelMenuListTheme,
            R.attr.panelMenuListWidth,
            R.attr.popupMenuStyle,
            R.attr.popupWindowStyle,
            R.attr.radioButtonStyle,
            R.attr.ratingBarStyle,
            R.attr.ratingBarStyleIndicator,
            R.attr.ratingBarStyleSmall,
            R.attr.searchViewStyle,
            R.attr.seekBarStyle,
            R.attr.selectableItemBackground,
            R.attr.selectableItemBackgroundBorderless,
            R.attr.spinnerDropDownItemStyle,
            R.attr.spinnerStyle,
            R.attr.switchStyle,
            R.attr.textAppearanceLargePopupMenu,
            R.attr.textAppearanceListItem,
            R.attr.textAppearanceListItemSecondary,
            R.attr.textAppearanceListItemSmall,
            R.attr.textAppearancePopupMenuHeader,
            R.attr.textAppearanceSearchResultSubtitle,
            R.attr.textAppearanceSearchResultTitle,
            R.attr.textAppearanceSmallPopupMenu,
            R.attr.textColorAlertDialogListItem,
            R.attr.textColorSearchUrl,
            R.attr.toolbarNavigationButtonStyle,
            R.attr.toolbarStyle,
            R.attr.tooltipForegroundColor,
            R.attr.tooltipFrameBackground,
            R.attr.viewInflaterClass,
            R.attr.windowActionBar,
            R.attr.windowActionBarOverlay,
            R.attr.windowActionModeOverlay,
            R.attr.windowFixedHeightMajor,
            R.attr.windowFixedHeightMinor,
            R.attr.windowFixedWidthMajor,
            R.attr.windowFixedWidthMinor,
            R.attr.windowMinWidthMajor,
            R.attr.windowMinWidthMinor,
            R.attr.windowNoTitle
        )

        // Single-entry array, so allowStacking is read at index 0.
        @JvmField val AllowStackingAttrs : IntArray = intArrayOf(
            R.attr.allowStacking
        )

        // Holds the framework checkMark and its app-defined compat, tint and tint mode
        // counterparts, at indices 0 to 3.
        @JvmField val CheckedTextViewAttrs : IntArray = intArrayOf(
            android.R.attr.checkMark,
            AppR.attr.checkMarkCompat,
            AppR.attr.checkMarkTint,
            AppR.attr.checkMarkTintMode
        )

        // Same shape as CheckedTextViewAttrs: the framework button drawable at index 0, then
        // compat, tint and tint mode.
        @JvmField val CompoundButtonAttrs : IntArray = intArrayOf(
            android.R.attr.button,
            AppR.attr.buttonCompat,
            R.attr.buttonTint,
            R.attr.buttonTintMode
        )

        /**
         * Attributes that can be used with a DrawerArrowToggle.
         */
        @JvmField val DrawerArrowToggleAttrs : IntArray = intArrayOf(
            R.attr.arrowHeadLength,
            R.attr.arrowShaftLength,
            R.attr.barLength,
            R.attr.color,
            R.attr.drawableSize,
            R.attr.gapBetweenBars,
            R.attr.spinBars,
            R.attr.thickness
        )

        /**
         * Attributes that can be used with {@link LinearLayoutCompat}.
         */
        @JvmField val LinearLayoutCompatAttrs : IntArray = intArrayOf(
            android.R.attr.gravity,
            android.R.attr.orientation,
            android.R.attr.baselineAligned,
            android.R.attr.baselineAlignedChildIndex,
            android.R.attr.weightSum,
            R.attr.divider,
            R.attr.dividerPadding,
            R.attr.measureWithLargestChild,
            R.attr.showDividers
        )

        // Two framework offsets, horizontal at index 0 and vertical at index 1.
        @JvmField val ListPopupWindowAttrs : IntArray = intArrayOf(
            android.R.attr.dropDownHorizontalOffset,
            android.R.attr.dropDownVerticalOffset
        )

        /**
         * Attributes that can be used with {@link Menu} tags.
         */
        @JvmField val MenuGroupAttrs : IntArray = intArrayOf(
            android.R.attr.enabled,
            android.R.attr.id, android.R.attr.visible,
            android.R.attr.menuCategory, android.R.attr.orderInCategory,
            android.R.attr.checkableBehavior
        )

        /**
         * Attributes that can be used with {@link MenuItem} tags.
         */
        @JvmField val MenuItemAttrs : IntArray = intArrayOf(
            android.R.attr.icon, android.R.attr.enabled,
            android.R.attr.id,
            android.R.attr.checked, android.R.attr.visible,
            android.R.attr.menuCategory, android.R.attr.orderInCategory,
            android.R.attr.title, android.R.attr.titleCondensed,
            android.R.attr.alphabeticShortcut,
            android.R.attr.numericShortcut,
            android.R.attr.checkable, android.R.attr.onClick,
            R.attr.actionLayout,
            R.attr.actionProviderClass,
            R.attr.actionViewClass,
            R.attr.alphabeticModifiers,
            R.attr.contentDescription,
            R.attr.iconTint,
            R.attr.iconTintMode,
            R.attr.numericModifiers,
            R.attr.showAsAction,
            R.attr.tooltipText
        )

        /**
         * Attributes that can be used with {@link MenuView} tags.
         */
        @JvmField val MenuViewAttrs : IntArray = intArrayOf(
            android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance,
            android.R.attr.horizontalDivider, android.R.attr.verticalDivider,
            android.R.attr.headerBackground, android.R.attr.itemBackground,
            android.R.attr.itemIconDisabledAlpha,
            R.attr.preserveIconSpacing,
            R.attr.subMenuArrow
        )

        // popupBackground is at index 0, popupAnimationStyle at 1 and overlapAnchor at 2.
        @JvmField val PopupWindowAttrs : IntArray = intArrayOf(android.R.attr.popupBackground,
            android.R.attr.popupAnimationStyle,
            R.attr.overlapAnchor
        )

        // Two padding values, used when a dialog has no buttons or no title respectively.
        @JvmField val DialogPaddingAttrs : IntArray = intArrayOf(
            R.attr.paddingBottomNoButtons,
            R.attr.paddingTopNoTitle
        )

        // Seven framework attributes come first (indices 0 to 6), followed by library and app
        // attributes in the order listed.
        @JvmField val SearchViewAttrs : IntArray = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.focusable,
            android.R.attr.maxWidth,
            android.R.attr.text,
            android.R.attr.hint,
            android.R.attr.inputType,
            android.R.attr.imeOptions,
            AppR.attr.animateMenuItems,
            AppR.attr.animateNavigationIcon,
            AppR.attr.autoShowKeyboard,
            R.attr.closeIcon,
            R.attr.commitIcon,
            R.attr.defaultQueryHint,
            R.attr.goIcon,
            R.attr.headerLayout,
            AppR.attr.hideNavigationIcon,
            R.attr.iconifiedByDefault,
            R.attr.layout,
            R.attr.queryBackground,
            R.attr.queryHint,
            R.attr.searchHintIcon,
            R.attr.searchIcon,
            AppR.attr.searchPrefixText,
            R.attr.submitBackground,
            R.attr.suggestionRowLayout,
            AppR.attr.useDrawerArrowDrawable,
            R.attr.voiceIcon
        )

        // Four framework spinner attributes occupy indices 0 to 3; the library popupTheme is last,
        // at index 4.
        @JvmField val SpinnerAttrs : IntArray = intArrayOf(android.R.attr.entries,
            android.R.attr.popupBackground, android.R.attr.prompt,
            android.R.attr.dropDownWidth, R.attr.popupTheme
        )

        // Framework textOn, textOff and thumb come first; thumb also appears in
        // AppCompatSeekBarAttrs, and each array indexes it independently.
        @JvmField val SwitchCompatAttrs : IntArray = intArrayOf(
            android.R.attr.textOn,
            android.R.attr.textOff,
            android.R.attr.thumb,
            R.attr.showText,
            R.attr.splitTrack,
            R.attr.switchMinWidth,
            R.attr.switchPadding,
            R.attr.switchTextAppearance,
            R.attr.thumbTextPadding,
            R.attr.thumbTint,
            R.attr.thumbTintMode,
            R.attr.track,
            R.attr.trackTint,
            R.attr.trackTintMode
        )

        // Both android.R.attr.fontFamily and R.attr.fontFamily appear, at different indices. A
        // reader can tell the framework value apart from the library value.
        @JvmField val TextAppearanceAttrs : IntArray = intArrayOf(
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint, android.R.attr.textColorLink,
            android.R.attr.shadowColor, android.R.attr.shadowDx,
            android.R.attr.shadowDy, android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            R.attr.fontFamily,
            R.attr.fontVariationSettings,
            R.attr.textAllCaps,
            AppR.attr.textLocale
        )

        // The content inset entries repeat those in ActionBarAttrs, but at different positions, so
        // indices from one array must not be used with the other.
        @JvmField val ToolbarAttrs : IntArray = intArrayOf(
            android.R.attr.gravity,
            android.R.attr.minHeight,
            R.attr.buttonGravity,
            R.attr.collapseContentDescription,
            R.attr.collapseIcon,
            R.attr.contentInsetEnd,
            R.attr.contentInsetEndWithActions,
            R.attr.contentInsetLeft,
            R.attr.contentInsetRight,
            R.attr.contentInsetStart,
            R.attr.contentInsetStartWithNavigation,
            R.attr.logo,
            R.attr.logoDescription,
            R.attr.maxButtonHeight,
            R.attr.menu,
            R.attr.navigationContentDescription,
            R.attr.navigationIcon,
            R.attr.popupTheme,
            R.attr.subtitle,
            R.attr.subtitleTextAppearance,
            R.attr.subtitleTextColor,
            R.attr.title,
            R.attr.titleMargin,
            R.attr.titleMarginBottom,
            R.attr.titleMarginEnd,
            R.attr.titleMarginStart,
            R.attr.titleMarginTop,
            R.attr.titleMargins,
            R.attr.titleTextAppearance,
            R.attr.titleTextColor
        )

        // The theme and focusable attributes appear in both framework and library form at separate
        // indices.
        @JvmField val ViewStubCompatAttrs : IntArray = intArrayOf(
            android.R.attr.theme, android.R.attr.focusable,
            R.attr.paddingEnd,
            R.attr.paddingStart,
            R.attr.theme
        )

        // Background at index 0, then tint and tint mode.
        @JvmField val ViewBackgroundAttrs : IntArray = intArrayOf(
            android.R.attr.background,
            R.attr.backgroundTint,
            R.attr.backgroundTintMode
        )

        // All three entries are framework attributes: id, layout and inflatedId.
        @JvmField val ViewStubAttrs : IntArray = intArrayOf(
            android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId
        )

        // Has 33 entries. Entry n pairs with entry n of ReservedParamNames, for example ad_click
        // at index 1 with _ac, and both event-name conversions pass the two arrays together. Keep
        // both arrays the same length and in the same order when editing.
        @JvmField val ReservedEventNames = arrayOf(
            "ad_activeview",
            "ad_click",
            "ad_exposure",
            "ad_query",
            "ad_reward",
            "adunit_exposure",
            "app_clear_data",
            "app_exception",
            "app_remove",
            "app_store_refund",
            "app_store_subscription_cancel",
            "app_store_subscription_convert",
            "app_store_subscription_renew",
            "app_upgrade",
            "app_update",
            "ga_campaign",
            "error",
            "first_open",
            "first_visit",
            "in_app_purchase",
            "notification_dismiss",
            "notification_foreground",
            "notification_open",
            "notification_receive",
            "os_update",
            "session_start",
            "session_start_with_rollout",
            "user_engagement",
            "ad_impression",
            "screen_view",
            "ga_extra_parameter",
            "app_background",
            "firebase_campaign"
        )

        // Holds a single name, ad_impression, which is also present in ReservedEventNames.
        @JvmField val AdImpressionEventNames = arrayOf("ad_impression")

        // Also has 33 entries, aligned by index with ReservedEventNames. The four app_store_ names
        // are identical on both sides. _cmp appears twice, at the positions of ga_campaign and
        // firebase_campaign, so a short code alone does not identify a single long name.
        @JvmField val ReservedParamNames = arrayOf(
            "_aa",
            "_ac",
            "_xa",
            "_aq",
            "_ar",
            "_xu",
            "_cd",
            "_ae",
            "_ui",
            "app_store_refund",
            "app_store_subscription_cancel",
            "app_store_subscription_convert",
            "app_store_subscription_renew",
            "_ug",
            "_au",
            "_cmp",
            "_err",
            "_f",
            "_v",
            "_iap",
            "_nd",
            "_nf",
            "_no",
            "_nr",
            "_ou",
            "_s",
            "_ssr",
            "_e",
            "_ai",
            "_vs",
            "_ep",
            "_ab",
            "_cmp"
        )

        // A flat list of event names with no paired codes, unlike the two reserved arrays above.
        @JvmField val EcommerceEventNames = arrayOf(
            "purchase",
            "refund",
            "add_payment_info",
            "add_shipping_info",
            "add_to_cart",
            "add_to_wishlist",
            "begin_checkout",
            "remove_from_cart",
            "select_item",
            "select_promotion",
            "view_cart",
            "view_item",
            "view_item_list",
            "view_promotion",
            "ecommerce_purchase",
            "purchase_refund",
            "set_checkout_option",
            "checkout_progress",
            "select_content",
            "view_search_results"
        )

        // Zero-length array returned by the one-argument toObjectArray for empty input. Every
        // caller gets this same instance, which has no slots anyone could write to.
        @JvmField val EMPTY_OBJECTS : Array<Any?> = arrayOf()

        // Single app-defined attribute, read at index 0.
        @JvmField val SeekBarVerticalAttrs : IntArray = intArrayOf(
            AppR.attr.inVerticalOrientation
        )

        // All thirteen entries are app-defined (AppR), in alphabetical order; their TypedArray
        // indices follow that order.
        @JvmField val ColorPickerViewAttrs : IntArray = intArrayOf(
            AppR.attr.alphaSlider,
            AppR.attr.alphaSliderView,
            AppR.attr.border,
            AppR.attr.density,
            AppR.attr.initialColor,
            AppR.attr.lightnessSlider,
            AppR.attr.lightnessSliderView,
            AppR.attr.pickerButtonCancel,
            AppR.attr.pickerButtonOk,
            AppR.attr.pickerColorEdit,
            AppR.attr.pickerColorEditTextColor,
            AppR.attr.pickerTitle,
            AppR.attr.wheelType
        )

        // Each StateSymbol here is built once and shared, so every user of a given state refers to
        // the same object. The string names the symbol.
        @JvmField val CompletingAlreadyState : StateSymbol = StateSymbol("COMPLETING_ALREADY", 1)

        @JvmField val CompletingWaitingChildrenState : StateSymbol = StateSymbol("COMPLETING_WAITING_CHILDREN", 1)

        @JvmField val CompletingRetryState : StateSymbol = StateSymbol("COMPLETING_RETRY", 1)

        @JvmField val TooLateToCancelState : StateSymbol = StateSymbol("TOO_LATE_TO_CANCEL", 1)

        @JvmField val SealedState : StateSymbol = StateSymbol("SEALED", 1)

        // One shared Holder instance for all callers. Anything stored in it is visible to every
        // user.
        @JvmField val DefaultHolder : Holder = Holder()

        @JvmField val NoDecisionState : StateSymbol = StateSymbol("NO_DECISION", 1)

        // @Volatile makes a new snapshot assigned on one thread visible to reads on other threads.
        // It does not make a read followed by a write atomic. It starts as a snapshot built over a
        // null StateSource.
        @Volatile @JvmField var CurrentSnapshot : StateSnapshot = StateSnapshot(null as StateSource?)

        // Maps the four Surface rotation constants to clockwise degrees. Any other value throws
        // IllegalArgumentException instead of guessing.
        @JvmStatic fun surfaceRotationToDegrees(surfaceRotation: Int): Int = when(surfaceRotation)
        {
            Surface.ROTATION_0 -> 0

            Surface.ROTATION_90 -> 90

            Surface.ROTATION_180 -> 180

            Surface.ROTATION_270 -> 270

            else -> throw IllegalArgumentException("Unsupported surface rotation: $surfaceRotation")
        }

        // Scales a 0..1 alpha to 0..255 with rounding, for example 0.5f gives 127.5, which rounds
        // to 128. Values outside 0..1 are not clamped, so 1.2f gives 306.
        @JvmStatic fun alphaToByte(alpha: Float) : Int
            = Math.round(alpha * 255F)

        // For count 3 this appends "?,?,?". A count of zero or less leaves the builder untouched.
        @JvmStatic fun appendPlaceholders(builder: StringBuilder, count: Int)
        {
            for (index : Int in 0 until count)
            {
                builder.append("?")

                // The separator is written only before another "?" follows, so there is no
                // trailing comma.
                if (index < (count - 1))
                    builder.append(",")
            }
        }

        // Appends a short class name, an opening brace and the identity hash in hex. The closing
        // brace is left for the caller.
        @JvmStatic
        fun appendObjectIdentity(o: Any?, builder: StringBuilder)
        {
            // A null object produces the literal text null and nothing else.
            if (o == null)
            {
                builder.append("null")

                return
            }

            // simpleName is empty for anonymous classes, which triggers the fallback below.
            val nameObj : String = o.javaClass.simpleName

            val name : String = if (nameObj.isNotEmpty())
                nameObj
            else
            {
                // The fallback uses the full binary name and keeps the part after the last dot, so
                // com.example.Foo$1 becomes Foo$1.
                var nameClz : String = o.javaClass.name
                val lastDot = nameClz.lastIndexOf('.')

                // A name with no dot, or with a dot only at index 0, is kept whole.
                if (lastDot > 0)
                    nameClz = nameClz.substring(lastDot + 1)

                nameClz
            }

            // System.identityHashCode ignores any overridden hashCode, so two equal objects still
            // print different values.
            builder.append(name).append('{').append(Integer.toHexString(System.identityHashCode(o)))
        }

        // Formats an ARGB color int as upper-case hex text.
        @JvmStatic
        fun colorToHex(color: Int, withalpha: Boolean) : String
        {
            // drop the alpha byte unless it is wanted
            val colorInt : Int = color and if (withalpha) 0xFFFFFFFF.toInt() else 0x00FFFFFF

            // For 0x80FF0000, withalpha true gives "#80FF0000". False masks the value to 0xFF0000
            // and gives "#FF0000", always six digits because of the zero-padded width.
            return String.format(if (withalpha) "#%08X" else "#%06X", colorInt).uppercase()
        }

        /**
         * Returns the rotation of the source frame of reference relative to the destination.
         *
         * @param destRotationDegrees The rotation value of the destination frame of reference,
         * represented as a clockwise degrees rotation from the device
         * 'up'.
         * @param sourceRotationDegrees The rotation value of the source frame of reference,
         * represented as a clockwise degrees rotation from the device 'up'.
         * @param isOppositeFacing true if both frames of reference are front and back, otherwise
         * false.
         * @return The rotation value of the source frame of reference relative to the destination.
         */
        @JvmStatic
        fun getRelativeImageRotation(
            destRotationDegrees: Int, sourceRotationDegrees: Int, isOppositeFacing: Boolean) : Int
        {
            // When facing opposite directions of each other, invert the source image before
            // applying any rotations.
            val result = (if (isOppositeFacing)
                sourceRotationDegrees - destRotationDegrees + 360
            else
                sourceRotationDegrees + destRotationDegrees) % 360

            // Log debug info
            if (DebugLog.isDebugLoggable("CameraOrientationUtil"))
                // Logs only when the CameraOrientationUtil tag is debug-loggable, so the string is
                // never built otherwise. The null argument means no throwable is attached.
                DebugLog.debug("CameraOrientationUtil",
                    "getRelativeImageRotation: " +
                            "destRotationDegrees=$destRotationDegrees, " +
                            "sourceRotationDegrees=$sourceRotationDegrees, " +
                            "isOppositeFacing=$isOppositeFacing, " +
                            "result=$result", null)

            // With dest 90 and source 270: not opposite gives 360 % 360 = 0, and opposite gives
            // 270 - 90 + 360 = 540 % 360 = 180. Adding 360 keeps the difference non-negative while
            // both inputs lie in 0..359. Kotlin's % on a negative Int would return a negative
            // result.
            return result
        }

        // Turns a 1-based wheel type into a renderer: 1 gives PrimaryWheelRenderer and 2 gives
        // SecondaryWheelRenderer. A new renderer is created on every call.
        @JvmStatic
        fun createWheelType(wheelType : Int) : WheelRenderer
        {
            // Zero is rejected with NullPointerException before the switch; any other value
            // outside 1..2 gets IllegalArgumentException instead.
            if (wheelType == 0)
                throw NullPointerException()

            // Subtracting 1 turns the 1-based type into a 0-based case, so 2 reaches the case
            // labelled 1.
            return when(wheelType - 1)
            {
                0 -> PrimaryWheelRenderer()

                1 -> SecondaryWheelRenderer()

                else -> throw IllegalArgumentException("wrong WHEEL_TYPE")
            }
        }

        // Copies a collection into a new Array<Any?>. It does not trust size() alone: the array is
        // shrunk or grown if the iterator yields fewer or more elements than size() reported.
        @JvmStatic fun toObjectArray(collection : Collection<*>) : Array<Any?>
        {
            val size : Int = collection.size

            // Both the size check and the hasNext check return the shared EMPTY_OBJECTS, so a
            // collection that reports a size but yields nothing also gives the empty array.
            if (size == 0)
                return EMPTY_OBJECTS
            else
            {
                val it : Iterator<*> = collection.iterator()

                if (!it.hasNext())
                    return EMPTY_OBJECTS
                else
                {
                    // The array is sized from size(), which is the exact result when iteration
                    // agrees with it.
                    var r : Array<Any?> = arrayOfNulls(size)

                    var i = 0

                    while (true)
                    {
                        r[i++] = it.next()

                        // While the array still has room, the loop checks for an early end.
                        if (i < r.size)
                        {
                            if (!it.hasNext())
                            {
                                // If iteration stopped early, the result is trimmed to the count
                                // actually read. For example, size 5 with 3 elements yields an
                                // array of length 3.
                                r = r.copyOf(i)

                                break
                            }
                        }
                        else
                        {
                            // A full array with no further elements is returned as is, with no
                            // copy.
                            if (!it.hasNext())
                                break

                            // grow by about half when the collection had more elements than its size
                            var newCapacity : Int = (i * 3 + 1) ushr 1

                            // (i * 3 + 1) ushr 1 grows the array by about half: i = 4 gives 6 and
                            // i = 1 gives 2. For i above roughly 1.43 billion, the product wraps
                            // past 32 bits and the result drops to i or below, which this branch
                            // catches.
                            if (newCapacity <= i)
                            {
                                // At or past the cap there is no larger legal length, so
                                // OutOfMemoryError is thrown instead of growing again.
                                if (i >= Int.MAX_VALUE - 2)
                                    throw OutOfMemoryError()

                                // Otherwise growth is capped at Int.MAX_VALUE - 2 so the array
                                // length stays representable.
                                newCapacity = Int.MAX_VALUE - 2
                            }

                            r = r.copyOf(newCapacity)
                        }
                    }

                    // Reached only through the break statements. The returned array then holds
                    // exactly the elements that were read, with no trailing nulls.
                    return r
                }
            }
        }

        // Fills the caller's array when it is large enough, otherwise a new array of the same
        // runtime component type. A String[] target therefore yields a String[] result.
        @JvmStatic fun toObjectArray(collection : Collection<*>, target : Array<Any?>?) : Array<Any?>
        {
            var tar : Array<Any?>? = target

            // A null target fails here with NullPointerException before the collection is touched.
            Objects.requireNonNull(tar)

            val size : Int = collection.size

            // For empty input the target is returned with slot 0 set to null when it has any
            // slots. Later slots are left as they were.
            if (size == 0)
            {
                if (tar!!.size > 0)
                    tar[0] = null
            }
            else
            {
                val it : Iterator<*> = collection.iterator()

                if (!it.hasNext())
                {
                    if (tar!!.size > 0)
                        tar[0] = null
                }
                else
                {
                    // Reflection creates the larger array so its element type matches the target
                    // rather than being Object.
                    @Suppress("UNCHECKED_CAST")
                    var r : Array<Any?> = if (size <= tar!!.size) tar else
                        java.lang.reflect.Array.newInstance(tar.javaClass.componentType, size) as Array<Any?>

                    var i = 0

                    while (true)
                    {
                        // Elements are written straight into the target when it was big enough,
                        // overwriting its earlier contents.
                        r[i++] = it.next()

                        if (i < r.size)
                        {
                            if (!it.hasNext())
                            {
                                // When the target had spare room, the slot after the last element
                                // is set to null and the target itself is returned. With a
                                // length-5 target and 3 elements, index 3 becomes null and indices
                                // 4 and up keep their old values.
                                if (r === tar)
                                {
                                    tar[i] = null

                                    return tar
                                }

                                // Trimming happens only for an array allocated here, never for the
                                // caller's target.
                                r = r.copyOf(i)

                                break
                            }
                        }
                        else
                        {
                            // An exactly full array ends the loop with no null marker, since it
                            // has no spare slot.
                            if (!it.hasNext())
                                break

                            // Same growth and cap rule as the one-argument overload. Kotlin's
                            // copyOf keeps the runtime element type of r.
                            var newCapacity : Int = (i * 3 + 1) ushr 1

                            if (newCapacity <= i)
                            {
                                if (i >= Int.MAX_VALUE - 2)
                                    throw OutOfMemoryError()

                                newCapacity = Int.MAX_VALUE - 2
                            }

                            r = r.copyOf(newCapacity)
                        }
                    }

                    // The result may be the original target, when it filled exactly, or a new
                    // array; callers must use the returned reference.
                    tar = r
                }
            }

            // Not null here, because requireNonNull already rejected a null target and every
            // branch leaves an array in tar.
            return tar!!
        }

        /** Maps a custom tab status code to its name. */
        @JvmStatic
        fun describeCctStatus(status: Int) : String = when(status)
        {
            // Codes 2 to 8 have names; 0, 1, negative values and anything above 8 all map to
            // WRONG_EXP_SETUP.
            2 -> "CONTEXT_NOT_AN_ACTIVITY"

            3 -> "CONTEXT_NULL"

            4 -> "CCT_NOT_SUPPORTED"

            5 -> "CCT_READY_TO_OPEN"

            6 -> "ACTIVITY_NOT_FOUND"

            7 -> "EMPTY_URL"

            8 -> "UNKNOWN"

            else -> "WRONG_EXP_SETUP"
        }

        // The result comes from x2_2.z, given the name followed by ReservedParamNames and then
        // ReservedEventNames.
        @JvmStatic
        fun toInternalEventName(name: String) : String
        {
            // The array order here is the reverse of toExternalEventName; that is the only
            // difference between the two methods.
            return x2_2.z(name, ReservedParamNames, ReservedEventNames)
        }

        // Calls w00.b with msg only when tk.a.e() yields true. The value is cast to Boolean, so a
        // non-Boolean result throws ClassCastException.
        @JvmStatic
        fun logAdWarning(msg: String) { if (tk.a.e() as Boolean) w00.b(msg) }

        // Same call as toInternalEventName with the two arrays swapped: ReservedEventNames comes
        // second and ReservedParamNames third.
        @JvmStatic
        fun toExternalEventName(name: String) : String
        {
            return x2_2.z(name, ReservedEventNames, ReservedParamNames)
        }
    }

    // Supplies the default value from the FlagStore singleton.
    override fun createDefaultValue() : Any
    {
        val flag : FlagValue = Flags.DEFAULT

        // get() is called on every request and nothing is cached, so each call reads whatever
        // value the store currently holds.
        return FlagStore.instance.get().value()
    }

    // Resolves a host name through the platform resolver. An UnknownHostException from
    // InetAddress.getAllByName passes straight to the caller.
    override fun lookup(hostname: String) : List<InetAddress>
    {
        try
        {
            val arrAddrs : Array<InetAddress> = InetAddress.getAllByName(hostname)

            val ln : Int = arrAddrs.size

            // Zero addresses gives an empty immutable list and one gives a single-element list.
            // Two or more are copied into a mutable list, so callers can modify only the
            // multi-address result.
            return when(ln)
            {
                0 -> emptyList()

                1 -> listOf(arrAddrs[0])

                else -> arrAddrs.toMutableList()
            }
        }
        catch (npe : NullPointerException)
        {
            // A NullPointerException raised during resolution is rethrown as UnknownHostException,
            // with the original kept as its cause. Callers need only handle the one exception
            // type.
            val uhe = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            uhe.initCause(npe)
            throw uhe
        }
    }

    // Reads a color as three or four numbers, either bare or wrapped in an array. The fallback
    // parameter is not read.
    @Throws(TokenReaderException::class)
    override fun readColor(reader : TokenReader, fallback : Float) : Any
    {
        // token 1 starts an array, token 7 is a number
        val isArray : Boolean = reader.peek() == 1

        // An opening array is consumed only when it was peeked, and the matching endArray below
        // runs under the same flag. This keeps the reader balanced.
        if (isArray)
            reader.beginArray()

        // Red, green and blue must all be present. A missing number makes nextDouble throw, so
        // there is no partial color.
        var r : Double = reader.nextDouble()

        var g : Double = reader.nextDouble()

        var b : Double = reader.nextDouble()

        var a : Double = 1.0

        // Alpha is read only when the next token is a number; otherwise it stays at 1.0.
        if (reader.peek() == 7)
            a = reader.nextDouble()

        if (isArray)
            reader.endArray()

        // If every RGB channel is at most 1.0, the input is treated as 0..1 fractions and scaled.
        // For example, [1, 0.5, 0] becomes 255, 127.5 and 0.
        if (r <= 1.0 && g <= 1.0 && b <= 1.0)
        {
            r *= 255.0

            g *= 255.0

            b *= 255.0

            // Alpha is scaled separately, and only when it is at most 1.0. The default 1.0
            // therefore becomes 255 once the channels were scaled.
            if (a <= 1.0)
                a *= 255.0
        }

        // toInt truncates, so 127.5 becomes 127. The [1, 0.5, 0] example ends as Color.argb(255,
        // 255, 127, 0).
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    // Empty callback: creating a view needs no action here.
    override fun onViewCreated(view : View) { }

    // Each call returns a new insertion-ordered mutable map, so callers never share one.
    override fun createMap() : Any = mutableMapOf<Any, Any?>()

    // Empty callback; there is nothing to release.
    override fun onDestroy()  { }

    // True only when the runtime object is an OverlayVariant. Plain MiscUtils instances, including
    // the five INSTANCE_ fields, return false.
    open fun isOverlay() : Boolean = this is OverlayVariant

    // Adds a single line segment to outSet, ending at x = value on the y = 0 axis.
    open fun applyPosition(value: Float, startPos: Float, endPos: Float, outSet: PathBuilder)
    {
        // y is fixed at 0, so every point added here lies on the x axis whatever the start and end
        // positions.
        outSet.lineTo(value, 0f)
    }
}
