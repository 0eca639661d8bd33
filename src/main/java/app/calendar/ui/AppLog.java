/*
 * Logging helpers plus fixed arrays of attribute ids. Some methods write straight to
 * android.util.Log.println with the tag prefixed by "unknown:" and no level check. Others go
 * through the singleton FLogDefaultLoggingDelegate; logVerbose and logWarnException must pass both
 * isLoggable here and the delegate's own level check. Every formatting method uses String.format
 * with a null locale.
 */
package app.calendar.ui;

import android.util.Log;

import com.lanbenia.calendar.brasil.ui.R;

import com.facebook.common.logging.FLogDefaultLoggingDelegate;
import com.facebook.imagepipeline.cache.BufferedDiskCache;

public final class AppLog
{
    public static final int NONE = 0;

    /**
     * Attribute ids in a fixed order; a TypedArray obtained with one of these arrays holds each
     * value at the same index as its id.
     */
    public static final int[] flowLayoutAttrs = new int[]{android.R.attr.gravity, R.attr.itemSpacing,
            R.attr.lineSpacing};
    public static final int[] layoutGravityAttrs = new int[]{android.R.attr.layout_gravity};
    public static final int[] leanbackButtonAttrs = new int[]{R.attr.lb_btnColor, R.attr.lb_btnDisabledColor,
            R.attr.lb_btnRippleAlpha, R.attr.lb_btnRippleColor, R.attr.lb_btnText, R.attr.lb_disabledTextColor,
            R.attr.lb_resetAfterFailed, R.attr.lb_resetAfterSuccess, R.attr.lb_textColor};
    public static final int[] swipeAttrs = new int[]{R.attr.swipe_customFontPath, R.attr.swipe_descriptionGravity,
            R.attr.swipe_descriptionTextAppearance, R.attr.swipe_indicatorActiveColor,
            R.attr.swipe_indicatorInActiveColor, R.attr.swipe_indicatorMargin, R.attr.swipe_indicatorSize,
            R.attr.swipe_itemsXmlResource, R.attr.swipe_leftButtonResource, R.attr.swipe_rightButtonResource,
            R.attr.swipe_titleTextAppearance, R.attr.swipe_unselectedItemDescription,
            R.attr.swipe_unselectedItemTitle};
    public static final int[] actionButtonAttrs = new int[]{R.attr.aebAnimDurationMillis, R.attr.aebBlurBackground,
            R.attr.aebBlurRadius, R.attr.aebButtonElevation, R.attr.aebButtonGapDp, R.attr.aebDragDrop,
            R.attr.aebEndAngleDegree, R.attr.aebIsSelectionMode, R.attr.aebMainButtonRotateAnimDurationMillis,
            R.attr.aebMainButtonRotateDegree, R.attr.aebMainButtonSizeDp, R.attr.aebMainButtonTextColor,
            R.attr.aebMainButtonTextSizeSp, R.attr.aebMaskBackgroundColor, R.attr.aebRippleColor,
            R.attr.aebRippleEffect, R.attr.aebSingleButtonMode, R.attr.aebStartAngleDegree,
            R.attr.aebSubButtonSizeDp, R.attr.aebSubButtonTextColor, R.attr.aebSubButtonTextSizeSp};
    public static final int[] datePickerAttrs = new int[]{android.R.attr.background, R.attr.datepicker_dayBackground,
            R.attr.datepicker_dayTextColor, R.attr.datepicker_displayHeader, R.attr.datepicker_dividerColor,
            R.attr.datepicker_headerTextColor, R.attr.datepicker_titleTextColor};

    /**
     * msg is a format string that receives uuid, intentName and topActivity as its first three
     * arguments; the tag is the class's simple name.
     */
    public static void logVerbose (Class clazz, String msg, Integer uuid, Object intentName, Object topActivity)
    {
        if (!AppLog.isLoggable(Log.VERBOSE))
            return;

        // A null locale means no localization is applied to numbers in the message.
        String message = String.format(null, msg, new Object[]{uuid, intentName, topActivity});
        FLogDefaultLoggingDelegate logger = FLogDefaultLoggingDelegate.sInstance;
        if (logger.isLoggable(Log.VERBOSE))
            logger.v(clazz.getSimpleName(), message);
    }

    public static void logError (Class clazz, String message)
    {
        // Written at priority 6 with the message unformatted, so any % in it is printed as is.
        Log.println(6, "unknown:"+clazz.getSimpleName(), message);
    }

    public static void logWarnException (Exception e, String format, Object... params)
    {
        if (!AppLog.isLoggable(Log.WARN))
            return;

        // e.g. "load %s failed" with "a" gives "load a failed"; a format that doesn't match params
        // throws.
        String message = String.format(null, format, params);
        FLogDefaultLoggingDelegate logger = FLogDefaultLoggingDelegate.sInstance;
        if (logger.isLoggable(Log.WARN))
            logger.w(BufferedDiskCache.class.getSimpleName(), message, e);
    }

    public static void logWarn (Class clazz, String message, Object ... args)
    {
        String tag = clazz.getSimpleName();
        String messageString = String.format(null, message, args);
        // No isLoggable check; the message is written at WARN whatever the level setting.
        Log.println(Log.WARN, "unknown:"+tag, messageString);
    }

    public static void logWarnTag (String tag, String message, Object ... args)
    {
        String messageString = String.format(null, message, args);
        // Same as logWarn but with the tag given directly; it is still prefixed.
        Log.println(Log.WARN, "unknown:"+tag, messageString);
    }

    public static void logErrorTag (String tag, String message, Object ... args)
    {
        String messageString = String.format(null, message, args);
        Log.println(Log.ERROR, "unknown:"+tag, messageString);
    }

    public static void logErrorThrowable (String logTag, String message, Throwable e)
    {
        FLogDefaultLoggingDelegate logger = FLogDefaultLoggingDelegate.sInstance;
        // Only the delegate's level applies here, not isLoggable.
        if (logger.isLoggable(Log.ERROR))
            logger.e(logTag, message, e);
    }

    public static void logStub (Class clazz, String msg, Object info)
    { }

    public static boolean isLoggable (int priorityLevel)
    {
        // WARN and higher pass: ERROR passes, while DEBUG and VERBOSE do not.
        return priorityLevel >= Log.WARN;
    }
}
