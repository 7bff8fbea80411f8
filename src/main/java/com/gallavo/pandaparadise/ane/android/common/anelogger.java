/*
 * Writes to Android's log under pandaconst.TAG. i and e forward to dbg_i and dbg_e only when trace
 * is true, while the dbg_ methods always log.
 */
package com.gallavo.pandaparadise.ane.android.common;

import android.util.Log;

import com.gallavo.pandaparadise.ane.android.pandaconst;

/**
 * 输出日志，trace 关闭时只输出 dbg_ 开头的日志
 *
 */
public class anelogger
{

    public static void i (final boolean trace, final String message)
    {
        if (trace)
        {
            dbg_i(message);
        }
    }

    public static void e (final boolean trace, final Exception e)
    {
        if (trace)
        {
            dbg_e(e);
        }
    }

    public static void dbg_i (final String message)
    {
        Log.i(pandaconst.TAG, message);
    }

    public static void dbg_e (final Exception e)
    {
        // Passing e as the third argument adds its stack trace to the log entry.
        Log.e(pandaconst.TAG, e.toString(), e);
    }
}
